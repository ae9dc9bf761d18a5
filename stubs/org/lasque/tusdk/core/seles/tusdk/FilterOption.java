// Stand-in for the TuSdk image SDK (served by no registry here): the description of a filter, from which its filter is made.
package org.lasque.tusdk.core.seles.tusdk;

import org.lasque.tusdk.core.seles.sources.SelesOutInput;

import java.io.Serializable;
import java.util.List;

public class FilterOption implements Serializable {
    private static final long serialVersionUID = 1;

    public long id;
    public boolean canDefinition;
    public boolean isInternal;
    public List<String> internalTextures;

    /** The filter this option describes; the stand-in makes none unless a subclass does. */
    public SelesOutInput getFilter() {
        return null;
    }
}

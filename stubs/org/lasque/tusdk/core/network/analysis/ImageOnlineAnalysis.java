// Stand-in for the TuSdk image SDK (served by no registry here): the base of its online image analyses, whose server cannot be reached here.
package org.lasque.tusdk.core.network.analysis;

public class ImageOnlineAnalysis {

    public enum ImageAnalysisType {
        Succeed,
        NoAccessRight,
        /** The analysis server could not be reached. */
        ServiceFailed
    }

    /** Readies the analysis for a new image; the stand-in keeps no state. */
    public void reset() {
    }
}

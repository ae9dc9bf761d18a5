// Stand-in for the TuSdk image SDK (served by no registry here): the faces found by online face marking.
package org.lasque.tusdk.core.network.analysis;

import java.util.List;

public class ImageMarkFaceResult {
    public int count;
    public List<ImageMark5FaceArgument.ImageItems> items;
}

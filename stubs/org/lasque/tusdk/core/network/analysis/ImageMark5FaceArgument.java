// Stand-in for the TuSdk image SDK (served by no registry here): the five marked points of one face.
package org.lasque.tusdk.core.network.analysis;

import android.graphics.PointF;

public class ImageMark5FaceArgument {

    public static class ImageItems {
        public ImageMarks marks;
    }

    public static class ImageMarks {
        public PointF eye_left;
        public PointF eye_right;
        public PointF nose;
        public PointF mouth_left;
        public PointF mouth_right;
    }
}

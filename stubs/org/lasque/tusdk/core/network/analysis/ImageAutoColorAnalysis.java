// Stand-in for the TuSdk image SDK (served by no registry here): online auto colour analysis; its server cannot be reached, so it answers at once with a failure.
package org.lasque.tusdk.core.network.analysis;

import android.graphics.Bitmap;

import java.io.File;

public class ImageAutoColorAnalysis extends ImageOnlineAnalysis {

    public interface ImageAutoColorAnalysisListener {
        void onImageAutoColorAnalysisCompleted(Bitmap result, ImageAnalysisType type);
    }

    public interface ImageAutoColorAnalysisCopyListener {
        void onImageAutoColorAnalysisCopyCompleted(File destFile);
    }

    /**
     * Answers on the calling thread with ServiceFailed and no bitmap; no copy is made, so the copy
     * listener is not called.
     */
    public void analysisWithThumb(Bitmap thumb, File imageFile, File destFile,
            ImageAutoColorAnalysisListener listener, ImageAutoColorAnalysisCopyListener copyListener) {
        listener.onImageAutoColorAnalysisCompleted(null, ImageAnalysisType.ServiceFailed);
    }
}

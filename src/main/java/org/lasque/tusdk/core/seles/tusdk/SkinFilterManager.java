/*
 * Brightens and retouches a face photo in two asynchronous stages and hands the final bitmap to a
 * delegate. process() stores the delegates and source bitmap, then handleAutoAdjust saves the
 * bitmap to a temp file and runs an online auto-color analysis on a background thread. The color
 * listener passes its result, or the source bitmap on failure, to autoAdjustDelegate, which calls
 * handleSkinFilterProcess. That method starts a face-mark analysis on one thread and, on a second
 * thread, waits on lock until the face listener answers. It then applies the five face points and
 * the tuning values to a skin-whitening filter and processes the bitmap. Obtain the single
 * instance with init() before relying on shared().
 */
package org.lasque.tusdk.core.seles.tusdk;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.io.File;
import java.util.ArrayList;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.network.analysis.ImageAutoColorAnalysis;
import org.lasque.tusdk.core.network.analysis.ImageMark5FaceArgument;
import org.lasque.tusdk.core.network.analysis.ImageMarkFaceAnalysis;
import org.lasque.tusdk.core.network.analysis.ImageMarkFaceResult;
import org.lasque.tusdk.core.network.analysis.ImageOnlineAnalysis;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.sources.SelesOutInput;
import org.lasque.tusdk.core.seles.tusdk.filters.skins.TuSDKSkinWhiteningFilter;
import org.lasque.tusdk.core.utils.StringHelper;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

/**
 * Singleton holder for the tuning values, listeners and cross-thread state of one processing run.
 */
public class SkinFilterManager {
    public interface SkinFilterManagerDelegate {
        void onGetSkinFilterResult(Bitmap result);
    }

    /**
     * Monitor that pairs the worker's wait in handleSkinFilterProcess with the face listener's
     * notify; it also guards faceAnalysisAnswered.
     */
    Object lock = new Object();
    // Set by the face-mark listener under the lock, so a notify that comes before the wait is
    // not lost.
    boolean faceAnalysisAnswered;
    SkinFilterManagerDelegate delegate;
    public interface AutoAdjustResultDelegate {
        void onGetAutoAdjustResult(Bitmap result);
    }

    AutoAdjustResultDelegate autoAdjustDelegate;
    Bitmap sourceBitmap;

    /**
     * Defaults used by each new filter layer; each setter ignores values outside its inclusive
     * range.
     */
    float smoothing = 0.3f;
    float whitening = 0.3f;
    /**
     * Accepted range 4000 to 6000; for example setSkinColor(7000) leaves 5000 in place.
     */
    float skinColor = 5000;
    float eyeSize = 1.045f;
    float chinSize = 0.048f;

    /**
     * Five points from one detected face, or null when the analysis failed or found zero or
     * several faces.
     */
    PointF[] facePoints;

    private static SkinFilterManager instance;

    /**
     * Creates the instance only on the first call, so every later call returns the same object.
     */
    public static SkinFilterManager init() {
        if (instance == null) {
            instance = new SkinFilterManager();
        }
        return instance;
    }

    /**
     * Returns null until init() has been called.
     */
    public static SkinFilterManager shared() {
        return instance;
    }

    /**
     * Both bounds are inclusive: 0 and 1 are stored, while 1.5 is dropped and the previous value
     * is kept.
     */
    public void setSmoothing(float smoothing) {
        if (smoothing < 0 || smoothing > 1) {
            return;
        }
        this.smoothing = smoothing;
    }

    public void setWhitening(float whitening) {
        if (whitening < 0 || whitening > 1) {
            return;
        }
        this.whitening = whitening;
    }

    public void setSkinColor(float skinColor) {
        if (skinColor < 4000 || skinColor > 6000) {
            return;
        }
        this.skinColor = skinColor;
    }

    public void setEyeSize(float eyeSize) {
        if (eyeSize < 1.0f || eyeSize > 1.2f) {
            return;
        }
        this.eyeSize = eyeSize;
    }

    public void setChinSize(float chinSize) {
        if (chinSize < 0 || chinSize > 0.1f) {
            return;
        }
        this.chinSize = chinSize;
    }

    /**
     * Reuses one analysis object, resetting it between runs; the result arrives later on
     * faceMarkListener.
     */
    protected void startImageMarkFaceAnalysis(final Bitmap bitmap) {
        if (faceAnalysis == null) {
            faceAnalysis = new ImageMarkFaceAnalysis();
        }else{
            faceAnalysis.reset();
        }
        ThreadHelper.runThread(new Runnable() {
            @Override
            public void run() {
                faceAnalysis.analysisWithThumb(bitmap, faceMarkListener);
            }
        });
    }

    /**
     * With a null bitmap no analysis starts, so neither color listener is called and the chain
     * stops here.
     */
    protected void handleAutoAdjust(final Bitmap bitmap){
        if (autoColorAnalysis == null) {
            autoColorAnalysis = new ImageAutoColorAnalysis();
        }else{
            autoColorAnalysis.reset();
        }
        ThreadHelper.runThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null){
                    // The timestamped name keeps each run's temp file distinct inside the SDK temp
                    // directory.
                    File imageFile = new File(TuSdk.getAppTempPath(),
                            String.format("captureImage_%s.tmp", StringHelper
                                    .timeStampString()));
                    BitmapHelper.saveBitmap(imageFile, bitmap, 95);
                    // Receives both the bitmap and its saved file; results go to
                    // autoColorListener, and the copy callback is ignored.
                    autoColorAnalysis.analysisWithThumb(bitmap, imageFile, null, autoColorListener, autoColorCopyListener);
                }
            }
        });
    }

    ImageMarkFaceAnalysis faceAnalysis;
    ImageAutoColorAnalysis autoColorAnalysis;
    ImageMarkFaceAnalysis.ImageFaceMarkAnalysisListener faceMarkListener = new ImageMarkFaceAnalysis.ImageFaceMarkAnalysisListener() {
        @Override
        public void onImageFaceAnalysisCompleted(ImageMarkFaceResult imageFaceMarkResult, ImageOnlineAnalysis.ImageAnalysisType imageAnalysisType) {
            // The flag is set and notify is called under the lock, so the waiter sees the answer
            // whether it is already waiting or not.
            synchronized (lock) {
                faceAnalysisAnswered = true;
                if (imageAnalysisType == ImageOnlineAnalysis.ImageAnalysisType.Succeed) {
                    if (imageFaceMarkResult != null && imageFaceMarkResult.count > 0) {

                        // Only exactly one face yields points; with two or more faces this logs an
                        // error, and facePoints stays null.
                        if (imageFaceMarkResult.count == 1){
                            ImageMark5FaceArgument.ImageItems imageItems = imageFaceMarkResult.items.get(0);
                            // Fixed point order: left eye, right eye, nose, left mouth corner,
                            // right mouth corner.
                            PointF[] selesPoints = new PointF[5];

                            PointF eyeLeft = new PointF(imageItems.marks.eye_left.x , imageItems.marks.eye_left.y );
                            selesPoints[0] = eyeLeft;
                            PointF eyeRight = new PointF(imageItems.marks.eye_right.x , imageItems.marks.eye_right.y );
                            selesPoints[1] = eyeRight;
                            PointF nose = new PointF(imageItems.marks.nose.x , imageItems.marks.nose.y );
                            selesPoints[2] = nose;
                            PointF mouthLeft = new PointF(imageItems.marks.mouth_left.x , imageItems.marks.mouth_left.y );
                            selesPoints[3] = mouthLeft;
                            PointF mouthRight = new PointF(imageItems.marks.mouth_right.x , imageItems.marks.mouth_right.y );
                            selesPoints[4] = mouthRight;
                            facePoints = selesPoints;
                            // Pushes the points into the layer that getFilter built most recently.
                            skinFilter.updateFaceFeatures(facePoints, 0);
                            // The return skips the notify at the end, so each answer wakes the
                            // waiter exactly once.
                            lock.notify();
                            return;
                        }else{
                            TLog.e("Error: multiple faces detected");
                        }
                    } else {
                        TLog.e("Error: no face detected");
                    }
                }else if (imageAnalysisType == ImageOnlineAnalysis.ImageAnalysisType.NoAccessRight) {
                    TLog.e("You are not allowed to use the face mark api, please see http://vendor.example");
                }else{
                    TLog.e("error on face mark :%s",imageAnalysisType);
                }
                // Every failure path still wakes the worker, which then proceeds with facePoints
                // null.
                lock.notify();
            }
        }
    };
    ImageAutoColorAnalysis.ImageAutoColorAnalysisListener autoColorListener = new ImageAutoColorAnalysis.ImageAutoColorAnalysisListener() {
        @Override
        public void onImageAutoColorAnalysisCompleted(Bitmap result, ImageOnlineAnalysis.ImageAnalysisType type) {
            // On failure the delegate receives the untouched source bitmap, so skin filtering
            // still runs.
            if (type == ImageOnlineAnalysis.ImageAnalysisType.Succeed){
                if (autoAdjustDelegate != null){
                    autoAdjustDelegate.onGetAutoAdjustResult(result);
                }
            }else{
                if (autoAdjustDelegate != null){
                    autoAdjustDelegate.onGetAutoAdjustResult(sourceBitmap);
                }
                TLog.e("error on auto adjust:%s",type);
            }
        }
    };
    ImageAutoColorAnalysis.ImageAutoColorAnalysisCopyListener autoColorCopyListener = new ImageAutoColorAnalysis.ImageAutoColorAnalysisCopyListener() {
        @Override
        public void onImageAutoColorAnalysisCopyCompleted(File destFile) {

        }
    };

    /**
     * The last layer built by the FilterOption; the face listener writes features into it.
     */
    TuSDKSkinWhiteningFilter skinFilter;

    public void handleSkinFilterProcess(final Bitmap bitmap, SelesParameters parameters, final ImageOrientation imageOrientation, final float slice){
        // Cleared before the analysis starts, because the listener may answer at once and set both
        // fields.
        facePoints = null;
        faceAnalysisAnswered = false;
        startImageMarkFaceAnalysis(bitmap);

        // Each call builds a new layer from the current tuning values and records it in
        // skinFilter.
        FilterOption option = new FilterOption(){
            private static final long serialVersionUID = 1;
            @Override
            public SelesOutInput getFilter()  {
                TuSDKSkinWhiteningFilter layer = new TuSDKSkinWhiteningFilter();
                layer.setSmoothing(smoothing);
                layer.setWhitening(whitening);
                layer.setSkinColor(skinColor);
                layer.setEyeEnlargeSize(eyeSize);
                layer.setChinSize(chinSize);
                skinFilter = layer;
                return layer;
            }
        };
        option.id = Long.MAX_VALUE;
        option.canDefinition = true;
        option.isInternal = true;
        option.internalTextures = new ArrayList<String>(){{add("f8a6ed3ec939d6941c94a272aff1791b");}};

        // The clone gets the caller's parameters, which are null when one of the shorter overloads
        // is used.
        final FilterWrap wrap = FilterWrap.creat(option);
        final FilterWrap wrap1 = wrap.clone();
        wrap1.setFilterParameter(parameters);

        // The layer that will actually process the bitmap; the worker later gives it the face
        // points.
        final TuSDKSkinWhiteningFilter filter = (TuSDKSkinWhiteningFilter) wrap1.getFilter();

        ThreadHelper.runThread(new Runnable() {
            @Override
            public void run() {
                // Block until the face mark analysis signals completion
                synchronized (lock) {
                    try {
                        // Returns once the face-mark listener has answered, whether analysis
                        // succeeded or failed, even when it answered before this wait began.
                        while (!faceAnalysisAnswered) {
                            // Looping on the flag also guards against spurious wakeups.
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (filter != null){
                    // Passes null points when no single face was found.
                    filter.updateFaceFeatures(facePoints, 0);
                }
                // Processing and the delegate callback both run on this worker thread, not the
                // caller's.
                Bitmap result = wrap1.process(bitmap, imageOrientation, slice);
                if (delegate != null) {
                    delegate.onGetSkinFilterResult(result);
                }
            }
        });
    }

    /**
     * Uses slice 0 and no filter parameters.
     */
    public void handleSkinFilterProcess(Bitmap bitmap, ImageOrientation imageOrientation){
        handleSkinFilterProcess(bitmap,imageOrientation, 0);
    }

    public void handleSkinFilterProcess(Bitmap bitmap, ImageOrientation imageOrientation, float slice){
        handleSkinFilterProcess(bitmap,null, imageOrientation,slice);
    }

    /**
     * Replaces the previous delegate and source bitmap, which the color listener reads when
     * falling back.
     */
    public void process(Bitmap bitmap, SkinFilterManagerDelegate delegate) {
        this.delegate = delegate;
        sourceBitmap = bitmap;

        // Auto-adjust runs first; its result, or the source bitmap on failure, is then
        // skin-filtered with orientation Up. The delegate is set before the analysis starts, as
        // the analysis may answer at once.
        autoAdjustDelegate = new AutoAdjustResultDelegate() {
            @Override
            public void onGetAutoAdjustResult(Bitmap bitmap) {
                handleSkinFilterProcess(bitmap,ImageOrientation.Up);
            }
        };
        handleAutoAdjust(bitmap);
    }
}

// Stand-in for the TuSdk image SDK (served by no registry here): the GPU's performance rating.
package org.lasque.tusdk.core.utils.hardware;

public class TuSdkGPU {

    /** The stand-in knows no GPU models: every device gets the middle rating. */
    private static final GpuType gpuType = new GpuType(3);

    public static GpuType getGpuType() {
        return gpuType;
    }

    public static class GpuType {
        private final int performance;

        GpuType(int performance) {
            this.performance = performance;
        }

        public int getPerformance() {
            return performance;
        }
    }
}

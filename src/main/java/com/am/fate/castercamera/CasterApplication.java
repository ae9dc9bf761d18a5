/*
 * Sets up process-wide services when the app starts, in this order: crash reporting, the TuSdk
 * image SDK, activity lifecycle callbacks, and Adjust attribution.
 */
package com.am.fate.castercamera;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.am.fate.castercamera.util.ProcessUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.lasque.tusdk.core.TuSdk;

/**
 *
 * Caster Application
 *
 *
 */
public class CasterApplication extends Application {

    /**
     * One callback object bound to this application, registered in onCreate.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(this);

    @Override
    public void onCreate() {
        super.onCreate();

        // Because this runs first, the crash reporter is already set up while the later init calls
        // run.
        initCrashReport();
        initTuSdk();

        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        initAdjust();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initAdjust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // Tracking is set up for the production environment.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
    }

    private void initTuSdk() {
        TuSdk.init(getApplicationContext(), "YOUR_TUSDK_APP_KEY");
        TuSdk.enableDebugLog(false);
    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process, whose name equals the package name, uploads reports. A null name,
        // which is returned when /proc cannot be read, is also treated as the upload process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // The false argument turns off the crash library's debug mode.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }
    
}

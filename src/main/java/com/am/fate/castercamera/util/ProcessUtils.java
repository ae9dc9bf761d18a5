/*
 * Looks up a process name by reading /proc/<pid>/cmdline, and closes the reader without letting
 * close errors escape.
 */
package com.am.fate.castercamera.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils {

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline separates arguments with NUL characters. trim removes every leading and
                // trailing character up to the space code point, so trailing NULs are dropped
                // along with whitespace.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a pid with no /proc entry, is printed and the method falls
            // through to return null.
            throwable.printStackTrace();
        } finally {
            closeQuietly(reader);
        }
        return null;
    }

    /**
     * A null argument is ignored and an IOException from close is only printed, which makes it
     * usable inside finally blocks.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}

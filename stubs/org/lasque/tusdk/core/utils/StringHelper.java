// Stand-in for the TuSdk image SDK (served by no registry here): string helpers.
package org.lasque.tusdk.core.utils;

public class StringHelper {

    /** The current time in milliseconds, as text: a name part for new files. */
    public static String timeStampString() {
        return String.valueOf(System.currentTimeMillis());
    }
}

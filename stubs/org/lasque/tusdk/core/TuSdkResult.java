// Stand-in for the TuSdk image SDK (served by no registry here): what a component reports.
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;

import java.util.ArrayList;

public class TuSdkResult {
    /** The photos chosen or saved, in order. */
    public ArrayList<ImageSqlInfo> images;
    /** The one photo chosen or saved. */
    public ImageSqlInfo imageSqlInfo;
    /** A picture in memory, such as a captured camera frame. */
    public Bitmap image;
}

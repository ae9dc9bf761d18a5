// Stand-in for the TuSdk image SDK (served by no registry here): one photo of the device's MediaStore.
package org.lasque.tusdk.core.utils.sqllite;

import org.lasque.tusdk.core.struct.TuSdkSize;

public class ImageSqlInfo {
    public long id;
    public long albumId;
    public String path;
    public TuSdkSize size;
}

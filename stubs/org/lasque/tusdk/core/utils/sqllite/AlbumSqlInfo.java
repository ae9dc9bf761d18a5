// Stand-in for the TuSdk image SDK (served by no registry here): one image album (bucket) of the device's MediaStore.
package org.lasque.tusdk.core.utils.sqllite;

public class AlbumSqlInfo {
    public long id;
    public String title;
    public int count;
}

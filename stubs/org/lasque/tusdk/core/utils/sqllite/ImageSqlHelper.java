// Stand-in for the TuSdk image SDK (served by no registry here): the device's image albums and photos, read from MediaStore.
package org.lasque.tusdk.core.utils.sqllite;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import org.lasque.tusdk.core.struct.TuSdkSize;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ImageSqlHelper {

    public enum PhotoSortDescriptor {
        /** Newest first. */
        Date_Modified(MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        final String sortOrder;

        PhotoSortDescriptor(String sortOrder) {
            this.sortOrder = sortOrder;
        }
    }

    /** The image albums (buckets), the one with the newest photo first, each with its photo count. */
    public static ArrayList<AlbumSqlInfo> getAlbumList(Context context) {
        LinkedHashMap<Long, AlbumSqlInfo> albums = new LinkedHashMap<Long, AlbumSqlInfo>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, PhotoSortDescriptor.Date_Modified.sortOrder);
        if (cursor == null) return new ArrayList<AlbumSqlInfo>();
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                AlbumSqlInfo album = albums.get(id);
                if (album == null) {
                    album = new AlbumSqlInfo();
                    album.id = id;
                    album.title = cursor.getString(1);
                    albums.put(id, album);
                }
                album.count++;
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<AlbumSqlInfo>(albums.values());
    }

    /** The photos of one album, in the given order. */
    public static ArrayList<ImageSqlInfo> getPhotoList(Context context, long albumId, PhotoSortDescriptor sort) {
        ArrayList<ImageSqlInfo> photos = new ArrayList<ImageSqlInfo>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT},
                MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{String.valueOf(albumId)}, sort.sortOrder);
        if (cursor == null) return photos;
        try {
            while (cursor.moveToNext()) {
                ImageSqlInfo photo = new ImageSqlInfo();
                photo.id = cursor.getLong(0);
                photo.albumId = albumId;
                photo.path = cursor.getString(1);
                photo.size = new TuSdkSize(cursor.getInt(2), cursor.getInt(3));
                photos.add(photo);
            }
        } finally {
            cursor.close();
        }
        return photos;
    }
}

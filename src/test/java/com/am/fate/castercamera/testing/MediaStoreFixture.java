/*
 * Stands in for MediaStore image queries in tests. Robolectric registers it under the "media"
 * authority, so resolver calls on image URIs reach one in-memory SQLite table. addPhoto writes a
 * JPEG and inserts its row through the content resolver, which routes back to insert here. Call
 * install before the code under test queries, and call addPhoto on the instance it returns. Every
 * URI maps to the same table; a URI is used only to form the id that insert returns.
 */
package com.am.fate.castercamera.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/** The device's MediaStore for tests: an in-memory SQLite table of images under the "media" authority. */
public class MediaStoreFixture extends ContentProvider {

    /**
     * Created in onCreate with no file path, so the rows live only as long as this provider
     * instance.
     */
    private SQLiteDatabase db;
    /**
     * Shared across all albums and incremented before use, so the first photo gets 1. It serves
     * both as the file-name suffix and as date_modified, which makes sorting by date_modified
     * descending put the latest photo first.
     */
    private long lastModified;

    public static MediaStoreFixture install() {
        return Robolectric.setupContentProvider(MediaStoreFixture.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // The column names match the MediaStore constants used in addPhoto, so projections and
        // selections written against Media work unchanged.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, width INTEGER, height INTEGER, date_modified INTEGER)");
        return true;
    }

    /** Writes a real JPEG of that size in the app's files folder and its row in that album; each photo is newer than the last. Returns its path. */
    public String addPhoto(String album, int width, int height) throws IOException {
        lastModified++;
        // Ten "Camera" photos become Camera1.jpg to Camera10.jpg, and a later "Screenshots" photo
        // becomes Screenshots11.jpg.
        File file = new File(getContext().getFilesDir(), album + lastModified + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The pixels are left unset; only the size matters for the row.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues row = new ContentValues();
        row.put(Media.DATA, file.getPath());
        // The album name's hashCode serves as the bucket id, so photos with the same album name
        // share one id.
        row.put(Media.BUCKET_ID, album.hashCode());
        row.put(Media.BUCKET_DISPLAY_NAME, album);
        row.put(Media.WIDTH, width);
        row.put(Media.HEIGHT, height);
        row.put(Media.DATE_MODIFIED, lastModified);
        // getContext() is only set once the provider is attached by install.
        getContext().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection, selection and sort order pass straight through, without grouping; the
        // URI is ignored.
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id, or -1 if the insert fails, is appended to the given URI.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the same type, since the table only holds JPEGs.
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed; the URI plays no part.
        return db.delete("images", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, selection, selectionArgs);
    }
}

/*
 * Stand-in for the host's part of Android's MediaStore: a small ContentProvider over SQLite for
 * the authority "media". The video table (MediaStore.Video.Media.EXTERNAL_CONTENT_URI) and the
 * files table (MediaStore.Files.getContentUri("external")) share one set of rows; the video table
 * shows the rows whose MIME type is video/*. Delete removes the rows and, as the device does,
 * their files. The start and the tests register it as the device has it:
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Keeps the media rows in an in-memory SQLite database, so, unlike the device's MediaStore,
 * nothing outlives this provider. Only the two collection paths match: an item URI, such as the
 * one insert returns, throws IllegalArgumentException here, where the device accepts it. Update
 * always throws UnsupportedOperationException and getType returns null, while the device updates
 * rows and reports MIME types.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final int VIDEO = 1;
    private static final int FILES = 2;
    private static final String TABLE = "files";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "external/video/media", VIDEO);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/file", FILES);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " _data TEXT, _display_name TEXT, title TEXT, bucket_display_name TEXT,"
                        + " mime_type TEXT, _size INTEGER, duration INTEGER, width INTEGER,"
                        + " height INTEGER, date_added INTEGER, date_modified INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The caller's selection, narrowed to videos on the video table. */
    private static String where(Uri uri, String selection) {
        switch (MATCHER.match(uri)) {
            case VIDEO:
                return DatabaseUtils.concatenateWhere(selection, "mime_type LIKE 'video/%'");
            case FILES:
                return selection;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"_data"}, where, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    new File(cursor.getString(0)).delete();
                }
            }
        } finally {
            cursor.close();
        }
        int count = db.delete(TABLE, where, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

// Stands in for Android's media store (authority "media"), which Robolectric lacks: images only, SQLite rows and files.
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "images";

    private SQLiteDatabase db;
    private File root;

    /** Registers the provider for the authority "media" in the running Robolectric environment. */
    public static MediaStoreProvider register() {
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
    }

    /** Puts a picture into the store under the folder bucket, as a gallery app would find it. */
    public static Uri addImage(Context context, String bucket, File picture) throws IOException {
        Uri uri = insertImage(context, bucket, picture.getName(),
                picture.getName().toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg");
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            Files.copy(picture.toPath(), out);
        }
        return uri;
    }

    /** Puts a bitmap into the store under the folder bucket as a PNG. */
    public static Uri addImage(Context context, String bucket, Bitmap picture) throws IOException {
        Uri uri = insertImage(context, bucket, "IMG_" + System.nanoTime() + ".png", "image/png");
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static Uri insertImage(Context context, String bucket, String displayName, String mimeType) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, bucket);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("insert failed");
        return uri;
    }

    @Override
    public boolean onCreate() {
        root = Environment.getExternalStorageDirectory();
        db = SQLiteDatabase.create(null);
        // This table has only the columns listed here, so a projection or selection that names
        // another real media store column, such as orientation, makes SQLite throw, whereas
        // Android's media store serves that column.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " _data TEXT, title TEXT, description TEXT, mime_type TEXT, relative_path TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, _size INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    /** Matches content://media/<volume>/images/media[/<id>]; returns the id, -1 for the table, null otherwise. */
    private static Long match(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || segments.size() > 4
                || !segments.get(1).equals("images") || !segments.get(2).equals("media")) {
            return null;
        }
        return segments.size() == 4 ? Long.parseLong(segments.get(3)) : -1L;
    }

    private static String where(long id, String selection) {
        if (id < 0) return selection;
        return selection == null || selection.isEmpty() ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    /** The id's parameter comes first, as "_id = ?" leads the selection where() builds. */
    private static String[] args(long id, String[] selectionArgs) {
        if (id < 0) return selectionArgs;
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = String.valueOf(id);
        if (count > 0) System.arraycopy(selectionArgs, 0, args, 1, count);
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Long id = match(uri);
        if (id == null) return null;
        refreshSizes();
        return db.query(TABLE, projection, where(id, selection), args(id, selectionArgs), null, null, sortOrder);
    }

    /** Sizes follow what was written through openFile since the row was inserted. */
    private void refreshSizes() {
        try (Cursor rows = db.query(TABLE, new String[]{"_id", "_data", "_size"}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                long length = new File(rows.getString(1)).length();
                if (rows.isNull(2) || rows.getLong(2) != length) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.SIZE, length);
                    db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(rows.getLong(0))});
                }
            }
        }
    }

    /** Fills what the real store derives: file path from relative_path and name, bucket, dates. */
    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        Long id = match(uri);
        if (id == null || id >= 0) return null;
        ContentValues values = initial == null ? new ContentValues() : new ContentValues(initial);
        long now = System.currentTimeMillis();
        if (!values.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + now + ".jpg");
        }
        File file;
        if (values.getAsString(MediaStore.MediaColumns.DATA) != null) {
            file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        } else {
            String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            if (relativePath == null) relativePath = Environment.DIRECTORY_PICTURES;
            file = new File(new File(root, relativePath), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
        }
        File folder = file.getParentFile();
        String relative = root.toPath().relativize(folder.toPath()).toString();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relative.isEmpty() ? "" : relative + "/");
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder.getPath().toLowerCase(Locale.ROOT).hashCode());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
        if (!values.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            values.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
        }
        if (!values.containsKey(MediaStore.MediaColumns.DATE_TAKEN)) {
            values.put(MediaStore.MediaColumns.DATE_TAKEN, now);
        }
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000);
        long rowId = db.insert(TABLE, null, values);
        return rowId < 0 ? null : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rowId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Long id = match(uri);
        if (id == null || id < 0) throw new FileNotFoundException(uri.toString());
        File file;
        try (Cursor row = db.query(TABLE, new String[]{"_data"}, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            file = new File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Long id = match(uri);
        if (id == null) return 0;
        String where = where(id, selection);
        String[] args = args(id, selectionArgs);
        try (Cursor rows = db.query(TABLE, new String[]{"_data"}, where, args, null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete(TABLE, where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update is ignored and reports zero rows, whereas Android's media store writes the
        // given values to the matching rows and returns how many changed.
        return 0; // the app never updates a picture
    }

    @Override
    public String getType(Uri uri) {
        Long id = match(uri);
        if (id == null) return null;
        if (id < 0) return "vnd.android.cursor.dir/image";
        try (Cursor row = db.query(TABLE, new String[]{"mime_type"}, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }
}

/*
 * Gives access to the bundled content database through a read-only handle. openDataBase must be
 * called first: it copies the asset file once and opens the copy, and every query and close use
 * the handle it sets. Each query reads only the first row of its table and closes its cursor
 * before returning.
 */
package com.tordarix.mp_patwari_exam.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the content database shipped in assets: the table ivr_key holds the AES key and IV, the
 * table chapter_detail the Base64 text of the encrypted content JSON.
 */
public class SqlLiteDbHelper {
    private static final String DATABASE_NAME = "mp_patwari_content.db";
    private Context mContext;
    private SQLiteDatabase mDataBase;

    public SqlLiteDbHelper(Context context) {
        mContext = context;
    }

    /**
     * Copies the database from assets into the app's database folder on first use, then opens
     * that copy read-only.
     */
    public void openDataBase() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        // After the first run, the copy in the database folder is opened directly without touching
        // assets.
        if (!dbFile.exists()) {
            copyDataBase(dbFile);
        }
        mDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private void copyDataBase(File dbFile) {
        // The databases folder may not exist on a fresh install, and FileOutputStream would fail
        // without it.
        dbFile.getParentFile().mkdirs();
        try (InputStream input = mContext.getAssets().open(DATABASE_NAME);
             OutputStream output = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the asset, and each chunk is written with its actual
            // length.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        // Throws if openDataBase never ran, since mDataBase is set only there.
        mDataBase.close();
    }

    /**
     * Returns [key, iv], or an empty list when the table has no row.
     */
    public ArrayList<String> Get_IvrKey(Context context) {
        ArrayList<String> keyAndIv = new ArrayList<>();
        Cursor cursor = mDataBase.rawQuery("SELECT key, iv FROM ivr_key", null);
        if (cursor.moveToFirst()) {
            keyAndIv.add(cursor.getString(0));
            keyAndIv.add(cursor.getString(1));
        }
        cursor.close();
        return keyAndIv;
    }

    /**
     * Returns the Base64 text of the encrypted content, or "" when the table has no row.
     */
    public String Get_ChapterDetail(Context context) {
        String detail = "";
        Cursor cursor = mDataBase.rawQuery("SELECT detail FROM chapter_detail", null);
        if (cursor.moveToFirst()) {
            detail = cursor.getString(0);
        }
        cursor.close();
        return detail;
    }
}

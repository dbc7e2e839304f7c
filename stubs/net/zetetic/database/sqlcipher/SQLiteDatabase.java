/*
 * Stand-in for SQLCipher for Android's SQLiteDatabase, whose served package runs only on Android.
 * It holds just the members the app calls: openOrCreateDatabase creates or opens the encrypted
 * database file with the given password through the sqlite-jdbc driver (SQLCipher format on the
 * JVM), getPath returns the file's path, and close has nothing to release, since the connection is
 * closed once the file is checked.
 */
package net.zetetic.database.sqlcipher;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteException;

import org.sqlite.mc.SQLiteMCSqlCipherConfig;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

public class SQLiteDatabase {
    /**
     * Only the path is kept and no connection stays open, unlike the SQLCipher class, which keeps
     * the database open for queries. The factory, error handler and hook arguments are ignored.
     */
    private final String path;

    private SQLiteDatabase(String path) {
        this.path = path;
    }

    /**
     * Reading the schema creates the file when missing and fails on a wrong password.
     */
    public static SQLiteDatabase openOrCreateDatabase(File file, String password,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler,
            Object databaseHook) {
        file.getParentFile().mkdirs();
        try (Connection connection = SQLiteMCSqlCipherConfig.getV4Defaults().withKey(password).build()
                .createConnection("jdbc:sqlite:" + file.getPath())) {
            connection.createStatement().executeQuery("SELECT count(*) FROM sqlite_master").close();
        } catch (SQLException e) {
            throw new SQLiteException("cannot open " + file.getPath() + ": " + e.getMessage());
        }
        return new SQLiteDatabase(file.getPath());
    }

    public String getPath() {
        return path;
    }

    public void close() {
    }
}

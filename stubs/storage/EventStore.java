package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import clock.ClockFactory;
import framework.DatabaseConfig;
import guard.GuardedTask;

/** Stand-in for the transport runtime's SQLite event store. */
public class EventStore {
    public ClockFactory clock = new ClockFactory(2);
    public final StoreConfig config;
    private final SQLiteOpenHelper helper;

    public EventStore(DatabaseConfig db, StoreConfig config) {
        this.config = config;
        String name = db.noBackupDirectory ? new File(db.context.getNoBackupFilesDir(), db.name).getPath() : db.name;
        helper = new SQLiteOpenHelper(db.context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                db.callback.onCreate(database);
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs op in one transaction, committed only if op returns. */
    public Object inTransaction(GuardedTask op) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = op.run();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static Object readCursor(Cursor cursor, CursorFunction fn) {
        try {
            return fn.readFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
}

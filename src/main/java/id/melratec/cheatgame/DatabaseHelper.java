package id.melratec.cheatgame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's "cheat.sqlite", which ViewCheat replaces with the copy shipped in the assets.
 * The database keeps no write-ahead log, so the empty file made by the first open cannot be laid
 * back over the copied one.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "cheat.sqlite";

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade: raising this number changes no schema.
        super(context, DBNAME, null, 1);
        setWriteAheadLoggingEnabled(false);
    }

    /**
     * Nothing is created here; the tables come with the copied file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        getReadableDatabase();
    }

    public void closeDatabase() {
        close();
    }
}

/*
 * Opens the local SQLite database through SQLiteOpenHelper and creates the search-history table
 * the first time it opens.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：保存搜索历史（searchhistory 表，date 为毫秒时间）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zhonglika.db";
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS searchhistory ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "content TEXT, "
                + "date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when DB_VERSION is raised above the stored version. Dropping and recreating
        // the table discards every saved search, so moving from 1 to 2 empties the history.
        db.execSQL("DROP TABLE IF EXISTS searchhistory");
        onCreate(db);
    }
}

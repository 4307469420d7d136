/*
 * Creates the TAB_LEVEL table with an auto-numbered ID and the EXPERIENCE and LEVEL integer
 * columns.
 */
package fr.dravevex.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class LevelDbHelper extends SQLiteOpenHelper {

	public LevelDbHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE TAB_LEVEL (ID INTEGER PRIMARY KEY AUTOINCREMENT, EXPERIENCE INTEGER, LEVEL INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table with every row in it, then recreates it empty.
		db.execSQL("DROP TABLE IF EXISTS TAB_LEVEL");
		onCreate(db);
	}
}

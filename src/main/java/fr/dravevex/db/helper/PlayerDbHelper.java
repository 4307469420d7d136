/*
 * Creates the JOUEUR table with an auto-numbered ID and the MONNAIE, EXPERIENCE, RATE and INVITE
 * integer columns.
 */
package fr.dravevex.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class PlayerDbHelper extends SQLiteOpenHelper {

	public PlayerDbHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE JOUEUR (ID INTEGER PRIMARY KEY AUTOINCREMENT, MONNAIE INTEGER, EXPERIENCE INTEGER, RATE INTEGER, INVITE INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards the stored player rows and recreates the table empty.
		db.execSQL("DROP TABLE IF EXISTS JOUEUR");
		onCreate(db);
	}
}

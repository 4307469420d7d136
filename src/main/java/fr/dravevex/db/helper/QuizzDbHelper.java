/*
 * Creates the QUIZZ table: an auto-numbered ID, the NAME, CATEGORIE, CATEGORIE_LBL and LABEL text
 * columns, and the LVL_NECESSAIRE and COUT integers.
 */
package fr.dravevex.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class QuizzDbHelper extends SQLiteOpenHelper {

	public QuizzDbHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE QUIZZ (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, CATEGORIE TEXT, CATEGORIE_LBL TEXT, LABEL TEXT, LVL_NECESSAIRE INTEGER, COUT INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops every quiz row, then recreates the table empty.
		db.execSQL("DROP TABLE IF EXISTS QUIZZ");
		onCreate(db);
	}
}

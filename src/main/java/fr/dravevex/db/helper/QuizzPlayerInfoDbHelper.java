/*
 * Creates QUIZZ_JOUEUR with NAME as primary key, so each quiz name has at most one row.
 */
package fr.dravevex.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class QuizzPlayerInfoDbHelper extends SQLiteOpenHelper {

	public QuizzPlayerInfoDbHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE QUIZZ_JOUEUR (NAME TEXT PRIMARY KEY, ETOILES INTEGER, NB_PARTIES INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change drops every row, then recreates the table empty.
		db.execSQL("DROP TABLE IF EXISTS QUIZZ_JOUEUR");
		onCreate(db);
	}
}

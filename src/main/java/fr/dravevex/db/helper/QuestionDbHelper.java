/*
 * Creates the QUESTION table: an auto-numbered ID, the QUIZZ_NAME, REPONSE and IMAGE text columns,
 * and a GROUPE integer.
 */
package fr.dravevex.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class QuestionDbHelper extends SQLiteOpenHelper {

	public QuestionDbHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE QUESTION (ID INTEGER PRIMARY KEY AUTOINCREMENT, QUIZZ_NAME TEXT, REPONSE TEXT, IMAGE TEXT, GROUPE INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table with all its rows, then recreates it empty.
		db.execSQL("DROP TABLE IF EXISTS QUESTION");
		onCreate(db);
	}
}

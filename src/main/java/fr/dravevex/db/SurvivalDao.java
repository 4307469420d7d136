/*
 * Stores every survival game as its own row in Survie.db, so one quiz name can have many scores.
 * openDatabase must run before the queries, and closeDatabase releases the database.
 */
package fr.dravevex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.dravevex.classes.SurvivalScore;
import fr.dravevex.db.helper.SurvivalDbHelper;

// Scores des parties en mode survie
public class SurvivalDao extends DbConstants {

	private SQLiteDatabase mDb;
	private SurvivalDbHelper mDbHelper;

	public SurvivalDao(Context context)
	{
		mDbHelper = new SurvivalDbHelper(context, "Survie.db", null, getVersion());
	}

	public long insertScore(SurvivalScore score)
	{
		ContentValues values = new ContentValues();
		values.put("NAME", score.getName());
		values.put("SCORE", score.getScore());
		return mDb.insert("SURVIE", null, values);
	}

	// Meilleur score du quizz, 0 s'il n'a jamais été joué en survie
	public int getBestScore(String name)
	{
		// Example: stored scores 4 and 9 for the name give 9. With no row, MAX yields NULL, which
		// getInt reads as 0.
		Cursor c = mDb.rawQuery("select MAX(SCORE) from SURVIE where NAME = ?", new String[]{name});
		c.moveToFirst();
		int best = c.getInt(0);
		c.close();
		return best;
	}

	public void openDatabase()
	{
		mDb = mDbHelper.getWritableDatabase();
	}

	public void closeDatabase()
	{
		mDb.close();
	}
}

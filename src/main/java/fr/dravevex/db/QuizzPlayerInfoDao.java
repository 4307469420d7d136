/*
 * Keeps one row per bought quiz in QuizzJoueur.db, keyed by quiz name, with its stars and games
 * played. open must be called before any other method, and close releases the database.
 */
package fr.dravevex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.dravevex.classes.QuizData;
import fr.dravevex.db.helper.QuizzPlayerInfoDbHelper;

import java.util.ArrayList;

// Quizz achetés par le joueur, leurs étoiles et le nombre de parties jouées
public class QuizzPlayerInfoDao extends DbConstants {

	private SQLiteDatabase mDb;
	private QuizzPlayerInfoDbHelper mDbHelper;

	public QuizzPlayerInfoDao(Context context)
	{
		mDbHelper = new QuizzPlayerInfoDbHelper(context, "QuizzJoueur.db", null, getVersion());
	}

	public long insertQuizz(QuizData quizz)
	{
		ContentValues values = new ContentValues();
		values.put("NAME", quizz.getName());
		values.put("ETOILES", 0);
		values.put("NB_PARTIES", 0);
		// A name already stored breaks the primary key, so insert returns -1 instead of adding a
		// second row.
		return mDb.insert("QUIZZ_JOUEUR", null, values);
	}

	public ArrayList<String> getQuizzNames()
	{
		ArrayList<String> names = new ArrayList<String>();
		Cursor c = mDb.query("QUIZZ_JOUEUR", new String[]{"NAME"}, null, null, null, null, null);
		while (c.moveToNext())
		{
			names.add(c.getString(0));
		}
		c.close();
		return names;
	}

	// Nombre de quizz joués
	public int countGamesPlayed()
	{
		// Example: rows with 3 and 2 games give 5. With no rows, SUM yields NULL, which getInt
		// reads as 0.
		Cursor c = mDb.rawQuery("select SUM(NB_PARTIES) from QUIZZ_JOUEUR", null);
		c.moveToFirst();
		int count = c.getInt(0);
		c.close();
		return count;
	}

	// Enregistre les étoiles d'une partie et la compte comme jouée
	public void updateResult(String name, int stars)
	{
		// The stored stars become those of the latest game. A name with no row changes nothing and
		// raises no error.
		mDb.execSQL("UPDATE QUIZZ_JOUEUR SET ETOILES = ?, NB_PARTIES = NB_PARTIES + 1 WHERE NAME = ?",
				new Object[]{stars, name});
	}

	public void open()
	{
		mDb = mDbHelper.getWritableDatabase();
	}

	public void close()
	{
		mDb.close();
	}
}

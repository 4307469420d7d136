/*
 * Stores quiz questions in Question.db and reads them back by quiz name. insertQuestions parses
 * semicolon-separated lines into rows within one transaction, skipping duplicate lines, and
 * getQuestions turns each matching row into a Question. insertQuestions closes the database
 * itself, so open must be called again before any further use.
 */
package fr.dravevex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import fr.dravevex.classes.Question;
import fr.dravevex.db.helper.QuestionDbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuestionDao extends DbConstants
{
	private SQLiteDatabase mDb;
	private QuestionDbHelper mDbHelper;

	
	public QuestionDao(Context context)
	{
		mDbHelper = new QuestionDbHelper(context, "Question.db", null, getVersion());
	}

	/**
	 * Reads ID, answer, image and group by position; index 3, the quiz name, is not copied into
	 * the Question.
	 */
	private Question cursorToQuestion(Cursor c)
	{

		Question question = null;

		question = new Question();
		question.setId(c.getInt(0));
		question.setAnswers(c.getString(1));
		question.setImage(c.getString(2));
		question.setGroup(c.getInt(4));

		return question;
	}

	/**
	 * LIKE matching ignores ASCII case and treats % and _ in the argument as wildcards; returns
	 * null, not an empty list, when nothing matches.
	 */
	public ArrayList<Question> getQuestions(String categorie)
	{
		String[] champs = {"ID","REPONSE","IMAGE","QUIZZ_NAME","GROUPE"};
		String condition = "QUIZZ_NAME LIKE ?";
		Cursor c = mDb.query("QUESTION",champs,condition,new String[]{String.valueOf(categorie)},null,null,null);

		ArrayList<Question> questions = null;
		if(c.getCount() != 0)
		{
			questions = new ArrayList<Question>();
			// From before the first row this lands on the first, and the loop then reads until the
			// last.
			c.moveToNext();
			questions.add(cursorToQuestion(c));
			while (c.isLast() == false)
			{
				c.moveToNext();
				questions.add(cursorToQuestion(c));
			}

			c.close();
		}
		return questions;
	}

	public void insertQuestions(ArrayList<String> questions)
	{
		String query = "INSERT INTO QUESTION (QUIZZ_NAME, REPONSE, IMAGE, GROUPE) VALUES (?, ?, ?, ?)";
		// Lignes distinctes déjà insérées
		Set<List<String>> inserted = new HashSet<List<String>>();
		mDb.beginTransaction();
		try
		{
			SQLiteStatement statement = mDb.compileStatement(query);
			for(int i=0;i<questions.size() ; i++)
			{
				// Each line reads name;answer;image;group with the group trimmed, so
				// "capitals;Paris;paris.png;2 " becomes capitals, Paris, paris.png, 2; a line with
				// fewer than four fields throws.
				String[] qInfos = questions.get(i).split(";");

				//QUIZZ_NAME + REPONSE + IMAGE + GROUPE
				List<String> row = Arrays.asList(qInfos[0], qInfos[1], qInfos[2], qInfos[3].trim());
				// add returns false for a row already seen, so identical lines in one batch are
				// inserted once; rows already in the table are not checked.
				if(!inserted.add(row))
				{
					continue;
				}
				statement.clearBindings();
				statement.bindString(1, row.get(0));
				statement.bindString(2, row.get(1));
				statement.bindString(3, row.get(2));
				statement.bindString(4, row.get(3));
				statement.executeInsert();
			}
			statement.close();
			// Without this call, endTransaction rolls back every insert of the batch.
			mDb.setTransactionSuccessful(); // fin de l'insertion
		}
		finally
		{
			mDb.endTransaction();
		}

		// The database is closed here, so callers must reopen before using this object again.
		mDb.close();
	}

	/**
	 * Returns the number of rows deleted.
	 */
	public int clear()
	{
		return mDb.delete("QUESTION", null, null);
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

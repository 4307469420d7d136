/*
 * Stores quiz descriptions in Quizz.db and returns them as QuizData, either all of them or by
 * category, and looks up a category label by quiz name. insertQuizz builds a row from one
 * semicolon-separated line. open must be called before any method and close afterwards.
 */
package fr.dravevex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.dravevex.classes.QuizData;
import fr.dravevex.db.helper.QuizzDbHelper;

import java.util.ArrayList;

public class QuizzDao extends DbConstants
{
	private SQLiteDatabase mDb;
	private QuizzDbHelper mDbHelper;
	
	public QuizzDao(Context context){
		mDbHelper = new QuizzDbHelper(context, "Quizz.db", null, getVersion());
	}
	
	/**
	 * Column positions follow the field arrays in getAll and getByCategory; the null result occurs
	 * only for an empty cursor.
	 */
	private QuizData cursorToQuizz(Cursor c)
	{
		QuizData quizz = null;
		
		int res = c.getCount();
		if(res != 0)
		{
			quizz = new QuizData();
			quizz.setId(c.getInt(0));
			quizz.setName(c.getString(1));
			quizz.setCategory(c.getString(2));
			quizz.setCategoryLabel(c.getString(3));
			quizz.setLabel(c.getString(4));
			quizz.setRequiredLevel(c.getInt(5));
			quizz.setCost(c.getInt(6));
		}
		return quizz;
	}
	
	
	
	/**
	 * Ajoute une entrée dans la base de données
	 */
	public long insertQuizz(String quizz)
	{

		// Field order in the line is category;name;label;level;cost;category label, e.g.
		// "Sport;foot;Football;2;100;sport".
		String[] qInfos = quizz.split(";");	
		ContentValues values = new ContentValues();
		values.put("NAME", qInfos[1]);
		values.put("CATEGORIE",qInfos[0]);
		values.put("CATEGORIE_LBL",qInfos[5]);
		values.put("LABEL", qInfos[2]);	
		values.put("LVL_NECESSAIRE", qInfos[3]);
		values.put("COUT", qInfos[4]);
		

		return mDb.insert("QUIZZ", null, values);
	}
	

	/**
	 * Uses the first quiz whose NAME matches by LIKE; a match must exist, because reading an empty
	 * cursor throws.
	 */
	public String getCategoryLabel(String titre)
	{
		String[] champs = {"CATEGORIE_LBL"};
		Cursor c = mDb.query("QUIZZ",champs,"NAME LIKE ?",new String[]{String.valueOf(titre)},null,null,null);

		c.moveToFirst();

		String categorie = c.getString(0);

		// Ferme le curseur
		c.close();

		return categorie;
	}
	

	public ArrayList<QuizData> getAll()
	{
		ArrayList<QuizData> quizz = new ArrayList<QuizData>();
		String[] champs = {"ID","NAME","CATEGORIE","CATEGORIE_LBL","LABEL","LVL_NECESSAIRE","COUT"};
		Cursor c = mDb.query("QUIZZ",champs,null,null,null,null,null);

		c.moveToFirst();
		
		// The loop runs getCount times, so an empty table yields an empty list.
		for(int j=0;j<c.getCount() ; j++)
		{
			quizz.add(cursorToQuizz(c));
			c.moveToNext();
		}
		
		c.close();	
		
		return quizz;
	}
	
	public int clear()
	{
		return mDb.delete("QUIZZ", null, null);
	}

	public ArrayList<QuizData> getByCategory(String categorie) {
		ArrayList<QuizData> quizz = new ArrayList<QuizData>();
		String[] champs = {"ID","NAME","CATEGORIE","CATEGORIE_LBL","LABEL","LVL_NECESSAIRE","COUT"};
		// LIKE makes the category match ignore ASCII case.
		String whereClause = "CATEGORIE LIKE ?";
		Cursor c = mDb.query("QUIZZ",champs,whereClause,new String[]{String.valueOf(categorie)},null,null,null);

		c.moveToFirst();

		for(int j=0;j<c.getCount() ; j++)
		{
			quizz.add(cursorToQuizz(c));
			c.moveToNext();
		}

		c.close();	

		return quizz;
	}
	
	/**
	 * True only when the QUIZZ table exists and has at least one row.
	 */
	public boolean tableExists() {
		String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'QUIZZ'";
		Cursor c = mDb.rawQuery(query, null);
		if (c!=null) 
		{
			if(c.getCount() > 0)
			{
				c.close();

				query = "select * from 'QUIZZ'";
				c = mDb.rawQuery(query, null);
				if (c!=null) 
				{
					if(c.getCount() > 0)
					{
						c.close();
						return true;
					}
				}
				
				c.close();
			}
		}
		c.close();
		return false;
	}
	
	/**
	 * mDb is null until this runs.
	 */
	public void open() 
	{
		// Ouvre la base de données en écriture
		mDb = mDbHelper.getWritableDatabase();
	}

	public void close() 
	{
		// Ferme l'accès à la BDD
		mDb.close();
	}


}

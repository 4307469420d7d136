/*
 * Reads and writes the level table of Level.db, which maps each level to the experience it
 * requires. open must be called before any query and close afterwards. populate fills levels 1 to
 * 20 with growing thresholds, and the getters convert between experience and level.
 */
package fr.dravevex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.dravevex.db.helper.LevelDbHelper;

public class LevelDao extends DbConstants{

	private SQLiteDatabase mDb;
    private LevelDbHelper   mDbHelper;
    
	public LevelDao(Context context) 
	{
		mDbHelper = new LevelDbHelper(context, "Level.db", null, getVersion());
	}
	

	/**
	 * Returns the lowest threshold among higher levels, i.e. the experience needed for the next
	 * level.
	 */
	public int getMinExperienceAbove(int level) 
	{
		int exp = 0;
		
		String query = "select MIN(EXPERIENCE) as exp from TAB_LEVEL WHERE LEVEL>" + level;
		Cursor c = mDb.rawQuery(query, null);
		if (c!=null) 
		{
			if(c.getCount() > 0)
			{
				c.moveToFirst();
				exp = c.getInt(0);
				c.close();
			}
		}
		else
		{
			exp = getMaxExperience();
		}
		
		return exp;
	}
	
	/**
	 * Highest level reached for the given experience; with populate's thresholds 100, 220, 364, a
	 * player with 250 gets level 2.
	 */
	public int getLevelForExperience(long experience) 
	{
		int maxLvl = 0;
		String query = "select MAX(LEVEL) as max_lvl from TAB_LEVEL WHERE EXPERIENCE<=" + experience;
		Cursor c = mDb.rawQuery(query, null);
		if (c!=null) 
		{
			if(c.getCount() > 0)
			{
				c.moveToFirst();
				maxLvl = c.getInt(0);
				c.close();
			}
		}
		return maxLvl;		
	}
	
	
	/**
	 * Threshold stored for exactly this level; with populate's data, level 3 gives 364.
	 */
	public int getMinExperienceForLevel(int level) 
	{
		int exp = 0;
		
		String query = "select MIN(EXPERIENCE) as exp from TAB_LEVEL WHERE LEVEL=" + level;
		Cursor c = mDb.rawQuery(query, null);
		if (c!=null) 
		{
			if(c.getCount() > 0)
			{
				c.moveToFirst();
				exp = c.getInt(0);
				c.close();
			}
		}
		return exp;
	}
	
	/**
	 * Écrit les valeurs des paliers d'expérience
	 */
	public void populate()
	{
		
		// Level 1 needs 100; each later step multiplies the previous increment by 1.2, rounds it,
		// and adds it: 100, 220, 364, 537 and so on.
		long experience = 0;
		long indiceCroissance = 0;
		for(int i=1;i<=20 ; i++)
		{
			if(i==1)
			{
				indiceCroissance = 100;
				experience =100;
			}
			else
			{
				indiceCroissance = Math.round(indiceCroissance*1.2);
				experience = experience +indiceCroissance;
			}
			
			ContentValues value = new ContentValues();
			
			value.put("EXPERIENCE", experience);
			value.put("LEVEL", i);
	 	
			// Rows are only added, so a second populate adds a second set; clear empties the table
			// first.
			mDb.insert("TAB_LEVEL", null, value);
		}
		
	}
	
	

	/**
	 * mDb stays null until this runs, so every other method depends on it.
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

	


	/**
	 * Top threshold in the table, used by PlayerDao as the experience cap.
	 */
	public int getMaxExperience() {
		int exp = 0;
		String query = "select MAX(EXPERIENCE) as exp from TAB_LEVEL";
		Cursor c = mDb.rawQuery(query, null);
		if (c!=null) 
		{
			if(c.getCount() > 0)
			{
				c.moveToFirst();
				exp = c.getInt(0);
				c.close();
			}
		}
		return exp;
	}


	/**
	 * Deletes every row but keeps the table.
	 */
	public void clear() {
		mDb.delete("TAB_LEVEL", null, null);
		
	}

}

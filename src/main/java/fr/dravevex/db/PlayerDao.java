/*
 * Reads and updates the player row of Joueur.db: coins, experience, rating flag and invite flag.
 * Each update writes one column for the row whose ID matches the PlayerProgress passed in, and
 * returns how many rows changed. getPlayer builds a PlayerProgress from the first row and also
 * loads quiz names from QuizzPlayerInfoDao, while updateExperience caps experience at LevelDao's
 * maximum before saving. open must precede use and close follow it.
 */
package fr.dravevex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.db.helper.PlayerDbHelper;

public class PlayerDao extends DbConstants{

	private SQLiteDatabase mDb;
	private PlayerDbHelper mDbHelper;
	private Context mContext; 

	public PlayerDao(Context context)
	{
		mContext = context;
		mDbHelper = new PlayerDbHelper(context, "Joueur.db", null, getVersion());
		
	}
	
	private PlayerProgress cursorToPlayer(Cursor c)
	{
		PlayerProgress player = null;
		
		
		player = new PlayerProgress();
		// Column indexes follow the field order requested in getPlayer: ID, MONNAIE, EXPERIENCE,
		// RATE, INVITE.
		player.setId(c.getInt(0));
		player.setCoins(c.getInt(1));
		player.setExperience(c.getInt(2));
		player.setRate(c.getInt(3));
		player.setInvite(c.getInt(4));
		
		// A second database is opened here to attach the quiz names it holds.
		QuizzPlayerInfoDao dao = new QuizzPlayerInfoDao(mContext);
		dao.open();
		player.setNames(dao.getQuizzNames());
		dao.close();
		
		return player;
	}

	

	public int updateRate(PlayerProgress player) {
		
		ContentValues values = new ContentValues();
		values.put("RATE", player.getRate());

		// Returns 0 when no row has this ID.
		return mDb.update("JOUEUR", values, "ID=" + player.getId(), null);
	}
	
	/**
	 * Caps experience at the top level threshold, e.g. with a maximum of 5000 a player at 5200 is
	 * saved at 5000; the passed object is changed too.
	 */
	public int updateExperience(PlayerProgress player,Context context) {
		
		LevelDao levelDao = new LevelDao(context);
		levelDao.open();
		int max = levelDao.getMaxExperience();
		levelDao.close();
		if(player.getExperience() > max)
		{
			player.setExperience(max);
		}
		
		
		ContentValues values = new ContentValues();
		values.put("EXPERIENCE", player.getExperience());

		return mDb.update("JOUEUR", values, "ID=" + player.getId(), null);
	}
	
	

	/**
	 * New players start with RATE and INVITE at 0; the returned row id is -1 if the insert fails.
	 */
	public long insertPlayer(int coins,int experience) {
		ContentValues values = new ContentValues();
		values.put("MONNAIE", coins);
		values.put("EXPERIENCE", experience);
		values.put("RATE", 0);
		values.put("INVITE", 0);
		return mDb.insert("JOUEUR", null, values);
	}
	

	public int updateInvite(PlayerProgress player) {
		
		ContentValues values = new ContentValues();
		values.put("INVITE", player.getInvite());

		return mDb.update("JOUEUR", values, "ID=" + player.getId(), null);
	}
	

	/**
	 * Returns null when the table is empty; only the first row is read.
	 */
	public PlayerProgress getPlayer()
	{
		String[] champs = {"ID","MONNAIE","EXPERIENCE","RATE","INVITE"};
		Cursor c = mDb.query("JOUEUR",champs,null,null,null,null,null);

		
		PlayerProgress player = null;
		if(c.getCount() != 0)
		{
			c.moveToFirst();
			
			player = cursorToPlayer(c);
		}
		c.close();
		return player;
	}

	
	public int updateCoins(PlayerProgress player)
	{		
		ContentValues values = new ContentValues();
		values.put("MONNAIE", player.getCoins());

		return mDb.update("JOUEUR", values, "ID=" + player.getId(), null);
	}

	/**
	 * True only when the JOUEUR table exists and holds at least one row.
	 */
	public boolean tableExists() {
		String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'JOUEUR'";
		Cursor c = mDb.rawQuery(query, null);
		if (c!=null) 
		{
			if(c.getCount() > 0)
			{
				c.close();

				query = "select * from 'JOUEUR'";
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
	 * Must run before any query or update.
	 */
	public void open() {
		mDb = mDbHelper.getWritableDatabase();

	}

	public void close() {
		mDb.close();

	}
}

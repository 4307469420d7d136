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
		player.setLevel(c.getInt(0));
		player.setPoints(c.getInt(1));
		player.setAnsweredCount(c.getInt(2));
		player.setBonus(c.getInt(3));
		player.setStreak(c.getInt(4));
		
		QuizzPlayerInfoDao dao = new QuizzPlayerInfoDao(mContext);
		dao.open();
		player.setNames(dao.getPlayerNames());
		dao.close();
		
		return player;
	}

	

	public int updateRate(PlayerProgress player) {
		
		ContentValues values = new ContentValues();
		values.put("RATE", player.getBonus());

		return mDb.update("JOUEUR", values, "ID=" + player.getLevel(), null);
	}
	
	public int updateExperience(PlayerProgress player,Context context) {
		
		LevelDao levelDao = new LevelDao(context);
		levelDao.open();
		int max = levelDao.getMaxExperience();
		levelDao.close();
		if(player.getAnsweredCount() > max)
		{
			player.setAnsweredCount(max);
		}
		
		
		ContentValues values = new ContentValues();
		values.put("EXPERIENCE", player.getAnsweredCount());

		return mDb.update("JOUEUR", values, "ID=" + player.getLevel(), null);
	}
	
	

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
		values.put("INVITE", player.getStreak());

		return mDb.update("JOUEUR", values, "ID=" + player.getLevel(), null);
	}
	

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
		values.put("MONNAIE", player.getPoints());

		return mDb.update("JOUEUR", values, "ID=" + player.getLevel(), null);
	}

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
	

	public void open() {
		mDb = mDbHelper.getWritableDatabase();

	}

	public void close() {
		mDb.close();

	}
}

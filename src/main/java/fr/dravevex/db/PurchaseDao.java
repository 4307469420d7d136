/*
 * Records coin purchases in Purchase.db, storing the SKU, token and coins granted along with two
 * timestamps.
 */
package fr.dravevex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fr.dravevex.billing.Purchase;
import fr.dravevex.db.helper.PurchaseDbHelper;

public class PurchaseDao extends DbConstants
{
	private SQLiteDatabase mDb;
	private PurchaseDbHelper   mDbHelper;

	public PurchaseDao(Context context)
	{
		mDbHelper = new PurchaseDbHelper(context, "Purchase.db", null, getVersion());
	}

	public void recordPurchase(Purchase p, int coins)
	{
		// Values are positional, so the table must have three data columns followed by two date
		// columns; datetime() gives the current UTC time.
		String query = "INSERT INTO TAB_PURCHASE VALUES(?, ?, ? ,datetime(), datetime() )";
		mDb.execSQL(query, new Object[]{String.valueOf(p.getSku()), String.valueOf(p.getToken()), coins});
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

/*
 * Creates TAB_PURCHASE with no key column, so rows repeating a SKU or token are all kept; both
 * dates are stored as text.
 */
package fr.dravevex.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class PurchaseDbHelper extends SQLiteOpenHelper {

	public PurchaseDbHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE TAB_PURCHASE (SKU TEXT, TOKEN TEXT, COINS INTEGER, DATE_CREATION TEXT, DATE_MAJ TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change loses every stored purchase row, because the table is dropped and
		// recreated empty.
		db.execSQL("DROP TABLE IF EXISTS TAB_PURCHASE");
		onCreate(db);
	}
}

/*
 * Base class of the DAOs, giving the database version they pass to their helpers.
 */
package fr.dravevex.db;

public abstract class DbConstants
{
	public static int getVersion()
	{
		return 163;
	}

}

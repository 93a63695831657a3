package com.telviro.ibm.netcool;

/**
 * Synchronizes the persons and groups of a data source with the TelviRo Web Service server:
 * persons, then groups, then the error report, then the connection closed.
 */
public interface DataSynchronizer
{
	public void processAllPersons();

	public void processAllGroups();

	public void sendErrorMessage();

	public void closeConnection();
}

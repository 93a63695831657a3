package com.telviro.ibm.netcool;

/**
 * Runs one Netcool synchronization as DataSynchronizer declares it: persons, then groups, then the
 * error report, then the connection closed.
 */
public class NetcoolSync
{
	public static void main(String[] args)
	{
		DataSynchronizer synchronizer = new NetcoolSynchronizerImpl();
		synchronizer.processAllPersons();
		synchronizer.processAllGroups();
		synchronizer.sendErrorMessage();
		synchronizer.closeConnection();
	}
}

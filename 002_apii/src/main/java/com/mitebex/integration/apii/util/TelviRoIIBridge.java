package com.mitebex.integration.apii.util;

import com.mitebex.integration.apii.wsobjects.TelviRoIIGroup;
import com.mitebex.integration.apii.wsobjects.TelviRoIIUser;
import com.mitebex.integration.util.wsobjects.WSMemberObject;
import com.mitebex.integration.util.wsobjects.WSObject;
import com.mitebex.integration.util.wsobjects.devices.WSEmailDeviceObject;
import com.mitebex.integration.util.wsobjects.devices.WSVoiceDeviceObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.axis2.AxisFault;
import org.apache.log4j.Logger;

/**
 * Compares current cell data from mquery with the last-run file for one data class. It sends adds,
 * updates and deletes through the web service util and records what ended up synchronized.
 */
public class TelviRoIIBridge {

	public static final String TELVIRO_USERS = "TELVIRO_USERS";
	public static final String TELVIRO_GROUP = "TELVIRO_GROUPS";

	public static final String USER_QUERY_STRING = "CLASS,User_ID,First_Name,Last_Name,Email,Area_Code,Phone_Number";
	public static final String GROUP_QUERY_STRING = "CLASS,Name,Description,Update_Members,Members";
	public static final String IM_NOTIFICATION_SERVICE = "IM_NOTIFICATION_SERVICE;\n";
	public static final String IM_NOTIFICATION_SERVICE_BODY = "\tdescription='Executes the service to send a notification to TelviRo';\n\ttype=SERVICE_TYPE_COMMAND;\n\tservice='TelviRo';\n\tavailable_targets=[";
	public static final String IM_NOTIFICATION_SERVICE_BODY_FYI = "\tdescription='Executes the service to send a notification to TelviRo';\n\ttype=SERVICE_TYPE_COMMAND;\n\tservice='TelviRo_FYI';\n\tavailable_targets=[";
	/**
	 * Each service text ends at "available_targets=[" so the writer can append target names
	 * directly after it.
	 */
	public static final String FYI_NOTIFICATION_SERVICE_TEXT = IM_NOTIFICATION_SERVICE + "\tname='AlarmPoint_FYI';\n" + IM_NOTIFICATION_SERVICE_BODY_FYI;
	public static final String NOTIFICATION_SERVICE_TEXT = IM_NOTIFICATION_SERVICE + "\tname='AlarmPoint';\n" + IM_NOTIFICATION_SERVICE_BODY;
	public static final String IM_NOTIFICATION_SERVICE_END = "];\nEND";

	private TelviRoIIWSUtil util;
	private String dataClass = "";
	private String mcellHome = "";
	private String fileSeparator = "";
	private String cellName = "";

	private List<WSObject> synchronizedUsers = new ArrayList<WSObject>();
	private List<WSObject> existingUserData = new ArrayList<WSObject>();
	private List<WSObject> userData = new ArrayList<WSObject>();
	private List<WSObject> usersToAdd = new ArrayList<WSObject>();
	private List<WSObject> usersToUpdate = new ArrayList<WSObject>();
	private List<WSObject> usersToRemove = new ArrayList<WSObject>();

	private String mqueryString = "";

	Logger logger = Logger.getLogger(getClass());

	public TelviRoIIBridge(TelviRoIIWSUtil util) {
		this.setUtil(util);
	}

	/**
	 * Initializes the local variables for processing.
	 * <p>Variables usage include pulling the list of current users, the previous users and building the file paths to use.
	 * @param dataClass the perspective class in the file to extract records for.
	 * @param cellName the name of the cell to query.
	 * @throws AxisFault AxisFault
	 */
	public void initBridge(String dataClass, String cellName) throws AxisFault {
		this.setCellName(cellName);
		// If MCELL_HOME is unset, this is null and is concatenated as "null" into every path.
		this.setMcellHome(System.getenv("MCELL_HOME"));
		this.setFileSeparator(System.getProperty("file.separator"));

		this.setDataClass(dataClass);

		// Reading the last run depends on the data class, cell name and separator set above.
		this.setExistingUserData(this.getExistingUserDataFromFile());
		this.setMqueryString(this.buildMqueryString());
		this.setUserData(this.executeQuery(this.getMqueryString()));

		// Lists are replaced, not cleared, so a list handed out by an earlier pass is left as it
		// was.
		this.setSynchronizedUsers(new ArrayList<WSObject>());
		this.setUsersToAdd(new ArrayList<WSObject>());
		this.setUsersToRemove(new ArrayList<WSObject>());
		this.setUsersToUpdate(new ArrayList<WSObject>());
	}

	/**
	 * This is the starting point for synchronization.
	 * <p>Iterates through the current data and sorts each entry into the lists for addition, update or deletion, then calls the matching web services.
	 * @throws AxisFault AxisFault
	 */
	public void synchronizeUsers() throws AxisFault {
		logger.warn("Synchronizing " + this.getDataClass() + "... ");

		int i = -1;

		// With no last-run data, every current entry is added. The current list itself becomes
		// usersToAdd, not a copy.
		if(this.getExistingUserData().size() > 0) {
			//Iterate through user data
			for(WSObject data : this.getUserData()) {
				//Load the index of the data if it exists
				i = this.getExistingUserData().indexOf(data);

				//If the data exists then lets look at the details of it
				if(i >= 0) {
					// An entry found by equals but with a different toString counts as an update.
					// An entry matching in both is already synchronized and kept unchanged.
					if(!this.getExistingUserData().get(i).toString().equals(data.toString())) {
						//If the data is not equal then lets add this user to the updates
						this.getUsersToUpdate().add(data);
					} else {
						this.getSynchronizedUsers().add(data);
					}
				} else {
					//Add this user to be added.
					this.getUsersToAdd().add(data);
				}
			}

			//Get users that were deleted from the file
			this.setUsersToRemove(this.getMissingUsers());
		} else {
			//If no users exist then step down this route.
			this.setUsersToAdd(this.getUserData());
		}

		// Any other data class only sorts the lists and calls no service.
		if (this.getDataClass() == TelviRoIIBridge.TELVIRO_USERS) {
			//Run all the calls against the TELVIRO_USERS perspective.
			this.callUserWebservices();
		} else if (this.getDataClass() == TelviRoIIBridge.TELVIRO_GROUP) {
			//Run all the calls against the TELVIRO_GROUPS perspective.
			this.callGroupWebservice();
		}
	}

	private void callGroupWebservice() throws AxisFault {
		//Perform addition of groups.
		if(!this.getUsersToAdd().isEmpty()) {
			// Only what the util returns is recorded as synchronized, so entries it leaves out are
			// not written to the last-run file.
			this.getSynchronizedUsers().addAll(this.getUtil().addGroup(this.getUsersToAdd()));
		}

		//Perform update of groups
		if(!this.getUsersToUpdate().isEmpty()) {
			// Failed updates keep their last-run version in the record. Their toString still
			// differs next run, so they are sent again.
			this.getSynchronizedUsers().addAll(this.mergeUpdateFailures(this.getUtil().updateGroup(this.getUsersToUpdate()), this.getUsersToUpdate()));
		}

		//Perform deletion of groups
		if(!this.getUsersToRemove().isEmpty()) {
			// Deleted entries are never added to the synchronized list, so they drop out of the
			// last-run file.
			this.getUtil().deleteGroup(this.getUsersToRemove());
		}
	}

	/**
	 * Same sequence as callGroupWebservice, against the user services.
	 */
	private void callUserWebservices() throws AxisFault {
		//Perform addition of users.
		if(!this.getUsersToAdd().isEmpty()) {
			this.getSynchronizedUsers().addAll(this.getUtil().addUser(this.getUsersToAdd()));
		}

		//Perform update of users
		if(!this.getUsersToUpdate().isEmpty()) {
			this.getSynchronizedUsers().addAll(this.mergeUpdateFailures(this.getUtil().updateUser(this.getUsersToUpdate()), this.getUsersToUpdate()));
		}

		//Perform deletion of users
		if(!this.getUsersToRemove().isEmpty()) {
			this.getUtil().deleteUser(this.getUsersToRemove());
		}
	}

	/**
	 * Returns last-run entries that equal no entry in the current data.
	 */
	private List<WSObject> getMissingUsers() {
		//Create a placeholder
		List<WSObject> missingUserData = new ArrayList<WSObject>();

		//Iterate through the existing data and add entries no longer present in the current data
		for(WSObject data : this.getExistingUserData()) {
			if(!this.getUserData().contains(data))
				missingUserData.add(data);
		}
		return missingUserData;
	}

	/**
	 * The result is taken to hold only successful updates, and a size difference marks failures.
	 * For example, with 3 sent and 2 returned, the merge holds 1 last-run version plus the 2
	 * results.
	 */
	private List<WSObject> mergeUpdateFailures(List<WSObject> resultUserData, List<WSObject> currentUserData) {
		//Create a placeholder
		List<WSObject> mergedData = new ArrayList<WSObject>();

		//If Data Returned and the current are different sizes...
		if(resultUserData.size() != currentUserData.size()) {
			//Iterate through the current user data
			for(WSObject data : currentUserData) {
				//If there is failed user data then keep its previous version
				if(!resultUserData.contains(data)) {
					// Updates come only from entries matched in existingUserData, so indexOf finds
					// the failed entry there.
					mergedData.add(this.getExistingUserData().get(this.getExistingUserData().indexOf(data)));
				}
			}
		}
		//Add all the updated user data
		mergedData.addAll(resultUserData);

		return mergedData;
	}

	/**
	 * Used to update the notification services for TelviRo.
	 * <p>Executes mposter via runtime to post the notification service file to the cell.
	 */
	public void updateNotificationServiceData(){
		logger.warn("Updating notification services... ");

		BufferedReader br = null;
		try {
			// exec splits this string on whitespace, so the cell name and log path must contain no
			// spaces.
			Process mposter = Runtime.getRuntime().exec("mposter -n " + this.getCellName() + " -d " + this.getLogPath() + "im_notification_service.baroc");
			br = new BufferedReader(new InputStreamReader(mposter.getInputStream()));
			String line;
			// mposter output is only logged. The run goes on whatever the command reports.
			while((line = br.readLine()) != null) {
				logger.warn(line);
			}
		} catch (IOException ioe) {
			logger.error(ioe);
		} finally {
			try {
				br.close();
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}

	/**
	 * Responsible for writing the notification service data to file.
	 */
	public void writeNotificationServiceData(List<WSObject> users, List<WSObject> group) {
		//Create the buffered writer.
		BufferedWriter bw = null;
		try {
			// getNotificationServiceDataFile creates the file when it is missing. FileWriter
			// then overwrites it.
			bw = new BufferedWriter(new FileWriter(this.getNotificationServiceDataFile()));

			//Create notification service.
			//Give TelviRo beginning
			bw.write(NOTIFICATION_SERVICE_TEXT);

			//Iterate through users
			for(WSObject obj : users) {
				// The casts require users to hold only TelviRoIIUser and group to hold only
				// TelviRoIIGroup. Any other type throws ClassCastException.
				TelviRoIIUser apu = (TelviRoIIUser)obj;

				bw.write(apu.getTargetName() + ",");
			}

			//Iterate through groups.
			for(WSObject obj : group) {
				TelviRoIIGroup apg = (TelviRoIIGroup)obj;

				bw.write(apg.getName() + ",");
			}

			//Give TelviRo end
			bw.write(IM_NOTIFICATION_SERVICE_END + "\n");

			//Create notification service.
			//Give TelviRo_FYI beginning
			bw.write(FYI_NOTIFICATION_SERVICE_TEXT);

			//Iterate through users
			for(WSObject obj : users) {
				TelviRoIIUser apu = (TelviRoIIUser)obj;

				bw.write(apu.getTargetName() + ",");
			}

			//Iterate through groups.
			for(WSObject obj : group) {
				TelviRoIIGroup apg = (TelviRoIIGroup)obj;

				bw.write(apg.getName() + ",");
			}

			//Give TelviRo_FYI end
			bw.write(IM_NOTIFICATION_SERVICE_END);

		} catch (IOException ioe) {
			logger.error(ioe);
		} finally {
			try {
				bw.close();
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}

	/**
	 * Writes the synchronized users to the system as the last run.
	 */
	public void writeExistingUserData() {
		//Create the buffered writer which will be used to write to the file
		BufferedWriter bw = null;

		try {
			//Initialize the buffered writer.
			bw = new BufferedWriter(new FileWriter(this.getExistingUsersFile()));

			//Iterate through the lists that were synchronized to write the new data.
			for(WSObject result : this.getSynchronizedUsers()) {
				// Each record is the class-name line followed by toString. toString must emit the
				// field lines in the order the readers consume them: six lines for users, four for
				// groups.
				bw.write(this.getDataClass() + "\n");
				bw.write(result.toString());
			}

		} catch (IOException ioe) {
			logger.error(ioe);
		} finally {
			try {
				bw.close();
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}

	/**
	 * Extracts the users from their stored location
	 * @return Returns a list of data objects.
	 */
	private List<WSObject> getExistingUserDataFromFile() {
		//Create the list to be returned.
		List<WSObject> existingUserData = new ArrayList<WSObject>();

		//Create the buffered reader.
		BufferedReader br = null;

		//Create a string to hold the current line being read.
		String line = "";

		// A missing last-run file is created empty, so an empty list is returned and the next
		// sync treats every entry as new.
		try {
			//Initialize the buffered reader.
			br = new BufferedReader(new FileReader(this.getExistingUsersFile()));

			//Create a loop reading line by line from the file until the line being read is null
			while((line = br.readLine()) != null) {
				//If the line read matches the perspective class then extract the bridge object from the files.
				if(line.equals(this.getDataClass())) {
					if (this.getDataClass() == TelviRoIIBridge.TELVIRO_USERS) {
						//Create a new bridge object to place the data into.
						TelviRoIIUser data = new TelviRoIIUser(this.getUtil());
						//Create a new email device object
						WSEmailDeviceObject email = new WSEmailDeviceObject(this.getUtil());
						//Create a new voice device object
						WSVoiceDeviceObject voice = new WSVoiceDeviceObject(this.getUtil());

						//User ID
						data.setTargetName(br.readLine());
						//First Name
						data.setFirstName(br.readLine());
						//Last Name
						data.setLastName(br.readLine());
						//Email Address
						email.setAddress(br.readLine());
						//Area Code and Phone #
						voice.setAreaCode(br.readLine());
						voice.setNumber(br.readLine());

						//Set the devices onto the data object.
						data.setEmailDevice(email);
						data.setVoiceDevice(voice);

						//Add the loaded data into the list to be processed.
						existingUserData.add(data);
					} else if (this.getDataClass() == TelviRoIIBridge.TELVIRO_GROUP) {
						//Create a new bridge object to place the data into.
						TelviRoIIGroup data = new TelviRoIIGroup(this.getUtil());

						//Name of Group
						data.setName(br.readLine());

						//Description
						data.setDescription(br.readLine());

						//Update Members Flag
						data.setUpdateMemebers(Boolean.valueOf(br.readLine()));

						//Externally Owned Flag
						data.setExternallyOwned(false);
						String memberList = br.readLine();
						// Member names are comma-separated and taken as written, without trimming.
						// An empty line gives no members.
						StringTokenizer st = new StringTokenizer(memberList, ",");

						List<WSMemberObject> members = new ArrayList<WSMemberObject>();
						while(st.hasMoreTokens()) {
							WSMemberObject member = new WSMemberObject(this.getUtil());
							member.setTargetName(st.nextToken());
							members.add(member);
						}
						data.setMembers(members);

						//Add the loaded data into the list to be processed.
						existingUserData.add(data);
					}
				}
			}
		} catch (IOException ioe) {
			logger.error(ioe);
		} finally {
			try {
				br.close();
			} catch (Exception e) {
				logger.error(e);
			}
		}

		return existingUserData;
	}

	/**
	 * Creates a list of data from the executed mquery and extracts it into objects.
	 * @param requestString the runtime command executed to return the required data.
	 * @return Returns a list of data objects.
	 * @throws AxisFault if the command cannot be run or read, so that no entry is taken as removed
	 */
	private List<WSObject> executeQuery(String requestString) throws AxisFault {
		//Create the list to be returned.
		List<WSObject> userData = new ArrayList<WSObject>();

		//Create the buffered reader.
		BufferedReader br = null;

		//Create a string to hold the current line being read.
		String line = "";

		try {
			//Acquire the Runtime process...
			Process mquery = Runtime.getRuntime().exec(requestString);

			//Initialize the buffered reader.
			br = new BufferedReader(new InputStreamReader(mquery.getInputStream()));

			//Create a loop reading line by line from the input stream until the line being read is null
			while((line = br.readLine()) != null) {
				//If the line read matches the perspective class then extract the bridge object from the InputStream.
				if(line.equals(this.getDataClass())) {
					if (this.getDataClass() == TelviRoIIBridge.TELVIRO_USERS) {
						//Create a new bridge object to place the data into.
						TelviRoIIUser data = new TelviRoIIUser(this.getUtil());
						//Create a new email device object
						WSEmailDeviceObject email = new WSEmailDeviceObject(this.getUtil());
						//Create a new voice device object
						WSVoiceDeviceObject voice = new WSVoiceDeviceObject(this.getUtil());

						//User ID
						data.setTargetName(br.readLine());
						//First Name
						data.setFirstName(br.readLine());
						//Last Name
						data.setLastName(br.readLine());
						//Email Address
						email.setAddress(br.readLine());
						//Area Code and Phone #
						voice.setAreaCode(br.readLine());
						voice.setNumber(br.readLine());

						//Set the devices onto the data object.
						data.setEmailDevice(email);
						data.setVoiceDevice(voice);

						//Add the loaded data into the list to be processed.
						userData.add(data);
					} else if (this.getDataClass() == TelviRoIIBridge.TELVIRO_GROUP) {
						//Create a new bridge object to place the data into.
						TelviRoIIGroup data = new TelviRoIIGroup(this.getUtil());

						//Name of Group
						data.setName(br.readLine());

						//Description
						data.setDescription(br.readLine());

						//Update Members Flag
						data.setUpdateMemebers(Boolean.valueOf(br.readLine()));

						//Externally Owned Flag
						data.setExternallyOwned(false);
						String memberList = br.readLine();
						StringTokenizer st = new StringTokenizer(memberList, ",");

						List<WSMemberObject> members = new ArrayList<WSMemberObject>();
						while(st.hasMoreTokens()) {
							WSMemberObject member = new WSMemberObject(this.getUtil());
							// Names from mquery are trimmed before use.
							member.setTargetName(st.nextToken().trim());
							members.add(member);
						}
						data.setMembers(members);


						//Add the loaded data into the list to be processed.
						userData.add(data);
					}
				}
			}
		} catch (IOException ioe) {
			logger.error(ioe);
			throw new AxisFault("Unable to read the cell data: " + requestString, ioe);
		} finally {
			try {
				br.close();
			} catch (Exception e) {
				logger.error(e);
			}
		}

		return userData;
	}

	/**
	 * Any data class other than the two known ones yields an empty command.
	 */
	private String buildMqueryString() {
		String query = "";

		if (this.getDataClass() == TelviRoIIBridge.TELVIRO_USERS) {
			// The -s field order must match the order in which executeQuery reads the lines.
			query = "mquery -d -n " + this.getCellName() + " -a " + getDataClass() + " -s " + USER_QUERY_STRING;
		} else if (this.getDataClass() == TelviRoIIBridge.TELVIRO_GROUP) {
			query = "mquery -d -n " + this.getCellName() + " -a " + getDataClass() + " -s " + GROUP_QUERY_STRING;
		}

		return query;
	}

	/**
	 * Helper Method used to extract file path and file name.
	 * Acquires and returns the file holding the data of the last run.
	 * @see #writeExistingUserData()
	 * @return the available_targets_&lt;class&gt;_lastrun file in the log path
	 * @throws IOException if the file does not exist and cannot be created
	 */
	public File getExistingUsersFile() throws IOException {
		// The last-run file is named per data class, for example
		// available_targets_TELVIRO_GROUPS_lastrun.
		File existingUsers = new File(this.getLogPath() + "available_targets_" + this.getDataClass() + "_lastrun");

		// A missing file is created empty, with its folder, so the first run can record what it
		// synchronized.
		if(!existingUsers.isFile()) {
			existingUsers.getParentFile().mkdirs();
			if(!existingUsers.createNewFile()) {
				throw new IOException();
			}
		}

		return existingUsers;
	}

	private File getNotificationServiceDataFile() throws IOException {
		File filePath = new File(this.getLogPath() + "im_notification_service.baroc");

		if(!filePath.isFile()) {
			filePath.getParentFile().mkdirs();
			if(!filePath.createNewFile()) {
				throw new IOException();
			}
		}

		return filePath;
	}

	/**
	 * gets the path of the TelviRo log files.
	 * @return the log directory path for the current cell.
	 */
	public String getLogPath() {
		// For example, MCELL_HOME /opt/m, separator "/" and cell c1 give /opt/m/APII/log/c1/, with
		// the trailing separator included.
		return this.getMcellHome() + this.getFileSeparator() + "APII" + this.getFileSeparator() + "log" + this.getFileSeparator() + this.getCellName() + this.getFileSeparator();
	}

	public String getCellName() {
		return cellName;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}

	public String getFileSeparator() {
		return fileSeparator;
	}

	public void setFileSeparator(String fileSeparator) {
		this.fileSeparator = fileSeparator;
	}

	public String getMcellHome() {
		return mcellHome;
	}

	public void setMcellHome(String mcellHome) {
		this.mcellHome = mcellHome;
	}

	public String getDataClass() {
		return dataClass;
	}

	public void setDataClass(String dataClass) {
		this.dataClass = dataClass;
	}

	public TelviRoIIWSUtil getUtil() {
		return util;
	}

	public void setUtil(TelviRoIIWSUtil util) {
		this.util = util;
	}

	public String getMqueryString() {
		return mqueryString;
	}

	public void setMqueryString(String mqueryString) {
		this.mqueryString = mqueryString;
	}

	public List<WSObject> getSynchronizedUsers() {
		return synchronizedUsers;
	}

	public void setSynchronizedUsers(List<WSObject> synchronizedUsers) {
		this.synchronizedUsers = synchronizedUsers;
	}

	public List<WSObject> getExistingUserData() {
		return existingUserData;
	}

	public void setExistingUserData(List<WSObject> existingUserData) {
		this.existingUserData = existingUserData;
	}

	public List<WSObject> getUserData() {
		return userData;
	}

	public void setUserData(List<WSObject> userData) {
		this.userData = userData;
	}

	public List<WSObject> getUsersToAdd() {
		return usersToAdd;
	}

	public void setUsersToAdd(List<WSObject> usersToAdd) {
		this.usersToAdd = usersToAdd;
	}

	public List<WSObject> getUsersToUpdate() {
		return usersToUpdate;
	}

	public void setUsersToUpdate(List<WSObject> usersToUpdate) {
		this.usersToUpdate = usersToUpdate;
	}

	public void setUsersToRemove(List<WSObject> usersToRemove) {
		this.usersToRemove = usersToRemove;
	}

	public List<WSObject> getUsersToRemove() {
		return usersToRemove;
	}
}

/*
 * Copies users and groups from a database, read over JDBC, into a remote web service through the
 * APWS utility classes. processAllPersons and processAllGroups each run one query on a shared,
 * cached connection and pass every row to a per-object method. Each group is followed by a team
 * and a coverage, named from the group name plus configured suffixes. Every FAILED outcome is
 * appended to the static errorEmailMessage, which sendErrorMessage later posts as an XML
 * transaction to a configured HTTP URL. closeConnection closes the cached connection without
 * clearing the field, so it belongs at the end of a run.
 */
package com.telviro.ibm.netcool;

import com.mitebex.integration.util.APWSCoverageUtil;
import com.mitebex.integration.util.APWSGroupUtil;
import com.mitebex.integration.util.APWSTeamUtil;
import com.mitebex.integration.util.APWSUserUtil;
import com.mitebex.integration.util.wsobjects.WSCoverageObject;
import com.mitebex.integration.util.wsobjects.WSGroupObject;
import com.mitebex.integration.util.wsobjects.WSMemberObject;
import com.mitebex.integration.util.wsobjects.WSTeamObject;
import com.mitebex.integration.util.wsobjects.WSUserObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.SAXException;

/**
 * Reads users and groups from Netcool and synchronizes them with the
 * TelviRo Web Service server
 */
public class NetcoolSynchronizerImpl implements NetcoolSynchronizer
{
	/**
	 * Source of every setting: the web service host, port and credentials, the database login, and
	 * the per-object field values looked up through getValueForField.
	 */
	private NetcoolPropertiesLoader propertiesLoader;
		
	private Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Cached by getOMNIConnection; it stays null until the first successful login.
	 */
	private Connection conn;
	
	/**
	 * Static, so it is shared by every instance in the JVM. Each FAILED message appends a newline
	 * plus its status, so the text starts with a newline. Example: after two failures it is
	 * "\nFailed Synchronizing Person: a\nFailed Synchronizing Team: b".
	 */
	public static String errorEmailMessage 	= "";
	
	/**
	 * @description Constructor load configuration file
	 */
	public NetcoolSynchronizerImpl() 
	{
		// Created once per instance; every sync method reads its settings through this loader.
		propertiesLoader = new NetcoolPropertiesLoader();
	}
	
	/**
	 * Connect to the Omnibus 
	 * Read the selected Users
	 * Synchronize them with the TelviRo Web Service server
	 */
	public void processAllPersons() 
	{
		Statement st 		= null;
		ResultSet rs 		= null;
		
		try
		{		
			// Uses the shared connection. A failed login throws here, the catch below handles it,
			// and no user is processed.
			st = getOMNIConnection().createStatement();
	
			// Selects Netcool users who belong to the group named TelviRoUsers.
			rs = st.executeQuery(OMNI_GET_AP_USERS);
			
			String userName = "";
			String fullName = "";
			while (rs.next())
			{	
				// Names are trimmed so padded database values match TelviRo target names. A null
				// full name counts as empty, so the configured names are used.
				userName = rs.getString(1).trim();
				fullName = rs.getString(2);
				fullName = fullName == null ? "" : fullName.trim();
					
				// The returned SyncResult is not used; outcomes reach the outside only through the
				// log and the error message.
				processPerson(userName, fullName);
				
			}// end while
			
			rs.close();
			st.close();
		}// end try
		catch (SQLException e)
		{
			// Query errors are printed and swallowed, so the method returns normally whether or
			// not any rows were read.
			e.printStackTrace();
		}
	}

	/**
	 * Connect to the Omnibus 
	 * Read the selected Groups
	 * Synchronize them, their teams and coverages with the TelviRo Web Service server
	 */
	public void processAllGroups()
	{
		Statement st 		= null;
		ResultSet rs 		= null;
		
		try
		{		
			st = getOMNIConnection().createStatement();
	
			// Selects Netcool groups that are granted the role TelviRoGroup.
			rs = st.executeQuery(OMNI_GET_AP_GROUPS);
			
			String groupName = "";
			String groupDescription = "";
			while (rs.next())
			{	
				groupName = rs.getString(1).trim();
				// A null description counts as empty, so the configured one is used.
				groupDescription = rs.getString(2);
				groupDescription = groupDescription == null ? "" : groupDescription.trim();
					
				// The order matters: the team is attached to the group, and the coverage refers to
				// the team by name. Results are not checked, so a failed group still has its team
				// and coverage attempted.
				processGroup(groupName, groupDescription);
				processTeam(groupName);
				processCoverage(groupName);
			}// end while
			
			rs.close();
			st.close();
		}// end try
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Outcome of one sync step. getMessage builds the log text, and for FAILED it also appends to
	 * errorEmailMessage, so each call on FAILED records one more line.
	 */
	private enum SyncResult {
		ADD,
		UPDATE,
		DELETE,
		SEED_ONLY,
		NOT_DELETABLE,
		EXCLUDED,
		FAILED,
		NO_ACTION;
		
		public String getMessage(String objectType, String objectName)
		{
			// Passing a null message selects the shorter failure text, which has no "Error
			// response" part.
			return getMessage(objectType, objectName, null);
		}
		
		public String getMessage(String objectType, String objectName, String message)
		{
			String status = "";
			// Every constant has a case, so status is never left empty.
			switch (this) {
				case ADD:
					status = "Added " + objectType + ": " + objectName;
					break;
				case UPDATE:
					status = "Updated " + objectType + ": " + objectName;
					break;
				case NO_ACTION:
					status = "Nothing to do for " + objectType + ": " + objectName;
					break;
				case EXCLUDED:
					status = "Excluding " + objectType + ": " + objectName;
					break;
				case SEED_ONLY:
					status = "Marked as seed only will not update " + objectType + ": " + objectName;
					break;
				case DELETE:
					status = "Deleted " + objectType + ": " + objectName;
					break;
				case NOT_DELETABLE:
					status = "Marked as not deletable will not delete " + objectType + ": " + objectName;
					break;
				case FAILED:
				//Add object to error email message
					if(message != null) {
						// Example: a person "ops1" whose add returned "ERR" gives "Failed
						// Synchronizing Person: ops1. Error response: ERR".
						status = "Failed Synchronizing " + objectType + ": " + objectName + ". Error response: " + message;
					} else {
						status = "Failed Synchronizing " + objectType + ": " + objectName;
					}
					// This is a side effect of building the message, which is why log calls with
					// FAILED also feed the error email.
					NetcoolSynchronizerImpl.setErrorEmailMessage(NetcoolSynchronizerImpl.getErrorEmailMessage()+ "\n" + status); 
					break;
			}
			return status;
		}
		
		public boolean succeeded()
		{
			// Every outcome other than FAILED counts as success, including NO_ACTION and
			// SEED_ONLY.
			return this != FAILED;
		}
	}
	
	/**
	 * Adds one Netcool user to TelviRo. Fields not taken from Netcool come from the person
	 * properties, keyed by user name.
	 */
	private SyncResult processPerson(String userName, String fullName)
	{
		logger.debug("Sync person: \n"+userName + " " + fullName);	
		// The person properties are fetched once and passed to each field lookup.
		Properties personProperties = propertiesLoader.getPersonProperties();

		SyncResult result = SyncResult.NO_ACTION;
		try{
			// A new utility is built for each person with the configured web service credentials.
			APWSUserUtil userUtil = new APWSUserUtil(propertiesLoader.getApWSHost(), 
					propertiesLoader.getApWSPort(), propertiesLoader.getApWSUser(),
					propertiesLoader.getApWSPass());
			WSUserObject user = new WSUserObject(userUtil);
			user.setTargetName(userName);	
			// new Boolean(String) is true only for "true", ignoring case; any other value,
			// including null, gives false.
			user.setActive(new Boolean(propertiesLoader.getValueForField(userName, "active", personProperties)));
			// The name is split at the first space. Example: "Ann Lee Ray" gives first name "Ann"
			// and last name "Lee Ray". A single word such as "Ann" sets only the first name, so
			// the last name comes from the properties.
			if(fullName.contains(" ")){
				user.setFirstName(fullName.substring(0, fullName.indexOf(" ")));
				user.setLastName(fullName.substring(fullName.indexOf(" ")+1));
			}else if(fullName != null && fullName.length() > 0){
				user.setFirstName(fullName);
			}
			// A first name still unset after the split falls back to the configured value for this
			// user.
			if(user.getFirstName() == "" || user.getFirstName() == null){
				user.setFirstName(propertiesLoader.getValueForField(userName, "first_name", personProperties));
			}
			if(user.getLastName() ==  "" || user.getLastName() == null){
				user.setLastName(propertiesLoader.getValueForField(userName, "last_name", personProperties));
			}
			user.setHasMobileAccess(new Boolean(propertiesLoader.getValueForField(userName, "has_mobile_access", personProperties)));
			user.setSite(propertiesLoader.getValueForField(userName, "site", personProperties));
			user.setLanguage(propertiesLoader.getValueForField(userName, "language", personProperties));
			user.setTimeZone(propertiesLoader.getValueForField(userName, "timezone", personProperties));
			// Arrays.asList on one String makes a one-element set, so the whole configured value
			// is one role and is not split. Supervisors are handled the same way.
			user.setRoles(new HashSet<String>(Arrays.asList(propertiesLoader.getValueForField(userName, "role", personProperties))));
			user.setSupervisors(new HashSet<String>(Arrays.asList(propertiesLoader.getValueForField(userName, "supervisor", personProperties))));
			user.setHasPhoneLogin(new Boolean(propertiesLoader.getValueForField(userName, "has_phone_login", personProperties)));
			user.setPhoneLogin(propertiesLoader.getValueForField(userName, "phone_login", personProperties));
			user.setPhonePassword(propertiesLoader.getValueForField(userName, "phone_password", personProperties));
			user.setLDAPDomain(propertiesLoader.getValueForField(userName, "ldap_domain", personProperties));
			// The web login is always the database user name and is not read from the properties.
			user.setWebLogin(userName);
			user.setWebPassword(propertiesLoader.getValueForField(userName, "web_password", personProperties));
			user.setWebLoginType(propertiesLoader.getValueForField(userName, "web_login_type", personProperties));
			
			// status starts at "OK" so that an outcome with no web call, such as SEED_ONLY, is not
			// turned into FAILED below.
			String status = "OK";
			// The existence check is a web call; an IOException from it or from the add lands in
			// the catch below.
			boolean exists = userUtil.isUserExists(user.getTargetName());
			boolean seedOnly = isSeedOnly();
			
			if(!exists) result = SyncResult.ADD;
			else if(exists) result = SyncResult.UPDATE;
			// isSeedOnly always returns true, so an existing user is never updated; only users
			// missing in TelviRo are added. SEED_ONLY leaves status at "OK", so it is not
			// counted as a failure.
			if(result==SyncResult.UPDATE && seedOnly) result = SyncResult.SEED_ONLY;
			
			// Only ADD or UPDATE makes a write call. Any returned status other than "OK" becomes
			// FAILED, and that status is quoted as the error response.
			if(result == SyncResult.ADD) status = userUtil.addUser(user);
			else if(result == SyncResult.UPDATE) status = userUtil.updateUser(user);			
			
			if(!"OK".equals(status)) result = SyncResult.FAILED;
			
			// getMessage uses status only for FAILED; for other outcomes the log shows just the
			// action and name.
			logger.info(result.getMessage("Person", userName,status));
		}catch(IOException e){
			result = SyncResult.FAILED;
			// The two-argument form records the failure without a response text, and the exception
			// goes to the log.
			logger.info(result.getMessage("Person", userName), e);
		}
		return result;
	}
	
	/**
	 * Adds one Netcool group to TelviRo. A blank description falls back to the configured one.
	 */
	private SyncResult processGroup(String groupName, String description)
	{
		logger.debug("Sync group: \n"+groupName + " " + description);
		// Group, team and coverage settings all come from the same group properties.
		Properties groupProperties = propertiesLoader.getGroupProperties();

		SyncResult result = SyncResult.NO_ACTION;
		try{
			APWSGroupUtil grpUtil = new APWSGroupUtil(propertiesLoader.getApWSHost(), 
					propertiesLoader.getApWSPort(), propertiesLoader.getApWSUser(),
					propertiesLoader.getApWSPass());
			// An empty name is replaced by the configured default name, which is looked up with a
			// null key.
			if(groupName == null || "".equals(groupName)){
				groupName = propertiesLoader.getValueForField(null, "name", groupProperties);
			}
			WSGroupObject group = new WSGroupObject(grpUtil);
			group.setName(groupName);
			group.setDescription(description);
			// A blank description falls back to the configured description for this group.
			if(group.getDescription() == null || "".equals(group.getDescription())){
				group.setDescription(propertiesLoader.getValueForField(groupName, "description", groupProperties));
			}
			
			group.setTimeZone(propertiesLoader.getValueForField(groupName, "timezone", groupProperties));
			group.setSite(propertiesLoader.getValueForField(groupName, "site", groupProperties));
			group.setActive(new Boolean(propertiesLoader.getValueForField(groupName, "active", groupProperties)));
			group.setAllowDuplicates(new Boolean(propertiesLoader.getValueForField(groupName, "allow_duplicates", groupProperties)));
			group.setExternallyOwned(new Boolean(propertiesLoader.getValueForField(groupName, "externally_owned", groupProperties)));
			group.setObservedByAll(new Boolean(propertiesLoader.getValueForField(groupName, "observed_by_all", groupProperties)));
			// As with person roles, each list holds the single configured string.
			group.setObserverNames(Arrays.asList(propertiesLoader.getValueForField(groupName, "observer", groupProperties)));
			group.setSupervisorTargetNames(Arrays.asList(propertiesLoader.getValueForField(groupName, "supervisor", groupProperties)));
			group.setUseDefaultDevices(new Boolean(propertiesLoader.getValueForField(groupName, "use_default_device", groupProperties)));
			
			String status = "OK";
			boolean exists = grpUtil.isGroupExist(group.getName());
			
			if(!exists) result = SyncResult.ADD;
			else if(exists) result = SyncResult.UPDATE;
			// Unlike processPerson, there is no isSeedOnly check here: any existing group becomes
			// SEED_ONLY and is left unchanged.
			if(result==SyncResult.UPDATE) result = SyncResult.SEED_ONLY;
		
			if(result == SyncResult.ADD) status = grpUtil.addGroup(group);
			else if(result == SyncResult.UPDATE) status = grpUtil.updateGroup(group);
			
			if(!"OK".equals(status)) result = SyncResult.FAILED;
			
			logger.info(result.getMessage("Group", groupName,status));
		}catch(IOException e){
			result = SyncResult.FAILED;
			logger.info(result.getMessage("Group", groupName), e);
		}
		return result;
	}
	
	private SyncResult processTeam(String groupName)
	{
		logger.debug("Sync Team for Group: \n"+groupName);
		Properties groupProperties = propertiesLoader.getGroupProperties();

		SyncResult result = SyncResult.NO_ACTION;
		// Starts empty, so a failure before naming logs "Team: " with no name.
		String name = "";
		try{
			APWSTeamUtil teamUtil = new APWSTeamUtil(propertiesLoader.getApWSHost(), 
					propertiesLoader.getApWSPort(), propertiesLoader.getApWSUser(),
					propertiesLoader.getApWSPass());
			if(groupName == null || "".equals(groupName)){
				groupName = propertiesLoader.getValueForField(null, "name", groupProperties);
			}
			// The team name is the group name plus the configured suffix, for example "NOC" +
			// "_team" = "NOC_team". processCoverage builds the same string so that its coverage
			// points at this team.
			name = groupName + propertiesLoader.getValueForField(null, "team.suffix", groupProperties);
			WSTeamObject team = new WSTeamObject(teamUtil);
			team.setGroup(groupName);
			team.setName(name);
			team.setDescription(propertiesLoader.getValueForField(groupName, "team.description", groupProperties));
			team.setExternallyOwned(new Boolean(propertiesLoader.getValueForField(groupName, "team.externally_owned", groupProperties)));
			team.setReuse(new Boolean(propertiesLoader.getValueForField(groupName, "team.reuse", groupProperties)));
			team.setRotationInterval(propertiesLoader.getValueForField(groupName, "team.rotation_interval", groupProperties));
			team.setRotationStart(propertiesLoader.getValueForField(groupName, "team.rotation_start", groupProperties));
			team.setRotationUnit(propertiesLoader.getValueForField(groupName, "team.rotation_unit", groupProperties));
			team.setType(propertiesLoader.getValueForField(groupName, "team.type", groupProperties));
			
			// Members are collected first and attached to the team before the team is sent.
			List<WSMemberObject> members = new ArrayList<WSMemberObject>();
			Statement st = null;
			ResultSet rs = null;
			// A separate user utility is used to check that each member exists before it is added.
			APWSUserUtil userUtil = new APWSUserUtil(propertiesLoader.getApWSHost(), 
					propertiesLoader.getApWSPort(), propertiesLoader.getApWSUser(),
					propertiesLoader.getApWSPass());
		
			try
			{		
				st = getOMNIConnection().createStatement();
		
				// single quotes in the group name are doubled to keep the SQL literal intact
				rs = st.executeQuery(OMNI_GET_AP_GROUP_MEMBERS.replace("GROUP_NAME", groupName.replace("'", "''")));
				
				String userName = "";
				while (rs.next())
				{	
					WSMemberObject member= new WSMemberObject(teamUtil);
					userName = rs.getString(1).trim();
					member.setTargetName(userName);
					// The member type, delay and rotation flag are per-group values, so every
					// member of a group gets the same settings.
					member.setType(propertiesLoader.getValueForField(groupName, "team.member_type", groupProperties));
					member.setDelay(propertiesLoader.getValueForField(groupName, "team.member_delay", groupProperties));
					member.setInRotation(new Boolean(propertiesLoader.getValueForField(groupName, "team.member_in_rotation", groupProperties)));
				
					// Only users already known to TelviRo become members. A missing user is
					// reported as FAILED, which also adds it to the error email.
					if(userUtil.isUserExists(member.getTargetName()))
					{
						members.add(member);
					}
					else
					{
						// This FAILED is overwritten by the add/update decision further down, so
						// the team's result does not reflect skipped members; only the log and the
						// error email keep them.
						result = SyncResult.FAILED;
						logger.info(result.getMessage("Group Member", userName, "User does not exist in TelviRo."));
					}
					
				}// end while
				
				rs.close();
				st.close();
			}// end try
			catch (SQLException e)
			{
				// After a query error, the members read so far are kept and the team is still
				// sent.
				e.printStackTrace();
			}
			
			team.setMembers(members);
			
			String status = "OK";
			// Teams are looked up by both the group name and the team name.
			boolean exists = teamUtil.isTeamExist(groupName, name);
			
			if(!exists) result = SyncResult.ADD;
			else if(exists) result = SyncResult.UPDATE;
			if(result==SyncResult.UPDATE) result = SyncResult.SEED_ONLY;
			
			if(result == SyncResult.ADD) status = teamUtil.addTeam(team);
			else if(result == SyncResult.UPDATE) status = teamUtil.updateTeam(team);
			
			if(!"OK".equals(status)) result = SyncResult.FAILED;
			
			// Each member is logged with the team's final result. If that result is FAILED, every
			// member is also appended to the error email.
			for(WSMemberObject user:members){
				logger.info(result.getMessage("Group Member", user.getTargetName()));
			}
			logger.info(result.getMessage("Team", name,status));
		}catch(IOException e){
			result = SyncResult.FAILED;
			logger.info(result.getMessage("Team", name), e);
		}
		return result;
	}
	
	private SyncResult processCoverage(String groupName)
	{
		logger.debug("Sync Coverage for Group: \n"+ groupName);
		Properties groupProperties = propertiesLoader.getGroupProperties();

		SyncResult result = SyncResult.NO_ACTION;
		// Both names start empty so the catch can log whatever was built before the failure.
		String teamName = "";
		String covName = "";
		
		try{
			APWSCoverageUtil covUtil = new APWSCoverageUtil(propertiesLoader.getApWSHost(), 
					propertiesLoader.getApWSPort(), propertiesLoader.getApWSUser(),
					propertiesLoader.getApWSPass());
			if(groupName == null || "".equals(groupName)){
				groupName = propertiesLoader.getValueForField(null, "name", groupProperties);
			}
			// This must match processTeam's naming so that the coverage attaches to the team
			// created there.
			teamName = groupName + propertiesLoader.getValueForField(null, "team.suffix", groupProperties);
			covName = groupName + propertiesLoader.getValueForField(null, "coverage.suffix", groupProperties);
			
			WSCoverageObject coverage = new WSCoverageObject(covUtil);
			coverage.setName(covName);
			coverage.setTeamName(teamName);
			// Durations, times and dates are passed on as the configured strings, without parsing.
			coverage.setDurationHours(propertiesLoader.getValueForField(groupName, "coverage.duration_hours", groupProperties));
			coverage.setDurationMinutes(propertiesLoader.getValueForField(groupName, "coverage.duration_minutes", groupProperties));
			coverage.setExcludeHolidays(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.exclude_holidays", groupProperties)));
			coverage.setSunday(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.sunday", groupProperties)));
			coverage.setMonday(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.monday", groupProperties)));
			coverage.setTuesday(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.tuesday", groupProperties)));
			coverage.setWednesday(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.wednesday", groupProperties)));
			coverage.setThursday(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.thursday", groupProperties)));
			coverage.setFriday(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.friday", groupProperties)));
			coverage.setSaturday(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.saturday", groupProperties)));
			coverage.setFrequency(propertiesLoader.getValueForField(groupName, "coverage.recurrence_frequency", groupProperties));
			coverage.setInterval(propertiesLoader.getValueForField(groupName, "coverage.recurrence_interval", groupProperties));
			coverage.setNoEndDate(new Boolean(propertiesLoader.getValueForField(groupName, "coverage.recurrence_no_end_date", groupProperties)));
			coverage.setOccurrence(propertiesLoader.getValueForField(groupName, "coverage.recurrence_occurences", groupProperties));
			coverage.setRecurringShiftStartTime(propertiesLoader.getValueForField(groupName, "coverage.start_time", groupProperties));
			coverage.setRecurrenceStartDate(propertiesLoader.getValueForField(groupName, "coverage.recurrence_start_date", groupProperties));
			coverage.setRecurrenceEndDate(propertiesLoader.getValueForField(groupName, "coverage.recurrence_end_date", groupProperties));
		
			String status = "OK";
			// Coverages are looked up by the group name and the coverage name.
			boolean exists = covUtil.isCoverageExist(groupName, covName);
			
			if(!exists) result = SyncResult.ADD;
			else if(exists) result = SyncResult.UPDATE;
			// As for groups and teams, an existing coverage is never updated.
			if(result==SyncResult.UPDATE) result = SyncResult.SEED_ONLY;
			
			// The group name is sent with the coverage so the web service can place it.
			if(result == SyncResult.ADD) status = covUtil.addCoverage(coverage,groupName);
			else if(result == SyncResult.UPDATE) status = covUtil.updateCoverage(coverage,groupName);
			
			if(!"OK".equals(status)) result = SyncResult.FAILED;
			
			logger.info(result.getMessage("Coverage", covName,status));
		}catch(IOException e){
			result = SyncResult.FAILED;
			logger.info(result.getMessage("Coverage", covName), e);
		}
		return result;
	}
	
	public void closeConnection()
	{
		try 
		{
			// This goes through getOMNIConnection, so if no connection was open it first logs in
			// and then closes. The field keeps the closed connection afterwards.
			this.getOMNIConnection().close();
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
		
	}
	
	public void sendErrorMessage() {
		// The transaction is built and sent only when failures were recorded. Its shape is
		// transaction > header (method "Add", subclass "Action") and data (the fixed script set,
		// client id and company, the accumulated summary, the configured admin recipients, and
		// syncError "true").
		if(!(NetcoolSynchronizerImpl.getErrorEmailMessage() == "")){
			Element transactionXMLElm = new Element("transaction");
			
			Element headerXMLElm = new Element("header");
			
			Element methodXMLElm = new Element("method");
			methodXMLElm.setText("Add");
			
			Element subclassXMLElm = new Element("subclass");
			subclassXMLElm.setText("Action");
			
			headerXMLElm.addContent(methodXMLElm);
			headerXMLElm.addContent(subclassXMLElm);
			
			transactionXMLElm.addContent(headerXMLElm);
			
			
			Element dataXMLElm = new Element("data");
			
			Element action_script_setXMLElm = new Element("action_script_set");
			action_script_setXMLElm.setText("netcool");
			
			Element clientIdXMLElm = new Element("agent_client_id");
			clientIdXMLElm.setText("ibm_netcool");	
					
			Element messageXMLElm = new Element("summary");
			// Reads the static field directly; this is the same value the getter returns.
			messageXMLElm.setText(errorEmailMessage);
			
			Element recipientsXMLElm = new Element("recipients");
			recipientsXMLElm.setText(propertiesLoader.getNetcoolAdmin());
			
			Element errorTypeXMLElm = new Element("syncError");
			errorTypeXMLElm.setText("true");
			
			Element companyXMLElm = new Element("company");
			companyXMLElm.setText("Default Company");
			
			dataXMLElm.addContent(action_script_setXMLElm);
			dataXMLElm.addContent(clientIdXMLElm);
			dataXMLElm.addContent(messageXMLElm);
			dataXMLElm.addContent(recipientsXMLElm);
			dataXMLElm.addContent(errorTypeXMLElm);
			dataXMLElm.addContent(companyXMLElm);
			
			transactionXMLElm.addContent(dataXMLElm);
			Document transactionXMLDoc = new Document();
			transactionXMLDoc.setRootElement(transactionXMLElm);
			// Compact format, with no indentation or added line breaks.
			String xmlData = this.getXMLOutputter(false).outputString(transactionXMLDoc);
			
			// The boolean result is not used; a failed post is only logged.
			postToJavaClient(xmlData);
		}
	}
	
	
	// ===========================================================================

	/**
	 * @description send the synchronization error message to the TelviRo Java Client
	 * @param xmlString - XML file String
	 * @return boolean - if request succeeds, return true
	 */
	private boolean postToJavaClient(String xmlString) {
		try {
			// The XML is sent as one form field named "message". URLEncoder output is plain ASCII,
			// so the character count used for Content-Length equals the byte count.
			String postData = "message=" +URLEncoder.encode(xmlString,"UTF-8");

			URL url = new URL(propertiesLoader.getJavaClientUrl());
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			connection.setRequestProperty("Content-Length", ""
					+ postData.length());
			connection.setDoOutput(true);
			connection.setDoInput(true);
			OutputStreamWriter wr = new OutputStreamWriter(connection
					.getOutputStream());
			wr.write(postData);
			wr.flush();
			// Opening the input stream completes the request and waits for the response, whose XML
			// status is parsed next.
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String response = getJavaClientReturnStatus(rd);

			wr.close();
			rd.close();

			// Only the exact text "OK" counts as success. A response that could not be parsed
			// gives null, which is logged as "null".
			if ("OK".equals(response))// proceed
			{
				logger.info("Posted Incident to Java Client");
				return true;
			}// end if OK

			// OK status is not found; log the returned status
			logger.error("Java Cient Returned Error Code: "
					+ response);

		}// end try
		catch (MalformedURLException e) {
			logger.error("Invalid Java Client url", e);
		} catch (IOException e) {
			logger.error("Failed posting request to Java Client",e);
		}
		return false;
	}

	/**
	 * @description Parse the Java Client response and get its status
	 * @param rd - BufferedReader
	 * @return String - status string, or null if the response could not be parsed
	 */
	private String getJavaClientReturnStatus(BufferedReader rd) {
		// The status is read from the same header/subclass position that the request uses for
		// "Action".
		String statusNodeXPath = "/transaction/header/subclass";

		SAXReader reader = new SAXReader();
		try {
			// These features turn off external entities and external DTD loading for the response
			// parse. A parser that rejects a feature throws SAXException, and parsing then goes
			// ahead with that parser's defaults.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// feature not supported by the underlying parser
		}
		Node statusNode = null;
		org.dom4j.Document document;
		try {
			document = reader.read(rd);
			// selectSingleNode returns the first match, or null when the element is absent.
			statusNode = document.selectSingleNode(statusNodeXPath);
		} catch (DocumentException e) {
			// do nothing as the statusNode will be null which is what we want
		}

		return statusNode != null ? statusNode.getText() : null;
	}
	
	/**
	 * true gives pretty output with a two-space indent; false gives compact output.
	 */
	private static XMLOutputter getXMLOutputter(boolean autoFormatted) {
		XMLOutputter rtn = null;
		 if(autoFormatted)
		 {
			 Format format = Format.getPrettyFormat();
			 format.setIndent("  ");
			 rtn = new XMLOutputter(format);
		 }// end if format
		 else
		 {
			 Format format = Format.getCompactFormat();
			 rtn = new XMLOutputter(format);
		 }//end else
		 
		 return rtn;
	}
	
	// ===========================================================================

	/**
	 * @description Existing TelviRo objects are only seeded, never updated
	 * @return - always true
	 */
	private boolean isSeedOnly() {
		// Constant result; processPerson relies on it to turn an update into SEED_ONLY.
		return true;
	}

	/**
	 * Opens one connection lazily and caches it, so person, group and member queries all share it.
	 * If the login fails, the SQLException goes to the caller and conn stays null, so the next call
	 * tries again.
	 */
	private Connection getOMNIConnection() throws SQLException {
		// Reuse the cached connection.
		if(conn != null) return conn;
		
		try {
			// Loads the driver class so DriverManager can find it. A missing class is only
			// printed, and getConnection then fails with an SQLException if no driver accepts the
			// URL.
			Class.forName("com.sybase.jdbc2.jdbc.SybDriver"); //Connection Java Method
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
		}
		
		// Plain concatenation, for example prefix P, host "db1" and port 4100 give P + "db1:4100".
		// The prefix must therefore carry any separator the driver expects before the host.
		String connectionURL = propertiesLoader.getOmniMethod() + propertiesLoader.getOmniHost() + ":" + propertiesLoader.getOmniPort(); //Connection URL
        
		try {
			// conn is assigned only when the login succeeds, which is why a failed attempt leaves
			// it null for a retry.
			conn = DriverManager.getConnection(connectionURL, propertiesLoader.getOmniUser(), propertiesLoader.getOmniPassword()); //Connection user name and password 
		} catch (SQLException e) {
			// the caller handles a failed login as it handles a failed query
			throw e;
		}
		return conn;
	}
	
	/**
	 * A static accessor, shared by all instances and used by SyncResult to read the accumulated
	 * text.
	 */
	public static String getErrorEmailMessage(){
		return errorEmailMessage;
	}
	
	public static void setErrorEmailMessage(String message){
		// Replaces the whole text; the only caller in this class passes the old text plus one new
		// line.
		errorEmailMessage = message;
	}
	
}

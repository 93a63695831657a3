/*
 * Pushes batches of user and group records to a remote web service through separate helper
 * clients, filling in site-wide defaults read from a Properties object. setDefaults must run
 * before initUtil, because initUtil builds the bridge and the user, group, device, team and
 * coverage helpers from the stored address, port and credentials. Each add, update and delete
 * method walks its input and calls a helper for each record. It logs any status other than OK and
 * returns a copy of the input with at least the records whose main call failed removed. The
 * defaults are written into the input records in place.
 */
package com.mitebex.integration.apii.util;

import com.mitebex.integration.apii.wsobjects.TelviRoIIGroup;
import com.mitebex.integration.apii.wsobjects.TelviRoIIUser;
import com.mitebex.integration.util.APWSBridge;
import com.mitebex.integration.util.APWSCoverageUtil;
import com.mitebex.integration.util.APWSDeviceUtil;
import com.mitebex.integration.util.APWSGroupUtil;
import com.mitebex.integration.util.APWSTeamUtil;
import com.mitebex.integration.util.APWSUserUtil;
import com.mitebex.integration.util.AbstractWSUtil;
import com.mitebex.integration.util.wsobjects.WSCoverageObject;
import com.mitebex.integration.util.wsobjects.WSObject;
import com.mitebex.integration.util.wsobjects.WSTeamObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.axis2.AxisFault;

public class TelviRoIIWSUtil extends AbstractWSUtil {
	public static final String ADD_GROUP_FAILED_MSG = "Failed to add Group - ";
	public static final String UPDATE_GROUP_FAILED_MSG = "Failed to update Group - ";
	public static final String DELETE_GROUP_FAILED_MSG = "Failed to delete Group - ";
	public static final String ADD_USER_FAILED_MSG = "Failed to add User - ";
	public static final String UPDATE_USER_FAILED_MSG = "Failed to update User - ";
	public static final String DELETE_USER_FAILED_MSG = "Failed to delete User - ";
	private static final String ADD_USER_EMAIL_FAILED_MSG = "Failed to add User Email Device - ";
	private static final String ADD_USER_VOICE_DEVICE_FAILED_MSG = "Failed to add User Voice Device - ";
	private static final String UPDATE_USER_EMAIL_FAILED = "Failed to update User Email Device - ";
	private static final String UPDATE_USER_VOICE_DEVICE_FAILED = "Failed to update User Voice Device - ";
	private static final String ADD_GROUP_TEAM_FAILED_MSG = "Failed to add Group Team - ";
	private static final String ADD_GROUP_COVERAGE_FAILED_MSG = "Failed to add Group Coverage - ";
	private static final String UPDATE_GROUP_TEAM_FAILED_MSG = "Failed to update Group Team - ";
	private static final String USER_ROLE = "userRole";
	private static final String SUPERVISOR = "supervisor";
	private static final String EMAIL_SERVICE_PROVIDER = "emailUserServiceProvider";
	private static final String VOICE_SERVICE_PROVIDER = "voiceUserServiceProvider";
	private static final String WEB_SERVICES_IP = "webServiceIP";
	private static final String WEB_SERVICES_PORT = "webservicePort";
	private static final String WEB_SERVICES_USER_LOGON = "webServiceUserLogon";
	private static final String WEB_SERVICES_USER_PASSWORD = "webServiceUserPassword";
	private static final String TIMEZONE ="timezone";
	private static final String SITE = "site";
	private static final String TEAM = "team";
	private static final String TWENTYFOUR_SEVEN = "-24x7";
	/**
	 * These helpers are null until initUtil or their setters supply them, so every batch method
	 * needs one of those to run first.
	 */
	private APWSCoverageUtil coverageUtil;
	private APWSDeviceUtil deviceUtil;
	private APWSGroupUtil groupUtil;
	private APWSTeamUtil teamUtil;
	private APWSUserUtil userUtil;
	private String userRole;
	private String supervisor;
	private String emailServiceProvider;
	private String voiceServiceProvider;
	private String url;
	private String port;
	private String wsUser;
	private String wsPassword;
	private String timezone;
	private String site;

	/**
	 * A key missing from defaultProps leaves its field null, because getProperty returns null for
	 * an absent key; a null role or supervisor would then be appended to each user by addUser and
	 * updateUser.
	 */
	public void setDefaults(Properties defaultProps) {
		setUserRole(defaultProps.getProperty(USER_ROLE));
		setSupervisor(defaultProps.getProperty(SUPERVISOR));
		setEmailServiceProvider(defaultProps.getProperty(EMAIL_SERVICE_PROVIDER));
		setVoiceServiceProvider(defaultProps.getProperty(VOICE_SERVICE_PROVIDER));
		// The webServiceIP value is kept as url and passed with the port to the bridge and to
		// every helper.
		setUrl(defaultProps.getProperty(WEB_SERVICES_IP));
		setPort(defaultProps.getProperty(WEB_SERVICES_PORT));
		setWsUser(defaultProps.getProperty(WEB_SERVICES_USER_LOGON));
		setWsPassword(defaultProps.getProperty(WEB_SERVICES_USER_PASSWORD));
		setTimezone(defaultProps.getProperty(TIMEZONE));
		setSite(defaultProps.getProperty(SITE));
	}

	/**
	 * Call after setDefaults, or every helper gets null connection settings; helpers created here
	 * replace any set earlier through the setters.
	 */
	public void initUtil() throws AxisFault {
		super.initUtil(new APWSBridge(getUrl(), getPort()), getWsUser(), getWsPassword());
		setUserUtil(new APWSUserUtil(getUrl(), getPort(), getWsUser(), getWsPassword()));
		setGroupUtil(new APWSGroupUtil(getUrl(), getPort(), getWsUser(), getWsPassword()));
		setDeviceUtil(new APWSDeviceUtil(getUrl(), getPort(), getWsUser(), getWsPassword()));
		setTeamUtil(new APWSTeamUtil(getUrl(), getPort(), getWsUser(), getWsPassword()));
		setCoverageUtil(new APWSCoverageUtil(getUrl(), getPort(), getWsUser(), getWsPassword()));
	}

	/**
	 * For example, with users A and B where B's addUser returns an error status, the method
	 * returns [A], and only A has its devices tried.
	 */
	public List<WSObject> addUser(List<WSObject> details) throws AxisFault {
		String result = OK_STATUS;
		List<WSObject> wsObjectDetails = new ArrayList<WSObject>();
		wsObjectDetails.addAll(details);
		// The loop walks the original list and removes from the copy, so removing does not disturb
		// the iteration. An element that is not an TelviRoIIUser throws ClassCastException.
		Iterator<WSObject> iter = details.iterator();
		while (iter.hasNext()) {
			TelviRoIIUser userDetail = (TelviRoIIUser) iter.next();
			/**
			 * Assigning the default role and supervisor
			 */
			userDetail.getRoles().add(getUserRole());
			// The default role and supervisor are appended to whatever the record already holds,
			// not put in its place.
			userDetail.getSupervisors().add(getSupervisor());
			// The web login is always made the same as the target name.
			userDetail.setWebLogin(userDetail.getTargetName());
			/**
			 * Setting the default timezone from the config file
			 */
			userDetail.setTimeZone(getTimezone());
			/**
			 * Setting the default site
			 */
			userDetail.setSite(getSite());
			result = getUserUtil().addUser(userDetail);
			// A failed user add drops the record from the returned list and skips both devices.
			if (!result.equals(OK_STATUS)) {
				wsObjectDetails.remove(userDetail);
				getLogger().error(ADD_USER_FAILED_MSG + result);
			} else {
				/**
				 * Adding Voice & email devices here
				 */
				if (!"".equals(userDetail.getVoiceDevice().getAreaCode()) && !"".equals(userDetail.getVoiceDevice().getNumber())) {
					result = getDeviceUtil().addDevice(userDetail.getTargetName(), userDetail.getVoiceDevice());
				}
				if (!result.equals(OK_STATUS)) {
					getLogger().error(ADD_USER_VOICE_DEVICE_FAILED_MSG + result);
				}
				// The email device is added only when the address is non-empty. Device failures
				// are only logged, so the user stays in the returned list.
				if(!"".equals(userDetail.getEmailDevice().getAddress())){
				result = getDeviceUtil().addDevice(userDetail.getTargetName(), userDetail.getEmailDevice());
				if (!result.equals(OK_STATUS)) {
					getLogger().error(ADD_USER_EMAIL_FAILED_MSG + result);
				}
				}
			}
		}
		return wsObjectDetails;
	}

	/**
	 * Applies the same defaults as addUser. Unlike addUser, it always updates both devices under
	 * their current names, with no checks for empty fields.
	 */
	public List<WSObject> updateUser(List<WSObject> details) throws AxisFault {
		List<WSObject> wsObjectDetails = new ArrayList<WSObject>();
		wsObjectDetails.addAll(details);
		String result = OK_STATUS;
		Iterator<WSObject> iter = details.iterator();
		while (iter.hasNext()) {
			TelviRoIIUser userDetail = (TelviRoIIUser) iter.next();
			userDetail.getRoles().add(getUserRole());
			userDetail.getSupervisors().add(getSupervisor());
			userDetail.setWebLogin(userDetail.getTargetName());
			/**
			 * Setting the default timezone from the config file
			 */
			userDetail.setTimeZone(getTimezone());
			/**
			 * Setting the default site
			 */
			userDetail.setSite(getSite());
			result = getUserUtil().updateUser(userDetail);
			if (!result.equals(OK_STATUS)) {
				wsObjectDetails.remove(userDetail);
				getLogger().error(UPDATE_USER_FAILED_MSG + result);
			} else {
				// As with adding, device failures are logged but do not remove the user from the
				// returned list.
				result = getDeviceUtil().updateDevice(userDetail.getTargetName(), userDetail.getVoiceDevice().getName(),
						userDetail.getVoiceDevice());
				if (!result.equals(OK_STATUS)) {
					getLogger().error(UPDATE_USER_VOICE_DEVICE_FAILED + result);
				}
				result = getDeviceUtil().updateDevice(userDetail.getTargetName(), userDetail.getEmailDevice().getName(),
						userDetail.getEmailDevice());
				if (!result.equals(OK_STATUS)) {
					getLogger().error(UPDATE_USER_EMAIL_FAILED + result);
				}
			}
		}
		return wsObjectDetails;
	}

	/**
	 * Only the target name is sent. Failures are removed from the copy, so the returned list holds
	 * just the users whose delete returned OK.
	 */
	public List<WSObject> deleteUser(List<WSObject> details) throws AxisFault {
		List<WSObject> wsObjectDetails = new ArrayList<WSObject>();
		wsObjectDetails.addAll(details);
		String result = OK_STATUS;
		Iterator<WSObject> iter = details.iterator();
		while (iter.hasNext()) {
			TelviRoIIUser userDetails = (TelviRoIIUser) iter.next();
			result = getUserUtil().deleteUser(userDetails.getTargetName());
			if (!result.equals(OK_STATUS)) {
				getLogger().error(DELETE_USER_FAILED_MSG + result);
				wsObjectDetails.remove(userDetails);
			}
		}
		return wsObjectDetails;
	}

	/**
	 * Each group gets the default timezone and supervisor, then a team of its members and a
	 * coverage that points at that team. For group "Ops", the team is "Ops team" and the coverage
	 * is "Ops-24x7".
	 */
	public List<WSObject> addGroup(List<WSObject> details) throws AxisFault {
		String result = OK_STATUS;
		List<WSObject> wsObjectDetails = new ArrayList<WSObject>();
		wsObjectDetails.addAll(details);
		Iterator<WSObject> iter = details.iterator();
		while (iter.hasNext()) {
			TelviRoIIGroup groupDetail = (TelviRoIIGroup) iter.next();
			groupDetail.setTimeZone(getTimezone());
			groupDetail.getSupervisorTargetNames().add(getSupervisor());
			 // The team and coverage objects are built before the group call, but they are sent
			 // only when the group add returns OK.
			 WSTeamObject teamObject = new WSTeamObject(this);
			 teamObject.setMembers(groupDetail.getMembers());
			 teamObject.setGroup(groupDetail.getName());
			 teamObject.setName(groupDetail.getName() + " " + TEAM);
			 WSCoverageObject coverageObject = new WSCoverageObject(this);
			 coverageObject.setTeamName(teamObject.getName());
			 coverageObject.setName(groupDetail.getName() + TelviRoIIWSUtil.TWENTYFOUR_SEVEN);
			result = getGroupUtil().addGroup(groupDetail);
			if (!result.equals(OK_STATUS)) {
				getLogger().error(ADD_GROUP_FAILED_MSG + result);
				wsObjectDetails.remove(groupDetail);
			} else {
				// Add the group's members as a team
				result = getTeamUtil().addTeam(teamObject);
				// On a team failure, continue skips the coverage whose team name refers to that
				// team. The group was created, so it stays in the returned list.
				if (!result.equals(OK_STATUS)) {
					getLogger().error(ADD_GROUP_TEAM_FAILED_MSG + result);
					continue;
				} 
				// A coverage failure is only logged; the group stays in the returned list.
				result = getCoverageUtil().addCoverage(coverageObject,groupDetail.getName());
				if (!result.equals(OK_STATUS)) {
					getLogger().error(ADD_GROUP_COVERAGE_FAILED_MSG + result);
				}
			}
		}
		return wsObjectDetails;
	}

	/**
	 * Applies the same defaults and team naming as addGroup, but builds no coverage.
	 */
	public List<WSObject> updateGroup(List<WSObject> details) throws AxisFault {
		List<WSObject> wsObjectDetails = new ArrayList<WSObject>();
		wsObjectDetails.addAll(details);
		String result = OK_STATUS;
		Iterator<WSObject> iter = details.iterator();
		while (iter.hasNext()) {
			TelviRoIIGroup groupDetail = (TelviRoIIGroup) iter.next();
			groupDetail.setTimeZone(getTimezone());
			groupDetail.getSupervisorTargetNames().add(getSupervisor());
			WSTeamObject teamObject = new WSTeamObject(this);
			 teamObject.setMembers(groupDetail.getMembers());
			 teamObject.setGroup(groupDetail.getName());
			 teamObject.setName(groupDetail.getName() + " " + TEAM);
			result = getGroupUtil().updateGroup(groupDetail);
			if (!result.equals(OK_STATUS)) {
				wsObjectDetails.remove(groupDetail);
				getLogger().error(UPDATE_GROUP_FAILED_MSG + result);
			}else{
				// The team is updated only when the record flags its members as changed. A team
				// failure removes the group from the returned list even though its own update
				// returned OK.
				if(groupDetail.isUpdateMemebers()){
					result = getTeamUtil().updateTeam(teamObject);
					if (!result.equals(OK_STATUS)) {						
						wsObjectDetails.remove(groupDetail);
						getLogger().error(UPDATE_GROUP_TEAM_FAILED_MSG);
					}
				}
			}
		}
		return wsObjectDetails;
	}

	/**
	 * Groups are deleted by name alone; the returned list keeps only those whose delete returned
	 * OK.
	 */
	public List<WSObject> deleteGroup(List<WSObject> details) throws AxisFault {
		String result = OK_STATUS;
		List<WSObject> wsObjectDetails = new ArrayList<WSObject>();
		wsObjectDetails.addAll(details);
		Iterator<WSObject> iter = details.iterator();
		while (iter.hasNext()) {
			TelviRoIIGroup groupDetail = (TelviRoIIGroup) iter.next();
			result = getGroupUtil().deleteGroup(groupDetail.getName());
			if (!result.equals(OK_STATUS)) {
				getLogger().error(DELETE_GROUP_FAILED_MSG + result);
				wsObjectDetails.remove(groupDetail);
			}
		}
		return wsObjectDetails;
	}

	public APWSCoverageUtil getCoverageUtil() {
		return coverageUtil;
	}

	public void setCoverageUtil(APWSCoverageUtil coverageUtil) {
		this.coverageUtil = coverageUtil;
	}

	public APWSDeviceUtil getDeviceUtil() {
		return deviceUtil;
	}

	public void setDeviceUtil(APWSDeviceUtil deviceUtil) {
		this.deviceUtil = deviceUtil;
	}

	public APWSGroupUtil getGroupUtil() {
		return groupUtil;
	}

	public void setGroupUtil(APWSGroupUtil groupUtil) {
		this.groupUtil = groupUtil;
	}

	public APWSTeamUtil getTeamUtil() {
		return teamUtil;
	}

	public void setTeamUtil(APWSTeamUtil teamUtil) {
		this.teamUtil = teamUtil;
	}

	public APWSUserUtil getUserUtil() {
		return userUtil;
	}

	public void setUserUtil(APWSUserUtil userUtil) {
		this.userUtil = userUtil;
	}
	

	public String getSupervisor() {
		return supervisor;
	}

	public void setSupervisor(String supervisor) {
		this.supervisor = supervisor;
	}

	public String getUserRole() {
		return userRole;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public String getEmailServiceProvider() {
		return emailServiceProvider;
	}

	public void setEmailServiceProvider(String emailServiceProvider) {
		this.emailServiceProvider = emailServiceProvider;
	}

	public String getVoiceServiceProvider() {
		return voiceServiceProvider;
	}

	public void setVoiceServiceProvider(String voiceServiceProvider) {
		this.voiceServiceProvider = voiceServiceProvider;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The password comes from the webServiceUserPassword default and is passed to the bridge and
	 * to each helper in initUtil.
	 */
	public String getWsPassword() {
		return wsPassword;
	}

	public void setWsPassword(String wsPassword) {
		this.wsPassword = wsPassword;
	}

	public String getWsUser() {
		return wsUser;
	}

	public void setWsUser(String wsUser) {
		this.wsUser = wsUser;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

}

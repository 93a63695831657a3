package com.mitebex.integration.util;

import com.mitebex.integration.util.wsobjects.WSCoverageObject;

import java.util.Iterator;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

/**
 * Coverage operations sent over a shared bridge. Each method sends one request and returns, or
 * works from, the single response.
 */
public class APWSCoverageUtil extends AbstractWSUtil {

	public static final String ADD_COVERAGE_MESSAGE = "Sending Add Coverage Web Service request for Coverage: ";
	public static final String MOD_COVERAGE_MESSAGE = "Sending Update Coverage Web Service request for Coverage: ";
	public static final String DEL_COVERAGE_MESSAGE = "Sending Delete Coverage Web Service request for Coverage: ";
	public static final String FIND_COVERAGE_MESSAGE = "Sending Find Coverage Web Service request for Coverage: ";
	public static final String QUERY_COVERAGE_MESSAGE = "Sending Query Coverage Web Service request for Coverage: ";
	public static final String ADD_COVERAGE_ACTION = "AddCoverage";
	public static final String DELETE_COVERAGE_ACTION = "DeleteCoverage";
	public static final String UPDATE_COVERAGE_ACTION = "UpdateCoverage";
	public static final String QUERY_COVERAGE_ACTION = "QueryCoverage";
	public static final String QUERY_GROUP_ACTION = "QueryGroup";
	public static final String STANDARD_USER_ROLE = "Standard User";
	
	
	private static final String COVERAGE_NAME_NODE = "coverageName";
	public static final String COVERAGE_NODE = "coverage";
	public static final String MATCH_COVERAGE_NAME_NODE = "name";
	public static final String COVERAGES_NODE = "coverages";
	private static final String GROUP_NODE = "group";
	private static final String GROUP_NAME_NODE = "groupName";
	
	/**
	 * add24x7Coverage names its coverage as the group name plus this suffix, so group "Ops" gets
	 * "Ops-24x7". Calling it twice for one group reuses the same name.
	 */
	public static final String COVERAGE_NAME_24x7_SUFFIX = "-24x7";

	public APWSCoverageUtil(APWSBridge bridge, String uname, String pword) throws AxisFault {
		initUtil(bridge, uname, pword);
	}

	public APWSCoverageUtil(String url, String port, String uname,
			String pword) throws AxisFault {
		
		APWSBridge bridge = new APWSBridge(url, port);
		
		initUtil(bridge, uname, pword);
	}
	
	/**
	 * This method will create an WSCoverageObject, and execute AddCoverage.
	 * 
	 * This creates a weekly recurring coverage instance for groups.
	 * 
	 * @param groupName
	 * @param coverageName
	 * @param coverageStartTime
	 * @param coverageHours
	 * @param coverageMinutes
	 * @param includeHolidays
	 * @param sunday
	 * @param monday
	 * @param tuesday
	 * @param wednesday
	 * @param thursday
	 * @param friday
	 * @param saturday
	 * @param recurrenceEndDate
	 * @param frequency
	 * @param interval
	 * @param noEndDate
	 * @param occurrence
	 * @param recurrenceStartDate
	 * @return the parsed response status
	 * @throws AxisFault
	 */
	public String addCoverage(String groupName, String coverageName,
			String coverageStartTime, String coverageHours,
			String coverageMinutes, boolean includeHolidays, boolean sunday,
			boolean monday, boolean tuesday, boolean wednesday,
			boolean thursday, boolean friday, boolean saturday,
			String recurrenceEndDate, String frequency, String interval,
			boolean noEndDate, String occurrence, String recurrenceStartDate)
			throws AxisFault {

		// Only the values passed in are set; every other field keeps the WSCoverageObject default.
		// Unlike add24x7Coverage, no team name is set here.
		WSCoverageObject coverage = new WSCoverageObject(this);
		coverage.setName(coverageName);
		coverage.setRecurringShiftStartTime(coverageStartTime);
		coverage.setDurationHours(coverageHours);
		coverage.setDurationMinutes(coverageMinutes);
		coverage.setIncludeHolidays(includeHolidays);
		coverage.setSunday(sunday);
		coverage.setMonday(monday);
		coverage.setTuesday(tuesday);
		coverage.setWednesday(wednesday);
		coverage.setThursday(thursday);
		coverage.setFriday(friday);
		coverage.setSaturday(saturday);
		coverage.setRecurrenceEndDate(recurrenceEndDate);
		coverage.setFrequency(frequency);
		coverage.setInterval(interval);
		coverage.setNoEndDate(noEndDate);
		coverage.setOccurrence(occurrence);
		coverage.setRecurrenceStartDate(recurrenceStartDate);

		return addCoverage(coverage, groupName);
	}
	
	/**
	 * Every day of the week, starting at 00:00 for 24 hours and 0 minutes, weekly with interval 1
	 * and no end date. This gives continuous coverage from startDate onwards. Both holiday flags
	 * are set so that holidays are covered too.
	 */
	public String add24x7Coverage(String groupName, String teamName, String startDate) throws AxisFault {
		
		WSCoverageObject coverage = new WSCoverageObject(this);
		coverage.setName(groupName + COVERAGE_NAME_24x7_SUFFIX);
		coverage.setRecurringShiftStartTime(WSCoverageObject.RECCURRING_SHIFT_START_TIME);
		coverage.setDurationHours(WSCoverageObject.DURATION_HOURS);
		coverage.setDurationMinutes(WSCoverageObject.DURATION_MINUTES);
		coverage.setIncludeHolidays(true);
		coverage.setExcludeHolidays(false);
		coverage.setSunday(true);
		coverage.setMonday(true);
		coverage.setTuesday(true);
		coverage.setWednesday(true);
		coverage.setThursday(true);
		coverage.setFriday(true);
		coverage.setSaturday(true);
		coverage.setNoEndDate(true);
		coverage.setFrequency(WSCoverageObject.FREQUENCY_WEEKLY);
		coverage.setInterval(WSCoverageObject.INTERVAL);
		coverage.setRecurrenceStartDate(startDate);
		coverage.setTeamName(teamName);
		
		return addCoverage(coverage,groupName);
		
	}

	/**
	 * Will build the XML for performing AddCoverage
	 * 
	 * @return the parsed response status
	 */
	public String addCoverage(WSCoverageObject coverage, String groupName)
			throws AxisFault {

		// build the XML
		OMElement req = buildRootElement(ADD_COVERAGE_ACTION);

		// build this node
		buildElement(req, GROUP_NAME_NODE, groupName);

		// now add the coverage XML
		OMElement coverageNode = coverage.toXML();

		// The group name element is built first and the coverage element is appended after it
		// inside the same request.
		joinElements(req, coverageNode);

		getLogger().warn(
				getWSCompany() + ": " + ADD_COVERAGE_MESSAGE
						+ coverage.getName());

		// initiate the connection send, get a response.
		OMElement response = getBridge().sendReceive(req);

		return this.parseResponseStatus(response);

	}

	/**
	 * 
	 * Removes a specific coverage
	 * 
	 * @param coverageName
	 * @return the parsed response status
	 */
	public String deleteCoverage(String coverageName) throws AxisFault {
		OMElement req = buildRootElement(DELETE_COVERAGE_ACTION);
		buildElement(req,COVERAGE_NAME_NODE, coverageName);

		getLogger().warn(
				getWSCompany() + ": " + DEL_COVERAGE_MESSAGE
						+ coverageName);

		// initiate the connection send receive
		OMElement response = getBridge().sendReceive(req);

		// now handle the response
		return this.parseResponseStatus(response);
	}
	
	
	/**
	 * Determines whether or not a coverage exist for the group of with the 
	 * given name.
	 * 
	 * 
	 * @param groupName
	 * @param coverageName
	 * @return true of the coverage exists
	 * @throws AxisFault
	 */
	public boolean isCoverageExist(String groupName, String coverageName) throws AxisFault {
		
		// Existence is checked by querying the whole group and scanning its coverages. One
		// QueryGroup request is sent per call.
		OMElement req = buildRootElement(QUERY_GROUP_ACTION);
		
		buildElement(req, GROUP_NAME_NODE, groupName);
		
		getLogger().info(
				getWSCompany() + ": " + FIND_COVERAGE_MESSAGE
						+ coverageName);

		OMElement response = getBridge().sendReceive(req);
		
		OMElement returnNode = getElementByNodeName( response, RETURN_NODE_NAME);
		
		OMElement gNode = getElementByNodeName( returnNode, GROUP_NODE);
		// A missing group throws instead of returning false, so callers can tell a missing group
		// from a missing coverage.
		if ( gNode == null ){
			throw new AxisFault("Group " + groupName + " not found.");
		}else{
		
			OMElement covNodes = getElementByNodeName( returnNode, COVERAGES_NODE);
			// A group that has no coverages node counts as having no coverage.
			if ( covNodes == null ){
				return false;
			}else{
				
			    Iterator<OMElement> iter = this.getChildernWithName( covNodes, COVERAGE_NODE );
			    
				while (iter.hasNext()){
					OMElement covNode = iter.next();
					OMElement covName = getElementByNodeName( covNode, COVERAGE_NAME_NODE);
					if ( covName != null ){
						// Names are compared without regard to case. Coverage entries that have no
						// name node are skipped.
						if ( covName.getText().equalsIgnoreCase(coverageName)){
							return true;
						}
					}
				}
			}
			
			
		}
		
		return false;
		
		
	}
	

	/**
	 * Will build the XML for performing update coverage
	 * 
	 * @return the parsed response status
	 */
	public String updateCoverage(WSCoverageObject coverage, String groupName)
			throws AxisFault {

		// build the XML
		OMElement req = buildRootElement(UPDATE_COVERAGE_ACTION);

		// build this node
		buildElement(req, GROUP_NAME_NODE, groupName);
		// The coverage to update is found by the name carried on the object itself, so that object
		// must hold the existing coverage name.
		buildElement(req,COVERAGE_NAME_NODE, coverage.getName());

		// now add the coverage XML
		OMElement coverageNode = coverage.toXML();

		joinElements(req, coverageNode);

		getLogger().warn(
				getWSCompany() + ": " + MOD_COVERAGE_MESSAGE
						+ coverage.getName());

		// initiate the connection send, get a response.
		OMElement response = getBridge().sendReceive(req);

		return this.parseResponseStatus(response);

	}

}

/*
 * Builds SOAP requests that add, update, delete and look up coverages within a group, sends each
 * one through the bridge from AbstractWSUtil, and returns the server's status string or a found
 * flag. Both constructors hand a bridge and credentials to initUtil before any request method
 * runs. Callers either fill a WSCoverageObject themselves, use the long addCoverage overload that
 * copies loose arguments onto one, or use the 24x7 helpers that fill a fixed all-week schedule.
 * Each write follows the same steps: root element for the action, groupName child, coverage data,
 * log, send, parse status.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.util.wsobjects.WSCoverageObject;

import java.util.Iterator;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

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

	public static final String STANDARD_USER_ROLE="Standard User";

	/**
	 * Requests name a coverage with a "coverageName" element, while coverage entries in a
	 * QueryGroup response carry their name in a "name" child, which is why isCoverageExist matches
	 * on MATCH_COVERAGE_NAME_NODE instead.
	 */
	private static final String COVERAGE_NAME_NODE = "coverageName";

	public static final String COVERAGE_NODE = "coverage";
	public static final String MATCH_COVERAGE_NAME_NODE = "name";

	public static final String COVERAGES_NODE = "coverages";
	private static final String GROUP_NODE = "group";

	private static final String GROUP_NAME_NODE = "groupName";

	/**
	 * Appended to the group name to form the 24x7 coverage name, so group "Operations" yields
	 * "Operations-24x7".
	 */
	public static final String COVERAGE_NAME_24x7_SUFFIX = "-24x7";

	public APWSCoverageUtil(APWSBridge bridge, String wsUser, String wsPassword) throws AxisFault {
		initUtil(bridge, wsUser, wsPassword);
	}

	/**
	 * Creates a new APWSBridge for the given host and port; the other constructor takes an
	 * existing bridge instead.
	 */
	public APWSCoverageUtil(String url, String port, String wsUser, String wsPassword) throws AxisFault {
		APWSBridge bridge = new APWSBridge(url, port);
		initUtil(bridge, wsUser, wsPassword);
	}

	/**
	 * Copies each argument unchanged onto a new WSCoverageObject and delegates to the two-argument
	 * addCoverage; nothing is validated or converted here, and no team name or exclude-holidays
	 * flag is set on this path.
	 */
	public String addCoverage(String groupName, String name,
			String startTime, String durationHours, String durationMinutes,
			boolean includeHolidays, boolean sunday, boolean monday,
			boolean tuesday, boolean wednesday, boolean thursday,
			boolean friday, boolean saturday, String endDate,
			String frequency, String interval, boolean noEndDate,
			String occurrence, String startDate)
	throws AxisFault {
		WSCoverageObject coverage = new WSCoverageObject(this);
		coverage.setName(name);
		coverage.setRecurringShiftStartTime(startTime);

		coverage.setDurationHours(durationHours);
		coverage.setDurationMinutes(durationMinutes);
		coverage.setIncludeHolidays(includeHolidays);
		coverage.setSunday(sunday);
		coverage.setMonday(monday);
		coverage.setTuesday(tuesday);
		coverage.setWednesday(wednesday);
		coverage.setThursday(thursday);
		coverage.setFriday(friday);
		coverage.setSaturday(saturday);
		coverage.setRecurrenceEndDate(endDate);
		coverage.setFrequency(frequency);
		coverage.setInterval(interval);
		coverage.setNoEndDate(noEndDate);
		coverage.setOccurrence(occurrence);
		coverage.setRecurrenceStartDate(startDate);

		return addCoverage(coverage, groupName);
	}

	/**
	 * Fills a coverage that runs all seven days with holidays included, weekly frequency and no
	 * end date, taking start time, duration and interval from WSCoverageObject constants. Because
	 * the name comes from the group, both 24x7 helpers called for the same group address the same
	 * coverage.
	 */
	private WSCoverageObject build24x7Coverage(String groupName,
			String teamName, String startDate) {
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
		return coverage;
	}

	public String add24x7Coverage(String groupName, String teamName, String startDate)
			throws AxisFault {
		WSCoverageObject coverage = build24x7Coverage(groupName, teamName, startDate);

		return addCoverage(coverage, groupName);
	}

	/**
	 * Rebuilds the whole 24x7 definition with the team set and sends it as an update, so it
	 * targets the coverage named groupName plus "-24x7" rather than creating one.
	 */
	public String addTeamTo24x7Coverage(String groupName, String teamName,
			String startDate) throws AxisFault {
		WSCoverageObject coverage = build24x7Coverage(groupName, teamName, startDate);
		return updateCoverage(coverage, groupName);
	}

	public String addCoverage(WSCoverageObject coverage, String groupName) throws AxisFault {
		OMElement request = buildRootElement(ADD_COVERAGE_ACTION);
		buildElement(request, GROUP_NAME_NODE, groupName);

		OMElement coverageElement =
			coverage.toXML();

		joinElements(request, coverageElement);

		getLogger().warn(
				getWSCompany() + ": " + ADD_COVERAGE_MESSAGE + coverage.getName());
		OMElement response = getBridge().sendReceive(request);

		return parseResponseStatus(response);
	}

	public String deleteCoverage(String groupName, String coverageName) throws AxisFault {

		OMElement request = buildRootElement(DELETE_COVERAGE_ACTION);
		buildElement(request, GROUP_NAME_NODE, groupName);

		buildElement(request, COVERAGE_NAME_NODE, coverageName);

		getLogger().warn(
				getWSCompany() + ": " + DEL_COVERAGE_MESSAGE + coverageName);
		OMElement response = getBridge().sendReceive(request);

		return parseResponseStatus(response);
	}

	/**
	 * Queries the whole group rather than one coverage, then scans its coverages for a
	 * case-insensitive name match, so "operations-24X7" matches a stored "Operations-24x7". A
	 * missing group raises an AxisFault; a group with no coverages element or no matching entry
	 * gives false, and entries without a name child are skipped.
	 */
	public boolean isCoverageExist(String groupName, String coverageName)
			throws AxisFault {
		OMElement request = buildRootElement(QUERY_GROUP_ACTION);
		buildElement(request, GROUP_NAME_NODE, groupName);

		getLogger().info(getWSCompany() + ": " + FIND_COVERAGE_MESSAGE + coverageName);
		OMElement response = getBridge().sendReceive(request);

		OMElement returnNode = getElementByNodeName(response, RETURN_NODE_NAME);
		OMElement group = getElementByNodeName(returnNode, GROUP_NODE);
		if (null == group) {
			throw new AxisFault("Group "+groupName+" not found.");
		}
		OMElement coverages = getElementByNodeName(group, COVERAGES_NODE);
		if (null == coverages) {
			return false;
		}
		Iterator<OMElement> iter = getChildernWithName(coverages, COVERAGE_NODE);
		while(iter.hasNext()) {
			OMElement coverage = iter.next();
			OMElement coverageNameNode = getElementByNodeName(coverage, MATCH_COVERAGE_NAME_NODE);
			if (null != coverageNameNode && coverageNameNode.getText().equalsIgnoreCase(coverageName)) {
				return true;
			}
		}
		return false;
	}

	public String updateCoverage(WSCoverageObject coverage, String groupName) throws AxisFault {
		OMElement request = buildRootElement(UPDATE_COVERAGE_ACTION);
		buildElement(request, GROUP_NAME_NODE, groupName);
		// The lookup name and the new definition both come from coverage.getName(), so this method
		// cannot rename a coverage; it only sends new settings for the coverage already carrying
		// that name.
		buildElement(request, COVERAGE_NAME_NODE, coverage.getName());

		OMElement coverageElement = coverage.toXML();
		joinElements(request,coverageElement);

		getLogger().warn(
				getWSCompany() + ": " + MOD_COVERAGE_MESSAGE + coverage.getName());
		OMElement response = getBridge().sendReceive(request);

		return parseResponseStatus(response);
	}

}

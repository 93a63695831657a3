/*
 * Holds a group's settings and converts them to and from an Axiom XML tree, using the WSUtil
 * helper in util for every element it builds or looks up. Each field starts from a class constant,
 * so a new object serializes as a complete default group before any setter runs. toXML appends
 * children under a group element in alphabetical order of node name. It nests each observer name
 * and each supervisor target name inside its own wrapper element. parseXML walks the same layout
 * back into the fields and replaces both name lists with freshly built ones.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.axiom.om.OMElement;

public class WSGroupObject extends AbstractWSObject {

	/**
	 * Defaults for a new group; each matching field below starts from one of them, and toXML
	 * writes it unchanged unless a setter or parseXML replaces it.
	 */
	public final static boolean ACITVE = true;
	public final static String NAME = "wsGroup";
	public final static String DESCRIPTION = "Web Services Group";
	public final static String TIME_ZONE = "US/Pacific";
	public final static boolean EXTERNALLY_OWNED = false;
	public final static boolean USE_DEFAULT_DEVICES = false;
	public final static boolean ALLOW_DUPLICATES = true;
	public final static boolean OBSERVED_BY_ALL = true;

	/**
	 * Element names for the group document; OBSERVER_NAME_NODE, SUPERVISOR_NAME_NODE and NAME_NODE
	 * share the text name but apply at different nesting levels.
	 */
	public final static String GROUP_NODE = "group";
	public final static String GROUP_NAME_NODE = "groupName";
	public final static String ACTIVE_NODE = "active";
	public final static String ALLOW_DUPLICATES_NODE = "allowDuplicates";
	public final static String DESCRIPTION_NODE = "description";
	public final static String EXTERNALLY_OWNED_NODE = "externallyOwned";
	public final static String OBSERVED_BY_ALL_NODE = "observedByAll";
	public final static String OBSERVERS_NODE = "observers";
	public final static String OBSERVER_NODE = "observer";
	public final static String OBSERVER_NAME_NODE = "name";
	public final static String SITE_NODE = "site";
	public final static String SUPERVISORS_NODE = "supervisors";
	public final static String SUPERVISOR_NODE = "supervisor";
	public final static String SUPERVISOR_TARGET_NAME_NODE = "targetName";
	public final static String SUPERVISOR_NAME_NODE = "name";
	public final static String NAME_NODE = "name";
	public final static String TIME_ZONE_NODE = "timeZone";
	/**
	 * Used only when reading, while TIME_ZONE_NODE is used only when writing.
	 */
	public final static String TIME_ZONE_NODE_QUERY = "timezone";
	public final static String USE_DEFAULT_DEVICES_NODE = "useDefaultDevices";

	private boolean active = ACITVE;
	private boolean allowDuplicates = ALLOW_DUPLICATES;
	private String description = DESCRIPTION;
	private boolean externallyOwned = EXTERNALLY_OWNED;
	private String name = NAME;
	private boolean observedByAll = OBSERVED_BY_ALL;
	/**
	 * Replaced wholesale by setObserverNames or parseXML; toXML writes entries in list order,
	 * duplicates included.
	 */
	private List<String> observerNames = new ArrayList<String>();
	/**
	 * Empty by default, so toXML emits a site element with no text until a site is set.
	 */
	private String site = "";
	private List<String> supervisorTargetNames = new ArrayList<String>();
	private String timeZone = TIME_ZONE;
	private boolean useDefaultDevices = USE_DEFAULT_DEVICES;

	/**
	 * Must be non-null before toXML or parseXML is called, since both dereference it on their
	 * first line.
	 */
	private WSUtil util;

	public WSGroupObject(WSUtil util) {
		this.util = util;
	}

	/**
	 * Builds a new group element on each call; for a default object it holds active true,
	 * allowDuplicates true, description Web Services Group, externallyOwned false, name wsGroup,
	 * observedByAll true, empty observers, an empty site, empty supervisors, timeZone US/Pacific
	 * and useDefaultDevices false.
	 */
	public OMElement toXML() {

		OMElement group = getUtil().buildElement(GROUP_NODE);

		// add active node
		getUtil().buildElement(group, ACTIVE_NODE,
				Boolean.toString(isActive()));

		// add allow duplicates node
		getUtil().buildElement(group, ALLOW_DUPLICATES_NODE,
				Boolean.toString(isAllowDuplicates()));

		// add description node
		getUtil().buildElement(group, DESCRIPTION_NODE, getDescription());

		// add externally owned node
		getUtil().buildElement(group, EXTERNALLY_OWNED_NODE,
				Boolean.toString(isExternallyOwned()));

		getUtil().buildElement(group, NAME_NODE, getName());

		// add observed by all node
		getUtil().buildElement(group, OBSERVED_BY_ALL_NODE,
				Boolean.toString(isObservedByAll()));

		// The observers wrapper is written even when the list is empty; with names a and b it
		// holds two observer elements, each with one name child.
		OMElement observers = getUtil().buildElement(group, OBSERVERS_NODE);
		// iterate through observer names

		for (String observerName : getObserverNames()) {
			OMElement observer = getUtil().buildElement(observers,
					OBSERVER_NODE);
			getUtil().buildElement(observer, OBSERVER_NAME_NODE, observerName);
		}

		// add site node
		getUtil().buildElement(group, SITE_NODE, getSite());

		// Supervisors follow the same pattern, but each supervisor element carries its text under
		// targetName.
		OMElement supervisors = getUtil()
				.buildElement(group, SUPERVISORS_NODE);
		// iterate through supervisor target names

		for (String supervisorTargetName : getSupervisorTargetNames()) {
			OMElement supervisor = getUtil().buildElement(supervisors,
					SUPERVISOR_NODE);
			getUtil().buildElement(supervisor, SUPERVISOR_TARGET_NAME_NODE,
					supervisorTargetName);
		}

		// add time zone node
		getUtil().buildElement(group, TIME_ZONE_NODE, getTimeZone());

		// add use default devices node
		getUtil().buildElement(group, USE_DEFAULT_DEVICES_NODE,
				Boolean.toString(isUseDefaultDevices()));

		return group;
	}

	/**
	 * Expects element to contain a group child. Boolean.valueOf turns only the text true, in any
	 * letter case, into true, so TRUE gives true while yes, 1 or missing text give false.
	 */
	@Override
	public void parseXML(OMElement element) {
		OMElement group = util.getElementByNodeName(element, GROUP_NODE);

		OMElement active = util
				.getElementByNodeName(group, ACTIVE_NODE);
		setActive(Boolean.valueOf(active.getText()));

		OMElement allowDuplicates = util.getElementByNodeName(group,
				ALLOW_DUPLICATES_NODE);
		setAllowDuplicates(Boolean.valueOf(allowDuplicates.getText()));

		OMElement description = util.getElementByNodeName(group,
				DESCRIPTION_NODE);
		setDescription(description.getText());

		OMElement externallyOwned = util.getElementByNodeName(group,
				EXTERNALLY_OWNED_NODE);
		setExternallyOwned(Boolean.valueOf(externallyOwned.getText()));

		OMElement name = util.getElementByNodeName(group, NAME_NODE);
		setName(name.getText());

		OMElement observedByAll = util.getElementByNodeName(group,
				OBSERVED_BY_ALL_NODE);
		setObservedByAll(Boolean.valueOf(observedByAll.getText()));

		// observer names go here
		OMElement observers = util.getElementByNodeName(group, OBSERVERS_NODE);

		// A new list is built rather than added to the current one, so a repeated parse replaces
		// earlier observer names instead of accumulating them.
		List<String> observerNames = new ArrayList<String>();
		Iterator<OMElement> observersIter = getUtil().getChildernWithName(observers, OBSERVER_NODE);
		
		while (observersIter.hasNext()) {
			OMElement observer = observersIter.next();
			OMElement observerName = util.getElementByNodeName(observer, OBSERVER_NAME_NODE);
			observerNames.add(observerName.getText());
		}
		
		setObserverNames(observerNames);

		OMElement site = util.getElementByNodeName(group, SITE_NODE);
		setSite(site.getText());

		// Supervisors go here
		OMElement supervisors = util.getElementByNodeName(group, SUPERVISORS_NODE);

		List<String> supervisorTargetNames = new ArrayList<String>();
		Iterator<OMElement> supervisorIter = getUtil().getChildernWithName(supervisors, SUPERVISOR_NODE);

		while (supervisorIter.hasNext()) {
			OMElement supervisor = supervisorIter.next();
			OMElement supervisorTargetName = getUtil().getElementByNodeName(supervisor, SUPERVISOR_NAME_NODE);
			supervisorTargetNames.add(supervisorTargetName.getText());
		}

		setSupervisorTargetNames(supervisorTargetNames);

		// the query response names the time zone node in lower case
		OMElement timeZone = util.getElementByNodeName(group, TIME_ZONE_NODE_QUERY);
		setTimeZone(timeZone.getText());

		OMElement useDefaultDevice = util.getElementByNodeName(group, USE_DEFAULT_DEVICES_NODE);
		setUseDefaultDevices(Boolean.valueOf(useDefaultDevice.getText()));

	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isAllowDuplicates() {
		return allowDuplicates;
	}

	public void setAllowDuplicates(boolean allowDuplicates) {
		this.allowDuplicates = allowDuplicates;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isExternallyOwned() {
		return externallyOwned;
	}

	public void setExternallyOwned(boolean externallyOwned) {
		this.externallyOwned = externallyOwned;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isObservedByAll() {
		return observedByAll;
	}

	public void setObservedByAll(boolean observedByAll) {
		this.observedByAll = observedByAll;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes show up in the next toXML.
	 */
	public List<String> getObserverNames() {
		return observerNames;
	}

	/**
	 * Keeps the caller's list by reference rather than copying it.
	 */
	public void setObserverNames(List<String> observerNames) {
		this.observerNames = observerNames;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public List<String> getSupervisorTargetNames() {
		return supervisorTargetNames;
	}

	public void setSupervisorTargetNames(List<String> supervisorTargetNames) {
		this.supervisorTargetNames = supervisorTargetNames;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public boolean isUseDefaultDevices() {
		return useDefaultDevices;
	}

	public void setUseDefaultDevices(boolean useDefaultDevices) {
		this.useDefaultDevices = useDefaultDevices;
	}

	/**
	 * Both serializer methods go through this helper, so replacing it with setUtil changes how
	 * later calls build and find elements.
	 */
	public WSUtil getUtil() {
		return util;
	}

	public void setUtil(WSUtil util) {
		this.util = util;
	}
}

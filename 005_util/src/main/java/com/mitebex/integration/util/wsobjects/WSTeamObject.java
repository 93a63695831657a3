/*
 * Holds a team's settings and its member entries and converts them to and from an Axiom team
 * element through the WSUtil helper in util. toXML writes the team's children in alphabetical
 * order of node name and embeds each WSMemberObject's own toXML output inside the members wrapper.
 * parseXML reads the same nodes back, creating one WSMemberObject per member child and letting it
 * parse itself. The group field has accessors only; neither method writes or reads it.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.axiom.om.OMElement;

/**
 * This class represents a team configuration. Some of the configurations will be hard coded.
 */
public class WSTeamObject extends AbstractWSObject {

	/**
	 * Team type values; TYPE defaults to BASIC and toXML writes it verbatim, while parseXML stores
	 * whatever type text it finds without checking it against these.
	 */
	public final static String TEAM_TYPE_BASIC = "BASIC";
	public final static String TEAM_TYPE_EVENT_ROUND_ROBIN = "EVENT_ROUND_ROBIN";
	public final static String TEAM_TYPE_ROTATION = "ROTATION";

	public final static String GROUP = "";
	public final static String NAME = "wsTeam";
	public final static boolean REUSE = true;
	public final static String TYPE = TEAM_TYPE_BASIC;
	public final static String DESCRIPTION = "Web Services Team";
	public final static boolean EXTERNALLY_OWNED = true;

	public final static String TEAM_NODE = "team";
	public final static String DESCRIPTION_NODE = "description";
	public final static String NAME_NODE = "name";
	public final static String REUSE_NODE = "reuse";
	public final static String EXTERNALLY_OWNED_NODE = "externallyOwned";
	public final static String TYPE_NODE = "type";
	public final static String ROTATION_INTERVAL_NODE = "rotationInterval";
	public final static String ROTATION_UNIT_NODE = "rotationUnit";
	/**
	 * Used as an element name like the _NODE constants, both when writing and when reading
	 * rotationStart.
	 */
	public final static String ROTATION_START = "rotationStart";
	public final static String MEMBERS_NODE = "members";
	public final static String MEMBER_NODE = "member";
	public final static String DELAY_NODE = "delay";
	public final static String INROTATION_NODE = "inRotation";
	public final static String TARGET_NAME_NODE = "targetName";
	public final static String MEMBER_TYPE_NODE = "type";

	private String group = GROUP;
	private String name = NAME;
	private boolean reuse = REUSE;
	private String type = TYPE;
	/**
	 * The three rotation fields start empty, so a default team writes rotationInterval,
	 * rotationStart and rotationUnit as elements with no text.
	 */
	private String rotationInterval = "";
	private String rotationUnit = "";
	private String rotationStart = "";
	private boolean externallyOwned = EXTERNALLY_OWNED;
	/**
	 * Shared with callers through getMembers and setMembers; parseXML adds to this list rather
	 * than replacing it.
	 */
	private List<WSMemberObject> members = new ArrayList<WSMemberObject>();
	private String description = DESCRIPTION;

	private WSUtil util;

	public WSTeamObject(WSUtil util) {
		this.util = util;
	}

	public OMElement toXML() {

		OMElement team = getUtil().buildElement(TEAM_NODE);

		// add description node
		getUtil().buildElement(team, DESCRIPTION_NODE, getDescription());

		// add externally owned node
		getUtil().buildElement(team, EXTERNALLY_OWNED_NODE, Boolean.toString(isExternallyOwned()));

		// add member nodes
		OMElement members = getUtil().buildElement(team, MEMBERS_NODE);
		// Members are appended in list order; with an empty list the members element is still
		// written, just without children.
		Iterator<WSMemberObject> membersIter = getMembers().iterator();

		while (membersIter.hasNext())
			getUtil().joinElements(members, membersIter.next().toXML());

		// add name node
		getUtil().buildElement(team, NAME_NODE, getName());

		// add reuse node
		getUtil().buildElement(team, REUSE_NODE, Boolean.toString(isReuse()));

		// add rotation interval node
		getUtil().buildElement(team, ROTATION_INTERVAL_NODE, getRotationInterval());

		// add rotation start node
		getUtil().buildElement(team, ROTATION_START, getRotationStart());

		// add rotation unit node
		getUtil().buildElement(team, ROTATION_UNIT_NODE, getRotationUnit());

		// add type node
		getUtil().buildElement(team, TYPE_NODE, getType());

		return team;
	}

	/**
	 * Expects element to contain a team child; boolean nodes go through Boolean.valueOf, so only
	 * the text true, in any letter case, becomes true.
	 */
	@Override
	public void parseXML(OMElement element) {
		
		OMElement team = getUtil().getElementByNodeName(element, TEAM_NODE);

		OMElement description = getUtil().getElementByNodeName(team, DESCRIPTION_NODE);
		setDescription(description.getText());

		OMElement externallyOwned = getUtil().getElementByNodeName(team, EXTERNALLY_OWNED_NODE);
		setExternallyOwned(Boolean.valueOf(externallyOwned.getText()));

		OMElement members = getUtil().getElementByNodeName(element, MEMBERS_NODE);
		Iterator<OMElement> membersIter = util.getChildernWithName(members, MEMBER_NODE);

		// Each member child gets a new WSMemberObject that shares this helper. Members are
		// appended to the existing list, so parsing twice into one object, or into one whose list
		// was already filled, keeps the earlier members: a team with two members parsed twice
		// holds four.
		while (membersIter.hasNext()) {
			WSMemberObject member = new WSMemberObject(getUtil());
			member.parseXML(membersIter.next());
			getMembers().add(member);
		}

		OMElement name = getUtil().getElementByNodeName(team, NAME_NODE);
		setName(name.getText());

		OMElement reuse = getUtil().getElementByNodeName(team, REUSE_NODE);
		setReuse(Boolean.valueOf(reuse.getText()));

		OMElement rotationInterval = getUtil().getElementByNodeName(team, ROTATION_INTERVAL_NODE);
		setRotationInterval(rotationInterval.getText());

		OMElement rotationStart = getUtil().getElementByNodeName(team, ROTATION_START);
		setRotationStart(rotationStart.getText());

		OMElement rotationUnit = getUtil().getElementByNodeName(team, ROTATION_UNIT_NODE);
		setRotationUnit(rotationUnit.getText());

		OMElement type = getUtil().getElementByNodeName(team, TYPE_NODE);
		setType(type.getText());

	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * Returns the stored list itself, so callers can add members that the next toXML will include.
	 */
	public List<WSMemberObject> getMembers() {
		return members;
	}

	/**
	 * Stores the given list by reference; later parseXML calls append to that same list.
	 */
	public void setMembers(List<WSMemberObject> members) {
		this.members = members;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isReuse() {
		return reuse;
	}

	public void setReuse(boolean reuse) {
		this.reuse = reuse;
	}

	public String getRotationInterval() {
		return rotationInterval;
	}

	public void setRotationInterval(String rotationInterval) {
		this.rotationInterval = rotationInterval;
	}

	public String getRotationStart() {
		return rotationStart;
	}

	public void setRotationStart(String rotationStart) {
		this.rotationStart = rotationStart;
	}

	public String getRotationUnit() {
		return rotationUnit;
	}

	public void setRotationUnit(String rotationUnit) {
		this.rotationUnit = rotationUnit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public WSUtil getUtil() {
		return util;
	}

	public void setUtil(WSUtil util) {
		this.util = util;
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
}

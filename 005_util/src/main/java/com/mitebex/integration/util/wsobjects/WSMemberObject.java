/*
 * Holds one team member entry (a delay, a rotation flag, a target name and a type) and converts it
 * to and from a member element through the WSUtil helper. WSTeamObject creates one of these per
 * member child when parsing and joins each one's toXML output when serializing.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

public class WSMemberObject extends AbstractWSObject {

	public final static String MEMBER_NODE = "member";
	public final static String DELAY_NODE = "delay";
	public final static String IN_ROTATION_NODE = "inRotation";
	public final static String TARGET_NAME_NODE = "targetName";
	public final static String TYPE_NODE = "type";

	/**
	 * The delay is kept as text, so it is written and read back without numeric parsing; the
	 * default writes 0.
	 */
	public final static String DELAY = "0";
	public final static boolean IN_ROTATION = false;
	public final static String TARGET_NAME = "";
	public final static String TYPE = "PERSON";

	private String delay = DELAY;
	private boolean inRotation = IN_ROTATION;
	private String targetName = TARGET_NAME;
	private String type = TYPE;

	private WSUtil util;

	public WSMemberObject(WSUtil util) {
		setUtil(util);
	}

	/**
	 * Default output is a member element with delay 0, inRotation false, an empty targetName and
	 * type PERSON.
	 */
	public OMElement toXML() {

		OMElement member = getUtil().buildElement(MEMBER_NODE);
		getUtil().buildElement(member, DELAY_NODE, getDelay());
		getUtil().buildElement(member, IN_ROTATION_NODE,
				Boolean.toString(isInRotation()));
		getUtil().buildElement(member, TARGET_NAME_NODE, getTargetName());
		getUtil().buildElement(member, TYPE_NODE, getType());

		return member;
	}

	@Override
	public void parseXML(OMElement element) {
		OMElement member = getUtil().getElementByNodeName(element, MEMBER_NODE);
		OMElement delay = getUtil().getElementByNodeName(member, DELAY_NODE);
		setDelay(delay.getText());

		OMElement inRotation = getUtil().getElementByNodeName(member,
				IN_ROTATION_NODE);
		// Boolean.valueOf yields true only for the text true, ignoring case; any other text gives
		// false.
		setInRotation(Boolean.valueOf(inRotation.getText()));

		OMElement targetName = getUtil().getElementByNodeName(member,
				TARGET_NAME_NODE);
		setTargetName(targetName.getText());

		OMElement type = getUtil().getElementByNodeName(member, TYPE_NODE);
		setType(type.getText());
	}

	public String getDelay() {
		return delay;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public boolean isInRotation() {
		return inRotation;
	}

	public void setInRotation(boolean inRotation) {
		this.inRotation = inRotation;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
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
}

/*
 * Wraps the team calls of the same web service, where teams live inside a named group: add, update
 * and delete send the group name beside the team data, and the existence check queries the whole
 * group and scans its teams. Requests get the shared credential root from the base class and
 * return the service's status text. setMembersOnTeam only fills a WSTeamObject in memory; the
 * members reach the service when the team is later added or updated.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.util.wsobjects.WSMemberObject;
import com.mitebex.integration.util.wsobjects.WSTeamObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class APWSTeamUtil extends AbstractWSUtil {
	/* constants */
	public static final String ADD_TEAM_MESSAGE = "Sending Add Team Web Service request for Team: ";
	public static final String MOD_TEAM_MESSAGE = "Sending Update Team Web Service request for Team: ";
	public static final String DEL_TEAM_MESSAGE = "Sending Delete Team Web Service request for Team: ";
	public static final String FIND_TEAM_MESSAGE = "Sending Find Team Web Service request for Team: ";
	public static final String QUERY_TEAM_MESSAGE = "Sending Query Team Web Service request for Team: ";
	
	public static final String ADD_TEAM_ACTION = "AddTeam";
	public static final String DELETE_TEAM_ACTION = "DeleteTeam";
	public static final String UPDATE_TEAM_ACTION = "UpdateTeam";
	public static final String QUERY_TEAM_ACTION = "QueryTeam";
	/**
	 * The existence check uses the group query, since the team list is read from the group it
	 * returns.
	 */
	public static final String QUERY_GROUP_ACTION = "QueryGroup";
	
	public static final String STANDARD_USER_ROLE = "Standard User";
	
	private static final String TEAM_NAME_NODE = "teamName";
	public static final String TEAM_NODE = "team";
	
	/**
	 * Child of each team element whose text holds the team's name in a QueryGroup response.
	 */
	public static final String QUERY_TEAM_NAME_NODE = "name";
	public static final String TEAMS_NODE = "teams";
	public static final String GROUP_NODE = "group";
	private static final String GROUP_NAME_NODE = "groupName";

	public APWSTeamUtil(APWSBridge bridge, String wsUser, String wsPassword) throws AxisFault {
		this.initUtil(bridge, wsUser, wsPassword);
	}

	public APWSTeamUtil(String url, String port, String wsUser, String wsPassword) throws AxisFault {
		APWSBridge bridge = new APWSBridge(url, port);
		this.initUtil(bridge, wsUser, wsPassword);
	}

	public String addTeam(String group, String name, boolean reuse, String type, String description, boolean externallyOwned) throws AxisFault {
		WSTeamObject team = new WSTeamObject(this);
		team.setGroup(group);
		team.setName(name);
		team.setReuse(reuse);
		team.setType(type);
		team.setDescription(description);
		team.setExternallyOwned(externallyOwned);
		
		return this.addTeam(team);
	}

	public String addTeam(WSTeamObject team) throws AxisFault {
		OMElement element = this.buildRootElement(ADD_TEAM_ACTION);
		// The group name is placed before the team XML so the service knows which group the team
		// belongs to.
		this.buildElement(element, GROUP_NAME_NODE, team.getGroup());
		this.joinElements(element, team.toXML());
		
		this.getLogger().warn(this.getWSCompany() + ": " + ADD_TEAM_MESSAGE + team.getName());
		OMElement response = this.getBridge().sendReceive(element);
		return this.parseResponseStatus(response);
	}

	public String deleteTeam(String groupName, String teamName) throws AxisFault {
		OMElement element = this.buildRootElement(DELETE_TEAM_ACTION);
		this.buildElement(element, GROUP_NAME_NODE, groupName);
		this.buildElement(element, TEAM_NODE, teamName);
		
		this.getLogger().warn(this.getWSCompany() + ": " + DEL_TEAM_MESSAGE	+ teamName);
		OMElement response = this.getBridge().sendReceive(element);
		return this.parseResponseStatus(response);
	}

	public boolean isTeamExist(String groupName, String teamName) throws AxisFault {
		OMElement element = this.buildRootElement(QUERY_GROUP_ACTION);
		this.buildElement(element, GROUP_NAME_NODE, groupName);
		
		this.getLogger().info(this.getWSCompany() + ": " + FIND_TEAM_MESSAGE + groupName + " >> " + teamName);
		OMElement response = this.getBridge().sendReceive(element);
		
		OMElement teamsNode = null;
		// Looks for return and then group as direct children; a missing group is reported as an
		// AxisFault rather than false.
		OMElement groupNode = this.getElementByNodeName(this.getElementByNodeName(response, RETURN_NODE_NAME), GROUP_NODE);
		if(groupNode == null) {
			throw new AxisFault("Group " + groupName + " not found.");
		}
		
		teamsNode = this.getElementByNodeName(groupNode, TEAMS_NODE);
		// A group with no teams element has no teams, so the answer is false.
		if(teamsNode == null) {
			return false;
		}
		
		// Only direct team children of teams are scanned, and the loop stops at the first name
		// match.
		Iterator<OMElement> itr = this.getChildernWithName(teamsNode, TEAM_NODE);
		OMElement node;
		OMElement nameNode;
		
		while(itr.hasNext()) {
			node = itr.next();
			nameNode = this.getElementByNodeName(node, QUERY_TEAM_NAME_NODE);
			this.getLogger().debug("  Matching " + (nameNode != null ? nameNode.getText() : null) + " to " + teamName);
			if(nameNode != null) {
				// Names compare ignoring case, so "Ops" matches a team listed as "OPS"; teams
				// without a name child are skipped.
				if(nameNode.getText().equalsIgnoreCase(teamName)) {
					return true;
				}
			}
		}
		
		return false;
	}

	public void setMembersOnTeam(WSTeamObject team, String[] targetNames) {
		// Passing null types leaves the type of every member unset.
		this.setMembersOnTeam(team, targetNames, null);
	}

	/**
	 * Builds one member per target name, in array order, and hands the list to the team; when
	 * types is given it must be at least as long as targetNames, since types[i] pairs with
	 * targetNames[i].
	 */
	public void setMembersOnTeam(WSTeamObject team, String[] targetNames, String[] types) {
		List<WSMemberObject> list = new ArrayList<WSMemberObject>();
		for (int i = 0; i < targetNames.length; i++) {
			WSMemberObject member = new WSMemberObject(this);
			
			member.setTargetName(targetNames[i]);
			if(types != null) {
				member.setType(types[i]);
			}
			list.add(member);
		}
		team.setMembers(list);
	}

	public String updateTeam(WSTeamObject team) throws AxisFault {
		OMElement element = this.buildRootElement(UPDATE_TEAM_ACTION);
		this.buildElement(element, GROUP_NAME_NODE, team.getGroup());
		// The group and team names sent ahead of the team XML identify the team to update; both
		// come from the object itself.
		this.buildElement(element, TEAM_NAME_NODE, team.getName());
		
		this.joinElements(element, team.toXML());
		
		this.getLogger().warn(this.getWSCompany() + ": " + MOD_TEAM_MESSAGE + team.getName());
		OMElement response = this.getBridge().sendReceive(element);
		return this.parseResponseStatus(response);
	}
}

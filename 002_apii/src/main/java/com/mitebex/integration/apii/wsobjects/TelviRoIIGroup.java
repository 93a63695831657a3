/*
 * Models a group for web-service exchange on top of a shared group base, adding a list of member
 * objects and a flag for whether those members should be updated. toString flattens the group into
 * text lines, and equals compares groups by name alone.
 */
package com.mitebex.integration.apii.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.wsobjects.WSGroupObject;
import com.mitebex.integration.util.wsobjects.WSMemberObject;

import java.util.ArrayList;
import java.util.List;

public class TelviRoIIGroup extends WSGroupObject{
	
	/**
	 * Starts as an empty list, so toString works on a new group. setMembers replaces the
	 * reference, so a null list would make toString throw.
	 */
	private List<WSMemberObject>	members				= new ArrayList<WSMemberObject>();
	/**
	 * Defaults to true until setUpdateMemebers changes it.
	 */
	private boolean					updateMemebers		= true;

	public boolean isUpdateMemebers() {
		return updateMemebers;
	}

	public void setUpdateMemebers(boolean updateMemebers) {
		this.updateMemebers = updateMemebers;
	}

	public TelviRoIIGroup(WSUtil wsUtil) {
		super(wsUtil);
	}

	@Override
	public String toString() {
		// Builds four lines: name, description, flag, then member target names joined by commas
		// without a trailing comma. For example, members A and B give "A,B", and no members give
		// an empty line.
		String groupStr = "";
		groupStr += getName()+"\n";
		groupStr += getDescription()+"\n";
		groupStr += isUpdateMemebers()+"\n";
		for(int i = 0; i < getMembers().size(); i++){
			WSMemberObject member = getMembers().get(i);
			if(i == (getMembers().size() - 1)){
				groupStr += member.getTargetName();
			}else{
				groupStr += member.getTargetName() + ",";
			}
			
		}
		groupStr += "\n";
		
		return groupStr;
	}

	@Override
	public boolean equals(Object other) {
		if ((other == null) || (this.getClass() != other.getClass()))
			return false;
		// A null name on this group throws NullPointerException here.
		return this.getName().equals(((TelviRoIIGroup)other).getName());
	}

	public List<WSMemberObject> getMembers() {
		return members;
	}

	public void setMembers(List<WSMemberObject> members) {
		this.members = members;
	}
	
}

package com.mitebex.integration.apii.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.wsobjects.WSGroupObject;
import com.mitebex.integration.util.wsobjects.WSMemberObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups compare by name only. The member list starts empty, so toString then prints an empty
 * members line.
 */
public class TelviRoIIGroup extends WSGroupObject{
	
	private List<WSMemberObject>	members				= new ArrayList<WSMemberObject>();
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
		String groupStr = "";
		groupStr += getName()+"\n";
		groupStr += getDescription()+"\n";
		groupStr += isUpdateMemebers()+"\n";
		for(int i = 0; i < getMembers().size(); i++){
			WSMemberObject memeber = getMembers().get(i);
			// Only the last member gets no trailing comma, e.g. members a, b, c print as "a,b,c".
			if(i == (getMembers().size() - 1)){
				groupStr += memeber.getTargetName();
			}else{
				groupStr += memeber.getTargetName() + ",";
			}
			
		}
		groupStr += "\n";
		
		return groupStr;
	}

	@Override
	public boolean equals(Object o1) {
		// Comparing getClass() means an instance of a subclass never equals this class.
		if ((o1 == null) || (this.getClass() != o1.getClass()))
			return false;
		return this.getName().equals(((TelviRoIIGroup)o1).getName());
	}

	public List<WSMemberObject> getMembers() {
		return members;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	public void setMembers(List<WSMemberObject> members) {
		this.members = members;
	}
	
}

package com.mitebex.integration.apii.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.wsobjects.WSUserObject;
import com.mitebex.integration.util.wsobjects.devices.WSEmailDeviceObject;
import com.mitebex.integration.util.wsobjects.devices.WSVoiceDeviceObject;

public class TelviRoIIUser extends WSUserObject {

	private WSEmailDeviceObject	emailDevice	= null;
	private WSVoiceDeviceObject	voiceDevice	= null;

	public TelviRoIIUser(WSUtil wsUtil) {
		super(wsUtil);
	}

	@Override
	public String toString() {
		String userStr = "";
		// Prints six lines: target name, first name, last name, email address, area code, number.
		// Both devices start as null; a device not set prints empty lines.
		userStr = getTargetName()+"\n"+getFirstName()+"\n"+getLastName()+"\n"+(getEmailDevice() == null ? "" : getEmailDevice().getAddress())+"\n"
				+(getVoiceDevice() == null ? "\n" : getVoiceDevice().getAreaCode()+"\n"+getVoiceDevice().getNumber())+"\n";
		return userStr;
	}

	@Override
	public boolean equals(Object o1) {
		// Users compare by target name only; names and devices are ignored. A subclass instance is
		// never equal.
		if ((o1 == null) || (this.getClass() != o1.getClass()))
			return false;

		return this.getTargetName().equals(((TelviRoIIUser)o1).getTargetName());
	}

	public WSEmailDeviceObject getEmailDevice() {
		return emailDevice;
	}

	public void setEmailDevice(WSEmailDeviceObject emailDevice) {
		this.emailDevice = emailDevice;
	}

	public WSVoiceDeviceObject getVoiceDevice() {
		return voiceDevice;
	}

	public void setVoiceDevice(WSVoiceDeviceObject voiceDevice) {
		this.voiceDevice = voiceDevice;
	}
}

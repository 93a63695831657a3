/*
 * Models a user for web-service exchange on top of a shared user base, with an optional email
 * device and an optional voice device. Both devices stay null until their setters run. toString
 * lays the user out as fixed text lines, and equals treats two users as the same when their target
 * names match, ignoring names and devices.
 */
package com.mitebex.integration.apii.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.wsobjects.WSUserObject;
import com.mitebex.integration.util.wsobjects.devices.WSEmailDeviceObject;
import com.mitebex.integration.util.wsobjects.devices.WSVoiceDeviceObject;

public class TelviRoIIUser extends WSUserObject {

	private WSEmailDeviceObject	emailDevice	= null;
	/**
	 * When this is null, toString emits two newlines in its place, so the output keeps six lines
	 * whether or not a voice device is set.
	 */
	private WSVoiceDeviceObject	voiceDevice	= null;

	public TelviRoIIUser(WSUtil wsUtil) {
		super(wsUtil);
	}

	@Override
	public String toString() {
		// Prints six lines: target name, first name, last name, email address, area code, number.
		// Both devices start as null; a device not set prints empty lines.
		return getTargetName()+"\n"+getFirstName()+"\n"+getLastName()+"\n"+(getEmailDevice() == null ? "" : getEmailDevice().getAddress())+"\n"
				+(getVoiceDevice() == null ? "\n" : getVoiceDevice().getAreaCode()+"\n"+getVoiceDevice().getNumber())+"\n";
	}

	@Override
	public boolean equals(Object other) {
		// Exact class match is required, so a subclass instance never equals a TelviRoIIUser.
		if ((other == null) || (this.getClass() != other.getClass()))
			return false;

		// Only the target name decides equality, and a null target name on this user throws
		// NullPointerException.
		return this.getTargetName().equals(((TelviRoIIUser)other).getTargetName());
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

/*
 * Declares the accessors that every device object offers on top of WSObject, and
 * AbstractWSDeviceObject implements them. Delay and the user service provider fields are plain
 * strings, while the priority threshold uses the WSPriorityThreshold enum.
 */
package com.mitebex.integration.util.wsobjects.devices;

import com.mitebex.integration.util.wsobjects.WSObject;

public interface WSDeviceObject extends WSObject {
    
	public boolean isActive();

	public void setActive(boolean active);

	public boolean isDefaultDevice();

	public void setDefaultDevice(boolean defaultDevice);

	public String getDelay();

	public void setDelay(String delay);

	public String getDeviceIdentifier();

	public void setDeviceIdentifier(String deviceIdentifier);

	public boolean isExternallyOwned();

	public void setExternallyOwned(boolean externallyOwned);

	public String getName();

	public void setName(String name);

	public WSPriorityThreshold getPriorityThreshold();

	public void setPriorityThreshold(WSPriorityThreshold priorityThreshold);

	public String getUSPIdentifier();

	public void setUSPIdentifier(String uspIdentifier);

	public String getUSPName();

	public void setUSPName(String uspName);
}

/*
 * Contract for objects that serialize to and parse from Axiom elements.
 */
package com.mitebex.integration.util.wsobjects;

import org.apache.axiom.om.OMElement;

public interface WSObject {

	public OMElement toXML();
	public void parseXML(OMElement element);
	
}

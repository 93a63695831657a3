package com.mitebex.integration.util.wsobjects;

import org.apache.axiom.om.OMElement;

/**
 * Base class that can be extended for custom object creation
 */
public abstract class AbstractWSObject implements WSObject {
	
	/**
	 * Subclasses that never override parseXML inherit the no-op below.
	 */
	public AbstractWSObject(){}

	/** Does nothing by default*/
	public void parseXML(OMElement obj){}
}

package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

/**
 * Custom field node holding a name and a value
 * 
 *
 */
public class WSCustomFieldObject extends AbstractWSObject {

	/****************************************************
	 *                  Constants                       *
	 ***************************************************/
	
	public static final String CUSTOM_FIELD_NAME_NODE = "name";
	/**
	 * Same child names as WSCustomAttributeObject; the parent element is customField instead.
	 */
	public static final String CUSTOM_FIELD_VALUE_NODE = "value";
	public static final String CUSTOM_FIELD_NODE = "customField";
	
	
	/****************************************************
	 *                  Fields                          *
	 ***************************************************/
	
	private String  name;
	/**
	 * Fields stay null until set or parsed.
	 */
	private String value;
	private WSUtil util;
	
	/*****************************************************
	 *             Constructor                           *
	 *****************************************************/
	
	public WSCustomFieldObject(WSUtil util){
		this.util = util;
	}
	
	
	/*****************************************************
	 *             Methods                               *
	 *****************************************************/
	
	public void parseXML(OMElement obj){
		//fetch the name node
		OMElement nameNode = util.getElementByNodeName(obj, CUSTOM_FIELD_NAME_NODE);
    	// obj is the customField element itself. Both children must be present, and their text is
    	// taken as is.
    	String name = nameNode.getText();
    	setName(name);
    		
    	//fetch the value node
  		OMElement valueNode = util.getElementByNodeName(obj, CUSTOM_FIELD_VALUE_NODE);
    	String value = valueNode.getText();
    	setValue(value);
	}
	
	/**
	 * Builds a new customField element on each call, appending name before value.
	 */
	public OMElement toXML(){
		//Create the custom field node
		OMElement customField = util.buildElement(CUSTOM_FIELD_NODE);
    		
		//Fetch the name from the query object and append it
    	util.buildElement(customField, CUSTOM_FIELD_NAME_NODE, getName());
    	 
    	//Fetch the value from the query object and append it
    	util.buildElement(customField, CUSTOM_FIELD_VALUE_NODE, getValue());

    	return customField;
    }
	
	@Override
	public String toString(){
		// Each call rebuilds the XML from the current fields, so util must be set.
		return this.toXML().toString();
	}
	
	/*****************************************************
	 *             Getters / Setters                     *
	 *****************************************************/
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

/**
 * Custom attribute node holding a name and a value
 * 
 */
public class WSCustomAttributeObject extends AbstractWSObject{

	/****************************************************
	 *                  Constants                       *
	 ***************************************************/
	
	public static final String CUSTOM_ATTRIBUTE_NODE = "customAttribute";
	/**
	 * These child names match those of WSCustomFieldObject; only the enclosing element name
	 * differs.
	 */
	public static final String CUSTOM_ATTRIBUTE_NAME_NODE = "name";
	public static final String CUSTOM_ATTRIBUTE_VALUE_NODE = "value";
	
	/****************************************************
	 *                  Fields                          *
	 ***************************************************/
	
	private String name;
	/**
	 * Name and value stay null until set or parsed.
	 */
	private String value;
	private WSUtil util;
	
	public WSCustomAttributeObject(WSUtil util){
		this.util = util;
	}
	
	/*****************************************************
	 *             Methods                               *
	 *****************************************************/
	
	public void parseXML(OMElement obj){
		//fetch the name node
		OMElement nameNode = util.getElementByNodeName(obj,CUSTOM_ATTRIBUTE_NAME_NODE);
    	// obj is the customAttribute element itself. Name and value are looked up under it, both
    	// must be present, and their text is taken as is.
    	String name = nameNode.getText();
    	setName(name);
    		
    	//fetch the value node
  		OMElement valueNode = util.getElementByNodeName(obj, CUSTOM_ATTRIBUTE_VALUE_NODE);
    	String value = valueNode.getText();
    	setValue(value);
	}
	
	public OMElement toXML(){
		//Create the custom attribute node
		OMElement customAttribute = util.buildElement(CUSTOM_ATTRIBUTE_NODE);
    		
		//Fetch the name from the query object and append it
		util.buildElement(customAttribute, CUSTOM_ATTRIBUTE_NAME_NODE, getName());
		
    	//Fetch the value from the query object and append it
		util.buildElement(customAttribute, CUSTOM_ATTRIBUTE_VALUE_NODE, getValue());

    	return customAttribute;
    }
	
	@Override
	public String toString(){
		// Rebuilds the XML from the current fields on every call, so util must be set.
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

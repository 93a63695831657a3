/*
 * Describes the "APSDI:CONF:UserIncludesExcludes" form. The constructor names the form, maps eight
 * labels to field IDs 1 through 8, and starts three of them, Request ID, Class and Remedy Login
 * Name, as empty strings.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * <p>Title: class UserIncludesExcludesForm</p>
<p>Description: UserIncludesExcludesForm - Remedy form listing included and excluded users.</p>
 */

public class UserIncludesExcludesForm extends AbstractRemedyForm {
	//Form name
	public static final String FORM_NAME = "APSDI:CONF:UserIncludesExcludes";
	
	//Form field list
	public static final String CLASS = "Class";
	public static final String REMEDY_LOGIN_NAME = "Remedy Login Name";
	
	//Constants for Values
	public static final String EXCLUDE = "0";
	/**
	 * EXCLUDE is the string "0" and INCLUDE is "1".
	 */
	public static final String INCLUDE = "1";
	
	private static final long serialVersionUID = 5227733681273580229L;

	/**
	 * No argument constructor.
	 */
	public UserIncludesExcludesForm() {
		this.setFormName(FORM_NAME);
		
		fieldIDMap = new HashMap();
		fieldIDMap.put("Request ID", new Long(1));
		fieldIDMap.put("Submitter", new Long(2));
		fieldIDMap.put("Create Date", new Long(3));
		fieldIDMap.put("Assigned To", new Long(4));
		fieldIDMap.put("Last Modified By", new Long(5));
		fieldIDMap.put("Modified Date", new Long(6));
		// The constructor keys on literal strings, not on the CLASS and REMEDY_LOGIN_NAME
		// constants, so changing a constant's text does not change these keys.
		fieldIDMap.put("Class", new Long(7));
		fieldIDMap.put("Remedy Login Name", new Long(8));
		
		this.put("Request ID", "");
		this.put("Class", "");
		this.put("Remedy Login Name", "");
	}
}

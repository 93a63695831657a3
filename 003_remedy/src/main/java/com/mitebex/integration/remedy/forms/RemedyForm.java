package com.mitebex.integration.remedy.forms;

import java.util.Map;

public interface RemedyForm extends Map<String,String> {
	
	/**
	 * Maps each field name to its numeric ID on this form.
	 */
	public Map<String,Long> getFieldIDMap();
	
	/**
	 * Returns the field name whose ID matches the supplied fieldID.
	 * 
	 * @return  Field name
	 */
	public String keyOf(Long fieldID);
	
	/**
	 * Returns the associated form name
	 * @return  Form name
	 */
	public String getFormName();

	/**
	 * Sets the associated form name
	 */
	public void setFormName(String formName);

}

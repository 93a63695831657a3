package com.mitebex.integration.remedy.forms;

import java.util.HashMap;
import java.util.Map;

/**
 * This class was added to enable a convenient method for extracting RemedyForm
 * information into an object of its current type. Since forms cann store data
 * as key-pair values, and use unique id values, the abstract form makes it easy
 * to migrate data from one form type to another.
 * 
 */
public class AbstractRemedyForm extends HashMap<String, String> implements RemedyForm {

	private static final long serialVersionUID = -6084145214156449468L;

	/**
	 * Maps the field names of this type of remedy form to their field ids.
	 */
	protected Map<String, Long> fieldIDMap;

	private String formName = "Undefined";

	public static final String REQUEST_ID = "Request ID";

	public static final String SUBMITTER = "Submitter";

	public static final String CREATE_DATE = "Create Date";

	public static final String ASSIGNED_TO = "Assigned To";

	public static final String LAST_MODIFIED_BY = "Last Modified By";

	public static final String MODIFIED_DATE = "Modified Date";

	public static final String STATUS = "Status";

	public static final String SHORT_DESCRIPTION = "Short Description";

	/**
	 * Copy the forms data into this object. Only copy data that is not
	 * <code>null</code> and that exists in this data type otherwise.
	 * 
	 * @param copyfrom the form to copy the values from
	 */
	public void copyForm(RemedyForm copyfrom) {
		// Only keys already in this map are copied, so each constructor's preloaded keys decide
		// which fields are accepted. Overwriting existing keys is no structural change, so this
		// loop does not fail while it iterates.
		for (String key : keySet()) {
			String value = copyfrom.get(key);
			// A null leaves the current value in place; an empty string still overwrites it.
			if (value != null) {
				put(key, value);
			}
		}
	}

	/**
	 * Translate an id into the name of the field with that id.
	 * 
	 * @param fieldID the field id
	 * @return the field name, or <code>null</code> if no field has that id
	 */
	public String keyOf(Long fieldID) {
		// Linear scan in hash order; if two names shared an id, which one is returned would be
		// unspecified.
		for (String key : getFieldIDMap().keySet()) {
			Long id = getFieldIDMap().get(key);
			if (id != null && id.equals(fieldID)) {
				return key;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return getFormName() + " " + super.toString();
	}

	@Override
	public Map<String, Long> getFieldIDMap() {
		// Null until a subclass constructor assigns fieldIDMap, so keyOf on a bare
		// AbstractRemedyForm throws NullPointerException.
		return fieldIDMap;
	}

	@Override
	public String getFormName() {
		return formName;
	}

	@Override
	public void setFormName(String formName) {
		this.formName = formName;
	}

}

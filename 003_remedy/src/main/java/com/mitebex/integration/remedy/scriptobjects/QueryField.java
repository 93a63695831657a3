/*
 * One predicate of a Remedy qualification, 'field' operator value. The field name is translated
 * through fieldMap, and the value is stored already formatted by one of three setters. QueryObject
 * joins these predicates.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.HashMap;
import java.util.Map;

public class QueryField {

	private Map<String,String> fieldMap;
	private Map<String,String> fieldTypes;
	private String field;
	private QueryLogic operator;
	private String value;

	/**
	 * Doubles inner quotes and wraps the whole in quotes, so He said "hi" becomes "He said
	 * ""hi""".
	 */
	public void setStringValue(String value) {
		this.setValue("\"" + String.valueOf(value).replace("\"", "\"\"") + "\"");
	}

	/**
	 * Written as given, so the caller supplies its exact form.
	 */
	public void setReservedValue(String value) {
		this.setValue(value);
	}

	public void setIntValue(String value) {
		this.setValue(value);
	}

	/**
	 * Any missing part, including an operator whose key had no mapping, gives "". Example: field
	 * "status", fieldMap {status→Status}, operator "eq" and setStringValue("Open") give ('Status'
	 * = "Open").
	 */
	public String getQualificationPredicate() {
		StringBuilder result = new StringBuilder("");

		if (this.field != null && this.operator != null && this.operator.getRemedyOerator() != null
				&& this.value != null) {
			result.append("(");

			result.append("'");
			String actualField = this.getFieldMap().get(this.field);
			if(actualField != null) {
				result.append(actualField);
			} else {
				result.append(this.field);
			}
			result.append("' ");
			result.append(this.operator.getRemedyOerator());
			result.append(" ");
			result.append(this.value);

			result.append(")");
		}

		return result.toString();
	}

	public String toString() {
		return this.getQualificationPredicate();
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}


	public QueryLogic getOperator() {
		return operator;
	}

	public void setOperator(QueryLogic operator) {
		String type = this.getFieldTypes().get(this.getField());

		if (type != null && type.equalsIgnoreCase("List")) {
		}

		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Map<String, String> getFieldMap() {
		if (fieldMap == null) {
			fieldMap = new HashMap<String, String>();

		}
		return fieldMap;
	}

	public void setFieldMap(Map<String, String> fieldMap) {
		this.fieldMap = fieldMap;
	}

	public Map<String, String> getFieldTypes() {
		if (fieldTypes == null) {
			fieldTypes = new HashMap<String, String>();
		}
		return fieldTypes;
	}

	public void setFieldTypes(Map<String, String> fieldTypes) {
		this.fieldTypes = fieldTypes;
	}

}

/*
 * Keeps the values first read from a response apart from pending edits. addUpdate records only
 * values that differ from the original, get returns the pending value before the original one, and
 * getFields renames keys through the wsFields map into an ordered result. tabMap turns a tab name
 * into a key prefix for the three-argument get.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.dom4j.Node;

public class IncidentScriptObject extends GenericWSScriptObject {

	/**
	 * Holds only fields whose pending value differs from the original map.
	 */
	private Map<String,String> updateMap;
	private Map<String,String> tabMap;
	/**
	 * Maps each output name to a key in the original and update maps; its order sets the order of
	 * getFields.
	 */
	private LinkedHashMap<String,String> wsFields;

	public IncidentScriptObject() {

	}

	public IncidentScriptObject(Node response) throws Exception {
		super(response);
	}

	/**
	 * A null value is stored as "". Setting a value back to its original drops the pending entry.
	 * For example, with original "Open", addUpdate "Closed" stores it and a later addUpdate "Open"
	 * removes it again.
	 */
	public void addUpdate(String field, String value) throws Exception {
		if(value == null) {
			value = "";
		}

		if(!value.equals(this.getUpdateMap().get(field))) {
			if(value.equals(this.getOriginalMap().get(field))) {
				this.getUpdateMap().remove(field);
			} else {
				this.getUpdateMap().put(field, value);
			}
		}

	}

	/**
	 * Splits on ":::" and walks nested maps, turning "\:" in a segment into ":". It returns the
	 * first String met even if segments remain. A missing key, another type, or a path that ends
	 * on a map gives null. Example: "a:::b" over {a={b="x"}} gives "x".
	 */
	protected String retrieveFromPath(Map<String, Object> map, String fieldName) throws Exception {

		Map<String, Object> resultMap = map;

		String[] path = fieldName.split(":::");
		for(int i = 0; i < path.length; i++) {
			Object value = resultMap.get(path[i].replaceAll("[\\\\][:]", ":"));

			if (value instanceof String) {
				return (String) value;
			} else if (value instanceof Map) {
				resultMap = (Map<String, Object>)value;
			} else {
				return null;
			}
		}

		return null;

	}

	public Object get(String fieldName) {
		return get(fieldName, false);
	}

	/**
	 * A tab name missing from tabMap is used as the prefix itself. For example, with tabMap
	 * {"Main"→"0"}, ("Main","Status") reads key "0:::Status".
	 */
	public Object get(String tabName, String fieldName, boolean escapeXml) {

		String tabIndex = getTabMap().get(tabName);

		if(tabIndex == null) {
			tabIndex = tabName;
		}

		String field = "";
		if (tabIndex != null && tabIndex.length() > 0) {
			field = tabIndex + ":::";
		}

		return get(field + fieldName, escapeXml);
	}

	/**
	 * If the original value is not a String, the cast throws before the update is read, so the
	 * result is "". A missing field also gives "".
	 */
	public Object get(String fieldName, boolean escapeXml) {

		String original = null, updated = null;
		Object result = new String();

		try {
			original = (String) this.getOriginalMap().get(fieldName);
			updated = this.getUpdateMap().get(fieldName);
		} catch (Exception e) {

		}

		if(updated != null) {
			result = updated;
		} else {
			result = original;
		}

		if (result == null) {
			result = "";
		}

		if(escapeXml) {
			// Escapes &, <, >, quotes and apostrophes, so "a<b" becomes "a&lt;b".
			return StringEscapeUtils.escapeXml((String) result);
		} else {
			return result;
		}
	}

	/**
	 * Unlike get, a missing field or a null key in wsFields yields null rather than "".
	 */
	public LinkedHashMap<String,String> getFields() throws Exception {
		LinkedHashMap<String,String> result = new LinkedHashMap<String,String>();


		for(String key: this.getWSFields().keySet()) {

			String tempValue = null;
			String wsKey = this.getWSFields().get(key);

			if(wsKey != null) {
				tempValue = this.getUpdateMap().get(wsKey);

				if(tempValue == null) {
					tempValue = (String) this.getOriginalMap().get(wsKey);
				}
			}

			result.put(key, tempValue);

		}

		return result;

	}

	public Map<String,String> getUpdateMap() {
		if(updateMap == null) {
			this.updateMap = new LinkedHashMap<String,String>();
		}
		return updateMap;
	}

	public void setUpdatedMap(Map<String,String> updateMap) {
		this.updateMap = updateMap;
	}

	public Map<String,String> getTabMap() {
		if(tabMap == null) {
			this.tabMap = new HashMap<String,String>();
		}
		return tabMap;
	}

	public void setTabMap(Map<String,String> tabMap) {
		this.tabMap = tabMap;
	}

	public LinkedHashMap<String,String> getWSFields() {
		if(wsFields == null) {
			this.wsFields = new LinkedHashMap<String,String>();
		}
		return wsFields;
	}

	public void setWSFields(LinkedHashMap<String, String> wsFields) {
		this.wsFields = wsFields;
	}

}

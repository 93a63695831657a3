/*
 * Incident object built for creation, whose original map lists the allowed field names with no
 * values, so any value given through addUpdate counts as a change.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Node;

public class IncidentCreation extends IncidentScriptObject {

	public IncidentCreation() {

	}

	public IncidentCreation(Node response) throws Exception {
		super(response);
	}

	public IncidentCreation(LinkedHashMap<String, String> wsFields) {
		this.setWSFields(wsFields);
	}

	/**
	 * Keys in exclude are skipped. Because each kept key maps to null, addUpdate even of "" is
	 * stored, since "" never equals null.
	 */
	public void buildOriginalMap(Set<String> all, List<String> exclude) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		for(String key : all) {
			if(!exclude.contains(key)) {
				map.put(key, null);
			}
		}

		this.setOriginalMap(map);
	}

}

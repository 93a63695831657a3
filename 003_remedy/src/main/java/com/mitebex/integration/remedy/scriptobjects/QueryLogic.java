/*
 * Turns a short operator key such as "eq" or "like" into the operator text of a Remedy
 * qualification, from a default table or from a map the caller gives.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.HashMap;
import java.util.Map;

public class QueryLogic {

	private Map<String,String> operatorMap;
	private String remedyOerator;

	public QueryLogic() {
		initDefaultLogicMap();
	}

	/**
	 * An unknown key leaves the operator null, so QueryField writes no predicate.
	 */
	public QueryLogic(String key){
		initDefaultLogicMap();
		this.setRemedyOerator(this.getOperatorMap().get(key));
	}

	/**
	 * The given map replaces the defaults; a null map becomes an empty one, so every key gives
	 * null.
	 */
	public QueryLogic(Map<String,String> operatorMap, String key) {
		this.setOperatorMap(operatorMap);
		this.setRemedyOerator(this.getOperatorMap().get(key));

	}

	/**
	 * Adds to whatever map is set, replacing entries with the same keys.
	 */
	public void initDefaultLogicMap() {
		this.getOperatorMap().put("eq", "=");
		this.getOperatorMap().put("not", "<>");
		this.getOperatorMap().put("lt", "<");
		this.getOperatorMap().put("lte", "<=");
		this.getOperatorMap().put("gt", ">");
		this.getOperatorMap().put("gte", ">=");
		this.getOperatorMap().put("like", "like");
	}

	public String toString() {
		return this.getRemedyOerator();
	}

	public Map<String,String> getOperatorMap() {
		if (operatorMap == null) {
			operatorMap = new HashMap<String,String>();
		}
		return operatorMap;
	}

	public void setOperatorMap(Map<String,String> operatorMap) {
		this.operatorMap = operatorMap;
	}

	public String getRemedyOerator() {
		return remedyOerator;
	}

	public void setRemedyOerator(String remedyOerator) {
		this.remedyOerator = remedyOerator;
	}

}

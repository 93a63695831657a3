/*
 * Builds a full qualification by joining the predicates of its fields with AND.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.ArrayList;
import java.util.List;

public class QueryObject {

	private List<QueryField> fields;

	/**
	 * An empty list gives "". Two fields give, for example, ('A' = 1) AND ('B' = 2).
	 */
	public String getQualification() {
		StringBuilder result = new StringBuilder("");
		boolean first = true;

		for (QueryField f: this.getFields()) {
			if (!first) {
				result.append(" AND ");
			}
			result.append(f.getQualificationPredicate());
			first = false;
		}

		return result.toString();
	}

	public String toString() {
		return this.getQualification();
	}

	public List<QueryField> getFields() {
		if (fields == null) {
			fields = new ArrayList<QueryField>();
		}
		return fields;
	}

	public void setFields(List<QueryField> fields) {
		this.fields = fields;
	}

}

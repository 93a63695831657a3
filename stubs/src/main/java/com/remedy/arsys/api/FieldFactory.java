// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the Remedy AR System Java API: lists the fields of a schema. Every server has
 * the same forms, read from the data file arsys-fields.txt: a "[schema name]" line, then one
 * "field ID, tab, field name" line per field.
 */
public class FieldFactory {

	private static Map<String, Field[]> forms;

	public static FieldFactory getFactory() {
		return new FieldFactory();
	}

	/**
	 * Nothing to release: instances are plain objects here.
	 */
	public void releaseInstance(Object instance) {
	}

	/**
	 * Every field of the schema, whatever the criteria ask; an unknown schema raises ARException.
	 */
	public static Field[] findObjects(ARServerUser context, FieldListCriteria listCriteria, FieldCriteria criteria)
			throws ARException {
		Field[] fields = forms().get(listCriteria.schemaID.toString());
		if (fields == null) throw new ARException("Form does not exist on server: " + listCriteria.schemaID);
		return fields.clone();
	}

	private static synchronized Map<String, Field[]> forms() throws ARException {
		if (forms != null) return forms;
		Map<String, List<Field>> read = new HashMap<>();
		List<Field> current = null;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				FieldFactory.class.getResourceAsStream("/arsys-fields.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.startsWith("[")) {
					current = read.computeIfAbsent(line.substring(1, line.lastIndexOf(']')), k -> new ArrayList<>());
				} else if (line.indexOf('\t') > 0) {
					String[] parts = line.split("\t", 2);
					current.add(new Field(parts[1], new FieldID(Long.parseLong(parts[0]))));
				}
			}
		} catch (IOException e) {
			throw new ARException("Cannot read the form definitions: " + e);
		}
		forms = new HashMap<>();
		read.forEach((schema, fields) -> forms.put(schema, fields.toArray(new Field[fields.size()])));
		return forms;
	}
}

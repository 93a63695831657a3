// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the Remedy AR System Java API: parses qualifications of the form
 * ('Field' op value), joined by AND and grouped by parentheses. op is one of = &lt;&gt; &lt; &lt;=
 * &gt; &gt;= like; a value is a double-quoted string ("" inside it is one quote) or a bare word.
 */
public class Util {

	/** Groups: 1 parenthesis, 2 field name, 3 string, 4 operator, 5 bare word. */
	private static final Pattern TOKEN = Pattern.compile(
			"\\s*(?:([()])|'([^']*)'|\"((?:[^\"]|\"\")*)\"|(<>|<=|>=|=|<|>)|([^\\s()'\"=<>]+))");

	/**
	 * Parses the qualification, resolving field names against fields; an unknown field or a
	 * qualification it cannot read raises ARException. An empty qualification matches every
	 * entry. remoteFields and options are not read.
	 */
	public static QualifierInfo ARGetQualifier(ARServerUser context, String qualification, Field[] fields,
			Field[] remoteFields, int options) throws ARException {
		List<String[]> tokens = new ArrayList<>();
		Matcher m = TOKEN.matcher(qualification);
		int pos = 0;
		while (pos < qualification.length() && m.region(pos, qualification.length()).lookingAt()) {
			String word = m.group(5);
			tokens.add(m.group(1) != null ? new String[] {m.group(1), null}
					: m.group(2) != null ? new String[] {"field", m.group(2)}
					: m.group(3) != null ? new String[] {"value", m.group(3).replace("\"\"", "\"")}
					: m.group(4) != null ? new String[] {"op", m.group(4)}
					: word.equalsIgnoreCase("AND") ? new String[] {"AND", null}
					: word.equalsIgnoreCase("like") ? new String[] {"op", "like"} : new String[] {"value", word});
			pos = m.end();
		}
		QualifierInfo q = new QualifierInfo();
		if (!qualification.substring(pos).trim().isEmpty()
				|| !tokens.isEmpty() && expression(tokens, 0, fields, q) != tokens.size()) {
			throw new ARException("Cannot parse qualification: " + qualification);
		}
		return q;
	}

	/** Reads terms joined by AND from pos; returns the position after them. */
	private static int expression(List<String[]> tokens, int pos, Field[] fields, QualifierInfo q) throws ARException {
		pos = term(tokens, pos, fields, q);
		while (pos < tokens.size() && tokens.get(pos)[0].equals("AND")) {
			pos = term(tokens, pos + 1, fields, q);
		}
		return pos;
	}

	private static int term(List<String[]> tokens, int pos, Field[] fields, QualifierInfo q) throws ARException {
		if (kind(tokens, pos, "(")) {
			pos = expression(tokens, pos + 1, fields, q);
			if (!kind(tokens, pos, ")")) throw new ARException("Missing ) in qualification");
			return pos + 1;
		}
		if (!kind(tokens, pos, "field") || !kind(tokens, pos + 1, "op") || !kind(tokens, pos + 2, "value")) {
			throw new ARException("Expected 'Field' operator value in qualification");
		}
		String name = tokens.get(pos)[1];
		for (Field field : fields) {
			if (field.name.equals(name)) {
				q.add(field.getFieldID().getValue(), tokens.get(pos + 1)[1], tokens.get(pos + 2)[1]);
				return pos + 3;
			}
		}
		throw new ARException("Field does not exist on form: " + name);
	}

	private static boolean kind(List<String[]> tokens, int pos, String kind) {
		return pos < tokens.size() && tokens.get(pos)[0].equals(kind);
	}
}

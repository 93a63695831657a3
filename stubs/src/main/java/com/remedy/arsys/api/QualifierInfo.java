// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * STAND-IN for the Remedy AR System Java API: a parsed qualification, as built by
 * Util.ARGetQualifier: predicates that must all hold (none matches every entry).
 */
public class QualifierInfo {

	private final List<Long> fieldIDs = new ArrayList<>();
	private final List<String> operators = new ArrayList<>();
	private final List<String> values = new ArrayList<>();

	void add(long fieldID, String operator, String value) {
		fieldIDs.add(fieldID);
		operators.add(operator);
		values.add(value);
	}

	/**
	 * Whether an entry's field values meet every predicate. A missing value counts as empty
	 * text; two numbers compare as numbers, anything else as text; like takes % for any text
	 * and _ for one character.
	 */
	boolean matches(Map<Long, String> entry) {
		for (int i = 0; i < fieldIDs.size(); i++) {
			String actual = entry.get(fieldIDs.get(i));
			if (actual == null) actual = "";
			String operator = operators.get(i), literal = values.get(i);
			if (operator.equals("like")) {
				StringBuilder regex = new StringBuilder("(?s)");
				for (char c : literal.toCharArray()) {
					regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
				}
				if (!actual.matches(regex.toString())) return false;
				continue;
			}
			int c;
			try {
				c = new BigDecimal(actual).compareTo(new BigDecimal(literal));
			} catch (NumberFormatException e) {
				c = actual.compareTo(literal);
			}
			boolean holds = operator.equals("=") ? c == 0 : operator.equals("<>") ? c != 0 : operator.equals("<") ? c < 0
					: operator.equals("<=") ? c <= 0 : operator.equals(">") ? c > 0 : c >= 0;
			if (!holds) return false;
		}
		return true;
	}
}

package com.mitebex.integration.remedy.scriptobjects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemedyDateFromatter {

	public static final SimpleDateFormat REMEDY_DATE_FORMAT_STRING =
			new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

	public static final SimpleDateFormat TWO_LINE_FORMAT_L1 =
			new SimpleDateFormat ("yyyy/MM/dd");

	public static final SimpleDateFormat TWO_LINE_FORMAT_L2 =
			new SimpleDateFormat ("HH:mm:ssZ");

	/**
	 * The input must end in an offset of the form +HH:MM. The colon is removed so the Z pattern
	 * can parse it, for example "+05:30" becomes "+0530". Inputs shorter than three characters
	 * throw. Both output lines are formatted in the JVM's default time zone. The formatters are
	 * shared, so calls take turns.
	 */
	public static synchronized List<String> getTwoLines(String remedyDateStr) throws ParseException {

		String trimmedTime = remedyDateStr.substring(0, remedyDateStr.length() - 3);
		String tzOffset = remedyDateStr.substring(remedyDateStr.length() - 2,
				remedyDateStr.length());

		remedyDateStr = trimmedTime + tzOffset;

		Date remedyDate = REMEDY_DATE_FORMAT_STRING.parse(remedyDateStr);
		List<String> result = new ArrayList<String>();
		result.add(TWO_LINE_FORMAT_L1.format(remedyDate));
		result.add(TWO_LINE_FORMAT_L2.format(remedyDate));

		return result;
	}

}

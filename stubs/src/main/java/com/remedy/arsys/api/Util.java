package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: parses qualifications.
 */
public class Util {

	public static QualifierInfo ARGetQualifier(ARServerUser context, String qualification, Field[] fields,
			Field[] remoteFields, int options) throws ARException {
		throw new UnsupportedOperationException("not yet");
	}
}

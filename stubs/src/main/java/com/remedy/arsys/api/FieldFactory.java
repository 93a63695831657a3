package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: lists the fields of a schema.
 */
public class FieldFactory {

	public static FieldFactory getFactory() {
		return new FieldFactory();
	}

	public void releaseInstance(Object instance) {
	}

	public static Field[] findObjects(ARServerUser context, FieldListCriteria listCriteria, FieldCriteria criteria)
			throws ARException {
		throw new UnsupportedOperationException("not yet");
	}
}

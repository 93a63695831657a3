package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: finds and lists entries.
 */
public class EntryFactory {

	public static EntryFactory getFactory() {
		return new EntryFactory();
	}

	public Object newInstance() {
		return new Entry();
	}

	public void releaseInstance(Object instance) {
	}

	public static Entry findByKey(ARServerUser context, EntryKey key, EntryCriteria criteria) throws ARException {
		throw new UnsupportedOperationException("not yet");
	}

	public static Entry[] findObjects(ARServerUser context, EntryListCriteria listCriteria, EntryCriteria criteria,
			boolean useLocale, Integer matchCount) throws ARException {
		throw new UnsupportedOperationException("not yet");
	}

	public static int findObjectsByBlocks(ARServerUser context, EntryListCriteria listCriteria, EntryCriteria criteria,
			int increment, boolean useLocale, Integer totalCount, Integer indexNum, Integer matchCount) throws ARException {
		throw new UnsupportedOperationException("not yet");
	}

	public static Entry[] getBlock(ARServerUser context, int block, int index) throws ARException {
		throw new UnsupportedOperationException("not yet");
	}

	public static void freeBlock(ARServerUser context, int block) throws ARException {
		throw new UnsupportedOperationException("not yet");
	}
}

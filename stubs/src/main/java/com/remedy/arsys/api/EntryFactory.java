// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN for the Remedy AR System Java API: finds entries on the context's in-memory server,
 * by key, by qualifier, or by qualifier in blocks that the context holds until freed. Found
 * entries carry the fields the EntryCriteria names (a named field the entry lacks comes back
 * with a null value), or every stored field when it names none.
 */
public class EntryFactory {

	private static final AtomicInteger BLOCKS = new AtomicInteger();

	public static EntryFactory getFactory() {
		return new EntryFactory();
	}

	public Object newInstance() {
		return new Entry();
	}

	/**
	 * Nothing to release: instances are plain objects here.
	 */
	public void releaseInstance(Object instance) {
	}

	public static Entry findByKey(ARServerUser context, EntryKey key, EntryCriteria criteria) throws ARException {
		Map<String, Map<Long, String>> entries = context.entries(key.schemaID.toString());
		synchronized (entries) {
			Map<Long, String> values = entries.get(String.valueOf(key.entryID));
			if (values == null) throw new ARException("Entry " + key.entryID + " does not exist in " + key.schemaID);
			return entry(context, key.schemaID, values, criteria);
		}
	}

	/**
	 * The entries matching the qualifier (all when it is null) in creation order; never null.
	 * The stand-in neither sorts by locale nor counts matches into matchCount.
	 */
	public static Entry[] findObjects(ARServerUser context, EntryListCriteria listCriteria, EntryCriteria criteria,
			boolean useLocale, Integer matchCount) throws ARException {
		Map<String, Map<Long, String>> entries = context.entries(listCriteria.schemaID.toString());
		List<Entry> found = new ArrayList<>();
		synchronized (entries) {
			for (Map<Long, String> values : entries.values()) {
				if (listCriteria.qualifier == null || listCriteria.qualifier.matches(values)) {
					found.add(entry(context, listCriteria.schemaID, values, criteria));
				}
			}
		}
		return found.toArray(new Entry[found.size()]);
	}

	/**
	 * Finds as findObjects does and keeps the result in the context as chunks of increment
	 * entries (one chunk when increment is not positive); returns the block's handle. The Integer
	 * arguments cannot carry counts back and are not read.
	 */
	public static int findObjectsByBlocks(ARServerUser context, EntryListCriteria listCriteria, EntryCriteria criteria,
			int increment, boolean useLocale, Integer totalCount, Integer indexNum, Integer matchCount) throws ARException {
		Entry[] found = findObjects(context, listCriteria, criteria, useLocale, matchCount);
		int size = increment > 0 ? increment : Math.max(found.length, 1);
		List<Entry[]> chunks = new ArrayList<>();
		for (int i = 0; i < found.length; i += size) {
			chunks.add(Arrays.copyOfRange(found, i, Math.min(i + size, found.length)));
		}
		int block = BLOCKS.incrementAndGet();
		context.blocks.put(block, chunks);
		return block;
	}

	/**
	 * The chunk at index of an open block of this context; empty past the last chunk.
	 */
	public static Entry[] getBlock(ARServerUser context, int block, int index) throws ARException {
		List<Entry[]> chunks = context.blocks.get(block);
		if (chunks == null) throw new ARException("Block " + block + " is not open in this context");
		return index >= 0 && index < chunks.size() ? chunks.get(index) : new Entry[0];
	}

	public static void freeBlock(ARServerUser context, int block) throws ARException {
		if (context.blocks.remove(block) == null) throw new ARException("Block " + block + " is not open in this context");
	}

	private static Entry entry(ARServerUser context, NameID schemaID, Map<Long, String> values, EntryCriteria criteria) {
		List<EntryItem> items = new ArrayList<>();
		if (criteria.fields == null) {
			values.forEach((id, value) -> items.add(new EntryItem(new FieldID(id), new Value(value))));
		} else {
			for (EntryListFieldInfo info : criteria.fields) {
				items.add(new EntryItem(info.fieldID, new Value(values.get(info.fieldID.getValue()))));
			}
		}
		return new Entry(context, schemaID, new EntryID(values.get(Entry.REQUEST_ID)),
				items.toArray(new EntryItem[items.size()]));
	}
}

// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the Remedy AR System Java API: a user's context on an AR server. The server is
 * an in-memory one per server name, shared by every context of this JVM: entries per schema,
 * each a map of field ID to value, kept in the order they were created. A context also holds
 * the entry blocks it opened until they are freed or the context is cleared.
 */
public class ARServerUser {

	/** Server name to schema name to entry ID to the entry's field values. */
	private static final Map<String, Map<String, Map<String, Map<Long, String>>>> SERVERS = new HashMap<>();

	private final String server;

	/** Open blocks of this context by handle, each a list of its chunks. */
	final Map<Integer, List<Entry[]>> blocks = new HashMap<>();

	public ARServerUser(String user, String password, String language, String server) {
		this.server = server;
	}

	/**
	 * Frees what this context holds: its open blocks.
	 */
	public void clear() {
		blocks.clear();
	}

	/**
	 * The entries of a schema on this context's server; callers lock the returned map while
	 * they use it.
	 */
	Map<String, Map<Long, String>> entries(String schema) {
		synchronized (SERVERS) {
			return SERVERS.computeIfAbsent(server, k -> new HashMap<>()).computeIfAbsent(schema, k -> new LinkedHashMap<>());
		}
	}
}

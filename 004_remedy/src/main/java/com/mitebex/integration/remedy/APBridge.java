package com.mitebex.integration.remedy;

import com.remedy.arsys.api.ARException;
import com.remedy.arsys.api.ARServerUser;
import com.remedy.arsys.api.Entry;
import com.remedy.arsys.api.EntryCriteria;
import com.remedy.arsys.api.EntryFactory;
import com.remedy.arsys.api.EntryID;
import com.remedy.arsys.api.EntryItem;
import com.remedy.arsys.api.EntryKey;
import com.remedy.arsys.api.FieldID;
import com.remedy.arsys.api.NameID;
import com.remedy.arsys.api.Schema;
import com.remedy.arsys.api.Value;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Collects field values keyed by field ID, then writes them as a new entry in the schema with
 * create or updates the entry named by setEntry with store.
 */
public class APBridge {
	//Defaults
	private String arUser = "ARUser";
	private String arPass = "ARUser";
	private String arLang = "English";
	private String arServ = "localhost";
	private String arSchema = "AP:TelviRo";
	private Hashtable arFields = new Hashtable(10);
	private String entry;
	private ARServerUser context;
	private Schema schema;
	/**
	 * no-arg constructor
	 */
	public APBridge() {
	}
	/**
	 * initialize the various remedy specific needed data values
	 */
	private void initContext() {
		setContext(new ARServerUser(getUser(), getPassword(), getLanguage(), getServer()));
	}
	/**
	 * set up an EntryItem array from the values slurped into the field values hashtable
	 * @return EntryItem[]
	 */
	private synchronized EntryItem[] getEntries() {
		Hashtable myFields = getFields();
		int size = myFields.size();
		int count = 0;
		// One item per stored field, in Hashtable enumeration order rather than the order the
		// fields were set; an empty map yields an empty array.
		EntryItem[] myArray = new EntryItem[size];
		for (Enumeration e = myFields.keys(); e.hasMoreElements();) {
			// Keys are always Long and values String because setField is the only writer; any
			// other type would fail these casts.
			Long myKey = (Long)e.nextElement();
			Value myValue = new Value((String)myFields.get(myKey));
			myArray[count] = new EntryItem(new FieldID(myKey.longValue()), myValue);
			count++;
		}
		return myArray;
	}
	/**
	 * clear out the value set
	 */
	public void clearFields() {
		// Field values stay after create or store, so a later call sends them again unless they
		// are cleared first.
		getFields().clear();
	}
	/**
	 * save the entry
	 * @throws ARException
	 * @exception NumberFormatException
	 */
	public void store() throws ARException, NumberFormatException {
		// The context is rebuilt on every call, so setter changes made since the last call take
		// effect here.
		initContext();
		EntryFactory myFactory = getEntryFactory();
		// The key pairs the schema name with the ID from setEntry, so setEntry must be called
		// before store.
		// The context is cleared and the entry released also when the server refuses.
		Entry myEntry = null;
		try {
			myEntry = EntryFactory.findByKey(getContext(), getEntryKey(), new EntryCriteria());
			myEntry.setEntryItems(getEntries());
			myEntry.store();
		} finally {
			if (myEntry != null) {
				myFactory.releaseInstance(myEntry);
			}
			getContext().clear();
		}
	}
	/**
	 * create a new entry
	 * @throws ARException
	 * @exception NumberFormatException
	 */
	public void create() throws ARException, NumberFormatException {
		initContext();
		EntryFactory myFactory = getEntryFactory();
		Entry myEntry = (Entry)myFactory.newInstance();
		try {
			myEntry.setContext(getContext());
			myEntry.setSchemaID(getSchemaID());
			myEntry.setEntryItems(getEntries());
			myEntry.create();
		} finally {
			myFactory.releaseInstance(myEntry);
			getContext().clear();
		}
	}
	/**
	 * set a single field value for the instance
	 * @param fieldID
	 * @param value
	 */
	public void setField(long fieldID, String value) {
		// Setting the same field ID again replaces its earlier value.
		getFields().put(new Long(fieldID), value);
	}
	/**
	 * set up the NameID for the schema to be used
	 * @return NameID
	 */
	private NameID getSchemaID() {
		return new NameID(getSchema());
	}
	/**
	 * set up the EntryID for the Entry to use
	 * @return EntryID
	 */
	private EntryID getEntryID() {
		return new EntryID(getEntry());
	}
	/**
	 * set up the entrykey from the schema and entry data
	 * @return EntryKey
	 */
	private EntryKey getEntryKey() {
		return new EntryKey(getSchemaID(), getEntryID());
	}
	/**
	 * get an instance of an EntryFactory
	 * @return EntryFactory
	 */
	private EntryFactory getEntryFactory() {
		return EntryFactory.getFactory();
	}

	private void setContext(ARServerUser context) {
		this.context = context;
	}
	/**
	 * set the entry ID to use
	 * @param entry
	 */
	public void setEntry(String entry) {
		this.entry = entry;
	}
	/**
	 * set the remedy user name to use for a remedy context
	 * @param user
	 */
	public void setUser(String user) {
		this.arUser = user;
	}
	/**
	 * set the password for the remedy context
	 * @param password
	 */
	public void setPassword(String password) {
		arPass = password;
	}
	/**
	 * set the language setting for the remedy context
	 * @param language
	 */
	public void setLanguage(String language) {
		arLang = language;
	}
	/**
	 * set the server name for the remedy context
	 * @param server
	 */
	public void setServer(String server) {
		arServ = server;
	}
	/**
	 * set the schema name to use
	 * @param schema
	 */
	public void setSchema(String schema) {
		arSchema = schema;
	}

	private ARServerUser getContext() {
		return context;
	}

	private Hashtable getFields() {
		return arFields;
	}

	private String getEntry() {
		return entry;
	}

	private String getUser() {
		return arUser;
	}

	private String getPassword() {
		return arPass;
	}

	private String getLanguage() {
		return arLang;
	}

	private String getServer() {
		return arServ;
	}

	private String getSchema() {
		return arSchema;
	}

}

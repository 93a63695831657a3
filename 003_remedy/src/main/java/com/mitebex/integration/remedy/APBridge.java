/*
 * Holds connection settings, a target schema and entry ID, and a table of field IDs to string
 * values, and turns them into an AR System entry that is created or updated. Callers fill the
 * table with setField, pick the schema (and the entry ID for updates), then call create or store.
 * Each of these opens a new server context from the user, password, language and server settings,
 * sends the items built by getEntries and clears the context in a finally block. The field table
 * stays filled after a call until clearFields runs.
 */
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
 * The base bridge for creating and storing entries of a Remedy AR schema.
 */
public class APBridge {
    private String arUser = "ARUser";
    private String arPass = "ARUser";
    private String arLang = "English";
    private String arServ = "localhost";
    private String arSchema = "AP:TelviRo";
    private String entry;

    /**
     * Maps Long field IDs to String values; getEntries turns each pair into one EntryItem, and the
     * table grows past its starting capacity of 10 as needed.
     */
    private Hashtable arFields = new Hashtable(10);
    private ARServerUser context;
    private Schema schema;

    /**
     * Replaces any previous context with a new one built from the current settings, so setter
     * changes take effect on the next create, store or lookup.
     */
    protected void initContext() {
        setContext(
                new ARServerUser(
                        getUser(), getPassword(), getLanguage(), getServer()));
    }

    /**
     * Builds one EntryItem per table entry, each value wrapped as a string Value. The array is
     * sized to the table first, so the loop fills it exactly; item order follows Hashtable
     * enumeration, not the order of the setField calls.
     */
    protected synchronized EntryItem[] getEntries() {
        Hashtable curFields = this.getFields();
        EntryItem[] entries = new EntryItem[curFields.size()];
        Enumeration keys = curFields.keys();
        int i = 0;
        while (keys.hasMoreElements()) {
            Long fieldID = (Long) keys.nextElement();
            String fieldVal = (String) curFields.get(fieldID);
            Value val = new Value(fieldVal);
            entries[i++] = new EntryItem(new FieldID(fieldID), val);
        }
        return entries;
    }

    public void clearFields() {
        getFields().clear();
    }

    /**
     * Updates the existing entry named by getSchema and getEntry, so setEntry must run first. A
     * new server context is opened for each call and cleared afterwards, also when it fails.
     */
    public void store()
            throws ARException {

        initContext();

        EntryFactory factory = getEntryFactory();
        Entry myEntry = null;
        try {
            myEntry = EntryFactory.findByKey(getContext(), getEntryKey(), new EntryCriteria());
            myEntry.setEntryItems(getEntries());
            myEntry.store();
        } finally {
            // myEntry stays null when findByKey throws, so only an entry actually found is
            // released, while the context is cleared in every case.
            if (myEntry != null) {
                factory.releaseInstance(myEntry);
            }
            getContext().clear();
        }

    }

    public void create()
            throws ARException {
        initContext();
        EntryFactory factory = getEntryFactory();
        // A default-constructed entry carries no context or schema, so both are set below before
        // create is called.
        Entry myEntry = (Entry) factory.newInstance();
        try {
            //Basic context needed
            myEntry.setContext(getContext());
            // You only need this method call if explicitly
            // using the Entry default constructor
            myEntry.setSchemaID(getSchemaID());
            myEntry.setEntryItems(getEntries());
            myEntry.create();
        } finally {
            factory.releaseInstance(myEntry);
            getContext().clear();
        }

    }

    /**
     * Hashtable rejects null values with a NullPointerException, so fieldValue must not be null;
     * putting a fieldID already present replaces its earlier value.
     */
    public void setField(long fieldID, String fieldValue) {
        getFields().put(new Long(fieldID), fieldValue);
    }

    protected com.remedy.arsys.api.NameID getSchemaID() {
        return new NameID(getSchema());
    }

    protected com.remedy.arsys.api.EntryID getEntryID() {
        return new EntryID(getEntry());
    }

    /**
     * Combines schema name and entry ID; store finds the existing entry with this key, so both the
     * schema and setEntry must be set before it runs.
     */
    protected com.remedy.arsys.api.EntryKey getEntryKey() {
        return new EntryKey(this.getSchemaID(), this.getEntryID());
    }

    protected EntryFactory getEntryFactory() {
        return com.remedy.arsys.api.EntryFactory.getFactory();
    }

    protected void setContext(ARServerUser context) {
        this.context = context;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setUser(String aruser) {
        this.arUser = aruser;
    }

    public void setPassword(String arpass) {
        this.arPass = arpass;
    }

    public void setLanguage(String arlang) {
        this.arLang = arlang;
    }

    public void setServer(String arserv) {
        this.arServ = arserv;
    }

    public void setSchema(String arschema) {
        this.arSchema = arschema;
    }


    protected ARServerUser getContext() {
        return context;
    }

    protected Hashtable getFields() {
        return arFields;
    }

    protected void setFields(Hashtable arFields) {
        this.arFields = arFields;
    }

    protected String getEntry() {
        return entry;
    }

    protected String getUser() {
        return arUser;
    }

    protected String getPassword() {
        return arPass;
    }

    protected String getLanguage() {
        return arLang;
    }

    protected String getServer() {
        return arServ;
    }

    protected String getSchema() {
        return arSchema;
    }


}

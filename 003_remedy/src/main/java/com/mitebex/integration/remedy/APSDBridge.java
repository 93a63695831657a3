/*
 * Extends the entry bridge with lookups and writes against service-desk schemas, translating
 * between AR entries and RemedyForm maps keyed by field name. Reads go through listEntries or the
 * block calls, which rebuild the server context, fetch the schema's field list and run a
 * qualifier; results are copied into forms by field ID through each form's keyOf mapping. Writes
 * set the inherited schema, entry ID and field table from a form and then call create or store, so
 * each write leaves the bridge pointing at that form's schema. Include and exclude filter forms
 * decide which groups and users are synced, and syncMembershipOnUser ties these pieces together
 * per user.
 */
package com.mitebex.integration.remedy;

import com.mitebex.integration.remedy.forms.ConfigurationForm;
import com.mitebex.integration.remedy.forms.GroupAssociationForm;
import com.mitebex.integration.remedy.forms.GroupIncludesExcludesForm;
import com.mitebex.integration.remedy.forms.GroupModActionLog;
import com.mitebex.integration.remedy.forms.GroupModificationForm;
import com.mitebex.integration.remedy.forms.MembershipModActionLog;
import com.mitebex.integration.remedy.forms.MembershipModificationForm;
import com.mitebex.integration.remedy.forms.PeopleForm;
import com.mitebex.integration.remedy.forms.RemedyForm;
import com.mitebex.integration.remedy.forms.SupportGroupForm;
import com.mitebex.integration.remedy.forms.UserIncludesExcludesForm;
import com.mitebex.integration.remedy.forms.UserModActionLog;
import com.mitebex.integration.remedy.forms.UserModificationForm;
import com.remedy.arsys.api.ARException;
import com.remedy.arsys.api.Entry;
import com.remedy.arsys.api.EntryCriteria;
import com.remedy.arsys.api.EntryFactory;
import com.remedy.arsys.api.EntryItem;
import com.remedy.arsys.api.EntryListCriteria;
import com.remedy.arsys.api.EntryListFieldInfo;
import com.remedy.arsys.api.Field;
import com.remedy.arsys.api.FieldCriteria;
import com.remedy.arsys.api.FieldFactory;
import com.remedy.arsys.api.FieldID;
import com.remedy.arsys.api.FieldListCriteria;
import com.remedy.arsys.api.NameID;
import com.remedy.arsys.api.QualifierInfo;
import com.remedy.arsys.api.Timestamp;
import com.remedy.arsys.api.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Forms and other TelviRo specific related content for the TelviRo Service Desk Integration form bridger.
 */
public class APSDBridge extends APBridge {
    /**
     * Return codes of populateEntriesWithRequest, telling whether a matching entry was loaded into
     * the bridge.
     */
    public static final int REQUEST_FOUND = 10;
    public static final int REQUEST_NOT_FOUND = 11;

    /**
     * Field ID that getEntryListFieldInfo leaves out of every entry list it builds.
     */
    public static final long STATUS_HISTORY = 15;

    private Logger logger = Logger.getLogger(this.getClass());
    /**
     * Bridge implementation for TelviRo SDI.
     */
    public APSDBridge() {
    }

    /**
     * Bridge implementation for TelviRo SDI.
     *
     * @param aruser   user name
     * @param arpass   password
     * @param arserver ar server
     */
    public APSDBridge(String aruser, String arpass, String arserver) {
        // Language and schema keep the defaults inherited from the base bridge.
        this.setUser(aruser);
        this.setPassword(arpass);
        this.setServer(arserver);
    }

    /**
     * Decide whether or not to sync this group.
     *
     * @param name the group to test.
     * @return true if this group is syncable.
     * @throws Exception if the filter lookup fails
     */
    public boolean shouldSyncGroup(String name) throws Exception {
        // Class "0" entries act as an exclusion list and class "1" entries as an inclusion list;
        // an empty or null list imposes nothing. Example: excludes {A} and includes {B, C}: A is
        // refused by the first check, D by the second, and B passes both.
        Set set = this.getGroupFilter("0");
        if (set != null && set.size() > 0) {
            if (set.contains(name)) return false;
        }
        set = this.getGroupFilter("1");
        if (set != null && set.size() > 0) {
            if (!set.contains(name)) return false;
        }
        return true;
    }

    /**
     * Decide whether or not to sync this user.
     *
     * @param loginid the user to test.
     * @return true if this user is syncable.
     * @throws Exception if the filter lookup fails
     */
    public boolean shouldSyncUser(String loginid) throws Exception {
        // Applies the same exclude-then-include rule as shouldSyncGroup, using login names from
        // the user filter form.
        Set set = this.getUserFilter("0");
        if (set != null && set.size() > 0) {
            if (set.contains(loginid)) return false;
        }
        set = this.getUserFilter("1");
        if (set != null && set.size() > 0) {
            if (!set.contains(loginid)) return false;
        }
        return true;
    }

    /**
     * Retrieve a configuration form by name.
     *
     * @param name the unique name of the configuration
     * @return the configuration
     * @throws ARException
     */
    public ConfigurationForm getConfiguration(String name) throws ARException {
        ConfigurationForm config = new ConfigurationForm();
        // Only the first matching entry is used; if none match the name, the entry named Default
        // is tried once, and null is returned when that is missing too.
        Entry[] requests = this.listEntries("APSDI:TelviRoConfiguration",
                "Configuration Name", quoteValue(name));
        if (requests.length == 0) {
            logger.warn("Cannot retrieve configuration with name: " + name + ". Try to get default configuration.");
            name = "Default";
            requests = listEntries("APSDI:TelviRoConfiguration",
                    "Configuration Name", quoteValue(name));
        }
        if (requests.length == 0) {
            logger.warn("Cannot retrieve default configuration.");
            return null;
        }
        EntryItem[] configItems = requests[0].getEntryItems();
        // name was reassigned on fallback, so this logs which configuration was actually loaded.
        logger.debug("Found configuration with name: " + name);
        unloadIntoJavaForm(config, configItems);
        return config;
    }

    /**
     * Copies every value of the group form and then sets the short description, so the put must
     * come after copyForm to take effect.
     */
    public GroupModificationForm generateGroupModForm(SupportGroupForm groupForm) {
        GroupModificationForm mod = new GroupModificationForm();
        mod.copyForm(groupForm);
        mod.put("Short Description", "Remedy: Group Modification");
        return mod;
    }

    /**
     * Builds a membership modification from the first association row whose Support Group ID
     * matches the group, read through a block query with increment 1; returns null when the group
     * has no association. The block is freed on both paths.
     */
    public MembershipModificationForm generateMembershipModForm(SupportGroupForm groupForm) throws Exception {
        MembershipModificationForm mod = new MembershipModificationForm();
        String guid = groupForm.get(SupportGroupForm.SUPPORT_GROUP_ID);
        //Get Content for association
        QualifierInfo q = this.buildOnePredQualifier("CTM:Support Group Association",
                "Support Group ID", quoteValue(guid));
        // Integer is immutable, so whatever counts the block query computes are not visible to
        // this method through these arguments.
        Integer totalCnt = new Integer(0);

        int block = this.initGetBlock(new GroupAssociationForm(), q, 1, new Integer(0), new Integer(0), totalCnt);
        GroupAssociationForm[] associations = getAssociations(block, 0);
        if (associations.length > 0) {
            mod.copyForm(associations[0]);
            mod.put("Short Description", "Remedy: Membership Sync");
            this.freeBlock(block);
            return mod;
        }
        this.freeBlock(block);
        return null;
    }


    /**
     * Profile Status is copied into User Status after the general copy, so it overrides any User
     * Status the copy brought.
     */
    public UserModificationForm generateUserModForm(PeopleForm people) {
        UserModificationForm user = new UserModificationForm();
        user.copyForm(people);
        user.put("Short Description", "Remedy: User Modification");
        user.put("User Status", people.get("Profile Status"));
        return user;
    }

    /**
     * Reads the entries of a block from initGetBlock, starting at index, through the current
     * context; each becomes a GroupAssociationForm holding only the fields that form has keys for.
     */
    public GroupAssociationForm[] getAssociations(int block, int index) throws ARException {
        List list = new ArrayList();
        Entry[] assoc = EntryFactory.getBlock(this.getContext(), block, index);
        for (int i = 0; i < assoc.length; i++) {
            GroupAssociationForm form = new GroupAssociationForm();
            this.unloadIntoJavaForm(form, assoc[i].getEntryItems());
            list.add(form);
        }
        return (GroupAssociationForm[]) list.toArray(new GroupAssociationForm[list.size()]);
    }

    /**
     * Same block read as getAssociations, filling PeopleForm instances.
     */
    public PeopleForm[] getPeople(int block, int index) throws ARException {
        List list = new ArrayList();
        Entry[] people = EntryFactory.getBlock(this.getContext(), block, index);
        for (int i = 0; i < people.length; i++) {
            PeopleForm form = new PeopleForm();
            this.unloadIntoJavaForm(form, people[i].getEntryItems());
            list.add(form);
        }
        return (PeopleForm[]) list.toArray(new PeopleForm[list.size()]);
    }

    /**
     * Same block read as getAssociations, filling SupportGroupForm instances.
     */
    public SupportGroupForm[] getSupportGroups(int block, int index) throws ARException {
        List list = new ArrayList();
        Entry[] sgroups = EntryFactory.getBlock(this.getContext(), block, index);
        for (int i = 0; i < sgroups.length; i++) {
            SupportGroupForm form = new SupportGroupForm();
            this.unloadIntoJavaForm(form, sgroups[i].getEntryItems());
            list.add(form);
        }
        return (SupportGroupForm[]) list.toArray(new SupportGroupForm[list.size()]);
    }

    /**
     * Collects the Support Group Name of every include or exclude entry with the given Class
     * value; repeated names collapse into one set element.
     */
    private Set<String> getGroupFilter(String classification) throws Exception {
        Set set = new HashSet();
        RemedyForm[] requests = populateFromsWithRequest(new GroupIncludesExcludesForm(),
                "Class", classification);
        if (requests == null) return null;
        for (int i = 0; i < requests.length; i++) {
            set.add(requests[i].get("Support Group Name"));
        }
        return set;
    }

    /**
     * Collects the Remedy Login Name of every user include or exclude entry with the given Class
     * value.
     */
    private Set<String> getUserFilter(String classification) throws Exception {
        Set set = new HashSet();
        RemedyForm[] requests = populateFromsWithRequest(new UserIncludesExcludesForm(),
                "Class", classification);
        if (requests == null) return null;

        for (int i = 0; i < requests.length; i++) {
            set.add(requests[i].get("Remedy Login Name"));
        }
        return set;
    }

    /**
     * Releases a block handle from initGetBlock using the current context; call it once per handle
     * after the reads are done.
     */
    public void freeBlock(int block) throws ARException {
        EntryFactory.freeBlock(this.getContext(), block);
    }

    /**
     * Maps each item to the form key for its field ID; null values become the empty string, and
     * IDs the form has no key for are only logged. Returns the same form it was given.
     */
    protected RemedyForm unloadIntoJavaForm(RemedyForm form, EntryItem[] javaWideRequest) {
        logger.debug("Unloading into Form: ");
        for (int i = 0; i < javaWideRequest.length; i++) {
            EntryItem item = javaWideRequest[i];
            long id = item.getFieldID().getValue();
            String value = "";
            Object rawValue = item.getValue().getValue();
            if (rawValue != null) value = rawValue.toString();
            String key = form.keyOf(id);
            if (key != null) {
                logger.debug("  <" + id + ", " + value + ">");
                form.put(key, value);
            } else {
                logger.debug("  Unload Bridge to Java Form" +
                        form.getFormName() + ": Skipped <" + id + ", " + value + "> Item not in Java Form representation.");
            }
        }
        return form;
    }

    /**
     * Opens a block query on the form's schema that returns only the fields named by the form's
     * keys, in batches of increment entries, and returns the block handle used by the block
     * readers and freeBlock. Every form key must have an entry in getFieldIDMap, or the unboxing
     * below throws a NullPointerException.
     */
    public int initGetBlock(RemedyForm form, QualifierInfo q, int increment, Integer totalCnt,
                            Integer indexNum, Integer matchCount) throws ARException {
        this.initContext();
        NameID name = new NameID(form.getFormName());
        Field[] fields = this.getAllFieldsForSchema(name);

        EntryListFieldInfo[] fieldInfoArray = new EntryListFieldInfo[form.keySet().size()];
        ArrayList list = new ArrayList();
        Iterator iter = form.keySet().iterator();
        while (iter.hasNext()) {
            String fieldName = (String) iter.next();
            long id = ((Long) (form.getFieldIDMap().get(fieldName))).longValue();
            FieldID fieldID = new FieldID(id);
            list.add(new EntryListFieldInfo(fieldID));
        }
        // toArray fills fieldInfoArray in place because it already has the form's key count.
        EntryListFieldInfo[] fieldInfos = (EntryListFieldInfo[]) list.toArray(fieldInfoArray);
        EntryCriteria es = new EntryCriteria(fieldInfos);
        FieldFactory.getFactory().releaseInstance(fields);
        EntryListCriteria elc = new EntryListCriteria();
        elc.setSchemaID(name);
        elc.setQualifier(q);
        return EntryFactory.findObjectsByBlocks(this.getContext(), elc, es, increment, false, totalCnt, indexNum, matchCount);
    }

    /**
     * Replaces the field table with the form's values keyed by field ID; with allowNulls false,
     * keys whose value is null are left out of the table.
     */
    public void loadFromJavaForm(RemedyForm form, boolean allowNulls) {
        logger.debug("Loading to bridge from Form: " + form);
        this.clearFields();
        Iterator iter = form.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            long id = ((Long) form.getFieldIDMap().get(key)).longValue();
            String value = form.get(key);
            logger.debug("  Field: " + id + " Value: " + value);
            if (!allowNulls && value == null) continue;
            this.setField(id, value);
        }
    }

    /**
     * Keeps null values, the same as calling the two-argument form with allowNulls true.
     */
    public void loadFromJavaForm(RemedyForm form) {
        loadFromJavaForm(form, true);
    }

    /**
     * Loads only the first entry of strName whose strGUIDFieldName equals strCGUID, which must
     * already be quoted for qualifier syntax. Its entry ID becomes the bridge's entry and every
     * item, mapped or not, goes into the field table with null stored as the empty string. The
     * table is cleared first, so it is empty when REQUEST_NOT_FOUND is returned.
     */
    public int populateEntriesWithRequest(String strName, String strGUIDFieldName, String strCGUID) throws ARException {
        this.clearFields();
        Entry[] requests = this.listEntries(strName, strGUIDFieldName, strCGUID);
        if (requests.length > 0) {
            String strRequestID = requests[0].getEntryID().toString();
            this.setEntry(strRequestID);
            logger.debug("Found (" + strName + " where " + strGUIDFieldName + "=" + strCGUID + ") EntryID: " + strRequestID);

            EntryItem[] javaWideRequest = requests[0].getEntryItems();
            for (int i = 0; i < javaWideRequest.length; i++) {
                EntryItem item = javaWideRequest[i];
                long id = item.getFieldID().getValue();
                String value = "";
                Object oValue = item.getValue().getValue();
                if (oValue != null) value = oValue.toString();
                this.setField(id, value);
                logger.debug(" Entry: " + strRequestID + " (" + id + ", " + oValue + ")");
            }
            return (REQUEST_FOUND);
        } else {
            logger.info("Not Found (" + strName + ":" + strGUIDFieldName + "=" + strCGUID + ")");
        }
        return (REQUEST_NOT_FOUND);
    }

    /**
     * Returns one new form per matching entry, made by reflection from aForm's class, so that
     * class needs an accessible no-argument constructor; aForm itself only supplies the schema
     * name and type. Unlike unloadIntoJavaForm, null values stay null and unknown field IDs are
     * dropped without a log line.
     */
    protected RemedyForm[] populateFromsWithRequest(RemedyForm aForm, String strGUIDFieldName, String strCGUID) throws Exception {
        List list = new ArrayList();
        Entry[] requests = this.listEntries(aForm.getFormName(), strGUIDFieldName, strCGUID);
        logger.debug("populateFormsWithRequest found " + requests.length + " entries.");
        for (int j = 0; j < requests.length; j++) {
            RemedyForm form = (RemedyForm) aForm.getClass().newInstance();
            EntryItem[] items = requests[j].getEntryItems();
            for (int i = 0; i < items.length; i++) {
                long id = items[i].getFieldID().getValue();
                Object oValue = items[i].getValue().getValue();
                String value = null;
                if (oValue != null) value = oValue.toString();
                logger.debug(" Entry has <" + id + "," + value + ">");
                String key = form.keyOf(id);
                if (key != null) {
                    form.put(key, value);
                    logger.debug(" Map to key of " + key);
                }
            }
            logger.debug(" add form " + form.toString());
            list.add(form);
        }
        return (RemedyForm[]) list.toArray(new RemedyForm[list.size()]);
    }


    /**
     * Runs a one-predicate search and returns full entries holding every schema field except
     * status history. Each call builds a new context, replacing the one any earlier block query
     * ran on.
     */
    public Entry[] listEntries(String strTableName, String strField, String strValue) throws ARException {
        this.initContext();
        NameID name = new NameID(strTableName);
        Field[] fields = this.getAllFieldsForSchema(name);
        // buildOnePredQualifier fetches the field list again and parses the qualification text
        // against it.
        QualifierInfo q = this.buildOnePredQualifier(strTableName, strField, strValue);
        EntryCriteria es = new EntryCriteria(this.getEntryListFieldInfo(fields));
        FieldFactory.getFactory().releaseInstance(fields);
        EntryListCriteria elc = new EntryListCriteria();
        elc.setSchemaID(name);
        elc.setQualifier(q);
        return EntryFactory.findObjects(this.getContext(), elc, es, false, null);
    }

    /**
     * Same search as the three-argument form, but with a qualifier the caller built, for example
     * with buildQualifier.
     */
    public Entry[] listEntries(String strTableName, QualifierInfo q) throws ARException {
        this.initContext();
        NameID name = new NameID(strTableName);
        Field[] fields = this.getAllFieldsForSchema(name);
        EntryCriteria es = new EntryCriteria(this.getEntryListFieldInfo(fields));
        FieldFactory.getFactory().releaseInstance(fields);
        EntryListCriteria elc = new EntryListCriteria();
        elc.setSchemaID(name);
        elc.setQualifier(q);
        return EntryFactory.findObjects(this.getContext(), elc, es, false, null);
    }


    /**
     * Returns an array of Field objects that represents all of the fields in the specified schema.
     *
     * @param schemaID Schema to get fields for
     * @return An array containing all the fields for the specified schema
     */
    protected Field[] getAllFieldsForSchema(NameID schemaID) throws ARException {
        // Called on its own as well as from the search methods, so every call opens a fresh
        // context before the field lookup.
        initContext();
        FieldCriteria fieldsToRetrieve = new FieldCriteria();
        fieldsToRetrieve.setRetrieveAll(true);
        FieldListCriteria fieldCriteria = new FieldListCriteria(schemaID,
                new Timestamp(0),
                511);

        // Retrieve the fields
        return FieldFactory.findObjects(getContext(), fieldCriteria, fieldsToRetrieve);
    }

    /**
     * This method uses the specified array of Field objects to generate an array containing EntryListFieldInfo objects.
     * @param fields Field object array to use to generate EntryListFieldInfo array.
     * @return EntryListFieldInfo array
     */
    protected EntryListFieldInfo[] getEntryListFieldInfo(Field[] fields) {
        // The status history field is left out of the list
        int i;

        // Example: fields with IDs 1, 8 and 15 give list info for 1 and 8 only.
        ArrayList alEntryInfo = new ArrayList();
        for (i = 0; i < fields.length; i++) {
            if (fields[i].getFieldID().getValue() != STATUS_HISTORY) {
                alEntryInfo.add(new EntryListFieldInfo(fields[i].getFieldID()));
            }
        }
        return (EntryListFieldInfo[]) alEntryInfo.toArray(new EntryListFieldInfo[alEntryInfo.size()]);
    }

    /**
     * Returns the Login ID of every association row for the group in query order, or an empty
     * array when there is none.
     */
    public String[] getGroupMembers(String groupGUID) throws Exception {
        RemedyForm[] forms = this.populateFromsWithRequest(new GroupAssociationForm(), "Support Group ID",
                quoteValue(groupGUID));
        String[] ret = new String[forms.length];
        for (int i = 0; i < forms.length; i++) {
            ret[i] = forms[i].get("Login ID");
        }
        return ret;
    }

    /**
     * Builds a single-predicate qualifier against the fields of the given schema.
     *
     * @param strTableName the schema whose fields are used for the qualification
     * @param strField the schema field
     * @param oValue   the Value the schema must contain
     * @return A qualifier representing the qualification supplied
     */
    public QualifierInfo buildOnePredQualifier(String strTableName, String strField, String oValue) throws ARException {
        // Builds text of the form ('field'=value) and lets the AR utility parse it against the
        // schema's fields. The value is inserted as given, so callers pass it through quoteValue;
        // field Login ID with quoteValue of abc gives ('Login ID'="abc").
        Field[] fields = getAllFieldsForSchema(new NameID(strTableName));
        StringBuilder sbQual = new StringBuilder();
        sbQual.append("('");
        sbQual.append(strField);
        sbQual.append("'=");
        sbQual.append(oValue);
        sbQual.append(")");
        String strQual = sbQual.toString();
        return Util.ARGetQualifier(getContext(), strQual,
                fields, null, 0);
    }

    /**
     * Parses a whole qualification string written by the caller against the schema's fields.
     */
    public QualifierInfo buildQualifier(String strTableName, String qualification) throws ARException {
        Field[] fields = getAllFieldsForSchema(new NameID(strTableName));
        return Util.ARGetQualifier(getContext(), qualification,
                fields, null, 0);

    }

    /**
     * Writes one user action-log entry. The schema set here stays on the bridge for later create
     * or store calls, and fields are stripped before loading so the stripped ones never reach the
     * field table.
     */
    public void logUserModAction(String ruid, String action) throws ARException {
        this.clearFields();
        this.setSchema("APSDI:UserModificationActionLog");
        UserModActionLog log = new UserModActionLog();
        log.put("User Modification RID", ruid);
        log.put("Short Description", action);
        log.stripFieldsForAdd();
        this.loadFromJavaForm(log);
        this.create();
    }

    /**
     * Returns the name from the first group whose ID matches, or null when none does.
     */
    public String lookUpGroupName(String groupGUID) throws Exception {
        String result = null;

        RemedyForm[] forms = this.populateFromsWithRequest(new SupportGroupForm(), SupportGroupForm.SUPPORT_GROUP_ID,
                quoteValue(groupGUID));

        logger.debug("Lookup Group Name found: " + forms.length);
        if (forms != null && forms.length > 0) {
            result = forms[0].get(SupportGroupForm.SUPPORT_GROUP_NAME);
        }
        return result;
    }

    /**
     * Same steps as logUserModAction, writing to the group action-log schema.
     */
    public void logGroupModAction(String ruid, String action) throws ARException {
        this.clearFields();
        this.setSchema("APSDI:GroupModificationActionLog");
        GroupModActionLog log = new GroupModActionLog();
        log.put("Group Modification RID", ruid);
        log.put("Short Description", action);
        log.stripFieldsForAdd();
        this.loadFromJavaForm(log);
        this.create();
    }

    /**
     * Same steps as logUserModAction, writing to the membership action-log schema.
     */
    public void logMembershipModAction(String ruid, String action) throws ARException {
        this.clearFields();
        this.setSchema("APSDI:MembershipModificationActionLog");
        MembershipModActionLog log = new MembershipModActionLog();
        log.put("Membership Modification RID", ruid);
        log.put("Short Description", action);
        log.stripFieldsForAdd();
        this.loadFromJavaForm(log);
        this.create();
    }

    public void createForm(RemedyForm form) throws ARException {
        this.createForm(form, true);
    }

    /**
     * Points the bridge at the form's schema, replaces the field table with the form's values and
     * creates a new entry from them.
     */
    public void createForm(RemedyForm form, boolean allowNulls) throws ARException {
        this.setSchema(form.getFormName());
        this.loadFromJavaForm(form, allowNulls);
        this.create();
    }

    @Override
    public void create() throws ARException {
        // toString lists the field table, so the log shows exactly what create will send.
        logger.debug("Creating new request for " + this.getSchema() + ":\n" + this.toString());
        super.create();
    }

    /**
     * Updates entry entryID of the form's schema; null values in the form are kept, as
     * loadFromJavaForm(form) does.
     */
    public void storeForm(RemedyForm form, String entryID) throws ARException {
        this.setSchema(form.getFormName());
        this.setEntry(entryID);
        this.loadFromJavaForm(form);
        this.store();
    }

    @Override
    public void store() throws ARException {
        logger.debug("Store request for " + this.getSchema() + "." + this.getEntry() + ":\n" + this.toString());
        super.store();
    }

    /**
     * For each association of the user, finds its support group, applies the group filter and
     * creates a membership modification entry. A failure in one group is logged and the loop goes
     * on with the next group.
     */
    public void syncMembershipOnUser(String loginID) throws ARException {
        Entry[] userMemberships = this.listEntries("CTM:Support Group Association", "Login ID", quoteValue(loginID));
        EntryItem[] groupAssoc = null;
        if (userMemberships == null) {
            logger.debug("User: " + loginID + " belongs to no group.");
            return;
        }
        for (int i = 0; i < userMemberships.length; i++) {
            groupAssoc = userMemberships[i].getEntryItems();
            if (groupAssoc != null) {
                // now pivot and query groups for this user
                Entry[] groupEntries = null;
                GroupAssociationForm assoc = new GroupAssociationForm();
                this.unloadIntoJavaForm(assoc, groupAssoc);
                String groupID = assoc.get("Support Group ID");
                try {
                    groupEntries = this.listEntries("CTM:Support Group", SupportGroupForm.SUPPORT_GROUP_ID, quoteValue(groupID));
                    if (groupEntries != null && groupEntries.length > 0) {
                        SupportGroupForm group = new SupportGroupForm();
                        this.unloadIntoJavaForm(group, groupEntries[0].getEntryItems());
                        // Is this group syncable?
                        if (this.shouldSyncGroup(group.get(SupportGroupForm.SUPPORT_GROUP_NAME))) {
                            // ok then sync on the group
                            logger.debug("Adding user " + loginID + " to group " + group.get(SupportGroupForm.SUPPORT_GROUP_NAME) + ".");
                            // The lookup is by the association's own group ID, so at least this
                            // association matches and a form comes back.
                            MembershipModificationForm sync = this.generateMembershipModForm(group);
                            // Copying the user's association after the group-based form makes this
                            // association's values win over those of the first association found
                            // for the group.
                            sync.copyForm(assoc);
                            // Stripping and the two puts come after both copies so the response
                            // and description are not overwritten; createForm then switches the
                            // bridge's schema and field table to this form.
                            sync.stripFieldsForAdd();
                            sync.put("TelviRo Response", "Membership Processing Completed Successfully");
                            sync.put("Short Description", "Remedy: Membership Sync");
                            this.createForm(sync);
                        } else {
                            logger.warn("Sync action filtered out in configuration: User "
                                    + loginID + " added to group " + group.get(SupportGroupForm.SUPPORT_GROUP_NAME) + ".");
                        }
                    }
                } catch (Exception ex) {
                    logger.warn("Cannot process group (" + groupID
                            + ") during membership sync for user: " + loginID + " " + ex.toString());
                }

            }
        }
    }


    /**
     * Reads the current field table back into a form; every value in the table is a String, and
     * field IDs without a form key are skipped.
     */
    public void toJavaForm(RemedyForm form) {
        this.unloadIntoJavaForm(form, this.getEntries());
    }


    @Override
    public String toString() {
        // Starts with the entry ID, which is null before setEntry runs, then adds one <id, value>
        // line per field in table order.
        StringBuilder sbFields = new StringBuilder();
        Iterator iFields = this.getFields().entrySet().iterator();
        sbFields.append(this.getEntry());
        sbFields.append(": \n");
        while (iFields.hasNext()) {
            Map.Entry eField = (Map.Entry) iFields.next();
            sbFields.append("  <");
            sbFields.append(((Long) eField.getKey()).toString());
            sbFields.append(", ");
            sbFields.append((String) eField.getValue());
            sbFields.append(">\n");
        }
        return sbFields.toString();
    }

    public Logger getLogger() {
        return this.logger;
    }

    /**
     * Wraps the value in double quotes and doubles any quote inside, so it can sit as a literal in
     * a qualification; null becomes the text null. Example: a"b becomes "a""b".
     */
    private static String quoteValue(String value) {
        return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
    }

}

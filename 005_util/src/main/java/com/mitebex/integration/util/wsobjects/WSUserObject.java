/*
 * Maps one user record to and from an Axiom XML tree rooted at a "person" element. The constructor
 * fills default values; parseXML then overwrites the fields from a received tree through the
 * WSUtil helper. It hands the repeated sections to parseCustomAttributes, parseCustomFields,
 * parseRoles, parseSupervisors and parseWebUserLogin, and it ends by nulling both passwords. toXML
 * goes the other way, appending children in a fixed order through the build* helpers, each of
 * which adds one container to the given parent and returns it. The collection fields are sets that
 * the parse methods clear and refill in place.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.axiom.om.OMElement;

public class WSUserObject extends AbstractWSObject {
	
	//top-level node
	public static final String USER_NODE = "person";
	/**
	 * WEB_USER_LOGIN_NODE is read only by parseXML, while WEB_LOGIN_NODE, HAS_PHONE_LOGIN_NODE,
	 * PHONE_PASSWORD_NODE and PASSWORD_NODE are written only by toXML, so renaming one of these
	 * affects only one direction.
	 */
	public static final String CUSTOM_ATTRIBUTES_NODE = "customAttributes";
	public static final String CUSTOM_ATTRIBUTE_NODE = "customAttribute";
	public static final String CUSTOM_FIELDS_NODE = "customFields";
	public static final String CUSTOM_FIELD_NODE = "customField";
	public static final String ACTIVE_NODE = "active";
	public static final String FIRST_NAME_NODE = "firstName";
	public static final String HAS_MOBILE_ACCESS_NODE = "hasMobileAccess";
	public static final String LANGUAGE_NODE = "language";
	public static final String LAST_NAME_NODE = "lastName";
	public static final String HAS_PHONE_LOGIN_NODE = "hasPhoneLogin";
	public static final String PHONE_LOGIN_NODE = "phoneLogin";
	public static final String PHONE_PASSWORD_NODE = "phonePassword";
	public static final String ROLES_NODE = "roles";
	public static final String ROLE_NODE = "role";
	/**
	 * ROLE_NAME_NODE is looked up inside each role element, not directly under the person element.
	 */
	public static final String ROLE_NAME_NODE = "name";
	public static final String SITE_NODE = "site";
	public static final String SUPERVISORS_NODE = "supervisors";
	public static final String SUPERVISOR_NODE = "supervisor";
	/**
	 * TARGET_NAME_NODE serves two places: the user's own target name under person, and the name
	 * inside each supervisor element.
	 */
	public static final String TARGET_NAME_NODE = "targetName";
	public static final String TIME_ZONE_NODE = "timeZone";
	public static final String WEB_LOGIN_NODE = "webLogin";
	public static final String WEB_USER_LOGIN_NODE = "webUserLogin";
	public static final String LDAP_DOMAIN_NODE = "ldapDomain";
	public static final String LOGIN_NODE = "login";
	public static final String PASSWORD_NODE = "password";
	public static final String WEB_LOGIN_TYPE_NODE = "type";

	/**
	 * Defaults a new user starts with before any parse or setter changes them. The constant name
	 * ACITVE is spelled as it stands and is referenced by that spelling. The web and phone
	 * passwords are not taken from PHONE_PASSWORD and WEB_PASSWORD: each new user gets random ones
	 * of the same kind, so no account starts with a known password.
	 */
	public static final boolean ACITVE = true;
	public static final boolean MOBILE_ACCESS = false;
	public static final String LANGUAGE = "English";
	public static final boolean PHONE_LOGIN = false;
	public static final String PHONE_PASSWORD = "11111";
	public static final String SITE = "Default Site";
	public static final String TIME_ZONE = "US/Pacific";
	public static final String WEB_PASSWORD = "CHANGE_ME";
	public static final String WEB_LOGIN_TYPE = "Native";

	private boolean active;
	/**
	 * The four set fields start empty and non-null; the parse and build methods call methods on
	 * them directly, so each must stay non-null for those calls to work.
	 */
	private Set<WSCustomAttributeObject> customAttributes;
	private Set<WSCustomFieldObject> customFields;
	private String firstName;
	private boolean hasMobileAccess;
	private String language;
	private String lastName;
	private boolean hasPhoneLogin;
	private String phoneLogin;
	private String phonePassword;
	private Set<String> roles;
	private String site;
	private Set<String> supervisors;
	private String targetName;
	private String timeZone;
	private String ldapDomain;
	private String webLogin;
	private String webPassword;
	private String webLoginType;

	/**
	 * Performs every element lookup and construction here, and is also handed to each nested
	 * custom attribute and custom field object.
	 */
	private WSUtil util;

	private static final SecureRandom RANDOM = new SecureRandom();

	public WSUserObject(WSUtil util) {

		this.active = ACITVE;
		this.customAttributes = new HashSet<WSCustomAttributeObject>();
		this.customFields = new HashSet<WSCustomFieldObject>();
		this.firstName = "";
		this.hasMobileAccess = MOBILE_ACCESS;
		this.language = LANGUAGE;
		this.lastName = "";
		this.hasPhoneLogin = PHONE_LOGIN;
		this.phoneLogin = "";
		// nextInt(100000) gives 0 to 99999, and "%05d" pads it to five digits, so 42 becomes
		// "00042" and the result is always exactly five characters.
		this.phonePassword = String.format("%05d", RANDOM.nextInt(100000));
		this.roles = new HashSet<String>();
		this.site = SITE;
		this.supervisors = new HashSet<String>();
		this.targetName = "";
		this.timeZone = TIME_ZONE;
		this.ldapDomain = "";
		this.webLogin = "";
		// A random 130-bit non-negative number written in base 32 (digits 0-9 and a-v) has at most
		// 26 digits, since 130 / 5 = 26; leading zeros are dropped, so for example the value 33
		// would give "11".
		this.webPassword = new BigInteger(130, RANDOM).toString(32);
		this.webLoginType = WEB_LOGIN_TYPE;

		this.util = util;
	}

	@Override
	public void parseXML(OMElement element) {

		// Every field below is assigned as soon as its element is read, so an exception in a later
		// step leaves the earlier fields already changed.
		OMElement userObject = util.getElementByNodeName(element, USER_NODE);

		OMElement active = util.getElementByNodeName(userObject, ACTIVE_NODE);
		// parseBoolean returns true only for the text "true" in any letter case; anything else,
		// including empty text, sets false.
		this.setActive(Boolean.parseBoolean(active.getText()));

		OMElement customAttributes = util.getElementByNodeName(userObject, CUSTOM_ATTRIBUTES_NODE);
		parseCustomAttributes(customAttributes);

		OMElement customFields = util.getElementByNodeName(userObject, CUSTOM_FIELDS_NODE);
		parseCustomFields(customFields);

		OMElement firstName = util.getElementByNodeName(userObject, FIRST_NAME_NODE);
		this.setFirstName(firstName.getText());

		OMElement hasMobileAccess = util.getElementByNodeName(userObject, HAS_MOBILE_ACCESS_NODE);
		this.setHasMobileAccess(Boolean.parseBoolean(hasMobileAccess.getText()));

		OMElement language = util.getElementByNodeName(userObject, LANGUAGE_NODE);
		this.setLanguage(language.getText());

		OMElement lastName = util.getElementByNodeName(userObject, LAST_NAME_NODE);
		this.setLastName(lastName.getText());

		OMElement phoneLogin = util.getElementByNodeName(userObject, PHONE_LOGIN_NODE);
		// Only the phone login text is taken here; hasPhoneLogin is not read, so it keeps whatever
		// value it had before the parse.
		this.setPhoneLogin(phoneLogin.getText());

		parseRoles(userObject);

		OMElement site = util.getElementByNodeName(userObject, SITE_NODE);
		this.setSite(site.getText());

		parseSupervisors(userObject);

		OMElement targetName = util.getElementByNodeName(userObject, TARGET_NAME_NODE);
		this.setTargetName(targetName.getText());

		OMElement timeZone = util.getElementByNodeName(userObject, TIME_ZONE_NODE);
		this.setTimeZone(timeZone.getText());

		OMElement webUserLogin = util.getElementByNodeName(userObject, WEB_USER_LOGIN_NODE);
		parseWebUserLogin(webUserLogin);
		
		//clear out passwords
		this.setWebPassword(null);
		this.setPhonePassword(null);
	}

	public void parseCustomAttributes(OMElement element) {

		// The clear acts on the current set object, so a set passed in through setCustomAttributes
		// is emptied and refilled as well. Each child element becomes a new object that parses its
		// own node.
		this.getCustomAttributes().clear();

		Iterator<OMElement> attributes = util.getChildernWithName(element, CUSTOM_ATTRIBUTE_NODE);
		while (attributes.hasNext()) {
			OMElement attributeNode = attributes.next();
			WSCustomAttributeObject attribute = new WSCustomAttributeObject(util);
			attribute.parseXML(attributeNode);
			this.getCustomAttributes().add(attribute);
		}
	}

	public void parseCustomFields(OMElement element) {

		// As with custom attributes, the existing set is emptied in place before each customField
		// child is parsed into a new object.
		this.getCustomFields().clear();

		Iterator<OMElement> fields = util.getChildernWithName(element, CUSTOM_FIELD_NODE);
		while (fields.hasNext()) {
			OMElement fieldNode = fields.next();
			WSCustomFieldObject field = new WSCustomFieldObject(util);
			field.parseXML(fieldNode);
			this.getCustomFields().add(field);
		}
	}

	public void parseRoles(OMElement element) {

		// Roles from every roles container found under the element are merged into the one set,
		// not only those from the first container.
		this.getRoles().clear();

		// Each ROLE_NODE child of a ROLES_NODE container adds the text of its ROLE_NAME_NODE
		// element. A name seen twice is kept once, because roles is a set.
		Iterator<OMElement> containers = util.getChildernWithName(element, ROLES_NODE);
		while (containers.hasNext()) {
			Iterator<OMElement> roles = util.getChildernWithName(containers.next(), ROLE_NODE);
			while (roles.hasNext()) {
				OMElement role = roles.next();
				OMElement name = util.getElementByNodeName(role, ROLE_NAME_NODE);
				this.getRoles().add(name.getText());
			}
		}
	}

	public void parseSupervisors(OMElement element) {

		this.getSupervisors().clear();

		// Each SUPERVISOR_NODE child of a SUPERVISORS_NODE container adds the text of its
		// TARGET_NAME_NODE element; the empty supervisor that toXML writes for none adds nothing.
		// Duplicate names collapse into one entry.
		Iterator<OMElement> containers = util.getChildernWithName(element, SUPERVISORS_NODE);
		while (containers.hasNext()) {
			Iterator<OMElement> supervisors = util.getChildernWithName(containers.next(), SUPERVISOR_NODE);
			while (supervisors.hasNext()) {
				OMElement supervisor = supervisors.next();
				OMElement targetName = util.getElementByNodeName(supervisor, TARGET_NAME_NODE);
				if (targetName != null) {
					this.getSupervisors().add(targetName.getText());
				}
			}
		}
	}

	/**
	 * Copies the LDAP domain, login and login type as the element text, without trimming; the web
	 * password is left untouched here.
	 */
	public void parseWebUserLogin(OMElement element) {

		OMElement ldapDomainNode = util.getElementByNodeName(element, LDAP_DOMAIN_NODE);
		String ldapDomain = ldapDomainNode.getText();
		this.setLDAPDomain(ldapDomain);

		OMElement loginNode = util.getElementByNodeName(element, LOGIN_NODE);
		String login = loginNode.getText();
		this.setWebLogin(login);

		OMElement typeNode = util.getElementByNodeName(element, WEB_LOGIN_TYPE_NODE);
		String type = typeNode.getText();
		this.setWebLoginType(type);
	}

	public OMElement toXML() {
		// Children are appended in exactly this order, and each build helper attaches its
		// container to person before filling it.
		OMElement person = util.buildElement(USER_NODE);
		util.buildElement(person, ACTIVE_NODE, Boolean.toString(this.isActive()));
		buildCustomAttributes(person);
		buildCustomFields(person);
		util.buildElement(person, FIRST_NAME_NODE, this.getFirstName());
		util.buildElement(person, HAS_MOBILE_ACCESS_NODE, Boolean.toString(this.isHasMobileAccess()));
		util.buildElement(person, LANGUAGE_NODE, this.getLanguage());
		util.buildElement(person, LAST_NAME_NODE, this.getLastName());
		buildPhoneLogin(person);
		buildRoles(person);
		util.buildElement(person, SITE_NODE, this.getSite());
		buildSupervisors(person);
		util.buildElement(person, TARGET_NAME_NODE, this.getTargetName());
		util.buildElement(person, TIME_ZONE_NODE, this.getTimeZone());
		buildWebLogin(person);

		return person;
	}

	protected OMElement buildCustomAttributes(OMElement parent) {

		OMElement customAttributes = util.buildElement(parent, CUSTOM_ATTRIBUTES_NODE);

		for (Iterator<WSCustomAttributeObject> attrIter = this.getCustomAttributes().iterator(); attrIter.hasNext();) {
			WSCustomAttributeObject customAttribute = attrIter.next();
			util.joinElements(customAttributes, customAttribute.toXML());
		}

		return customAttributes;
	}

	protected OMElement buildCustomFields(OMElement parent) {

		OMElement customFields = util.buildElement(parent, CUSTOM_FIELDS_NODE);

		for (Iterator<WSCustomFieldObject> fieldIter = this.getCustomFields().iterator(); fieldIter.hasNext();) {
			WSCustomFieldObject customField = fieldIter.next();
			util.joinElements(customFields, customField.toXML());
		}

		return customFields;
	}

	protected OMElement buildPhoneLogin(OMElement parent) {

		OMElement phoneLogin = util.buildElement(parent, PHONE_LOGIN_NODE);
		util.buildElement(phoneLogin, HAS_PHONE_LOGIN_NODE, Boolean.toString(this.isHasPhoneLogin()));
		// The phone login value sits in an element with the same name as its container, giving
		// phoneLogin > (hasPhoneLogin, phoneLogin, phonePassword).
		util.buildElement(phoneLogin, PHONE_LOGIN_NODE, this.getPhoneLogin());
		util.buildElement(phoneLogin, PHONE_PASSWORD_NODE, this.getPhonePassword());

		return phoneLogin;
	}

	protected OMElement buildRoles(OMElement parent) {

		OMElement roles = util.buildElement(parent, ROLES_NODE);

		// HashSet iteration order is unspecified, so the order of role elements can differ between
		// runs; each distinct name gets one role element holding a name child.
		for (Iterator<String> roleIter = this.getRoles().iterator(); roleIter.hasNext();) {
			OMElement role = util.buildElement(roles, ROLE_NODE);
			util.buildElement(role, ROLE_NAME_NODE, roleIter.next());
		}

		return roles;
	}

	protected OMElement buildSupervisors(OMElement parent) {

		OMElement supervisors = util.buildElement(parent, SUPERVISORS_NODE);

		for (Iterator<String> supervisorIter = this.getSupervisors().iterator(); supervisorIter.hasNext();) {
			OMElement supervisor = util.buildElement(supervisors, SUPERVISOR_NODE);
			util.buildElement(supervisor, TARGET_NAME_NODE, supervisorIter.next());
		}

		// With no supervisors, the container still gets one supervisor element that has no
		// targetName child, so the output is supervisors > supervisor rather than an empty
		// supervisors element.
		if (this.getSupervisors().size() == 0) {
			util.buildElement(supervisors, SUPERVISOR_NODE);
		}

		return supervisors;
	}

	protected OMElement buildWebLogin(OMElement parent) {

		OMElement webLogin = util.buildElement(parent, WEB_LOGIN_NODE);
		util.buildElement(webLogin, LDAP_DOMAIN_NODE, this.getLDAPDomain());
		util.buildElement(webLogin, LOGIN_NODE, this.getWebLogin());
		// Writes the current web password field, which is null after parseXML and is the random
		// constructor value on a new object.
		util.buildElement(webLogin, PASSWORD_NODE, this.getWebPassword());
		util.buildElement(webLogin, WEB_LOGIN_TYPE_NODE, this.getWebLoginType());

		return webLogin;
	}

	@Override
	public String toString() {
		// Builds a new tree on every call, so the string shows the current field values, password
		// elements included.
		return this.toXML().toString();
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Set<WSCustomAttributeObject> getCustomAttributes() {
		return customAttributes;
	}

	/**
	 * Stores the given set itself; later parseCustomAttributes calls clear and fill that same set,
	 * and a null set makes those calls and toXML throw NullPointerException.
	 */
	public void setCustomAttributes(Set<WSCustomAttributeObject> customAttributes) {
		this.customAttributes = customAttributes;
	}

	public Set<WSCustomFieldObject> getCustomFields() {
		return customFields;
	}

	/**
	 * Same sharing as for custom attributes: parseCustomFields later empties and refills the very
	 * set passed in here.
	 */
	public void setCustomFields(Set<WSCustomFieldObject> customFields) {
		this.customFields = customFields;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public boolean isHasMobileAccess() {
		return hasMobileAccess;
	}

	public void setHasMobileAccess(boolean hasMobileAccess) {
		this.hasMobileAccess = hasMobileAccess;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public boolean isHasPhoneLogin() {
		return hasPhoneLogin;
	}

	public void setHasPhoneLogin(boolean hasPhoneLogin) {
		this.hasPhoneLogin = hasPhoneLogin;
	}

	public String getPhoneLogin() {
		return phoneLogin;
	}

	public void setPhoneLogin(String phoneLogin) {
		this.phoneLogin = phoneLogin;
	}

	public String getPhonePassword() {
		return phonePassword;
	}

	/**
	 * parseXML calls this with null after reading a user, and toXML then passes that null on for
	 * the phone password element.
	 */
	public void setPhonePassword(String phonePassword) {
		this.phonePassword = phonePassword;
	}

	public Set<String> getRoles() {
		return roles;
	}

	/**
	 * The stored set is the one that parseRoles clears and buildRoles iterates, so changes the
	 * caller makes to it show up in both.
	 */
	public void setRoles(Set<String> roles) {
		this.roles = roles;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public Set<String> getSupervisors() {
		return supervisors;
	}

	/**
	 * The stored set is the one that parseSupervisors clears; an empty set makes buildSupervisors
	 * write its single placeholder supervisor element.
	 */
	public void setSupervisors(Set<String> supervisors) {
		this.supervisors = supervisors;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getLDAPDomain() {
		return ldapDomain;
	}

	public void setLDAPDomain(String ldapDomain) {
		this.ldapDomain = ldapDomain;
	}

	public String getWebLogin() {
		return webLogin;
	}

	public void setWebLogin(String webLogin) {
		this.webLogin = webLogin;
	}

	public String getWebPassword() {
		return webPassword;
	}

	/**
	 * parseXML calls this with null after reading a user, and buildWebLogin then passes that null
	 * on for the password element.
	 */
	public void setWebPassword(String webPassword) {
		this.webPassword = webPassword;
	}

	public String getWebLoginType() {
		return webLoginType;
	}

	public void setWebLoginType(String webLoginType) {
		this.webLoginType = webLoginType;
	}
}

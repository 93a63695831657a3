/*
 * Holds the settings shared by every device kind and maps them to and from Axiom XML elements
 * through a WSUtil helper. These settings are the active and default flags, delay, device
 * identifier, external ownership, name, priority threshold and user service provider. A subclass's
 * toXML or parseXML first creates or finds its own wrapper node, calls buildStandardDeviceElements
 * or parseStandardDeviceElements on it, then handles its own fields. Each shared field has a
 * builder that appends one child to a given parent and a parser that reads the matching child's
 * text back through the setter. The util field must be set before any build, parse or toString
 * call, because every one of them goes through it.
 */
package com.mitebex.integration.util.wsobjects.devices;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.wsobjects.AbstractWSObject;

import org.apache.axiom.om.OMElement;

/**
 * It stays abstract because toXML, which toString calls, is supplied by each device kind.
 */
public abstract class AbstractWSDeviceObject extends AbstractWSObject implements WSDeviceObject {
    
    /** ********************* Common Constants ********************* */
    
    /** XML Node Name */
    public static final String DEVICE_NODE = "device";
    
    /** XML Node Name */
    public static final String ACTIVE_NODE = "active";
    /** XML Node Name */
    public static final String DEFAULT_DEVICE_NODE = "default";
    /** XML Node Name */
    public static final String DEVICE_IDENTIFIER_NODE = "deviceIdentifier";
    /** XML Node Name */
    public static final String DELAY_NODE = "delay";
    /** XML Node Name */
    public static final String EXTERNALLY_OWNED_NODE = "externallyOwned";
    /** XML Node Name */
    public static final String NAME_NODE = "name";
    /** XML Node Name */
    public static final String PRIORITY_THRESHOLD_NODE = "priorityThreshold";

    /** XML Node Name */
    public static final String USER_SERVICE_PROVIDER_NODE = "userServiceProvider";
    
    /** XML Node Name */
    public static final String IDENTIFIER_NODE = "identifier";
    /** XML Node Name */
    public static final String USP_NAME_NODE = "name";
    
    /** Default Value */
    public static final boolean ACTIVE = true;
    /** Default Value */
    public static final boolean DEFAULT_DEVICE = true;
    /** Default Value */
    public static final String DELAY = "0";
    /** Default Value */
    public static final boolean EXTERNALLY_OWNED = false;
    /** Default Value */
    public static final WSPriorityThreshold PRIORITY_THRESHOLD = WSPriorityThreshold.LOW;
    
    /** ****************** Common WS Object Stuff ****************** */
    protected boolean active = ACTIVE;
    protected boolean defaultDevice = DEFAULT_DEVICE;
    /**
     * Kept as text rather than a number, defaulting to "0".
     */
    protected String delay = DELAY;
    protected String deviceIdentifier;
    protected boolean externallyOwned = EXTERNALLY_OWNED;
    /**
     * Starts null; the subclass constructors in this package replace it with a default device
     * name.
     */
    protected String name = null;
    protected WSPriorityThreshold priorityThreshold = PRIORITY_THRESHOLD;
    /**
     * Written as the identifier child of userServiceProvider; each subclass starts it with a fixed
     * default, such as "1" for email devices.
     */
    protected String uspIdentifier;
    protected String uspName;
    /**
     * Shared element factory and lookup helper; nothing in this class assigns it, so a subclass
     * constructor or setUtil must supply it first.
     */
    protected WSUtil util;
    
    /** "External" element builders */
    public OMElement buildDeviceElement() {
        // Creates a bare device element; the standard children are added separately by
        // buildStandardDeviceElements.
        return util.buildElement(DEVICE_NODE);
    }
    
    /**
     * Appends children in a fixed order: active, default, delay, externallyOwned, name,
     * priorityThreshold, then userServiceProvider. deviceIdentifier is not among them;
     * buildDeviceIdentifierElement writes it on its own.
     */
    public void buildStandardDeviceElements(OMElement parent) {
        buildActiveElement(parent);
        buildDefaultElement(parent);
        buildDelayElement(parent);
        buildExternallyOwnedElement(parent);
        buildNameElement(parent);
        buildPriorityThresholdElement(parent);
        buildUSPElement(parent);
    }
    
    /** "External" element parsers */
    public void parseStandardDeviceElements(OMElement element) {
        // Unlike the standard build set, this also reads deviceIdentifier; each value found
        // replaces the field's default through its setter.
        parseActiveElement(element);
        parseDefaultElement(element);
        parseDelayElement(element);
        parseDeviceIdentifierElement(element);
        parseExternallyOwnedElement(element);
        parseNameElement(element);
        parsePriorityThresholdElement(element);
        parseUSPElement(element);
    }
    
    /** "Internal" element builders */
    public OMElement buildDeviceIdentifierElement(OMElement parent) {
        // deviceIdentifier has no default, so it stays null until it is parsed or set.
        return util.buildElement(parent, DEVICE_IDENTIFIER_NODE, getDeviceIdentifier());
    }
    
    /** "Internal" element parsers */
    public void parseDeviceIdentifierElement(OMElement element) {
        OMElement deviceIdentifierNode = util.getElementByNodeName(element, DEVICE_IDENTIFIER_NODE);
        
        // Takes the child's text exactly as stored, with no trimming or checks.
        setDeviceIdentifier(deviceIdentifierNode.getText());
    }
    
    /** "Internal" element builders */
    public OMElement buildActiveElement(OMElement parent) {
        // Writes "true" or "false", the same form that parseActiveElement reads back.
        return util.buildElement(parent, ACTIVE_NODE, Boolean.toString(isActive()));
    }
    
    /** "Internal" element parsers */
    public void parseActiveElement(OMElement element) {
        OMElement activeNode = util.getElementByNodeName(element, ACTIVE_NODE);
        
        // Boolean.parseBoolean ignores case and returns false for anything but "true", so "TRUE"
        // gives true while "yes" or "1" gives false.
        setActive(Boolean.parseBoolean(activeNode.getText()));
    }
    
    /** "Internal" element builders */
    public OMElement buildDefaultElement(OMElement parent) {
        return util.buildElement(parent, DEFAULT_DEVICE_NODE, Boolean.toString(isDefaultDevice()));
    }
    
    /** "Internal" element parsers */
    public void parseDefaultElement(OMElement element) {
        OMElement defaultNode = util.getElementByNodeName(element, DEFAULT_DEVICE_NODE);
        
        setDefaultDevice(Boolean.parseBoolean(defaultNode.getText()));
    }
    
    /** "Internal" element builders */
    public OMElement buildDelayElement(OMElement parent) {
        return util.buildElement(parent, DELAY_NODE, getDelay());
    }
    
    /** "Internal" element parsers */
    public void parseDelayElement(OMElement element) {
        OMElement delayNode = util.getElementByNodeName(element, DELAY_NODE);
        
        // No numeric check is made; whatever text the element holds becomes the delay.
        setDelay(delayNode.getText());
    }
    
    /** "Internal" element builders */
    public OMElement buildExternallyOwnedElement(OMElement parent) {
        return util.buildElement(parent, EXTERNALLY_OWNED_NODE, Boolean.toString(isExternallyOwned()));
    }
    
    /** "Internal" element parsers */
    public void parseExternallyOwnedElement(OMElement element) {
        OMElement externallyOwnedNode = util.getElementByNodeName(element, EXTERNALLY_OWNED_NODE);
        
        setExternallyOwned(Boolean.parseBoolean(externallyOwnedNode.getText()));
    }
    
    /** "Internal" element builders */
    public OMElement buildNameElement(OMElement parent) {
        return util.buildElement(parent, NAME_NODE, getName());
    }
    
    /** "Internal" element parsers */
    public void parseNameElement(OMElement element) {
        OMElement nameNode = util.getElementByNodeName(element, NAME_NODE);
        
        setName(nameNode.getText());
    }
    
    /** "Internal" element builders */
    public OMElement buildPriorityThresholdElement(OMElement parent) {
        // Writes the enum constant name, such as LOW, which WSPriorityThreshold.parse maps back to
        // the same constant.
        return util.buildElement(parent, PRIORITY_THRESHOLD_NODE, getPriorityThreshold().toString());
    }
    
    /** "Internal" element parsers */
    public void parsePriorityThresholdElement(OMElement element) {
        OMElement ptNode = util.getElementByNodeName(element, PRIORITY_THRESHOLD_NODE);
        
        // Text other than high or medium, in any letter case, falls back to LOW, so "Medium" gives
        // MEDIUM and "urgent" gives LOW.
        setPriorityThreshold(WSPriorityThreshold.parse(ptNode.getText()));
    }
    
    /** "Internal" element builders */
    public OMElement buildUSPElement(OMElement parent) {
        // Nests identifier and name under a userServiceProvider child and returns that wrapper
        // rather than the parent.
        OMElement usp = util.buildElement(parent, USER_SERVICE_PROVIDER_NODE);
        
        util.buildElement(usp, IDENTIFIER_NODE, getUSPIdentifier());
        // This tag text is the same as NAME_NODE; only the userServiceProvider parent sets it
        // apart from the device name.
        util.buildElement(usp, USP_NAME_NODE, getUSPName());
        
        return usp;
    }
    
    public String toString() {
        // Renders whatever XML the subclass's toXML builds, so printing the object also needs util
        // to be set.
        return toXML().toString();
    }
    
    /** "Internal" element parsers */
    public void parseUSPElement(OMElement element) {
        OMElement uspNode = util.getElementByNodeName(element, USER_SERVICE_PROVIDER_NODE);
        // Both lookups search under uspNode rather than the device element passed in.
        OMElement identifierNode = util.getElementByNodeName(uspNode, IDENTIFIER_NODE);
        OMElement nameNode = util.getElementByNodeName(uspNode, USP_NAME_NODE);
        
        setUSPIdentifier(identifierNode.getText());
        setUSPName(nameNode.getText());
    }
    
    public boolean isActive() {
        return active;
    }
    
    public void setActive(boolean active) {
        this.active = active;
    }
    
    public boolean isDefaultDevice() {
        return defaultDevice;
    }
    
    public void setDefaultDevice(boolean defaultDevice) {
        this.defaultDevice = defaultDevice;
    }
    
    public String getDelay() {
        return delay;
    }
    
    public void setDelay(String delay) {
        this.delay = delay;
    }
    
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }
    
    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }
    
    public boolean isExternallyOwned() {
        return externallyOwned;
    }
    
    public void setExternallyOwned(boolean externallyOwned) {
        this.externallyOwned = externallyOwned;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public WSPriorityThreshold getPriorityThreshold() {
        return priorityThreshold;
    }
    
    public void setPriorityThreshold(WSPriorityThreshold priorityThreshold) {
        this.priorityThreshold = priorityThreshold;
    }
    
    public String getUSPIdentifier() {
        return uspIdentifier;
    }
    
    public void setUSPIdentifier(String uspIdentifier) {
        this.uspIdentifier = uspIdentifier;
    }
    
    public String getUSPName() {
        return uspName;
    }
    
    public void setUSPName(String uspName) {
        this.uspName = uspName;
    }
    
    public WSUtil getUtil() {
        return util;
    }
    
    /**
     * Replaces the helper used by every builder and parser in this object.
     */
    public void setUtil(WSUtil util) {
        this.util = util;
    }
    
}

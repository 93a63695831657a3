/*
 * Holds one recipient entry of a schedule as three text fields and converts it both ways between
 * Axiom XML and Java. parseXML reads the category, escalation and targetName children through the
 * WSUtil helper. toXML builds a new recipient element with the same three child names, so a parsed
 * object can be written back under the names it was read from, and toString serializes that
 * rebuilt element.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

public class WSwodRecipientObject extends AbstractWSObject
{
    /* XML Nodes */
    public static final String RECIPIENT_NODE = "recipient";
    public static final String CATEGORY_NODE = "category";
    public static final String ESCALATION_NODE = "escalation";
    public static final String TARGET_NAME_NODE = "targetName";

    /* Values */
    private String category;
    private String escalation;
    private String targetName;
    private WSUtil util;

    public WSwodRecipientObject(WSUtil util)
    {
        this.util = util;
    }

    @Override
    public void parseXML(OMElement element)
    {
        // Parse category.
        OMElement categoryElm = util.getElementByNodeName(element,
                WSwodRecipientObject.CATEGORY_NODE);
        // Each of the three children is read without a null check, so all must be present in the
        // input element.
        setCategory(categoryElm.getText());
        
        // Parse escalation.
        OMElement escalationElm = util.getElementByNodeName(element,
                WSwodRecipientObject.ESCALATION_NODE);
        setEscalation(escalationElm.getText());
        
        // Parse targetName.
        OMElement targetNameElm = util.getElementByNodeName(element,
                WSwodRecipientObject.TARGET_NAME_NODE);
        setTargetName(targetNameElm.getText());
    }

    public OMElement toXML()
    {
        // A new element is built on every call and nothing is cached, so setter changes show up in
        // the next result.
        OMElement recipient = util.buildElement(
                WSwodRecipientObject.RECIPIENT_NODE);
        
        // Children are appended in the order category, escalation, targetName, the same order
        // parseXML reads them.
        util.buildElement(recipient, WSwodRecipientObject.CATEGORY_NODE,
                getCategory());
        util.buildElement(recipient, WSwodRecipientObject.ESCALATION_NODE,
                getEscalation());
        util.buildElement(recipient, WSwodRecipientObject.TARGET_NAME_NODE,
                getTargetName());
        
        return recipient;
    }

    @Override
    public String toString()
    {
        // Rebuilds the XML each time, so printing a recipient costs a full element construction.
        return this.toXML().toString();
    }

    /* Start: Getter & Setter Methods */
    public String getCategory()
    {
        return category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public String getEscalation()
    {
        return escalation;
    }

    public void setEscalation(String escalation)
    {
        this.escalation = escalation;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }
  /* END: Getter & Setter Methods */
}

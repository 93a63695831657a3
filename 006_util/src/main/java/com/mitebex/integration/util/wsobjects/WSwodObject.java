/*
 * Reads a group record from an Axiom XML element into plain fields: an ownership flag, group name,
 * time zone parts, a set of schedules and one joined supervisor-name string. parseXML does all the
 * work, looking up child elements through the WSUtil helper and handing each schedule element to a
 * new WSwodScheduleObject built with that same helper. The getters expose the parsed values, and
 * getGroupTimeZone and getSchedules build or create their values on read instead of storing them.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.axiom.om.OMElement;

public class WSwodObject extends AbstractWSObject
{
    /* XML Nodes */
    public static final String EXTERNALLY_OWNED_NODE = "externallyOwned";
    public static final String GROUP_NAME_NODE = "groupName";
    public static final String GROUP_TIME_ZONE_NODE = "groupTimezone";
    public static final String GMT_OFFSET_NODE = "gmtOffset";
    public static final String IDENTIFIER_NODE = "identifier";

    public static final String SCHEDULE_LIST_NODE = "scheduleList";
    public static final String SCHEDULE_NODE = "schedule";

    public static final String SUPERVISORS_NODE = "supervisors";
    public static final String SUPERVISOR_NODE = "supervisor";
    public static final String SUPERVISOR_NAME_NODE = "name";

    /* Values */
    private boolean externallyOwned;
    private String groupName;
    private String gmtOffset;
    private String identifer;
    /**
     * Holds the names already joined for display rather than a list, and stays null when no
     * supervisors element is found.
     */
    private String supervisorNames;
    private Set<WSwodScheduleObject> schedules;
    /**
     * Used for every element lookup and passed on to each nested schedule, so all parsing goes
     * through one helper instance.
     */
    private WSUtil util;

    public WSwodObject(WSUtil util)
    {
        this.util = util;
    }

    public OMElement toXML()
    {
        throw new RuntimeException("Not implemented.");
    }

    @Override
    public void parseXML(OMElement element)
    {
        OMElement externallyOwnedElm = util.getElementByNodeName(element,
                WSwodObject.EXTERNALLY_OWNED_NODE);
        // Boolean.parseBoolean yields true only for "true" in any letter case, so "yes", "1" or
        // empty text all give false; the element is read without a null check, so the input must
        // contain it.
        setExternallyOwned(Boolean.parseBoolean(externallyOwnedElm.getText()));

        OMElement groupNameElm = util.getElementByNodeName(element,
                WSwodObject.GROUP_NAME_NODE);
        setGroupName(groupNameElm.getText());

        OMElement groupTimeZoneElm = util.getElementByNodeName(element,
                WSwodObject.GROUP_TIME_ZONE_NODE);
        // groupTimezone is optional: when the lookup gives null, gmtOffset and identifier keep
        // their previous values, which are null on a new object.
        if(groupTimeZoneElm != null)
        {
            OMElement gmtOffsetElm = util.getElementByNodeName(
                    groupTimeZoneElm, WSwodObject.GMT_OFFSET_NODE);
            setGmtOffset(gmtOffsetElm.getText());
    
            OMElement identifierElm = util.getElementByNodeName(
                    groupTimeZoneElm, WSwodObject.IDENTIFIER_NODE);
            setIdentifer(identifierElm.getText());
        }

        // scheduleList is read without a null check and passed straight to the child iterator, so
        // the input must carry it even when it holds no schedules.
        OMElement scheduleList = util.getElementByNodeName(element,
                WSwodObject.SCHEDULE_LIST_NODE);

        Iterator<OMElement> iter = util.getChildernWithName(scheduleList,
                WSwodObject.SCHEDULE_NODE);
        
        while(iter.hasNext())
        {
            WSwodScheduleObject schedule = new WSwodScheduleObject(util);
            schedule.parseXML(iter.next());
            // Schedules are added to the existing set, so calling parseXML twice on one object
            // collects the schedules of both calls.
            getSchedules().add(schedule);
        }

        OMElement supervisors = util.getElementByNodeName(element,
                WSwodObject.SUPERVISORS_NODE);

        if(supervisors != null) // Joins the supervisor names into one comma separated string.
        {
            boolean first = true;
            StringBuilder sb = new StringBuilder();
            Iterator<OMElement> supervisorsIter = util.getChildernWithName(
                    supervisors, WSwodObject.SUPERVISOR_NODE);
    
            while(supervisorsIter.hasNext())
            {
                // The first flag puts the ", " separator only between names, so "alpha" then
                // "beta" gives "alpha, beta".
                if(!first)
                    sb.append(", ");
                else
                    first = false;
    
                OMElement supervisor = supervisorsIter.next();
                OMElement name = util.getElementByNodeName(supervisor,
                        WSwodObject.SUPERVISOR_NAME_NODE);
                sb.append(name.getText());
            }
            // A supervisors element with no supervisor children stores an empty string, unlike the
            // null left when the element is absent.
            setSupervisorNames(sb.toString());
        }
    }

    /* Start: Getter & Setter Methods */
    public boolean isExternallyOwned()
    {
        return externallyOwned;
    }

    public void setExternallyOwned(boolean externallyOwned)
    {
        this.externallyOwned = externallyOwned;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getGroupTimeZone()
    {
        // Built on each call from the two stored parts: identifier "Zone" and offset "-05:00" give
        // "Zone(-05:00)", and if groupTimezone was never parsed, string concatenation gives
        // "null(null)".
        return this.getIdentifer() + "(" + getGmtOffset() + ")";
    }

    public String getGmtOffset()
    {
        return gmtOffset;
    }

    public void setGmtOffset(String gmtOffset)
    {
        this.gmtOffset = gmtOffset;
    }

    public String getIdentifer()
    {
        return identifer;
    }

    public void setIdentifer(String identifer)
    {
        this.identifer = identifer;
    }

    public Set<WSwodScheduleObject> getSchedules()
    {
        // Created lazily so parseXML can add to it without an earlier set; a null passed to
        // setSchedules is replaced by a fresh empty HashSet on the next read, and HashSet keeps no
        // order, so schedules do not come back in document order.
        if(schedules == null)
            schedules = new HashSet<WSwodScheduleObject>();
        
        return schedules;
    }

    public void setSchedules(Set<WSwodScheduleObject> schedules)
    {
        this.schedules = schedules;
    }


    public String getSupervisorNames()
    {
        return supervisorNames;
    }


    public void setSupervisorNames(String supervisorNames)
    {
        this.supervisorNames = supervisorNames;
    }

  /* END: Getter & Setter Methods */
}

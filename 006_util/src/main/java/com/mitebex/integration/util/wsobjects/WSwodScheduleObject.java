/*
 * Parses one schedule from Axiom XML: its active flag, name, recipients and an optional recurring
 * shift with weekdays, duration, holiday flag, date range and start time. parseXML walks the
 * element with the shared WSUtil helper, creating a WSwodRecipientObject for each recipient child
 * and storing selected weekdays into a fixed seven-slot array. getDaysOfWeekString and
 * getDurationString turn the stored pieces into display text. Values are kept as the raw element
 * text, with only the flags converted to boolean.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.axiom.om.OMElement;

public class WSwodScheduleObject extends AbstractWSObject
{
    /* XML Nodes */
    public static final String ACTIVE_NODE = "active";
    public static final String NAME_NODE = "name";
    public static final String RECIPIENT_LIST_NODE = "recipientList";
    public static final String RECIPIENT_NODE = "recipient";
    public static final String TIMEFRAME_NODE = "timeframe";

    public static final String RECURRING_SHIFT_NODE = "recurringShift";
    public static final String DAY_LIST_NODE = "dayList";

    public static final String MONDAY_NODE = "monday";
    public static final String TUESDAY_NODE = "tuesday";
    public static final String WEDNESDAY_NODE = "wednesday";
    public static final String THURSDAY_NODE = "thursday";
    public static final String FRIDAY_NODE = "friday";
    public static final String SATURDAY_NODE = "saturday";
    public static final String SUNDAY_NODE = "sunday";
    public static final String DURATION_HOURS_NODE = "durationHours";
    public static final String DURATION_MINUTES_NODE = "durationMinutes";
    public static final String INCLUDE_HOLIDAYS_NODE = "includeHolidays";
    public static final String RECURRENCE_NODE = "recurrence";
    public static final String START_DATE_NODE = "startDate";
    public static final String START_TIME_NODE = "startTime";
    
    public static final String END_DATE_NODE = "endDate";

    /**
     * Display abbreviations stored in the daysOfWeek slots and printed as they are by
     * getDaysOfWeekString, so changing one changes the output text directly.
     */
    public static final String MONDAY = "Mon";
    public static final String TUESDAY = "Tue";
    public static final String WEDNESDAY = "Wed";
    public static final String THURSDAY = "Thur";
    public static final String FRIDAY = "Fri";
    public static final String SATURDAY = "Sat";
    public static final String SUNDAY = "Sun";

    /* Values */
    private boolean active;
    private String name;
    private Set<WSwodRecipientObject> recipients;
    /**
     * Seven slots indexed Sunday at 0 through Saturday at 6, with null for a day that is off;
     * getDaysOfWeekString relies on this layout.
     */
    private String[] daysOfWeek;
    private String durationHours;
    private String durationMinutes;
    private boolean includeHolidays;
    private String startDate;
    private String startTime;
    private String endDate;
    private WSUtil util;

    public WSwodScheduleObject(WSUtil util)
    {
        this.util = util;
        
        // Allocated here so parseXML can write into slots directly; all slots start null, meaning
        // no day is selected.
        daysOfWeek = new String[7];
    }

    public OMElement toXML()
    {
        throw new RuntimeException("Not implemented.");
    }

    @Override
    public void parseXML(OMElement element)
    {
        OMElement activeElm = util.getElementByNodeName(element,
                ACTIVE_NODE);
        setActive(Boolean.parseBoolean(activeElm.getText()));

        OMElement nameElm = util.getElementByNodeName(element,
                NAME_NODE);
        setName(nameElm.getText());

        OMElement recipientList = util.getElementByNodeName(element,
                RECIPIENT_LIST_NODE);
        // recipientList is optional, and without it the recipient set is left as it was.
        if(recipientList != null)
        {
            Iterator<OMElement> iter = util.getChildernWithName(recipientList,
                    RECIPIENT_NODE);
    
            while(iter.hasNext())
            {
                WSwodRecipientObject recipient = new WSwodRecipientObject(util);
                recipient.parseXML(iter.next());
                // Recipients go into the existing set, so a second parseXML call adds to the
                // recipients of the first.
                getRecipients().add(recipient);
            }
        }

        OMElement timeFrameElm = util.getElementByNodeName(element,
                TIMEFRAME_NODE);
        // timeframe and recurringShift are both optional; if either is missing, none of the day,
        // duration, holiday, date or time fields are touched.
        if(timeFrameElm != null)
        {
            OMElement recurringShiftElm = util.getElementByNodeName(timeFrameElm,
                    RECURRING_SHIFT_NODE);
            if(recurringShiftElm != null)
            {
                // Inside a recurring shift, dayList and all seven day elements are read without
                // null checks, so they must all be present.
                OMElement dayList = util.getElementByNodeName(recurringShiftElm,
                        DAY_LIST_NODE);

                OMElement monElm = util.getElementByNodeName(dayList,
                        MONDAY_NODE);
                OMElement tueElm = util.getElementByNodeName(dayList,
                        TUESDAY_NODE);
                OMElement wedElm = util.getElementByNodeName(dayList,
                        WEDNESDAY_NODE);
                OMElement thuElm = util.getElementByNodeName(dayList,
                        THURSDAY_NODE);
                OMElement friElm = util.getElementByNodeName(dayList,
                        FRIDAY_NODE);
                OMElement satElm = util.getElementByNodeName(dayList,
                        SATURDAY_NODE);
                OMElement sunElm = util.getElementByNodeName(dayList,
                        SUNDAY_NODE);

                // Days are stored by index, Sunday first (0) through Saturday (6).
                if(Boolean.parseBoolean(monElm.getText()))
                    getDaysOfWeek()[1] = WSwodScheduleObject.MONDAY;
                // Slots are only ever set and never cleared, so a day given as false keeps
                // whatever its slot already held, and reparsing into the same object keeps days
                // from the earlier parse.
                if(Boolean.parseBoolean(tueElm.getText()))
                    getDaysOfWeek()[2] = WSwodScheduleObject.TUESDAY;
                if(Boolean.parseBoolean(wedElm.getText()))
                    getDaysOfWeek()[3] = WSwodScheduleObject.WEDNESDAY;
                if(Boolean.parseBoolean(thuElm.getText()))
                    getDaysOfWeek()[4] = WSwodScheduleObject.THURSDAY;
                if(Boolean.parseBoolean(friElm.getText()))
                    getDaysOfWeek()[5] = WSwodScheduleObject.FRIDAY;
                if(Boolean.parseBoolean(satElm.getText()))
                    getDaysOfWeek()[6] = WSwodScheduleObject.SATURDAY;
                // Sunday is checked last but goes to slot 0, so it still prints first: monday,
                // wednesday and sunday true give "Sun, Mon, Wed".
                if(Boolean.parseBoolean(sunElm.getText()))
                    getDaysOfWeek()[0] = WSwodScheduleObject.SUNDAY;
                
                // Parse durationHours.
                OMElement durationHoursElm = util.getElementByNodeName(recurringShiftElm,
                        DURATION_HOURS_NODE);
                setDurationHours(durationHoursElm.getText());
                
                // Parse durationMinutes.
                OMElement durationMinutesElm = util.getElementByNodeName(recurringShiftElm,
                        DURATION_MINUTES_NODE);
                setDurationMinutes(durationMinutesElm.getText());
                
                // Parse includeHolidays.
                OMElement includeHolidaysElm = util.getElementByNodeName(recurringShiftElm,
                        INCLUDE_HOLIDAYS_NODE);
                setIncludeHolidays(Boolean.parseBoolean(includeHolidaysElm.getText()));
                
                // Parse recurrence.
                OMElement recurrenceElm = util.getElementByNodeName(recurringShiftElm,
                        RECURRENCE_NODE);
                // recurrence is optional, and when it is missing, startDate and endDate keep their
                // prior values; when it is present, both child elements must exist, and the order
                // of the two reads does not matter.
                if(recurrenceElm != null)
                {
                    OMElement endDateElm = util.getElementByNodeName(recurrenceElm,
                            END_DATE_NODE);
                    setEndDate(endDateElm.getText());
                    
                    OMElement startDateElm = util.getElementByNodeName(recurrenceElm,
                            START_DATE_NODE);
                    setStartDate(startDateElm.getText());
                }
                        
                // Parse startTime.
                OMElement startTimeElm = util.getElementByNodeName(recurringShiftElm,
                        START_TIME_NODE);
                // startTime is read outside the recurrence block, so it must be present whenever a
                // recurring shift is, even without a recurrence.
                setStartTime(startTimeElm.getText());
            }
        }
    }

    /* Start: Getter & Setter Methods */
    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Set<WSwodRecipientObject> getRecipients()
    {
        // Created lazily like the schedule set in WSwodObject; a null from setRecipients is
        // replaced on the next read, and HashSet keeps no document order.
        if(recipients == null)
            recipients = new HashSet<WSwodRecipientObject>();
        
        return recipients;
    }

    public void setRecipients(Set<WSwodRecipientObject> recipients)
    {
        this.recipients = recipients;
    }

    public String getDaysOfWeekString()
    {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        String delimiter = ", ";

        // The fixed bound of 7 means an array given to setDaysOfWeek needs at least seven entries
        // or this loop throws ArrayIndexOutOfBoundsException, while extra slots in a longer array
        // are ignored.
        for(int i = 0; i < 7; i++) 
        {
            String day = getDaysOfWeek()[i];

            if(day != null) 
            {
                // The separator goes only between non-null entries, so days that are off leave no
                // stray commas, and with no day set the result is an empty string.
                if(!first)
                    sb.append(delimiter);
                else
                    first = false;

                sb.append(day);           
            }
        }
        return sb.toString();
    }

    public String getDurationString()
    {
        // Plain concatenation of the stored text: "8" and "30" give "8 hours and 30 minutes."
        // including the final period, and unset values print as "null".
        return getDurationHours() + " hours and " + getDurationMinutes() + " minutes.";
    }

    public String getDurationHours()
    {
        return durationHours;
    }

    public void setDurationHours(String durationHours)
    {
        this.durationHours = durationHours;
    }

    public String getDurationMinutes()
    {
        return durationMinutes;
    }

    public void setDurationMinutes(String durationMinutes)
    {
        this.durationMinutes = durationMinutes;
    }

    public boolean isIncludeHolidays()
    {
        return includeHolidays;
    }

    public void setIncludeHolidays(boolean includeHolidays)
    {
        this.includeHolidays = includeHolidays;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String[] getDaysOfWeek()
    {
        return daysOfWeek;
    }

    public void setDaysOfWeek(String[] daysOfWeek)
    {
        this.daysOfWeek = daysOfWeek;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

  /* END: Getter & Setter Methods */
}

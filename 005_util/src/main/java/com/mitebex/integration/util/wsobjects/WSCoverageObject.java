/*
 * Holds one team coverage schedule and converts it to and from an Axiom element tree. The schedule
 * has an optional holiday shift, an optional one-time shift, a weekly recurring shift, a coverage
 * name and a team name. toXML builds a coverage element from the fields through the WSUtil helper.
 * parseXML walks such an element with the same helper and copies each child's text back into the
 * fields through the setters. Both methods reach the helper through getUtil, so a non-null WSUtil
 * must be given to the constructor or to setUtil before either is called. The field defaults
 * describe a 24-hour recurring shift starting at 00:00 on all seven days, weekly with an interval
 * of 1, no end date, excluding holidays.
 */
package com.mitebex.integration.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

/**
 * Object that represents a team coverage Object within Invoq.
 */
public class WSCoverageObject extends AbstractWSObject {

	/****************************************************
	 *                  Constants                       *
	 *                                                  *
	 ***************************************************/
	
	public static final String NAME                 = "24x7";
	/**
	 * Defaults for the recurring shift: a start time of 00:00 plus 24 hours and 0 minutes gives
	 * one shift spanning a whole day. Times and durations are held as text, not numbers, and are
	 * written to the XML unchanged.
	 */
	public static final String RECCURRING_SHIFT_START_TIME = "00:00";
	public static final String DURATION_HOURS                 = "24";
	public static final String DURATION_MINUTES               = "0";
	/**
	 * The holiday shift is excluded from  auto-generated coverage by default.
	 */
	public static final boolean EXCLUDE_HOLIDAYS              = true;
	/**
	 * Default for the includeHolidays flag, the opposite of EXCLUDE_HOLIDAYS. Nothing in this
	 * class keeps the two fields opposite once either setter is called, and toXML writes both.
	 */
	public static final boolean INCLUDE_HOLIDAYS              = false;
	/**
	 * Every day defaults to true, so the recurring shift covers the full week unless a setter or
	 * parseXML clears a day.
	 */
	public static final boolean SUNDAY                        = true;
	public static final boolean MONDAY                        = true;
	public static final boolean TUESDAY                       = true;
	public static final boolean WEDNESDAY                     = true;
	public static final boolean THURSDAY                      = true;
	public static final boolean FRIDAY                        = true;
	public static final boolean SATURDAY                      = true;	
	public static final String RECURRANCE_END_DATE = "";
	/**
	 * Same text as FREQUENCY_WEEKLY, so the default recurrence is weekly with an interval of 1.
	 */
	public static final String FREQUENCY = "WEEKLY";
	public static final String INTERVAL      = "1";
	/**
	 * The default recurrence is marked as having no end date and starts from
	 * RECURRENCE_START_DATE. Dates are held as text and are never parsed or checked in this class.
	 */
	public static final boolean NO_END_DATE  = true;
	public static final String OCCURRENCES   = "";
	public static final String RECURRENCE_START_DATE  = "01/01/2005";
	
	/**
	 * Weekly frequency type of a reccurance
	 */
	public static final String FREQUENCY_WEEKLY = "WEEKLY";
	
	/**
	 * Element names are shared by parseXML and toXML, so renaming one here changes both the XML
	 * that is written and the name that parseXML looks up.
	 */
	public static final String COVERAGE_NODE              = "coverage";
	public static final String HOLIDAY_SHIFT_NODE         = "holidayShift";
	public static final String DURATION_HOURS_NODE        = "durationHours";
	public static final String DURATION_MINUTES_NODE      = "durationMinutes";
	public static final String END_DATE_NODE              = "endDate";
	public static final String NO_END_DATE_NODE           = "noEndDate";
	public static final String START_DATE_NODE            = "startDate";
	public static final String START_TIME_NODE            = "startTime";
	public static final String NAME_NODE 				 = "name";
	public static final String ONE_TIME_SHIFT_NODE        = "oneTimeShift";
	/**
	 * parseXML reads the recurring shift's hours under this alias, while toXML writes them under
	 * DURATION_HOURS_NODE. Both resolve to durationHours, so changing one without the other would
	 * break reading back what toXML writes.
	 */
	public static final String DURATION_NODE        = DURATION_HOURS_NODE;
	public static final String RECURRING_SHIFT_NODE       = "recurringShift";
	public static final String DAY_LIST_NODE              = "dayList";
	public static final String FRIDAY_NODE                = "friday";
	public static final String MONDAY_NODE                = "monday";
	public static final String SATURDAY_NODE              = "saturday";
	public static final String SUNDAY_NODE                = "sunday";
	public static final String THURSDAY_NODE              = "thursday";
	public static final String TUESDAY_NODE               = "tuesday";
	public static final String WEDNESDAY_NODE             = "wednesday";
	public static final String EXCLUDE_HOLIDAYS_NODE      = "excludeHolidays";
	public static final String INCLUDE_HOLIDAYS_NODE      = "includeHolidays";
	public static final String RECURRENCE_NODE            = "recurrence";
	public static final String FREQUENCY_NODE             = "frequency";
	public static final String INTERVAL_NODE              = "interval";
	public static final String OCCURRENCE_NODE            = "occurrences";
	public static final String TARGET_DATE_NODE           = "targetDate";
	public static final String TEAM_NODE                  = "teamName";
    
	/****************************************************
	 *                  Fields                          *
	 *                                                  *
	 ***************************************************/
	
	private String holidayShiftDurationHours = "";
	/**
	 * Together with holidayShiftDurationHours above, the holiday and one-time shift fields start
	 * empty. toXML emits each of these sections only when that section's duration hours are
	 * non-empty, so a fresh object emits neither section.
	 */
	private String holidayShiftDurationMinutes = "";
	private String holidayShiftEndDate = "";
	/**
	 * Held as text, unlike the recurrence's boolean noEndDate, so it passes between the XML and
	 * the field with no conversion.
	 */
	private String holidayShiftNoEndDate = "";
	private String holidayShiftStartDate = "";
	private String holidayShiftStartTime = "";
	/**
	 * Defaults to NAME; parseXML overwrites it on every call, whichever optional sections are
	 * present.
	 */
	private String name = NAME;
	private String oneTimeShiftDurationHours = "";
	private String oneTimeShiftDurationMinutes = "";
	private String oneTimeShiftStartDate = "";
	private String oneTimeShiftStartTime = "";
	/**
	 * The day flags and the recurrence settings below start at the class defaults. An object that
	 * is only constructed and then serialised therefore yields the full-week, 24-hour recurring
	 * shift.
	 */
	private boolean friday = FRIDAY;
	private boolean monday = MONDAY;
	private boolean saturday = SATURDAY;
	private boolean sunday = SUNDAY;
	private boolean thursday = THURSDAY;
	private boolean tuesday = TUESDAY;
	private boolean wednesday = WEDNESDAY;
	/**
	 * toXML writes the whole recurringShift section only while this is non-empty. Setting it to
	 * the empty string drops the day list, both holiday flags, the recurrence and the start time
	 * from the output.
	 */
	private String durationHours = DURATION_HOURS;
	private String durationMinutes = DURATION_MINUTES;
	private boolean excludeHolidays = EXCLUDE_HOLIDAYS;
	private boolean includeHolidays = INCLUDE_HOLIDAYS;
	private String recurrenceEndDate = RECURRANCE_END_DATE;
	private String frequency = FREQUENCY;
	private String interval = INTERVAL;
	private boolean noEndDate = NO_END_DATE;
	private String occurrence = OCCURRENCES;
	private String recurrenceStartDate = RECURRENCE_START_DATE;
	private String recurringShiftStartTime = RECCURRING_SHIFT_START_TIME;
	private String teamName = "";
	/**
	 * Helper that creates and looks up elements. It is set by the constructor and fetched through
	 * getUtil by every XML method.
	 */
	private WSUtil util;

	/**
	 * Stores the helper without checking it. A null here only surfaces later, as a
	 * NullPointerException when parseXML or toXML calls a method on it.
	 */
	public WSCoverageObject(WSUtil util){
		setUtil(util);
	}
	
	/*****************************************************
	 *             Methods                               *
	 *                                                   *
	 *****************************************************/
	
	public void parseXML(OMElement obj){
		//parse the coverage node
		OMElement coverage = getUtil().getElementByNodeName(obj,COVERAGE_NODE);
		
		//Parse the holidayShiftNode, which toXML leaves out when it has no duration hours
		OMElement holidayShift = getUtil().getElementByNodeName(coverage,HOLIDAY_SHIFT_NODE);
		// When the holidayShift section is absent, the six holiday fields are not cleared. They
		// keep their current values: the empty defaults on a fresh object, or the values from an
		// earlier parse.
		if (holidayShift != null) {
			//Parse the hours/minutes/end date/no end date/start date/start time nodes
			OMElement holidayShiftDurationHours = getUtil().getElementByNodeName(holidayShift, DURATION_HOURS_NODE);
			// parseXML expects obj to hold a coverage element with a recurringShift section and,
			// when present, holidayShift and oneTimeShift sections, each carrying every child read
			// below. Text is copied as is, with no trimming. Each lookup passes its own parent
			// because durationHours, startDate, startTime and endDate occur under more than one
			// section.
			setHolidayShiftDurationHours(holidayShiftDurationHours.getText());
			
			
			OMElement holidayShiftDurationMinutes = getUtil().getElementByNodeName(holidayShift, DURATION_MINUTES_NODE);
			setHolidayShiftDurationMinutes(holidayShiftDurationMinutes.getText());
			
			
			OMElement holidayShiftEndDate = getUtil().getElementByNodeName(holidayShift, END_DATE_NODE);
			setHolidayShiftEndDate(holidayShiftEndDate.getText());
			
			
			OMElement holidayShiftNoEndDate = getUtil().getElementByNodeName(holidayShift, NO_END_DATE_NODE);
			// The holiday noEndDate text is stored as given, so a value such as TRUE keeps its
			// case. The recurrence's noEndDate further down is instead converted with
			// Boolean.valueOf.
			setHolidayShiftNoEndDate(holidayShiftNoEndDate.getText());
			
			
			OMElement holidayShiftStartDate = getUtil().getElementByNodeName(holidayShift, START_DATE_NODE);
			setHolidayShiftStartDate(holidayShiftStartDate.getText());
			
			OMElement holidayShiftStartTime = getUtil().getElementByNodeName(holidayShift, START_TIME_NODE);
			setHolidayShiftStartTime(holidayShiftStartTime.getText());
		}
			
			// Name is looked up under coverage, not under holidayShift.
			OMElement name = getUtil().getElementByNodeName(coverage, NAME_NODE);
			setName(name.getText());
			
		//Parse the oneTimeShift node, which toXML leaves out when it has no duration hours
		OMElement oneTimeShift = getUtil().getElementByNodeName(coverage,ONE_TIME_SHIFT_NODE);
		// Same rule as the holiday section: if this section is missing, the four one-time fields
		// are left as they were.
		if (oneTimeShift != null) {
			//parse the OneTimeShiftHourNode
			OMElement oneTimeShiftDurationHours = getUtil().getElementByNodeName(oneTimeShift, DURATION_HOURS_NODE);
			setOneTimeShiftDurationHours(oneTimeShiftDurationHours.getText());
			
			//parse the OneTimeShiftMinutesNode
			OMElement oneTimeShiftDurationMinutes = getUtil().getElementByNodeName(oneTimeShift, DURATION_MINUTES_NODE);
			setOneTimeShiftDurationMinutes(oneTimeShiftDurationMinutes.getText());
			
			//parse the OneTimeShiftStartDateNode
			OMElement oneTimeShiftStartDate = getUtil().getElementByNodeName(oneTimeShift, START_DATE_NODE);
			setOneTimeShiftStartDate(oneTimeShiftStartDate.getText());
			
			//parse the OneTimeShiftStartTimeNode
			OMElement oneTimeShiftStartTime = getUtil().getElementByNodeName(oneTimeShift, START_TIME_NODE);
			setOneTimeShiftStartTime(oneTimeShiftStartTime.getText());
		}
		
		
		//Parse the recurring shift node
		OMElement recurringShift = getUtil().getElementByNodeName(coverage,RECURRING_SHIFT_NODE);
			
			//parse the daylist
			OMElement dayList = getUtil().getElementByNodeName(recurringShift, DAY_LIST_NODE);
			
				//Parse Friday
				OMElement friday = getUtil().getElementByNodeName(dayList, FRIDAY_NODE);
				// Boolean.valueOf is true only for the text true in any letter case. For example,
				// TRUE gives true, while yes, 1 or empty text give false. Every day flag below is
				// converted the same way.
				setFriday(Boolean.valueOf(friday.getText()));
		
				//parse Monday
				OMElement monday = getUtil().getElementByNodeName(dayList, MONDAY_NODE);
				setMonday(Boolean.valueOf(monday.getText()));
				
				//Parse Saturday
				OMElement saturday = getUtil().getElementByNodeName(dayList, SATURDAY_NODE);
				setSaturday((Boolean.valueOf(saturday.getText())));
				
				//Parse Sunday
				OMElement sunday = getUtil().getElementByNodeName(dayList, SUNDAY_NODE);
				setSunday(Boolean.valueOf(sunday.getText()));
				
				//Parse Thursday
				OMElement thursday = getUtil().getElementByNodeName(dayList, THURSDAY_NODE);
				setThursday(Boolean.valueOf(thursday.getText()));
				
				//Parse Tuesday
				OMElement tuesday = getUtil().getElementByNodeName(dayList, TUESDAY_NODE);
				setTuesday(Boolean.valueOf(tuesday.getText()));
				
				
				//Parse Wednesday
				OMElement wednesday = getUtil().getElementByNodeName(dayList,WEDNESDAY_NODE);
				setWednesday(Boolean.valueOf(wednesday.getText()));
				
				
			//parse the hours / minutes / excludeHolidays / includeHolidays
			OMElement durationHours = getUtil().getElementByNodeName(recurringShift,DURATION_NODE);
			setDurationHours(durationHours.getText());
			
			OMElement durationMinutes = getUtil().getElementByNodeName(recurringShift,DURATION_MINUTES_NODE);
			setDurationMinutes(durationMinutes.getText());
			
			OMElement excludeHolidays = getUtil().getElementByNodeName(recurringShift,EXCLUDE_HOLIDAYS_NODE);
			// Both holiday flags are parsed and stored independently, so input with both true or
			// both false is kept exactly as given.
			setExcludeHolidays(Boolean.valueOf(excludeHolidays.getText()));
			
			OMElement includeHolidays = getUtil().getElementByNodeName(recurringShift,INCLUDE_HOLIDAYS_NODE);
			setIncludeHolidays(Boolean.valueOf(includeHolidays.getText()));
			
			//parse the recurrence node
			OMElement recurrence = getUtil().getElementByNodeName(recurringShift,RECURRENCE_NODE);
			
				//parse the endDate
				OMElement endDate = getUtil().getElementByNodeName(recurrence, END_DATE_NODE);
				setRecurrenceEndDate(endDate.getText());
				
				//parse the frequency
				OMElement frequency = getUtil().getElementByNodeName(recurrence, FREQUENCY_NODE);
				setFrequency(frequency.getText());
			
				//parse the interval
				OMElement interval = getUtil().getElementByNodeName(recurrence, INTERVAL_NODE);
				setInterval(interval.getText());
				
				//parse no end date
				OMElement noEndDate = getUtil().getElementByNodeName(recurrence, NO_END_DATE_NODE);
				// Converted with Boolean.valueOf like the day flags, so toXML's output of true or
				// false reads back unchanged.
				setNoEndDate(Boolean.valueOf(noEndDate.getText()));
				
				//parse occurance
				OMElement occurrence = getUtil().getElementByNodeName(recurrence, OCCURRENCE_NODE);
				setOccurrence(occurrence.getText());
				
				//parse the start date
				OMElement recurrenceStartDate = getUtil().getElementByNodeName(recurrence, START_DATE_NODE);
				setRecurrenceStartDate(recurrenceStartDate.getText());
			
			//parse the startTime node
			OMElement startTime = getUtil().getElementByNodeName(recurringShift, START_TIME_NODE);
			// This startTime is the recurringShift's own child, read after the recurrence block;
			// it sets recurringShiftStartTime, not a recurrence field.
			setRecurringShiftStartTime(startTime.getText());
			
			//Parse the team name
			OMElement team = getUtil().getElementByNodeName(coverage, TEAM_NODE);
			// The team name is read last. Each required lookup result is dereferenced with no null
			// check, so a missing element stops parseXML with a NullPointerException. When that
			// happens, the fields set before the failure are already changed and the later ones
			// keep their old values, because the object is not updated in one step.
			setTeamName(team.getText());
			
		
	}
	

	/**
	 * Builds a coverage element from the current field values. At every level, children are
	 * emitted in alphabetical order of element name. Under coverage that order is holidayShift,
	 * name, oneTimeShift, recurringShift, teamName, and each section's own children follow the
	 * same rule.
	 */
	public OMElement toXML(){
		//Create the coverage node
		OMElement coverage = getUtil().buildElement(COVERAGE_NODE);
			
			//Create the holidayShift
			if(!"".equals(getHolidayShiftDurationHours())){
				// The two-argument buildElement form takes a parent and returns the new child,
				// which then serves as the parent of that section's children. The three-argument
				// form is used for leaf elements carrying a value, and its result is not kept.
				OMElement holidayShift = getUtil().buildElement(coverage,HOLIDAY_SHIFT_NODE);
				
				//create the duration hours node
				getUtil().buildElement(holidayShift, DURATION_HOURS_NODE, getHolidayShiftDurationHours());
				
				//create the duration minutes node
				getUtil().buildElement(holidayShift, DURATION_MINUTES_NODE, getHolidayShiftDurationMinutes());
				
				//create the end node date
				getUtil().buildElement(holidayShift, END_DATE_NODE, getHolidayShiftEndDate());
				
				//create the no end date node
				getUtil().buildElement(holidayShift, NO_END_DATE_NODE, getHolidayShiftNoEndDate());
				
				//create the start date node
				getUtil().buildElement(holidayShift, START_DATE_NODE, getHolidayShiftStartDate());
				
				//create the start time node
				getUtil().buildElement(holidayShift, START_TIME_NODE, getHolidayShiftStartTime());
			}
			// The name element is written on every call, whether or not either shift section is
			// present.
			getUtil().buildElement(coverage, NAME_NODE, getName());
			
			// Example: with oneTimeShiftDurationHours set to 8 and the other one-time fields left
			// empty, the section is still written, with empty minutes, start date and start time
			// elements, because only the hours value decides.
			if(!"".equals(getOneTimeShiftDurationHours())){
				//create the one time shift node
				OMElement oneTimeShift = getUtil().buildElement(coverage, ONE_TIME_SHIFT_NODE);
				
					//Create the hour node
					getUtil().buildElement(oneTimeShift, DURATION_HOURS_NODE, getOneTimeShiftDurationHours());
					
					//create the minutes node
					getUtil().buildElement(oneTimeShift, DURATION_MINUTES_NODE, getOneTimeShiftDurationMinutes());
					
					//create the start date node
					getUtil().buildElement(oneTimeShift,START_DATE_NODE, getOneTimeShiftStartDate());
					
					//create the start time node
					getUtil().buildElement(oneTimeShift,START_TIME_NODE, getOneTimeShiftStartTime());
			}
			
			// Hours of 0 are non-empty text and still emit the section; only the empty string
			// suppresses it. The boolean fields are written with Boolean.toString as true or
			// false, which parseXML's Boolean.valueOf reads back unchanged.
			if(!"".equals(getDurationHours())){
				//Create the reccurring shift node
				OMElement recurringShift = getUtil().buildElement(coverage,RECURRING_SHIFT_NODE);
				
					//create the day list node
					OMElement dayList = getUtil().buildElement(recurringShift,DAY_LIST_NODE);
					
						//create the friday node
						getUtil().buildElement(dayList, FRIDAY_NODE, Boolean.toString(getFriday()));
						
						//Create the monday node
						getUtil().buildElement(dayList, MONDAY_NODE, Boolean.toString(getMonday()));
						
						//create the saturday node
						getUtil().buildElement(dayList, SATURDAY_NODE, Boolean.toString(getSaturday()));
						
						//Create the Sunday node
						getUtil().buildElement(dayList, SUNDAY_NODE, Boolean.toString(getSunday()));
						
						//create the thursday node
						getUtil().buildElement(dayList, THURSDAY_NODE, Boolean.toString(getThursday()));
						
						//create the tuesday node
						getUtil().buildElement(dayList, TUESDAY_NODE, Boolean.toString(getTuesday()));
						
						//create the wednesday node
						getUtil().buildElement(dayList,WEDNESDAY_NODE,Boolean.toString(getWednesday()));
						
					//create the hour node
					getUtil().buildElement(recurringShift, DURATION_HOURS_NODE, getDurationHours());
					
					//create the minutes node
					getUtil().buildElement(recurringShift, DURATION_MINUTES_NODE, getDurationMinutes());
					
					//create the exclude holidays node
					getUtil().buildElement(recurringShift,EXCLUDE_HOLIDAYS_NODE, Boolean.toString(getExcludeHolidays()));
					
					//create the include holiday node
					getUtil().buildElement(recurringShift,INCLUDE_HOLIDAYS_NODE,Boolean.toString(getIncludeHolidays()));
					
					//create the recurrence node
					OMElement recurrence = getUtil().buildElement(recurringShift, RECURRENCE_NODE);
					
						//create the end date node
						getUtil().buildElement(recurrence, END_DATE_NODE, getRecurrenceEndDate());
						
						//create the frequency node
						getUtil().buildElement(recurrence, FREQUENCY_NODE, getFrequency());
						
						//create the interval node
						getUtil().buildElement(recurrence, INTERVAL_NODE, getInterval());
						
						//create the no end date node
						getUtil().buildElement(recurrence, NO_END_DATE_NODE, Boolean.toString(getNoEndDate()));
						
						//create the occurance node
						getUtil().buildElement(recurrence, OCCURRENCE_NODE, getOccurrence());
						
						//create the start date node
						getUtil().buildElement(recurrence, START_DATE_NODE, getRecurrenceStartDate());
						
					//create the start time node
					getUtil().buildElement(recurringShift, START_TIME_NODE, getRecurringShiftStartTime());
			}
			
			//Create the team name
			getUtil().buildElement(coverage, TEAM_NODE, getTeamName());
			
    	// The team name element has been added last, after any recurring shift, and like name it
    	// is present on every call whatever its value.
    	return coverage;
    }

	/*****************************************************
	*             Getters / Setters                     *
	*                                                   *
	*****************************************************/
	
	public String getDurationHours() {
		return durationHours;
	}
	
	/**
	 * No setter checks or converts its value. Text outside the expected range, such as 30 hours,
	 * is stored and later written by toXML as given.
	 */
	public void setDurationHours(String durationHours) {
		this.durationHours = durationHours;
	}
	public String getDurationMinutes() {
		return durationMinutes;
	}
	public void setDurationMinutes(String durationMinutes) {
		this.durationMinutes = durationMinutes;
	}
	
	public String getRecurrenceEndDate() {
		return recurrenceEndDate;
	}
	
	/**
	 * The parameter name differs from the field: this sets the recurrence end date, not
	 * holidayShiftEndDate.
	 */
	public void setRecurrenceEndDate(String endDate) {
		this.recurrenceEndDate = endDate;
	}
	
	public boolean getExcludeHolidays() {
		return excludeHolidays;
	}
	
	public void setExcludeHolidays(boolean excludeHolidays) {
		this.excludeHolidays = excludeHolidays;
	}
	
	public String getFrequency() {
		return frequency;
	}
	
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	
	public boolean getFriday() {
		return friday;
	}
	
	public void setFriday(boolean friday) {
		this.friday = friday;
	}
	
	/**
	 * Non-empty holiday hours are what make toXML emit the holidayShift section. While this is
	 * empty, the other holiday setters have no effect on the output.
	 */
	public String getHolidayShiftDurationHours() {
		return holidayShiftDurationHours;
	}
	
	public void setHolidayShiftDurationHours(String holidayShiftDurationHours) {
		this.holidayShiftDurationHours = holidayShiftDurationHours;
	}
	public String getHolidayShiftDurationMinutes() {
		return holidayShiftDurationMinutes;
	}
	public void setHolidayShiftDurationMinutes(String holidayShiftDurationMinutes) {
		this.holidayShiftDurationMinutes = holidayShiftDurationMinutes;
	}

	public String getHolidayShiftEndDate() {
		return holidayShiftEndDate;
	}

	public void setHolidayShiftEndDate(String holidayShiftEndDate) {
		this.holidayShiftEndDate = holidayShiftEndDate;
	}

	public String getHolidayShiftNoEndDate() {
		return holidayShiftNoEndDate;
	}

	public void setHolidayShiftNoEndDate(String holidayShiftNoEndDate) {
		this.holidayShiftNoEndDate = holidayShiftNoEndDate;
	}

	public String getHolidayShiftStartDate() {
		return holidayShiftStartDate;
	}

	public void setHolidayShiftStartDate(String holidayShiftStartDate) {
		this.holidayShiftStartDate = holidayShiftStartDate;
	}

	public String getHolidayShiftStartTime() {
		return holidayShiftStartTime;
	}

	public void setHolidayShiftStartTime(String holidayShiftStartTime) {
		this.holidayShiftStartTime = holidayShiftStartTime;
	}

	public boolean getIncludeHolidays() {
		return includeHolidays;
	}
	
	public void setIncludeHolidays(boolean includeHolidays) {
		this.includeHolidays = includeHolidays;
	}
	public String getInterval() {
		return interval;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	
	public boolean getMonday() {
		return monday;
	}

	public void setMonday(boolean monday) {
		this.monday = monday;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getNoEndDate() {
		return noEndDate;
	}

	public void setNoEndDate(boolean noEndDate) {
		this.noEndDate = noEndDate;
	}

	public String getOccurrence() {
		return occurrence;
	}

	public void setOccurrence(String occurrence) {
		this.occurrence = occurrence;
	}

	/**
	 * Same gate for the oneTimeShift section: the other one-time values are written only while
	 * this is non-empty.
	 */
	public String getOneTimeShiftDurationHours() {
		return oneTimeShiftDurationHours;
	}

	public void setOneTimeShiftDurationHours(String oneTimeShiftDurationHours) {
		this.oneTimeShiftDurationHours = oneTimeShiftDurationHours;
	}

	public String getOneTimeShiftDurationMinutes() {
		return oneTimeShiftDurationMinutes;
	}

	public void setOneTimeShiftDurationMinutes(String oneTimeShiftDurationMinutes) {
		this.oneTimeShiftDurationMinutes = oneTimeShiftDurationMinutes;
	}

	public String getOneTimeShiftStartDate() {
		return oneTimeShiftStartDate;
	}

	public void setOneTimeShiftStartDate(String oneTimeShiftStartDate) {
		this.oneTimeShiftStartDate = oneTimeShiftStartDate;
	}

	public String getRecurrenceStartDate() {
		return recurrenceStartDate;
	}

	/**
	 * Sets the recurrence's startDate, distinct from the holiday and one-time start dates, which
	 * have their own fields.
	 */
	public void setRecurrenceStartDate(String startDate) {
		this.recurrenceStartDate = startDate;
	}

	public boolean getSaturday() {
		return saturday;
	}

	public void setSaturday(boolean saturday) {
		this.saturday = saturday;
	}

	public String getRecurringShiftStartTime() {
		return recurringShiftStartTime;
	}

	/**
	 * Sets the recurringShift's own startTime, not the one-time or holiday start time.
	 */
	public void setRecurringShiftStartTime(String startTime) {
		this.recurringShiftStartTime = startTime;
	}

	public String getOneTimeShiftStartTime() {
		return oneTimeShiftStartTime;
	}

	public void setOneTimeShiftStartTime(String oneTimeShiftStartTime) {
		this.oneTimeShiftStartTime = oneTimeShiftStartTime;
	}

	public boolean getSunday() {
		return sunday;
	}

	public void setSunday(boolean sunday) {
		this.sunday = sunday;
	}

	public boolean getThursday() {
		return thursday;
	}

	public void setThursday(boolean thursday) {
		this.thursday = thursday;
	}

	public boolean getTuesday() {
		return tuesday;
	}

	public void setTuesday(boolean tuesday) {
		this.tuesday = tuesday;
	}

	public boolean getWednesday() {
		return wednesday;
	}

	public void setWednesday(boolean wednesday) {
		this.wednesday = wednesday;
	}

	public WSUtil getUtil() {
		return util;
	}

	/**
	 * Replacing the helper affects every later parseXML and toXML call, since both fetch it
	 * through getUtil each time it is used.
	 */
	public void setUtil(WSUtil util) {
		this.util = util;
	}

	public String getTeamName() {
		return teamName;
	}

	/**
	 * Overwritten by every parseXML call and written by every toXML call, even when it still holds
	 * the empty default.
	 */
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

}

package com.mitebex.integration.util;

import com.mitebex.integration.util.wsobjects.WSwodObject;
import com.mitebex.integration.util.wsobjects.WSwodRecipientObject;
import com.mitebex.integration.util.wsobjects.WSwodScheduleObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class APWSwodUtil extends AbstractWSUtil{
	
	public static final String WOD_ACTION = "FindWhoIsOnDuty";
	
	public static final String GROUP_NAME_NODE = "groupName";
	public static final String START_DATE_NODE = "startDate";
	public static final String END_DATE_NODE = "endDate";
	public static final String INCLUDE_RECIPIENT_DETAILS_NODE = "includeRecipientDetails";
	
	/**
	 * Always false, so each request sends includeRecipientDetails as the text "false".
	 */
	private static final boolean QUERY_RECIPIENT_DETAILS = false;
	
	/**
	 * Uses a 12-hour clock with an AM/PM marker, so "h" alone never shows whether a time falls in
	 * the afternoon. Shared by every instance, so each use holds its lock.
	 */
	public static SimpleDateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy h:mm:ss a");
	
	public APWSwodUtil(final APWSBridge bridge, 
						final String username, 
							final String password) throws AxisFault{
		this.initUtil(bridge, username, password);
	}
	
	/**
	 * Builds its own bridge, which always uses plain HTTP.
	 */
	public APWSwodUtil(final String url, 
						final String port, 
							final String userName, 
								final String password) throws AxisFault{
		APWSBridge bridge;
		
		bridge = new APWSBridge(url, port);
		
		this.initUtil(bridge, userName, password);
	}

	public WSwodObject queryWhosOnDuty(final String company, 
										final String group, 
											final String startDate, 
												final String endDate) throws AxisFault {
		OMElement request, response, returnElement;
		
		// The company is stored on the shared utility state, so it also applies to later calls on
		// this instance.
		this.setWSCompany(company);
		
		request = this.buildRootElement(APWSwodUtil.WOD_ACTION);
		
		this.buildElement(request, GROUP_NAME_NODE, group);
		this.buildElement(request, START_DATE_NODE, startDate);
		this.buildElement(request, END_DATE_NODE, endDate);
		this.buildElement(request, INCLUDE_RECIPIENT_DETAILS_NODE, Boolean.toString(QUERY_RECIPIENT_DETAILS));
		
		response = this.getBridge().sendReceive(request);
		
		// Any status other than OK, in any letter case, raises an AxisFault that carries the
		// status; the status is parsed again to build the message.
		if (this.parseResponseStatus(response).equalsIgnoreCase("OK")){
			WSwodObject report;
			
			report = new WSwodObject(this);
			returnElement = this.getElementByNodeName(response, RETURN_NODE_NAME);
			report.parseXML(returnElement);
			
			return report;
		} else {
			String status = this.parseResponseStatus(response);
			throw new AxisFault("Request for Who's on Duty Report failed: " + status);
		}
	}
	
	/**
	 * The array order follows the set's iteration order, and an empty set gives an empty array.
	 */
	public WSwodScheduleObject[] getSchedules(final WSwodObject wodReport){
		Set<WSwodScheduleObject> scheduleSet;
		
		scheduleSet = wodReport.getSchedules();
		
		return scheduleSet.toArray(new WSwodScheduleObject[scheduleSet.size()]);
	}
	
	public WSwodRecipientObject[] getRecipients(final WSwodScheduleObject schedule){
		Set<WSwodRecipientObject> recipientSet;
		
		recipientSet = schedule.getRecipients();
		
		return recipientSet.toArray(new WSwodRecipientObject[recipientSet.size()]);
	}


	/**
	 * The start date must match the shared pattern. The end date is the start plus one calendar
	 * day at the same time, written back in the same pattern.
	 */
	public WSwodObject queryWhosOnDuty(String company, String group, String startDate) throws AxisFault {
		Calendar cal;
		String startDatePlusOne;
		try{
			
			cal = new GregorianCalendar();
			
			synchronized (formatter) {
				cal.setTimeInMillis(formatter.parse(startDate).getTime());
			}
		} catch( ParseException ex){
			throw new AxisFault("Start Date's format not recognized: " + startDate + " Expects: " + formatter.toPattern());
		}
		
		
		// bump up date 1 day
		int startDOM = cal.get(Calendar.DATE);
		// The calendar is lenient by default, so setting day 31 plus one in a 31-day month rolls
		// over to day 1 of the next month instead of failing.
		cal.set(Calendar.DATE, startDOM+1);
		synchronized (formatter) {
			startDatePlusOne = formatter.format(cal.getTime());
		}
		
		return queryWhosOnDuty(company, group, startDate, startDatePlusOne);
	}
	
	/**
	 * The current time is formatted to whole seconds and then parsed again by the three-argument
	 * overload, so the window runs from now to the same time tomorrow.
	 */
	public WSwodObject queryWhosOnDuty(String company, String group) throws AxisFault {
		String now;
		synchronized (formatter) {
			now = formatter.format(new Date());
		}
		return queryWhosOnDuty(company, group, now);
	}

}

package com.mitebex.integration.examples;

import com.mitebex.integration.util.APWSCoverageUtil;
import com.mitebex.integration.util.APWSGroupUtil;
import com.mitebex.integration.util.APWSTeamUtil;
import com.mitebex.integration.util.APWSUserUtil;
import com.mitebex.integration.util.APWSwodUtil;
import com.mitebex.integration.util.wsobjects.WSCoverageObject;
import com.mitebex.integration.util.wsobjects.WSTeamObject;
import com.mitebex.integration.util.wsobjects.WSwodObject;
import com.mitebex.integration.util.wsobjects.WSwodRecipientObject;
import com.mitebex.integration.util.wsobjects.WSwodScheduleObject;

import org.apache.axis2.AxisFault;

/**
 * Example: who is on duty in a group. Against the web service on localhost (port 8888, or the
 * first argument) it sets up the group "Operations" when it is missing (users opsday and opsnight,
 * a team of both on a 24x7 coverage, a team of opsday on a weekday 09:00 shift of 8 hours), then
 * asks who is on duty in the group named by the second argument (default Operations) now, for a
 * day from the start date (third argument) and from the start to the end date (fourth argument),
 * and prints each schedule with its recipients. Dates read as dd/MM/yyyy h:mm:ss a.
 */
public class WhoIsOnDutyExample {

	private static final String USER = "wsuser";
	private static final String PASSWORD = "WS_PASSWORD";
	private static final String COMPANY = "Default Company";
	private static final String GROUP = "Operations";

	public static void main(String[] args) throws AxisFault {
		String port = args.length > 0 ? args[0] : "8888";
		String group = args.length > 1 ? args[1] : GROUP;
		String startDate = args.length > 2 ? args[2] : "06/06/2026 10:00:00 AM";
		String endDate = args.length > 3 ? args[3] : "08/06/2026 10:00:00 AM";

		if (!new APWSGroupUtil("localhost", port, USER, PASSWORD).isGroupExist(GROUP)) {
			setUp(port);
		}
		APWSwodUtil wod = new APWSwodUtil("localhost", port, USER, PASSWORD);
		try {
			print(wod, wod.queryWhosOnDuty(COMPANY, group), "now");
			print(wod, wod.queryWhosOnDuty(COMPANY, group, startDate), "for a day from " + startDate);
			print(wod, wod.queryWhosOnDuty(COMPANY, group, startDate, endDate), "from " + startDate + " to " + endDate);
		} catch (AxisFault fault) {
			System.out.println(fault.getMessage());
		}
	}

	private static void setUp(String port) throws AxisFault {
		APWSUserUtil users = new APWSUserUtil("localhost", port, USER, PASSWORD);
		APWSTeamUtil teams = new APWSTeamUtil("localhost", port, USER, PASSWORD);
		APWSCoverageUtil coverages = new APWSCoverageUtil("localhost", port, USER, PASSWORD);
		users.addUser("Default Site", "companyadmin", "Dana", "Day", "opsday", "opsday");
		users.addUser("Default Site", "companyadmin", "Nico", "Night", "opsnight", "opsnight");
		new APWSGroupUtil("localhost", port, USER, PASSWORD).addGroup(true, GROUP, "Operations on call", "US/Pacific",
				false, false, true, true, "companyadmin");

		WSTeamObject team = new WSTeamObject(teams);
		team.setGroup(GROUP);
		team.setName(GROUP + "-team");
		teams.setMembersOnTeam(team, new String[] { "opsday", "opsnight" });
		teams.addTeam(team);
		coverages.add24x7Coverage(GROUP, team.getName(), "01/01/2026");

		team.setName(GROUP + "-day");
		teams.setMembersOnTeam(team, new String[] { "opsday" });
		teams.addTeam(team);
		WSCoverageObject weekdays = new WSCoverageObject(coverages);
		weekdays.setName(GROUP + "-weekdays");
		weekdays.setRecurringShiftStartTime("09:00");
		weekdays.setDurationHours("8");
		weekdays.setSaturday(false);
		weekdays.setSunday(false);
		weekdays.setRecurrenceStartDate("01/01/2026");
		weekdays.setTeamName(team.getName());
		coverages.addCoverage(weekdays, GROUP);
	}

	private static void print(APWSwodUtil wod, WSwodObject report, String when) {
		System.out.println("On duty in " + report.getGroupName() + " (" + report.getGroupTimeZone() + ") " + when + ":");
		for (WSwodScheduleObject schedule : wod.getSchedules(report)) {
			System.out.println("  " + schedule.getName() + ": " + schedule.getDaysOfWeekString() + " at "
					+ schedule.getStartTime() + " for " + schedule.getDurationString());
			for (WSwodRecipientObject recipient : wod.getRecipients(schedule)) {
				System.out.println("    " + recipient.getTargetName() + " (" + recipient.getCategory() + ")");
			}
		}
	}
}

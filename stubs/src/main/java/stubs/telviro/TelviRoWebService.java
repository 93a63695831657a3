// STAND-IN for the TelviRo web service; not the real product.
package stubs.telviro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import stubs.Soap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * STAND-IN for the TelviRo web service, not the real product: answers the SOAP 1.1 requests the
 * web-service utils send to /api/services/TelviRoWebService, dispatching on the local name of the
 * body element, with replies shaped as the utils' parse code reads them. Users, devices, groups
 * and the groups' teams and coverages live in memory (names compared without regard to case);
 * who's on duty is computed from a group's coverages and their teams. Countries come from
 * countries.txt. Any credentials are accepted.
 */
public class TelviRoWebService implements HttpHandler {

	public static final String NS = "http://www.telviro.com/webservices/schema";
	public static final String OK = "OK";
	public static final String EMPTY_RESULT_SET = "EMPTY_RESULT_SET";
	private static final String[] DAYS = { "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday" };
	private static final long DAY = 86400000L;

	private final Map<String, Element> users = names();
	private final Map<String, Element> groups = names();
	private final Map<String, Map<String, Element>> teams = names();
	private final Map<String, Map<String, Element>> coverages = names();
	/** Devices by identifier, with their owners' target names. */
	private final Map<String, Element> devices = new LinkedHashMap<String, Element>();
	private final Map<String, String> owners = new HashMap<String, String>();
	private final List<String[]> countries = new ArrayList<String[]>();
	private int lastDevice = 0;

	public TelviRoWebService() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getResourceAsStream("/countries.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.contains(";")) {
					countries.add(line.split(";", 2));
				}
			}
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			Element op = Soap.operation(Soap.read(exchange));
			String action = Soap.localName(op);
			Element reply = Soap.newDocument().createElementNS(NS, action + "Response");
			reply.getOwnerDocument().appendChild(reply);
			Element ret = add(reply, "return", null);
			Element status = add(ret, "status", null);
			String result;
			synchronized (this) {
				result = answer(action, op, ret);
			}
			if (result == null) {
				Soap.fault(exchange, "Unknown action: " + action);
			} else {
				status.setTextContent(result);
				Soap.reply(exchange, reply);
			}
		} catch (Exception ex) {
			try {
				Soap.fault(exchange, ex.toString());
			} catch (Exception ignored) {
				exchange.close();
			}
		}
	}

	/** Does the action's work, fills ret and returns the status (null for an unknown action). */
	private String answer(String action, Element op, Element ret) throws Exception {
		String group = text(op, "groupName");
		boolean known = group != null && groups.containsKey(group);
		switch (action) {
		case "AddUser":
			return put(users, at(op, "person"), "targetName", "PERSON");
		case "UpdateUser":
			String old = text(op, "targetName");
			String status = replace(users, old, at(op, "person"), "targetName", "PERSON");
			// the person's devices follow a rename
			for (Map.Entry<String, String> owner : owners.entrySet()) {
				if (OK.equals(status) && owner.getValue().equalsIgnoreCase(old)) {
					owner.setValue(text(op, "person", "targetName"));
				}
			}
			return status;
		case "DeleteUser":
			String name = text(op, "targetName");
			// the person's devices go with the person
			if (users.containsKey(name)) {
				owners.entrySet().removeIf(owner -> owner.getValue().equalsIgnoreCase(name)
						&& devices.remove(owner.getKey()) != null);
			}
			return remove(users, name, "PERSON");
		case "QueryUser":
			Element person = users.get(text(op, "targetName"));
			if (person != null) {
				person(add(ret, "person", null), person);
			}
			return person == null ? "NO_SUCH_PERSON" : OK;
		case "FindPersons":
			Element matching = add(ret, "matchingPersons", null);
			person = users.get(text(op, "searchParameters", "targetName"));
			if (person != null) {
				copy(add(matching, "person", null), person, "targetName");
			}
			return OK;
		case "AddGroup":
			status = put(groups, at(op, "group"), "name", "GROUP");
			if (OK.equals(status)) {
				teams.put(text(op, "group", "name"), names());
				coverages.put(text(op, "group", "name"), names());
			}
			return status;
		case "UpdateGroup":
			status = replace(groups, group, at(op, "group"), "name", "GROUP");
			if (OK.equals(status)) {
				teams.put(text(op, "group", "name"), teams.remove(group));
				coverages.put(text(op, "group", "name"), coverages.remove(group));
			}
			return status;
		case "DeleteGroup":
			teams.remove(group);
			coverages.remove(group);
			return remove(groups, group, "GROUP");
		case "QueryGroup":
			if (known) {
				group(add(ret, "group", null), groups.get(group));
			}
			return known ? OK : "NO_SUCH_GROUP";
		case "FindGroups":
			Element found = groups.get(text(op, "searchParameters", "groupName"));
			if (found != null) {
				copy(add(add(ret, "matchingGroups", null), "group", null), found, "name");
			}
			return found == null ? EMPTY_RESULT_SET : OK;
		case "AddTeam":
			return known ? put(teams.get(group), at(op, "team"), "name", "TEAM") : "NO_SUCH_GROUP";
		case "UpdateTeam":
			return known ? replace(teams.get(group), text(op, "teamName"), at(op, "team"), "name", "TEAM") : "NO_SUCH_GROUP";
		case "DeleteTeam":
			return known ? remove(teams.get(group), text(op, "team"), "TEAM") : "NO_SUCH_GROUP";
		case "AddCoverage":
			return known ? put(coverages.get(group), at(op, "coverage"), "name", "COVERAGE") : "NO_SUCH_GROUP";
		case "UpdateCoverage":
			return known ? replace(coverages.get(group), text(op, "coverageName"), at(op, "coverage"), "name", "COVERAGE")
					: "NO_SUCH_GROUP";
		case "DeleteCoverage":
			// Without a group name, the first group holding a coverage of that name loses it.
			for (Map<String, Element> covered : group == null ? coverages.values() : new ArrayList<Map<String, Element>>()) {
				if (covered.containsKey(text(op, "coverageName"))) {
					return remove(covered, text(op, "coverageName"), "COVERAGE");
				}
			}
			return group == null ? "NO_SUCH_COVERAGE" : known ? remove(coverages.get(group), text(op, "coverageName"), "COVERAGE") : "NO_SUCH_GROUP";
		case "AddDevice":
			String owner = text(op, "owner");
			Element device = Soap.firstElement(at(op, "device"));
			if (!users.containsKey(owner)) {
				return "NO_SUCH_PERSON";
			}
			if (findDevice(owner, owner + "|" + text(device, "name")) != null) {
				return "DUPLICATE_DEVICE";
			}
			devices.put(String.valueOf(++lastDevice), device);
			owners.put(String.valueOf(lastDevice), owner);
			return OK;
		case "UpdateDevice":
			String id = text(op, "deviceIdentifier");
			if (!devices.containsKey(id)) {
				return "NO_SUCH_DEVICE";
			}
			devices.put(id, Soap.firstElement(at(op, "device")));
			return OK;
		case "DeleteDevice":
			owners.remove(text(op, "searchCriteria", "deviceIdentifier"));
			return remove(devices, text(op, "searchCriteria", "deviceIdentifier"), "DEVICE");
		case "FindDevices":
			Element list = add(ret, "devices", null);
			id = findDevice(text(op, "searchParameters", "owner"), text(op, "searchParameters", "targetName"));
			if (id != null) {
				add(copy(list, devices.get(id)), "deviceIdentifier", id);
			}
			return OK;
		case "FindCountries":
			list = add(ret, "countries", null);
			for (String[] country : countries) {
				Element c = add(list, "country", null);
				add(c, "identifier", country[0]);
				add(c, "name", country[1]);
			}
			return OK;
		case "FindWhoIsOnDuty":
			return known ? whoIsOnDuty(op, ret, group) : "NO_SUCH_GROUP";
		default:
			return null;
		}
	}

	/** The identifier of the owner's device whose target name (owner|name) is given, or null. */
	private String findDevice(String owner, String targetName) {
		for (Map.Entry<String, Element> device : devices.entrySet()) {
			String deviceOwner = owners.get(device.getKey());
			if (deviceOwner.equalsIgnoreCase(owner)
					&& (deviceOwner + "|" + text(device.getValue(), "name")).equalsIgnoreCase(targetName)) {
				return device.getKey();
			}
		}
		return null;
	}

	/** A person as QueryUser answers it, from the person element of an add or update. */
	private void person(Element out, Element person) {
		copy(out, person, "active", "customAttributes", "customFields", "firstName", "hasMobileAccess", "language",
				"lastName");
		add(out, "phoneLogin", text(person, "phoneLogin", "phoneLogin"));
		copy(out, person, "roles", "site", "supervisors", "targetName", "timeZone");
		copy(add(out, "webUserLogin", null), at(person, "webLogin"), "ldapDomain", "login", "type");
	}

	/** A group as QueryGroup answers it, with the names of its teams and coverages. */
	private void group(Element out, Element group) {
		copy(out, group, "active", "allowDuplicates", "description", "externallyOwned", "name", "observedByAll",
				"observers", "site");
		supervisors(add(out, "supervisors", null), group);
		add(out, "timezone", text(group, "timeZone"));
		copy(out, group, "useDefaultDevices");
		Element list = add(out, "teams", null);
		for (Element team : teams.get(text(group, "name")).values()) {
			copy(add(list, "team", null), team, "name");
		}
		list = add(out, "coverages", null);
		for (Element coverage : coverages.get(text(group, "name")).values()) {
			copy(add(list, "coverage", null), coverage, "name");
		}
	}

	private void supervisors(Element out, Element group) {
		for (Element supervisor : children(at(group, "supervisors"), "supervisor")) {
			add(add(out, "supervisor", null), "name", text(supervisor, "targetName"));
		}
	}

	/**
	 * Each coverage of the group with a recurring shift on duty between startDate and the first
	 * endDate is a schedule; its recipients are the members of the coverage's team.
	 */
	private String whoIsOnDuty(Element op, Element ret, String groupName) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm:ss a");
		long from = format.parse(text(op, "startDate")).getTime();
		long to = format.parse(text(op, "endDate")).getTime();
		Element group = groups.get(groupName);
		copy(ret, group, "externallyOwned");
		add(ret, "groupName", text(group, "name"));
		TimeZone zone = TimeZone.getTimeZone(text(group, "timeZone"));
		Element timezone = add(ret, "groupTimezone", null);
		add(timezone, "gmtOffset", String.valueOf(zone.getOffset(from) / 3600000.0));
		add(timezone, "identifier", zone.getID());
		Element list = add(ret, "scheduleList", null);
		for (Element coverage : coverages.get(groupName).values()) {
			Element shift = at(coverage, "recurringShift");
			if (shift == null || !onDuty(shift, from, to)) {
				continue;
			}
			Element schedule = add(list, "schedule", null);
			add(schedule, "active", "true");
			copy(schedule, coverage, "name");
			Element recipients = add(schedule, "recipientList", null);
			String teamName = text(coverage, "teamName");
			Element team = teamName == null ? null : teams.get(groupName).get(teamName);
			for (Element member : children(at(team, "members"), "member")) {
				Element recipient = add(recipients, "recipient", null);
				add(recipient, "category", text(member, "type"));
				add(recipient, "escalation", text(member, "delay"));
				add(recipient, "targetName", text(member, "targetName"));
			}
			Element timeframe = add(add(schedule, "timeframe", null), "recurringShift", null);
			copy(timeframe, shift, "dayList", "durationHours", "durationMinutes", "includeHolidays");
			copy(add(timeframe, "recurrence", null), at(shift, "recurrence"), "endDate", "startDate");
			copy(timeframe, shift, "startTime");
		}
		supervisors(add(ret, "supervisors", null), group);
		return OK;
	}

	/** True when some occurrence of the weekly recurring shift overlaps [from, to). */
	private static boolean onDuty(Element shift, long from, long to) {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Date first = date(format, text(shift, "recurrence", "startDate"));
		Date last = "true".equals(text(shift, "recurrence", "noEndDate")) ? null
				: date(format, text(shift, "recurrence", "endDate"));
		String interval = text(shift, "recurrence", "interval");
		int weeks = interval == null || interval.isEmpty() ? 1 : Math.max(1, Integer.parseInt(interval));
		String[] time = text(shift, "startTime").split(":");
		long offset = (Integer.parseInt(time[0]) * 60L + Integer.parseInt(time[1])) * 60000L;
		long length = (Long.parseLong(text(shift, "durationHours")) * 60 + Long.parseLong(text(shift, "durationMinutes")))
				* 60000L;
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(from);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		// a shift that began on an earlier day may still be running
		day.add(Calendar.DATE, -(int) ((offset + length) / DAY) - 1);
		for (; day.getTimeInMillis() < to; day.add(Calendar.DATE, 1)) {
			Date d = day.getTime();
			if (!"true".equals(text(shift, "dayList", DAYS[day.get(Calendar.DAY_OF_WEEK) - 1]))
					|| first != null && (d.before(first) || Math.round((d.getTime() - first.getTime()) / (double) DAY) / 7 % weeks != 0)
					|| last != null && d.after(last)) {
				continue;
			}
			long start = d.getTime() + offset;
			if (start < to && start + length > from) {
				return true;
			}
		}
		return false;
	}

	private static Date date(SimpleDateFormat format, String text) {
		try {
			return format.parse(text);
		} catch (Exception ex) {
			return null;
		}
	}

	/* ---- in-memory records ---- */

	private static <V> Map<String, V> names() {
		return new TreeMap<String, V>(String.CASE_INSENSITIVE_ORDER);
	}

	private static String put(Map<String, Element> map, Element body, String nameNode, String kind) {
		String name = text(body, nameNode);
		if (map.containsKey(name)) {
			return "DUPLICATE_" + kind;
		}
		map.put(name, body);
		return OK;
	}

	/** Replaces the record called key by body, which may carry a new name. */
	private static String replace(Map<String, Element> map, String key, Element body, String nameNode, String kind) {
		String name = text(body, nameNode);
		if (!map.containsKey(key)) {
			return "NO_SUCH_" + kind;
		}
		if (!name.equalsIgnoreCase(key) && map.containsKey(name)) {
			return "DUPLICATE_" + kind;
		}
		map.remove(key);
		map.put(name, body);
		return OK;
	}

	private static String remove(Map<String, ?> map, String key, String kind) {
		return key == null || map.remove(key) == null ? "NO_SUCH_" + kind : OK;
	}

	/* ---- XML ---- */

	private static Element add(Element parent, String name, String text) {
		return Soap.add(parent, NS, name, text);
	}

	/** Appends a deep copy of source to parent and returns the copy. */
	private static Element copy(Element parent, Element source) {
		return (Element) parent.appendChild(parent.getOwnerDocument().importNode(source, true));
	}

	/** Appends copies of the named children of source (those it has) to parent. */
	private static Element copy(Element parent, Element source, String... names) {
		for (String name : names) {
			Element child = at(source, name);
			if (child != null) {
				copy(parent, child);
			}
		}
		return parent;
	}

	private static Element at(Element element, String... path) {
		for (String name : path) {
			element = element == null ? null : Soap.firstChild(element, name);
		}
		return element;
	}

	private static String text(Element element, String... path) {
		element = at(element, path);
		return element == null ? null : element.getTextContent();
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(Soap.localName(n))) {
				list.add((Element) n);
			}
		}
		return list;
	}
}

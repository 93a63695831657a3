package com.mitebex.integration.remedy.examples;

import com.mitebex.integration.remedy.scriptobjects.IncidentScriptObject;
import com.mitebex.integration.remedy.scriptobjects.ServiceDeskScriptObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Example: does what a script host does with the service-desk script object - creates it, connects
 * it with initClient and makes a few calls (submit an incident, add work info, read it back).
 * Arguments: host port serverName userName password.
 */
public class ServiceDeskScriptExample {

	private static final Logger logger = Logger.getLogger(ServiceDeskScriptExample.class);

	public static void main(String[] args) throws Exception {
		if (args.length < 5) {
			System.out.println("Usage: ServiceDeskScriptExample host port serverName userName password");
			return;
		}
		ServiceDeskScriptObject sd = new ServiceDeskScriptObject();
		sd.initClient(args[0], args[1], args[2], args[3], args[4], ServiceDeskScriptObject.HELP_DESK_SERVICE,
				ServiceDeskScriptObject.HELP_DESK_SERVICE);

		Map<String, String> terms = new LinkedHashMap<String, String>();
		terms.put("Description", "Printer on floor 2 jams");
		terms.put("Status", "Assigned");
		terms.put("Assigned_Group", "Service Desk");
		String inc = sd.createIncident(terms);
		logger.info("createIncident: " + inc);

		terms.clear();
		terms.put("Incident_Number", inc);
		terms.put("Detailed_Description", "Paper tray replaced");
		logger.info("addWorkInfo: " + sd.addWorkInfo(terms));

		IncidentScriptObject detail = sd.queryIncidentDetail(inc);
		logger.info("queryIncidentDetail: " + detail.get("Incident_Number") + ", " + detail.get("Status") + ", "
				+ detail.get("Assigned_Group"));
		logger.info("queryWorkLogs: " + sd.queryWorkLogs(inc));
		logger.info("queryIncidentIDs: " + sd.queryIncidentIDs("'Status'=\"Assigned\"", null, null));
		logger.info("queryGroupSet: " + sd.queryGroupSet());
		logger.info("validateCreds " + args[3] + ": " + sd.validateCreds(args[3], args[4]));
	}
}

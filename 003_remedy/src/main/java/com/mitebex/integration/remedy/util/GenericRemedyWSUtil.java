/*
 * Points the shared Remedy base at a service and schema chosen by the caller, then runs simple
 * queries through the bridge. query and queryForField send a root element with one field and
 * return the raw response or the text of one named child. queryForUniqueList and queryForList send
 * a Qualification with paging fields, then pull one named child's text out of each getListValues
 * row.
 */
package com.mitebex.integration.remedy.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class GenericRemedyWSUtil extends AbstractRemedyWSUtil {

	public static final String ARS_PATH = "/arsys/services/ARService?";
	public static final String WEB_SERVICE = "webService=";
	public static final String PREFIX = "urn";

	private String QUALIFICATION_NODE = "Qualification";
	private String START_RECORD_NODE = "startRecord";
	private String MAX_LIMIT_NODE = "maxLimit";
	private String LIST_VALUES_NODE = "getListValues";

	/**
	 * Settings are stored before initRemedyUtil because that call reads them to build the URL and
	 * the connection. A null prefix or arsPath falls back to the defaults, and webService always
	 * gets the webService= prefix.
	 */
	public GenericRemedyWSUtil(String host, String port, String serverName,
			String userName, String password, String schema,
			String responseSchema, String arsPath, String webService,
			String prefix) throws AxisFault {
		setSchema(schema);
		setPrefix(prefix == null ? PREFIX : prefix);
		setArsPath(arsPath == null ? ARS_PATH : arsPath);
		setWebService(WEB_SERVICE + webService);
		setResponseSchema(responseSchema);
		initRemedyUtil(host, port, serverName, userName, password);
	}

	public OMElement query(String rootNode, String qualField, String qualValue)
			throws AxisFault {
		// Build Request
		OMElement rootElement = buildElement(rootNode);
		buildElement(rootElement, qualField, qualValue);
		// Execute Request
		return getBridge().sendReceive(rootElement);
	}

	public String queryForField(String rootNode, String qualField,
			String qualValue, String searchFor) throws AxisFault {
		OMElement rootElement = buildElement(rootNode);
		buildElement(rootElement, qualField, qualValue);
		OMElement response = getBridge().sendReceive(rootElement);
		OMElement result = getElementByNodeName(response, searchFor);

		// Returns null when the named child is missing from the response namespace.
		return result != null ? result.getText() : null;
	}

	public Set<String> queryForUniqueList(String rootNode, String qualField,
			String qualValue, String startRecord, String maxLimit,
			String parseFor) throws AxisFault {
		// A HashSet drops duplicate texts and keeps no order.
		Set<String> entries = new HashSet<String>();

		// Build Request
		OMElement rootElement = buildElement(rootNode);

		// Builds the qualification as a quoted field name followed by the value as given: field
		// Login ID and value "abc" give 'Login ID'="abc". Any quoting of the value is left to the
		// caller.
		buildElement(rootElement, QUALIFICATION_NODE, "'" + qualField + "'="
				+ qualValue);
		buildElement(rootElement, START_RECORD_NODE, startRecord);
		buildElement(rootElement, MAX_LIMIT_NODE, maxLimit);

		// Send Request
		OMElement response = getBridge().sendReceive(rootElement);

		// Process Response
		Iterator<OMElement> valueList = getChildernWithName(response,
				LIST_VALUES_NODE);
		while (valueList.hasNext()) {
			OMElement listValue = valueList.next();

			// Rows without the parseFor child, or whose text is null, add nothing.
			OMElement parsedNode = getElementByNodeName(listValue, parseFor);
			if (parsedNode != null) {
				String nodeText = parsedNode.getText();
				if (nodeText != null)
					entries.add(nodeText);
			}

		}

		return entries;
	}

	public List<String> queryForList(String rootNode, String qualField,
			String qualValue, String startRecord, String maxLimit,
			String parseFor) throws AxisFault {
		// Unlike queryForUniqueList, this keeps response order and duplicates.
		List<String> entries = new ArrayList<String>();

		// Build Request
		OMElement rootElement = buildElement(rootNode);

		buildElement(rootElement, QUALIFICATION_NODE, "'" + qualField + "'="
				+ qualValue);
		buildElement(rootElement, START_RECORD_NODE, startRecord);
		buildElement(rootElement, MAX_LIMIT_NODE, maxLimit);

		// Send Request
		OMElement response = getBridge().sendReceive(rootElement);

		// Process Response
		Iterator<OMElement> valueList = getChildernWithName(response,
				LIST_VALUES_NODE);
		while (valueList.hasNext()) {
			OMElement listValue = valueList.next();

			OMElement parsedNode = getElementByNodeName(listValue, parseFor);
			if (parsedNode != null) {
				String nodeText = parsedNode.getText();
				if (nodeText != null)
					entries.add(nodeText);
			}

		}

		return entries;
	}

}

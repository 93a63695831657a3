// STAND-IN for the Remedy mid-tier web services; not the real product.
package stubs.remedy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import stubs.Soap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * STAND-IN for the Remedy mid-tier web services (/arsys/services/ARService?server=..&webService=..),
 * not the real product. Each web service named in remedy-seed.txt keeps the records of one form in
 * memory (the help desk and incident interface services share the incidents). Operations, also
 * listed there, are answered by what they do: "get" returns the record whose key field matches the
 * request (a SOAP fault when there is none; wrapped in the element the seed names, if any), "set"
 * changes it with the request's non-empty fields, "create" stores a new record and returns its new
 * key (a create without values stores nothing and answers an empty reply). Request fields are the
 * leaf elements, nested ones too. Any other operation that carries a Qualification is a list query:
 * one getListValues per matching record, from startRecord (0 based), at most maxLimit. Replies are
 * named after the operation plus "Response", in the namespace "urn:" + web service unless the seed
 * file names another, with the prefix ns0. The AuthenticationInfo header must name a User record's
 * Login_Name and Password.
 */
public class RemedyMidTier implements HttpHandler {

	/** Never sent back in a reply. */
	private static final String PASSWORD = "Password";

	/** Web service name to { form, response namespace }. */
	private final Map<String, String[]> services = new HashMap<String, String[]>();
	/** Operation name to { kind, key field, id prefix }. */
	private final Map<String, String[]> operations = new HashMap<String, String[]>();
	/** Form name to its records, each field name to value. */
	private final Map<String, List<Map<String, String>>> forms = new HashMap<String, List<Map<String, String>>>();

	public RemedyMidTier() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				RemedyMidTier.class.getResourceAsStream("/remedy-seed.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				String[] words = line.split("\\s+");
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				} else if (words[0].equals("service")) {
					services.put(words[1], new String[] { words[2], words.length > 3 ? words[3] : "urn:" + words[1] });
				} else if (words[0].equals("op")) {
					operations.put(words[1], new String[] { words[2], words[3], words.length > 4 ? words[4] : null });
				} else {
					Map<String, String> record = new LinkedHashMap<String, String>();
					for (String pair : line.substring(line.indexOf(':') + 1).split("\\|")) {
						record.put(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
					}
					records(line.substring(0, line.indexOf(':')).trim()).add(record);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read remedy-seed.txt", e);
		}
	}

	public synchronized void handle(HttpExchange exchange) {
		try {
			try {
				Map<String, String> query = new HashMap<String, String>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : (raw == null ? "" : raw).split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
				}
				String service = query.get("webService");
				Document request = Soap.read(exchange);
				Element op = Soap.operation(request);
				Element header = Soap.header(request);
				Element auth = header == null ? null : Soap.firstChild(header, "AuthenticationInfo");
				String user = Soap.childText(auth, "userName");
				Map<String, String> account = find(records("User"), "Login_Name", user);
				if (account == null || !account.get(PASSWORD).equals(Soap.childText(auth, "password"))) {
					Soap.fault(exchange, "ERROR (623): Authentication failed; " + user);
					return;
				}
				if (!services.containsKey(service)) {
					Soap.fault(exchange, "No web service " + service + " on server " + query.get("server"));
					return;
				}
				Soap.reply(exchange, prefixed(answer(services.get(service), op)));
			} catch (IllegalArgumentException e) {
				Soap.fault(exchange, e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	/** Carries out one operation on the service's form and builds the reply element. */
	private Element answer(String[] service, Element op) throws Exception {
		String name = Soap.localName(op);
		List<Map<String, String>> records = records(service[0]);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		collect(op, fields);
		Element reply = Soap.newDocument().createElementNS(service[1], name + "Response");
		reply.getOwnerDocument().appendChild(reply);
		String[] kind = operations.get(name);
		if (kind == null && Soap.firstChild(op, "Qualification") != null) {
			int start = number(fields.get("startRecord"), 0);
			int limit = number(fields.get("maxLimit"), Integer.MAX_VALUE);
			for (Map<String, String> record : records) {
				if (limit > 0 && new Qualifier(fields.get("Qualification"), record).matches() && start-- <= 0) {
					limit--;
					addFields(Soap.add(reply, service[1], "getListValues", null), service[1], record);
				}
			}
			return reply;
		}
		if (kind == null) {
			throw new IllegalArgumentException("No operation " + name + " on this web service");
		}
		if (kind[0].equals("create") && fields.isEmpty()) {
			return reply;
		}
		Map<String, String> record = find(records, kind[1], fields.get(kind[1]));
		if (kind[0].equals("create")) {
			record = new LinkedHashMap<String, String>();
			record.put(kind[1], String.format("%s%012d", kind[2], records.size() + 1));
			fields.remove(kind[1]);
			record.putAll(fields);
			records.add(record);
		} else if (record == null) {
			throw new IllegalArgumentException("ERROR (302): Entry does not exist in database; " + kind[1] + " "
					+ fields.get(kind[1]));
		} else if (kind[0].equals("set")) {
			record.putAll(fields);
		}
		if (kind[0].equals("get")) {
			addFields(kind[2] == null ? reply : Soap.add(reply, service[1], kind[2], null), service[1], record);
		} else {
			Soap.add(reply, service[1], kind[1], record.get(kind[1]));
		}
		return reply;
	}

	/** The non-empty texts of the leaf elements under parent, nested ones too, by local name. */
	private static void collect(Element parent, Map<String, String> fields) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && Soap.firstElement((Element) n) != null) {
				collect((Element) n, fields);
			} else if (n instanceof Element && !n.getTextContent().isEmpty()) {
				fields.put(Soap.localName(n), n.getTextContent());
			}
		}
	}

	/** Gives the reply's elements the prefix ns0, so that XPath readers of the reply can name them. */
	private static Element prefixed(Element element) {
		element.setPrefix("ns0");
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				prefixed((Element) n);
			}
		}
		return element;
	}

	private static void addFields(Element parent, String ns, Map<String, String> record) {
		for (Map.Entry<String, String> field : record.entrySet()) {
			if (!field.getKey().equals(PASSWORD)) {
				Soap.add(parent, ns, field.getKey(), field.getValue());
			}
		}
	}

	private static int number(String text, int otherwise) {
		return text == null || text.trim().isEmpty() ? otherwise : Integer.parseInt(text.trim());
	}

	private List<Map<String, String>> records(String form) {
		return forms.computeIfAbsent(form, f -> new ArrayList<Map<String, String>>());
	}

	private static Map<String, String> find(List<Map<String, String>> records, String field, String value) {
		for (Map<String, String> record : records) {
			if (value != null && value.equals(record.get(field))) {
				return record;
			}
		}
		return null;
	}

	/**
	 * Evaluates a qualification such as ('Login ID' = "jdoe" AND 'Status' <> "Closed") OR NOT 'Priority' < 2
	 * on one record: 'Field' names a field (blanks read as underscores), "text" and bare words are
	 * values; operators = != <> < <= > >= LIKE (% and _ wildcards), AND, OR, NOT and parentheses. An
	 * empty qualification matches every record.
	 */
	static class Qualifier {
		private static final Pattern TOKEN = Pattern.compile(
				"\\s*('[^']*'|\"(?:[^\"]|\"\")*\"|<=|>=|!=|<>|[=<>()]|[^\\s'\"=<>!()]+)");
		private final List<String> tokens = new ArrayList<String>();
		private final Map<String, String> record;
		private int at;

		Qualifier(String qualification, Map<String, String> record) {
			this.record = record;
			String text = qualification == null ? "" : qualification;
			Matcher m = TOKEN.matcher(text);
			int pos = 0;
			while (m.find(pos) && m.start() == pos) {
				tokens.add(m.group(1));
				pos = m.end();
			}
			if (!text.substring(pos).trim().isEmpty()) {
				throw new IllegalArgumentException("ERROR (1587): Bad qualification: " + text);
			}
		}

		boolean matches() {
			if (tokens.isEmpty()) {
				return true;
			}
			boolean result = or();
			if (at < tokens.size()) {
				throw new IllegalArgumentException("ERROR (1587): Bad qualification near " + tokens.get(at));
			}
			return result;
		}

		private boolean or() {
			boolean result = and();
			while (accept("OR")) {
				result |= and();
			}
			return result;
		}

		private boolean and() {
			boolean result = not();
			while (accept("AND")) {
				result &= not();
			}
			return result;
		}

		private boolean not() {
			if (accept("NOT")) {
				return !not();
			}
			if (accept("(")) {
				boolean result = or();
				if (!accept(")")) {
					throw new IllegalArgumentException("ERROR (1587): Bad qualification: ) missing");
				}
				return result;
			}
			String left = value(next());
			String op = next().toUpperCase();
			String right = value(next());
			if (op.equals("LIKE")) {
				return left.matches(Pattern.quote(right).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
			}
			int c;
			try {
				c = Double.compare(Double.parseDouble(left), Double.parseDouble(right));
			} catch (NumberFormatException e) {
				c = left.compareTo(right);
			}
			switch (op) {
			case "=": return c == 0;
			case "!=": case "<>": return c != 0;
			case "<": return c < 0;
			case "<=": return c <= 0;
			case ">": return c > 0;
			case ">=": return c >= 0;
			default: throw new IllegalArgumentException("ERROR (1587): Bad qualification operator " + op);
			}
		}

		private String value(String token) {
			if (token.startsWith("'")) {
				String v = record.get(token.substring(1, token.length() - 1).replace(' ', '_'));
				return v == null ? "" : v;
			}
			if (token.startsWith("\"")) {
				return token.substring(1, token.length() - 1).replace("\"\"", "\"");
			}
			return token.equals("$NULL$") ? "" : token;
		}

		private boolean accept(String token) {
			if (at < tokens.size() && tokens.get(at).equalsIgnoreCase(token)) {
				at++;
				return true;
			}
			return false;
		}

		private String next() {
			if (at >= tokens.size()) {
				throw new IllegalArgumentException("ERROR (1587): Bad qualification: ends too early");
			}
			return tokens.get(at++);
		}
	}
}

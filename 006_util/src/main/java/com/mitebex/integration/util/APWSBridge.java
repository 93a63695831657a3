/*
 * Wraps an Axis2 ServiceClient for one SOAP web service and gives the user and on-duty utilities a
 * single request/response call. The constructors store host, port and protocol. An
 * initClientConnection overload must run before sendReceive, because it creates the ServiceClient
 * that sendReceive uses. It also builds the namespace that callers read through getAPNamespace.
 * The Options object is created once and kept, so later connections reuse it and only change its
 * target address.
 */
package com.mitebex.integration.util;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.log4j.Logger;

public class APWSBridge {

	private static final String HOST_TOKEN = "%%%HOST%%%"; 
	private static final String PORT_TOKEN = "%%%PORT%%%";
	private static final String PROTOCOL_TOKEN = "%%%PROTOCOL%%%";	
	
	private String webServiceEPR = PROTOCOL_TOKEN+HOST_TOKEN+":"+PORT_TOKEN+"/api/services/TelviRoWebService"; 
	private String webServiceSchema = "http://www.telviro.com/webservices/schema";
	private String webServicePrefix = "ap";
	/**
	 * Created lazily on the first initClientConnection call and then kept for all later clients of
	 * this bridge.
	 */
	private Options options = null;
	private ServiceClient serviceClient = null;
	private OMNamespace apNamespace = null;
	private String url = "localhost";
	private String port = "8888";
	private String protocol = "http://";
	private Logger logger;
	public APWSBridge(final String url, 
						final String port, 
							final String protocol) {
		this.setURL(url);
		this.setPort(port);
		this.setProtocol(protocol);
		this.logger= Logger.getLogger(this.getClass());
	}
	
	public APWSBridge(final String url, 
						final String port) {
		this.setURL(url);
		this.setPort(port);
		this.setProtocol("http://");
		this.logger = Logger.getLogger(this.getClass());
	}
	
	/**
	 * initializes the client connection with default string parameters
	 * @return ServiceClient
	 * @throws AxisFault
	 */
	public ServiceClient initClientConnection() throws AxisFault {
		return this.initClientConnection(this.webServiceEPR.replace(HOST_TOKEN, this.getURL()).replace(PORT_TOKEN, this.getPort()).replace(PROTOCOL_TOKEN, this.getProtocol()));
	}
	
	
	/**
	 * connects to the web service at the specified endpoint reference
	 * @param endpoint
	 * @return ServiceClient
	 * @throws AxisFault
	 */
	public ServiceClient initClientConnection(final String endpoint) throws AxisFault {
		// Create EPR with the given Web Service address.
		EndpointReference targetEPR = new EndpointReference(endpoint);

		// Only the first call creates Options; later calls keep any other settings on it and
		// overwrite only the target address below.
		if (this.getOptions() == null) {
			Options options = new Options();
			
			this.setOptions(options);
		} 
		// Specify the properties of ServiceClient using Option instance, with the endpoint given now
		this.getOptions().setTo(targetEPR);

		// Each call builds a new client and replaces the stored one, so earlier clients are no
		// longer used by sendReceive.
		ServiceClient serviceClient = new ServiceClient();
	    serviceClient.setOptions(this.options);
		this.setServiceClient(serviceClient);
		// The namespace is built from the schema and prefix held at call time, so changes to them
		// must be made before this call.
		this.setAPNamespace(OMAbstractFactory.getOMFactory().createOMNamespace(getWebServiceSchema(), getWebServicePrefix()));
		
		return serviceClient;		
	}
	
	/**
	 * Stores the schema and prefix in the fields, so they also apply to every later connection
	 * made by this bridge.
	 */
	public ServiceClient initClientConnection(final String endPoint, final String schema, final String prefix) throws AxisFault {
		this.setWebServiceSchema(schema);
		this.setWebServicePrefix(prefix);
		
		return this.initClientConnection(endPoint);
	}
	
	/**
	 * Throws NullPointerException if no initClientConnection call has run, since the stored client
	 * is still null; both debug strings are built even when debug logging is off.
	 */
	public OMElement sendReceive(OMElement payLoad) throws AxisFault {
		this.logger.debug("PayLoad: " + payLoad.toString());
		OMElement response = this.getServiceClient().sendReceive(payLoad);
		
		this.logger.debug("Response: " + response.toString());
		return response;
	}
	

	public OMNamespace getAPNamespace() {
		return apNamespace;
	}

	public void setAPNamespace(OMNamespace namespace) {
		apNamespace = namespace;
	}

	public Options getOptions() {
		return options;
	}

	public void setOptions(Options options) {
		this.options = options;
	}
	public String getWebServiceSchema() {
		return webServiceSchema;
	}
	public void setWebServiceSchema(String webServiceSchema) {
		this.webServiceSchema = webServiceSchema;
	}
	public String getWebServicePrefix() {
		return webServicePrefix;
	}
	public void setWebServicePrefix(String webServicePrefix) {
		this.webServicePrefix = webServicePrefix;
	}

	public ServiceClient getServiceClient() {
		return serviceClient;
	}

	public void setServiceClient(ServiceClient serviceClient) {
		this.serviceClient = serviceClient;
	}


	public String getPort() {
		return port;
	}


	public void setPort(String port) {
		this.port = port;
	}


	public String getURL() {
		return url;
	}


	public void setURL(String url) {
		this.url = url;
	}
	
	public void setProtocol(String protocol){
		this.protocol = protocol;
	}
	
	public String getProtocol(){
		return this.protocol;
	}

}

package com.mitebex.integration.util;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.log4j.Logger;

/**
 * The actual connection bridge that maintains the web service connection and
 * will send/receive web service messages between TelviRo and client
 * programs. All connection information is generated here and propigated to espective places within TelviRo,
 * mainly the base utility class(your bridge is your glue) There are a few
 * public utility methods to ready the block of XML, and then to send/receive
 * it.
 *
 */
public class APWSBridge {
	
	private static final String HOST_TOKEN = "%%%HOST%%%";
	private static final String PORT_TOKEN = "%%%PORT%%%";
	private static final String PROTOCOL_TOKEN = "%%%PROTOCOL%%%";
	
	private String webServiceEPR = PROTOCOL_TOKEN + HOST_TOKEN + ":" + 
										PORT_TOKEN + "/api/services/TelviRoWebService";
	private String webServiceSchema = "http://www.telviro.com/webservices/schema";
	private String webServicePrefix = "ap";
	
	// There are bridge properties that are exposed for advanced usage. These items should not be set a 
	// normal conditions of configuration.
	private Options options = null;
	/**
	 * This is set only by initClientConnection. sendReceive uses whatever client is held here, so
	 * a connection must be initialised before any request is sent.
	 */
	private ServiceClient serviceClient = null;
	private OMNamespace apNamespace = null;
	
	
//	***************************************************************************************************************
//	************************* Do not alter anything below this line ***********************************************
//	***************************************************************************************************************
	
	private String url = "localhost";
	private String port = "8888";
	private String protocol = "http://";
	
	private Logger logger;
	
	public APWSBridge( String url , String port ){		
		setURL( url );
		setPort( port );
		setProtocol("http://");
		logger = Logger.getLogger(getClass());
	}
	
	public APWSBridge( String url , String port , String protocol ){		
		setURL( url );
		setPort( port );
		setProtocol(protocol);
		logger = Logger.getLogger(getClass());
	}

	
	/**
	 * 
	 * Will configure the connection to the server. Ths appears seperate as you
	 * might want to override some settings.
	 * 
	 * @return the ServiceClient instance
	 */
	public ServiceClient initClientConnection ( ) throws AxisFault {
		// fill the host, port and protocol into the endpoint template
		String urlEPR = webServiceEPR.replace( HOST_TOKEN , this.getURL() );
		urlEPR = urlEPR.replace(PORT_TOKEN, this.getPort());		
		urlEPR = urlEPR.replace(PROTOCOL_TOKEN, this.getProtocol());
		EndpointReference targetEPR = new EndpointReference(urlEPR );

		// connection options, pointed at the endpoint as it stands now
		if ( this.getOptions() == null ){
			Options options = new Options();
			this.setOptions(options);
		}
		this.getOptions().setTo(targetEPR);
		
		// Each call builds a new ServiceClient and replaces (and cleans up) the one this bridge held before.
		if ( this.getServiceClient() != null ){
			this.getServiceClient().cleanup();
		}
		ServiceClient newClient = new ServiceClient();
		newClient.setOptions(this.options);
		
		this.setServiceClient(newClient);
		
		OMFactory omfactory = OMAbstractFactory.getOMFactory();
		// The namespace is built from the schema and prefix as they stand now. Changing either
		// afterwards has no effect until the connection is initialised again.
		this.setAPNamespace(omfactory.createOMNamespace( getWebServiceSchema(), getWebServicePrefix() ));
		
		return newClient;
	}
	
	
	
	
	/**
	 * Only the host is replaced here. The port and protocol keep their current values before the
	 * shared initialisation runs. The user name and password are not kept by the bridge: the utils
	 * send their own credentials with each request.
	 */
	public ServiceClient initClientConnection ( String urlTelviRo , String userName , String password ) throws AxisFault {
		// set the URL of the TelviRo Web Service location.
		this.setURL( urlTelviRo );
		this.setWebServiceSchema(webServiceSchema);
		this.setWebServicePrefix(webServicePrefix);
		
		return initClientConnection();		
	}	
	
	
	/**
	 * will send and receive the request.
	 * 
	 * @param payload
	 * @return the response element
	 */
	public OMElement sendReceive(OMElement payload) throws AxisFault {
		
		OMElement response = null;
		// The whole payload is written at debug level before sending. An AxisFault from the
		// service client is passed straight to the caller.
		logger.debug("PayLoad: " + payload.toString());

		{
			// sending
			response = this.getServiceClient()
					.sendReceive(payload);

			logger.debug("Response: " + response.toString());

		}

		return response;
	}
	
	

	/* ************************************************************* */
	/* Setter and getters follow */
	/* ************************************************************* */

	public OMNamespace getAPNamespace() {
		return apNamespace;
	}

	public void setAPNamespace(OMNamespace apNamespace) {
		this.apNamespace = apNamespace;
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

	public void setProtocol(String protocol ) {
		this.protocol = protocol ;
	}

	public String getProtocol( ) {
		return protocol ;
	}
	
}

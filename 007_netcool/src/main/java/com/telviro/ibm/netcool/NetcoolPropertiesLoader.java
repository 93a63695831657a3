package com.telviro.ibm.netcool;

import java.io.IOException;
import java.util.Properties;

/**
 * This class is responsible for loading the properties specific to Omnibus.
 *
 */

public final class NetcoolPropertiesLoader extends DataSyncPropertiesLoader
{
    /**
     * Keys are matched case-sensitively, so the file must use this mixed case exactly, while the
     * ap_webservice_* and ap_java_client_url keys from the base class are all lower case.
     */
    private final String OMNI_OS_HOST = "OMNI_os_host";
    private final String OMNI_OS_PORT = "OMNI_os_port";
    private final String OMNI_OS_METHOD = "OMNI_os_method";
    private final String OMNI_NETCOOL_USER = "OMNI_netcool_user";
    private final String OMNI_NETCOOL_PASSWORD = "OMNI_netcool_password";
    private final String OMNI_UID = "OMNI_UID";
    private final String NETCOOL_ADMINISTRATOR = "netcool_administrator";
    /**
     * Each field is null when its key was missing or when configuration stopped at an earlier key.
     */
    private String netcoolAdmin;
    private String omniPort;
    private String omniMethod;
    private String omniUser;
    private String omniPassword;
    private String omniUID;
    private String omniHost;
    
    public NetcoolPropertiesLoader()
    {
        // readConfiguration runs from the constructor, after the base constructor has set the
        // logger and these key constants are assigned. A bad configuration never throws here; it
        // is logged and shows up as isConfigured() returning false.
        this.setConfigured(this.readConfiguration());
    }
    
    /**
     * Reads the configuration properties and loads them into
     * memory. 
     * @return true if the configuration properties are successfully loaded into
     * memory.
     */
    protected boolean readConfiguration()
    {
        // Keys are checked one at a time in this order, and the first missing one jumps to the
        // catch. Fields set before it stay set, while later ones remain null. Only an absent key
        // is rejected: a line such as "OMNI_os_port=" yields an empty string and passes.
        try
        {
            // Load properties from the properties file
            Properties props = this.loadPropertiesFile(PROPERTIES_FILE);
        
            // Load properties specified in properties file
            // Omnibus host server
            this.setOmniHost(props.getProperty(OMNI_OS_HOST));
            // Ensure host name was successfully read
            if (this.getOmniHost() == null)
            {
                // The message names the exact key, for example "Unable to load OMNI_os_host from
                // properties file.", and that is what ends up in the error log.
                throw new IOException("Unable to load " + OMNI_OS_HOST + " from properties file.");
            }
            
            // Omnibus port number
            this.setOmniPort(props.getProperty(OMNI_OS_PORT));
            // Insure port number was successfully read
            if (this.getOmniPort() == null)
            {
                // Kept as text; nothing here checks that it is a number.
                throw new IOException("Unable to load " + OMNI_OS_PORT + " from properties file.");
            }
            
            // Omnibus connection method (ssl or tcp)
            this.setOmniMethod(props.getProperty(OMNI_OS_METHOD));
            // Ensure connection method was successsfully read
            if (this.getOmniMethod() == null)
            {
                // Any non-null value is accepted; it is not compared with ssl or tcp here.
                throw new IOException("Unable to load " + OMNI_OS_METHOD + " from properties file.");
            }
            
            // Omnibus user name
            this.setOmniUser(props.getProperty(OMNI_NETCOOL_USER));
            // Ensure user name was successfully read
            if (this.getOmniUser() == null)
            {
                throw new IOException("Unable to load " + OMNI_NETCOOL_USER + " from properties file.");
            }
            
            // Omnibus password
            this.setOmniPassword(props.getProperty(OMNI_NETCOOL_PASSWORD));
            // Ensure password was successfully read
            if (this.getOmniPassword() == null)
            {
                throw new IOException("Unable to load " + OMNI_NETCOOL_PASSWORD + " from properties file.");
            }
            
            // Receive user ID
            this.setOmniUID(props.getProperty(OMNI_UID));
            // Ensure user ID was succesfully read
            if (this.getOmniUID() == null)
            {
                // Stored as read; it is not parsed as a number.
                throw new IOException("Unable to load " + OMNI_UID + " from properties file.");
            }
        
            // Load properties specified in properties file
            // TelviRo host server
            this.setApWSHost(props.getProperty(AP_WS_HOST));
            // Ensure host name was successfully read
            if (this.getApWSHost() == null)
            {
                throw new IOException("Unable to load " + AP_WS_HOST + " from properties file.");
            }
            
            // TelviRo port number
            this.setApWSPort(props.getProperty(AP_WS_PORT));
            // Ensure port number was successfully read
            if (this.getApWSPort() == null)
            {
                throw new IOException("Unable to load " + AP_WS_PORT + " from properties file.");
            }
            
            // TelviRo user name
            this.setApWSUser(props.getProperty(AP_WS_USER));
            // Ensure user name was successfully read
            if (this.getApWSUser() == null)
            {
                throw new IOException("Unable to load " + AP_WS_USER + " from properties file.");
            }
            
            // TelviRo user password
            this.setApWSPass(props.getProperty(AP_WS_PASSWORD));
            // Ensure password was successfully read
            if (this.getApWSPass() == null)
            {
                throw new IOException("Unable to load " + AP_WS_PASSWORD + " from properties file.");
            }
            
            // TelviRo Java Client URL
            this.setJavaClientUrl(props.getProperty(JC_URL_PARAM));
            // Ensure Java Client URL was successfully read
            if (this.getJavaClientUrl() == null)
            {
                throw new IOException("Unable to load " + JC_URL_PARAM + " from properties file.");
            }
            
            // Omnibus administrator
            this.setNetcoolAdmin(props.getProperty(NETCOOL_ADMINISTRATOR));
            // Ensure administrator was successfully read
            if (this.getNetcoolAdmin() == null)
            {
                throw new IOException("Unable to load " + NETCOOL_ADMINISTRATOR + " from properties file.");
            }
            
            // The person and group files are read only after every key above is present. Failure
            // to find either file also makes this method return false.
            this.updateObjectPropertiesFiles();
        }
        // Catch any additional IOExceptions that might occur during the method
        catch (IOException e)
        {
            // Log an error that the method was not able to load properties from
            // the properties file
            this.getLogger().error("Failed to load configuration", e);
            // Return false to signify that properties could not be loaded
            return false;
        }
        // Return true to signify that all properties have been successfully loaded
        return true;
    }

    /**
     * Gets the Omnibus port
     * @return The Omnibus port
     */
    public String getOmniPort()
    {
        // Public, unlike the protected base-class getters, and null until readConfiguration
        // reaches this key.
        return omniPort;
    }

    /**
     * Sets the Omnibus port to the value specified by netcoolPort
     * @param netcoolPort The value to set the port to
     */
    public void setOmniPort(String netcoolPort)
    {
       this.omniPort = netcoolPort;
    }

    /**
     * Gets the Omnibus connection method
     * @return The Omnibus connection method
     */
    public String getOmniMethod()
    {
        return omniMethod;
    }

    /**
     * Sets the Omnibus connection method to the name specified by 
     * netcoolMethod
     * @param netcoolMethod The name to set the connection method to
     */
    public void setOmniMethod(String netcoolMethod)
    {
        this.omniMethod = netcoolMethod;
    }

    /**
     * Gets the Omnibus user name
     * @return The Omnibus user name
     */
    public String getOmniUser()
    {
        return omniUser;
    }

    /**
     * Sets the Omnibus user to the name specified by netcoolUser
     * @param netcoolUser The name to set the user to
     */
    public void setOmniUser(String netcoolUser)
    {
        this.omniUser = netcoolUser;
    }

    /**
     * Gets the Omnibus password
     * @return The Omnibus password
     */
    public String getOmniPassword()
    {
        return omniPassword;
    }

    /**
     * Sets the Omnibus password to the name specified by netcoolPassword
     * @param netcoolPassword The name to set the password to
     */
    public void setOmniPassword(String netcoolPassword)
    {
        this.omniPassword = netcoolPassword;
    }

    /**
     * Gets the Omnibus administrative user ID
     * @return The user ID as a string
     */
    public String getOmniUID()
    {
        return omniUID;
    }

    /**
     * Sets the Omnibus user ID to the name specified by netcoolUID
     * @param netcoolUID The name to set the user ID to
     */
    public void setOmniUID(String netcoolUID)
    {
        this.omniUID = netcoolUID;
    }

    /**
     * Gets the Omnibus administrator's name
     * @return the Omnibus administrator's name
     */
    public String getNetcoolAdmin()
    {
        return netcoolAdmin;
    }

    /**
     * Sets the Omnibus administrator's name to the name specified 
     * by netcoolAdmin
     * @param netcoolAdmin The name to set the administrator's 
     * name to
     */
    public void setNetcoolAdmin(String netcoolAdmin)
    {
        this.netcoolAdmin = netcoolAdmin;
    }

    /**
     * Gets the Omnibus server name
     * @return The Omnibus server name
     */
    public String getOmniHost()
    {
        return omniHost;
    }

    /**
     * Sets the Omnibus server name to the name specified by netcoolHost
     * @param netcoolHost The name to set the server name to
     */
    public void setOmniHost(String netcoolHost)
    {
        this.omniHost = netcoolHost;
    }
}

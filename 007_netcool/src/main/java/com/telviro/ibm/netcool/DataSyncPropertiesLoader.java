package com.telviro.ibm.netcool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This abstract class defines the structure of loaders used by the API. It is used to synchronize the
 * configuration parameters of the API from the properties file, which is read when an API instance is 
 * created.
 *
 */
public abstract class DataSyncPropertiesLoader
{
    /**
     * Resolved through the class loader as a classpath resource, not a file system path. A missing
     * resource makes loadPropertiesFile throw IOException.
     */
    protected final String PROPERTIES_FILE = "TelviRoSyncConfig.properties";
    protected final String JC_URL_PARAM = "ap_java_client_url";
    protected final String PERSON_PROPERTIES_FILE = "person.properties";
    protected final String GROUP_PROPERTIES_FILE = "group.properties";
    protected final String AP_WS_HOST = "ap_webservice_host";
    protected final String AP_WS_PORT = "ap_webservice_port";
    protected final String AP_WS_USER = "ap_webservice_user";
    protected final String AP_WS_PASSWORD = "ap_webservice_password";
    /**
     * Prefix for the fallback lookup in getValueForField. For example, objectName "JDoe" with
     * fieldName "site" is looked up first as "jdoe.site" and then as "default.site". Only
     * the object name is lowercased, and null comes back when neither key exists.
     */
    private String DEFAULT_PROPERTY_PREFIX = "default.";
    protected final String DEFAULT = "default";
    /**
     * These connection values stay null until readConfiguration sets them.
     */
    private String apWSHost;
    private String apWSPort;
    private String apWSUser;
    private String apWSPass;
    private String javaClientUrl;
    /**
     * Null until updateObjectPropertiesFiles succeeds.
     */
    private Properties personProperties;
    private Properties groupProperties;
    /**
     * Stays false until a subclass records the result of readConfiguration, and a single missing
     * key keeps it false.
     */
    private boolean configured = false;
    private Logger logger;
    
    public DataSyncPropertiesLoader()
    {
        // The logger is keyed by the runtime subclass. It is set here so that a subclass
        // constructor can already log while reading its configuration.
        this.setLogger(Logger.getLogger(this.getClass()));
    }
    
    /**
     * This function gets the properties specified from the properties file.
     * @param propFile The properties file to retrieve values from
     * @return A Properties instance containing all the properties specified by the 
     * properties file
     * @throws IOException Thrown if there is an error while reading from the specified properties 
     * file.
     */
    protected Properties loadPropertiesFile(String propFile) throws IOException
    {
        // The Properties instance to load the parameters into
        Properties props = new Properties();
        // Load the properties file as a resource
        InputStream prop = this.getClass().getClassLoader().getResourceAsStream(propFile);
        // If properties was successfully loaded from the file
        if (prop != null)
        {
            //Load the properties, then close the resource
            try
            {
                props.load(prop);
            }
            finally
            {
                prop.close();
            }
            // Return the loaded properties
            return props;
        }
        // Throw exception indicating properties could not be loaded
        throw new IOException("Could not load " + propFile);
    }
    
    /**
     * Abstract function to read the configuration properties and load them into
     * memory. 
     * @return true if the configuration properties are successfully loaded into
     * memory.
     */
    protected abstract boolean readConfiguration();
    
    /**
     * This function returns the value specified by fieldName, that is contained in the given properties 
     * file.
     * @param objectName The name of the object (user or group) whose value is sought. If this is null, or if 
     * the objectName cannot be found, a default value will be sought, and specific customization 
     * will not be handled.
     * @param fieldName The field we would like to get a value for.
     * @param props The properties instance that will be searched for specific values
     * @return A string containing the name of the attribute as it is used in the specified properties file,
     * or null if neither a specific nor a default value is specified
     */
    protected String getValueForField(String objectName, String fieldName, Properties props) throws IOException
    {
        // The name of the attribute in the original sources database
        String attribute = null;
        // If there is a specific name specified for the given field
        if (objectName != null && props.containsKey(objectName.toLowerCase() + "." + fieldName))
        {
            // Use the specified field name as the attribute name
            attribute = props.getProperty(objectName.toLowerCase() + "." + fieldName);
        }
        // If there is a default field name specified
        else if (props.containsKey(DEFAULT_PROPERTY_PREFIX + fieldName))
        {
            // Use the default field name specified previously
            attribute = props.getProperty(DEFAULT_PROPERTY_PREFIX + fieldName);
        }
        // Return the name of the attribute
        return attribute;
    }

    /**
     * This function synchronizes the property values read from the object properties 
     * file into memory.
     * @throws IOException Thrown if there is an error loading the property files.
     */
    protected void updateObjectPropertiesFiles() throws IOException
    {
        this.personProperties = this.loadPropertiesFile(PERSON_PROPERTIES_FILE);
        // The person file is loaded before the group file. If the group file fails, the person
        // properties have already been replaced while the group properties keep their previous
        // value.
        this.groupProperties = this.loadPropertiesFile(GROUP_PROPERTIES_FILE);
    }

    /**
     * Can return null when configuration failed before the object files were read.
     */
    protected Properties getPersonProperties()
    {
        return personProperties;
    }

    protected void setPersonProperties(Properties personProperties)
    {
        this.personProperties = personProperties;
    }

    protected Properties getGroupProperties()
    {
        return groupProperties;
    }

    protected void setGroupProperties(Properties groupProperties)
    {
        this.groupProperties = groupProperties;
    }

    /**
     * Reports whether readConfiguration completed. If it did not, the getters may still return
     * null.
     */
    protected boolean isConfigured()
    {
        return configured;
    }

    protected String getApWSHost()
    {
        return apWSHost;
    }

    protected void setApWSHost(String apWSHost)
    {
        this.apWSHost = apWSHost;
    }

    protected String getApWSPort()
    {
        return apWSPort;
    }

    protected void setApWSPort(String apWSPort)
    {
        this.apWSPort = apWSPort;
    }

    protected String getApWSUser()
    {
        return apWSUser;
    }

    protected void setApWSUser(String apWSUser)
    {
        this.apWSUser = apWSUser;
    }

    protected String getApWSPass()
    {
        return apWSPass;
    }

    protected void setApWSPass(String apWSPass)
    {
        this.apWSPass = apWSPass;
    }

    protected String getJavaClientUrl()
    {
        return javaClientUrl;
    }

    protected void setJavaClientUrl(String javaClientUrl)
    {
        this.javaClientUrl = javaClientUrl;
    }

    protected Logger getLogger()
    {
        return logger;
    }

    protected void setLogger(Logger logger)
    {
        this.logger = logger;
    }

    protected void setConfigured(boolean configured)
    {
        this.configured = configured;
    }
}

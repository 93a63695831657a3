/*
 * Reads a properties file of default values from a fixed config directory under the directory
 * named by the MCELL_HOME environment variable. The constructor captures that variable and the
 * platform file separator, then loadProperties fills the held Properties object, which callers
 * read through getDefaultProps. Load failures are logged rather than thrown, so the Properties
 * object may stay empty.
 */
package com.mitebex.integration.apii.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class DefaultPropertiesUtil {
	private Logger logger;
	private String fileSeparator;
	private String mcellHome;
	private Properties defaultProps;

	public DefaultPropertiesUtil() {
		defaultProps = new Properties();
		logger = Logger.getLogger(this.getClass());
		setMcellHome(System.getenv("MCELL_HOME"));
		setFileSeparator(System.getProperty("file.separator"));
	}

	private File getPropertiesFile() throws IOException {
		// The path is MCELL_HOME/APII/assets/config/default_values.properties; when MCELL_HOME is
		// unset, string concatenation puts the text "null" at the start.
		File propsFile = new File(getConfigPath() + "default_values.properties");
		// A missing path and a directory both fail isFile, which gives a message-less IOException
		// that loadProperties logs.
		if (!propsFile.isFile()) {
			throw new IOException();
		}
		return propsFile;
	}

	private String getConfigPath() {
		return getMcellHome() + getFileSeparator() + "APII" + getFileSeparator() + "assets" + getFileSeparator()
				+ "config" + getFileSeparator();
	}
	
	public void loadProperties() {
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(getPropertiesFile());
			getDefaultProps().load(fis);
		} catch (IOException e) {
			logger.error(e);
		} finally {
			try {
				// fis is still null when finding or opening the file threw, so close is skipped
				// then.
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}

		}
	}

	public String getFileSeparator() {
		return fileSeparator;
	}

	public void setFileSeparator(String fileSeparator) {
		this.fileSeparator = fileSeparator;
	}

	public String getMcellHome() {
		return mcellHome;
	}

	public void setMcellHome(String mcellHome) {
		this.mcellHome = mcellHome;
	}

	public Properties getDefaultProps() {
		return defaultProps;
	}

	public void setDefaultProps(Properties defaultProps) {
		this.defaultProps = defaultProps;
	}

}

/*
 * Configures log4j when the web application starts. It reads a file path from the
 * logPropertiesLocation context parameter and loads that file with PropertyConfigurator. The path
 * is used as given, not resolved against the web application root. A missing parameter or a
 * nonexistent file falls back to BasicConfigurator, with a note on standard error.
 */
package com.melletor.nef.web;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Log4JInitializer implements ServletContextListener {

	public static final String LOG_PROPERTIES_PARAMETER_NAME = "logPropertiesLocation";
	     
	public void contextDestroyed( ServletContextEvent servletContextEvent ) {
	     // Do nothing.
	}

	public void contextInitialized( ServletContextEvent servletContextEvent ) {
	    ServletContext context = servletContextEvent.getServletContext();
	    String log4jPropertiesPath = context.getInitParameter(LOG_PROPERTIES_PARAMETER_NAME);

	    // A null parameter yields no File, so both cases share the fallback, and the message then
	    // prints null as the path.
	    File log4jPropertiesFile = log4jPropertiesPath == null ? null : new File(log4jPropertiesPath);
	    if (log4jPropertiesFile == null || !log4jPropertiesFile.exists()) {
	    	System.err.println(log4jPropertiesPath  + " file not found, so initializing log4j with BasicConfigurator");
	        BasicConfigurator.configure();
	    } else {
		    PropertyConfigurator.configure(log4jPropertiesPath);

		    Logger.getLogger(Log4JInitializer.class).info("Log4J initialized from classpath properties [" 
		    		+ log4jPropertiesPath + "]");
	    }
	}
}

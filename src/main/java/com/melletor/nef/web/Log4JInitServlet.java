/*
 * Configures log4j when the servlet is initialized. The log4j-properties init parameter names a
 * file relative to the web application root, and that file is loaded with PropertyConfigurator. If
 * the parameter is absent or the file does not exist, a note goes to standard error and
 * BasicConfigurator's console setup is used instead.
 */
package com.melletor.nef.web;

import java.io.File;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Log4JInitServlet extends HttpServlet {

	public void init(ServletConfig   config)    throws ServletException {
	    super.init(config);
	    String log4jProperties = config.getInitParameter("log4j-properties");
	    ServletContext sc = config.getServletContext();
	    if (log4jProperties == null) {
		    System.err.println("No log4j-properties init param, so initializing log4j with BasicConfigurator");
		    BasicConfigurator.configure();
	    } else {
	    	String webAppPath = sc.getRealPath("/");
		    // The parameter is appended with no separator, so a value like
		    // WEB-INF/log4j.properties depends on getRealPath ending in a slash.
		    String log4jPropertiesPath = webAppPath + log4jProperties;
		    File log4jPropertiesFile = new File(log4jPropertiesPath);
		    if (!log4jPropertiesFile.exists()) {
		    	System.err.println(log4jPropertiesPath  + " file not found, so initializing log4j with BasicConfigurator");
		        BasicConfigurator.configure();
		    } else {
			    PropertyConfigurator.configure(log4jPropertiesPath);
	
			    Logger.getLogger(Log4JInitServlet.class).debug("log4j initialized with " + log4jPropertiesPath);
		    }
	    }
	}
}

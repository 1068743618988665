/*
 * Runs Log4JInitServlet or the Log4JInitializer listener inside an embedded Jetty server and
 * reports where log4j took its configuration from. The result is "file" if the test file's
 * appender "nef" exists, "basic" if only some other appender was added, and "none" otherwise. Each
 * start stops any earlier server and resets log4j first. After each test the server is stopped and
 * the test properties are reloaded, so later tests log normally.
 */
package com.melletor.nef.web;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Test;

/**
 * Log4JInitServlet and Log4JInitializer in a Jetty web application with no connector,
 * rooted at the folder of the test log4j file.
 */
public class Log4JInitTest {

	static {
		// Jetty would log through slf4j, whose 1.5.8 API here lacks the calls Jetty 9.4 makes
		System.setProperty("org.eclipse.jetty.util.log.class", "org.eclipse.jetty.util.log.StdErrLog");
	}

	/**
	 * Its folder becomes the web root, so "/log4j-nef.properties" resolves to this file.
	 */
	private static final URL PROPERTIES = Log4JInitTest.class.getResource("/com/melletor/nef/log4j-nef.properties");

	private Server server;

	@After
	public void stop() throws Exception {
		server.stop();
		// Restores logging from the test file after each test.
		PropertyConfigurator.configure(PROPERTIES);
	}

	/** Starts the web application and tells where log4j took its configuration from. */
	private String start(ServletContextHandler context) throws Exception {
		if (server != null) {
			// One test starts several servers in turn, and the previous one must stop first.
			server.stop();
		}
		// Cleared first, so any appenders seen afterwards come from this start alone.
		LogManager.resetConfiguration();
		context.setResourceBase(new File(PROPERTIES.toURI()).getParent());
		server = new Server();
		server.setHandler(context);
		server.start();
		Logger root = Logger.getRootLogger();
		return root.getAppender("nef") != null ? "file" : root.getAllAppenders().hasMoreElements() ? "basic" : "none";
	}

	private String startServlet(String log4jProperties) throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		ServletHolder holder = context.addServlet(Log4JInitServlet.class, "/");
		// Init order 0 makes Jetty load the servlet at start-up, so its init has run before
		// start() returns.
		holder.setInitOrder(0);
		if (log4jProperties != null) {
			holder.setInitParameter("log4j-properties", log4jProperties);
		}
		String from = start(context);
		// the servlet keeps its configuration
		assertEquals(log4jProperties, ((Log4JInitServlet) holder.getServlet()).getInitParameter("log4j-properties"));
		return from;
	}

	@Test
	public void servletConfiguresFromTheFileUnderTheWebRoot() throws Exception {
		assertEquals("file", startServlet("/log4j-nef.properties"));
		assertEquals("basic", startServlet("/missing.properties"));
		// With no parameter, or with a file not found under the web root, the servlet falls back
		// to basic configuration.
		assertEquals("basic", startServlet(null));
	}

	@Test
	public void listenerConfiguresFromTheFilePath() throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		// The listener takes a file-system path, not a path under the web root.
		context.setInitParameter(Log4JInitializer.LOG_PROPERTIES_PARAMETER_NAME, new File(PROPERTIES.toURI()).getPath());
		context.addEventListener(new Log4JInitializer());
		assertEquals("file", start(context));

		context = new ServletContextHandler();
		context.addEventListener(new Log4JInitializer());
		// Without the parameter, the listener also falls back to basic configuration.
		assertEquals("basic", start(context));
	}
}

package com.melletor.nef.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.junit.Test;

/**
 * log4j is initialised once, and only by a file it could read (not a folder, not a missing argument).
 */
public class LogInitializerTest {

	@Test
	public void configuresOnceFromAReadableFile() throws Exception {
		URL url = LogInitializerTest.class.getResource("/com/melletor/nef/log4j-nef.properties");
		String path = new File(url.toURI()).getPath();
		LogManager.resetConfiguration();
		LogInitializer.configure(path + ".missing");
		LogInitializer.configure(new URL(url + ".missing"));
		// no argument and a folder are no configuration either, and throw nothing
		LogInitializer.configure((String) null);
		LogInitializer.configure((URL) null);
		LogInitializer.configure(new File(path).getParent());
		assertFalse(LogInitializer.isInitialized());

		LogInitializer.configure(path);
		assertTrue(LogInitializer.isInitialized());
		assertNotNull(Logger.getRootLogger().getAppender("nef"));

		LogManager.resetConfiguration();
		LogInitializer.configure(url);
		LogInitializer.basicConfigure();
		assertFalse(Logger.getRootLogger().getAllAppenders().hasMoreElements());
		PropertyConfigurator.configure(url);
	}
}

/*
 * Checks two configuration holders: ConfigurationWrapper, which keeps a configuration per factory
 * URL string, and ConfigurationWebWrapper, which keeps one configuration loaded from a file path.
 * In both, a failed initializeFactory is remembered, and later getConfig calls rethrow that same
 * exception instance. For the web holder, once one initialisation has succeeded, later ones are
 * ignored, and resetFactory clears the state between cases.
 */
package com.melletor.nef.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.MalformedURLException;

import org.apache.commons.configuration.ConfigurationException;
import org.junit.Test;

/**
 * Configuration per factory URL, and the one process-wide configuration by file path.
 */
public class ConfigurationWrapperTest {

	/**
	 * Resolved from the test class's package on the classpath, so this is a full URL string with
	 * its protocol, and it also serves as the factory key.
	 */
	private static final String URL = ConfigurationWrapperTest.class.getResource("config.xml").toString();

	@Test
	public void configurationPerFactoryUrl() throws Exception {
		ConfigurationWrapper.initializeFactory(URL);
		assertEquals("ciao", ConfigurationWrapper.getConfig(URL).getString("greeting"));

		ConfigurationException error = assertThrows(ConfigurationException.class,
				() -> ConfigurationWrapper.initializeFactory("config.xml"));
		// A bare name has no protocol, so building a java.net.URL from it fails, and that failure
		// arrives as the cause.
		assertTrue(error.getCause() instanceof MalformedURLException);
		// The failed key keeps its exception: getConfig rethrows the very instance that
		// initializeFactory threw.
		assertSame(error, assertThrows(ConfigurationException.class, () -> ConfigurationWrapper.getConfig("config.xml")));
		ConfigurationWrapper.resetFactory("config.xml");
		// Even after resetFactory, a key with no loaded configuration still makes getConfig throw.
		assertThrows(ConfigurationException.class, () -> ConfigurationWrapper.getConfig("config.xml"));
		assertThrows(ConfigurationException.class, () -> ConfigurationWrapper.initializeFactory(URL + ".missing"));
	}

	@Test
	public void oneConfigurationByFilePathWithStickyFailure() throws Exception {
		// ConfigurationWebWrapper takes a file-system path rather than a URL, so the resource URL
		// is turned into a File path.
		String path = new File(ConfigurationWrapperTest.class.getResource("config.xml").toURI()).getPath();
		ConfigurationWebWrapper.resetFactory();
		assertEquals("Configurazione non inizializzata!",
				assertThrows(ConfigurationException.class, ConfigurationWebWrapper::getConfig).getMessage());
		ConfigurationWebWrapper.initializeFactory(path);
		// Once an initialisation has succeeded, a second one is ignored: the missing file throws
		// nothing and the earlier configuration stays.
		ConfigurationWebWrapper.initializeFactory(path + ".missing");
		assertEquals("ciao", ConfigurationWebWrapper.getConfig().getString("greeting"));

		ConfigurationWebWrapper.resetFactory();
		ConfigurationException error = assertThrows(ConfigurationException.class,
				() -> ConfigurationWebWrapper.initializeFactory(path + ".missing"));
		// The failure is sticky: a later good path does not clear it, and getConfig rethrows the
		// same exception instance.
		ConfigurationWebWrapper.initializeFactory(path);
		assertSame(error, assertThrows(ConfigurationException.class, ConfigurationWebWrapper::getConfig));
		// Reset so the process-wide state does not carry into other tests.
		ConfigurationWebWrapper.resetFactory();
	}
}

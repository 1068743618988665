package com.melletor.nef;

import javax.naming.Context;

import org.jnp.server.Main;
import org.jnp.server.NamingBeanImpl;

/**
 * Test host: the JBoss JNP naming server started once per JVM inside the VM. Without a provider
 * URL the JNP factory uses this in-VM server, so it never falls back to multicast discovery; with
 * {@link #start()}'s URL it talks to the same server over 127.0.0.1 only.
 */
public final class LocalJnp {

	private static String providerUrl;

	private LocalJnp() {
	}

	/**
	 * @return the provider URL of the server, e.g. jnp://127.0.0.1:40571
	 */
	public static synchronized String start() throws Exception {
		if (providerUrl == null) {
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
			System.setProperty(Context.URL_PKG_PREFIXES, "org.jboss.naming:org.jnp.interfaces");
			System.setProperty("java.rmi.server.hostname", "127.0.0.1");
			NamingBeanImpl naming = new NamingBeanImpl();
			naming.start();
			Main main = new Main();
			main.setNamingInfo(naming);
			main.setBindAddress("127.0.0.1");
			main.setRmiBindAddress("127.0.0.1");
			main.setPort(0);
			main.setRmiPort(0);
			main.start();
			providerUrl = "jnp://127.0.0.1:" + main.getPort();
		}
		return providerUrl;
	}
}

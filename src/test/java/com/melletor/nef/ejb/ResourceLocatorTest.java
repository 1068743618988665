/*
 * Calls ResourceLocator's lookups directly by subclassing it, against fake homes bound in the
 * in-VM JNP server, which is started once for the class. Each fake is a dynamic proxy whose every
 * method returns one fixed answer. A home's create() gives a bean whose name() returns a letter,
 * so the letter shows which bound home served a lookup. Rebinding a name and looking it up again
 * shows whether the locator read the naming tree or its cache. EnvSpy captures the JNDI
 * environment that getRemoteEJB builds, so the JNP settings can be inspected without a remote
 * server.
 */
package com.melletor.nef.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import com.melletor.nef.LocalJnp;

/**
 * Local EJB, remote EJB and HA-JNDI lookup, on the in-VM JNP server (which keeps copies, so
 * the fake homes are serializable proxies).
 */
public class ResourceLocatorTest extends ResourceLocator {

	/**
	 * Component interface that the locator is asked for; its name() shows which bound home
	 * produced the bean.
	 */
	public interface Bean extends EJBLocalObject {
		String name();
	}

	public interface BeanHome extends EJBLocalHome {
		Bean create();
	}

	public interface RemoteBean extends EJBObject {
		String name() throws RemoteException;
	}

	public interface RemoteBeanHome extends EJBHome {
		RemoteBean create() throws RemoteException;
	}

	/** Records the environment it is given and supplies no context. */
	public static class EnvSpy implements InitialContextFactory {
		/**
		 * Static because JNDI instantiates the factory itself from its class name, so the test
		 * never holds the instance that getInitialContext runs on.
		 */
		static Hashtable<?, ?> env;

		public Context getInitialContext(Hashtable<?, ?> environment) {
			env = environment;
			// The null context makes the remote lookup fail after the environment has been
			// recorded; jnp() relies on that to get back an exception.
			return null;
		}
	}

	private static String url;
	private static Context ctx;

	@BeforeClass
	public static void startNaming() throws Exception {
		// start returns the provider URL of the in-VM server, and the no-argument InitialContext
		// is used to bind the fake homes there.
		url = LocalJnp.start();
		ctx = new InitialContext();
	}

	/** A home whose create() returns a bean whose name() answers name. */
	private static Object home(Class<?> homeType, Class<?> beanType, String name) {
		return fake(homeType, fake(beanType, name));
	}

	/**
	 * The intersection cast makes the lambda itself Serializable; a proxy serializes together with
	 * its handler.
	 */
	private static Object fake(Class<?> type, Object answer) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(InvocationHandler & Serializable) (proxy, method, args) -> answer);
	}

	@Test
	public void localEjbComesFromTheCachedHomeAndFailuresReadTheTreeAgain() throws Exception {
		ctx.rebind("nefLocal", home(BeanHome.class, Bean.class, "a"));
		assertEquals("a", ((Bean) getLocalEJB("nefLocal", Bean.class)).name());
		ctx.rebind("nefLocal", home(BeanHome.class, Bean.class, "b"));
		// Still "a": the first lookup cached the home, so the rebind is not seen.
		assertEquals("a", ((Bean) getLocalEJB("nefLocal", Bean.class)).name());
		// Passing true as the extra argument reads the tree again and picks up home "b".
		assertEquals("b", ((Bean) getLocalEJB("nefLocal", Bean.class, true)).name());

		ctx.rebind("nefLocal", home(BeanHome.class, Bean.class, "c"));
		// the home interface instead of the component interface
		assertEquals(3, assertThrows(ResourceLocatorException.class, () -> getLocalEJB("nefLocal", BeanHome.class)).getCode());
		// The failed lookup with the wrong interface made the locator read the tree again, so this
		// plain lookup sees home "c".
		assertEquals("c", ((Bean) getLocalEJB("nefLocal", Bean.class)).name());
		// An unbound name fails with code 2.
		assertEquals(2, assertThrows(ResourceLocatorException.class, () -> getLocalEJB("nefMissing", Bean.class)).getCode());
	}

	@Test
	public void remoteHomesAreCachedPerProviderUrl() throws Exception {
		ctx.rebind("nefRemote", home(RemoteBeanHome.class, RemoteBean.class, "a"));
		// The remote home is cached under this provider URL.
		assertEquals("a", remote(url).name());
		ctx.rebind("nefRemote", home(RemoteBeanHome.class, RemoteBean.class, "b"));
		// Cached per URL, so the rebind to "b" is not seen here.
		assertEquals("a", remote(url).name());
		// no provider URL: the in-VM server, under its own cache key
		assertEquals("b", remote(null).name());

		ResourceLocatorException e = assertThrows(ResourceLocatorException.class,
				() -> getRemoteEJB("nefMissing", RemoteBean.class, false, null, url));
		// An unbound remote name gives code 4, and isCodeDefined reports that a code was set.
		assertEquals(4, e.getCode());
		assertTrue(e.isCodeDefined());
		// Asking for the home type instead of the remote component type gives code 5.
		assertEquals(5, assertThrows(ResourceLocatorException.class,
				() -> getRemoteEJB("nefRemote", RemoteBeanHome.class, false, null, url)).getCode());
	}

	private RemoteBean remote(String providerUrl) throws ResourceLocatorException {
		return (RemoteBean) getRemoteEJB("nefRemote", RemoteBean.class, false, null, providerUrl);
	}

	@Test
	public void jnpSettingsDropDiscoveryOnlyWhenDisabled() {
		// Code 1 comes from the null context that EnvSpy returns; "TRUE" passes through as given,
		// and the discovery group is left out of the environment.
		assertEquals(1, jnp("TRUE").getCode());
		assertEquals("TRUE", EnvSpy.env.get("jnp.disableDiscovery"));
		assertFalse(EnvSpy.env.containsKey("jnp.discoveryGroup"));
		// The last positional setting ends up in jnp.sotimeout.
		assertEquals("6000", EnvSpy.env.get("jnp.sotimeout"));
		jnp("yes");
		// With "yes" the discovery group is set, so only "TRUE" removed it.
		assertEquals("gruppo-discovery", EnvSpy.env.get("jnp.discoveryGroup"));
	}

	private ResourceLocatorException jnp(String disableDiscovery) {
		// The JNP settings follow the provider URL in a fixed order; only the disableDiscovery
		// value changes between calls.
		return assertThrows(ResourceLocatorException.class, () -> getRemoteEJB("nefRemote", RemoteBean.class, false,
				EnvSpy.class.getName(), null, url, "nef", disableDiscovery, "gruppo-discovery", "1102", "1000", "1", "5000", "6000"));
	}

	@Test
	public void haLookup() throws Exception {
		ctx.rebind("nefHa", "value-1");
		// A plain string value bound in the tree comes back unchanged.
		assertEquals("value-1", HAUtils.lookup("nefHa"));
		ResourceLocatorException e = assertThrows(ResourceLocatorException.class, () -> HAUtils.lookup("nefHaMissing"));
		assertEquals(6, e.getCode());
		// The naming failure is wrapped as code 6, with the original NameNotFoundException kept as
		// the cause.
		assertTrue(e.getCause() instanceof NameNotFoundException);
	}
}

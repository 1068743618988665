/*
 * Checks ServiceLocator, which invokes an MBean operation through the RMIAdaptor it finds in JNDI,
 * and ClusteredHASingletonService, whose JNDI name is bound only while the service is master. A
 * Counter MBean is registered on the platform MBeanServer. The adaptor bound under
 * RMI_ADAPTOR_JNDI_NAME forwards each call to that server, so the locator reaches the counter
 * through the in-VM JNP server. The singleton test calls create, start, startSingleton,
 * stopSingleton, stop and destroy in that order.
 */
package com.melletor.nef.sar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.jboss.jmx.adaptor.rmi.RMIAdaptor;
import org.jboss.naming.Util;
import org.junit.BeforeClass;
import org.junit.Test;

import com.melletor.nef.LocalJnp;
import com.melletor.nef.exception.NxException;

/**
 * ServiceLocator through an RMIAdaptor bound in the in-VM JNP server, the HA singleton
 * lifecycle driven by hand as the HASingletonController would on the master node.
 */
public class ClusteredSingletonTest {

	public interface CounterMBean {
		int add(int n);
	}

	public static class Counter implements CounterMBean {
		private int total;

		public int add(int n) {
			// Returns the running total, so calls with 5 and then 2 give 5 and then 7.
			return total += n;
		}
	}

	static class CounterLocator extends ServiceLocator {
		CounterLocator(String providerUrl, String serviceName) {
			super(providerUrl, serviceName);
		}

		int add(String method, int n) throws NxException {
			// The signature names the primitive type "int", which must match the MBean operation
			// for JMX to find it; the result comes back as a boxed Integer.
			return (Integer) invokeMethod(method, new Object[] { n }, new String[] { "int" });
		}
	}

	private static String url;

	@BeforeClass
	public static void bindAdaptor() throws Exception {
		url = LocalJnp.start();
		ManagementFactory.getPlatformMBeanServer().registerMBean(new Counter(), new ObjectName("nef:service=Counter"));
		// a JMX adaptor that the naming server hands out as a copy, forwarding to this VM's MBeans
		Object adaptor = Proxy.newProxyInstance(RMIAdaptor.class.getClassLoader(), new Class<?>[] { RMIAdaptor.class },
				(InvocationHandler & Serializable) (proxy, method, args) -> {
					try {
						// Each RMIAdaptor method is called by reflection on the platform server,
						// so it needs a method there with the same name and parameter types.
						return method.invoke(ManagementFactory.getPlatformMBeanServer(), args);
					} catch (InvocationTargetException e) {
						// Unwrapped so the caller sees the MBean server's own exception rather
						// than the reflection wrapper.
						throw e.getCause();
					}
				});
		// Util.rebind creates any missing intermediate contexts before binding.
		Util.rebind(new InitialContext(), ServiceLocator.RMI_ADAPTOR_JNDI_NAME, adaptor);
	}

	@Test
	public void invokesTheSingletonServiceOperation() throws Exception {
		CounterLocator locator = new CounterLocator(url, "nef:service=Counter");
		assertEquals(5, locator.add("add", 5));
		assertEquals(7, locator.add("add", 2));

		// An empty operation name fails with code 1.
		assertEquals(1, assertThrows(NxException.class, () -> locator.add("", 1)).getCode());
		// A well-formed name with no registered MBean gives code 2.
		assertEquals(2, assertThrows(NxException.class, () -> new CounterLocator(url, "nef:service=None").add("add", 1)).getCode());
		// A malformed ObjectName and an unknown operation both give code 3.
		assertEquals(3, assertThrows(NxException.class, () -> new CounterLocator(url, "no object name").add("add", 1)).getCode());
		assertEquals(3, assertThrows(NxException.class, () -> locator.add("subtract", 1)).getCode());
	}

	@Test
	public void singletonIsBoundOnlyWhileMaster() throws Exception {
		Context ctx = new InitialContext();
		// A value is bound before start; after start it is gone from JNDI, and startSingleton
		// binds it back.
		Util.rebind(ctx, "nef/singleton/service", "value");
		ClusteredHASingletonService service = new ClusteredHASingletonService("nef/singleton/service") {
		};
		service.create();
		service.start();
		assertThrows(NameNotFoundException.class, () -> ctx.lookup("nef/singleton/service"));

		service.startSingleton();
		assertTrue(service.isMaster());
		assertEquals("value", ctx.lookup("nef/singleton/service"));

		service.stopSingleton();
		// stopSingleton unbinds the name again and clears the master flag.
		assertFalse(service.isMaster());
		assertThrows(NameNotFoundException.class, () -> ctx.lookup("nef/singleton/service"));
		service.stop();
		service.destroy();

		// start with nothing bound under the name passes NameNotFoundException on to the caller.
		assertThrows(NameNotFoundException.class, () -> new ClusteredHASingletonService("nef/none") {
		}.start());
	}
}

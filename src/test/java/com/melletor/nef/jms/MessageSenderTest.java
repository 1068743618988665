/*
 * Checks MessageSender and AbstractInbound against an in-memory ActiveMQ broker whose connection
 * factory and queue are bound by name in the in-VM JNP server. Before each test, a consumer
 * connection opens on the queue and a sender is built from the JNP URL and both names; both are
 * closed after the test. Inbound queues, for each message, either its object payload or "not
 * started", and the test polls that queue for the outcome. AbstractInbound's started check is
 * driven by a Server MBean that the test registers and flips.
 */
package com.melletor.nef.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageFormatException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.melletor.nef.LocalJnp;
import com.melletor.nef.util.AbstractInbound;

/**
 * MessageSender and AbstractInbound: ActiveMQ over vm:// named in the in-VM JNP server,
 * the JBoss server MBean on a JDK MBeanServer with default domain "jboss".
 */
public class MessageSenderTest {

	/**
	 * Standard MBean interface; by the JMX naming rule, Server exposes a Started attribute through
	 * it.
	 */
	public interface ServerMBean {
		boolean isStarted();
	}

	public static class Server implements ServerMBean {
		/**
		 * volatile because the listener reads it on a JMS delivery thread while the test thread
		 * writes it.
		 */
		volatile boolean started;

		public boolean isStarted() {
			return started;
		}
	}

	/** A message-driven bean that processes messages only once JBoss has started. */
	public static class Inbound extends AbstractInbound {
		/**
		 * Thread-safe hand-off from the listener thread to the test, which polls it with a
		 * timeout.
		 */
		final BlockingQueue<Object> processed = new LinkedBlockingQueue<Object>();

		public void onMessage(Message message) {
			try {
				processed.add(isJBossStarted() ? ((ObjectMessage) message).getObject() : "not started");
			} catch (JMSException e) {
				// A failure to read the payload is queued as the exception, so the test sees it
				// instead of timing out.
				processed.add(e);
			}
		}
	}

	private static String url;
	private Connection consumerConnection;
	private MessageConsumer consumer;
	private MessageSender sender;

	@BeforeClass
	public static void bindJms() throws Exception {
		url = LocalJnp.start();
		Context ctx = new InitialContext();
		// broker.persistent=false and broker.useJmx=false give a broker that stores nothing to
		// disk and registers no MBeans.
		ctx.rebind("nefConnectionFactory", new ActiveMQConnectionFactory("vm://nef?broker.persistent=false&broker.useJmx=false"));
		ctx.rebind("nefQueue", new ActiveMQQueue("nef"));
	}

	@Before
	public void connect() throws Exception {
		Context ctx = new InitialContext();
		consumerConnection = ((ConnectionFactory) ctx.lookup("nefConnectionFactory")).createConnection();
		// The connection must be started before the consumer receives anything; a stopped
		// connection delivers nothing.
		consumerConnection.start();
		consumer = consumerConnection.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer((Queue) ctx.lookup("nefQueue"));
		// Built from the JNP provider URL and the JNDI names of the factory and the queue.
		sender = new MessageSender(url, "nefConnectionFactory", "nefQueue") {
		};
	}

	@After
	public void disconnect() throws Exception {
		// sender may still be null if connect failed before building it.
		if (sender != null) {
			sender.close();
		}
		consumerConnection.close();
	}

	@Test
	public void sendsObjectMessagesWithProperties() throws Exception {
		sender.send("hello");
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("k", 42);
		sender.send(7L, properties);

		// receive(5000) waits up to five seconds; messages arrive in send order on the one queue.
		assertEquals("hello", ((ObjectMessage) consumer.receive(5000)).getObject());
		ObjectMessage message = (ObjectMessage) consumer.receive(5000);
		assertEquals(7L, message.getObject());
		// The map entries become JMS message properties, and the Integer reads back as an int
		// property.
		assertEquals(42, message.getIntProperty("k"));

		properties.put("k", new Object());
		// A plain Object is not a valid JMS property value, so send fails with
		// MessageFormatException.
		assertThrows(MessageFormatException.class, () -> sender.send("bad", properties));
		sender.close();
		// After close the sender cannot send again.
		assertThrows(JMSException.class, () -> sender.send("closed"));
	}

	@Test
	public void inboundWaitsForJBossStarted() throws Exception {
		Inbound bean = new Inbound();
		consumer.setMessageListener(bean);
		// The JBoss server MBean is looked for in an MBeanServer with default domain "jboss";
		// releasing it in finally keeps later tests from finding it.
		MBeanServer jboss = MBeanServerFactory.createMBeanServer("jboss");
		try {
			// No server MBean is registered yet, so JBoss counts as not started.
			assertEquals("not started", deliver(bean, "1"));
			Server server = new Server();
			jboss.registerMBean(server, new ObjectName("jboss.system:type=Server"));
			// Registered but isStarted is false, so it still counts as not started.
			assertEquals("not started", deliver(bean, "2"));
			server.started = true;
			assertEquals("3", deliver(bean, "3"));
			// once started, JBoss is not asked again
			server.started = false;
			assertEquals("4", deliver(bean, "4"));
		} finally {
			MBeanServerFactory.releaseMBeanServer(jboss);
		}
	}

	private Object deliver(Inbound bean, String payload) throws Exception {
		sender.send(payload);
		// Returns null if nothing was processed within five seconds, which then fails the
		// comparison.
		return bean.processed.poll(5, TimeUnit.SECONDS);
	}
}

package com.melletor.nef.util;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.MessageListener;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.apache.log4j.Logger;
import org.jboss.mx.util.MBeanServerLocator;

/**
 * classe contenente alcune funzionalità comuni a tutte le classi inbound se
 * non addirittura a tutti gli EJB (al momento non è presente questa pecessità di
 * mantenete distinte le classi che ereditano da questa AbstractIntbound
 * da quelle che ereditano da AbstractEjb)
 */
public abstract class AbstractInbound implements MessageDrivenBean, MessageListener {

	/**
	 * variabile per il log
	 */
	private static final Logger logWriter = Logger.getLogger(AbstractInbound.class);

	/**
	 * variabile per tenere memoria dello stato di JBoss
	 */
	protected static Boolean jbossStarted = false;

	/**
	 * Static lock, because jbossStarted is shared by every bean instance in the class loader.
	 */
	protected final static Object sync = new Object();

	/**
	 * contesto dell'EJB
	 */
	protected MessageDrivenContext messageDrivenContext;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setMessageDrivenContext(MessageDrivenContext ctx)
			throws EJBException {
		messageDrivenContext = ctx;
	}

	/**
	 * @return vero se JBOSS si è avviato
	 */
	protected boolean isJBossStarted() {

		// Once the server reports Started, the flag stays true and no further JMX query is made.
		synchronized (sync) {
			if (!jbossStarted) {
				try {
					logWriter.debug("Checking JBoss started. Started: " + jbossStarted);
					MBeanServer mBeanServer = MBeanServerLocator.locateJBoss();
					ObjectName objectName = new ObjectName("jboss.system:type=Server");
					// Reads the Started attribute of the server MBean. Until it is true, every
					// call queries again.
					jbossStarted = (Boolean) mBeanServer.getAttribute(objectName, "Started");

					if (jbossStarted)
						logWriter.info("JBoss is started, start processing messages... ");

				} catch (MBeanException e) {
					logWriter.error("Errore nello scodamento del messaggio ", e);
				} catch (AttributeNotFoundException e) {
					logWriter.error("Errore nello scodamento del messaggio ", e);
				} catch (InstanceNotFoundException e) {
					logWriter.error("Errore nello scodamento del messaggio ", e);
				} catch (ReflectionException e) {
					logWriter.error("Errore nello scodamento del messaggio ", e);
				} catch (MalformedObjectNameException e) {
					logWriter.error("Errore nello scodamento del messaggio ", e);
				}

			}
			return jbossStarted;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void ejbRemove() throws EJBException {
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void ejbCreate() {
	}
}

/*
 * Keeps a JNDI-bound object out of the naming tree except while this instance is master. start
 * saves the object found under jndiName and unbinds it, startSingleton rebinds the saved object,
 * and stopSingleton removes it again. start must run before startSingleton so that reference is
 * set.
 */
package com.melletor.nef.sar;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.jboss.naming.Util;

/**
 * Classe astratta per implementare un servizio clusterizzato a Singleton
 * utilizzando l'infrastruttura di JBOSSHAS
 */
public abstract class ClusteredHASingletonService implements
		IClusteredHASingletonService {

	protected Object reference;
	protected boolean master = false;
	protected String jndiName;
	
	public ClusteredHASingletonService(String jndiName) {
		this.jndiName = jndiName;
	}
	
	public void create() {
	}

	public void start() throws NamingException {
		Context ctx = new InitialContext();
		reference = ctx.lookup(jndiName);
		Util.unbind(ctx, jndiName);
	}

	public void stop() {
	}

	public void destroy() {
		// After this, a later startSingleton would rebind null unless start runs again first.
		reference = null;
	}

	public void startSingleton() throws NamingException {
		master = true;
		Context ctx = new InitialContext();
		Util.rebind(ctx, jndiName, reference);
		
	}

	public void stopSingleton() throws NamingException {
		master = false;
		Context ctx = new InitialContext();
		Util.unbind(ctx, jndiName);
	}

	public boolean isMaster() {
		return master;
	}
	
	public String getJndiName() {
		return jndiName;
	}
}

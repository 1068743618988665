package com.melletor.nef.sar;

import javax.naming.NamingException;

/**
 * Contratto del servizio clusterizzato a Singleton: ciclo di vita del servizio JBoss e metodi
 * startSingleton/stopSingleton chiamati dall'HASingletonController sul nodo master.
 */
public interface IClusteredHASingletonService {

	public void create();

	public void start() throws NamingException;

	public void stop();

	public void destroy();

	public void startSingleton() throws NamingException;

	public void stopSingleton() throws NamingException;

	public boolean isMaster();

	public String getJndiName();
}

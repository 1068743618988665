/*
 * Lets subclasses call an operation on a remote MBean. invokeMethod connects to the JNP naming
 * service at providerUrl, looks up the JMX RMI adaptor, checks that the MBean named by serviceName
 * is registered, and invokes the named operation through it. Each failure on that path is rethrown
 * as a ServiceLocatorException carrying one of three error codes.
 */
package com.melletor.nef.sar;

import com.melletor.nef.exception.NxException;

import java.io.IOException;
import java.util.Properties;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.jboss.jmx.adaptor.rmi.RMIAdaptor;

/**
 * Locator per i servizi clusterizzati a SingletonService
 */
public abstract class ServiceLocator {
	public static final String RMI_ADAPTOR_JNDI_NAME = "jmx/invoker/SingletonRMIAdaptor";
	protected String providerUrl;
	protected String serviceName;

	protected ServiceLocator(String pProviderUrl, String pServiceName) {
		providerUrl = pProviderUrl;
		serviceName = pServiceName;
	}

	/**
	 * invoca un metodo remoto passando parametri come array di oggetti
	 * e specificando esplicitamente il tipo di ogni parametro tramite 
	 * altro array
	 * 
	 * @param methodName
	 * @param params
	 * @param signature
	 * @return
	 * @throws ServiceLocatorException
	 */
	protected Object invokeMethod(String methodName, Object[] params, String [] signature) throws ServiceLocatorException {
		// A null or empty operation name fails with code 1 before any naming or network call.
		if (methodName==null || methodName.length()==0) {
			throw new ServiceLocatorException("Parametri non validi per l'invocazione del servizio ", ServiceLocatorException.ERR_METHOD_NAME_NULL);
		}
		
		try {
			Properties properties = new Properties();
			// The JNP context factory is set explicitly so the lookup goes to providerUrl instead
			// of the default naming environment.
			properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
			properties.put(Context.PROVIDER_URL, providerUrl);
			
			InitialContext ctx = new InitialContext(properties);
			RMIAdaptor adaptor = (RMIAdaptor) ctx.lookup(RMI_ADAPTOR_JNDI_NAME);
			// Only the adaptor is needed from the context, so the context is closed before the
			// MBean calls.
			ctx.close();
			ObjectName objectName = new ObjectName(serviceName);

			// A missing adaptor or an unregistered serviceName gives code 2. serviceName must
			// parse as a JMX object name such as domain:key=value; otherwise the
			// MalformedObjectNameException ends as code 3.
			if (adaptor == null || !adaptor.isRegistered(objectName)) {
				throw new ServiceLocatorException("Errore nella JNDI Name del servizio", ServiceLocatorException.ERR_SERVICE_NOT_FOUND);
			}

			// params and signature are passed as given, so signature needs one fully qualified
			// type name per entry of params, in the same order.
			return adaptor.invoke(objectName,methodName,params,signature);
		} catch (NamingException e) {
			// Naming, object-name, I/O and MBean errors all become code 3, and only the message
			// and code are passed on, not the caught exception.
			throw new ServiceLocatorException("Errore nell'invocazione del servizio", ServiceLocatorException.ERR_INVOKE_SERVICE);
		}catch (MalformedObjectNameException e) {
			throw new ServiceLocatorException("Errore nell'invocazione del servizio", ServiceLocatorException.ERR_INVOKE_SERVICE);
		}catch (IOException e){
			throw new ServiceLocatorException("Errore nell'invocazione del servizio", ServiceLocatorException.ERR_INVOKE_SERVICE);
		}catch (InstanceNotFoundException e){
			throw new ServiceLocatorException("Errore nell'invocazione del servizio", ServiceLocatorException.ERR_INVOKE_SERVICE);
		}catch (MBeanException e){
			throw new ServiceLocatorException("Errore nell'invocazione del servizio", ServiceLocatorException.ERR_INVOKE_SERVICE);
		}catch (ReflectionException e){
			throw new ServiceLocatorException("Errore nell'invocazione del servizio", ServiceLocatorException.ERR_INVOKE_SERVICE);
		}

	}

	/**
	 * The constructor is private, so only ServiceLocator creates these, and callers tell failures
	 * apart by the codes below.
	 */
	protected static class ServiceLocatorException extends NxException {
		public static final int ERR_INVOKE_SERVICE = 3;
		public static final int ERR_SERVICE_NOT_FOUND = 2;
		public static final int ERR_METHOD_NAME_NULL = 1;

		/**
		 * costruttore della classe
		 * 
		 * @param pMessage
		 * @param pErrorCode
		 */
		private ServiceLocatorException(String pMessage, int pErrorCode) {
			super(pMessage, pErrorCode);
		}
	}

}

package com.melletor.nef.jms;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Mittente di messaggi JMS.
 *	
 */
public abstract class MessageSender {
    /**
     * {@code Connection} con il Message Provider.
     */
    private Connection connection;

    /**
     * {@code Session} con Message Provider.
     */
    private Session session;

    /**
     * Dispositivo utilizzato per la spedizione dei messaggi sulla Queue.
     */
    private MessageProducer sender;

    /**
     * Costruisce l'oggetto partendo dai parametri JNDI per l'aggancio al provider, al nome della ConnectionFactory e alla queue che serve a
     * contenere i messaggi.
     * 
     * @param providerUrl l'url di aggancio al message provider utilizzato (eg. "jnp://localhost").
     * @param connFactoryName il nome della connection factory nel repository JNDI (eg. "java:/ConnectionFactory").
     * @param queueName il nome della Queue nel repository JNDI (eg. "queue/test/Queue").
     * @throws JMSException in caso di un errore in fase di creazione della connessione.
     * @throws NamingException in caso di errori nella fase di individuazione dei parametri JNDI.
     */
    public MessageSender(String providerUrl, String connFactoryName, String queueName) throws JMSException, NamingException {
        // Each instance builds its own JNDI context from providerUrl, and looks up both the
        // factory and the queue through it.
        InitialContext ctx = getInitialContext(providerUrl);
        ConnectionFactory connectionFactory = (ConnectionFactory) ctx.lookup(connFactoryName);
        Queue queue = (Queue) ctx.lookup(queueName);
        ctx.close();
        // The connection is never started. JMS needs start() only to receive messages, not to send
        // them.
        connection = connectionFactory.createConnection();
        // The session is not transacted, so each send takes effect without a commit, and
        // messages are acknowledged automatically.
        try {
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The producer is bound to this queue. Every send from this instance goes to it.
            sender = session.createProducer(queue);
        } catch (JMSException e) {
            connection.close();
            throw e;
        }
    }

    /**
     * Costruisce il nome utilizzato per l'inizializzazione partendo dallo InitialContextFactory e dall'URL del server.
     * 
     * @param providerUrl eg. "jnp://localhost".
     * @return {@code javax.naming.InitialContext}.
     * @throws NamingException in caso di errori nella fase di individuazione dei parametri JNDI.
     */
    private InitialContext getInitialContext(String providerUrl) throws NamingException {
        Properties properties = new Properties();

        // The naming factory class is fixed, so that implementation must be on the classpath. Only
        // the provider URL varies.
        properties.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
        properties.put(javax.naming.Context.PROVIDER_URL, providerUrl);

        return new InitialContext(properties);
    }

    /**
     * Invia il messaggio speditolo d parametro.
     * 
     * @param serializable oggetto serializzabile che deve essere inviato.
     * @throws JMSException in caso di errori nella fase di invio del messaggio.
     */
    public void send(Serializable serializable) throws JMSException {
        // The payload travels as a serialized object, so the receiver needs its class to read it.
        ObjectMessage objectMessage = session.createObjectMessage(serializable);

        sender.send(objectMessage);
    }

    /**
     * Invia il messaggio specificato come parametro insieme di properties passate come key/value.
     * 
     * @param serializable {@code java.io.Serializable}.
     * @param properties {@code java.util.HashMap<String, Object>}.
     * @throws JMSException in caso di errori nella fase di invio del messaggio.
     */
    public void send(Serializable serializable, HashMap<String, Object> properties) throws JMSException {
        ObjectMessage objectMessage = session.createObjectMessage(serializable);

        // A null map sends the message the same way as the single-argument send.
        if (properties != null) {
            for (String propertyName : properties.keySet()) {
                // JMS accepts only primitive wrappers and String as object properties. Any other
                // value type makes this call throw a MessageFormatException.
                objectMessage.setObjectProperty(propertyName, properties.get(propertyName));
            }
        }

        sender.send(objectMessage);
    }

    /**
     * Chiude la connessione verso il provider.
     * 
     * @throws JMSException in caso di errori nella fase di chiusura della connessione.
     */
    public void close() throws JMSException {
        // Closing the connection also closes the session and the producer created from it.
        if (connection != null)
            connection.close();
    }

}

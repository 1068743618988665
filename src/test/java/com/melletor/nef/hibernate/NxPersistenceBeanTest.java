/*
 * Calls NxPersistenceBean's query helpers by subclassing it, over three Item rows written once
 * into an in-memory H2 database whose tables Hibernate creates from Item.hbm.xml. The rows are (1,
 * a, 7), (2, b, 7) and (3, c, 9). Each test gets its own session, opened before it and closed
 * after it. ids() turns a result into a string such as "[2, 1]" so that order can be compared.
 * NxHibernateUtil finds the factory in JNDI under its session factory name.
 */
package com.melletor.nef.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.hibernate.criterion.Order;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.melletor.nef.LocalJnp;
import com.melletor.nef.hibernate.criterion.NxRestrictions;

/**
 * Persistence queries on H2 through Hibernate 3.3; the SessionFactory binds itself in the in-VM JNP server.
 */
public class NxPersistenceBeanTest extends NxPersistenceBean {

	/**
	 * Mapped entity whose fields are set directly by save and read by ids.
	 */
	public static class Item {
		Long id;
		String name;
		Integer qty;
	}

	private static SessionFactory sessionFactory;
	private Session session;

	@BeforeClass
	public static void createDatabase() throws Exception {
		// The naming server must be running before buildSessionFactory binds the factory under the
		// name set below.
		LocalJnp.start();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// so these rows survive for the per-test sessions; the create setting builds the tables at
		// start-up.
		sessionFactory = new Configuration()
				.setProperty(Environment.DIALECT, "org.hibernate.dialect.H2Dialect")
				.setProperty(Environment.DRIVER, "org.h2.Driver")
				.setProperty(Environment.URL, "jdbc:h2:mem:nef;DB_CLOSE_DELAY=-1")
				.setProperty(Environment.HBM2DDL_AUTO, "create")
				.setProperty(Environment.SESSION_FACTORY_NAME, "nefSessionFactory")
				.addResource("com/melletor/nef/hibernate/Item.hbm.xml")
				.buildSessionFactory();
		Session s = sessionFactory.openSession();
		s.beginTransaction();
		save(s, 1, "a", 7);
		save(s, 2, "b", 7);
		save(s, 3, "c", 9);
		// The rows must be committed before closing, or the per-test sessions would not see them.
		s.getTransaction().commit();
		s.close();
	}

	private static void save(Session s, long id, String name, int qty) {
		Item item = new Item();
		item.id = id;
		item.name = name;
		item.qty = qty;
		s.save(item);
	}

	@Before
	public void openSession() {
		// A fresh session per test; closeSession runs even when a test fails.
		session = sessionFactory.openSession();
	}

	@After
	public void closeSession() {
		session.close();
	}

	private static Map<String, Object> criteri(String property, Object value) {
		// A one-entry map from property to value, the form of criteria that the map-based helpers
		// take.
		return Collections.singletonMap(property, value);
	}

	private static String ids(List<?> items) {
		List<Long> ids = new ArrayList<Long>();
		for (Object item : items) {
			// Each result must be an Item, and the list keeps the query's order.
			ids.add(((Item) item).id);
		}
		return ids.toString();
	}

	@Test
	public void sessionFactoryFromJndiIsCachedBySystemName() throws Exception {
		// A JNDI name with nothing bound fails with code 1.
		assertEquals(1, assertThrows(NxHibernateException.class,
				() -> NxHibernateUtil.getSessionFactory("nef", "nefMissing")).getCode());
		assertSame(sessionFactory, NxHibernateUtil.getSessionFactory("nef", "nefSessionFactory"));
		// The factory is cached under the system name "nef", so once it has been found, even the
		// unbound JNDI name returns it.
		assertSame(sessionFactory, NxHibernateUtil.getSessionFactory("nef", "nefMissing"));
	}

	@Test
	public void uniqueResultByProperties() throws Exception {
		assertEquals(Long.valueOf(2), ((Item) uniqueResult(session, Item.class, criteri("name", "b"))).id);
		// No match gives null rather than an exception.
		assertNull(uniqueResult(session, Item.class, criteri("name", "z")));
		// Two rows have qty 7, so no unique result exists: code 3.
		assertEquals(3, assertThrows(NxHibernateException.class,
				() -> uniqueResult(session, Item.class, criteri("qty", 7))).getCode());
	}

	@Test
	public void listByPropertiesOrdered() throws Exception {
		// A null map means no restriction, so all three rows come back; the cast picks the map
		// overload.
		assertEquals(3, list(session, Item.class, (Map<String, Object>) null).size());
		// qty 7 matches ids 1 and 2, returned in descending order.
		assertEquals("[2, 1]", ids(list(session, Item.class, Order.desc("id"), criteri("qty", 7))));
		// An unknown property in list fails with code 4.
		assertEquals(4, assertThrows(NxHibernateException.class,
				() -> list(session, Item.class, criteri("nope", 1))).getCode());
	}

	@Test
	public void listByNxRestrictions() throws Exception {
		Order byId = Order.asc("id");
		assertEquals("[3]", ids(list(session, Item.class, byId, NxRestrictions.gt("qty", 7))));
		// qty >= 7 matches all three rows and id < 3 leaves 1 and 2, so the restrictions are
		// combined with and.
		assertEquals("[1, 2]", ids(list(session, Item.class, byId, NxRestrictions.ge("qty", 7), NxRestrictions.lt("id", 3L))));
		assertEquals("[2]", ids(list(session, Item.class, byId, NxRestrictions.le("qty", 7), NxRestrictions.eq("name", "b"))));
		assertEquals("[1, 3]", ids(list(session, Item.class, byId, NxRestrictions.in("id", new Object[] { 1L, 3L }))));
		// a null or empty array matches nothing
		assertEquals("[]", ids(list(session, Item.class, byId, NxRestrictions.in("id", new Object[0]))));
		assertEquals("[]", ids(list(session, Item.class, byId, NxRestrictions.in("id", null))));
	}

	@Test
	public void countByProperties() throws Exception {
		assertEquals(3, count(session, Item.class, null));
		assertEquals(2, count(session, Item.class, criteri("qty", 7)));
		// count reports an unknown property with its own code, 7.
		assertEquals(7, assertThrows(NxHibernateException.class,
				() -> count(session, Item.class, criteri("nope", 1))).getCode());
	}
}

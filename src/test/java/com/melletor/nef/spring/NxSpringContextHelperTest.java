/*
 * Checks that NxSpringContextHelper.getInstance caches one helper per exact location string, and
 * returns null rather than throwing for a location it cannot load.
 */
package com.melletor.nef.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

/**
 * One Spring context per location string.
 */
public class NxSpringContextHelperTest {

	private static final String BEANS = "com/melletor/nef/spring/beans.xml";

	@Test
	public void oneContextPerLocationString() {
		NxSpringContextHelper helper = NxSpringContextHelper.getInstance(BEANS);
		assertEquals("ciao", helper.getBean("greeting"));
		assertSame(helper, NxSpringContextHelper.getInstance(BEANS));
		// The key is the string itself: the same file with a classpath: prefix gets a second
		// helper.
		assertNotSame(helper, NxSpringContextHelper.getInstance("classpath:" + BEANS));
		// An undefined bean name raises Spring's own exception.
		assertThrows(NoSuchBeanDefinitionException.class, () -> helper.getBean("nessuno"));
		assertNull(NxSpringContextHelper.getInstance("com/melletor/nef/spring/missing.xml"));
	}
}

/*
 * Hands out one shared scheduled executor with two threads; tasks beyond two running at once wait
 * for a free thread.
 */
package com.melletor.mobile.android.eurobet.games.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SchedulerManager {
	
	/**
	 * Utilizzare questo scheduler per i task periodici
	 */
	private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);

	public static ScheduledExecutorService getSchedulerService(){
		return scheduler;
	}
}

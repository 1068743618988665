/*
 * Polls platform game status in the background through one lazily created shared instance.
 * startScheduler queues a job on a single-thread scheduler. The job runs at once and then again 60
 * seconds after each run ends. Each run creates a fresh GetPlatformGameStatusAsyncTask, registers
 * the current GameManager as its listener and executes it. Because the field is read on every run,
 * a manager passed to setGameManager takes effect from the next run. stopScheduler detaches the
 * listener of the latest task and cancels the schedule.
 */
package com.melletor.mobile.android.eurobet.games.scheduler;

import com.melletor.mobile.android.eurobet.games.async.task.GetPlatformGameStatusAsyncTask;
import com.melletor.mobile.android.eurobet.games.mvc.GameManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class StatusScheduledExecutor {
	private ScheduledFuture<?> beeperHandle;
	private final ScheduledExecutorService scheduler = Executors
			.newScheduledThreadPool(1);
	private static StatusScheduledExecutor instance;
	private GetPlatformGameStatusAsyncTask statusTask;
	private GameManager gameManager;

	private StatusScheduledExecutor() {
	}

	public static StatusScheduledExecutor getInstance() {
		if (instance == null) {
			instance = new StatusScheduledExecutor();
		}
		return instance;
	}

	public void setGameManager(GameManager gameManager){
		this.gameManager = gameManager; 
	}
	
	public void startScheduler() {
		Logger.logDebug("startScheduler invocato");
			final Runnable beeper = new Runnable() {
				public void run() {
					statusTask = new GetPlatformGameStatusAsyncTask();
					statusTask.addPropertyChangeListener(gameManager);
					statusTask.execute();
				}
			};
			// status request every 60 seconds, starting immediately
			beeperHandle = scheduler.scheduleWithFixedDelay(beeper, 0,
					60L, TimeUnit.SECONDS);
	}

	public void stopScheduler() {
		if (beeperHandle != null) {
			Logger.logDebug("stopScheduler invocato");
			statusTask.addPropertyChangeListener(null);
			// Passing true interrupts a run in progress; the executor itself stays alive, so
			// startScheduler can schedule again.
			beeperHandle.cancel(true);
		}
	}
}

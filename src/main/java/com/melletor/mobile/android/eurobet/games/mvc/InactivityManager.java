/*
 * Tracks how long the session has gone without a reset and closes it after the timeout.
 * resetInactivityTime stamps the shared model with the current time and the WAITING status.
 * startScheduler then runs a check every five minutes on an executor thread, comparing that stamp
 * with the clock. Under five whole minutes left sets SHOW_MESSAGE; a passed timeout sets CLOSING
 * and stops the check, and both notify the single registered listener. The model's start date must
 * be set before the first check runs.
 */
package com.melletor.mobile.android.eurobet.games.mvc;

import android.app.Activity;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.SchedulerManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Utility Class for managing session inactivity
 */

public class InactivityManager
{
    // Inactivity time
    public static final long PERIODO_SESSIONE_MILLISEC = 20 * 60 * 1000;
    
    //Scheduler delay --> 5 minutes
    public static final long SCHEDULER_DELAY_IN_SECONDS = 5*60; 
    
    /**
     * Created lazily by getInstance and never cleared here, so all callers share one scheduler
     * handle and one listener slot.
     */
    private static InactivityManager instance = null;

    // Listener notified without referencing the event receiver directly
    private PropertyChangeListener propertyChangeListener; 
    
    /**
     * Every event fired carries this name with a null old value and an empty new value, so the
     * actual status has to be read from the model.
     */
    public static final String PROPERTY_CHANGE_INACTIVITY_STATUS = "propertyChangeInactivityStatus";
    
    /**
    * Scheduled Executor
    */
    private final ScheduledExecutorService scheduler;

    /**
    * Scheduled Future Handle 
    */ 
    private ScheduledFuture<?> beeperHandle;

    private Activity activity;

    
    /**
     * Static getter method for retrieving the singleton instance
     */
    public static InactivityManager getInstance()
    {
        if(instance == null) instance = new InactivityManager();

        return instance;
    }
    
    private InactivityManager()
    {
        scheduler = SchedulerManager.getSchedulerService();
    }
    
    /**
     * Method when session start date needs to be reset 
     */
    public void resetInactivityTime()
    {
        Logger.logDebug("inactivity Riazzerato timer sessione");
        // Moving the start date to now restarts the 20-minute window that the scheduled check
        // measures from.
        GamesAppStartupManager.getMvcFactory().getModelInstance().setStartDate(new Date());
    
        GamesAppStartupManager.getMvcFactory().getModelInstance().setInactivityStatus(ModelGame.INACTIVITY_STATUS_WAITING);
    }
    
    /**
     * Start Scheduler taks check inactivity
     */
    public void startScheduler()
    {
        Logger.logDebug("InactivityManager: startScheduler invocato");
        
        final Runnable beeper = new Runnable() 
        {
            public void run() 
            { 
                Logger.logDebug("InactivityManager: run");
                
                Date sessionStartTime = GamesAppStartupManager.getMvcFactory().getModelInstance().getStartDate();
                
                Date nowDate = new Date();

                // True once 20 minutes (1,200,000 ms) have passed since the start date; a null
                // start date throws here, and an exception ends all later runs of a fixed-delay
                // task.
                boolean sessionClosed = nowDate.getTime() - PERIODO_SESSIONE_MILLISEC >= sessionStartTime.getTime();
                
                if(sessionClosed == true)
                {
                    Logger.logDebug("inactivity La sessione viene inibita");

                    // Set the modelGame status
                    GamesAppStartupManager.getMvcFactory().getModelInstance().setInactivityStatus(ModelGame.INACTIVITY_STATUS_CLOSING);
                    
                    sendInactivityStatusMsg();

                    // After closing, no further checks run until startScheduler is called again.
                    InactivityManager.this.stopScheduler();
                }
                else
                {
                    // Integer division floors the result: 16 min 30 s elapsed leaves 210,000 ms,
                    // which gives 3 minutes.
                    long remainingMinutes = (PERIODO_SESSIONE_MILLISEC - (nowDate.getTime() - sessionStartTime.getTime()))/(1000*60);

                    Logger.logDebug("inactivity Mancano alla chiusura: " + remainingMinutes);

                    // Set the session status: the warning comes only when the session would end
                    // before the next check
                    if (remainingMinutes < SCHEDULER_DELAY_IN_SECONDS / 60) {
                        // With 3 left, 3 < 300 / 60 = 5 and the warning fires; exactly 5 left does
                        // not.
                        GamesAppStartupManager.getMvcFactory().getModelInstance().setInactivityStatus(ModelGame.INACTIVITY_STATUS_SHOW_MESSAGE);
                        sendInactivityStatusMsg();
                    }
                    Logger.logDebug("inactivity Sono passati: " + (nowDate.getTime() - sessionStartTime.getTime())/(1000*60) + " minuti") ;
                }
            }
        };
        
        // Cancelling any earlier handle first keeps a single periodic check alive across repeated
        // calls; cancel(true) also interrupts a check that is mid-run.
        if(beeperHandle != null)
        {
            Logger.logDebug("inactivity rimuovo precedente beeper handle....");
            beeperHandle.cancel(true);
        }
        
        // First check after 300 s, then 300 s after each check finishes.
        beeperHandle = scheduler.scheduleWithFixedDelay(beeper, SCHEDULER_DELAY_IN_SECONDS, SCHEDULER_DELAY_IN_SECONDS, TimeUnit.SECONDS);
        
        Logger.logDebug("inactivity Schedulato timer sessione");
    }
    
    /**
     * Stop running Scheduler
     */
    public void stopScheduler()
    {
        Logger.logDebug("inactivity stop scheduler invocato?");
        if(beeperHandle != null)
        {
            Logger.logDebug(this.getClass(),"inactivity stopScheduler invocato TRUE!!!");
            // The handle is kept after cancelling, and cancelling an already cancelled task has no
            // further effect, so repeated calls change nothing.
            beeperHandle.cancel(true);
        }
    }
    
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener)
    {
        Logger.logDebug("inactivity adding propertyChangeListener");
        // Only one listener is held; a new call replaces the previous one.
        this.propertyChangeListener = propertyChangeListener; 
    }
    
    public void removePropertyChangeListener()
    {
        Logger.logDebug("inactivity removing propertyChangeListener");
        
        this.propertyChangeListener = null; 
    }
    
    private void sendInactivityStatusMsg()
    {
        Logger.logDebug("inactivity propertyChangeListener to notify: " + propertyChangeListener);
        
    	PropertyChangeEvent propertyChangeEvent = new PropertyChangeEvent(this, PROPERTY_CHANGE_INACTIVITY_STATUS, null, "");
        
    	// Reached from the scheduled task, so the listener runs on the executor thread, not the
    	// Android main thread, and must pass any view work to the main thread.
    	if(propertyChangeListener != null)
            propertyChangeListener.propertyChange(propertyChangeEvent);
    }
}

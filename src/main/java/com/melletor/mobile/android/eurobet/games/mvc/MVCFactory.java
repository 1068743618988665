package com.melletor.mobile.android.eurobet.games.mvc;

import android.view.View;
import android.view.ViewGroup;

import com.melletor.mobile.android.eurobet.games.manager.SoundManager;
import com.melletor.mobile.android.eurobet.games.scheduler.StatusScheduledExecutor;
import com.melletor.mobile.android.eurobet.games.ui.activity.BaseActivity;
import com.melletor.mobile.android.eurobet.games.util.Logger;

import java.lang.reflect.Field;

/**
 * Wrapper for class of Model, View, Controller MVC Set.
 * Should be extended in game library by a class containing the game specific implementation
 * 
 * (implements the Factory Method Design Pattern)
 */
public abstract class MVCFactory 
{
	/**
	 * These fields are static, so the model, manager, drawer and sound manager are shared by every
	 * factory instance. Only the activity is per instance.
	 */
	protected static ModelGame model;
	protected static GameManager manager;
	protected static DrawerManager drawer;
	protected static SoundManager soundManager;
	protected BaseActivity activity;

	public abstract ModelGame getModelInstance();
	public abstract GameManager getManagerInstance();
	public abstract DrawerManager createDrawerManager(BaseActivity activity);
	public abstract SoundManager getSoundManager();
	public abstract Class getHomeActivity();
	public abstract Class getGameActivity();
		
	public final DrawerManager getDrawerInstance()
	{
		// Returns null while the activity has no content view children. Creation is retried on the
		// next call.
		if (drawer == null && isContentAvailable())
		{
			drawer = createDrawerManager(activity);
		} 
		
		return drawer;	
	} 
	
	public InactivityManager getInactivityManagerInstance()
	{
		return InactivityManager.getInstance();
	}
	
	public StatusScheduledExecutor getStatusScheduledExecutor()
	{
		StatusScheduledExecutor statusScheduledExecutor = StatusScheduledExecutor.getInstance();
		// The shared executor's manager is overwritten on every call.
		statusScheduledExecutor.setGameManager(getManagerInstance());
		return statusScheduledExecutor;
	}
	
	/**
	 * Sets the activity reference used by the drawer.
	 * 
	 * @param activity Reference to the calling activity.
	 */
	public final void setDrawerManagerActivity(BaseActivity activity)
	{	
		// A different activity first causes the old one to be unbound and finished through
		// killReferences().
		if (this.activity != activity)
			killReferences(); 
		
		this.activity = activity;
		// The drawer is cleared even for the same activity, so it is rebuilt against the current
		// content.
		drawer = null;
		
		getDrawerInstance();
	}	
	/**
	 * Removes activity reference to avoid leaks or wrong usage of references
	 * and finishes the current activity.
	 */
	public void killReferences()
	{
		// Does nothing, and does not finish the activity, unless both an activity and a drawer
		// exist.
		if (activity != null && drawer != null)
		{
			closeDrawerReferences(drawer);
			
			activity.unbindDrawables(activity.findViewById(android.R.id.content));
			drawer = null;
			
			// Finishes the activity only after its drawables are unbound and the drawer's views
			// are cleared.
			activity.finish();
			
		}
	}

	
	public BaseActivity getActivity()
	{
		return activity;
	}

	public final void resetModel()
	{
		if(model != null)
			model = null;
	}
	
	/**
	 * checks if current context needs to be reset
	 * 
	 * @return false if new MVC set should be constructed
	 */
	protected boolean isContentAvailable()
	{
		boolean ret = false;
		
		if (activity != null)
		{
			ViewGroup vg = ((ViewGroup)activity.findViewById(android.R.id.content));
			
			// No children means setContentView has not run yet, so no drawer can be built.
			if (vg.getChildCount() != 0)
			{
				ret = true;
			}	
		}
		return ret;
	}
	
	
	/**
	 * Nulls only View-typed fields declared by the drawer's own class. Inherited fields are
	 * untouched. The first failure is logged and ends the loop.
	 */
	private void closeDrawerReferences(DrawerManager dr)
	{
		try
		{
			Field[] campi  = dr.getClass().getDeclaredFields(); 
			Class<View> myType = View.class; 
			
			for (int i = 0; i< campi.length; i++)
			{
				if (myType.isAssignableFrom(campi[i].getType()))
				{
					campi[i].setAccessible(true);
					campi[i].set(dr, null);
					Logger.logDebug("campi NULL del drawer", campi[i].getName());
				}
			}
		}
		catch (Exception e)
		{
			Logger.logError("ER", "",e);
		}
	}


}

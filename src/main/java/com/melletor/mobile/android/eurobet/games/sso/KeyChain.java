/*
 * Keeps one JSON document of single sign-on data (device id, last logged user and one token entry
 * per user) in this app's own SharedPreferences under one key, and copies it to the preference
 * files of the other listed packages. Each method that changes the data reads the JSON with Gson,
 * edits the SSOData object, writes it back locally through updatePreferences and then passes the
 * same string to save for the other packages. setContext has to run before any other instance
 * method, since it sets the context, the local file name and sp. updateAppPackages supplies the
 * package list that save and the remote device id search walk through. The reading methods return
 * null while nothing is stored yet.
 */
package com.melletor.mobile.android.eurobet.games.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.melletor.mobile.android.eurobet.games.sso.dao.SSOData;
import com.melletor.mobile.android.eurobet.games.sso.dao.SSOElement;

import java.util.ArrayList;

public class KeyChain {

	/** Package name of the current app, also used as the name of its SSO preference file. */
	private static String PREFERENCE_LOCAL_FILE = null;
	/**
	 * Key under which the whole JSON string is stored, both locally and in the preference file of
	 * each other package.
	 */
	private static final String SSO_DATA = "com.melletor.mobile.android.eurobet.games.sso.data";  
	private static KeyChain instance;

	private Context context;
	private SharedPreferences sp;
	/**
	 * May contain the current app's own package; the loops skip the entry equal to
	 * PREFERENCE_LOCAL_FILE.
	 */
	private ArrayList<String> packages = new ArrayList<String>() ;

	private KeyChain() {
	}

	/**
	 * Creates the instance on the first call and then returns the same one, so the context,
	 * preferences and package list set once are shared by all callers.
	 */
	public static KeyChain getInstance() {
		if (instance == null) {
			instance = new KeyChain();
		}
		return instance;
	}

	/**
	 * Stores the caller's list reference without copying it, so later changes to that list affect
	 * save and the device id search.
	 */
	public void updateAppPackages(ArrayList<String> pkgs) {
		packages = pkgs;
	}

	/**
	 * Finds the entry through a case-insensitive match on the user. Returns null when nothing is
	 * stored or no entry matches. The entry comes back as stored, which after createOrUpdate means
	 * after encrypt ran on it.
	 */
	public SSOElement getUserData(String user) {
		String localContent = null;
		SSOData repo = null;
		SSOElement el = null;
		localContent = sp.getString(SSO_DATA, null);
		if (localContent != null) {
			Gson g = new Gson();			
			repo = g.fromJson(localContent, SSOData.class);
			el = repo.getElementByUser(user);
		} ;
		return el;
	}

	public String getLastLoggedUser() {
		String localContent = null;
		SSOData repo = null;
		String user = null; 
		localContent = sp.getString(SSO_DATA, null);
		if (localContent != null) {
			Gson g = new Gson();			
			repo = g.fromJson(localContent, SSOData.class);
			user = repo.getLastLoggedUsername();			
		} 
		return user;
	}

	public void setLastLoggedUser(String user) {
		String localContent = null;

		localContent = sp.getString(SSO_DATA, null);
		
		Gson g = new Gson();			
		// With nothing stored, this starts from an empty SSOData, so the first call creates a
		// document that holds only the username.
		SSOData repo = localContent != null ? g.fromJson(localContent, SSOData.class) : new SSOData();
		repo.setLastLoggedUsername(user);
		localContent = g.toJson(repo);
		updatePreferences(sp, localContent);

		save(localContent);		
	}

	/**
	 * encrypt runs on the caller's own object before storing. If it throws, nothing has been
	 * written locally or remotely.
	 */
	public void createOrUpdate(SSOElement el) throws Exception {	
		el.encrypt();
		String localContent = updateLocalPreference(el);
		save(localContent);		
	}

	/**
	 * Writes the given JSON, unchanged, into the preference file of each other listed package,
	 * named after that package. A package that is not installed is logged and skipped, and the
	 * loop goes on.
	 */
	public void save(String localContent) {
		String currentApp = PREFERENCE_LOCAL_FILE;
		for(String appid : packages) {
			if(!appid.equals(currentApp)) {
				try {
					Context anotherAppContext = context.createPackageContext(appid, 0);
					// For SDK_INT above 10, MODE_MULTI_PROCESS makes the preferences reload from
					// disk, so changes written by another process are seen.
					SharedPreferences anotherAppprefs = anotherAppContext.getSharedPreferences(appid, (Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE));
					updatePreferences(anotherAppprefs, localContent);
				} catch (PackageManager.NameNotFoundException e) {
					// non presente
					Log.e("SSO",appid + " non presente", e);
				}
			}				
		}
	}

	/**
	 * Adds el, first removing any entry for the same user (equality ignores case). It writes the
	 * result locally and returns the JSON so the caller can pass it to save.
	 */
	private String updateLocalPreference(SSOElement el) {
		String localContent;
		localContent = sp.getString(SSO_DATA, null);
		SSOData repo = null;
		Gson g = new Gson();			
		if(localContent != null) {
			repo = g.fromJson(localContent, SSOData.class);
			repo.add(el);
			localContent = g.toJson(repo);	
		} else {
			repo = new SSOData();
			repo.add(el);
			localContent = g.toJson(repo);	
		}
		updatePreferences(sp, localContent);
		
		return localContent;
	}

	/**
	 * Clears the seed of the first entry whose user equals the last logged username. This match is
	 * case-sensitive, unlike getElementByUser. With no stored data or no match, nothing is
	 * written.
	 */
	public void invalidateLastUserLoggedSeed() {
		String localContent;
		localContent = sp.getString(SSO_DATA, null);
		Gson g = new Gson();			
		if(localContent != null) {
			SSOData repo = g.fromJson(localContent, SSOData.class);
			
			ArrayList<SSOElement> data = repo.getTokenRepository();
			boolean found = false;
			for (SSOElement el : data) {
				if (el.getUser().equals(repo.getLastLoggedUsername())) {
					el.setSeed(null);
					found = true;
					break;
				}
			}
			// nothing to store when the last logged user has no entry
			if (!found) {
				return;
			}
			localContent = g.toJson(repo);
			updatePreferences(sp, localContent);

			save(localContent);		
		} 

	}
	
	/**
	 * commit writes synchronously and returns whether it succeeded; that result is only logged.
	 */
	private void updatePreferences(SharedPreferences sp, String data) {
		SharedPreferences.Editor speditor = sp.edit();
		speditor.putString(SSO_DATA, data);
		boolean result = speditor.commit();
		Log.i("SAVE DATA", "" + result);
	}
	
		
	/**
	 * The package name doubles as the preference file name: package "a.b" reads and writes the
	 * file "a.b".
	 */
	public void setContext(Context context) {
		this.context = context;
		PREFERENCE_LOCAL_FILE = context.getPackageName();
		sp = context.getSharedPreferences(PREFERENCE_LOCAL_FILE, (Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE));
	}

	
	/**
	 * With nothing stored locally, a device id found in another package wins over the argument;
	 * with local data present, the argument overwrites. Example: on a first run with another app
	 * already holding "X", "X" is stored, not deviceId.
	 */
	public void setDeviceId(String deviceId) {
		Log.i(KeyChain.class.getName() , "Set deviceId: " + deviceId);
		
		// The remote search runs before the local read, even when local data then makes its result
		// irrelevant.
		String remoteDeviceId = searchDeviceIdInRemotePreference();
		
		String localContent = sp.getString(SSO_DATA, null);
		Gson g = new Gson();			
		SSOData repo = null; 
		if(localContent == null) {
			Log.i(KeyChain.class.getName() , "Local is null");
			repo = new SSOData();
			if(remoteDeviceId != null) {
				Log.i(KeyChain.class.getName() , "Remote DeviceId found and used:" +  remoteDeviceId);
				repo.setDeviceId(remoteDeviceId);
			} else {
				Log.i(KeyChain.class.getName() , "NO remote DeviceId found. We'll use current deviceId: " + deviceId);
				repo.setDeviceId(deviceId);
			}
		} else {
			Log.i(KeyChain.class.getName() , "Local deviceId found, we use current deviceId: " + deviceId);
			repo = g.fromJson(localContent, SSOData.class);
			repo.setDeviceId(deviceId);			
		}
		localContent = g.toJson(repo);
		updatePreferences(sp, localContent);

		save(localContent);
	}


	public String getDeviceId() {
		String deviceId = null; 
		String localContent = sp.getString(SSO_DATA, null);
		Gson g = new Gson();			
		SSOData repo = null;
		if(localContent != null) {
			repo = g.fromJson(localContent, SSOData.class);
			deviceId = repo.getDeviceId();
		}
		return deviceId ;
	}

	/**
	 * The loop does not stop at the first hit. The result comes from the last listed package that
	 * has stored JSON, even if that package's device id is null.
	 */
	private String searchDeviceIdInRemotePreference() {		
		String currentApp = PREFERENCE_LOCAL_FILE;
		Gson g = new Gson();			
		String remoteContent = null;
		String deviceId = null; 
		SSOData anotherSsoData = null;
		for(String appid : packages) {
			if(!appid.equals(currentApp)) {
				try {
					Context anotherAppContext = context.createPackageContext(appid, 0);
					SharedPreferences anotherAppprefs = anotherAppContext.getSharedPreferences(appid, (Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE));
					remoteContent = anotherAppprefs.getString(SSO_DATA, null);	
					if(remoteContent != null) {
						anotherSsoData = g.fromJson(remoteContent, SSOData.class);
						deviceId = anotherSsoData.getDeviceId();
					}					
				} catch (PackageManager.NameNotFoundException e) {
					// non presente
					Log.e("SSO",appid + " non presente", e);
				}
			}				
		}		
		return deviceId;
	}


}

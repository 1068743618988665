/*
 * Static helpers for the screens. Toasts and alert dialogs are shown whose OK button may start the
 * home activity from GamesAppStartupManager's factory, run a silent close task, open a browser or
 * finish the activity. Login data lives in the default shared preferences, cached in a static
 * field that getUserLoginData fills and that updateLogin and resetLoginData need already set.
 * Amount helpers turn text and euros into cents and check cents against GameConstants bounds, the
 * model's maximum transferable amount and the account balance. Progress helpers map a value to an
 * index on an ascending ladder.
 */
package com.melletor.mobile.android.eurobet.games.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.SilentClosePortfolioAsyncTask;
import com.melletor.mobile.android.eurobet.games.login.LoginData;
import com.melletor.mobile.android.eurobet.games.login.UserData;
import com.melletor.nef.number.NumberConverter;

import java.util.regex.Pattern;

/**
 * Classe di utilita' generiche
 * 
 *
 */
public class Utils {

	public static final String LOGIN_USERNAME = "Username";
	public static final String DEFAULT_CASSA_VALUE = "0.50";
	/**
	 * This is the stored key spelling; changing it would lose values already saved under it.
	 */
	private static final String REMEMBER_ME = "RemeberMe";

	/**
	 * Null until getUserLoginData runs; updateLogin and resetLoginData dereference it directly and
	 * throw NullPointerException if called first.
	 */
	private static SharedPreferences sharedPreferences;
	private static final NumberConverter NUMBER_CONVERTER;
	
	static{
		// Every formatAsDecimal call below goes through this converter with ',' as the decimal
		// separator.
		NUMBER_CONVERTER = NumberConverter.getInstance();
		NUMBER_CONVERTER.setDecimalSeparator(',');
			

	}
	
	public static void showToast(Context ctx, String mes){
		Toast toast = Toast.makeText(ctx, mes, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	
	public static void showToast(String mes, Activity activity, int gravity){
		Toast toast = Toast.makeText(activity, mes, Toast.LENGTH_LONG);
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}
	
	public static void showAlertDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Empty handler: the button only closes the dialog.
        builder.setPositiveButton("OK", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
        builder.create();
        builder.show();
	}

    public static void showAlertDialogAndStartHomeActivity(String msg, final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Attenzione");
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The home activity class is taken from the factory at click time, not when the
				// dialog is built.
				Intent intent = new Intent(context, GamesAppStartupManager.getMvcFactory().getHomeActivity());
				// With CLEAR_TOP, activities above an existing home activity in the task are
				// closed instead of piling another screen on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				context.startActivity(intent);
			}
		});
        builder.create();
        builder.show();
    }
    
    public static void showToastAndStartHomeActivity(Context context, String msg) {
    	// A null message skips the toast but still navigates home.
    	if (msg != null) {
    		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    	}
		Intent intent = new Intent(context, GamesAppStartupManager.getMvcFactory().getHomeActivity());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		context.startActivity(intent);
    }

	public static void showAlertDialogSendSilentCloseAndStartHomeActivity(String codeDescription, final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Attenzione");
		builder.setMessage(codeDescription);
		builder.setPositiveButton("OK", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The task runs asynchronously, so navigation home does not wait for the close to
				// finish.
				SilentClosePortfolioAsyncTask task  = new SilentClosePortfolioAsyncTask();
				task.execute();
				Intent intent = new Intent(context, GamesAppStartupManager.getMvcFactory().getHomeActivity());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				context.startActivity(intent);
			}
		});
		builder.create();
		builder.show();
	}

	
	/**
	 * The response must be a ResponseLogin, since the click handler casts it to read the error
	 * URL; any other Response type throws ClassCastException when OK is tapped. The dialog cannot
	 * be cancelled, so OK is the only way out, and it finishes this activity after opening the
	 * browser.
	 */
	public static void showAlertDialogAndStartWebBrowser(final Response response,final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    	builder.setTitle(activity.getResources().getString(com.melletor.mobile.android.eurobet.games.R.string.app_name));
    	builder.setCancelable(false);
        builder.setMessage(response.getCodeDescription());
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(((ResponseLogin)response).getLoginErrorUrl()));
				activity.startActivity(intent);
				activity.finish();
			}
		});
        AlertDialog alert = builder.create();
        alert.show();
    }
	
	public static SharedPreferences getSharedPreferences(Context context){
		 return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * Missing keys default to an empty username and 0 for remember-me.
	 */
	public static LoginData getUserLoginData(Activity activity){
		initialize(activity);

		String username    = sharedPreferences.getString(Utils.LOGIN_USERNAME, "");
		int rememberMe     = sharedPreferences.getInt(Utils.REMEMBER_ME, 0);
		
		return new LoginData(username, rememberMe);
	}
	
	public static void updateLogin(LoginData loginData){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(Utils.LOGIN_USERNAME, loginData.getUsername());
		// The flag is stored as the int 1 or 0, matching how getUserLoginData reads it back.
		editor.putInt(Utils.REMEMBER_ME, loginData.getRememberMe() ? 1 : 0);
		// commit writes synchronously; its success flag is not checked.
		editor.commit();
	}


	public static void resetLoginData() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(Utils.LOGIN_USERNAME, "");
		editor.putInt(Utils.REMEMBER_ME, 0);
		editor.commit();
	}

	private static void initialize(Activity activity){
		if(sharedPreferences == null)
			sharedPreferences = getSharedPreferences(activity);
			
	}
	
	/**
	 * This overload puts a space between the euro sign and the amount; the long overload below
	 * does not.
	 */
	public static String getEuro(int cents,Context context){ 
		return context.getResources().getString(R.string.euro)+" "+formatAsDecimal(cents);
	}
	
	public static String getEuro(long cents,Context context){
		return context.getResources().getString(R.string.euro)+formatAsDecimal(cents);
	}
	
	public static String formatAsDecimal(final long cents){
		return NUMBER_CONVERTER.formatAsDecimal(cents);
	}
	
	public static String formatAsDecimal(final int cents){
		return NUMBER_CONVERTER.formatAsDecimal(cents);
	}

	/**
	 * An unknown package gives false.
	 */
	public static boolean appInstalledOrNot(String packageName, Activity activity) {
		PackageManager pm = activity.getPackageManager();
		boolean app_installed = false;
		try{
            pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
	}
	
	/**
	 * Checks run in order and any failure returns false: at least the minimum, at most the fixed
	 * maximum, at most the model's current transferable maximum, and a whole multiple of 10 cents.
	 * Example: 250 passes if the model allows it, 255 fails on 255 % 10 = 5, and 5 fails the
	 * 10-cent minimum.
	 */
	public static boolean isAmountOk(int amountInCents) {
		 if (amountInCents < GameConstants.MIN_PUNTATA_AMMESSA_IN_CENTS) {
		     return false;
		 }
		 if (amountInCents > GameConstants.MAX_PUNTATA_AMMESSA_IN_CENTS) {
		     return false;
		 }
         if (amountInCents > GamesAppStartupManager.getMvcFactory().getModelInstance().getMaxImportoTrasferibile()) {
             return false;
         }
		 if (amountInCents%10 > 0) {
		     return false;
		 }
		  
		 return true;
	}
	
	public static boolean isAmountOk(double amount) {
        // Rounded to the nearest cent, so 2.3 (229.999... cents as a double) becomes 230.
        int amountInCents = (int) Math.round(amount*100);
        return isAmountOk(amountInCents);
    }
	
	/**
	 * Only the upper bound and the 10-cent step are checked, so 0 passes; 2.55 becomes 255 cents
	 * and fails the step check.
	 */
	public static boolean isCassaAmountOk(double amount) {
        int amountInCents = (int) Math.round(amount*100);
        if (amountInCents > GamesAppStartupManager.getMvcFactory().getModelInstance().getMaxImportoTrasferibile()) {
        	return false;
        }
        if (amountInCents%10 > 0) {
	       	return false;
	    }
        return true;
    }
	
	public static int getAmountInCents(String value) {
		// Accepts ',' or '.' as the separator. Example: "2,50" gives 250. Non-numeric text throws
		// NumberFormatException. Rounded to the nearest cent, as "2,10" is 209.99... as a float.
		Float f = Float.valueOf(value.replace(",", "."));
		return Math.round(f * 100);
	}
	
	/**
	 * The first failing check shows its own toast and returns false, so the order decides the
	 * message the user sees: minimum, fixed maximum, account balance, then the model's limit. The
	 * context is cast to Activity for every toast, so a non-Activity context throws
	 * ClassCastException once a check fails.
	 */
	public static boolean isAmountOk(int amountInCents, Context context) {
		boolean isAmountValid = false;
		Logger.logDebug(" isAmountOk() amount---->", amountInCents);
		int importoMinimoAcquistabile= 0;
		try{
			// If the resource is not a valid integer, the minimum stays 0 and only the upper
			// checks apply.
			importoMinimoAcquistabile = Integer.parseInt(context.getResources().getString(com.melletor.mobile.android.eurobet.games.R.string.minimo_importo_value));
		}catch(Exception e){
			Logger.logError("Minimo importo da configurazione errato o non settato!!!",e);
		}
		if(amountInCents < importoMinimoAcquistabile){
			//toast con il minimo importo
			Utils.showToast(context.getResources().getString(com.melletor.mobile.android.eurobet.games.R.string.minimo_importo_ammesso),(Activity) context);
		}else if(amountInCents > GameConstants.MAX_IMPORTO_TRASFERIBILE){
			//toast con il massimo importo ammesso
			String gameLimit = Utils.getEuro(GameConstants.MAX_IMPORTO_TRASFERIBILE, context);
			Utils.showToast(context.getResources().getString(com.melletor.mobile.android.eurobet.games.R.string.massima_rebuy_ammessa,gameLimit),(Activity) context);
		}else if(amountInCents > UserData.getInstance().getSaldoContogioco()){
			//toast con il massimo importo ammesso dal conto
			Utils.showToast(context.getResources().getString(com.melletor.mobile.android.eurobet.games.R.string.massima_puntata_ammessa_dal_conto),(Activity) context);
		} else if(amountInCents > GamesAppStartupManager.getMvcFactory().getModelInstance().getMaxImportoTrasferibile()){
			String currLimit = Utils.getEuro(GamesAppStartupManager.getMvcFactory().getModelInstance().getMaxImportoTrasferibile(), context);
			Utils.showToast(context.getResources().getString(com.melletor.mobile.android.eurobet.games.R.string.massima_rebuy_ammessa,currLimit),(Activity) context);
		}else{
			isAmountValid = true;
		}
		return isAmountValid;
	}
	
	/**
	 * Returns true for 1 to 5 integer digits and an optional 1 or 2 decimals, with ',' or '.' as
	 * the separator. Examples: "12345,67" and "5" pass, while "123456", "1,234", "-1" and "" fail;
	 * "5." passes because split drops the trailing empty part and the text is rebuilt as "5.00".
	 */
	public static boolean isValidStake(String input){
		boolean result = false;
		if(input != null){
			//sostituisco la virgola col punto
			String normalized = input.replace(",", ".");
			String inputInteri; 
			String inputDecimal;
			String stringToFormat;
			//accetto al massimo 5 interi e 2 decimali
			Pattern pattern = Pattern.compile("\\d{1,5}(\\.\\d{1,2})?");
			String[] splittedString = normalized.split("\\.");
			inputInteri = splittedString[0];
			if(splittedString.length > 1){
				inputDecimal = splittedString[1];
			}else{
				inputDecimal = "00";
			}
			stringToFormat = inputInteri+"."+inputDecimal;
			// a second separator ("1.2.3", "1.2.") makes the text no stake
			if(normalized.split("\\.", -1).length <= 2 && pattern.matcher(stringToFormat).matches()){
				Logger.logDebug("Utild.isValidStake() stringa parsabile--->"+stringToFormat);
				result = true;
			}
		}
		return result;
	}
	
	
	public static void showToast(String mes, Activity activity){
		Toast toast = Toast.makeText(activity, mes, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 *  calcolano l'indice dell'array da usare come progress, arrotondando il valore per eccesso o per difetto
	 */

	public static int getRoundUpProgress(float val, double[] valuesArray) {
		//verifico se e' compreso tra l'ultimo valore
		if(val >= valuesArray[valuesArray.length-1]){
			return valuesArray.length-1;
		}
		for(int h = 0; h < valuesArray.length; h++){
			if(valuesArray[h] == val){
				//se e' l'ultimo allora rendo lo stesso altrimenti aumento
				return h+1 < valuesArray.length ? h+1 : h;
			}else if(val < valuesArray[h]){
				return h;
			}
		}
		return 0;
	}
	
	/**
	 * Mirror of the above: it returns the index of the last value strictly below val, with 0 as
	 * the floor. With the cash ladder, 2 gives 0 (0.5), 3 gives 1 (2.0), and both 0.5 and 0.3 give
	 * 0.
	 */
	public static int getRoundDownProgress(float val, double[] valuesArray) {
		//verifico se e' inferiore al primo valore
		if(val < valuesArray[0]){
			return 0;
		}
		for(int h = valuesArray.length-1; h >= 0 ; h--){
			if(valuesArray[h] == val){
				//se e' il primo allora rendo lo stesso altrimenti diminuisco
				return h-1 >= 0 ? h-1 : h;
			}else if(val > valuesArray[h]){
				return h;
			}
		}
		return 0;
	}
	
	/**
	 * Same rule on int ladders; with the stake ladder, 100 gives index 4 (200) and so does 150.
	 */
	public static int getRoundUpProgress(int val, int[] valuesArray) {
		//verifico se e' compreso tra l'ultimo valore
		if(val >= valuesArray[valuesArray.length-1]){
			return valuesArray.length-1;
		}
		for(int h = 0; h < valuesArray.length; h++){
			if(valuesArray[h] == val){
				//se e' l'ultimo allora rendo lo stesso altrimenti aumento
				return h+1 < valuesArray.length ? h+1 : h;
			}else if(val < valuesArray[h]){
				return h;
			}
		}
		return 0;
	}
	
	/**
	 * With the stake ladder, 100 gives index 2 (50), 150 gives index 3 (100), and anything at or
	 * below 10 gives 0.
	 */
	public static int getRoundDownProgress(int val, int[] valuesArray) {
		//verifico se e' inferiore al primo valore
		if(val < valuesArray[0]){
			return 0;
		}
		for(int h = valuesArray.length-1; h >= 0 ; h--){
			if(valuesArray[h] == val){
				//se e' il primo allora rendo lo stesso altrimenti diminuisco
				return h-1 >= 0 ? h-1 : h;
			}else if(val > valuesArray[h]){
				return h;
			}
		}
		return 0;
	}
	
	
	/**
	 * Any exception while building or showing the dialog is logged, and the activity is left open.
	 */
	public static void displayLowMemoryDialogAndClose(final Activity activity) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	        builder.setTitle("Attenzione");
	        builder.setMessage("memoria del dispositivo insufficiente, chiudere qualche app e riprovare");
	        builder.setPositiveButton("OK", new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();
				}
			});
	        builder.create();
	        builder.show();
		}catch(Exception e){
			Logger.logError("eccezione nel tentativo di start del dialog ", e);
		}
	}

    /**
     * The dialog cannot be cancelled, so the activity finishes only through OK.
     */
    public static void showDialogAndFinish(String message, final Activity activity){
    	try{
    		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    	builder.setTitle(activity.getResources().getString(com.melletor.mobile.android.eurobet.games.R.string.app_name));
	    	builder.setCancelable(false);
	        builder.setMessage(message);
	        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();
				}
			});
	        Dialog alert = builder.create();
	        alert.show();
		}catch(Exception e){
			Logger.logError("eccezione nel tentativo di start del dialog ", e);
		}
    }
    
    /**
     * A failing dismiss, including a null dialog, is logged and swallowed.
     */
    public static void tryToDismissDialog(Dialog dialog){
    	try{
    		dialog.dismiss();
    	}catch(Exception e){
    		Logger.logError("eccezione nel tentativo di dismiss del dialog ", e);
    	}
    }
    
    public static boolean isNetworkConnected(Context ctx) {
    	
    	ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    	 
    	// This only tests that an active network exists, not that it is connected or reachable.
    	return cm.getActiveNetworkInfo() != null;
    }
    
    
}

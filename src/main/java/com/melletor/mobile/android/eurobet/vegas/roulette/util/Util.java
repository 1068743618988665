/*
 * Static helpers for the roulette screens. They cover red/black lookup, chip amount formatting,
 * logging gated by a constant, alert dialogs and toasts built from server responses, and the
 * remembered login kept in SharedPreferences. They also move a chip amount to the next or previous
 * index of Constants.FICHES_VALUES. Finally, they check a bet against the minimum, the maximum and
 * the transferable limit held by the game model. The preference helpers share one static
 * SharedPreferences that only getUserLoginData opens, so it must run before updateLogin or
 * resetLoginData.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.storage.LoginData;
import com.melletor.nef.number.NumberConverter;

import java.util.Arrays;

public class Util {

    /**
     * Compile-time false, so every log method below does nothing. Setting it to true routes
     * messages through android.util.Log.
     */
    private static final boolean LOGGING_ON = false;
    private static final NumberConverter NUMBER_CONVERTER = NumberConverter.getInstance();

    static {
        // Configures the shared converter instance once at class load, so every formatAsDecimal
        // call uses a comma.
        NUMBER_CONVERTER.setDecimalSeparator(',');
    }

    /**
     * Must stay sorted ascending, because isRed uses binary search. 0 is in neither array, so
     * isRed(0) and isBlack(0) are both false.
     */
    private final static int RED_NUMBERS[] = new int[] { 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 };

    private final static int BLACK_NUMBERS[] = new int[] { 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35 };

    public static boolean isRed(int number) {
        return Arrays.binarySearch(RED_NUMBERS, number) >= 0;
    }

    public static boolean isBlack(int number) {
        return Arrays.binarySearch(BLACK_NUMBERS, number) >= 0;
    }

    /**
     * Treats the amount as hundredths. A whole amount such as 500 prints as "5", while 250 leaves
     * a remainder and goes to the decimal formatter.
     */
    public static String getFicheValue(final long amount) {
        return (amount % 100) > 0 ? Util.formatAsDecimal(amount) : String.valueOf(amount / 100);
    }

    public static String formatAsDecimal(final long amount) {
        return NUMBER_CONVERTER.formatAsDecimal(amount);
    }

    public static String formatAsDecimal(final int amount) {
        return NUMBER_CONVERTER.formatAsDecimal(amount);
    }

    public static void logDebug(String mess) {
        if (LOGGING_ON) {
            // These one-argument overloads pass an empty tag and otherwise behave like the
            // two-argument ones.
            logDebug("", mess);
        }
    }

    public static void logInfo(String mess) {
        if (LOGGING_ON) {
            logInfo("", mess);
        }
    }

    public static void logError(String mess) {
        if (LOGGING_ON) {
            logError("", mess);
        }
    }

    public static void logDebug(String cls, String mess) {
        if (LOGGING_ON) {
            Log.d(cls, mess);
        }
    }

    public static void logInfo(String cls, String mess) {
        if (LOGGING_ON) {
            Log.i(cls, mess);
        }
    }

    public static void logError(String cls, String mess) {
        if (LOGGING_ON) {
            Log.e(cls, mess);
        }
    }

    /**
     * Appends the exception message to mess, then logs the stack frames as a second message.
     */
    public static void logError(String cls, String mess, Throwable e) {
        if (LOGGING_ON) {
            logError(cls, mess + e.getMessage());
            logError(cls, "Stack: " + Arrays.asList(e.getStackTrace()).toString());
        }
    }

    /**
     * A response with CODE_ERROR shows the generic error string; any other code shows the server's
     * description. The OK listener is empty, so pressing it only closes the dialog.
     */
    public void showAlertDialog(String title, AbstractGamesResponse response, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        String msg = "";
        if (response.getCode() == Response.CODE_ERROR)
            msg = context.getResources().getString(R.string.errore_generico);
        else
            msg = response.getCodeDescription();

        builder.setMessage(msg).setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create();
        builder.show();
    }

    /**
     * A null context skips the dialog entirely.
     */
    public void showAlertDialog(String title, String msg, Context context) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(msg).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create();
            builder.show();
        }
    }

    private static SharedPreferences sharedPreferences;

    private static final String ROULETTE_PREFERENCES = "RoulettePreferences";

    private static final String REMEMBER_ME = "RemeberMe";

    private static final String LOGIN_USERNAME = "Username";

    /**
     * Opens the private preference file once and caches it in the static field.
     */
    private static void initialize(final FragmentActivity context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(ROULETTE_PREFERENCES, Context.MODE_PRIVATE);
        }
    }

    /**
     * Missing keys read back as an empty username and a rememberMe of 0.
     */
    public static LoginData getUserLoginData(final FragmentActivity context) {
        initialize(context);
        final String username = sharedPreferences.getString(LOGIN_USERNAME, "");
        final int rememberMe = sharedPreferences.getInt(REMEMBER_ME, 0);
        return new LoginData(username, rememberMe);
    }

    /**
     * Stores the remember-me flag as 1 or 0 so that getUserLoginData can read it back with getInt.
     * commit writes synchronously.
     */
    public static void updateLogin(LoginData loginData) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOGIN_USERNAME, loginData.getUsername());
        editor.putInt(REMEMBER_ME, loginData.getRememberMe() ? 1 : 0);
        editor.commit();
    }

    public static void resetLoginData() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOGIN_USERNAME, "");
        editor.putInt(REMEMBER_ME, 0);
        editor.commit();
    }

    /**
     * Error responses show the generic error string; any other response shows its code and
     * description joined by " - ".
     */
    public static void showToast(AbstractGamesResponse response, Activity activity) {
        String msg = "";
        if (response.getCode() == Response.CODE_ERROR)
            msg = activity.getResources().getString(R.string.errore_generico);
        else
            msg = response.getCode() + " - " + response.getCodeDescription();

        showToast(msg, activity);
    }

    /**
     * Applies the same rules as the AbstractGamesResponse overload, for a plain Response.
     */
    public static void showToast(final Response response, final Activity activity) {

        String msg = "";
        if (response.getCode() == Response.CODE_ERROR)
            msg = activity.getResources().getString(R.string.errore_generico);
        else
            msg = response.getCode() + " - " + response.getCodeDescription();

        showToast(msg, activity);
    }

    /**
     * Long toast centred on screen; the next overload takes the gravity from the caller instead.
     */
    public static void showToast(final String msg, final Activity activity) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(final String msg, final Activity activity, final int gravity) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * the only way this returns false.
     */
    public static boolean appInstalledOrNot(String uri, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns the index of the chip value one step above amount. Amounts of 1000 or more give the
     * last index. An exact match gives the following index, capped at the last. Otherwise the
     * first value above amount is compared with the value before it, and the nearer one wins, with
     * ties going to the higher. For neighbours 2 and 5, amount 3 is 1 from 2 and 2 from 5, so the
     * index of 2 is returned. If no value exceeds amount, the result is 0.
     */
    public static int getRoundUpProgress(float amount) {

        if (amount >= 1000) {
            return Constants.FICHES_VALUES.length - 1;
        }

        for (int i = 0; i < Constants.FICHES_VALUES.length; i++) {

            if (Constants.FICHES_VALUES[i] == amount) {
                if ((i + 1) < Constants.FICHES_VALUES.length) {
                    return i + 1;
                } else {
                    return i;
                }
            }
        }

        for (int i = 0; i < Constants.FICHES_VALUES.length; i++) {

            if (amount > Constants.FICHES_VALUES[i]) {
                continue;
            } else {

                // Index 0 has no lower neighbour, and the i != 0 test keeps the result at 0.
                double distanceWithMin = i != 0 ? amount - Constants.FICHES_VALUES[i - 1] : 0;
                double distanceWithCurrent = Constants.FICHES_VALUES[i] - amount;
                if (i != 0 && distanceWithMin < distanceWithCurrent) {
                    i = i - 1;
                }
                return i;
            }
        }

        return 0;
    }

    /**
     * Returns the index of the chip value one step below amount. Negative amounts give 0, and an
     * exact match gives the previous index, with index 0 staying 0. Otherwise the scan from the
     * top returns the highest index whose value does not exceed amount, or 0 if amount is below
     * every value.
     */
    public static int getRoundDownProgress(float amount) {

        if (amount < 0) {
            return 0;
        }

        for (int i = 0; i < Constants.FICHES_VALUES.length; i++) {

            if (Constants.FICHES_VALUES[i] == amount) {
                if ((i - 1) >= 0) {
                    return i - 1;
                } else {
                    return i;
                }
            }
        }

        for (int i = Constants.FICHES_VALUES.length - 1; i >= 0; i--) {

            if (amount < Constants.FICHES_VALUES[i]) {

                continue;
            } else {

                return i;
            }
        }

        return 0;
    }

    /**
     * Checks the limits in order: the minimum, the maximum, then the model's transferable maximum.
     * It shows a toast for the first limit broken. The context is cast to Activity, so it must be
     * one.
     */
    public static boolean isAmountOk(int amount, Context mContext) {
        boolean status = false;
        // The model comes from the app-wide MVC factory and must be a ModelGameRoulette, or the
        // cast throws.
        ModelGameRoulette model = (ModelGameRoulette) (GamesAppStartupManager.getMvcFactory().getModelInstance());
        if (amount < Constants.MIN_PUNTATA_AMMESSA_IN_CENTS) {
            showToast(mContext.getResources().getString(R.string.minima_puntata_ammessa), (Activity) mContext);
        } else if (amount > Constants.MAX_PUNTATA_AMMESSA_IN_CENTS) {
            showToast(mContext.getResources().getString(R.string.massima_puntata_ammessa), (Activity) mContext);
        } else if (amount > model.getMaxImportoTrasferibile()) {
            showToast(mContext.getResources().getString(R.string.massima_puntata_ammessa_dal_conto), (Activity) mContext);
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Silent version of the check above that also rejects amounts not divisible by 10. For
     * example, within the limits, 155 fails and 150 passes.
     */
    public static boolean isAmountOk(int amount) {
        boolean status = false;
        ModelGameRoulette model = (ModelGameRoulette) (GamesAppStartupManager.getMvcFactory().getModelInstance());
        // The empty branches only decide which cases leave status false.
        if (amount < Constants.MIN_PUNTATA_AMMESSA_IN_CENTS) {
        } else if (amount > Constants.MAX_PUNTATA_AMMESSA_IN_CENTS) {
        } else if (amount > model.getMaxImportoTrasferibile()) {
        } else if (amount % 10 > 0) {
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Scales to hundredths and rounds to the nearest cent, so 1.5 gives 150 and 2.3, whose
     * product with 100 is 229.99999999999997 in binary floating point, gives 230.
     */
    public static boolean isAmountOk(double amount) {
        amount = (100 * amount);
        return isAmountOk((int) Math.round(amount));
    }
}

/*
 * Base class for per-screen drawing helpers that show platform-status and inactivity dialogs over
 * a BaseActivity. The state comes from the model held by the MVC factory in
 * GamesAppStartupManager. invalidate is the main entry point: only while the model's game activity
 * status is active does it show the status dialog, let the subclass redraw through
 * internalInvalidate, and then show the inactivity dialog. The two FromPropertyChange methods let
 * other threads, such as GameManager's event handling, post those dialogs onto the UI thread. Each
 * kind of dialog is kept in its own field, so a new one dismisses the one shown before it.
 */
package com.melletor.mobile.android.eurobet.games.mvc;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.ui.activity.BaseActivity;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

public abstract class DrawerManager {

    private static final String ALERT_CHIUSURA = "La finestra corrente verra' chiusa per inattivita'";
    private static final String ALERT_SCADENZA = "Gentile cliente. Ti ricordiamo che il tempo di inattivita' residuo e' di ";

    protected BaseActivity activity;
    protected final int ALPHA_ON = 100;
    protected final int ALPHA_OFF = 255;
    protected final int ALPHA_DISABLED = 125;
    /**
     * The last dialog shown is kept so the next call can dismiss it before building a new one,
     * which stops dialogs from stacking up.
     */
    private AlertDialog inactivityDialog;
    private AlertDialog statusDialog;




    public DrawerManager(BaseActivity activity) {
        this.activity = activity;
    }

    protected abstract void internalInvalidate();

    /**
     * Final, so subclasses cannot bypass the active-status check. The order is fixed: status
     * dialog first, then the subclass redraw, then the inactivity dialog.
     */
    public final void invalidate() {
        Logger.logDebug("DrawerManager.invalidate() con gameActivity in stato---->" +
                GamesAppStartupManager.getMvcFactory().getModelInstance().getGameActivityStatus());
        if (GamesAppStartupManager.getMvcFactory().getModelInstance().getGameActivityStatus() == ModelGame.GAME_ACTIVITY_ACTIVE) {
            showPlatformGameStatusDialog();
            internalInvalidate();
            showInactivityDialog();
        }
    }

    /**
     * Does nothing while the status is OK. For any other status the previous status dialog is
     * dismissed, even when closing is handed to Utils below.
     */
    private void showPlatformGameStatusDialog() {
        ModelGame.PlatformGameStatus status = GamesAppStartupManager.getMvcFactory().getModelInstance().getPlatformGameStatus();
        if (status != ModelGame.PlatformGameStatus.OK) {
            if (statusDialog != null) {
                Logger.logDebug("status  dialog not null, lo rimuovo");
                statusDialog.dismiss();
            }
            // The pre-closing dialog shows the message stored in the model. Its OK button resets
            // the status to OK, so later invalidate calls stop showing it.
            if (status == ModelGame.PlatformGameStatus.PRE_CHIUSURA) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setMessage("Attenzione " + GamesAppStartupManager.getMvcFactory().getModelInstance().getPrechiusuraMsg());
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GamesAppStartupManager.getMvcFactory().getModelInstance().setPlatformGameStatus(ModelGame.PlatformGameStatus.OK);

                    }
                });
                statusDialog = alertDialog.create();
                statusDialog.show();
            }

            if (status == ModelGame.PlatformGameStatus.CHIUSURA) {
                Utils.showAlertDialogAndStartHomeActivity(GamesAppStartupManager.getMvcFactory().getModelInstance()
                        .getChiusuraMsg(), activity);
            }
        }
    }





    public BaseActivity getActivity() {
        return activity;
    }

    private void showInactivityDialog() {
        Logger.logDebug("inactivity status on model--->" + GamesAppStartupManager.getMvcFactory().getModelInstance()
                .getInactivityStatus());

        // Skipped while the model is waiting, and also while the platform is closing, so the
        // closing message takes precedence over the inactivity warning.
        if (GamesAppStartupManager.getMvcFactory().getModelInstance().getInactivityStatus() != ModelGame.INACTIVITY_STATUS_WAITING
                && GamesAppStartupManager.getMvcFactory().getModelInstance().getPlatformGameStatus() != ModelGame.PlatformGameStatus.CHIUSURA) {

            if (inactivityDialog != null) {
                Logger.logDebug("inactivity  dialog not null, lo rimuovo");
                inactivityDialog.dismiss();
            }
            Logger.logDebug("inactivity status on activity--->" + GamesAppStartupManager.getMvcFactory()
                    .getModelInstance().getGameActivityStatus());

            // Built on the factory's activity rather than this.activity; the two can differ, which
            // is why both are logged at the end.
            AlertDialog.Builder inactivityAlertDialog = new AlertDialog.Builder(GamesAppStartupManager.getMvcFactory()
                    .getActivity());
            inactivityAlertDialog.setTitle("Attenzione");
            // SHOW_MESSAGE builds a non-cancelable warning with the minutes left, and its OK
            // button sets the model back to WAITING so later calls skip it. CLOSING hands off to
            // Utils, which shows the message, sends the close and goes home. Any other non-waiting
            // status only logs.
            if (GamesAppStartupManager.getMvcFactory().getModelInstance().getInactivityStatus() == ModelGame.INACTIVITY_STATUS_SHOW_MESSAGE) {

                inactivityAlertDialog.setMessage(ALERT_SCADENZA +
                        GamesAppStartupManager.getMvcFactory().getModelInstance().getLefMinutesToSessionEnd()
                        + " minuti");
                inactivityAlertDialog.setCancelable(false);
                inactivityAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GamesAppStartupManager.getMvcFactory().getModelInstance().setInactivityStatus(ModelGame.INACTIVITY_STATUS_WAITING);
                    }
                });

                inactivityDialog = inactivityAlertDialog.create();
                // A finishing activity gets no dialog, but the dialog is still stored, so the next
                // call will still dismiss it.
                if (!GamesAppStartupManager.getMvcFactory().getActivity().isFinishing()) {
                    Logger.logDebug("activity from factory in not finishing!!!!");
                    inactivityDialog.show();
                }
            } else if (GamesAppStartupManager.getMvcFactory().getModelInstance().getInactivityStatus() == ModelGame.INACTIVITY_STATUS_CLOSING) {
                Utils.showAlertDialogSendSilentCloseAndStartHomeActivity(ALERT_CHIUSURA, activity);
            }

            Logger.logDebug("....inactivity true!!!");
            Logger.logDebug("GamesAppStartupManager.getMvcFactory().getActivity()--->" + GamesAppStartupManager
                    .getMvcFactory().getActivity());
            Logger.logDebug("DrawerManager.getActivity()--->" + this.getActivity());
        }
    }

    /**
     * Can be called from any thread. The work is posted to the activity's UI thread because
     * Android views may only be touched there.
     */
    public void showInactivityDialogFromPropertyChange() {
        Runnable showThread = new Runnable() {
            public void run() {
                DrawerManager.this.showInactivityDialog();
            }
        };
        getActivity().runOnUiThread(showThread);
    }

    public void showStatusDialogFromPropertyChange() {
        Runnable showThread = new Runnable() {
            public void run() {
                DrawerManager.this.showPlatformGameStatusDialog();
            }
        };
        getActivity().runOnUiThread(showThread);
    }

    /**
     * The stake label comes from a string resource of the current activity.
     */
    public String getPostaDiGiocoString() {
        return getActivity().getString(R.string.posta_di_gioco_label);
    }
}

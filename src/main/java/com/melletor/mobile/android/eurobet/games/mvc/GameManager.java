/*
 * Abstract controller for a game screen that handles user input and model change events. Each
 * click or touch resets the inactivity timer and restarts its scheduler. When the
 * keep_alive_active resource flag is set, it also sends an alive request at most once per minute.
 * propertyChange is the shared handler for async task results: it routes inactivity events to the
 * drawer, checks response codes, updates the platform open or closing status, and opens the
 * close-session screen. Every event that gets past those checks then goes to the subclass through
 * internalPropertyChange. manageExitProcess registers this object on the close-session task, so
 * the task's close_session result comes back through propertyChange.
 */
package com.melletor.mobile.android.eurobet.games.mvc;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesStatus;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.async.task.AliveServiceAsyncTask;
import com.melletor.mobile.android.eurobet.games.async.task.CloseSessionAsyncTask;
import com.melletor.mobile.android.eurobet.games.ui.activity.BaseActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.ChiudiSessioneActivity;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

public abstract class GameManager implements PropertyChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, View.OnTouchListener {

    public static final int REQUEST_CODE_REBUY = 0;
    public static final int REQUEST_CODE_CLOSE = 1;
    /**
     * Minimum gap between alive requests: 60,000 ms, that is one minute.
     */
    public static final long ALIVE_SERVICE_CALLING_LAPSE_MILLISEC = 60000l;

    /**
     * Zero means no alive request has been sent yet, so the first interaction always sends one.
     */
    protected long oldAliveTimestamp = 0l;
    /**
     * Read from the app resources when the object is built, so GamesAppStartupManager.onCreate
     * must already have set up the base context factory.
     */
    protected boolean isKeepAliveActive = GamesAppStartupManager.getBaseContextFactory().getAppContext().getResources()
            .getBoolean(R.bool.keep_alive_active);

    /**
     * The drawer argument is not stored; the drawer is fetched from the MVC factory whenever it is
     * needed.
     */
    public GameManager(DrawerManager drawerManager) {
    }

    public abstract void internalPropertyChange(PropertyChangeEvent event);

    public abstract boolean isNotMultistageGame();


    @Override
    public void onClick(View view) {
        GamesAppStartupManager.getMvcFactory().getInactivityManagerInstance().resetInactivityTime();
        GamesAppStartupManager.getMvcFactory().getInactivityManagerInstance().startScheduler();
        Logger.logDebug("GameManager.onClick() con isKeepAlive a---->" , isKeepAliveActive);
        Logger.logDebug("GameManager.onClick() oldKeepAliveTstamp---->" , oldAliveTimestamp);
        if (isKeepAliveActive) {
            // Example: with the last request at 100,000 ms, a click at 150,000 gives 90,000, which
            // is not greater, so nothing is sent. A click at 160,001 gives 100,001, so a request
            // is sent. The timestamp is updated before the task starts, so quick repeat clicks do
            // not queue more requests.
            if (oldAliveTimestamp == 0
                    || new Date().getTime() - ALIVE_SERVICE_CALLING_LAPSE_MILLISEC > oldAliveTimestamp) {
                oldAliveTimestamp = new Date().getTime();
                new AliveServiceAsyncTask().execute();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        GamesAppStartupManager.getMvcFactory().getInactivityManagerInstance().resetInactivityTime();
        GamesAppStartupManager.getMvcFactory().getInactivityManagerInstance().startScheduler();
        Logger.logDebug("GameManager.onClick() con isKeepAlive a---->" , isKeepAliveActive);
        Logger.logDebug("GameManager.onClick() oldKeepAliveTstamp---->" , oldAliveTimestamp);
        if (isKeepAliveActive) {
            if (oldAliveTimestamp == 0
                    || new Date().getTime() - ALIVE_SERVICE_CALLING_LAPSE_MILLISEC > oldAliveTimestamp) {
                oldAliveTimestamp = new Date().getTime();
                new AliveServiceAsyncTask().execute();
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only resets the inactivity time; unlike clicks and touches, it does not restart the
        // scheduler or send an alive request.
        GamesAppStartupManager.getMvcFactory().getInactivityManagerInstance().resetInactivityTime();
    }

    private void checkMultistageError(AbstractGamesResponse response) {
        // Not-authenticated responses are left to other code; any other failure shows its
        // description in a toast and returns to the home activity.
        if (response.getCode() != Response.CODE_NOT_AUTHENTICATED) {
            DrawerManager drawerInstance = GamesAppStartupManager.getMvcFactory().getDrawerInstance();
            Utils.showToastAndStartHomeActivity(drawerInstance.getActivity(), response.getCodeDescription());
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Needs both the factory and its drawer; otherwise the else branch restarts the app
        // through its launch intent to reset the model state.
        if (GamesAppStartupManager.getMvcFactory() != null
                && GamesAppStartupManager.getMvcFactory().getDrawerInstance() != null) {
            DrawerManager drawerInstance = GamesAppStartupManager.getMvcFactory().getDrawerInstance();

            if (evt.getPropertyName().equals("propertyChangeInactivityStatus")) {
                Logger.logDebug("inactivity PROPERTY_INACTIVITY_STATUS");
                // start dialog from thread!
                drawerInstance.showInactivityDialogFromPropertyChange();
                // Inactivity events return here and never reach internalPropertyChange.
                return;
            }

            // A null new value skips the response-code check entirely.
            if (evt.getNewValue() != null) {
                try {
                    AbstractGamesResponse responseGames = (AbstractGamesResponse) evt.getNewValue();
                    boolean isSkipCheck = false;
                    // The check is relaxed for single-stage games and for the rebuy, close_session
                    // and cronologia tasks. On failure only multistage, non-generic responses go
                    // to checkMultistageError, but every failure returns before the subclass sees
                    // the event.
                    if (isNotMultistageGame() || isGenericGameTask(evt.getPropertyName())) {
                        isSkipCheck = true;
                    }
                    if (!drawerInstance.getActivity().isCodeSuccessful(responseGames, isSkipCheck)) {
                        if (!isSkipCheck) {
                            checkMultistageError(responseGames);
                        }
                        return;
                    }
                } catch (ClassCastException e) {
                    // Values that are not game responses are logged here and still fall through to
                    // the named handlers and the subclass.
                    Logger.logError("Invocato propertyChange con value != AbstractGamesResponse, demando la " +
                            "gestione al singolo gioco", e);
                }
            }

            if (evt.getPropertyName().equals("responseStatus")) {
                Logger.logDebug("propertyChange status games");
                // Only a successful response with a non-OK game status changes the closing state.
                // A nonzero minute or second count means pre-closing with a countdown message. For
                // example, 1 and 30 gives "hai ancora 1 minuto e 30 secondi". Zero for both means
                // closing outright. An OK game status sets the model to OK and shows no dialog.
                if (((ResponseGamesStatus) evt.getNewValue()).getCode() == BaseActivity.CODE_OK) {
                    if (((ResponseGamesStatus) evt.getNewValue()).getGameStatus() != ResponseGamesStatus.STATUS_OK) {
                        boolean isPrechiusura = false;
                        if (((ResponseGamesStatus) evt.getNewValue()).getMinuteOfDelay() != 0
                                || ((ResponseGamesStatus) evt.getNewValue()).getSecondOfDelay() != 0) {
                            isPrechiusura = true;
                        }
                        if (isPrechiusura) {
                            // messaggio di prechiusura
                            GamesAppStartupManager.getMvcFactory().getModelInstance().setPlatformGameStatus(ModelGame.PlatformGameStatus.PRE_CHIUSURA);
                            StringBuilder sbPrechiusura = new StringBuilder();
                            sbPrechiusura.append("Il gioco sta per essere chiuso (hai ancora ");
                            sbPrechiusura.append(((ResponseGamesStatus) evt.getNewValue()).getMinuteOfDelay()).append(" ").append(
                                    (((ResponseGamesStatus) evt.getNewValue()).getMinuteOfDelay() != 1) ? "minuti"
                                            : "minuto");
                            sbPrechiusura.append(" e ").append(((ResponseGamesStatus) evt.getNewValue()).getSecondOfDelay()).append(" ")
                                    .append(
                                            (((ResponseGamesStatus) evt.getNewValue()).getSecondOfDelay() != 1) ? "secondi"
                                                    : "secondo");
                            sbPrechiusura.append(" per finire la partita in corso)");
                            GamesAppStartupManager.getMvcFactory().getModelInstance().setPrechiusuraMsg(sbPrechiusura.toString());
                        } else {
                            GamesAppStartupManager.getMvcFactory().getModelInstance()
                                    .setPlatformGameStatus(ModelGame.PlatformGameStatus.CHIUSURA);
                            // messaggio di chiusura
                            GamesAppStartupManager.getMvcFactory().getModelInstance()
                                    .setChiusuraMsg(drawerInstance.getActivity().getString(R.string.msg_chiusura_gioco));
                        }
                        // The model is updated before the dialog is posted, because the dialog
                        // reads its status and message back from the model.
                        drawerInstance.showStatusDialogFromPropertyChange();
                    } else {
                        // stato di apertura
                        GamesAppStartupManager.getMvcFactory().getModelInstance().setPlatformGameStatus(ModelGame.PlatformGameStatus.OK);
                    }
                }
            }

            if (evt.getPropertyName().equals("close_session")) {
                Logger.logDebug(getClass().getName(),"starting chiusura");
                ResponseGamesBonusCloseInfo resp = (ResponseGamesBonusCloseInfo)evt.getNewValue();
                // On success the close amounts are copied into the model before
                // ChiudiSessioneActivity starts. The event is still passed on to
                // internalPropertyChange afterwards.
                if(drawerInstance.getActivity().isCodeSuccessful(resp)){
                    ModelGame model = GamesAppStartupManager.getMvcFactory().getModelInstance();
                    model.setPostaInGioco(resp.getCloseAmount());
                    model.setCloseAmountBonus(resp.getCloseBonusAmount());
                    drawerInstance.getActivity().startActivity(new Intent(drawerInstance.getActivity(),
                            ChiudiSessioneActivity.class));
                }
            }
            Logger.logDebug("internalPropertyChange calling....");
            internalPropertyChange(evt);
        } else {
            Logger.logDebug("XXXXXXXXXXXXXXXXXXXXXXXXXX factory o drawer null!!!!!");
            // fallback per resettare lo stato del model.
            PackageManager manager = GamesAppStartupManager.getBaseContextFactory().getAppContext()
                    .getPackageManager();
            Intent launchIntent = manager.getLaunchIntentForPackage(GamesAppStartupManager.getBaseContextFactory().getAppContext().getPackageName());
            GamesAppStartupManager.getBaseContextFactory().getAppContext().startActivity(launchIntent);
        }
    }

    private boolean isGenericGameTask(String propertyName) {
        // Names are matched without regard to case.
        return propertyName.equalsIgnoreCase("responseRebuy") ||
                propertyName.equalsIgnoreCase("close_session") ||
                propertyName.equalsIgnoreCase("responseCronologia");
    }

    /**
     * chiusura della sessione di gioco online
     */
    public void manageExitProcess() {

        ModelGame modelGame = GamesAppStartupManager.getMvcFactory()
                .getModelInstance();
        DrawerManager drawerManager = GamesAppStartupManager.getMvcFactory()
                .getDrawerInstance();

        // In mode 4 the activity is finished directly, with no server call; in any other mode the
        // close-session task runs.
        if (modelGame.getCurrentMode() == 4) {
            // in questa modalita' si esce direttamente dal gioco
            drawerManager.getActivity().finish();
        } else {
            // all'asyncTask di chiusura sessione non vengono fornite
            // informazioni, in quanto le variabili opportune del modello
            // (giocate, vincite, storno, ecc.)
            // hanno già un valore impostato.
            CloseSessionAsyncTask task = new CloseSessionAsyncTask(drawerManager.getActivity());
            // The listener must be registered before execute; it is what brings the task's
            // close_session result back to propertyChange.
            task.addPropertyChangeListener(this);
            task.execute();
        }
    }
}

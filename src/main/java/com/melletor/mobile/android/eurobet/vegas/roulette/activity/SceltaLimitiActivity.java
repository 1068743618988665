/*
 * Lets the user pick one of four table-limit rows and confirm the choice with the server. initView
 * fills each row's min and max from the model's table list and selects the first row. A row click
 * runs switchTableLimit, which marks the row, stores its index as the OK button's tag and writes
 * that table's limits into the model. The OK button sends a TableLimitAsyncTask for the tagged
 * index, and its response arrives in propertyChange. A code of 0 stores the table id, sets the
 * chip stacks and closes the screen, while a not-authenticated code opens LoginActivity.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.games.response.AbstractGamesResponse;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.ui.activity.BaseActivity;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.async.task.TableLimitAsyncTask;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.DrawerManagerRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.manager.ModelGameRoulette;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

/**
 * SceltaLimitiActivity represents the Activity implements the choice of Limits
 */
public class SceltaLimitiActivity extends BaseActivity implements PropertyChangeListener,
        View.OnClickListener {

    /**
     * Keyed by view id, so the clicked row's id finds its layout both here and in
     * switchTableLimit's switch.
     */
    private HashMap<Integer, LinearLayout> rows = new HashMap<Integer, LinearLayout>(4);
    /**
     * Index 0 to 3 of the row last selected, read when the server's answer arrives; it stays -1
     * only until initView selects the first row.
     */
    int tableId=-1;
    private TextView minimoScommessaEsterna;
    private Button bt_scelta_limiti_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scelta_limiti);
        initView();
    }

    private void initView() {
        ModelGameRoulette modelGame =
                (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
        bt_scelta_limiti_ok = (Button) findViewById(R.id.bt_scelta_limiti_ok);
        bt_scelta_limiti_ok.setOnClickListener(this);
        rows.put(R.id.row_first_selections, (LinearLayout) findViewById(R.id.row_first_selections));
        rows.put(R.id.row_second_selections, (LinearLayout) findViewById(R.id.row_second_selections));
        rows.put(R.id.row_third_selections, (LinearLayout) findViewById(R.id.row_third_selections));
        rows.put(R.id.row_fourth_selections, (LinearLayout) findViewById(R.id.row_fourth_selections));
        // The rows map has to be filled first, because addListeners walks its values.
        addListeners();
        //setto i valori del primo layout
        formatAmountAndSetTextView(R.id.tv_limiti_first_min, modelGame.getTableArrayList().get(0).getMins());
        // get(0) through get(3) need at least four entries in the model's table list, or an
        // IndexOutOfBoundsException is thrown here.
        formatAmountAndSetTextView(R.id.tv_limiti_first_max, modelGame.getTableArrayList().get(0).getMaxs());
        formatAmountAndSetTextView(R.id.tv_limiti_second_min, modelGame.getTableArrayList().get(1).getMins());
        formatAmountAndSetTextView(R.id.tv_limiti_second_max, modelGame.getTableArrayList().get(1).getMaxs());
        formatAmountAndSetTextView(R.id.tv_limiti_third_min, modelGame.getTableArrayList().get(2).getMins());
        formatAmountAndSetTextView(R.id.tv_limiti_third_max, modelGame.getTableArrayList().get(2).getMaxs());
        formatAmountAndSetTextView(R.id.tv_limiti_fourth_min, modelGame.getTableArrayList().get(3).getMins());
        formatAmountAndSetTextView(R.id.tv_limiti_fourth_max, modelGame.getTableArrayList().get(3).getMaxs());
        minimoScommessaEsterna = (TextView) findViewById(R.id.tv_limiti_min_scom_esterna);
        // This starts with table 0's value to match the first row, which is selected below;
        // switchTableLimit rewrites it on every row change.
        formatAmountAndSetTextView(R.id.tv_limiti_min_scom_esterna, modelGame.getTableArrayList().get(0).getInMin());
        //seleziono il primo layout
        setSelected(rows.get(R.id.row_first_selections), 0);
        // switchTableLimit is called as well as setSelected, so the model's current limits start
        // at table 0's values; setSelected alone only marks the row and sets the tag.
        switchTableLimit(rows.get(R.id.row_first_selections));
    }


    /**
     * Format the amount and set the resulting string to the given TextView
     *
     * @param textId the id of the TextView
     * @param amount the int value of the amount
     */
    private void formatAmountAndSetTextView(int textId, int amount) {
        TextView tv = (TextView) findViewById(textId);
        tv.setText(getResources().getString(R.string.stringa_importo, Util.formatAsDecimal(amount)));
    }

    /**
     * add listeners method
     */
    private void addListeners() {
        // Each row's listener passes the clicked row to switchTableLimit, whose id picks the
        // table.
        for (LinearLayout row : rows.values()) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTableLimit(v);
                }
            });
        }
    }

    /**
     * Returns true after logging and calling finish() when the extras are null, and false
     * otherwise, so a caller knows whether to carry on.
     */
    private boolean checkBundle(Bundle extras) {
        if (extras == null) {
            Util.logError(this.getClass().getName() + ",Errore init, bundle is null!! ");
            Toast.makeText(this, "Errore init ", Toast.LENGTH_LONG);
            finish();
            return true;
        }
        return false;
    }


    /**
     * method associated with onClick of rows in the GUI
     *
     * @param v the current view
     */
    public void switchTableLimit(View v) {
        // For example, a click on row_third_selections sets tableId to 2. Any id not listed falls
        // back to table 0.
        switch (v.getId()) {
            case R.id.row_first_selections:
               tableId=0;
                break;
            case R.id.row_second_selections:
                tableId=1;
                break;
            case R.id.row_third_selections:
                tableId=2;
                break;
            case R.id.row_fourth_selections:
                tableId=3;
                break;
            default:
                tableId=0;
                break;
        }
        // setSelected also stores tableId as the OK button's tag, which onClick later reads.
        setSelected(rows.get(v.getId()), tableId);
        ModelGameRoulette modelGameRoulette =
                (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
        // The limits are written to the model before the server confirms, so onClick's check
        // compares the newly chosen minimum against getPostaInGioco.
        modelGameRoulette.
                setCurrentLimitMin(modelGameRoulette.
                        getTableArrayList().get(tableId).getMins());
        modelGameRoulette.
                setCurrentLimitMax(modelGameRoulette.
                        getTableArrayList().get(tableId).getMaxs());
        int puntata = modelGameRoulette.
                getTableArrayList().get(tableId).getInMin();
        minimoScommessaEsterna.setText(getResources().getString(R.string.stringa_importo, Util.formatAsDecimal(puntata)));

    }

    /**
     * changes the table graphic representation in the layout page
     *
     * @param tableId the table id
     */
    private void setSelected(LinearLayout layoutSelected, int tableId) {
        // All rows are cleared first, so exactly one row stays selected.
        for (LinearLayout row : rows.values()) {
            row.setSelected(false);
        }
        layoutSelected.setSelected(true);
        Util.logDebug(this.getClass().toString() + ",Setto il tableId=" + tableId);
        // The tag is how onClick learns which index to send.
        bt_scelta_limiti_ok.setTag(tableId);
    }


    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        AbstractGamesResponse baseResp =
                (AbstractGamesResponse) evt.getNewValue();

        // The not-authenticated case is checked before the property name, so it applies to any
        // event.
        if (baseResp.getCode() == Response.CODE_NOT_AUTHENTICATED) {
            Util.showToast(getResources().getString(R.string.login_richiesta), this, Gravity.BOTTOM);
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
        } else {
            if (evt.getPropertyName().equals("responseTableLimit")) {
                if (baseResp.getCode() == 0) {
                    ModelGameRoulette modelGameRoulette =
                            (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
                    // The table id reaches the model only after a code of 0, which lets
                    // GameActivityRoulette's -1 check pass on its next resume.
                    modelGameRoulette.setCurrentTableId(tableId);

                    // 200 is the result code seen by a caller that started this screen for a
                    // result.
                    setResult(200);

                    DrawerManagerRoulette drawerManagerRoulette = (DrawerManagerRoulette)
                            GamesAppStartupManager.getMvcFactory().getDrawerInstance();
                    int limiteMin = modelGameRoulette.getCurrentLimitMin();
                    // The chip stacks are set from the confirmed table's minimum limit.
                    drawerManagerRoulette.setStacksFiches(limiteMin);
                    finish();
                } else {
                    Util.showToast(baseResp, this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        ModelGameRoulette modelGameRoulette =
                (ModelGameRoulette) GamesAppStartupManager.getMvcFactory().getModelInstance();
        // For example, a current minimum of 500 against a getPostaInGioco value of 200 shows a
        // toast and sends no request.
        if (modelGameRoulette.getCurrentLimitMin() > modelGameRoulette.getPostaInGioco()) {
            Util.showToast(getResources().getString(R.string.posta_in_gioco_non_coerente), this);
        } else {
            TableLimitAsyncTask tableLimitAsyncTask = new TableLimitAsyncTask(this);
            tableLimitAsyncTask.addPropertyChangeListener(this);
            // The tag is the Integer stored by setSelected, unboxed here.
            int tableIndex = (Integer) v.getTag();
            Util.logDebug("", "tableId=" + tableIndex);
            tableLimitAsyncTask.execute(tableIndex);
        }
    }

    /**
     * The back key is ignored, so the screen closes through finish() after a confirmed choice.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * The fields are cleared only after super.onDestroy, and then the whole content view tree is
     * unbound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        minimoScommessaEsterna = null;
        bt_scelta_limiti_ok = null;
        rows = null;
        unbindDrawables(findViewById(android.R.id.content));
    }

    @Override
    protected void internalOnResume() {

    }

     /**
     * Unbind the drawable and all the child view recursively.
     * This cleans up the memory after the close of the activity.
     *
     * @param view
     */
    @Override
    public void unbindDrawables(View view) {
        // The method clears the background's callback and drawable, recurses into every child of a
        // ViewGroup and then removes the children. AdapterView is skipped because it does not
        // support removeAllViews.
        Logger.logDebug("ELIMINAZIONE VIEW SCELTA LIMITI");
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        view.setBackgroundDrawable(null);
        if (view instanceof AdapterView) {
            // NO OP
        } else if (view instanceof ViewGroup) {
            for (int i=0; i<((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }


}

/*
 * Holds the roulette game's shared constants and small lookups: bet-type and table-cell codes,
 * chip values and drawables, board grids, and helpers that format amounts and convert dimensions.
 * When the class is first initialized, a static block reads the installed app version through the
 * context supplied by GamesAppStartupManager, so that context must already be available. Chip data
 * moves through index-aligned arrays. A seek-bar position picks a value from FICHES_VALUES. A
 * column chip drawable id maps to its name string and to its single-chip drawable id, which
 * getFicheValueInCentFromTypeId turns into cents. The three lookup maps are built on first call,
 * and the same instances are returned afterwards, so they are shared state.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;

public class Constants
{
    static {
        Context context = GamesAppStartupManager.getBaseContextFactory().getAppContext();
        try {
            // Reads versionName for this app's own package with flags 0. If the lookup throws,
            // VERSION stays null, because its declaration below has no initializer that would
            // reset it.
            VERSION = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Log.i("TAG", Constants.VERSION);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final int TAVOLO_X_OFFSET = 5;
    public static final int TAVOLO_Y_OFFSET = 50;
    public static final int LENTE_DIMEN = 90;
    public static final int LENTE_Y_OFFSET = 90;
    public static final int DELTA = 12;
    public static final int PRIMI_QUATTRO_NUMERI = 135;
    public static final String DEVICE_ID = "1";
    public static final String GAME_ID = "2";
    /**
     * Count of the pocket numbers 0–36. The CASELLA codes below start at 37, so they follow right
     * after the numbers.
     */
    public static final int NUMBERS = 37;
    public static final int MAX_IMPORTO_TRASFERIBILE = 100000;
    /**
     * Not final because the static block above assigns it. It is null if the version lookup
     * failed.
     */
    public static String VERSION;
    public static final String OLD_PACKAGE_NAME = "com.melletor.mobile.android.eurobet.roulette";

    //valori fiches
    public static final double[] FICHES_VALUES = new double[] { 0.5, 2, 5, 10, 20, 50, 100, 200, 500,1000};
    /**
     * Filled on first use by getFichesValuesMap. It maps seek-bar position to chip value, with
     * keys 0 to 9 for the ten FICHES_VALUES entries.
     */
    private static HashMap<Integer, Double> fiches_values = null;
    //TIPO SCOMMESSE
    public static final int TIPO_SCOMMESSA_SINGOLA = 1;
    public static final int TIPO_SCOMMESSA_RIGA = 2;
    public static final int TIPO_SCOMMESSA_DOZZINE = 3;
    public static final int TIPO_SCOMMESSA_1_18_OPPURE_19_36 = 4;
    public static final int TIPO_SCOMMESSA_PARI_DISPARI = 5;
    public static final int TIPO_SCOMMESSA_ROSSO_NERO = 6;
    public static final int TIPO_SCOMMESSA_DOPPIA = 7;
    public static final int TIPO_SCOMMESSA_QUATTRO = 8;
    public static final int TIPO_SCOMMESSA_SESTINA = 9;
    public static final int TIPO_SCOMMESSA_COLONNA = 10;
    public static final int TIPO_SCOMMESSA_TERZINA = 10;

    //suono e zoom
    public static final String PREF_ENABLE_SOUND = "enableSound";
    public static final float ZOOM_VALUE = 1.4f;

    /**
     * Both limits are in cents, so 100000 is 1000.00 and 10 is 0.10 in currency units.
     */
    public static final float MAX_PUNTATA_AMMESSA_IN_CENTS = 100000;
    public static final float MIN_PUNTATA_AMMESSA_IN_CENTS = 10;


    //CASELLE
    public static final int CASELLA_2A1_THIRD = 37;
    /**
     * The three 2-to-1 codes 37–39 also form the last column of TableValue. There 39 sits in the
     * top row after 3, 6, … 36.
     */
    public static final int CASELLA_2A1_SECOND = 38;
    public static final int CASELLA_2A1_FIRST = 39;
    public static final int CASELLA_1_TO_12 = 40;
    public static final int CASELLA_2_TO_12 = 41;
    public static final int CASELLA_3_TO_12 = 42;
    public static final int CASELLA_19_TO_36 = 43;
    public static final int CASELLA_ALL_PARI = 44;
    public static final int CASELLA_ALL_BLACK = 45;
    public static final int CASELLA_ALL_RED = 46;
    public static final int CASELLA_ALL_DISPARI = 47;
    public static final int CASELLA_1_TO_18 = 48;

    /**
     * Turns the Zoom_Tavolo preference, stored as a percentage string, into a scale factor. "140"
     * gives 1.4, and a missing key falls back to "100", which gives 1.0. A null context skips
     * preferences and also yields 1.0. A stored value that isn't an integer string makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static float getScaleForTable(Context context){
        if(context!= null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            return Integer.valueOf(prefs.getString("Zoom_Tavolo", "100")) / 100f;
        }
        return 1f;
    }


    /**
     * Builds the map once, on the first call, and returns that same instance afterwards. Any
     * change a caller makes to it is seen by every later caller.
     */
    public static HashMap<Integer,Double>  getFichesValuesMap(){
        if(Constants.fiches_values == null) {
            Constants.fiches_values = new HashMap<>(Constants.FICHES_VALUES.length);
            for(int i=0;i<Constants.FICHES_VALUES.length;i++){
                Constants.fiches_values.put(i,Constants.FICHES_VALUES[i]);
            }
        }
        return Constants.fiches_values;
    }

    /**
     * Uses the seek-bar position as the key: 0 gives 0.5 and "0.50", and 9 gives 1000 and
     * "1000.00". A position outside 0–9 has no entry, so null reaches getDecimalValue and the
     * formatter throws IllegalArgumentException.
     */
    public static String getFichesValueFromSeekBar(int progress){
        Double fiches_value = Constants.getFichesValuesMap().get(progress);
        return getDecimalValue(fiches_value);
    }



    /**
     * Always prints two decimals and at least one integer digit. The pattern has no grouping, so
     * 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
     */
    public static String getDecimalValue(Double value){
        DecimalFormat df = new DecimalFormat("#0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Forces a dot as the decimal separator whatever the device locale. Other symbols, such as
        // the minus sign, still come from the default locale.
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        return df.format(value);
    }

    /**
     * typeId is a single-chip drawable id, for example one returned by getFicheTypeFromColonnaId.
     * The result is that chip's worth in cents: SINGOLA_FICHE_25 gives 2500 (25.00) and
     * SINGOLA_FICHE_002 gives 2 (0.02). The neutral chip and any unknown id fall through to 0. The
     * case labels require these R ids to be compile-time constants.
     */
    public static int getFicheValueInCentFromTypeId(int typeId) {
        int value = 0;
        switch(typeId){
            case SINGOLA_FICHE_002:
                value = 2;
                break;
            case SINGOLA_FICHE_010:
                value = 10;
                break;
            case SINGOLA_FICHE_25:
                value = 2500;
                break;
            case SINGOLA_FICHE_050:
                value = 50;
                break;
            case SINGOLA_FICHE_1:
                value = 100;
                break;
            case SINGOLA_FICHE_100:
                value = 10000;
                break;
            case SINGOLA_FICHE_5:
                value = 500;
                break;
        }

        return value;
    }

    //colonne fiches
    public static final int COLONNA_1                   =   147;
    public static final int COLONNA_4                   =   148;
    public static final int COLONNA_7                   = 	149;
    public static final int COLONNA_10                  = 	150;
    public static final int COLONNA_13                  = 	151;
    public static final int COLONNA_16                  = 	152;
    public static final int COLONNA_19                  = 	153;
    public static final int COLONNA_22                  = 	154;
    public static final int COLONNA_25                  =	155;
    public static final int COLONNA_28                  = 	156;
    public static final int COLONNA_31                  =	157;
    public static final int COLONNA_34                  = 	158;


    /**
     * Lists the twelve column codes 147–158 in ascending order. TableValueTris below holds the
     * same values in the same order.
     */
    public static final int[] COLONNA_SET = {COLONNA_1, COLONNA_4,COLONNA_7,
                                             COLONNA_10,COLONNA_13,COLONNA_16,
                                             COLONNA_19,COLONNA_22,COLONNA_25,
                                             COLONNA_28,COLONNA_31,COLONNA_34};




    /**
     * Each string equals the resource name of the matching COLONNA_FICHE drawable below, and
     * getFichesNameMap pairs them.
     */
    public static  final String COLONNA_NAME_FICHE_002                 = "bt_colonna_fiches_002_state";
    public static  final String COLONNA_NAME_FICHE_010                 = "bt_colonna_fiches_010_state";
    public static  final String COLONNA_NAME_FICHE_050                 = "bt_colonna_fiches_050_state";
    public static  final String COLONNA_NAME_FICHE_1                   = "bt_colonna_fiches_1_state";
    public static  final String COLONNA_NAME_FICHE_100                 = "bt_colonna_fiches_100_state";
    public static  final String COLONNA_NAME_FICHE_25                  = "bt_colonna_fiches_25_state";
    public static  final String COLONNA_NAME_FICHE_5                   = "bt_colonna_fiches_5_state";
    public static  final String COLONNA_NAME_FICHE_NEUTRA              = "bt_colonna_fiches_neutro_state";

    //COLONNA FICHE INIZIO RES
    public static  final int COLONNA_FICHE_002                 = R.drawable.bt_colonna_fiches_002_state;
    public static  final int COLONNA_FICHE_010                 = R.drawable.bt_colonna_fiches_010_state;
    public static  final int COLONNA_FICHE_050                 = R.drawable.bt_colonna_fiches_050_state;
    public static  final int COLONNA_FICHE_1                   = R.drawable.bt_colonna_fiches_1_state;
    public static  final int COLONNA_FICHE_100                 = R.drawable.bt_colonna_fiches_100_state;
    public static  final int COLONNA_FICHE_25                  = R.drawable.bt_colonna_fiches_25_state;
    public static  final int COLONNA_FICHE_5                   = R.drawable.bt_colonna_fiches_5_state;
    public static  final int COLONNA_FICHE_NEUTRA              = R.drawable.bt_colonna_fiches_neutro_state;
    //COLONNA FICHE FINE RES

    //FICHE SINGOLE INIZIO RES
    public static  final int SINGOLA_FICHE_002 = R.drawable.fiches_singola_002;
    public static  final int SINGOLA_FICHE_010 = R.drawable.fiches_singola_010;
    public static  final int SINGOLA_FICHE_050 = R.drawable.fiches_singola_050;
    public static  final int SINGOLA_FICHE_1 = R.drawable.fiches_singola_1;
    public static  final int SINGOLA_FICHE_100 = R.drawable.fiches_singola_100;
    public static  final int SINGOLA_FICHE_25 = R.drawable.fiches_singola_25;
    public static  final int SINGOLA_FICHE_5 = R.drawable.fiches_singola_5;
    public static  final int SINGOLA_FICHE_NEUTRA = R.drawable.fiches_singola_neutro;
    //FICHE SINGOLE FINE RES

    public static final String[] COLONNE_NAMES_FICHES = {Constants.COLONNA_NAME_FICHE_NEUTRA,Constants.COLONNA_NAME_FICHE_002,
            Constants.COLONNA_NAME_FICHE_010,Constants.COLONNA_NAME_FICHE_050,
            Constants.COLONNA_NAME_FICHE_1,Constants.COLONNA_NAME_FICHE_5,
            Constants.COLONNA_NAME_FICHE_25,Constants.COLONNA_NAME_FICHE_100};
    /**
     * COLONNE_NAMES_FICHES, COLONNE_FICHES and SINGOLE_FICHES are index-aligned in the order
     * neutral, 002, 010, 050, 1, 5, 25, 100. The lookup maps pair entries by index, so a new chip
     * must go at the same position in all three arrays.
     */
    public static final int[] COLONNE_FICHES = {Constants.COLONNA_FICHE_NEUTRA,Constants.COLONNA_FICHE_002,
            Constants.COLONNA_FICHE_010,Constants.COLONNA_FICHE_050,
            Constants.COLONNA_FICHE_1,Constants.COLONNA_FICHE_5,
            Constants.COLONNA_FICHE_25,Constants.COLONNA_FICHE_100};
    public static final int[] SINGOLE_FICHES = {Constants.SINGOLA_FICHE_NEUTRA,Constants.SINGOLA_FICHE_002,
            Constants.SINGOLA_FICHE_010,Constants.SINGOLA_FICHE_050,
            Constants.SINGOLA_FICHE_1,Constants.SINGOLA_FICHE_5,
            Constants.SINGOLA_FICHE_25,Constants.SINGOLA_FICHE_100};

    /**
     * Both maps are keyed by column chip drawable id. getFichesTypeMap and getFichesNameMap fill
     * them on first use.
     */
    private static HashMap<Integer, Integer> fiches_types = null;
    private static HashMap<Integer, String> fiches_names = null;

    /**
     * The loop runs over the length of the name array but reads COLONNE_FICHES at the same index.
     * It relies on both arrays having eight entries.
     */
    public static HashMap<Integer,String>  getFichesNameMap(){
        if(Constants.fiches_names == null) {
            Constants.fiches_names = new HashMap<>();
            for(int i=0;i<Constants.COLONNE_NAMES_FICHES.length;i++){
                Constants.fiches_names.put(Constants.COLONNE_FICHES[i],Constants.COLONNE_NAMES_FICHES[i]);
            }
        }
        return Constants.fiches_names;
    }

    /**
     * Returns null for any id that isn't one of the eight COLONNA_FICHE drawables, such as a
     * SINGOLA_FICHE id.
     */
    public static String getFicheNameFromColonnaId(int colonnaId){
        return Constants.getFichesNameMap().get(colonnaId);
    }

    public static HashMap<Integer,Integer>  getFichesTypeMap(){
        if(Constants.fiches_types == null) {
            Constants.fiches_types = new HashMap<>();
            for(int i=0;i<Constants.COLONNE_FICHES.length;i++){
                Constants.fiches_types.put(Constants.COLONNE_FICHES[i],Constants.SINGOLE_FICHES[i]);
            }
        }
        return Constants.fiches_types;
    }

    /**
     * Returns the boxed single-chip id, or null for an unknown column id. Callers must check for
     * null before unboxing the result into an int, for instance for getFicheValueInCentFromTypeId.
     */
    public static Integer getFicheTypeFromColonnaId(int colonnaId){
        return Constants.getFichesTypeMap().get(colonnaId);
    }

    /**
     * getDimension already gives pixels for the device's density, so with COMPLEX_UNIT_PX
     * applyDimension returns the value unchanged and this only truncates it to int.
     */
    public static int getPixelFromDimenResources(Context mContext, int resource) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(resource),
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by the display density and
     * truncating. For example, 10 at density 2.0 gives 20, and 7 at density 1.5 gives 10.5, which
     * truncates to 10.
     */
    public static int getPixelFromDimenValue(Context mContext, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Does exactly the same computation as getPixelFromDimenResources: the resource dimension in
     * pixels, truncated to int.
     */
    public static int getDimenFromPixelResources(Context mContext, int resource) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(resource),
                mContext.getResources().getDisplayMetrics());
    }

    public static int getDimenFromPixelValue(Context mContext, int value) {
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so the result equals
        // value and the display metrics have no effect.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, value, mContext.getResources().getDisplayMetrics());
    }



    /**
     * These codes match TIPO_SCOMMESSA constants: 8 QUATTRO, 2 RIGA, 6 ROSSO_NERO, 3 DOZZINE, 4
     * 1_18_OPPURE_19_36, 5 PARI_DISPARI and 9 SESTINA. SINGOLA (1), DOPPIA (7) and 10 are absent.
     */
    public static Integer[] CODICI_SCOMMESSA_INCOMPATIBILI = {8,2,6,3,4,5,9};


    /**
     * Board grid of three rows by thirteen columns. Number n sits at row 2 - (n-1) % 3 and column
     * (n-1) / 3, so 14 is TableValue[1][4] and 3 is TableValue[0][0]. The thirteenth column holds
     * 39, 38 and 37, the 2-to-1 codes of rows 0, 1 and 2.
     */
    public static final int[][] TableValue = {
            {3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36, 39},
            {2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35, 38},
            {1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 31, 34, 37}
    };

    public static final int[] TableValueTris = {
            COLONNA_1, COLONNA_4, COLONNA_7, COLONNA_10, COLONNA_13, COLONNA_16,
            COLONNA_19, COLONNA_22, COLONNA_25, COLONNA_28, COLONNA_31, COLONNA_34
    };



    /**
     * Jagged rows that pick the black numbers out of TableValue by column index, never using index
     * 12. They hold 4 + 8 + 6 = 18 numbers; row 0, for example, gives 6, 15, 24 and 33.
     * TableValueRed holds the other 18, so together they cover 1–36 once each, and 0 is in
     * neither.
     */
    public static final int[][] TableValueBlack = {
            {TableValue[0][1], TableValue[0][4], TableValue[0][7], TableValue[0][10]},
            {TableValue[1][0], TableValue[1][2], TableValue[1][3], TableValue[1][5], TableValue[1][6], TableValue[1][8], TableValue[1][9], TableValue[1][11]},
            {TableValue[2][1], TableValue[2][3], TableValue[2][4], TableValue[2][7], TableValue[2][9], TableValue[2][10]}
    };

    /**
     * Row 2 resolves to 1, 7, 16, 19, 25 and 34. Changing the layout of TableValue changes which
     * numbers both color tables pick.
     */
    public static final int[][] TableValueRed = {
            {TableValue[0][0], TableValue[0][2], TableValue[0][3], TableValue[0][5], TableValue[0][6], TableValue[0][8], TableValue[0][9], TableValue[0][11]},
            {TableValue[1][1], TableValue[1][4], TableValue[1][7], TableValue[1][10]},
            {TableValue[2][0], TableValue[2][2], TableValue[2][5], TableValue[2][6], TableValue[2][8], TableValue[2][11]}
    };

    /**
     * Outside-bet cells in a 3×3 grid, index-aligned with TableTipoScommessaValuePlus. The first
     * column holds the three dozens, and [1][1] is CASELLA_ALL_RED.
     */
    public static final int[][] TableValuePlus = {
            {CASELLA_1_TO_12, CASELLA_1_TO_18, CASELLA_ALL_PARI},
            {CASELLA_2_TO_12, CASELLA_ALL_RED, CASELLA_ALL_BLACK},
            {CASELLA_3_TO_12, CASELLA_ALL_DISPARI, CASELLA_19_TO_36},
    };

    /**
     * Gives the bet type for the cell at the same position in TableValuePlus. [1][1]
     * CASELLA_ALL_RED and [1][2] CASELLA_ALL_BLACK both give ROSSO_NERO. [0][1] and [2][2], the
     * 1–18 and 19–36 cells, both give TIPO_SCOMMESSA_1_18_OPPURE_19_36.
     */
    public static final int[][] TableTipoScommessaValuePlus = {
            {TIPO_SCOMMESSA_DOZZINE,TIPO_SCOMMESSA_1_18_OPPURE_19_36,TIPO_SCOMMESSA_PARI_DISPARI},
            {TIPO_SCOMMESSA_DOZZINE,TIPO_SCOMMESSA_ROSSO_NERO,TIPO_SCOMMESSA_ROSSO_NERO},
            {TIPO_SCOMMESSA_DOZZINE,TIPO_SCOMMESSA_PARI_DISPARI,TIPO_SCOMMESSA_1_18_OPPURE_19_36},
    };


    public static final float ANIMATION_VELOCITY = 8.0f; //velocità di animazione della fiches






}

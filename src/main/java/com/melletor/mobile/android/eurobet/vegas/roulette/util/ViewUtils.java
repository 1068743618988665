/*
 * Shortcuts that set a view to VISIBLE or to INVISIBLE, which keeps its layout space.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import android.view.View;

public class ViewUtils {

    public static void setInvisible(final View v) {
        v.setVisibility(View.INVISIBLE);
    }

    public static void setVisible(final View v) {
        v.setVisibility(View.VISIBLE);
    }

}

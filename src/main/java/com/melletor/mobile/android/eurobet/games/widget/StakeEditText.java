/*
 * Text field for a stake that lets through only digits and a single comma. Each constructor
 * installs one input filter that checks every inserted character and either keeps the insertion
 * unchanged or drops it whole.
 */
package com.melletor.mobile.android.eurobet.games.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText che gestisce la definizione di schedine con posta.
 *
 */
public class StakeEditText extends EditText {

    public StakeEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        setFilter();
    }

    public StakeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StakeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void setFilter() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Null keeps the insertion as typed, and the loop stops at the first refusal.
                String result = null;
                // Every character put in (a paste or a completion brings several) is checked.
                for(int i = start; i < end && result == null; i++) {
                    char c = source.charAt(i);
                    // An invalid character or a second comma drops the whole insertion: pasting
                    // 12a, typing a comma into 3,5 or pasting 1,2,3 inserts nothing, since the
                    // comma check looks at the field and at earlier characters of the same
                    // insertion.
                    if(!isValidChar(c)) {
                        result = "";
                    } else if(c == ',' && (containsComma(dest) || containsComma(source.subSequence(start, i))))
                        result = "";
                }
                return result;
            }
        };
        // This replaces the whole filter array, so it is the only filter once constructed.
        setFilters(new InputFilter[]{filter});
    }

    private boolean isValidChar(char c) {
        return Character.isDigit(c) || c == ',';
    }

    private boolean containsComma(CharSequence source) {
        boolean result = false;

        for(char c : source.toString().toCharArray()) {
            if(c == ',') {
                result = true;
                break;
            }
        }
        return result;
    }
}

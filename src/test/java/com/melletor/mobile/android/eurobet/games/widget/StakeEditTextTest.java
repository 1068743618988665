package com.melletor.mobile.android.eurobet.games.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StakeEditTextTest {

    /** Pasted text ending in a digit goes in only when all of it is a stake's digits and one comma. */
    @Test
    public void aPasteIsCheckedWhole() {
        StakeEditText stake = new StakeEditText(RuntimeEnvironment.getApplication());
        stake.setText("12");

        stake.getText().append("a3");
        stake.getText().append(",5,5");
        assertEquals("12", stake.getText().toString());

        stake.getText().append(",55");
        assertEquals("12,55", stake.getText().toString());
    }
}

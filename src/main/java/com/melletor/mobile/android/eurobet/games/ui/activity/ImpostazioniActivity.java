package com.melletor.mobile.android.eurobet.games.ui.activity;

import android.preference.PreferenceActivity;

public class ImpostazioniActivity extends PreferenceActivity {
}

/*
 * On the press of a stake-decrease control, moves the amount field and seek bar to the preset in
 * GameConstants.IMPORTI_CASSA_VALUES whose index Utils.getRoundDownProgress returns for the typed
 * value. If Utils.isCassaAmountOk rejects that preset, the field shows the model's maximum
 * transferable amount and the bar is hidden.
 */
package com.melletor.mobile.android.eurobet.games.ui.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.util.GameConstants;
import com.melletor.mobile.android.eurobet.games.util.Utils;

/**
 * Listener per lo step di diminuire il valore della puntata.
 */
public class DiminuisciPuntataListener implements View.OnTouchListener 
{
    private SeekBar bar = null;
    private EditText value = null;
    
    public DiminuisciPuntataListener(SeekBar skbar, EditText value)
    {
        bar = skbar;
        this.value = value;
    }
    
	public boolean onTouch(View v, MotionEvent event) 
	{
		int action = event.getAction();
		
		 if (action == MotionEvent.ACTION_DOWN)
		 {
			// The comma is turned into a point so that Utils.isValidStake and Float.valueOf can
			// read the value; invalid text is replaced by 0.50.
			String valueString = value.getText().toString().replace(",", ".");
			
			if (!Utils.isValidStake(valueString))
				valueString = "0.50";
			float val = Float.valueOf(valueString);
			int progress = Utils.getRoundDownProgress(val, GameConstants.IMPORTI_CASSA_VALUES);
			
			if (Utils.isCassaAmountOk(GameConstants.IMPORTI_CASSA_VALUES[progress]))
			{
				bar.setProgress(progress);
				// The index is read back from the bar after setProgress, and the text is written
				// exactly as getImportiValueFromSeekBar returns it.
				value.setText(""+GameConstants.getImportiValueFromSeekBar(bar.getProgress()));
				bar.setVisibility(View.VISIBLE);
			}
			else
			{
			    // The maximum is in cents; for example, 1250 / 100.0 gives 12.5.
			    double newValue = GamesAppStartupManager.getMvcFactory().getModelInstance().getMaxImportoTrasferibile() / 100.0;
				value.setText(String.valueOf(newValue));
				bar.setVisibility(View.INVISIBLE);
			}
		}			
		// The touch is not consumed, so the view still handles it normally.
		return(false);
	}
}

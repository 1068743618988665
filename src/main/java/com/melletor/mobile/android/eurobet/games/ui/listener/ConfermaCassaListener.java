package com.melletor.mobile.android.eurobet.games.ui.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.async.task.PortfolioAsyncTask;
import com.melletor.mobile.android.eurobet.games.ui.activity.CassaActivity;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listener per la conferma di una operazione di cassa.
 */
public class ConfermaCassaListener implements View.OnClickListener, View.OnKeyListener 
{
	private CassaActivity cassa = null;
	private String lastValidInput;

	public ConfermaCassaListener(CassaActivity cassaActivity) {
		cassa = cassaActivity;
	}

	/**
	 * Implementazione del metodo per la gestione dell'evento di click del bottone di conferma
	 * della operazione di cassa. Questo metodo effettua un controllo sull'importo inserito 
	 * dall'utente, verificando che questo sia corretto.
	 * @param view La vista corrente
	 */
	public void onClick(View view) {
		// The task starts only when the text has the right format and Utils.isAmountOk accepts the
		// amount in cents. The activity listens for the task's result.
		int amount = 0;	
		EditText editText = (EditText) cassa.findViewById(R.id.cassa_importo_trans);
		String value = editText.getText().toString();
			
		if (isValidStake(value)) {
			amount = Utils.getAmountInCents(value);
			if (Utils.isAmountOk(amount, cassa)) {				
				PortfolioAsyncTask portfolioAsyncTask = new PortfolioAsyncTask(cassa);
				portfolioAsyncTask.addPropertyChangeListener(cassa);
				portfolioAsyncTask.execute(amount);
			}
		}		
	}

	/**
     * Implementazione del metodo per la gestione degli eventi da tastiera da parte dell'utente.
     * Alla pressione del tasto invio questo metodo controlla che l'input del trasferimento
     * importi sia corretto e lo riscrive con due cifre decimali.
     * @param v
     * @param keyCode
     * @param event
     * @return sempre false, l'evento non viene consumato.
     */
	public boolean onKey(View v, int keyCode, KeyEvent event) {
        EditText importoView = (EditText) v;

        // Reacts only to Enter key down and rewrites the field with two decimals and a comma.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER ) {
            String input = importoView.getText().toString().replace(",", ".");

		    if (isValidStake((input))) {
		    	input = lasciaDueCifreDecimali(input);        
	            lastValidInput = input;
	            ridisegnaImporto(importoView);            
	        }       		  		   
        }

        return false;
    }

    /**
     * Implementazione del metodo per la verifica della correttezza del trasferimento importi
     * inserito dall'utente.
     * @param value L'importo espresso come stringa.
     * @return true se la stringa è un importo valido o false altrimenti.
     */
	public boolean isValidStake(String value) 
	{
		boolean res = false;
        Logger.logDebug("ConfermaCassa.isValidStake() string input in arrivo---> ", value);
		if (value == null)
		Utils.showToast(cassa.getResources().getString(R.string.formato_importo_errato), cassa);
		else 
		{
			String valoreutente = value.replace(",", ".");
			// Allows 1 to 5 integer digits and optionally 1 or 2 decimals. "12,5" passes as
			// "12.5", while "123456", "1.234" and ",5" fail.
			Pattern pat = Pattern.compile("\\d{1,5}(\\.\\d{1,2})?");
            // gestisce anche il caso di parte decimale assente
			String[] splittedString = valoreutente.split("\\.");
			String inputInteri = splittedString[0];
			String inputDecimal;
			if ( splittedString.length>1)
			{
			    inputDecimal = splittedString[1];
			}	
			else
			{
			    // A missing decimal part becomes "00", so "12" and "12." are checked as "12.00".
			    inputDecimal = "00";
			}
			
			valoreutente = inputInteri+"."+inputDecimal; 
			Matcher matcher = pat.matcher(valoreutente);
						
			// a second separator ("1,2,3", "1.2,") makes the text no amount
			if (matcher.matches() && value.split("[.,]", -1).length <= 2) {
				  Logger.logDebug(this.getClass().getName(),"stringa parsabile--->"+ valoreutente);
				  cassa.updateBar(valoreutente);
				  res = true;
				} 			
			else 
			{
		      Utils.showToast(cassa.getResources().getString(R.string.formato_importo_errato), cassa);
			}		
		}
		return res;
	}
	

	

    /**
     * Pads or cuts the decimals to exactly two without rounding. "3.456" gives "3.45", "3.4" gives
     * "3.40", "7" gives "7.00", "7." gives "7.00" and ".5" gives "0.50". Null is returned as is.
     */
    private String lasciaDueCifreDecimali(String input) 
	{
		String result;
		
		if (input == null)
    	{
    		result = input;
    	}
		else
		{
			int decimalDigitSeparator = input.indexOf(".");
			if (decimalDigitSeparator < 0)
				result = input + ".00";
			else
			{
    			String inputDecimal = "00";
    			String[] splittedString = input.split("\\.");
    			if (decimalDigitSeparator >= 0 && splittedString.length > 1) 
    			{
    				if (splittedString[1].length() == 1)
    					inputDecimal = splittedString[1] + "0";
    				else if (splittedString[1].length() > 1)
    					inputDecimal = splittedString[1].substring(0, 2);
    			}
    			String inputInteri = splittedString[0];
    			if (inputInteri.equals(""))
    				inputInteri = "0";
				result = inputInteri + "." + inputDecimal;
			}
		}
		
		return (result);
	}

    /**
     * Metodo che consente di riscrivere il valore dell'importo per il trasferimento.
     * @param imp
     */
	private void ridisegnaImporto(EditText imp) {
        // The stored value uses a dot, and it is shown with a comma.
        imp.setText(lastValidInput.replace(".", ","));
        imp.invalidate();               
    }
}

/*
 * Checks the login form on click. If both fields pass, it stores the credentials in the shared
 * AuthenticationManager and starts a LoginAsyncTask tied to the login activity. When a check
 * fails, a toast is shown and no task starts.
 */
package com.melletor.mobile.android.eurobet.games.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melletor.mobile.android.eurobet.games.async.task.LoginAsyncTask;
import com.melletor.mobile.android.eurobet.games.ui.activity.LoginActivity;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;

public class LoginListener implements View.OnClickListener {
    private LoginActivity login;
    private EditText user;
    private EditText passwd;
    
	public LoginListener(LoginActivity login, EditText user, EditText passwd) {
		super();
		this.login = login;
		this.user = user;
		this.passwd = passwd;
	}

	public void onClick(View v) {
		if (campiValidi()) {
			AuthenticationManager auth = AuthenticationManager.getInstance();
			// The username is trimmed and lower-cased and the password is only trimmed, so the
			// stored values can differ from the text that was validated.
			auth.setCredentials(user.getText().toString().trim().toLowerCase(), passwd.getText().toString().trim());
			
			LoginAsyncTask loginAsyncTask = new LoginAsyncTask();
			loginAsyncTask.setContext(login);
            // The activity is registered as a property change listener before execute, so it is in
            // place before the task starts.
            loginAsyncTask.addPropertyChangeListener(login);
			loginAsyncTask.execute();
		}
	}
	
	private boolean campiValidi() {
		String username = null;
		String password = null;
		boolean ritorno = false;
		
		username = user.getText().toString();
		Logger.logDebug(getClass().getName(), "Username letto: " + username);
		password = passwd.getText().toString();
		// Only the fact that the password was read is logged, never its value.
		Logger.logDebug(getClass().getName(), "Password letta");
		
		// Both blank checks use trimmed text, so a field of spaces only counts as empty and gets
		// the "Obbligatori" toast.
		if ("".equals(username.trim()) || "".equals(password.trim())) {
			Toast.makeText(login.getApplicationContext(), "Username e Password Obbligatori!", Toast.LENGTH_SHORT).show();
		}
		else {
			// Text that survived the blank check always has at least one character, so both length
			// tests pass at this point.
			if (isValidUsername(username) && isValidPassword(password))
				ritorno = true;
			else
				Toast.makeText(login.getApplicationContext(), "Username o Password non validi!", Toast.LENGTH_SHORT).show();
		}
		return ritorno;
	}
	
    /**
     * Controllo della password inserita dall'utente
     *
     * @param password
     * @return true se la password è valida false se non lo è
     */
    private boolean isValidPassword(String password) {
       if (password.length() >= 1)
            return true;
        else
            return false;
    }
    
    /**
     * Controllo sull'username inserito dall'utente
     *
     * @param username
     * @return true se l'username è valido o false se non lo è
     */
    private boolean isValidUsername(String username) {
        if (username.length() >= 1)
            return true;
        else
            return false;
    }
}

package com.melletor.mgp.service.adapter;

import com.melletor.mgp.dto.User;
import com.melletor.mgp.dto.UserComplete;
import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseBalance;
import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mgp.dto.response.ResponseUpdateUserComplete;
import com.melletor.mgp.dto.response.ResponseUserComplete;

/**
 * Account calls toward the backend, each taking a type first. logout and keepAliveSession also
 * take the sessionId. getUserComplete and getBalance take only allUserComplete, a String.
 */
public interface IAccountAdapterService {
	
	//METODO DI LOGIN
	public abstract ResponseLogin login(String type, User user);
		
	//METODO DI LOGOUT
	public abstract Response logout(String type, String sessionId, String allUserComplete);

	//METODO PER RECUPERARE LA USER COMPLETE
	public abstract ResponseUserComplete getUserComplete(String type, String allUserComplete);
	
	//METODO PER AGGIORNARE LA USER COMPLETE
	public abstract ResponseUpdateUserComplete updateUserComplete(String type, UserComplete userComplete);
	
	//METODO PER RECUPERARE IL CONTO DI UNA UTENZA
	public abstract ResponseBalance getBalance(String type, String allUserComplete);
	
	//METODO PER MANTENERE ATTIVA LA SESSIONE
	public abstract Response keepAliveSession(String type, String sessionId, String allUserComplete);
}

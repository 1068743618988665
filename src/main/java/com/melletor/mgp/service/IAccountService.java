package com.melletor.mgp.service;

import com.melletor.mgp.dto.UploadDocument;
import com.melletor.mgp.dto.UserComplete;
import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseBalance;
import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mgp.dto.response.ResponseUpdateUserComplete;
import com.melletor.mgp.dto.response.ResponseUserComplete;
import com.melletor.mgp.dto.response.UploadDocumentResponse;

/**
 * Account calls for the current user. No method takes a user or session; only updateUserComplete
 * and uploadDocument take input. IAccountAdapterService adds a type and session data to the same
 * calls.
 */
public interface IAccountService {
	
	//METODO DI LOGIN
	public abstract ResponseLogin login();
		
	//METODO DI LOGOUT
	public abstract Response logout();

	//METODO PER RECUPERARE LA USER COMPLETE
	public abstract ResponseUserComplete getUserComplete();
	
	//METODO PER AGGIORNARE LA USER COMPLETE
	public abstract ResponseUpdateUserComplete updateUserComplete(UserComplete userComplete);
	
	//METODO PER RECUPERARE IL CONTO DI UNA UTENZA
	public abstract ResponseBalance getBalance();
	
	//METODO PER LA CARICAMENTO DEI DOCUMENTI
	public abstract UploadDocumentResponse uploadDocument(UploadDocument uploadDocument);
}

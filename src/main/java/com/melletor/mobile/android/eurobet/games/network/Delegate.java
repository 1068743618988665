package com.melletor.mobile.android.eurobet.games.network;

import com.melletor.mgp.service.IAccountService;
import com.melletor.mgp.service.IGamesStatusService;

/**
 * Single entry point combining the games, account and games status services.
 */
abstract public class Delegate implements IGamesLibService, IAccountService,
		IGamesStatusService {

}

package com.melletor.mobile.android.eurobet.games.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.melletor.mgp.dto.Balance;
import com.melletor.mgp.dto.response.Response;
import com.melletor.mgp.dto.response.ResponseBalance;
import com.melletor.mgp.dto.response.ResponseCronologiaGame;
import com.melletor.mgp.dto.response.ResponseLogin;
import com.melletor.mgp.dto.response.ResponseNewToken;
import com.melletor.mgp.dto.response.ResponseUserComplete;
import com.melletor.mgp.games.response.ResponseGamesBonusCloseInfo;
import com.melletor.mgp.games.response.ResponseGamesClosePortfolio;
import com.melletor.mgp.games.response.ResponseGamesPortfolio;
import com.melletor.mgp.games.response.ResponseGamesRebuy;
import com.melletor.mgp.games.response.ResponseGamesStatus;
import com.melletor.mgp.games.response.ResponseGamesTicketComplete;
import com.melletor.mgp.games.response.ResponseGamesTickets;
import com.melletor.mgp.games.response.StatusResponse;
import com.melletor.mgp.roulette.response.ResponseAlive;
import com.melletor.mobile.android.eurobet.games.R;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.network.httpclient.HttpRequest;
import com.melletor.mobile.android.eurobet.games.util.AuthenticationManager;
import com.melletor.mobile.android.eurobet.games.util.Logger;
import com.melletor.mobile.android.eurobet.games.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteMGPCommunicator {

    /**
     * Passed by decorRequest as both the connect timeout and the read timeout of every request, so
     * a silent server blocks a call for up to this value per phase.
     */
    private static final int TIMEOUT = 50000;

    /**
     * Loaded lazily from R.string.nome_gioco on the first login or getNewToken call and cached for
     * the life of this instance, so a later change to the resource is not seen by the same
     * instance. It is appended to the login and new-token URLs.
     */
    private String nome_gioco = null;

    /**
     * --------------------------------------------------------------------------------------------------- COMUNICATION URL -
     * ---------------------------------------------------------------------------------------------------
     */

    public RemoteMGPCommunicator() {
        // Overrides of getBaseUrl and getGameUrl run here, during construction. With getBaseUrl()
        // returning B and getGameUrl() returning G, BASE_URL_MGP_POS is B+G and
        // OPERATION_PORTFOLIO becomes B+G+"/portfolio". All URL fields are final, so they stay
        // fixed for this instance.
        BASE_URL_MGP_POS = getBaseUrl() + getGameUrl();
        BASE_URL_MGP_ACCOUNT = getBaseUrl() + "/account/secure";

        // Ends with "gameId=" so that performLoginRequestToTheServer can append nome_gioco
        // directly, with no separator.
        LOGIN_ACCOUNT_URL = BASE_URL_MGP_ACCOUNT + "/newLogin?gameId=";
        LOGOUT_ACCOUNT_URL = BASE_URL_MGP_ACCOUNT + "/logout";
        OPERATION_GET_USER_COMPLETE_URL = BASE_URL_MGP_ACCOUNT + "/getUserComplete";
        OPERATION_GET_BALANCE_URL = BASE_URL_MGP_ACCOUNT + "/getBalance";
        OPERATION_LOGINGAME = BASE_URL_MGP_POS + "/login";
        OPERATION_PORTFOLIO = BASE_URL_MGP_POS + "/portfolio";
        OPERATION_CLOSE_PORTFOLIO = BASE_URL_MGP_POS + "/closePortfolio";

        OPERATION_REBUY = BASE_URL_MGP_POS + "/rebuy";
        OPERATION_TICKETS = BASE_URL_MGP_POS + "/getTickets";

        OPERATION_TICKET_COMPLETE = BASE_URL_MGP_POS + "/getTicketComplete";
        OPERATION_CRONOLOGIA = BASE_URL_MGP_POS + "/cronologia";
        OPERATION_STATUS = BASE_URL_MGP_POS + "/status";
        OPERATION_ALIVE = BASE_URL_MGP_POS + "/alive";
        OPERATION_CLOSE = BASE_URL_MGP_POS + "/getBonusCloseInfo";
        // Built from the base URL alone, without the game path, and ends with "/" so that
        // getStatusGames can append the numeric id: idGame 7 gives B+"/game/status/1/7".
        OPERATION_STATUS_URL = getBaseUrl() + "/game/status/1/";
        // Sits outside both the account prefix and the game prefix. getNewToken adds the token and
        // newGameId query parameters to it.
        OPERATION_GET_TOKEN = getBaseUrl() + "/accountSSO/secure/getNewToken";
        // Each pair from the overridable map becomes a Gson type adapter. The base map is empty,
        // which leaves plain Gson behaviour. The hook is called once for the key set and again for
        // every key, so an override should return the same mapping on every call.
        GsonBuilder gsonBuilder = new GsonBuilder();
        for (Class aClass : getClassAndDeserializerMap().keySet()) {
            gsonBuilder.registerTypeAdapter(aClass, getClassAndDeserializerMap().get(aClass));
        }
        // Assigned last in the constructor. Every request method parses through this instance,
        // including the offline connection-error string.
        gson = gsonBuilder.create();

    }

    public final String ANDROID_DEVICE_ID = "1";

    /**
     * Shared prefix of all game operations (login, portfolio, rebuy, tickets, status, alive and so
     * on).
     */
    public final String BASE_URL_MGP_POS;

    /**
     * Shared prefix of the account operations: login, logout, user data and balance.
     */
    public final String BASE_URL_MGP_ACCOUNT;

    /**
     * Used only by performLoginRequestToTheServer, which appends nome_gioco to it.
     */
    private final String LOGIN_ACCOUNT_URL;

    /**
     * Used only by logout, through the secure GET helper.
     */
    private final String LOGOUT_ACCOUNT_URL;

    public final String OPERATION_GET_USER_COMPLETE_URL;

    public final String OPERATION_GET_BALANCE_URL;

    public final String OPERATION_LOGINGAME;

    public final String OPERATION_PORTFOLIO;

    public final String OPERATION_CLOSE_PORTFOLIO;

    public final String OPERATION_REBUY;

    public final String OPERATION_TICKETS;

    public final String OPERATION_TICKET_COMPLETE;

    public final String OPERATION_CRONOLOGIA;

    public final String OPERATION_STATUS;

    public final String OPERATION_ALIVE;

    public final String OPERATION_CLOSE;

    /**
     * Unlike OPERATION_STATUS, this one is fetched through performGetRequestToTheServer, so a
     * token is sent only when one is held and a 401 is not treated specially.
     */
    public final String OPERATION_STATUS_URL;

    public final String OPERATION_GET_TOKEN;

    /**
     * --------------------------------------------------------------------------------------------------- GSON -
     * ---------------------------------------------------------------------------------------------------
     */

    protected Gson gson;

    /**
     * Hook for subclasses to supply custom deserializers keyed by the type they produce. The base
     * version returns a new empty map on each call.
     */
    protected Map<Class, JsonDeserializer> getClassAndDeserializerMap() {
        return new HashMap<Class, JsonDeserializer>();
    }

    /**
     * @return the base url
     */
    public String getBaseUrl() {
        // Reads R.string.mgp_url through the application context held by GamesAppStartupManager,
        // so the startup manager's context factory must be set before this class is built.
        return GamesAppStartupManager.getBaseContextFactory().getAppContext().getString(R.string.mgp_url);
    }

    /**
     * @return the game specific url
     */
    public String getGameUrl() {
        // Same lookup as getBaseUrl for R.string.base_game_url. The constructor appends its result
        // to the base URL to form BASE_URL_MGP_POS.
        return GamesAppStartupManager.getBaseContextFactory().getAppContext().getString(R.string.base_game_url);
    }

    /**
     * Computed once when the class loads and sent as the DeviceId header by the login and
     * new-token requests.
     */
    private static String DEVICE_ID;

    static {

        // Fields are joined with a trailing slash after each one: brand "acme", product "p1",
        // device "d1", board "b1", release "10" and SDK 29 give "acme/p1/d1/b1/10/29/".
        StringBuilder buf = new StringBuilder();
        buf.append(Build.BRAND).append('/');
        buf.append(Build.PRODUCT).append('/');
        buf.append(Build.DEVICE).append('/');
        buf.append(Build.BOARD).append('/');
        buf.append(Build.VERSION.RELEASE).append('/');
        buf.append(Build.VERSION.SDK_INT).append('/');

        DEVICE_ID = buf.toString();
    }

    /**
     * Turns caches off and sets both timeouts. It has to run before request.code() or
     * request.send(), because those start the exchange, which is why each caller decorates before
     * reading the status.
     */
    private void decorRequest(HttpRequest request) {
        request.useCaches(false);
        request.connectTimeout(TIMEOUT);
        request.readTimeout(TIMEOUT);

    }

    /**
     * Sets a JSON UTF-8 content type, decorates, writes the body, then hands the same request to
     * manageResponse, which reads the status and the body and disconnects.
     */
    private String doPost(HttpRequest request, String objectToSend) throws IOException {
        request.contentType("application/json;charset=UTF-8");
        decorRequest(request);
        request.send(objectToSend);

        return manageResponse(request);

    }

    /**
     * Maps the HTTP status into three outcomes: a 401 clears the global authentication and throws
     * NotAuthenticatedException, any other non-200 status throws IOException, and a 200 returns
     * the body text. The public methods catch NotAuthenticatedException before the general catch,
     * so the 401 case becomes a not-authenticated response rather than a generic error.
     */
    private String manageResponse(HttpRequest request) throws IOException {
        String respStr;
        try {
            int responseCode = request.code();

            // Resetting the singleton here makes every later secure call fail fast in the
            // isAuthenticated check until login succeeds again.
            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
                authenticationManager.setNotauthenticated();
                throw new NotAuthenticatedException();
            }

            // Only 200 counts as success. Other 2xx codes such as 204 are also rejected here.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("Unexpected status code " + responseCode);

            }

            // Runs only after both status checks pass, so error bodies are never read or parsed.
            respStr = readStream(request.reader());

            // Logs the whole body at verbose level. The login path logs through Logger instead.
            Log.v(this.getClass().getName(), "Response: " + respStr);
        } finally {
            // Runs on every path, including both throws above, so the connection is released even
            // when the status is rejected.
            request.disconnect();
        }
        return respStr;
    }

    /**
     * Joins the lines with no separator, so "{\n\"code\":0\n}" comes back as "{\"code\":0}", which
     * parses the same as JSON. An empty body yields an empty string. If closing the reader fails,
     * the failure is logged and the text already read is still returned.
     */
    private String readStream(InputStreamReader inputStreamReader) throws IOException {
        // Read out the response stream into a String
        StringBuffer sb = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("", "", e);
                }
            }
        }
        return sb.toString();
    }

    /**
     * --------------------------------------------------------------------------------------------------- ACCOUNT CORE REQUEST -
     * ---------------------------------------------------------------------------------------------------
     */

    /**
     * Perform request login to server
     */

    private ResponseLogin performLoginRequestToTheServer(Context context) throws IOException {
        // When offline, no request is made: the connection-error resource is parsed as if the
        // server had returned it, and no authentication state changes.
        final boolean isNetworkOnline = Utils.isNetworkConnected(GamesAppStartupManager.getBaseContextFactory().getAppContext());
        ResponseLogin responseLogin;
        if (!isNetworkOnline) {
            responseLogin = gson.fromJson(GamesAppStartupManager.getBaseContextFactory().getAppContext()
                    .getString(R.string.response_connection_error_message), ResponseLogin.class);
        } else {
            // Lazy load of the game name, shared with getNewToken through the same field.
            if (nome_gioco == null) {
                nome_gioco = context.getString(R.string.nome_gioco);
            }
            // A blank resource stops the login before any network call. login() catches this
            // RuntimeException and turns it into an error response.
            if (nome_gioco.equalsIgnoreCase("")) throw new RuntimeException("Nessuna risorsa R.string.nome_gioco specificata nel progetto");

            // The game name is appended as it stands, with no URL encoding, so the resource value
            // must already be safe to use in a query string.
            HttpRequest request = HttpRequest.get(LOGIN_ACCOUNT_URL + nome_gioco);
            Log.i("URL LOGIN", LOGIN_ACCOUNT_URL + nome_gioco);
            AuthenticationManager auth = AuthenticationManager.getInstance();
            // Credentials come from AuthenticationManager in Basic form, and DEVICE_ID goes along
            // with them so the server can see the device.
            request.header("Authorization", "Basic " + auth.getUserPassBase64());
            request.header("DeviceId", DEVICE_ID);
            decorRequest(request);

            // Handles the status inline instead of calling manageResponse: a 401 here returns a
            // not-authenticated response and leaves AuthenticationManager untouched instead of
            // throwing.
            try {
                int responseCode = request.code();
                String respStr = null;
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    respStr = readStream(request.reader());
                    Logger.logDebug(this.getClass().getName(), "RESP STRING " + respStr);
                    responseLogin = gson.fromJson(respStr, ResponseLogin.class);
                    Logger.logDebug(this.getClass().getName(), "RESP " + responseLogin);

                    // Headers are read for any code other than CODE_ERROR, but the session is
                    // stored only when the code is exactly CODE_SUCCESS. Any other code leaves the
                    // user unauthenticated while still returning the parsed response.
                    if (responseLogin.getCode() != Response.CODE_ERROR) {

                        String token = null;
                        String seed = null;
                        // Only the first value of the Token and Seed headers is used. A missing or
                        // empty list leaves the value null.
                        Map<String, List<String>> headers = request.headers();
                        List<String> tokenList = headers.get("Token");
                        if (tokenList != null && tokenList.size() != 0) token = tokenList.get(0);
                        List<String> seedList = headers.get("Seed");
                        if (seedList != null && seedList.size() != 0) seed = seedList.get(0);
                        // Logs only whether a token and a seed arrived, never their values.
                        Log.d("LoginRequestToTheServer", "token received: " + (token != null));
                        Log.d("LoginRequestToTheServer", "seed received: " + (seed != null));
                        Balance balance = responseLogin.getBalance();
                        // All four conditions must hold: a non-blank token, the success code and a
                        // balance in the body. The account number and amount from that balance are
                        // stored together with the token.
                        if (token != null && token.trim().length() > 0 && responseLogin.getCode() == Response.CODE_SUCCESS && balance != null) {
                            auth.setAuthenticated(token, balance.getAccountNumber(), balance.getAmount());
                            // Set right after authentication, even when no Seed header came back,
                            // in which case null is stored.
                            auth.setSeed(seed);
                        }
                    } else {
                        Logger.logDebug(this.getClass().getName(), " Response code error");
                    }
                } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Logger.logDebug(this.getClass().getName(), "Ricevuto codice di ritorno 401: utente non autorizzato");
                    responseLogin = new ResponseFactory<ResponseLogin>().getResponseNotAuthenticated(ResponseLogin.class);
                } else {
                    Logger.logDebug(this.getClass().getName(), "Ricevuto codice di ritorno != 200 ---> " + responseCode);
                    responseLogin = new ResponseFactory<ResponseLogin>().getResponseErrorStatusCode(ResponseLogin.class, responseCode);
                }

            } finally {
                // Runs on every path, including parse failures inside the try, which then reach
                // login()'s catch.
                request.disconnect();
            }
        }
        return responseLogin;
    }

    /**
     * Perform request get to the server with token
     */
    protected String performSecureGetRequestToTheServer(String urlToCall) throws IOException, NotAuthenticatedException {
        String respStr;
        final boolean isNetworkOnline = Utils.isNetworkConnected(GamesAppStartupManager.getBaseContextFactory().getAppContext());
        if (!isNetworkOnline) {
            respStr = GamesAppStartupManager.getBaseContextFactory().getAppContext()
                    .getString(R.string.response_connection_error_message);
        } else {
            Logger.logDebug(this.getClass().getName(), "url: " + urlToCall);
            HttpRequest request = HttpRequest.get(urlToCall);
            Logger.logDebug(this.getClass().getName(), urlToCall);
            AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
            // Checked after the request object is built but before code() is called, so an
            // unauthenticated caller never gets a status read.
            if (!authenticationManager.isAuthenticated()) throw new NotAuthenticatedException();
            Logger.logDebug(this.getClass().getName(), "AuthenticationManager.token: ***");
            request.header("Token", authenticationManager.getToken());
            decorRequest(request);
            // Delegates status handling and disconnecting to manageResponse, so a 401 here also
            // clears the global authentication.
            respStr = manageResponse(request);
        }
        return respStr;
    }

    /**
     * Same contract as the secure GET: offline returns the connection-error string, and a missing
     * session throws. The body is sent through doPost with a JSON content type.
     */
    protected String performSecurePostRequestToTheServer(String urlToCall, String objectToSend) throws IOException, NotAuthenticatedException {
        final boolean isNetworkOnline = Utils.isNetworkConnected(GamesAppStartupManager.getBaseContextFactory().getAppContext());
        String respStr;
        if (!isNetworkOnline) {
            respStr = GamesAppStartupManager.getBaseContextFactory().getAppContext()
                    .getString(R.string.response_connection_error_message);
        } else {

            Logger.logDebug(this.getClass().getName(),
                    "post to send url--->" + urlToCall + " object data---->" + objectToSend);
            AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
            // The session check comes before the request is created, unlike the GET variant.
            if (!authenticationManager.isAuthenticated()) throw new NotAuthenticatedException();
            HttpRequest request = HttpRequest.post(urlToCall);
            Logger.logDebug(this.getClass().getName(), "AuthenticationManager.token: ***");
            request.header("Token", authenticationManager.getToken());
            respStr = doPost(request, objectToSend);
        }
        return respStr;
    }

    /**
     * Perform request get to the server, with token if authenticated
     *
     * @return the response body
     */

    private String performGetRequestToTheServer(String urlToCall) throws IOException {
        String respStr;
        final boolean isNetworkOnline = Utils.isNetworkConnected(GamesAppStartupManager.getBaseContextFactory().getAppContext());
        if (!isNetworkOnline) {
            respStr = GamesAppStartupManager.getBaseContextFactory().getAppContext()
                    .getString(R.string.response_connection_error_message);
        } else {
            HttpRequest request = HttpRequest.get(urlToCall);
            Logger.logDebug("Calling: " + urlToCall);
            AuthenticationManager auth = AuthenticationManager.getInstance();
            if (auth.isAuthenticated()) request.header("Token", auth.getToken());
            try {
                // Decoration sits inside the try so the finally block disconnects even if setup
                // fails.
                decorRequest(request);
                int responseCode = request.code();

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Unexpected status code " + responseCode);
                }

                respStr = readStream(request.reader());
            } finally {
                request.disconnect();
            }
        }
        return respStr;
    }

    /**
     * --------------------------------------------------------------------------------------------------- ACCOUNT REQUEST -
     * ---------------------------------------------------------------------------------------------------
     */

    public ResponseLogin login() {
        ResponseLogin responseLogin = null;
        try {
            responseLogin = performLoginRequestToTheServer(GamesAppStartupManager.getBaseContextFactory().getAppContext());
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "Errore in login()", e);
            responseLogin = new ResponseFactory<ResponseLogin>().getResponseError(ResponseLogin.class, e);
        }
        return responseLogin;
    }

    /**
     * Requires a session. A 401 or a missing session gives a not-authenticated response, and a
     * parse or network failure gives an error response.
     */
    public ResponseUserComplete getUserComplete() {
        ResponseUserComplete responseUserComplete = null;
        try {
            String respStr = performSecureGetRequestToTheServer(OPERATION_GET_USER_COMPLETE_URL + "");
            responseUserComplete = gson.fromJson(respStr, ResponseUserComplete.class);
            Logger.logDebug("RemoteMGPcommunicator.getUserComplete with response : ", "" + responseUserComplete);
        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "Errore in getUserComplete()", e);
            responseUserComplete = new ResponseFactory<ResponseUserComplete>().getResponseNotAuthenticated(ResponseUserComplete.class);
        } catch (Throwable e) {
            Logger.logError(this.getClass().getName(), "Errore in getUserComplete()", e);
            responseUserComplete = new ResponseFactory<ResponseUserComplete>().getResponseError(ResponseUserComplete.class, e);
        }
        return responseUserComplete;
    }

    /**
     * On CODE_SUCCESS, the fresh amount is written back into AuthenticationManager. If a success
     * reply lacks a balance object, the NullPointerException that follows lands in the Throwable
     * catch and an error response is returned.
     */
    public ResponseBalance getBalance() {
        ResponseBalance responseBalance = null;
        try {
            String respStr = performSecureGetRequestToTheServer(OPERATION_GET_BALANCE_URL + "");
            responseBalance = gson.fromJson(respStr, ResponseBalance.class);
            Logger.logDebug("RemoteMGPcommunicator.getBalance with response code: ", "" + responseBalance.getCode());
            if (responseBalance.getCode() == Response.CODE_SUCCESS) {
                AuthenticationManager auth = AuthenticationManager.getInstance();
                auth.setBalance(responseBalance.getBalance().getAmount());
            }
        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "Errore in getBalance()", e);
            responseBalance = new ResponseFactory<ResponseBalance>().getResponseNotAuthenticated(ResponseBalance.class);
        } catch (Throwable e) {
            Logger.logError(this.getClass().getName(), "Errore in getBalance()", e);
            responseBalance = new ResponseFactory<ResponseBalance>().getResponseError(ResponseBalance.class, e);
        }
        return responseBalance;
    }

    /**
     * The amount goes in as a query parameter: 1500 gives
     * OPERATION_PORTFOLIO+"?amountInCents=1500". Error handling follows the shared pattern, using
     * ResponseGamesFactory.
     */
    public ResponseGamesPortfolio portfolio(int amountInCents) {
        ResponseGamesPortfolio portfolio = null;

        try {
            StringBuilder operationPortfolioUrl = new StringBuilder();

            operationPortfolioUrl.append(OPERATION_PORTFOLIO).append("?");
            operationPortfolioUrl.append("amountInCents=").append(amountInCents);

            Logger.logDebug(this.getClass().getName(), "call service: " + operationPortfolioUrl.toString());

            String respStr = performSecureGetRequestToTheServer(operationPortfolioUrl.toString());
            portfolio = gson.fromJson(respStr, ResponseGamesPortfolio.class);

        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della portfolio ", e);
            portfolio = new ResponseGamesFactory<ResponseGamesPortfolio>().getResponseNotAuthenticated(ResponseGamesPortfolio.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della portfolio", e);
            portfolio = new ResponseGamesFactory<ResponseGamesPortfolio>().getResponseError(ResponseGamesPortfolio.class, e);
        }

        return portfolio;
    }

    /**
     * Sends no parameters. The reply is parsed into ResponseGamesClosePortfolio, and failures
     * follow the same two-way mapping as portfolio.
     */
    public ResponseGamesClosePortfolio closePortfolio() {

        ResponseGamesClosePortfolio portfolio = null;
        try {

            Logger.logDebug(this.getClass().getName(), "call service: " + OPERATION_CLOSE_PORTFOLIO);

            String respStr = performSecureGetRequestToTheServer(OPERATION_CLOSE_PORTFOLIO);

            portfolio = gson.fromJson(respStr, ResponseGamesClosePortfolio.class);

        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della close portfolio", e);
            portfolio = new ResponseGamesFactory<ResponseGamesClosePortfolio>().getResponseNotAuthenticated(ResponseGamesClosePortfolio.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della close portfolio", e);
            portfolio = new ResponseGamesFactory<ResponseGamesClosePortfolio>().getResponseError(ResponseGamesClosePortfolio.class, e);
        }

        return portfolio;
    }

    /**
     * mode is sent as given: 2 gives OPERATION_REBUY+"?mode=2".
     */
    public ResponseGamesRebuy rebuy(int mode) {
        ResponseGamesRebuy rebuy = null;

        try {
            StringBuilder operationRebuyUrl = new StringBuilder();

            operationRebuyUrl.append(OPERATION_REBUY).append("?");
            operationRebuyUrl.append("mode=").append(mode);
            Logger.logDebug(this.getClass().getName(), "call service: " + operationRebuyUrl.toString());

            String respStr = performSecureGetRequestToTheServer(operationRebuyUrl.toString());
            rebuy = gson.fromJson(respStr, ResponseGamesRebuy.class);

        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della rebuy", e);
            rebuy = new ResponseGamesFactory<ResponseGamesRebuy>().getResponseNotAuthenticated(ResponseGamesRebuy.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della rebuy", e);
            rebuy = new ResponseGamesFactory<ResponseGamesRebuy>().getResponseError(ResponseGamesRebuy.class, e);
        }

        return rebuy;

    }

    /**
     * from and to are appended without encoding, so "a" and "b" give
     * OPERATION_TICKETS+"?from=a&to=b". A null argument turns into the text "null".
     */
    public ResponseGamesTickets getTickets(String from, String to) {

        ResponseGamesTickets tickets = null;

        try {

            StringBuilder operationTicketsUrl = new StringBuilder();

            operationTicketsUrl.append(OPERATION_TICKETS).append("?");
            operationTicketsUrl.append("from=").append(from).append("&");
            operationTicketsUrl.append("to=").append(to);
            Logger.logDebug(this.getClass().getName(), "call service: " + operationTicketsUrl.toString());

            String respStr = performSecureGetRequestToTheServer(operationTicketsUrl.toString());
            tickets = gson.fromJson(respStr, ResponseGamesTickets.class);

        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero dei tickets", e);
            tickets = new ResponseGamesFactory<ResponseGamesTickets>().getResponseNotAuthenticated(ResponseGamesTickets.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero dei tickets", e);
            tickets = new ResponseGamesFactory<ResponseGamesTickets>().getResponseError(ResponseGamesTickets.class, e);
        }

        return tickets;

    }

    /**
     * The ticket id is passed as the ticketAams query parameter, appended as given.
     */
    public ResponseGamesTicketComplete getTicketComplete(String ticketAams) {

        ResponseGamesTicketComplete ticketComplete = null;

        try {
            StringBuilder operationTicketCompleteUrl = new StringBuilder();

            operationTicketCompleteUrl.append(OPERATION_TICKET_COMPLETE).append("?");
            operationTicketCompleteUrl.append("ticketAams=").append(ticketAams);

            Logger.logDebug(this.getClass().getName(), "call service: " + operationTicketCompleteUrl.toString());
            String respStr = performSecureGetRequestToTheServer(operationTicketCompleteUrl.toString());
            ticketComplete = gson.fromJson(respStr, ResponseGamesTicketComplete.class);
        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero del ticket ", e);
            ticketComplete = new ResponseGamesFactory<ResponseGamesTicketComplete>().getResponseNotAuthenticated(ResponseGamesTicketComplete.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero del ticket ", e);
            ticketComplete = new ResponseGamesFactory<ResponseGamesTicketComplete>().getResponseError(ResponseGamesTicketComplete.class, e);
        }

        return ticketComplete;
    }

    /**
     * Calls the getBonusCloseInfo endpoint with no parameters. The builder holds only the constant
     * URL.
     */
    public ResponseGamesBonusCloseInfo closeSessionInfo() {

        ResponseGamesBonusCloseInfo closeInfo = null;

        try {
            StringBuilder closeSessionUrl = new StringBuilder();

            closeSessionUrl.append(OPERATION_CLOSE);

            Logger.logDebug(this.getClass().getName(), "call service: " + closeSessionUrl.toString());
            String respStr = performSecureGetRequestToTheServer(closeSessionUrl.toString());
            closeInfo = gson.fromJson(respStr, ResponseGamesBonusCloseInfo.class);
        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero del ticket ", e);
            closeInfo = new ResponseGamesFactory<ResponseGamesBonusCloseInfo>().getResponseNotAuthenticated(ResponseGamesBonusCloseInfo.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero del ticket ", e);
            closeInfo = new ResponseGamesFactory<ResponseGamesBonusCloseInfo>().getResponseError(ResponseGamesBonusCloseInfo.class, e);
        }

        return closeInfo;
    }

    /**
     * Secure game-status call. It differs from getStatusGames, which uses the separate
     * optional-token endpoint with an id.
     */
    public ResponseGamesStatus status() {

        ResponseGamesStatus status = null;

        try {
            Logger.logDebug(this.getClass().getName(), "call service: " + OPERATION_STATUS);
            String respStr = performSecureGetRequestToTheServer(OPERATION_STATUS);
            status = gson.fromJson(respStr, ResponseGamesStatus.class);
        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della status videopoker", e);
            status = new ResponseGamesFactory<ResponseGamesStatus>().getResponseNotAuthenticated(ResponseGamesStatus.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nel recupero della status videopoker", e);
            status = new ResponseGamesFactory<ResponseGamesStatus>().getResponseError(ResponseGamesStatus.class, e);
        }

        return status;
    }

    /**
     * A missing or expired session is reported as success, because the user is already logged out
     * on the server side. Other failures still give an error response.
     */
    public Response logout() {
        Response response = null;
        try {
            Logger.logDebug(this.getClass().getName(), "call service: " + LOGOUT_ACCOUNT_URL);
            String respStr = performSecureGetRequestToTheServer(LOGOUT_ACCOUNT_URL);
            response = gson.fromJson(respStr, Response.class);
        } catch (NotAuthenticatedException e) {
            Logger.logDebug(this.getClass().getName(), "utente con autenticazione gia' scaduta, ritorno success");
            response = new Response(Response.CODE_SUCCESS);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "errore nell'invocazione della logout", e);
            response = new ResponseFactory<Response>().getResponseError(Response.class, e);
        }
        return response;
    }

    /**
     * Same pattern as the other secure GETs, with errors built by ResponseGamesFactory for
     * ResponseCronologiaGame.
     */
    public ResponseCronologiaGame getCronologia() {
        ResponseCronologiaGame responseCronologia = null;

        try {
            String respStr = performSecureGetRequestToTheServer(OPERATION_CRONOLOGIA);
            responseCronologia = gson.fromJson(respStr, ResponseCronologiaGame.class);
        } catch (NotAuthenticatedException e) {
            Logger.logError(this.getClass().getName(), "Errore in getUserComplete()", e);
            responseCronologia = new ResponseGamesFactory<ResponseCronologiaGame>().getResponseNotAuthenticated(ResponseCronologiaGame.class);
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "Errore nel recupero della cronologia ", e);
            responseCronologia = new ResponseGamesFactory<ResponseCronologiaGame>().getResponseError(ResponseCronologiaGame.class, e);
        }

        return responseCronologia;
    }

    /**
     * Works without a session through performGetRequestToTheServer. Any failure gives a
     * StatusResponse with CODE_ERROR and the exception message as its description.
     */
    public StatusResponse getStatusGames(int idGame) {
        StatusResponse responseStatus = null;
        Logger.logDebug("URL STATUS DA INVOCARE ----------------------------------->" + OPERATION_STATUS_URL + idGame);
        try {
            String respStr = performGetRequestToTheServer(OPERATION_STATUS_URL + idGame);
            responseStatus = gson.fromJson(respStr, StatusResponse.class);

        } catch (Throwable e) {
            Logger.logError(this.getClass().getName(), "Errore in getStatusGame()", e);
            StatusResponse error = new StatusResponse();
            error.setCode(Response.CODE_ERROR);
            error.setCodeDescription(e.getMessage());
            responseStatus = error;
        }
        return responseStatus;

    }

    /**
     * Any failure, a missing session included, gives a ResponseAlive that carries only CODE_ERROR
     * and no description, so a not-authenticated case cannot be told apart from other errors.
     */
    public ResponseAlive alive() {
        ResponseAlive alive = null;
        try {
            String respstring = performSecureGetRequestToTheServer(OPERATION_ALIVE);
            alive = gson.fromJson(respstring, ResponseAlive.class);
        } catch (Throwable e) {
            Logger.logError(this.getClass().getName(), "Errore in alive()", e);
            alive = new ResponseAlive();
            alive.setCode(Response.CODE_ERROR);
        }

        Logger.logDebug("response alive--->" + alive);
        return alive;

    }

    /**
     * Exchanges the given token for a new session bound to nome_gioco. The token is sent both in
     * the query and as the Token header, along with DeviceId. Unlike login, any code other than
     * CODE_ERROR stores the new token and balance, and no seed is set. A reply without a balance
     * fails inside the try and is returned as an error response.
     */
    public ResponseNewToken getNewToken(String token) {
        ResponseNewToken response = null;

        HttpRequest request = null;

        try {
            Context context = GamesAppStartupManager.getBaseContextFactory().getAppContext();
            final boolean isNetworkOnline = Utils.isNetworkConnected(GamesAppStartupManager.getBaseContextFactory().getAppContext());
            // When offline, the connection-error resource is parsed and no request is created, so
            // the finally block has nothing to disconnect.
            if (!isNetworkOnline) {
                String respString = GamesAppStartupManager.getBaseContextFactory().getAppContext()
                        .getString(R.string.response_connection_error_message);

                response = gson.fromJson(respString, ResponseNewToken.class);
            } else {
                if (nome_gioco == null) {
                    nome_gioco = context.getString(R.string.nome_gioco);
                }
                if (nome_gioco.equalsIgnoreCase("")) throw new RuntimeException("Nessuna risorsa R.string.nome_gioco specificata nel progetto");

                // A token "t" and game "g" give OPERATION_GET_TOKEN+"?token=t&newGameId=g".
                // Neither value is URL-encoded.
                StringBuffer sb = new StringBuffer(OPERATION_GET_TOKEN).append("?token=").append(token).append("&newGameId=" + nome_gioco);

                request = HttpRequest.get(sb.toString());
                decorRequest(request);
                Log.i("URL LOGIN", OPERATION_GET_TOKEN);
                AuthenticationManager auth = AuthenticationManager.getInstance();
                request.header("Token", token);
                request.header("DeviceId", DEVICE_ID);

                int responseCode = request.code();
                String respStr = null;
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    respStr = readStream(request.reader());
                    Logger.logDebug(this.getClass().getName(), "RESP STRING " + respStr);
                    response = gson.fromJson(respStr, ResponseNewToken.class);
                    Logger.logDebug(this.getClass().getName(), "RESP " + response);

                    if (response.getCode() != Response.CODE_ERROR) {
                        auth.setAuthenticated(response.getToken(), response.getBalance().getAccountNumber(), response.getBalance().getAmount());
                    } else {
                        Logger.logDebug(this.getClass().getName(), " Response code error");
                    }
                } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Logger.logDebug(this.getClass().getName(), "Ricevuto codice di ritorno 401: utente non autorizzato");
                    response = new ResponseFactory<ResponseNewToken>().getResponseNotAuthenticated(ResponseNewToken.class);
                } else {
                    Logger.logDebug(this.getClass().getName(), "Ricevuto codice di ritorno != 200 ---> " + responseCode);
                    response = new ResponseFactory<ResponseNewToken>().getResponseErrorStatusCode(ResponseNewToken.class, responseCode);
                }

            }
        } catch (Exception e) {
            Logger.logError(this.getClass().getName(), "Errore in login()", e);
            response = new ResponseFactory<ResponseNewToken>().getResponseError(ResponseNewToken.class, e);
        } finally {
            // Null-checked because the offline path and the blank-name throw both leave request
            // unset.
            if (request != null) request.disconnect();
        }
        return response;

    }

    /**
     * Builds placeholder responses by reflection, so each response class needs an accessible
     * no-argument constructor. If instantiation fails, the stack trace is printed and null is
     * returned, which callers pass on as is. The last two methods declare their own T, so the
     * class type parameter only binds getResponseError.
     */
    private static class ResponseFactory<T extends Response> {

        private T getResponseError(Class<T> classeResponse, Throwable t) {

            try {
                T response = classeResponse.newInstance();
                response.setCode(Response.CODE_ERROR);
                // The description is the exception message, which can be null for exceptions
                // created without one.
                response.setCodeDescription(t.getMessage());

                return response;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

            return null;
        }

        private <T extends Response> T getResponseNotAuthenticated(Class<T> classeResponse) {
            try {
                T response = classeResponse.newInstance();
                response.setCode(Response.CODE_NOT_AUTHENTICATED);
                // The code is CODE_NOT_AUTHENTICATED, so callers can tell a missing session apart
                // from a generic CODE_ERROR.
                response.setCodeDescription("Non autenticato");

                return response;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

            return null;
        }

        public <T extends Response> T getResponseErrorStatusCode(Class<T> classeResponse, int responseCode) {
            try {
                T response = classeResponse.newInstance();
                response.setCode(Response.CODE_ERROR);
                // The description carries the HTTP status: a 503 reply gives "Status code 503"
                // together with CODE_ERROR.
                response.setCodeDescription("Status code " + responseCode);

                return response;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

}

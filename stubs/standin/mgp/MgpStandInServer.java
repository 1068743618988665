// Stand-in for the game platform (MGP) server, NOT the real platform: a small HTTP+JSON server on the
// JDK's com.sun.net.httpserver that answers the account and roulette calls of the app
// from its settings (mgp-standin.properties) and from state kept in memory:
// users and balances, issued tokens, the money moved into the game, the drawn numbers and the
// tickets of the closed sessions. A for-fun game session (mode 2 at its game login) plays with play
// money (fun.balance) and leaves the user's account and tickets as they are. Replies are the project's own DTOs (com.melletor.mgp.*) written
// with Gson. Account replies succeed with code 1, game replies with code 0; -1 is an error,
// CODICE_RIFIUTO an operation refused with its reason; a secure call with an unknown token gets
// HTTP 401. Requests are served one at a time on the server's dispatcher thread.
package standin.mgp;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;

import com.google.gson.Gson;
import com.melletor.mgp.dto.Balance;
import com.melletor.mgp.dto.LabelValue;
import com.melletor.mgp.dto.UserComplete;
import com.melletor.mgp.dto.response.*;
import com.melletor.mgp.games.GamesTicket;
import com.melletor.mgp.games.response.*;
import com.melletor.mgp.roulette.OutcomeRoulette;
import com.melletor.mgp.roulette.PlaceBet;
import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.Table;
import com.melletor.mgp.roulette.response.*;
import com.melletor.mgp.service.adapter.IGamesAdapterService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MgpStandInServer {

	/** code of an operation refused with a reason (amount above the balance, stake above the posta, ...) */
	private static final int CODICE_RIFIUTO = 4;

	private final Properties settings;
	private final Gson gson = new Gson();
	private final Map<String, String> tokens = new HashMap<>(); // token -> user
	private final Map<String, Sessione> sessioni = new HashMap<>(); // user -> game state
	private final Random caso = new Random();
	private Coperture coperture;
	private int contatore = 100000;
	private HttpServer server;

	/**
	 * Game state of one user: the posta moved into the game and what belongs to the open session.
	 * The user's account state plays real money; its for-fun twin plays the play money saldoFinto.
	 */
	private static final class Sessione {
		final String utente;
		int posta, amountIn, tavolo = -1;
		Long saldoFinto; // play money, only in a for-fun state
		Sessione divertimento; // the for-fun twin of an account state
		Sessione gioco = this; // the state of the mode of the last game login: this or its twin
		String creditId;
		Date inizio;
		final LinkedList<Integer> estratti = new LinkedList<>(); // newest first
		final LinkedList<GamesTicket> tickets = new LinkedList<>(); // newest first

		Sessione(String utente) {
			this.utente = utente;
		}
	}

	/** Ends a request with an HTTP status and no body (401 unknown token, 404, 400 bad parameter). */
	private static final class Rifiuto extends RuntimeException {
		final int stato;

		Rifiuto(int stato) {
			super(null, null, false, false);
			this.stato = stato;
		}
	}

	public MgpStandInServer(Properties settings) {
		this.settings = settings;
	}

	/** The settings shipped with the stand-in (standin/mgp/mgp-standin.properties on the class path). */
	public static Properties defaultSettings() {
		Properties p = new Properties();
		try (InputStream in = MgpStandInServer.class.getResourceAsStream("mgp-standin.properties")) {
			p.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return p;
	}

	/** Starts the stand-in; an optional settings file overrides the shipped settings. */
	public static void main(String[] args) throws IOException {
		Properties p = defaultSettings();
		if (args.length > 0)
			try (Reader in = Files.newBufferedReader(Paths.get(args[0]))) {
				p.load(in);
			}
		MgpStandInServer s = new MgpStandInServer(p);
		s.start();
		System.out.println("MGP stand-in server on http://" + s.val("host") + ":" + s.val("port") + s.val("context"));
	}

	/** The live settings: a value changed at run time (e.g. draw.fixed) counts from the next request. */
	public Properties getSettings() {
		return settings;
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(val("host"), Integer.parseInt(val("port"))), 0);
		server.createContext(val("context"), this::gestisci);
		server.start();
	}

	public synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	private String val(String chiave) {
		return settings.getProperty(chiave, "").trim();
	}

	private void gestisci(HttpExchange ex) throws IOException {
		int stato = 200;
		String corpo;
		try {
			corpo = gson.toJson(rispondi(ex));
		} catch (Rifiuto r) {
			stato = r.stato;
			corpo = "";
		} catch (RuntimeException e) {
			stato = 500;
			corpo = String.valueOf(e);
		}
		System.out.println("MGP stand-in: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + stato);
		byte[] b = corpo.getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(stato, b.length == 0 ? -1 : b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	private Object rispondi(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(val("context").length());
		Map<String, String> q = parametri(ex.getRequestURI().getRawQuery());
		String gioco = val("game.path") + "/";
		switch (path.startsWith(gioco) ? path.substring(gioco.length()) : path) {
		case "/account/secure/newLogin":
			return login(ex);
		case "/accountSSO/secure/getNewToken":
			return nuovoToken(q.get("token"));
		case "/account/secure/getBalance": {
			ResponseBalance r = esito(new ResponseBalance(), 1);
			r.setBalance(balance(utente(ex)));
			return r;
		}
		case "/account/secure/getUserComplete":
			return utenteCompleto(utente(ex));
		case "/account/secure/logout":
			utente(ex);
			tokens.remove(ex.getRequestHeaders().getFirst("Token"));
			return esito(new Response(), 1);
		case "login":
			return loginGioco(modo(utente(ex), intero(q, "mode")));
		case "portfolio":
			return portfolio(gioco(ex), intero(q, "amountInCents"));
		case "rebuy": {
			ResponseGamesRebuy r = esito(new ResponseGamesRebuy(), 0);
			r.setMainBalance((int) saldo(gioco(ex)));
			r.setRest(r.getMainBalance());
			return r;
		}
		case "tablelimit":
			return tableLimit(gioco(ex), intero(q, "tableId"));
		case "placebet":
			return placebet(gioco(ex), ex);
		case "stats": {
			ResponseStats r = esito(new ResponseStats(), 0);
			r.setUltimiNumeriEstratti(new ArrayList<>(gioco(ex).estratti));
			return r;
		}
		case "getBonusCloseInfo": {
			ResponseGamesBonusCloseInfo r = esito(new ResponseGamesBonusCloseInfo(), 0);
			r.setCloseAmount(gioco(ex).posta);
			return r;
		}
		case "closePortfolio":
			return closePortfolio(gioco(ex));
		case "getTickets":
			return tickets(utente(ex), data(q.get("from"), false), data(q.get("to"), true));
		case "getTicketComplete":
			return ticket(utente(ex), q.get("ticketAams"));
		case "cronologia": {
			utente(ex);
			ResponseCronologiaGame r = esito(new ResponseCronologiaGame(), 0);
			r.setUrl(val("cronologia.url"));
			return r;
		}
		case "alive":
			utente(ex);
			return esito(new ResponseAlive(), 0);
		case "status": {
			utente(ex);
			ResponseGamesStatus r = esito(new ResponseGamesStatus(), 0);
			r.setGameStatus(Integer.parseInt(val("game.gameStatus")));
			r.setMinuteOfDelay(Integer.parseInt(val("game.minuteOfDelay")));
			r.setSecondOfDelay(Integer.parseInt(val("game.secondOfDelay")));
			return r;
		}
		default:
			if (path.startsWith("/game/status/1/"))
				return statoPiattaforma();
			throw new Rifiuto(404);
		}
	}

	// ---------------------------------------------------------------- account

	private Object login(HttpExchange ex) {
		ResponseLogin r = new ResponseLogin();
		String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
		String[] credenziali = {};
		if (auth.startsWith("Basic "))
			try {
				credenziali = new String(Base64.getDecoder().decode(auth.substring(6).trim()), UTF_8).split(":", 2);
			} catch (IllegalArgumentException e) {
				// not Base64: refused below like a wrong password
			}
		String utente = credenziali.length == 2 ? credenziali[0].toLowerCase() : null;
		if (utente == null || !credenziali[1].equals(settings.getProperty("user." + utente + ".password")))
			return esito(r, -1, "Username o password errati");
		ex.getResponseHeaders().set("Token", nuovoToken(utente, r));
		ex.getResponseHeaders().set("Seed", UUID.randomUUID().toString().replace("-", ""));
		r.setPaginaVersamentiUrl(val("url.versamenti"));
		return r;
	}

	private String nuovoToken(String utente, ResponseBalance r) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, utente);
		esito(r, 1).setBalance(balance(sessione(utente)));
		return token;
	}

	/** Single sign-on: a known token gives a new token of the same user; an unknown one gets 401. */
	private Object nuovoToken(String vecchio) {
		String utente = vecchio == null ? null : tokens.get(vecchio);
		if (utente == null)
			throw new Rifiuto(401);
		ResponseNewToken r = new ResponseNewToken();
		r.setToken(nuovoToken(utente, r));
		return r;
	}

	private Object utenteCompleto(Sessione s) {
		UserComplete u = new UserComplete();
		u.setAccountNumber(val("user." + s.utente + ".accountNumber"));
		u.setLabelValueList(new ArrayList<>());
		String prefisso = "user." + s.utente + ".info.";
		for (String k : new TreeSet<>(settings.stringPropertyNames()))
			if (k.startsWith(prefisso)) {
				LabelValue lv = new LabelValue();
				lv.setLabel(k.substring(prefisso.length()));
				lv.setValue(val(k));
				u.getLabelValueList().add(lv);
			}
		ResponseUserComplete r = esito(new ResponseUserComplete(), 1);
		r.setUserComplete(u);
		return r;
	}

	// ---------------------------------------------------------------- game

	/**
	 * The game login's mode picks the state the next game calls act on: real money, or (for fun)
	 * the twin, whose play money starts again from fun.balance while it has no open session.
	 */
	private Sessione modo(Sessione s, int modo) {
		if (modo != IGamesAdapterService.MODE_FOR_FUN)
			return s.gioco = s;
		if (s.divertimento == null)
			s.divertimento = new Sessione(s.utente);
		if (s.divertimento.creditId == null)
			s.divertimento.saldoFinto = Long.parseLong(val("fun.balance"));
		return s.gioco = s.divertimento;
	}

	private Object loginGioco(Sessione s) {
		ResponseInit init = esito(new ResponseInit(), 0);
		init.setTableList(tavoli(s));
		ResponseRouletteLogin r = esito(new ResponseRouletteLogin(), 0);
		r.setResponseInit(init);
		r.setMainBalance((int) saldo(s)); // no bonus; rest = what can still be moved in
		r.setRest(r.getMainBalance());
		r.setPostaInGioco(s.posta);
		r.setCreditId(s.creditId);
		return r;
	}

	private ArrayList<Table> tavoli(Sessione s) {
		ArrayList<Table> tavoli = new ArrayList<>();
		for (int i = 0; settings.containsKey("table." + i); i++) {
			String[] v = val("table." + i).split("\\s*,\\s*"); // id,mins,maxs,inMin
			Table t = new Table();
			t.setId(Integer.parseInt(v[0]));
			t.setMins(Integer.parseInt(v[1]));
			t.setMaxs(Integer.parseInt(v[2]));
			t.setInMin(Integer.parseInt(v[3]));
			t.setCurrent(s.creditId != null && s.tavolo == i ? 1 : 0);
			tavoli.add(t);
		}
		return tavoli;
	}

	private Object portfolio(Sessione s, int importo) {
		ResponseGamesPortfolio r = new ResponseGamesPortfolio();
		if (importo <= 0)
			return esito(r, CODICE_RIFIUTO, "Importo non valido");
		if (importo > saldo(s))
			return esito(r, CODICE_RIFIUTO, "Importo superiore al saldo disponibile");
		saldo(s, saldo(s) - importo);
		if (s.creditId == null) {
			s.creditId = String.valueOf(++contatore);
			s.inizio = new Date();
		}
		s.posta += importo;
		s.amountIn += importo;
		esito(r, 0);
		r.setPostaInGioco(s.posta);
		r.setCreditId(s.creditId);
		r.setMainBalance((int) saldo(s));
		return r;
	}

	private Object tableLimit(Sessione s, int indice) {
		ResponseTableLimit r = new ResponseTableLimit();
		if (indice < 0 || indice >= tavoli(s).size())
			return esito(r, CODICE_RIFIUTO, "Tavolo inesistente: " + indice);
		s.tavolo = indice;
		return esito(r, 0);
	}

	private Object placebet(Sessione s, HttpExchange ex) throws IOException {
		Selection sel;
		try (Reader in = new InputStreamReader(ex.getRequestBody(), UTF_8)) {
			sel = gson.fromJson(in, Selection.class);
		}
		List<PlaceBet> puntate = sel == null || sel.getPlaceBetList() == null ? List.of() : sel.getPlaceBetList();
		ResponsePlacebet r = new ResponsePlacebet();
		if (coperture == null)
			try {
				coperture = new Coperture();
			} catch (ReflectiveOperationException | LinkageError e) {
				return esito(r, -1, "Tabelle delle puntate dell'app non disponibili: " + e);
			}
		int totale = 0;
		for (PlaceBet p : puntate) {
			if (p.getPrezzo() <= 0 || !coperture.numeri.containsKey(p.getEsito()))
				return esito(r, CODICE_RIFIUTO, "Puntata non valida sull'esito " + p.getEsito());
			totale += p.getPrezzo();
		}
		if (totale > s.posta)
			return esito(r, CODICE_RIFIUTO, "Puntata superiore alla posta in gioco");
		int numero = estrai();
		s.posta -= totale;
		ArrayList<OutcomeRoulette> vincenti = new ArrayList<>();
		for (PlaceBet p : puntate)
			if (coperture.numeri.get(p.getEsito()).contains(numero)) {
				OutcomeRoulette o = new OutcomeRoulette();
				o.setOutcomeId(p.getEsito());
				o.setGain(p.getPrezzo() * coperture.quote.get(p.getEsito()) / 100);
				s.posta += o.getGain();
				vincenti.add(o);
			}
		ArrayList<Integer> tutti = new ArrayList<>();
		coperture.numeri.forEach((esito, numeri) -> {
			if (numeri.contains(numero))
				tutti.add(esito);
		});
		tutti.sort(null);
		s.estratti.addFirst(numero);
		if (s.estratti.size() > 100)
			s.estratti.removeLast();
		esito(r, 0);
		r.setNumber(numero);
		r.setBalance(s.posta);
		r.setWinningOutcomes(vincenti);
		r.setEveryWinningOutcomes(tutti);
		return r;
	}

	private int estrai() {
		String fisso = val("draw.fixed");
		return fisso.isEmpty() ? caso.nextInt(37) : Integer.parseInt(fisso);
	}

	/** The posta goes back to the account (or the play money); an open real-money session leaves its ticket. */
	private Object closePortfolio(Sessione s) {
		ResponseGamesClosePortfolio r = esito(new ResponseGamesClosePortfolio(), 0);
		if (s.creditId != null && s.saldoFinto == null) {
			GamesTicket t = new GamesTicket();
			t.setTicketAams(String.format("%016X", caso.nextLong()));
			t.setStartDate(s.inizio);
			t.setEndDate(new Date());
			t.setAmountIn(s.amountIn);
			t.setAmountOut(s.posta);
			s.tickets.addFirst(t);
		}
		saldo(s, saldo(s) + s.posta);
		s.posta = s.amountIn = 0;
		s.creditId = null;
		s.tavolo = -1;
		r.setMainBalance((int) saldo(s));
		return r;
	}

	private Object tickets(Sessione s, Date da, Date a) {
		ResponseGamesTickets r = esito(new ResponseGamesTickets(), 0);
		r.setTicketList(new ArrayList<>());
		for (GamesTicket t : s.tickets)
			if ((da == null || !t.getStartDate().before(da)) && (a == null || t.getStartDate().before(a)))
				r.getTicketList().add(t);
		return r;
	}

	private Object ticket(Sessione s, String aams) {
		ResponseGamesTicketComplete r = new ResponseGamesTicketComplete();
		for (GamesTicket t : s.tickets)
			if (t.getTicketAams().equals(aams)) {
				r.setTicket(t);
				return esito(r, 0);
			}
		return esito(r, CODICE_RIFIUTO, "Ticket non trovato: " + aams);
	}

	private Object statoPiattaforma() {
		StatusResponse r = esito(new StatusResponse(), 0);
		r.setVersion(val("status.version"));
		r.setMinAppVersion(val("status.minAppVersion"));
		r.setDownloadUrl(val("status.downloadUrl"));
		r.setSignUpUrl(val("status.signUpUrl"));
		r.setLostPasswordUrl(val("status.lostPasswordUrl"));
		r.setGuidaUrl(val("status.guidaUrl"));
		r.setPackagesAndroidList(new ArrayList<>());
		for (String p : val("status.packagesAndroid").split("\\s*,\\s*"))
			if (!p.isEmpty())
				r.getPackagesAndroidList().add(p);
		r.setGamePromoList(new ArrayList<>());
		for (int i = 0; settings.containsKey("promo." + i); i++) {
			String[] v = val("promo." + i).split("\\|"); // title|url|imgUrl
			GamePromo g = new GamePromo();
			g.setTitle(v[0]);
			g.setUrl(v[1]);
			g.setImgUrl(v[2]);
			r.getGamePromoList().add(g);
		}
		return r;
	}

	// ---------------------------------------------------------------- state and helpers

	/** The user of the request's Token header; 401 when the token is unknown. */
	private Sessione utente(HttpExchange ex) {
		String utente = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Token")));
		if (utente == null)
			throw new Rifiuto(401);
		return sessione(utente);
	}

	private Sessione sessione(String utente) {
		return sessioni.computeIfAbsent(utente, Sessione::new);
	}

	/** The game state that the user's last game login chose. */
	private Sessione gioco(HttpExchange ex) {
		return utente(ex).gioco;
	}

	/**
	 * The account balance lives in the settings (user.NAME.balance), so a test can read or set it;
	 * a for-fun state has its play money instead.
	 */
	private long saldo(Sessione s) {
		return s.saldoFinto != null ? s.saldoFinto : Long.parseLong(val("user." + s.utente + ".balance"));
	}

	private void saldo(Sessione s, long saldo) {
		if (s.saldoFinto != null)
			s.saldoFinto = saldo;
		else
			settings.setProperty("user." + s.utente + ".balance", String.valueOf(saldo));
	}

	private Balance balance(Sessione s) {
		Balance b = new Balance();
		b.setAccountNumber(val("user." + s.utente + ".accountNumber"));
		b.setAmount(saldo(s));
		return b;
	}

	private static <T extends Response> T esito(T r, int codice) {
		return esito(r, codice, "ok");
	}

	private static <T extends Response> T esito(T r, int codice, String descrizione) {
		r.setCode(codice);
		r.setCodeDescription(descrizione);
		return r;
	}

	private static Map<String, String> parametri(String query) {
		Map<String, String> m = new HashMap<>();
		if (query != null)
			for (String coppia : query.split("&")) {
				int i = coppia.indexOf('=');
				if (i > 0)
					m.put(URLDecoder.decode(coppia.substring(0, i), UTF_8), URLDecoder.decode(coppia.substring(i + 1), UTF_8));
			}
		return m;
	}

	private static int intero(Map<String, String> q, String nome) {
		try {
			return Integer.parseInt(q.get(nome));
		} catch (NumberFormatException e) {
			throw new Rifiuto(400);
		}
	}

	/** A day given as dd/MM/yyyy (a time after it is ignored); the end of the day for "to". */
	private static Date data(String testo, boolean fine) {
		if (testo == null || testo.isEmpty())
			return null;
		try {
			SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
			f.setLenient(false);
			Date d = f.parse(testo);
			return fine ? new Date(d.getTime() + 24L * 3600 * 1000) : d;
		} catch (ParseException e) {
			throw new Rifiuto(400);
		}
	}
}

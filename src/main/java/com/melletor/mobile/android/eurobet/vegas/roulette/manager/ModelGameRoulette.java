/*
 * Keeps the betting state of one roulette round: placed bets as a stack, the stake in cents per
 * outcome id, one totalled chip per outcome, the running stake and maximum potential win, and the
 * current table's limits. aggiungiPuntata turns a chip dropped on table cells into a bet and
 * passes it to addPuntata. addPuntata checks the inherited balance postaInGioco and then updates
 * every total, while popPuntata undoes the newest bet in reverse. Before the spin,
 * controllaLimitiPreLancio checks each outcome total against the table limits, and
 * updatePuntateAfterBet merges the stack into a Selection. After the result, gestisciEsitoGiocata
 * saves clones for a repeat, routes the chips to their animation targets and clears the round,
 * with the shared collections read and changed under lock.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.manager;

import android.content.Context;

import com.melletor.mgp.roulette.OutcomeRoulette;
import com.melletor.mgp.roulette.PlaceBet;
import com.melletor.mgp.roulette.Selection;
import com.melletor.mgp.roulette.Table;
import com.melletor.mobile.android.eurobet.games.app.GamesAppStartupManager;
import com.melletor.mobile.android.eurobet.games.mvc.ModelGame;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;
import com.melletor.mobile.android.eurobet.vegas.roulette.dto.Puntata;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.CasellaTavolo;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.Fiche;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.FicheTotalizzata;
import com.melletor.mobile.android.eurobet.vegas.roulette.ui.widgets.IdButton;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Constants;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ModelGameRoulette extends ModelGame {

    /**
     * Result codes: COD_OK is zero and each error is negative; addPuntata can return NO_MONEY, and
     * controllaLimitiPreLancio can return MIN_LIMIT or MAX_LIMIT.
     */
    public static final int COD_OK = 0;

    public static final int COD_ERROR_NO_MONEY = -1;

    public static final int COD_ERROR_MIN_LIMIT = -2;

    public static final int COD_ERROR_MAX_LIMIT = -3;


    /**
     * Stays -1 until setCurrentTableId or setTableArrayList finds a table whose getCurrent() is 1.
     */
    private int currentTableId = -1;

    /**
     * Held in gameStatus, which starts at INIT; this class changes it only through setGameStatus.
     */
    public enum StatusGame {
        INIT,
        MOVE_FICHES,
        PLACEBET
    }

    private Context context;

    /**
     * Chip-column buttons added by addColonneFiches; in gestisciEsitoGiocata the first one's
     * screen position is where winning chips fly, so it needs at least one entry when any bet
     * wins.
     */
    private ArrayList<IdButton> stackFiches = new ArrayList<IdButton>(4);

    /**
     * Chips sent off by gestisciEsitoGiocata; getAnimationFiches drops each one once it is no
     * longer playing.
     */
    private ArrayList<Fiche> animationFiches = new ArrayList<Fiche>();

    private final Object lock = new Object();

    /**
     * When false, addPuntata records nothing yet still returns COD_OK; enablePuntate sets it back
     * to true.
     */
    private boolean enablePuntata = true;

    /**
     * Bets in the order they were placed, so popPuntata always undoes the newest one.
     */
    private Stack<Puntata> stackPuntate = new Stack<Puntata>();

    /**
     * Stake in cents per outcome id, kept in step with stackPuntate; an entry is removed when it
     * falls to zero, so a missing key means no stake on that outcome.
     */
    private Map<Integer, Integer> puntataInCentsPerEsitoIdMap = new HashMap<Integer, Integer>();

    /**
     * One totalled chip per outcome id, carrying the summed cents of every bet on it.
     */
    private HashMap<Integer, FicheTotalizzata> ficheTotalizzate = new HashMap<Integer, FicheTotalizzata>();

    /**
     * Cents staked this round; each accepted bet moves its chip value here from postaInGioco.
     */
    private int puntataTotale;

    /**
     * Sum of chip cents times quota / 100; for example a 500-cent chip at quota 3600 adds 500 *
     * 3600 / 100.0 = 18000.
     */
    private int maxVincitaPotenziale;

    /**
     * Limits of the current table, filled by setTableArrayList; controllaLimitiPreLancio tests
     * each outcome's total against them.
     */
    private int currentLimitMax;

    private int currentLimitMin;

    /**
     * Bets of the previous round used by ripristinaLastStackPuntate; salvaUltimoStackPuntate fills
     * it with clones, updatePuntateAfterBet with the live stack itself.
     */
    private Stack<Puntata> lastStackPuntate;

    private ArrayList<Table> tableArrayList;

    private StatusGame gameStatus = StatusGame.INIT;

    // winning outcomes
    public ArrayList<OutcomeRoulette> outcomeRoulette;

    public ArrayList<Integer> winningOutcomes;

    public ArrayList<IdButton> getStackFiches() {
        return stackFiches;
    }

    /**
     * Returns the live stack, not a copy; lock covers only the reading of the reference, not what
     * the caller does with it.
     */
    public Stack<Puntata> getCurrStackPuntate() {
        synchronized (lock) {
            return stackPuntate;
        }
    }

    public StatusGame getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(StatusGame gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getCurrentTableId() {
        return currentTableId;
    }

    public void setCurrentTableId(int currentTableId) {
        this.currentTableId = currentTableId;
    }

    public void addColonneFiches(IdButton imageButton) {
        stackFiches.add(imageButton);
    }

    public HashMap<Integer, FicheTotalizzata> getFicheTotalizzate() {
        return ficheTotalizzate;
    }

    public void setFicheTotalizzate(HashMap<Integer, FicheTotalizzata> ficheTotalizzate) {
        this.ficheTotalizzate = ficheTotalizzate;
    }


    /**
     * Balance check first, then the chip value moves from postaInGioco to puntataTotale. Next come
     * the potential win, the push, the per-outcome total and the totalled chip, and the drawer's
     * amounts are refreshed last. Example: balance 1000 and a 200-cent chip give balance 800 and
     * stake +200.
     */
    public synchronized int addPuntata(Puntata puntata) {
        DrawerManagerRoulette drawer = (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();
        int esito = COD_OK;
        // A disabled model swallows the bet but reports success.
        if (!enablePuntata) {
            esito = COD_OK;
        } else {
            esito = controlliAddPuntata(puntata);
            if (esito == COD_OK) {

                puntataTotale += puntata.getFiche().getValueInCents();
                postaInGioco -= puntata.getFiche().getValueInCents();

                maxVincitaPotenziale += puntata.getFiche().getValueInCents() * puntata.getQuota() / 100.0;

                stackPuntate.push(puntata);

                // Adds to any earlier stake on the same outcome, e.g. 300 already there plus a 200
                // chip stores 500.
                Integer puntataInCents = puntataInCentsPerEsitoIdMap.get(puntata.getEsitoId());
                if (puntataInCents == null) {
                    puntataInCents = puntata.getFiche().getValueInCents();
                } else {
                    puntataInCents += puntata.getFiche().getValueInCents();
                }
                puntataInCentsPerEsitoIdMap.put(puntata.getEsitoId(), puntataInCents);

                // Gestione animazioni movimento fiches sul tavolo delle puntate vive
                Fiche f = ficheTotalizzate.get(puntata.getEsitoId());
                FicheTotalizzata ft = null;
                // An existing totalled chip grows by the new value, becomes visible again and
                // follows the latest chip; otherwise a new one copies the chip and starts at its
                // value.
                if (f != null) {
                    ft = (FicheTotalizzata) f;
                    ft.setValueInCents(ft.getValueInCents() + puntata.getFiche().getValueInCents());
                    ft.setStatusId(FicheTotalizzata.STATO_VISIBLE);
                    ft.setFicheDependingOn(puntata.getFiche());
                } else {
                    ft = new FicheTotalizzata(GamesAppStartupManager.getMvcFactory().getActivity());
                    ft.copyFromFiche(puntata.getFiche());
                    ft.initialize(R.drawable.fiches_singola_neutro);
                    ft.setValueInCents(puntata.getFiche().getValueInCents());
                    ficheTotalizzate.put(puntata.getEsitoId(), ft);
                }

                Util.logInfo("Puntata aggiunta: ScommessaId: " + puntata.getScommessaId() + " ,EsitoId: " + puntata.getEsitoId()
                        + " ,totalAmount: " + ft.getValueInCents() / 100.0);
                drawer.updateAmounts();
            }
        }
        return esito;
    }


    /**
     * Checks only the balance; table limits wait until controllaLimitiPreLancio. Example: balance
     * 150 and a 200 chip give -50, so the drawer shows its error toast and NO_MONEY is returned; a
     * chip equal to the balance passes, since 0 is not below 0.
     */
    private int controlliAddPuntata(Puntata puntata) {
        Util.logDebug(toString());
        int esito = COD_OK;

        // controllare se ho soldi per puntare
        if (postaInGioco - puntata.getFiche().getValueInCents() < 0) {
            DrawerManagerRoulette drawer = (DrawerManagerRoulette)
                    GamesAppStartupManager.getMvcFactory().getDrawerInstance();
            drawer.showToastErrorePuntata();
            esito = COD_ERROR_NO_MONEY;
        }

        return esito;
    }

    /**
     * An empty map gives COD_OK. Otherwise the first total found outside [min, max] decides, with
     * min tested before max. Example: limits 100..10000 and a total of 50 give MIN_LIMIT. HashMap
     * iteration order is not defined, so when several outcomes break different limits, which code
     * comes back is not fixed.
     */
    public int controllaLimitiPreLancio() {
        int esito = COD_OK;
        if (!puntataInCentsPerEsitoIdMap.isEmpty()) {
            for (Integer amount : puntataInCentsPerEsitoIdMap.values()) {
                if (amount < currentLimitMin) {
                    esito = ModelGameRoulette.COD_ERROR_MIN_LIMIT;
                    break;
                } else if (amount > currentLimitMax) {
                    esito = ModelGameRoulette.COD_ERROR_MAX_LIMIT;
                    break;
                }
            }
        }
        return esito;
    }

    /**
     * Reverses addPuntata for the newest bet, giving stake back to the balance and lowering every
     * total; returns null when there are no bets.
     */
    public synchronized Puntata popPuntata() {
        synchronized (lock) {
            Puntata puntata;

            if (stackPuntate.empty()) {
                puntata = null;
            } else {
                puntata = stackPuntate.pop();

                if (puntata != null) {
                    // Aggiornamento di puntata totale :
                    // richiede di sapere la puntata associata (ft) e di aggiornare quelle pubbliche (puntataTotale) e incassare porzione d'ammontare e di
                    // potenziale vincita (postaInGioco)
                    int ficheEliminataCents = puntata.getFiche().getValueInCents();

                    postaInGioco += ficheEliminataCents;
                    puntataTotale -= ficheEliminataCents;

                    maxVincitaPotenziale -= puntata.getQuota() * ficheEliminataCents / 100.0;


                    // aggiornamento della puntata totalizzata che sta sotto a stackPuntate per quel dato esito
                    FicheTotalizzata ft = ficheTotalizzate.get(puntata.getEsitoId());
                    ft.setValueInCents(ft.getValueInCents() - ficheEliminataCents);
                    if (ft.getValueInCents() == 0) {
                        ficheTotalizzate.remove(puntata.getEsitoId());
                    }

                    // Example: 500 on the outcome minus a 200 chip stores 300; a 200 chip on a 200
                    // total removes the key, keeping a missing key meaning no stake.
                    int puntataInCents = puntataInCentsPerEsitoIdMap.get(puntata.getEsitoId());
                    puntataInCents -= puntata.getFiche().getValueInCents();
                    if (puntataInCents == 0) {
                        puntataInCentsPerEsitoIdMap.remove(puntata.getEsitoId());
                    } else {
                        puntataInCentsPerEsitoIdMap.put(puntata.getEsitoId(), puntataInCents);
                    }
                }
                Util.logDebug(getClass().getSimpleName() + "," + toString());
            }

            return puntata;
        }
    }

    public int getMaxVincitaPotenziale() {
        return maxVincitaPotenziale;
    }

    private void setMaxVincitaPotenziale(int maxVincitaPotenziale) {
        this.maxVincitaPotenziale = maxVincitaPotenziale;
    }

    public int getPuntataTotale() {
        return puntataTotale;
    }

    private void setPuntataTotale(int puntataTotale) {
        this.puntataTotale = puntataTotale;
    }

    public int checkBetStatus() {
        return controllaLimitiPreLancio();
    }

    /**
     * Stores the live stack rather than a copy, so a later clear of stackPuntate also empties
     * lastStackPuntate until salvaUltimoStackPuntate replaces it.
     */
    public Selection updatePuntateAfterBet() {
        Selection selection = getSelectionFromStackPuntate(stackPuntate);
        lastStackPuntate = stackPuntate;

        return selection;
    }

    /**
     * Bets on the same outcome merge into one PlaceBet: prices and wins are added and quota takes
     * the latest bet's value. For example, two 100-cent chips on one outcome give prezzo 200. The
     * list follows HashMap key order, not placing order.
     */
    private Selection getSelectionFromStackPuntate(Stack<Puntata> stackPuntate) {
        Selection selection = new Selection();
        HashMap<Integer, PlaceBet> placeBets = new HashMap<Integer, PlaceBet>();
        ArrayList<PlaceBet> placeBetList = new ArrayList<PlaceBet>();
        synchronized (lock) {
            for (Puntata puntata : stackPuntate) {
                PlaceBet placeBet = new PlaceBet();

                placeBet.setEsito(puntata.getEsitoId());
                placeBet.setTipoScommessa(puntata.getScommessaId());
                placeBet.setQuota(puntata.getQuota());
                placeBet.setPrezzo(puntata.getFiche().getValueInCents());
                placeBet.setVincita(puntata.getQuota() / 100 * puntata.getFiche().getValueInCents());
                if (placeBets.get(placeBet.getEsito()) != null) {
                    PlaceBet bet = placeBets.get(placeBet.getEsito());
                    bet.setQuota(placeBet.getQuota());
                    bet.setPrezzo(placeBet.getPrezzo() + bet.getPrezzo());
                    bet.setVincita(placeBet.getVincita() + bet.getVincita());
                } else {
                    placeBets.put(placeBet.getEsito(), placeBet);
                }

            }
        }
        for (Integer id : placeBets.keySet()) {
            PlaceBet placeBet = placeBets.get(id);
            placeBetList.add(placeBet);
        }

        selection.setPlaceBetList(placeBetList);
        return selection;
    }


    public Stack<Puntata> getLastStackPuntate() {
        return lastStackPuntate;
    }

    /**
     * Clones each bet so later changes to the live bets do not reach the saved copy; a bet whose
     * clone fails is printed and left out.
     */
    public void salvaUltimoStackPuntate() {
        lastStackPuntate = new Stack<Puntata>();
        synchronized (lock) {
            for (Puntata puntata : stackPuntate) {
                try {
                    lastStackPuntate.add((Puntata) puntata.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each saved bet goes through addPuntata again, so the balance check and the totals are
     * applied as for a new bet. A bet the balance can no longer cover is dropped. Clearing
     * afterwards allows only one restore per save. The monitor is taken before lock, as in
     * addPuntata, popPuntata and getAnimationFiches.
     */
    public synchronized void ripristinaLastStackPuntate() {
        synchronized (lock) {
            if (lastStackPuntate != null && !lastStackPuntate.empty()) {
                for (Puntata puntata : lastStackPuntate) {
                    addPuntata(puntata);
                }
                lastStackPuntate.clear();
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<OutcomeRoulette> getOutcomeRoulette() {
        return outcomeRoulette;
    }

    public void setOutcomeRoulette(ArrayList<OutcomeRoulette> outcomeRoulette) {
        this.outcomeRoulette = outcomeRoulette;
    }

    public int getCurrentLimitMax() {
        return currentLimitMax;
    }

    public void setCurrentLimitMax(int currentLimitMax) {
        this.currentLimitMax = currentLimitMax;
    }

    public int getCurrentLimitMin() {
        return currentLimitMin;
    }

    public void setCurrentLimitMin(int currentLimitMin) {
        this.currentLimitMin = currentLimitMin;
    }

    public ArrayList<Table> getTableArrayList() {
        return tableArrayList;
    }

    /**
     * The list must not be null. If several tables have getCurrent() equal to 1, the last one
     * wins; if none does, id and limits keep their earlier values.
     */
    public void setTableArrayList(ArrayList<Table> tableArrayList) {
        this.tableArrayList = tableArrayList;
        for (Table table : tableArrayList) {
            if (table.getCurrent() == 1) {
                currentTableId = table.getId();
                currentLimitMax = table.getMaxs();
                currentLimitMin = table.getMins();
            }
        }
    }

    /**
     * Cancels all bets of the round: the whole stake returns to the balance (balance 800 with
     * stake 200 becomes 1000), and totals, stack and per-outcome sums are cleared.
     */
    public synchronized void clean() {
        DrawerManagerRoulette drawer = (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();

        getCurrStackPuntate().clear();
        getFicheTotalizzate().clear();
        puntataInCentsPerEsitoIdMap.clear();
        postaInGioco += puntataTotale;
        puntataTotale = 0;
        maxVincitaPotenziale = 0;
        drawer.updateAmounts();
    }

    /**
     * Clears the same state as clean but sets the balance to 0 instead of handing the stake back.
     */
    public synchronized void cleanFromRestituzione() {
        DrawerManagerRoulette drawer = (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();

        getCurrStackPuntate().clear();
        getFicheTotalizzate().clear();
        puntataInCentsPerEsitoIdMap.clear();
        postaInGioco = 0;
        puntataTotale = 0;
        maxVincitaPotenziale = 0;
        drawer.updateAmounts();
    }


    /**
     * The chip column chosen by the user; aggiungiPuntata does nothing while it is null.
     */
    private IdButton currentColonnaFiche;

    public boolean anyColoumnFichesIsSelected() {
        return currentColonnaFiche != null;
    }

    /**
     * Needs outcomeRoulette to be set, since it is iterated. Stake and potential win go to zero
     * without returning the stake to the balance, and the bets are saved for a repeat before
     * anything is cleared. Chips on a winning outcome fly to the first chip column, and the others
     * fly to 0,0. Each chip joins animationFiches so it is still drawn after the stack is cleared.
     */
    public void gestisciEsitoGiocata() {

        DrawerManagerRoulette drawer;
        drawer = (DrawerManagerRoulette) GamesAppStartupManager.getMvcFactory().getDrawerInstance();

        synchronized (lock) {

            puntataTotale = 0;
            maxVincitaPotenziale = 0;

            salvaUltimoStackPuntate();
            //gestione esito: incamero posta delle puntate andate perse e faccio animazioni su puntate andate vincenti.
            ArrayList<Integer> esitiVincentiId = new ArrayList<Integer>();
            for (OutcomeRoulette esito : outcomeRoulette) {
                esitiVincentiId.add(esito.getOutcomeId());
            }
            //Animazioni incassi secondo esitovincente/perdente

            for (Puntata puntata : stackPuntate) {
                Fiche currentFicha = puntata.getFiche();
                if (esitiVincentiId.size() > 0 && esitiVincentiId.contains(puntata.getEsitoId())) {
                    //Esito vincente: vado dove sono le colonne fiches
                    final int[] position = {0, 0};
                    getStackFiches().get(0).getLocationOnScreen(position);
                    currentFicha.setAnimationTo(position[0], position[1]);
                } else {
                    //Esito perdente: sposto verso 0,0
                    currentFicha.setAnimationTo(0, 0);
                }
                animationFiches.add(currentFicha);
            }

            getCurrStackPuntate().clear();
            getFicheTotalizzate().clear();
            puntataInCentsPerEsitoIdMap.clear();
            drawer.updateAmounts();
        }

    }

    public void setCurrentColonnaFiche(IdButton currentColonnaFiche) {
        this.currentColonnaFiche = currentColonnaFiche;
    }

    public IdButton getCurrentColonnaFiche() {
        return currentColonnaFiche;
    }

    /**
     * Builds a new draw list: bet chips, then totalled chips, then chips still animating. Finished
     * animations are collected first and removed in a second loop, because removing inside the
     * for-each over animationFiches would throw ConcurrentModificationException.
     */
    public synchronized ArrayList<Fiche> getAnimationFiches() {
        ArrayList<Fiche> fiches = new ArrayList<Fiche>();
        ArrayList<Fiche> toRemove = new ArrayList<Fiche>();
        synchronized (lock) {
            for (Fiche f : animationFiches) {
                if (!f.isPlaying()) {
                    toRemove.add(f);
                }
            }
            for (Fiche f : toRemove) {
                animationFiches.remove(f);
            }
            for (Puntata puntata : stackPuntate) {
                fiches.add(puntata.getFiche());
            }

            fiches.addAll(ficheTotalizzate.values());
            fiches.addAll(animationFiches);

            return fiches;
        }
    }

    public void enablePuntate() {
        this.enablePuntata = true;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString())
                .append("::")
                .append("ModelGameRoulette");
        sb.append("{context=").append(context);
        sb.append(", puntataTotale=").append(puntataTotale);
        sb.append(", postaDiGioco=").append(postaInGioco);
        sb.append(", maxVincitaPotenziale=").append(maxVincitaPotenziale);
        sb.append(", currentLimitMax=").append(currentLimitMax);
        sb.append(", currentLimitMin=").append(currentLimitMin);
        sb.append(", maxVincitaPotenziale=").append(maxVincitaPotenziale);
        sb.append(", stackPuntate=").append(stackPuntate);
        sb.append(", ficheTotalizzate=").append(ficheTotalizzate);
        sb.append(", lastStackPuntate=").append(lastStackPuntate);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns 0 when no stake is recorded for the outcome.
     */
    public int getPuntataInCentsPerEsitoId(int esitoId) {
        Integer amount = puntataInCentsPerEsitoIdMap.get(esitoId);
        if (amount != null) {
            return amount;
        }
        return 0;
    }

    /**
     * The chip becomes a bet only when a column is selected, the chip lies inside the table and it
     * covers at least one cell; otherwise nothing happens. Its image comes from the column's
     * background, and its position comes from the covered cells. Its animation starts at the
     * column's screen position, and bet type and quota come from the cells. The code from
     * addPuntata is dropped, so a no-money result shows only the toast.
     */
    public void aggiungiPuntata(Fiche fiche) {

        DrawerManagerRoulette drawer = (DrawerManagerRoulette)
                GamesAppStartupManager.getMvcFactory().getDrawerInstance();
        ArrayList<CasellaTavolo> listCaselleSottoFiche = drawer.getSurface().getThread().getCasellaTavoloSottoFiche(fiche);

        if (anyColoumnFichesIsSelected() &&
                fiche.isInsideTable(drawer.getSurface().getThread().getTavolo())
                && !listCaselleSottoFiche.isEmpty()) {

            int fichesDrawable = Constants.getFicheTypeFromColonnaId(getCurrentColonnaFiche().getBackgroundResourceId());
            fiche.initialize(fichesDrawable);

            IdButton colonnaFichesSelezionata = getCurrentColonnaFiche();

            fiche.setXYPos(listCaselleSottoFiche);

            int[] position = {0, 0};
            colonnaFichesSelezionata.getLocationOnScreen(position);
            fiche.setAnimationFrom(position[0], position[1]);

            // inserimento puntata
            Puntata puntata = new Puntata();
            puntata.setFiche(fiche);
            puntata.setIdScommessaEQuota(listCaselleSottoFiche);

            addPuntata(puntata);

        }
    }

    public ArrayList<Integer> getWinningOutcomes() {
        return winningOutcomes;
    }

    public void setWinningOutcomes(ArrayList<Integer> winningOutcomes) {
        this.winningOutcomes = winningOutcomes;
    }

    /**
     * True only when the stack exists and holds no bets.
     */
    public boolean isPuntateEmpty()
    {
        return (stackPuntate != null && stackPuntate.size() == 0);
    }
}

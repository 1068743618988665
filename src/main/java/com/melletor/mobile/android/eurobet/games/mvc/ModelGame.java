/*
 * Holds the state a game shares across its screens: the session start date and inactivity status
 * that InactivityManager reads and writes, bet amounts in cents, transfer limits, platform status
 * with its messages, and a foreground flag. Subclasses supply the game-specific part and fill the
 * protected fields. Most fields are plain unsynchronised values; only the foreground flag is read
 * and written under a lock. currentMode is static, so it is shared by every instance rather than
 * held per model.
 */
package com.melletor.mobile.android.eurobet.games.mvc;

import java.util.Date;
import java.util.LinkedList;

/**
 * Model takes care about all data needed by the application to perform business rules.
 */
public abstract class ModelGame 
{
    /**
     * Null until resetInactivityTime or another caller sets it; the scheduled check and
     * getLefMinutesToSessionEnd both dereference it.
     */
    private Date startDate;
    /**
     * Static, so setCurrentMode on any instance changes the value that every instance returns.
     */
    private static int currentMode;
    
    /**
     * Holds GAME_ACTIVITY_* values; the default 0 equals GAME_ACTIVITY_ACTIVE.
     */
    private int gameActivityStatus;
    
    /**
     * costanti per la verifica del timeout di inattivita'    
     */
    public static final int INACTIVITY_STATUS_WAITING = 0;
    /**
     * InactivityManager sets this on a five-minute check that finds less than five minutes left.
     */
    public static final int INACTIVITY_STATUS_SHOW_MESSAGE = 1;
    /**
     * Set once the full session period has elapsed; the check then cancels itself.
     */
    public static final int INACTIVITY_STATUS_CLOSING = 2;
    
    /**
     * costante per gestire lo stato di attività del gioco
     * 
     * servono a scrivere nella variabile gameActivityStatus
     * */
	public static final int GAME_ACTIVITY_ACTIVE = 0;
	public static final int GAME_ACTIVITY_NOT_ACTIVE = 1;
    
	/**
	 * Default 0 equals INACTIVITY_STATUS_WAITING; the scheduled check writes it from the executor
	 * thread.
	 */
	private int inactivityStatus;
    
	/**
	 * Guards only isActivityInForeground; no other field takes this lock.
	 */
	private Object activityStatusLock = new Object();
	private boolean isActivityInForeground;

	protected int postaInGioco;
	
    /** Valore in centesimi della puntata corrente */
    protected long puntataCent = 0;
    
    /** Valore dell’ultima chip selezionate  */ 
    protected long lastSelectedCents = -1;
    
    
    
	/** Importo massimo trasferibile */
    protected int maxImportoTrasferibile;
    
	/** Importo minimo trasferibile */
    protected int minImportoTrasferibile;

    /** CreditId */
    protected String creditId;
    
    /* gli eventi a livello di piattaforma riportati nel platformGameStatus */
    public static enum PlatformGameStatus {PRE_CHIUSURA, CHIUSURA, OK};
    protected PlatformGameStatus platformGameStatus;
    
    /**
     * Never created in this class, so getStackPuntate returns null unless a subclass assigns it.
     */
    protected LinkedList<Long> stackPuntate;
    
    protected long closeAmountBonus;
    
    private String prechiusuraMsg;
    private String chiusuraMsg;
    
    protected int mainBonusBalance;
        
    public long getCloseAmountBonus() {
		return closeAmountBonus;
	}

	public void setCloseAmountBonus(long closeAmountBonus) {
		this.closeAmountBonus = closeAmountBonus;
	}

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	/**
     * Set the start date for session timeout calculation
     * @param date
     */
    public final void setStartDate(Date date)
    {
    	startDate = date;
    }

     /**
     * Get the current session start date
     */
    public final Date getStartDate()
    {
    	return startDate;
    }
    
    public void setPuntataCent(long puntataCent)
    {
    	this.puntataCent = puntataCent;
    }

    public int getPostaInGioco() {
		return postaInGioco;
	}

	public void setPostaInGioco(int postaInGioco) {
		this.postaInGioco = postaInGioco;
	}

	public long getPuntataCents()
    {
    	return puntataCent;
    }
    
    public int getMinImportoTrasferibile()
    {
    	return minImportoTrasferibile;
    }

	public void setMinImportoTrasferibile(int minImportoTrasferibile) {
		this.minImportoTrasferibile = minImportoTrasferibile;
	}
	
    /**
     * Adds the last selected chip to the running bet: 200 cents with a 50-cent chip gives 250.
     */
    public void addPuntataCent()
    {
    	puntataCent += lastSelectedCents;
    }
	
	/**
	 * Writes the same field as setLastSelectedCents, so the two setters are interchangeable.
	 */
	public void setLastPuntata(long lastPuntata)
	{
		lastSelectedCents = lastPuntata;
	}
	
	public long getLastPuntata()
	{
		return lastSelectedCents;
	}
	
	/**
	 * Only the bet total is zeroed; the last selected chip stays, so the next addPuntataCent
	 * starts from that chip's value.
	 */
	public void resetPuntata()
	{
		puntataCent = 0;
	}
    
	public int getMaxImportoTrasferibile()
	{
		return maxImportoTrasferibile;
	}

	public void setMaxImportoTrasferibile(int maxImportoTrasferibile)
	{
		this.maxImportoTrasferibile = maxImportoTrasferibile;
	}

	public void setCurrentMode(int currentMode)
	{
		ModelGame.currentMode = currentMode;
	}
	public int getCurrentMode()
	{
		return currentMode;
	}

	public int getInactivityStatus()
	{
		return inactivityStatus;
	}

	public void setInactivityStatus(int inactivityStatus)
	{
		this.inactivityStatus = inactivityStatus;
	}

	public int getGameActivityStatus() {
		return gameActivityStatus;
	}

	public void setGameActivityStatus(int gameActivityStatus) {
		this.gameActivityStatus = gameActivityStatus;
	}	
	
	/**
	 * Unlike the scheduled check, which floors without adding 1, this rounds up: with 3 min 30 s
	 * left the check computes 3 but this returns 4.
	 */
	public long getLefMinutesToSessionEnd()
	{
		Date sessionStartTime = getStartDate();
		
		Date nowDate = new Date();
		
		// Adding 1 rounds a partial minute up. With 7 min 30 s left the result is 7 + 1 = 8.
		// Division floors, so 30 s past expiry gives -1 + 1 = 0. A null start date throws.
		return Math.floorDiv(InactivityManager.PERIODO_SESSIONE_MILLISEC - (nowDate.getTime() - sessionStartTime.getTime()), 1000L*60)+1;
	}
	
	public PlatformGameStatus getPlatformGameStatus()
	{
		return platformGameStatus;
	}
	
	public void setPlatformGameStatus(PlatformGameStatus platformGameStatus)
	{
		this.platformGameStatus = platformGameStatus;
	}

	public String getPrechiusuraMsg()
	{
		return prechiusuraMsg;
	}

	public void setPrechiusuraMsg(String prechiusuraMsg)
	{
		this.prechiusuraMsg = prechiusuraMsg;
	}

	public String getChiusuraMsg()
	{
		return chiusuraMsg;
	}

	public void setChiusuraMsg(String chiusuraMsg)
	{
		this.chiusuraMsg = chiusuraMsg;
	}
	
	public LinkedList<Long> getStackPuntate() {
		return stackPuntate;
	}
	
	public long getLastSelectedCents() {
		return lastSelectedCents;
	}

	public void setLastSelectedCents(long lastSelectedCents) {
		this.lastSelectedCents = lastSelectedCents;
	}

	public int getMainBonusBalance() {
		return mainBonusBalance;
	}

	public void setMainBonusBalance(int mainBonusBalance) {
		this.mainBonusBalance = mainBonusBalance;
	}

	/**
	 * Lists most fields; minImportoTrasferibile, closeAmountBonus, mainBonusBalance and the
	 * foreground flag are left out, and an unset stackPuntate prints as null.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("ModelGame");
		sb.append("{startDate=").append(startDate);
		sb.append(", currentMode=").append(currentMode);
		sb.append(", postaInGioco=").append(postaInGioco);
		sb.append(", puntataCent=").append(puntataCent);
		sb.append(", lastSelectedCents=").append(lastSelectedCents);
		sb.append(", maxImportoTrasferibile=").append(maxImportoTrasferibile);
		sb.append(", creditId='").append(creditId).append('\'');
		sb.append(", platformGameStatus=").append(platformGameStatus);
		sb.append(", stackPuntate=").append(stackPuntate);
		sb.append(", inactivityStatus=").append(inactivityStatus);
		sb.append(", gameActivityStatus=").append(gameActivityStatus);
		sb.append(", prechiusuraMsg='").append(prechiusuraMsg).append('\'');
		sb.append(", chiusuraMsg='").append(chiusuraMsg).append('\'');
		sb.append('}');
		return sb.toString();
	}
	
	public boolean isActivityInForeground() 
	{
		// Reading under the same lock as the setter makes a value set on one thread visible when
		// read on another.
		synchronized (activityStatusLock) 
		{
			return isActivityInForeground;
		}
	}
	
	public void setActivityInForeground(boolean activityInForeground) 
	{
		synchronized (activityStatusLock) 
		{
			isActivityInForeground = activityInForeground;
		}
		
	}
}

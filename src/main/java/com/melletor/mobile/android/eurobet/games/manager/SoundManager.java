package com.melletor.mobile.android.eurobet.games.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

public abstract class SoundManager {

    public static final String PREF_ENABLE_SOUND = "enableSound";

    protected Map<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
    private AudioManager audioManager;
    /**
     * At most 4 sounds play at once on the music stream.
     */
    private SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    private boolean enabled;
    private Context context;

    /**
     * Costruttore. Bisogna passare il contesto dell'avvio dell Activity
     * 
     * @param context
     */
    public SoundManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.context = context;
        // Sound is on by default when the preference was never stored. setEnabled changes only
        // this instance, not the stored preference.
        enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_ENABLE_SOUND, true);
        // init() runs inside this constructor, before subclass field initializers, so it may only
        // use what this base class has already set.
        init();
    }

    /**
     * Abilita o disabilita tutti i suoni.
     * 
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Inizializza tutti i suoni utilizzati. Le classi derivate devono implementare questo metodo. La variabile globale
     * <code>soundPool<code> permette di caricare tutti i file con le risorse.
     */
    protected abstract void init();

    /**
     * Aggiunge al pool un suono dato l'id di risorsa. L'id di risorsa ë la variabile statica riferita su R
     *
     * @param index
     * @param soundId
     */
    protected void addSound(int index, int soundId) {
        // The map key is the caller's index, not the SoundPool id. Reusing an index replaces the
        // earlier entry.
        soundPoolMap.put(index, soundPool.load(context, soundId, 1));
    }

    /**
     * Esegue un suono dato il suo id che e' stato aggiunto durante l'inizializzazione.
     * 
     * @param index
     */
    public void playSound(int index) {
        if (enabled) {
            float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Plays at the current music volume; for example, 6 of 15 gives 0.4. An index never
            // passed to addSound unboxes null and throws.
            float volume = streamVolume / maxVolume;
            soundPool.play(soundPoolMap.get(index), volume, volume, 1, 0, 1.0F);
        }
    }

    /**
     * Esegue un suono in loop (continuo) finche' non viene fermato esplicitamente con stopSound
     * 
     * @param index
     * @return lo stream da passare a stopSound (0, nessuno, con i suoni disabilitati)
     */
    public int playLoopedSound(int index) {
        int streamId = 0;
        if (enabled) {
            float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = streamVolume / maxVolume;
            // A loop count of -1 repeats until stopped.
            streamId = soundPool.play(soundPoolMap.get(index), volume, volume, 1, -1, 1.0F);
        }
        return streamId;
    }

    /**
     * Ferma un suono avviato da playLoopedSound.
     * 
     * @param streamId lo stream restituito da playLoopedSound
     */
    public void stopSound(int streamId) {
        soundPool.stop(streamId);
    }

}

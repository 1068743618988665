/*
 * Extends SoundManager for the roulette wheel. It registers the wheel sound in init, and registers
 * each announced number's sound only when addSoundForNumber is first called for it. Two parallel
 * arrays, indexed by the wheel number 0 to 36, give the raw resource and the sound id for that
 * number. playSoundForNumber hands that id to the base class.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import android.content.Context;

import com.melletor.mobile.android.eurobet.games.manager.SoundManager;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;

public class SoundManagerRoulette extends SoundManager {

    /**
     * Counter read by the static initializers below in declaration order, so ROULETTE_WHEEL is 1,
     * NUMBER_0 is 2 and NUMBER_36 is 38. Inserting a constant shifts every later id.
     */
    private static int i = 1;

    public static final int ROULETTE_WHEEL = i++;
    public static final int NUMBER_0 = i++;
    public static final int NUMBER_1 = i++;
    public static final int NUMBER_2 = i++;
    public static final int NUMBER_3 = i++;
    public static final int NUMBER_4 = i++;
    public static final int NUMBER_5 = i++;
    public static final int NUMBER_6 = i++;
    public static final int NUMBER_7 = i++;
    public static final int NUMBER_8 = i++;
    public static final int NUMBER_9 = i++;
    public static final int NUMBER_10 = i++;
    public static final int NUMBER_11 = i++;
    public static final int NUMBER_12 = i++;
    public static final int NUMBER_13 = i++;
    public static final int NUMBER_14 = i++;
    public static final int NUMBER_15 = i++;
    public static final int NUMBER_16 = i++;
    public static final int NUMBER_17 = i++;
    public static final int NUMBER_18 = i++;
    public static final int NUMBER_19 = i++;
    public static final int NUMBER_20 = i++;
    public static final int NUMBER_21 = i++;
    public static final int NUMBER_22 = i++;
    public static final int NUMBER_23 = i++;
    public static final int NUMBER_24 = i++;
    public static final int NUMBER_25 = i++;
    public static final int NUMBER_26 = i++;
    public static final int NUMBER_27 = i++;
    public static final int NUMBER_28 = i++;
    public static final int NUMBER_29 = i++;
    public static final int NUMBER_30 = i++;
    public static final int NUMBER_31 = i++;
    public static final int NUMBER_32 = i++;
    public static final int NUMBER_33 = i++;
    public static final int NUMBER_34 = i++;
    public static final int NUMBER_35 = i++;
    public static final int NUMBER_36 = i++;

    /**
     * Indexed by wheel number, so position n must hold the recording for n. Its order must match
     * AUDIO_NUMBER_IDS entry for entry.
     */
    private static final int AUDIO_NUMBER_SOUNDS[] = new int[] { R.raw.zero, R.raw.uno_rosso, R.raw.due_nero, R.raw.tre_rosso, R.raw.quattro_nero,
            R.raw.cinque_rosso, R.raw.sei_nero, R.raw.sette_rosso, R.raw.otto_nero, R.raw.nove_rosso, R.raw.dieci_nero, R.raw.undici_nero, R.raw.dodici_rosso,
            R.raw.tredici_nero, R.raw.quattordici_rosso, R.raw.quindici_nero, R.raw.sedici_rosso, R.raw.diciassette_nero, R.raw.diciotto_rosso, R.raw.diciannove_rosso,
            R.raw.venti_nero, R.raw.ventuno_rosso, R.raw.ventidue_nero, R.raw.ventitre_rosso, R.raw.ventiquattro_nero, R.raw.venticinque_rosso, R.raw.ventisei_nero,
            R.raw.ventisette_rosso, R.raw.ventotto_nero, R.raw.ventinove_nero, R.raw.trenta_rosso, R.raw.trentuno_nero ,R.raw.trentadue_rosso,
            R.raw.trentatre_nero, R.raw.trentaquattro_rosso, R.raw.trentacinque_nero, R.raw.trentasei_rosso
    };

    /**
     * Sound ids by wheel number; for example, index 17 gives NUMBER_17, which is 19.
     */
    private static final int AUDIO_NUMBER_IDS[] = new int[] { NUMBER_0, NUMBER_1, NUMBER_2, NUMBER_3, NUMBER_4, NUMBER_5, NUMBER_6, NUMBER_7, NUMBER_8, NUMBER_9, NUMBER_10, NUMBER_11, NUMBER_12,
            NUMBER_13, NUMBER_14, NUMBER_15, NUMBER_16, NUMBER_17, NUMBER_18, NUMBER_19, NUMBER_20, NUMBER_21, NUMBER_22, NUMBER_23, NUMBER_24, NUMBER_25, NUMBER_26, NUMBER_27, NUMBER_28,
            NUMBER_29, NUMBER_30, NUMBER_31, NUMBER_32, NUMBER_33, NUMBER_34, NUMBER_35, NUMBER_36 };

    /**
     * Registers only the wheel sound; the number sounds are added lazily by addSoundForNumber.
     */
    @Override
    protected void init() {

        addSound(ROULETTE_WHEEL, R.raw.roulette_wheel);

    }

    public SoundManagerRoulette(Context context) {
        super(context);
    }

    /**
     * number must be 0 to 36, otherwise the array lookup throws ArrayIndexOutOfBoundsException.
     * The containsKey check on the base class's soundPoolMap stops a number that is already loaded
     * from being added again.
     */
    public void addSoundForNumber(int number) {
        int id = AUDIO_NUMBER_IDS[number];

        if (!soundPoolMap.containsKey(id)) {
            int res = AUDIO_NUMBER_SOUNDS[number];
            addSound(id, res);
        }
    }

    /**
     * Uses the same index as addSoundForNumber, which is the method that registers the id played
     * here.
     */
    public void playSoundForNumber(int number) {
        playSound(AUDIO_NUMBER_IDS[number]);
    }

}

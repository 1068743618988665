/*
 * Picks one of eight fixed enter/exit animation pairs at random for an activity change. Each pair
 * is a two-element array of animation resource ids, the "in" animation first and the "out" one
 * second.
 */
package com.melletor.mobile.android.eurobet.games.util;

import com.melletor.mobile.android.eurobet.games.R;

import java.util.HashMap;
import java.util.Random;

public class ActivityTransitionGenerator {

    /**
     * Keys must stay the contiguous integers 0..size-1, because the picker draws a key with
     * nextInt(size); a gap would make it return null.
     */
    private static HashMap<Integer, int[]> transitionMapping = new HashMap<Integer, int[]>();
    static {
        transitionMapping.put(0, new int[]{R.anim.appear_bottom_right_in, R.anim.appear_bottom_right_out});	
        transitionMapping.put(1, new int[]{R.anim.appear_top_left_in, R.anim.appear_top_left_out});
        transitionMapping.put(2, new int[]{R.anim.disappear_bottom_right_in, R.anim.disappear_bottom_right_out});
        transitionMapping.put(3, new int[]{R.anim.disappear_top_left_in, R.anim.disappear_top_left_out});
        transitionMapping.put(4, new int[]{R.anim.fade_in, R.anim.fade_out});
        transitionMapping.put(5, new int[]{R.anim.flip_horizontal_in, R.anim.flip_horizontal_out});
        transitionMapping.put(6, new int[]{R.anim.flip_vertical_in, R.anim.flip_vertical_out});
        transitionMapping.put(7, new int[]{R.anim.unzoom_in, R.anim.unzoom_out});
    }

    public static int[] generateActivityTransitionAnimation() {
        Random random = new Random();
        int casualPosition = random.nextInt(transitionMapping.size());

        // The stored array itself is returned, so a caller that writes into it changes that pair
        // for every later call.
        return transitionMapping.get(casualPosition);
    }
}

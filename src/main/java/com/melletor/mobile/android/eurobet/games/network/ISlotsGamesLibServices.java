package com.melletor.mobile.android.eurobet.games.network;

import com.melletor.mgp.slot.response.ResponseSlotBonusbet;
import com.melletor.mgp.slot.response.ResponseSlotLogin;
import com.melletor.mgp.slot.response.ResponseSlotPlacebet;

public interface ISlotsGamesLibServices extends IGamesLibService {
    /*Slot Machine Engine api */

    /***
     * @param game
     * @return ResponseSlotLogin
     */
    public ResponseSlotLogin login(int game);

    /***
     * @param lines
     * @param stake
     * @param game
     * @return ResponseSlotPlacebet
     */
    public ResponseSlotPlacebet placebet(int lines, int stake, int game);

    /***
     * @param game
     * @return ResponseSlotBonusbet
     */
    public ResponseSlotBonusbet bonusbet(int game);
}

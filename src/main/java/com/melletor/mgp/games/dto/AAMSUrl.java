package com.melletor.mgp.games.dto;

import java.io.Serializable;

/**
 * Element of AbstractStatusResponse.aamsUrlList. No member is read by any caller.
 */
public class AAMSUrl implements Serializable {

    @Override
    public String toString() {
        return "AAMSUrl{}";
    }
}

package com.melletor.mgp.container.dto;

import java.io.Serializable;

/**
 * Sharing data held by GamePromo and AbstractStatusResponse. No member is read by any caller.
 */
public class ShareInfo implements Serializable {

    @Override
    public String toString() {
        return "ShareInfo{}";
    }
}

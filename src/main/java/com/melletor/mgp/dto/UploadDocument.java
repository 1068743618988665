package com.melletor.mgp.dto;

import java.io.Serializable;

/**
 * Parameter of IAccountService.uploadDocument. No member is read by any caller.
 */
public class UploadDocument implements Serializable {

    @Override
    public String toString() {
        return "UploadDocument{}";
    }
}

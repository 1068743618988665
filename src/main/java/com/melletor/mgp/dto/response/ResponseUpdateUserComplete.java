package com.melletor.mgp.dto.response;

/**
 * Outcome of an update of the user's data; carries only code and description.
 */
public class ResponseUpdateUserComplete extends Response {

    @Override
    public String toString() {
        return "ResponseUpdateUserComplete{} " + super.toString();
    }
}

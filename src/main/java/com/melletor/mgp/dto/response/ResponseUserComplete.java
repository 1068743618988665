/*
 * ResponseUserComplete carries a single UserComplete object together with the status code.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.UserComplete;

import java.io.Serializable;

public class ResponseUserComplete extends Response implements Serializable {

    private UserComplete userComplete;

    public UserComplete getUserComplete() {
        return userComplete;
    }

    public void setUserComplete(UserComplete userComplete) {
        this.userComplete = userComplete;
    }

    @Override
    public String toString() {
        // Appends "::ResponseUserComplete{userComplete=...}" after the parent text. The object
        // prints through its own toString, or "null" if it is unset.
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append("::").append("ResponseUserComplete");
        sb.append("{userComplete=").append(userComplete);
        sb.append('}');
        return sb.toString();
    }
}

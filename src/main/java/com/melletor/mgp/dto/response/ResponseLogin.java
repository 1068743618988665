/*
 * ResponseLogin adds the result of a login to the ResponseBalance reply: session id, username,
 * last login date and the loginErrorUrl, paginaVersamentiUrl and paginaPrelevaUrl strings. Its
 * toString lists its own fields first and the parent's text last.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.util.JsonDateSerializer;

import java.util.Date;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class ResponseLogin extends ResponseBalance {

    private String sessionId;
    private String username;
    /**
     * Date is mutable. The getter and setter share the same instance with the caller, so changing
     * it outside also changes this reply.
     */
    private Date lastLoginDate;
    private String loginErrorUrl;
    private String paginaVersamentiUrl;
    private String paginaPrelevaUrl;

    public String getPaginaPrelevaUrl() {
        return paginaPrelevaUrl;
    }

    public void setPaginaPrelevaUrl(String paginaPrelevaUrl) {
        this.paginaPrelevaUrl = paginaPrelevaUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * A Jackson 1.x (org.codehaus) annotation. When this object is written as JSON, the date goes
     * through JsonDateSerializer instead of Jackson's default Date output.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    public Date getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(Date lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getLoginErrorUrl() {
        return loginErrorUrl;
    }

    public void setLoginErrorUrl(String loginErrorUrl) {
        this.loginErrorUrl = loginErrorUrl;
    }

    public String getPaginaVersamentiUrl() {
        return paginaVersamentiUrl;
    }

    public void setPaginaVersamentiUrl(String paginaVersamentiUrl) {
        this.paginaVersamentiUrl = paginaVersamentiUrl;
    }

    @Override
    public String toString() {
        // Unlike most classes here, this one writes its own fields first and appends
        // super.toString() after "} ". lastLoginDate is printed with Date.toString.
        return "ResponseLogin{" +
                "sessionId='" + sessionId + '\'' +
                ", username='" + username + '\'' +
                ", lastLoginDate=" + lastLoginDate +
                ", loginErrorUrl='" + loginErrorUrl + '\'' +
                ", paginaVersamentiUrl='" + paginaVersamentiUrl + '\'' +
                ", paginaPrelevaUrl='" + paginaPrelevaUrl + '\'' +
                "} " + super.toString();
    }
}

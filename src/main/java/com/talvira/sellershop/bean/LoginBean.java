/*
 * Holds the result of a login call: a session id, whether the password must be reset, a CheckSn
 * string and whether the user exists. Booleans default to false and strings to null until their
 * setters run.
 */
package com.talvira.sellershop.bean;

public class LoginBean {

    private String SessionId;
    private boolean NeedResetPwd;
    private String CheckSn;
    private boolean UserExists;

    /**
     * Returns null when no session was set, so callers cannot treat a non-null value as
     * guaranteed.
     */
    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String SessionId) {
        this.SessionId = SessionId;
    }

    /**
     * Returns false when the value was never set, so the absence of the flag reads as "no reset
     * needed".
     */
    public boolean isNeedResetPwd() {
        return NeedResetPwd;
    }

    public void setNeedResetPwd(boolean NeedResetPwd) {
        this.NeedResetPwd = NeedResetPwd;
    }

    public String getCheckSn() {
        return CheckSn;
    }

    public void setCheckSn(String CheckSn) {
        this.CheckSn = CheckSn;
    }

    public boolean isUserExists() {
        return UserExists;
    }

    public void setUserExists(boolean UserExists) {
        this.UserExists = UserExists;
    }
}

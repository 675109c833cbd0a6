/*
 * Holds a phone registration result: a business id, a session id, a check string, and two flags
 * for whether a password reset is needed and whether the user exists.
 */
package com.talvira.sellershop.bean;

public class RegisterPhoneBean {
    private String BusinessId;
    private String SessionId;
    /**
     * Both booleans default to false until set, so an unset result reads as no reset needed and
     * user not existing.
     */
    private boolean NeedResetPwd;
    private String CheckSn;
    private boolean UserExists;

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public boolean isNeedResetPwd() {
        return NeedResetPwd;
    }

    public void setNeedResetPwd(boolean needResetPwd) {
        NeedResetPwd = needResetPwd;
    }

    public String getCheckSn() {
        return CheckSn;
    }

    public void setCheckSn(String checkSn) {
        CheckSn = checkSn;
    }

    public boolean isUserExists() {
        return UserExists;
    }

    public void setUserExists(boolean userExists) {
        UserExists = userExists;
    }


}

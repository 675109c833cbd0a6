/*
 * Holds the login and pay password states as two independent enum fields, each either set or
 * reset. Setters return the bean so both states can be assigned in one chained call, and a field
 * stays null until it is assigned.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

public class SettingStateBean implements Serializable {

    /**
     * LoginPasswordState : set
     * PayPasswordState : set
     */

    private LoginPasswordState loginPasswordState;
    private PayPasswordState payPasswordState;

    public LoginPasswordState getLoginPasswordState() {
        return loginPasswordState;
    }

    public SettingStateBean setLoginPasswordState(LoginPasswordState loginPasswordState) {
        this.loginPasswordState = loginPasswordState;
        return this;
    }

    public PayPasswordState getPayPasswordState() {
        return payPasswordState;
    }

    public SettingStateBean setPayPasswordState(PayPasswordState payPasswordState) {
        this.payPasswordState = payPasswordState;
        return this;
    }

    /**
     * The two enums have the same constants but are separate types, so a login state cannot be
     * passed where a pay state is expected.
     */
    public enum PayPasswordState {
        set, reset;
    }

    public enum LoginPasswordState {
        set, reset;
    }
}

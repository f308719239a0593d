/*
 * Wraps a single token string; getToken reports an unset token as an empty string.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

public class Licence {

    private String token;

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}

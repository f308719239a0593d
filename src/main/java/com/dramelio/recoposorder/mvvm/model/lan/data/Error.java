/*
 * Holds the connect-failure code and one shared instance; the constructor is private.
 */
package com.dramelio.recoposorder.mvvm.model.lan.data;

public final class Error {

    public static final int ERROR_CONNECT_FAIL = 10001;
    public static final Error INSTANCE = new Error();

    private Error() {

    }
}

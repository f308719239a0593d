/*
 * Status codes 200 for success and 500 for failure, plus an empty Companion whose public
 * constructor only forwards to the private one.
 */
package com.dramelio.recoposorder.mvvm.model.lan.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanCode {

    public final static Companion Companion = new LanCode.Companion(null);
    public static final int SUCCESS = 200;
    public static final int FAIL = 500;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}

/*
 * Zero-argument callback that does nothing and returns Unit, used as a dialog action that needs no
 * behaviour.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionFirst extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final NoOpActionFirst INSTANCE = new NoOpActionFirst();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionFirst() {
        super(0);
    }
}

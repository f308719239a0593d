/*
 * Returns Unit without side effects. Its single stateless INSTANCE serves any place that needs an
 * empty no-argument callback.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Shared callback that takes no arguments, does nothing and returns Unit; INSTANCE can be passed
 * wherever a Function0 is required.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}

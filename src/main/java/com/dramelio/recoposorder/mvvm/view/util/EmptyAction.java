package com.dramelio.recoposorder.mvvm.view.util;

import function.Action;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cancel-button action: does nothing and returns null.
 */
public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        AtomicInteger counter = PermissionUtil.requestCounter;
        return null;
    }
}

/*
 * A shared do-nothing Function0 whose invoke returns null; PermissionUtil hands INSTANCE to its
 * ConfirmDialog beside a PermissionRequestAction.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicInteger;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        AtomicInteger counter = PermissionUtil.requestCounter;
        return null;
    }
}

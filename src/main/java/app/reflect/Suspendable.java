/*
 * Kotlin callable that is also a function, redeclaring isSuspend for implementers.
 */
package app.reflect;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface Suspendable<R> extends KCallable<R>, Function<R> {
    @Override
    boolean isSuspend();
}

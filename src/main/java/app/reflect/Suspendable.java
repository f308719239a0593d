package app.reflect;

import function.Function;

public interface Suspendable<R> extends Callable<R>, Function<R> {
    /**
     * Redeclares isSuspend from a supertype with the same signature.
     */
    @Override
    boolean isSuspend();
}

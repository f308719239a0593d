package app.rx.operators;

import java.util.Objects;

import rx.Observable;

public abstract class SourceOperator<T, R> extends Observable<R> {

    /**
     * @throws NullPointerException if source is null
     */
    public SourceOperator(Observable<T> source) {
        // The source is only null-checked. It is not kept.
        Objects.requireNonNull(source, "source is null");
    }
}

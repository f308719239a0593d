/*
 * Abstract base for operators that keep one upstream source, which is rejected when null at
 * construction, and leave subscribeActual to subclasses mapping T to R.
 */
package app.rx.operators;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public abstract class SourceOperator<T, R> extends Observable<R> {

    protected final ObservableSource<T> source;

    /**
     * @throws NullPointerException if source is null
     */
    public SourceOperator(ObservableSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}

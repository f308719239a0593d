package app.rx.operators;

import rx.Observable;
import rx.ObservableSource;

/**
 * Unlike SourceOperator, this constructor performs no null check.
 */
public final class SourceObservable<T> extends Observable<T> {

    // The source is accepted but not stored.
    public SourceObservable(ObservableSource<T> source) {
    }
}

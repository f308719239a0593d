package app.rx.operators;

import rx.Observable;

/**
 * Input and output types are the same. Construction adds nothing beyond SourceOperator's check.
 */
public final class PassThroughOperator<T> extends SourceOperator<T, T> {

    /**
     * @throws NullPointerException if source is null
     */
    public PassThroughOperator(Observable<T> source) {
        super(source);
    }
}

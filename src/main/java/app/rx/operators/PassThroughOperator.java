/*
 * Identity operator: subscribeActual hands each downstream observer straight to the source, so
 * every signal passes through unchanged, and SourceOperator rejects a null source.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class PassThroughOperator<T> extends SourceOperator<T, T> {

    /**
     * @throws NullPointerException if source is null
     */
    public PassThroughOperator(ObservableSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}

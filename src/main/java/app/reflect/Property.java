package app.reflect;

import functions.Function0;

/**
 * The property and its getter both also extend Function0 of V.
 */
public interface Property<V> extends BaseProperty<V>, Function0<V> {
    V get();
    Object getDelegate();
    Getter<V> getGetter();
    public interface Getter<V> extends BaseProperty.Getter<V>, Function0<V> {
    }
}

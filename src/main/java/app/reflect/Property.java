/*
 * Kotlin reflective property that is also a no-argument function yielding its value, with delegate
 * and getter access.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface Property<V> extends KProperty<V>, Function0<V> {
    V get();
    Object getDelegate();
    Getter<V> getGetter();
    public interface Getter<V> extends KProperty.Getter<V>, Function0<V> {
    }
}

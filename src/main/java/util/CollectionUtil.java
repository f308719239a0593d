/*
 * Emptiness checks for values of any type, all reducing to isEmpty, plus a varargs list helper.
 */
package util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtil {

    /**
     * True for null, for empty text, an empty collection, map or array. Any other object counts as
     * not empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Arrays of primitives are not Object[], so reflection's Array.getLength measures int[],
        // byte[] and the rest alike.
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        // For example, the number 0 and Boolean false both land here and count as present.
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(Object value) {
        return isEmpty(value);
    }

    public static boolean isPresent(Object value) {
        return !isEmpty(value);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        // Arrays.asList returns a fixed-size list backed by items: add and remove throw, and set
        // writes through to the array.
        return Arrays.asList(items);
    }
}

package app.collections

import com.dramelio.recoposorder.R

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * The attribute order fixes each value's index when these attributes are read.
 */
val RECYCLER_VIEW_ATTRS: IntArray = intArrayOf(
    android.R.attr.orientation, android.R.attr.clipToPadding,
    android.R.attr.descendantFocusability, R.attr.fastScrollEnabled,
    R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
    R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable,
    R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd,
)

fun Collection<*>.toArray(): Array<Any?> {
    // This size is only a hint: the iterator may yield fewer or more elements, which the loop
    // handles by trimming or growing.
    val size: Int = size

    if (size == 0) return EMPTY_ARRAY
    else {
        val iterator: Iterator<*> = iterator()

        if (!iterator.hasNext()) return EMPTY_ARRAY // collection turned out to be empty
        else {
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            var i: Int = 0

            while (true) {
                result[i++] = iterator.next()

                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    else {
                        // Grow the array by 1.5 times.
                        var newSize: Int = (i * 3 + 1) ushr 1

                        // Only true once i * 3 + 1 wraps past 2^32, roughly i above 1.43 billion.
                        if (newSize <= i) {
                            // Growth overflowed: cap at the largest allowed size.
                            if (i >= 2_147_483_645) throw OutOfMemoryError()
                            // If i is already at the cap, a bigger array cannot be made.
                            newSize = 2_147_483_645
                        }

                        // If we have more elements, we will have to resize the array.
                        result = result.copyOf(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // The collection turned out to contain fewer elements, at least for now,
                    // so trim the array down to the amount we needed.
                    return result.copyOf(i)
                }
            }
        }
    }
}

/** Copies the elements of this collection into the given array or a bigger array. */
fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    val size: Int = size

    // Nulling index 0 tells callers that read up to the first null that no elements were copied.
    if (size == 0) {
        // The collection has no elements, so mark the first position as null.
        if (array.isNotEmpty()) array[0] = null
        return array
    } else {
        val iterator: Iterator<*> = iterator()

        if (!iterator.hasNext()) {
            // The collection turned out to be empty, so mark the first position as null.
            if (array.isNotEmpty()) array[0] = null
            return array
        } else {
            var result: Array<Any?> =
                if (size <= array.size) array // fill the input array if possible.
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i: Int = 0

            while (true) {
                result[i++] = iterator.next()

                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    else {
                        // Grow the array by 1.5 times.
                        var newSize: Int = (i * 3 + 1) ushr 1

                        if (newSize <= i) {
                            // Growth overflowed: cap at the largest allowed size.
                            if (i >= 2_147_483_645 ) throw OutOfMemoryError()
                            newSize = 2_147_483_645
                        }

                        // If we have more elements, we will have to resize the array.
                        result = result.copyOf<Any?>(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // Only the caller's own array needs a null after the last element. A new array
                    // is trimmed instead.
                    if (result === array) {
                        // Mark the position after the last copied element as null.
                        array[i] = null
                        return array
                    } else {
                        // The collection turned out to contain fewer elements, at least for now,
                        // so trim the array down to the amount we needed, if we had to resize.
                        return result.copyOf(i)
                    }
                }
            }
        }
    }
}

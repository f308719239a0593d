/*
 * Maps int keys to values with two parallel arrays: keys stay in ascending order in the first
 * count slots, and each value sits at the same index as its key. put appends directly when the key
 * is larger than the last key, and otherwise hands off to insert, which searches, shifts and grows
 * the arrays. Slots holding DELETED count as absent. When needsCompaction is set, index-based
 * access compacts first.
 */
package app.collect;

import app.arrays.ArrayHelper;

/**
 * {@code IntSparseArray} 是一个用于映射 {@code int} 键到 {@code Object} 值的数据结构。它使用压缩数组来提高多个对象之间的空间效率，并避免对每个 {@code int} 条目进行自动装箱。
 */
public class IntSparseArray<E> implements Cloneable {
    // 已删除标记
    public static final Object DELETED = new Object();
    // 是否需要压缩
    public boolean needsCompaction = false;
    //用于保存key的dataSize
    public int count;
    //存放key(int)的数组
    public int[] keys;
    //存放value的数组
    public Object[] values;

    public IntSparseArray() {
        int initialCapacity = ArrayHelper.idealSize(10);
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }

    public void put(int key, E value) {
        // Fast path: with no entries, or with a key above the last stored one, appending at count
        // keeps keys sorted without a search. An equal or smaller key goes through insert instead.
        if (count == 0 || key > keys[count - 1]) {
            //keys集合为空 或者 当前key大于keys中最后一个元素，直接加入数组，省去了二分查找，提升一些性能
            if (needsCompaction && count >= keys.length) {
                // Compacting only when the arrays are full lets DELETED slots free room before a
                // larger allocation; count may shrink, which is why pos is read afterward.
                compact();
            }
            int pos = count;
            if (pos >= keys.length) {    //超出数组长度
                int n = ArrayHelper.idealSize(pos + 1);
                //重新实例化数组并赋值
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                //原来的数组的值赋给新的数组
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            keys[pos] = key;
            values[pos] = value;
            count = pos + 1;
            return;
        }
        //否则的话则需要进行二分查找应该插入的位置
        insert(key, value);
    }

    /**
     * Shallow copy: the key and value arrays are duplicated, so structural changes to one copy
     * leave the other alone, but both share the stored value objects.
     */
    @Override
    public IntSparseArray<E> clone() {
        IntSparseArray<E> clone = null;
        try {
            clone = (IntSparseArray<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Slides each non-DELETED entry down to write index o, keeping its order, and nulls the
     * vacated value slot. For keys [1,2,3,4,5] with values[2] DELETED, 4 and 5 move to indices 2
     * and 3 and count drops from 5 to 4.
     */
    public final void compact() {
        int n = count, o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        /*
        1,2,3 DELETED 4,5
        o               当前位置
         */
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        needsCompaction = false;
        count = o;
    }

    public E get(int key) {
        return getOrDefault(key, null);
    }

    @SuppressWarnings("unchecked")
    public E getOrDefault(int key,E valueIfKeyNotFound) {
        // Only the first count keys are searched; a slot still holding DELETED is reported as
        // missing, like a failed search.
        int index = ArrayHelper.binarySearch(keys, count, key);

        if (index < 0 || values[index] == DELETED)
            return valueIfKeyNotFound;
        return (E) values[index];
    }

    public int keyAt(int index) {
        if (needsCompaction) compact();
        return keys[index];
    }

    public void insert(int key, E value) {
        // A negative result is the bitwise complement of the insertion point; a hit overwrites in
        // place, which also revives a DELETED slot.
        int i = ArrayHelper.binarySearch(keys, count, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;
            // Reusing a DELETED slot at the insertion point keeps order without shifting: for keys
            // [2,5,9] with values[1] DELETED, inserting 4 gives ~1, and keys become [2,4,9].
            if (i < count && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (needsCompaction && count >= keys.length) {
                compact();
                // Compaction moves entries, so the insertion point must be searched again.
                i = ~ArrayHelper.binarySearch(keys, count, key);
            }

            if (count >= keys.length) {
                int n = ArrayHelper.idealSize(count + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                // 数组复制
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }

            // Opens index i by shifting the tail right: inserting 3 into [1,4,6] moves 4 and 6 to
            // indices 2 and 3, then writes 3 at index 1.
            if (count - i != 0) {
                // 数组复制
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    public int size() {
        if (needsCompaction) {
            compact();
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (needsCompaction) {
            compact();
        }
        return (E) values[index];
    }

    @Override
    public String toString() {
        // size() compacts here, so count then counts live entries only and the keyAt and valueAt
        // calls below find nothing left to compact.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A value that is this map itself prints as a label, which avoids endless recursion
            // through toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}

/*
 * Copies a collection into an object array under the Collection.toArray(array) contract. The
 * caller's array is reused when it is large enough, and a null is written after the last element.
 * Otherwise a new array of the same component type is allocated. The copy follows the iterator
 * rather than size, and it grows or trims the result when the collection yields more or fewer
 * elements than it reported.
 */
package app.support.collections

import java.util.Arrays

fun toArray(collection: Collection<*>, os: Array<Any?>?): Array<Any?> {
    if (os == null) throw NullPointerException()
    val array: Array<Any?> = os
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // A new array gets the component type of the given one, so a String[] argument yields
            // a String[].
            var result: Array<Any?> = if (size <= array.size) array
            else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // the collection yielded more than its size, so grow by about half
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    // A newly allocated array is trimmed to the number of elements actually read.
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }
        // Reached when size was positive but the iterator yielded nothing.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

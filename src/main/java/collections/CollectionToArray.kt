package collections

object CollectionToArray {
    private val EMPTY: Array<Any?> = arrayOfNulls<Any?>(0)

    /**
     * Copies the collection into a new array, growing it when the iterator yields more elements
     * than the reported size and trimming it when it yields fewer.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size: Int = collection.size
        // An empty collection gets the shared EMPTY array, not a fresh one.
        if (size == 0) return EMPTY

        val it: Iterator<*> = collection.iterator()
        // The reported size can disagree with what the iterator yields, so the iterator decides
        // when copying stops.
        if (!it.hasNext()) return EMPTY

        var result: Array<Any?> = arrayOfNulls<Any?>(size)
        var i: Int = 0

        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // The array grows by about half each time, e.g. 10 becomes (31 ushr 1) = 15.
                val newSize: Int = ((i * 3) + 1) ushr 1
                // When i * 3 + 1 overflows, newSize is not above i, so the array is capped at
                // Int.MAX_VALUE - 2 instead.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    result = result.copyOf(Int.MAX_VALUE - 2)
                }
                else result = result.copyOf(newSize)
            }
            else if (!it.hasNext()) return result.copyOf(i)
        }
    }

    /**
     * Like the single-argument form, but fills [result] when it is large enough and marks the
     * end of the elements with a null.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>, result: Array<Any?>): Array<Any?> {
        val size: Int = collection.size
        if (size == 0) {
            if (result.size > 0) result[0] = null as Any?
            return result
        }

        val it: Iterator<*> = collection.iterator()
        if (!it.hasNext()) {
            if (result.size > 0) result[0] = null as Any?
            return result
        }

        // When result is too small, a new array of result's component type is made, sized to the
        // reported size.
        var r: Array<Any?> = if (size <= result.size) result else java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        var i: Int = 0

        while (true) {
            r[i++] = it.next()
            if (i >= r.size) {
                if (!it.hasNext()) return r
                val newSize: Int = ((i * 3) + 1) ushr 1
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    r = r.copyOf(Int.MAX_VALUE - 2)
                }
                else r = r.copyOf(newSize)
            }
            else if (!it.hasNext()) {
                // A null is written only when result itself was filled and has room left. A grown
                // or new array is trimmed to i.
                if (r === result) {
                    result[i] = null
                    return result
                }
                return r.copyOf(i)
            }
        }
    }
}

package app.util.comparisons

/**
 * Compares two nullable [Comparable] values, considering `null` to be less than any non-null value.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The same reference, including both being null, counts as equal without calling compareTo.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that uses the natural order of values.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = AscendingComparator.INSTANCE as Comparator<T>

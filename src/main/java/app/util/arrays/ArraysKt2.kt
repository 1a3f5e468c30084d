package app.util.arrays

/**
 * Returns an array of the same element type as [reference], with [size] elements all being `null`.
 */
@Suppress("UNCHECKED_CAST")
fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    // The component type keeps the runtime element type, so the cast to Array<T> holds.
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
}

/**
 * toIndex is exclusive, so it may equal size.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/*
 * Empty subclass of ComparatorBase that declares nothing of its own.
 */
package app.util.comparisons;

class SortComparator extends ComparatorBase {
}

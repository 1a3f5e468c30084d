package app.util.comparisons;

/**
 * Root of the comparisons facade chain (ComparisonsBase, ComparatorBase, SortComparator). The
 * functions themselves are the top-level ones in ComparisonsKt.kt.
 */
class ComparisonsBase {
}

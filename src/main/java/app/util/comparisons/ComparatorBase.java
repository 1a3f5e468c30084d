/*
 * Empty subclass of ComparisonsBase that adds no members or behaviour.
 */
package app.util.comparisons;

class ComparatorBase extends ComparisonsBase {
}

/*
 * Adds no members; static calls made through it reach methods inherited from SequenceOperations.
 */
package util.sequence;

public final class SequenceIterator extends SequenceOperations {
}

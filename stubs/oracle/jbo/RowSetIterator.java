/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** An iterator over the rows of a row set. */
public interface RowSetIterator {

    /** @return the iterator's name */
    String getName();
}

/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** A set of rows, which is also its own iterator. */
public interface RowSet extends RowSetIterator {

    /** @return true once the row set's query has been executed */
    boolean isExecuted();

    /** @return the rows in the current range */
    Row[] getAllRowsInRange();
}

/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** A view object: a row set defined by a view definition. */
public interface ViewObject extends RowSet {

    /** @return the view object's full name */
    String getFullName();
}

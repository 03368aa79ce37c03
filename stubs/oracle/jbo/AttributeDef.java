/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** The definition of one attribute. */
public interface AttributeDef {

    /** Kind of an attribute that holds the row it is associated with. */
    int ATTR_ASSOCIATED_ROW = 1;

    /** Kind of an attribute that holds a row set. */
    int ATTR_ROWSET = 2;

    /** Kind of an attribute that holds an iterator over associated rows. */
    int ATTR_ASSOCIATED_ROWITERATOR = 3;

    /** @return the attribute's kind, one of the ATTR_ constants */
    int getAttributeKind();
}

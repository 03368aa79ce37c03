/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** One row of a row set. */
public interface Row {

    /** @return the row's attribute names */
    String[] getAttributeNames();

    /** @return how many attributes the row has */
    int getAttributeCount();

    /** @return the definition of the row's attributes */
    StructureDef getStructureDef();

    /**
     * @param index the attribute's position
     * @return the attribute's value
     */
    Object getAttribute(int index);
}

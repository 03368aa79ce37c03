/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** The definition of a row's structure. */
public interface StructureDef {

    /** @return the definitions of the attributes, in order */
    AttributeDef[] getAttributeDefs();
}

/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** A transaction of an application module. */
public interface Transaction {

    /** @return the metadata of the transaction's connection, or null */
    ConnectionMetadata getConnectionMetadata();
}

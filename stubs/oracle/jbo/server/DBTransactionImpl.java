/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.server;

/** A database transaction; it holds the ways changes may be posted. */
public abstract class DBTransactionImpl {

    /** Stop posting at the first exception. */
    public static final int POST_ABORT_ON_FIRST_EXCEPTION = 0;

    /** Post all changes, and keep their state on an exception. */
    public static final int POST_ALL_NO_RESET_ON_EXCEPTION = 1;

    /** Post all changes, and reset their state on an exception. */
    public static final int POST_ALL_RESET_ON_EXCEPTION = 2;
}

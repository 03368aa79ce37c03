/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** An application module. */
public interface ApplicationModule {

    /** @return the module's full name */
    String getFullName();
}

/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.common.ampool;

/** Pool statistics of one application module, set by its caller. */
public class AMStatistics {

    /** When the statistics were last sampled. */
    public long lastSampleTime;
    /** When the module was created. */
    public long mCreationTimeMillis;
    /** The module's ID. */
    public int mID;
    /** When the module was locked. */
    public long mLockTime;
    /** The module's name. */
    public String mName;
    /** How many application modules it nests. */
    public int mNumNestedAppModules;
    /** How many view links it holds. */
    public int mNumOfViewLinks;
    /** How many view objects it holds. */
    public int mNumOfVOs;
    /** When the module was released. */
    public long mReleaseTime;
    /** The session the module serves. */
    public String mSessionID;
    /** How long the module took to create. */
    public long mTimeToCreateMillis;
    /** When the statistics started. */
    public long startTime;
}

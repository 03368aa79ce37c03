/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.server;

import oracle.jbo.ConnectionMetadata;
import oracle.jbo.Transaction;

/** A database transaction with the settings its caller gives. */
public class DBTransactionImpl2 extends DBTransactionImpl implements Transaction {

    private final int lockingMode;
    private final int postChangesFlag;
    private final int postThreshold;
    private final boolean dirty;
    private final int validationThreshold;
    private final ConnectionMetadata connectionMetadata;

    /**
     * @param lockingMode the locking mode, 0 to 3
     * @param postChangesFlag one of the POST_ constants
     * @param postThreshold the post threshold
     * @param dirty whether the transaction has unsaved changes
     * @param validationThreshold the validation threshold
     * @param connectionMetadata the connection's metadata, or null
     */
    public DBTransactionImpl2(int lockingMode, int postChangesFlag, int postThreshold, boolean dirty, int validationThreshold, ConnectionMetadata connectionMetadata) {
        this.lockingMode = lockingMode;
        this.postChangesFlag = postChangesFlag;
        this.postThreshold = postThreshold;
        this.dirty = dirty;
        this.validationThreshold = validationThreshold;
        this.connectionMetadata = connectionMetadata;
    }

    /** @return the locking mode */
    public int getLockingMode() {
        return lockingMode;
    }

    /** @return the post changes flag */
    public int getPostChangesFlag() {
        return postChangesFlag;
    }

    /** @return the post threshold */
    public int getPostThreshold() {
        return postThreshold;
    }

    /** @return whether the transaction has unsaved changes */
    public boolean isDirty() {
        return dirty;
    }

    /** @return the validation threshold */
    public int getValidationThreshold() {
        return validationThreshold;
    }

    @Override
    public ConnectionMetadata getConnectionMetadata() {
        return connectionMetadata;
    }
}

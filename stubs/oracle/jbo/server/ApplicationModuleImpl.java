/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.server;

import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.ampool.AMStatistics;

/** An application module whose name and settings its caller gives. */
public class ApplicationModuleImpl implements ApplicationModule {

    private final String fullName;
    private final String defFullName;
    // A field without a setter keeps the value a fresh module starts with; the declared order
    // shows in the trace's field lines.
    private Transaction transaction;
    private String mostRecentStackId;
    private String clientProxyClassName;
    private String clientProxyInterfaceName;
    private boolean dead;
    private boolean loadComponentsLazily;
    private boolean nameGenerated;
    private boolean root;
    private boolean transientTransactionListener;
    private String imageLoc;
    private int releaseLevel;
    private Class messageBundleClass;
    private Hashtable properties;
    private ResourceBundleDef resourceBundleDef;
    private int syncMode;
    private AMStatistics amStatistics;

    /**
     * @param fullName the full name, e.g. HrAM
     * @param defFullName the definition's full name, e.g. pkg.hr.HrAM
     */
    public ApplicationModuleImpl(String fullName, String defFullName) {
        this.fullName = fullName;
        this.defFullName = defFullName;
    }

    /** The part after the last dot, as a name is to its full name. */
    static String lastPart(String fullName) {
        return fullName.substring(fullName.lastIndexOf('.') + 1);
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    /** @return the last part of the full name */
    public String getName() {
        return lastPart(fullName);
    }

    /** @return the definition's full name */
    public String getDefFullName() {
        return defFullName;
    }

    /** @return the last part of the definition's full name */
    public String getDefName() {
        return lastPart(defFullName);
    }

    /** @return the module's transaction */
    public Transaction getTransaction() {
        return transaction;
    }

    /** @param transaction the module's transaction */
    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /** @return the ID of the most recent state snapshot */
    public String getMostRecentStackId() {
        return mostRecentStackId;
    }

    /** @return the client proxy's class name */
    public String getClientProxyClassName() {
        return clientProxyClassName;
    }

    /** @return the client proxy's interface name */
    public String getClientProxyInterfaceName() {
        return clientProxyInterfaceName;
    }

    /** @return whether the module is dead */
    public boolean isDead() {
        return dead;
    }

    /** @return whether components load lazily */
    public boolean isLoadComponentsLazily() {
        return loadComponentsLazily;
    }

    /** @return whether the name was generated */
    public boolean isNameGenerated() {
        return nameGenerated;
    }

    /** @return whether this is a root module */
    public boolean isRoot() {
        return root;
    }

    /** @return whether it listens to the transaction transiently */
    public boolean isTransientTransactionListener() {
        return transientTransactionListener;
    }

    /**
     * @param relative not read by this stand-in
     * @return where the module's image is
     */
    public String getImageLoc(boolean relative) {
        return imageLoc;
    }

    /** @return the release level */
    public int getReleaseLevel() {
        return releaseLevel;
    }

    /** @return the message bundle class, or null */
    public Class getMessageBundleClass() {
        return messageBundleClass;
    }

    /** @param messageBundleClass the message bundle class, or null */
    public void setMessageBundleClass(Class messageBundleClass) {
        this.messageBundleClass = messageBundleClass;
    }

    /** @return the module's properties */
    public Hashtable getProperties() {
        return properties;
    }

    /** @param properties the module's properties */
    public void setProperties(Hashtable properties) {
        this.properties = properties;
    }

    /** @return the resource bundle definition, or null */
    public ResourceBundleDef getResourceBundleDef() {
        return resourceBundleDef;
    }

    /** @return the sync mode */
    public int getSyncMode() {
        return syncMode;
    }

    /** @param syncMode the sync mode */
    public void setSyncMode(int syncMode) {
        this.syncMode = syncMode;
    }

    /** @return the pool statistics, or null */
    public AMStatistics getAMStatistics() {
        return amStatistics;
    }

    /** @param amStatistics the pool statistics, or null */
    public void setAMStatistics(AMStatistics amStatistics) {
        this.amStatistics = amStatistics;
    }
}

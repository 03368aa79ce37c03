/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.common;

/** The definition of a component's resource bundle. */
public class ResourceBundleDef {

    private final String displayName;

    /** @param displayName the bundle's display name */
    public ResourceBundleDef(String displayName) {
        this.displayName = displayName;
    }

    /** @return the bundle's display name */
    public String getDisplayName() {
        return displayName;
    }
}

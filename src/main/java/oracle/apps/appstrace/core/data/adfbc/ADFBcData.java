/*
 * What every business component's trace data holds: the component's name and its readable lines.
 */
package oracle.apps.appstrace.core.data.adfbc;

import java.util.Collections;
import java.util.List;

/**
 * The name and readable lines of one traced business component.
 */
public abstract class ADFBcData {

    private final String name;
    private final List<String> pall;

    /**
     * Creates an empty data object: no name and no lines, for a component that could not be read.
     */
    protected ADFBcData() {
        this("", Collections.<String>emptyList());
    }

    /**
     * @param name the component's name
     * @param pall the readable lines about the component
     */
    protected ADFBcData(String name, List<String> pall) {
        this.name = name;
        this.pall = pall;
    }

    /**
     * @return the component's name, empty when it could not be read
     */
    public String getName() {
        return name;
    }

    /**
     * @return the readable lines about the component
     */
    public List<String> getPall() {
        return pall;
    }
}

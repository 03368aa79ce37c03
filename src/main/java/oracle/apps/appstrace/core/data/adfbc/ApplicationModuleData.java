/*
 * Trace data of one application module.
 */
package oracle.apps.appstrace.core.data.adfbc;

import java.util.List;

/**
 * The name and readable lines of one traced application module.
 */
public class ApplicationModuleData extends ADFBcData {

    /**
     * Creates an empty data object, for an application module that could not be read.
     */
    public ApplicationModuleData() {
        super();
    }

    /**
     * @param name the application module's name
     * @param pall the readable lines about it
     */
    public ApplicationModuleData(String name, List<String> pall) {
        super(name, pall);
    }
}

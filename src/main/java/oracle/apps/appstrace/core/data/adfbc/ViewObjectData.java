/*
 * Trace data of one view object.
 */
package oracle.apps.appstrace.core.data.adfbc;

import java.util.List;

/**
 * The name and readable lines of one traced view object.
 */
public class ViewObjectData extends ADFBcData {

    /**
     * Creates an empty data object, for a view object that could not be read.
     */
    public ViewObjectData() {
        super();
    }

    /**
     * @param name the view object's name
     * @param pall the readable lines about it
     */
    public ViewObjectData(String name, List<String> pall) {
        super(name, pall);
    }
}

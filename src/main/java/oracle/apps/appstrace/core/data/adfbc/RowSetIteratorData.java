/*
 * Trace data of one row set iterator.
 */
package oracle.apps.appstrace.core.data.adfbc;

import java.util.List;

/**
 * The name and readable lines of one traced row set iterator.
 */
public class RowSetIteratorData extends ADFBcData {

    /**
     * Creates an empty data object, for a row set iterator that could not be read.
     */
    public RowSetIteratorData() {
        super();
    }

    /**
     * @param name the row set iterator's name
     * @param pall the readable lines about it
     */
    public RowSetIteratorData(String name, List<String> pall) {
        super(name, pall);
    }
}

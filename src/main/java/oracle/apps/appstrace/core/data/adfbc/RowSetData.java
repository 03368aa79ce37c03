/*
 * Trace data of one row set: beside its name and lines, the attribute names and one list of value
 * strings per row read, and whether the row set had been executed.
 */
package oracle.apps.appstrace.core.data.adfbc;

import java.util.List;

/**
 * The name, lines, attribute names and row values of one traced row set.
 */
public class RowSetData extends ADFBcData {

    private final List<String> attributeNames;
    private final List<List<String>> rows;
    private final boolean executed;

    /**
     * @param name the row set's name
     * @param pall the readable lines about it
     * @param attributeNames the column headers of the rows
     * @param rows one list of value strings per row read
     * @param executed true when the row set was found executed
     */
    public RowSetData(String name, List<String> pall, List<String> attributeNames, List<List<String>> rows, boolean executed) {
        super(name, pall);
        this.attributeNames = attributeNames;
        this.rows = rows;
        this.executed = executed;
    }

    /**
     * @return the column headers of the rows
     */
    public List<String> getAttributeNames() {
        return attributeNames;
    }

    /**
     * @return one list of value strings per row read
     */
    public List<List<String>> getRows() {
        return rows;
    }

    /**
     * @return true when the row set was found executed
     */
    public boolean isExecuted() {
        return executed;
    }
}

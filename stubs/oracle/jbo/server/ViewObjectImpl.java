/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.server;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/** A view object holding its caller's rows; its name and def name end its full names. */
public class ViewObjectImpl implements ViewObject {

    private final String fullName;
    private final String defFullName;
    private final boolean executed;
    private final Row[] rows;

    /**
     * @param fullName the full name, e.g. HrAM.EmpView
     * @param defFullName the view definition's full name, e.g. pkg.hr.EmpVO
     * @param executed whether the query counts as executed
     * @param rows the rows in range
     */
    public ViewObjectImpl(String fullName, String defFullName, boolean executed, Row... rows) {
        this.fullName = fullName;
        this.defFullName = defFullName;
        this.executed = executed;
        this.rows = rows;
    }

    /** @return the last part of the full name */
    @Override
    public String getName() {
        return ApplicationModuleImpl.lastPart(fullName);
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    /** @return the last part of the view definition's full name */
    public String getDefName() {
        return ApplicationModuleImpl.lastPart(defFullName);
    }

    /** @return the view definition's full name */
    public String getDefFullName() {
        return defFullName;
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public Row[] getAllRowsInRange() {
        return rows;
    }
}

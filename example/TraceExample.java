/*
 * The library's example: builds a session with option 13 on and stand-in components from stubs/,
 * traces each with ADFBcDataHelper and prints what comes back. Run after the build with
 * java -cp target/classes example/TraceExample.java
 */
import java.util.Hashtable;
import java.util.List;

import oracle.apps.appstrace.core.data.AppsTraceConfig;
import oracle.apps.appstrace.core.data.AppsTraceSession;
import oracle.apps.appstrace.core.data.adfbc.ADFBcData;
import oracle.apps.appstrace.core.data.adfbc.RowSetData;
import oracle.apps.appstrace.model.data.helper.ADFBcDataHelper;
import oracle.jbo.AttributeDef;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.common.ampool.AMStatistics;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.DBTransactionImpl;
import oracle.jbo.server.DBTransactionImpl2;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

public class TraceExample {

    public static void main(String[] args) {
        // Option 13 is the only option turned on, so tracing records class and resource locations
        // in this session, and the last section prints what was recorded.
        AppsTraceSession session = new AppsTraceSession(new AppsTraceConfig(13));

        ApplicationModuleImpl am = new ApplicationModuleImpl("HrAM", "pkg.hr.HrAM");
        // The arguments feed, in this order, the locking mode, post changes flag, post threshold,
        // dirty flag, validation threshold and connection metadata lines of the module's trace, as
        // the test's expected lines show.
        am.setTransaction(new DBTransactionImpl2(2, DBTransactionImpl.POST_ALL_NO_RESET_ON_EXCEPTION, 50, true, 10,
                new ConnectionMetadata("jdbc/HrDS", "jdbc:example:hr", 42L, "hr")));
        // The statistics fields are public and are set directly, so any field left unset keeps
        // Java's default of zero or null.
        AMStatistics statistics = new AMStatistics();
        statistics.mName = "HrAM";
        statistics.mNumOfVOs = 1;
        am.setAMStatistics(statistics);
        Hashtable<String, String> properties = new Hashtable<String, String>();
        properties.put("jbo.locking.mode", "optimistic");
        am.setProperties(properties);
        am.setMessageBundleClass(TraceExample.class);

        String[] names = {"EmployeeId", "LastName", "ManagerId"};
        // One definition with kind 0 is shared by all three attributes. Kind 0 is none of the
        // ATTR_ constants, so the test expects such values to be printed as strings rather than
        // replaced by a "Value not retrieved" note.
        AttributeDef plain = new AttributeDefImpl(0);
        AttributeDef[] defs = {plain, plain, plain};
        // ManagerId is null in the first row, which the test expects to read back as the string
        // "null". In the second row it is 100, the first row's EmployeeId.
        ViewObjectImpl vo = new ViewObjectImpl("HrAM.EmpView", "pkg.hr.EmpVO", true,
                new ViewRowImpl(names, defs, 100, "King", null),
                new ViewRowImpl(names, defs, 101, "Kochhar", 100));

        print(ADFBcDataHelper.createRowSetIteratorData(vo, session));
        // The boolean passed here and to createRowSetData says whether the executed status may be
        // checked. With false, the test expects that line to read false, and a row set to give
        // only the notice line, no rows and executed false.
        print(ADFBcDataHelper.createViewObjectData(vo, true, session));
        print(ADFBcDataHelper.createApplicationModuleData(am, session));
        // The result is kept in a variable because RowSetData also carries attribute names, rows
        // and the executed flag, which print() does not show.
        RowSetData rowSetData = ADFBcDataHelper.createRowSetData(vo, true, session);
        print(rowSetData);
        System.out.println("Attribute names: " + rowSetData.getAttributeNames());
        for (List<String> row : rowSetData.getRows()) {
            System.out.println("Row: " + row);
        }
        System.out.println("Executed: " + rowSetData.isExecuted());

        System.out.println();
        System.out.println("== Class loading (option 13)");
        // The map is unmodifiable and in recording order, with each name once, at the place where
        // it was first recorded.
        session.getClassLoadingInfo().forEach((name, location) -> System.out.println(name + " <- " + location));
    }

    /**
     * Prints a header of the data's concrete class name and component name, then each readable
     * line.
     */
    private static void print(ADFBcData data) {
        System.out.println();
        System.out.println("== " + data.getClass().getSimpleName() + ": " + data.getName());
        data.getPall().forEach(System.out::println);
    }
}

/*
 * Runs each job of ADFBcDataHelper on stand-in components from stubs/, then the branches that the
 * jobs rest on: missing or foreign components, unexpected transactions and modes, unsafe row sets
 * and class loading introspection.
 */
package oracle.apps.appstrace.model.data.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.apps.appstrace.core.data.AppsTraceConfig;
import oracle.apps.appstrace.core.data.AppsTraceSession;
import oracle.apps.appstrace.core.data.adfbc.ADFBcData;
import oracle.apps.appstrace.core.data.adfbc.ApplicationModuleData;
import oracle.apps.appstrace.core.data.adfbc.RowSetData;
import oracle.apps.appstrace.core.logging.AppsTraceLogger;
import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ampool.AMStatistics;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.DBTransactionImpl;
import oracle.jbo.server.DBTransactionImpl2;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

import org.junit.Test;

public class ADFBcDataHelperTest {

    /**
     * The single readable line the tests expect for a row set iterator, and for a row set whose
     * executed status may not be checked.
     */
    private static final String NOTICE = "Metadata for this BC type is coming in a future release of AppsTrace.";

    /**
     * No option is on, so class loading introspection must never record into this session, which
     * the last test checks.
     */
    private final AppsTraceSession session = new AppsTraceSession(new AppsTraceConfig());

    /**
     * The five attributes cover kind 0 twice and each ATTR_ kind once. The rows include a null
     * entry and a second row with null names, yet the expected result has two rows and the first
     * row's names as headers.
     */
    private static ViewObjectImpl employees() {
        String[] names = {"Id", "Name", "Dept", "Emps", "Iter"};
        AttributeDef[] defs = {new AttributeDefImpl(0), new AttributeDefImpl(0), new AttributeDefImpl(AttributeDef.ATTR_ASSOCIATED_ROW),
            new AttributeDefImpl(AttributeDef.ATTR_ROWSET), new AttributeDefImpl(AttributeDef.ATTR_ASSOCIATED_ROWITERATOR)};
        return new ViewObjectImpl("HrAM.EmpView", "pkg.hr.EmpVO", true,
                new ViewRowImpl(names, defs, 100, null, "d", "e", "i"), null, new ViewRowImpl(null, defs, 101, "Kochhar", "d", "e", "i"));
    }

    private static ApplicationModuleImpl module(Transaction transaction) {
        ApplicationModuleImpl am = new ApplicationModuleImpl("HrAM", "pkg.hr.HrAM");
        am.setTransaction(transaction);
        return am;
    }

    /** A component of the framework's interface that is none of its implementation classes. */
    private static <T> T foreign(Class<T> type, Object answer) {
        // Every method of the proxy returns answer. It is therefore the name of a foreign
        // component, and the connection metadata (null) of a foreign transaction.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answer));
    }

    /**
     * The shape the no-argument constructors give: an empty name and no lines.
     */
    private static void assertEmpty(ADFBcData data) {
        assertEquals("", data.getName());
        assertTrue(data.getPall().isEmpty());
    }

    @Test
    public void tracesRowSetIterator() {
        ADFBcData data = ADFBcDataHelper.createRowSetIteratorData(employees(), session);
        // The iterator's name is the last part of "HrAM.EmpView" after its last dot.
        assertEquals("EmpView", data.getName());
        assertEquals(Collections.singletonList(NOTICE), data.getPall());
    }

    @Test
    public void tracesViewObject() {
        ADFBcData data = ADFBcDataHelper.createViewObjectData(employees(), false, session);
        // The data's name is the full name, while the lines also give each last part: EmpView from
        // HrAM.EmpView and EmpVO from pkg.hr.EmpVO.
        assertEquals("HrAM.EmpView", data.getName());
        assertEquals(Arrays.asList("Name: EmpView", "Full name: HrAM.EmpView", "Def name: EmpVO", "Def full name: pkg.hr.EmpVO",
                "Safe to check executed status: false"), data.getPall());
    }

    @Test
    public void tracesApplicationModule() {
        // Locking mode 1 is expected as LOCK_PESSIMISTIC, and the post threshold 50, dirty flag
        // and validation threshold 10 are expected as plain values.
        ApplicationModuleImpl am = module(new DBTransactionImpl2(1, DBTransactionImpl.POST_ALL_RESET_ON_EXCEPTION, 50, true, 10,
                new ConnectionMetadata("jdbc/HrDS", "jdbc:example:hr", 42L, "hr")));
        AMStatistics statistics = new AMStatistics();
        statistics.mNumOfVOs = 3;
        am.setAMStatistics(statistics);
        // Sync mode 1 is expected as SYNC_IMMEDIATE.
        am.setSyncMode(1);

        List<String> pall = ADFBcDataHelper.createApplicationModuleData(am, session).getPall();
        // Only containment is checked, so other lines and their order can change without failing
        // the test. The bundle line reads Unknown because this module has no message bundle class.
        for (String line : new String[] {"Name: [fullName] Value: [HrAM]", "Locking mode: LOCK_PESSIMISTIC",
            "Post changes flag: POST_ALL_RESET_ON_EXCEPTION", "Post threshold: 50", "Is dirty: true", "Validation threshold: 10",
            "JDBC URL: jdbc:example:hr", "Signature: 42", "User name: hr", "Def name: HrAM", "Message bundle class (canonical name): Unknown",
            "Sync mode: SYNC_IMMEDIATE", "mNumOfVOs: 3"}) {
            assertTrue(line, pall.contains(line));
        }
    }

    @Test
    public void tracesRowSetRowsInRange() {
        RowSetData data = ADFBcDataHelper.createRowSetData(employees(), true, session);
        assertEquals("EmpView", data.getName());
        assertEquals(Arrays.asList("Id", "Name", "Dept", "Emps", "Iter"), data.getAttributeNames());
        // Each attribute of a non-plain kind is expected as this prefix, the kind's constant name
        // and a closing bracket, in place of its value.
        String adft = "ADFT: Value not retrieved.  Attribute type: [AttributeDef.";
        assertEquals(Arrays.asList(
                Arrays.asList("100", "null", adft + "ATTR_ASSOCIATED_ROW]", adft + "ATTR_ROWSET]", adft + "ATTR_ASSOCIATED_ROWITERATOR]"),
                Arrays.asList("101", "Kochhar", adft + "ATTR_ASSOCIATED_ROW]", adft + "ATTR_ROWSET]", adft + "ATTR_ASSOCIATED_ROWITERATOR]")),
                data.getRows());
        assertTrue(data.isExecuted());
    }

    @Test
    public void unreadableComponentsGiveEmptyData() {
        // A null component must give empty data rather than throw.
        assertEmpty(ADFBcDataHelper.createRowSetIteratorData(null, session));
        assertEmpty(ADFBcDataHelper.createViewObjectData(null, true, session));
        assertEmpty(ADFBcDataHelper.createApplicationModuleData(null, session));
    }

    @Test
    public void foreignComponentsGiveNameAndLogSevere() {
        List<LogRecord> records = new ArrayList<LogRecord>();
        // Collects every record published to the logger that AppsTraceLogger writes to, which is
        // found by the same name.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(AppsTraceLogger.class.getName());
        // The handler is removed in finally, so later tests do not add to these records even when
        // an assertion fails.
        logger.addHandler(handler);
        try {
            ApplicationModuleData data = ADFBcDataHelper.createApplicationModuleData(foreign(ApplicationModule.class, "Other.AM"), session);
            assertEquals("Other.AM", data.getName());
            assertTrue(data.getPall().isEmpty());
            ADFBcData view = ADFBcDataHelper.createViewObjectData(foreign(ViewObject.class, "Other.View"), true, session);
            assertEquals("Other.View", view.getName());
            assertTrue(view.getPall().isEmpty());
        } finally {
            logger.removeHandler(handler);
        }
        // Exactly one SEVERE record is expected per foreign component, in call order, each naming
        // the helper method that met it.
        assertEquals(2, records.size());
        assertEquals(Level.SEVERE, records.get(0).getLevel());
        assertEquals("createApplicationModuleData", records.get(0).getSourceMethodName());
        assertEquals(Level.SEVERE, records.get(1).getLevel());
        assertEquals("createViewObjectData", records.get(1).getSourceMethodName());
    }

    @Test
    public void unexpectedTransactionsAreNoted() {
        // A proxy transaction is none of the implementation classes, so it is noted and not
        // inspected.
        List<String> foreign = ADFBcDataHelper.createApplicationModuleData(module(foreign(Transaction.class, null)), session).getPall();
        assertTrue(foreign.contains("The transaction is an unexpected type.  The transaction was not inspected."));

        List<String> none = ADFBcDataHelper.createApplicationModuleData(module(null), session).getPall();
        assertTrue(none.contains("No transaction to inspect."));

        // Locking mode 7 and post changes flag 9 match no known value, so each is printed raw with
        // "(unrecognized)". The null metadata gives the no-metadata line.
        List<String> oddModes = ADFBcDataHelper.createApplicationModuleData(module(new DBTransactionImpl2(7, 9, 0, false, 0, null)), session).getPall();
        assertTrue(oddModes.contains("Locking mode: 7 (unrecognized)"));
        assertTrue(oddModes.contains("Post changes flag: 9(unrecognized)"));
        assertTrue(oddModes.contains("No connection metadata is available to view."));
    }

    @Test
    public void unsafeRowSetIsNotRead() {
        // The view object is built the same way as for the row set test above; only the false flag
        // differs.
        RowSetData data = ADFBcDataHelper.createRowSetData(employees(), false, session);
        assertEquals(Collections.singletonList(NOTICE), data.getPall());
        assertTrue(data.getRows().isEmpty());
        assertFalse(data.isExecuted());
    }

    @Test
    public void option13RecordsClassAndDefinitionLocations() {
        AppsTraceSession tracing = new AppsTraceSession(new AppsTraceConfig(13));
        ADFBcDataHelper.createViewObjectData(employees(), true, tracing);
        // A second view object with no rows, whose definition XML is not on the class path.
        ADFBcDataHelper.createViewObjectData(new ViewObjectImpl("HrAM.DeptView", "pkg.hr.DeptVO", true), true, tracing);

        List<String> names = new ArrayList<String>(tracing.getClassLoadingInfo().keySet());
        // ViewObjectImpl is traced twice but recorded once, at its first place, because the
        // session keeps only the first record per name.
        assertEquals(Arrays.asList("pkg/hr/EmpVO.xml", ViewObjectImpl.class.getName(), "pkg/hr/DeptVO.xml"), names);
        assertTrue(tracing.getClassLoadingInfo().get("pkg/hr/EmpVO.xml").endsWith("pkg/hr/EmpVO.xml"));
        // The class came from a class folder rather than a jar, so its location ends with the
        // folder.
        assertTrue(tracing.getClassLoadingInfo().get(ViewObjectImpl.class.getName()).endsWith("/classes/"));
        assertEquals("not found", tracing.getClassLoadingInfo().get("pkg/hr/DeptVO.xml"));

        // A module without a message bundle class is still traced whole.
        assertFalse(ADFBcDataHelper.createApplicationModuleData(module(null), tracing).getPall().isEmpty());
        assertTrue(tracing.getClassLoadingInfo().containsKey(ApplicationModuleImpl.class.getName()));

        // The same trace in the session with no options on records nothing.
        ADFBcDataHelper.createViewObjectData(employees(), true, session);
        assertTrue(session.getClassLoadingInfo().isEmpty());
    }
}

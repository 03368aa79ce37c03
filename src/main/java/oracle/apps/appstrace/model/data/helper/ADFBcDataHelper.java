/*
 * Builds trace data transfer objects for ADF Business Components objects (row set iterators, view
 * objects, application modules and row sets), each holding a name plus a list of readable text
 * lines kept in pall. Each static create method takes the live component and an AppsTraceSession.
 * It returns an empty DTO on null input. When the session config's option 13 is on, it also
 * records class loading info through JarLoadingHelper. Exceptions thrown during inspection are
 * caught inside each method, so callers get a DTO that is filled only as far as inspection got.
 * Application modules are read most deeply: declared fields by reflection, transaction and
 * connection settings, miscellaneous properties and pool statistics. Row sets also yield attribute
 * names and one list of value strings per row.
 */
package oracle.apps.appstrace.model.data.helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import oracle.apps.appstrace.core.data.AppsTraceSession;
import oracle.apps.appstrace.core.data.adfbc.ApplicationModuleData;
import oracle.apps.appstrace.core.data.adfbc.RowSetData;
import oracle.apps.appstrace.core.data.adfbc.RowSetIteratorData;
import oracle.apps.appstrace.core.data.adfbc.ViewObjectData;
import oracle.apps.appstrace.core.data.classloading.helper.JarLoadingHelper;
import oracle.apps.appstrace.core.logging.AppsTraceLogger;
import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.StructureDef;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.ampool.AMStatistics;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransactionImpl;
import oracle.jbo.server.DBTransactionImpl2;
import oracle.jbo.server.ViewObjectImpl;

/**
 * This is a static helper class that provides methods to deal with Business 
 * Component data.
 */
public class ADFBcDataHelper {

    /**
     * Creates a data transfer object for the rowset iterator data being inspected.
     * 
     * @param rowSetIterator the rowset iterator being inspected as part of this method.
     * @param session the session being used
     * @return the data transfer object to hold values for the Rowset iterator being inspected as part of this method.
     */
    public static RowSetIteratorData createRowSetIteratorData(RowSetIterator rowSetIterator, AppsTraceSession session) {

        // Starts as an empty DTO so the null check and any failure before the full constructor
        // still return a non-null object.
        RowSetIteratorData rsiData = new RowSetIteratorData();
        String fullName;

        // Protect against bad objects, or really unexpected errors that may come up.
        if (rowSetIterator == null) {
            // Null input yields the empty DTO without the session being consulted.
            return rsiData;
        }

        try {
            // If getName throws, the catch leaves the empty DTO in place.
            fullName = rowSetIterator.getName();

            List<String> pall = new LinkedList<String>();

            // This fixed notice is the only detail line a row set iterator gets.
            pall.add("Metadata for this BC type is coming in a future release of AppsTrace.");

            // Built before the option 13 check, so a failure while recording class loading info,
            // or a null session, still returns this named DTO rather than the empty one.
            rsiData = new RowSetIteratorData(fullName, pall);

            // 13: class loading file and jar introspection option
            if (session.getConfig().check(13)) {
                JarLoadingHelper.recordClassLoadingInfo(session, rowSetIterator.getClass());
            }

        } catch (Exception e) {
            // data transfer object not initialized correctly for this object.
        }
        return rsiData;
    }

    /**
     * Creates a data transfer object for the view object data being inspected.
     * 
     * @param vo the view object being inspected as part of this method.
     * @param safeToCheckVOExecutedStatus true if it is "safe" to look at the executed status of the view object.
     * @param session the session being used
     * @return the data transfer object to hold values for the view object being inspected as part of this method.
     */
    public static ViewObjectData createViewObjectData(ViewObject vo, boolean safeToCheckVOExecutedStatus, AppsTraceSession session) {

        // Stays empty on null input or when inspection fails before a named DTO is built below.
        ViewObjectData voData = new ViewObjectData();
        String fullName = "";

        // Protect against bad objects, or really unexpected errors that may come up.
        if (vo == null) {
            return voData;
        }

        List<String> pall = new LinkedList<String>();

        try {
            // Used as the DTO name and later reused as a scratch variable for the XML path or the
            // error message; that reuse does not alter voData, which is already built by then.
            fullName = vo.getFullName();

            if (vo instanceof ViewObjectImpl) {
                ViewObjectImpl viewObjectImpl = (ViewObjectImpl) vo;

                pall.add("Name: " + viewObjectImpl.getName());
                pall.add("Full name: " + viewObjectImpl.getFullName());
                pall.add("Def name: " + viewObjectImpl.getDefName());
                pall.add("Def full name: " + viewObjectImpl.getDefFullName());
                // Only echoes the caller's flag; this method never reads the executed status
                // itself.
                pall.add("Safe to check executed status: " + safeToCheckVOExecutedStatus);

                // Created before the class loading step so any failure there still returns the
                // populated DTO.
                voData = new ViewObjectData(fullName, pall);

                // 13: class loading file and jar introspection option
                if (session.getConfig().check(13)) {
                    String voImplClassName = viewObjectImpl.getClass().getName();

                    // Matches the runtime class's fully qualified name, so only ViewObjectImpl
                    // itself or a class whose name ends in ViewObjectImpl also gets its view
                    // definition's XML resource path recorded.
                    if ((voImplClassName != null) && (voImplClassName.endsWith("ViewObjectImpl"))) {
                        fullName = viewObjectImpl.getDefFullName();

                        if (fullName != null) {
                            // Turns the definition's full name into a resource path, e.g.
                            // pkg.hr.EmpVO becomes pkg/hr/EmpVO.xml.
                            fullName = fullName.replace(".", "/");
                            fullName += ".xml";

                            // Also record the view definition's XML file.
                            JarLoadingHelper.recordClassLoadingInfo(session, viewObjectImpl.getClass(), fullName);
                        }
                    }

                    // Runs for every ViewObjectImpl when option 13 is on, whether or not the XML
                    // path was recorded above.
                    JarLoadingHelper.recordClassLoadingInfo(session, viewObjectImpl.getClass());
                }
            } else {
                // Return a degraded object of sorts, carrying the name with no detail lines, and
                // report why at SEVERE, as for an application module.
                voData = new ViewObjectData(fullName, pall);
                fullName = "Error while trying to inspect a view object.  The following object's class is not of type ViewObjectImpl: [" + vo + "].  Only a partial trace will be done.";
                AppsTraceLogger.log(ADFBcDataHelper.class.getSimpleName(), "createViewObjectData", fullName, Level.SEVERE);
            }
        } catch (Exception e) {
            // data transfer object not initialized correctly for this object.
        }
        return voData;
    }

    /**
     * Creates a data transfer object for the application module data being inspected.
     * 
     * @param am the application module being inspected as part of this method.
     * @param session the session being used
     * @return the data transfer object to hold values for the application module being inspected as part of this method.
     */
    public static ApplicationModuleData createApplicationModuleData(ApplicationModule am, AppsTraceSession session) {

        // Assigned on every path: empty on null input or on failure, otherwise built from fullName
        // and pall.
        ApplicationModuleData amData;
        String fullName = "";

        // Protect against bad objects, or really unexpected errors that may come up.
        if (am == null) {
            amData = new ApplicationModuleData();
            return amData;
        }

        List<String> pall = new LinkedList<String>();

        try {
            // If this throws, the outer catch logs the error and returns an empty DTO, discarding
            // pall.
            fullName = am.getFullName();

            if (am instanceof ApplicationModuleImpl) {
                ApplicationModuleImpl amImpl = (ApplicationModuleImpl) am;

                // This inner try isolates reflection: a failure keeps the lines already added and
                // moves on to the transaction section.
                try {
                    Class<? extends ApplicationModuleImpl> amClazz;
                    pall.add("___Field Information___");
                    amClazz = amImpl.getClass();

                    // 13: class loading file and jar introspection option
                    if (session.getConfig().check(13)) {
                        JarLoadingHelper.recordClassLoadingInfo(session, amClazz);
                    }

                    // getDeclaredFields covers private and static fields declared on the runtime
                    // class itself, but not inherited ones.
                    Field[] amClazzFields = amClazz.getDeclaredFields();

                    int len = amClazzFields.length;
                    String outputStrTmp;
                    String tmpFName;
                    Field tmpField;
                    Object valueObj;
                    for (int f = 0; f < len; f++) {
                        tmpField = amClazzFields[f];
                        tmpFName = tmpField.getName();

                        // Needed to read private fields; if this or get throws, the loop ends at
                        // that field and later fields are not listed.
                        tmpField.setAccessible(true);
                        valueObj = tmpField.get(amImpl);

                        // Values use their string form, e.g. Name: [mFoo] Value: [null] for an
                        // unset reference.
                        outputStrTmp = "Name: [" + tmpFName + "]" + " Value: [" + valueObj + "]";

                        pall.add(outputStrTmp);
                    }
                } catch (Exception e) {
                    // Processing failed.
                }

                // Transaction related info....
                pall.add("");
                pall.add("___Transaction Information___");
                // From here on, exceptions reach only the outer catch, which drops every collected
                // line and returns an empty DTO.
                Transaction transaction = amImpl.getTransaction();

                if (transaction != null) {
                    // Only DBTransactionImpl2 is read for locking and posting settings; any other
                    // transaction type adds a one-line note.
                    if (transaction instanceof DBTransactionImpl2) {
                        DBTransactionImpl2 transactionImpl = (DBTransactionImpl2) transaction;
                        int lockingModeInt = transactionImpl.getLockingMode();
                        String lockingModeStr = "";
                        // Maps the integer locking mode to a label; any value outside 0 to 3 shows
                        // as the number plus a marker, e.g. 7 (unrecognized).
                        switch (lockingModeInt) {
                        case 0:
                            lockingModeStr = "LOCK_NONE";
                            break;
                        case 1:
                            lockingModeStr = "LOCK_PESSIMISTIC";
                            break;
                        case 2:
                            lockingModeStr = "LOCK_OPTIMISTIC";
                            break;
                        case 3:
                            lockingModeStr = "LOCK_OPTUPDATE";
                            break;
                        default:
                            lockingModeStr = Integer.toString(lockingModeInt) + " (unrecognized)";
                            break;
                        }

                        pall.add("Locking mode: " + lockingModeStr);

                        int postChangesFlagInt = transactionImpl.getPostChangesFlag();
                        String postChangesFlagStr = "";

                        // A flag matching none of the three DBTransactionImpl post constants is
                        // printed as its raw number.
                        if (postChangesFlagInt == DBTransactionImpl.POST_ABORT_ON_FIRST_EXCEPTION) {
                            postChangesFlagStr = "POST_ABORT_ON_FIRST_EXCEPTION";
                        } else if (postChangesFlagInt == DBTransactionImpl.POST_ALL_NO_RESET_ON_EXCEPTION) {
                            postChangesFlagStr = "POST_ALL_NO_RESET_ON_EXCEPTION";
                        } else if (postChangesFlagInt == DBTransactionImpl.POST_ALL_RESET_ON_EXCEPTION) {
                            postChangesFlagStr = "POST_ALL_RESET_ON_EXCEPTION";

                        } else {
                            postChangesFlagStr = Integer.toString(postChangesFlagInt) + "(unrecognized)";
                        }

                        pall.add("Post changes flag: " + postChangesFlagStr);

                        pall.add("Post threshold: " + transactionImpl.getPostThreshold());
                        pall.add("Is dirty: " + transactionImpl.isDirty());
                        pall.add("Validation threshold: " + transactionImpl.getValidationThreshold());

                        // Read through the Transaction interface; a null result adds a note in
                        // place of the four connection lines.
                        ConnectionMetadata connData = transaction.getConnectionMetadata();
                        pall.add("");
                        pall.add("___Transaction Connection Metadata____");

                        if (connData != null) {
                            pall.add("Data source ID: " + connData.getDataSourceId());
                            pall.add("JDBC URL: " + connData.getJdbcURL());
                            pall.add("Signature: " + connData.getSignature());
                            pall.add("User name: " + connData.getUserName());
                        } else {
                            pall.add("No connection metadata is available to view.");
                        }

                    } else {
                        pall.add("The transaction is an unexpected type.  The transaction was not inspected.");
                    }
                } else {
                    pall.add("No transaction to inspect.");
                }

                // A little misc data
                pall.add("");
                pall.add("___Miscellaneous Information___");
                pall.add("Full name: " + amImpl.getFullName());

                pall.add("Name: " + amImpl.getName());
                // Declared again here because the earlier amClazz is scoped to the reflection try
                // block.
                Class amClazz = amImpl.getClass();
                pall.add("Class (canonical name): " + (amClazz != null ? amClazz.getCanonicalName() : "Unknown"));
                pall.add("Def full name: " + amImpl.getDefFullName());
                pall.add("Def name: " + amImpl.getDefName());
                pall.add("Most recent stack ID: " + amImpl.getMostRecentStackId());
                pall.add("Client proxy class name: " + amImpl.getClientProxyClassName());
                pall.add("Client proxy interface name: " + amImpl.getClientProxyInterfaceName());
                pall.add("Is dead: " + amImpl.isDead());
                pall.add("Is load components lazily: " + amImpl.isLoadComponentsLazily());
                pall.add("Is name generated: " + amImpl.isNameGenerated());
                pall.add("Is root: " + amImpl.isRoot());
                pall.add("Is transient transaction listener: " + amImpl.isTransientTransactionListener());
                pall.add("Image loc: " + amImpl.getImageLoc(false));
                pall.add("Hash code: " + amImpl.hashCode());
                pall.add("Release level: " + amImpl.getReleaseLevel());
                pall.add("To string: " + amImpl.toString());

                // Fetched once and used both for class loading recording and for the text line
                // below.
                Class messageBundleClass = amImpl.getMessageBundleClass();

                // 13: class loading file and jar introspection option
                if (session.getConfig().check(13)) {
                    JarLoadingHelper.recordClassLoadingInfo(session, messageBundleClass);
                }

                // A null bundle class prints Unknown instead of failing.
                pall.add("Message bundle class (canonical name): " + (messageBundleClass != null ? messageBundleClass.getCanonicalName() : "Unknown"));

                Hashtable properties = amImpl.getProperties();
                pall.add("Properties: " + (properties != null ? properties.toString() : " Unknown"));

                ResourceBundleDef resourceBundleDef = amImpl.getResourceBundleDef();
                pall.add("Resource bundle def: " + (resourceBundleDef != null ? resourceBundleDef.getDisplayName() : "Unknown"));

                // Only sync modes 0 and 1 get labels; anything else prints the number plus
                // (unrecognized).
                int syncModeInt = amImpl.getSyncMode();
                String syncModeStr = "";
                switch (syncModeInt) {
                case 0:
                    syncModeStr = "SYNC_LAZY";
                    break;
                case 1:
                    syncModeStr = "SYNC_IMMEDIATE";
                    break;
                default:
                    syncModeStr = Integer.toString(syncModeInt) + " (unrecognized)";
                    break;
                }

                pall.add("Sync mode: " + syncModeStr);

                pall.add("");
                pall.add("___AM Statistics___");
                // The public fields of AMStatistics are read directly; a null statistics object
                // adds a single note line instead.
                AMStatistics amStatistics = amImpl.getAMStatistics();

                if (amStatistics != null) {
                    pall.add("lastSampleTime: " + amStatistics.lastSampleTime);
                    pall.add("mCreationTimeMillis: " + amStatistics.mCreationTimeMillis);
                    pall.add("mID: " + amStatistics.mID);
                    pall.add("mLockTime: " + amStatistics.mLockTime);
                    pall.add("mName: " + amStatistics.mName);
                    pall.add("mNumNestedAppModules: " + amStatistics.mNumNestedAppModules);
                    pall.add("mNumOfViewLinks: " + amStatistics.mNumOfViewLinks);
                    pall.add("mNumOfVOs: " + amStatistics.mNumOfVOs);
                    pall.add("mReleaseTime: " + amStatistics.mReleaseTime);
                    pall.add("mSessionID: " + amStatistics.mSessionID);
                    pall.add("mTimeToCreateMillis: " + amStatistics.mTimeToCreateMillis);
                    pall.add("startTime: " + amStatistics.startTime);
                } else {
                    pall.add("No connection metadata is available to view.");
                }

                // Reached only when every step above finished, or when its failure was absorbed by
                // the inner reflection catch.
                amData = new ApplicationModuleData(fullName, pall);

            } else {
                // Return a degraded object of sorts...
                String errorMessage = "Error while trying to inspect an application module.  The following object's class is not of type ApplicationModuleImpl: [" + am + "].  Only a partial trace will be done.";
                // Logged at SEVERE, but the DTO still carries the full name with no detail lines
                // so that the trace can go on.
                AppsTraceLogger.log(ADFBcDataHelper.class.getSimpleName(), "createApplicationModuleData", errorMessage, Level.SEVERE);
                amData = new ApplicationModuleData(fullName, pall);
            }
        } catch (Exception e) {
            // Unlike the other create methods, this one logs the failure before returning the
            // empty DTO.
            AppsTraceLogger.log(ADFBcDataHelper.class.getSimpleName(), "createApplicationModuleData", "an Exception occurred while trying to inspect an am.", e, Level.SEVERE);
            // data transfer object not initialized correctly for this object.
            return new ApplicationModuleData();
        }
        return amData;
    }

    /**
     * Creates a data transfer object for the row set data being inspected.
     * 
     * @param rs the row set being inspected as part of this method.
     * @param safeToCheckIfExecuted true if it is "safe" to look at the executed status of the row set.
     * @param session the session being used
     * @return the data transfer object to hold values for the row set being inspected as part of this method.
     */
    public static RowSetData createRowSetData(RowSet rs, boolean safeToCheckIfExecuted, AppsTraceSession session) {

        // Column headers for the rows, taken from the first row that reports attribute names, or
        // filled with Unknown placeholders.
        List<String> attributeNameList = new ArrayList<String>();
        // One inner list per inspected row, each holding that row's attribute values as strings in
        // attribute definition order.
        List<List<String>> rowSetOAData = new ArrayList<List<String>>();

        // Stays false when the caller says checking is unsafe, so no rows are read and only the
        // name and notice are reported.
        boolean executed = false;

        String rowSetName = "";
        List<String> pall = new LinkedList<String>();
        RowSetData rowSetData;

        try {
            // 13: class loading file and jar introspection option
            if (session.getConfig().check(13)) {
                // A null rs throws here or at getName; the catch below then leads to a DTO with an
                // empty name, no rows and executed false.
                JarLoadingHelper.recordClassLoadingInfo(session, rs.getClass());
            }

            rowSetName = rs.getName();
            pall.add("Metadata for this BC type is coming in a future release of AppsTrace.");

            if (safeToCheckIfExecuted) {
                executed = rs.isExecuted();
            } else {
                executed = false;
            }

            if (executed) {
                // Only rows in the current range are returned, so rows outside it are not traced.
                Row[] rows = rs.getAllRowsInRange();

                if ((rows != null) && (rows.length > 0)) {
                    boolean foundAttributeNames = false;
                    int rowSetAttributeCount;

                    String[] attributeNamesArray;
                    // Stops at the first null row.
                    for (int d = 0; d < rows.length && rows[d] != null; d++) {
                        try {
                            // If this throws, the loop moves to the next row to look for names.
                            attributeNamesArray = rows[d].getAttributeNames();

                            if (attributeNamesArray != null) {
                                rowSetAttributeCount = attributeNamesArray.length;

                                for (int e = 0; e < rowSetAttributeCount; e++) {
                                    attributeNameList.add(attributeNamesArray[e]);
                                }

                                if (rowSetAttributeCount > 0) {
                                    foundAttributeNames = true;
                                }

                                // Breaks even for an empty names array, which leaves
                                // foundAttributeNames false and triggers the fallback below.
                                break;
                            }
                        } catch (Exception exp) {

                        }
                    }

                    if (!foundAttributeNames) {
                        int len = 0;
                        String unknownAttr = "Unknown";

                        // rows has at least one element here, so this only guards a null first
                        // row, which leaves len at 0 and adds no headers; e.g. a first row with 3
                        // attributes gives three Unknown headers.
                        if (len < rows.length) {
                            if (rows[len] != null) {
                                len = rows[len].getAttributeCount();
                            }
                        }

                        for (int i = 0; i < len; i++) {
                            attributeNameList.add(unknownAttr);
                        }
                    }

                    Row curRow;

                    StructureDef rowSetStructDef;
                    AttributeDef[] rowSetAttrDefAry;
                    List<String> valueList;
                    AttributeDef ad;
                    int attribIdx = 0;

                    int rowSetRowsLen = rows.length;

                    // Unlike the header loop, this loop continues past null rows and inspects
                    // every non-null row in the range.
                    for (int outRowIdx = 0; outRowIdx < rowSetRowsLen; outRowIdx++) {
                        curRow = rows[outRowIdx];

                        if ((curRow != null)) {
                            try {
                                // A row without a structure def or attribute def array adds no
                                // value list, so rowSetOAData can hold fewer lists than there are
                                // rows.
                                rowSetStructDef = curRow.getStructureDef();

                                if (rowSetStructDef != null) {
                                    rowSetAttrDefAry = rowSetStructDef.getAttributeDefs();

                                    if (rowSetAttrDefAry != null) {
                                        // One value for each attribute.
                                        valueList = new ArrayList<String>();

                                        String s;
                                        final String adft = "ADFT: ";
                                        int attributeType;

                                        // Values are fetched by index into the attribute defs, so
                                        // each value's position follows the definition order.
                                        for (attribIdx = 0; attribIdx < rowSetAttrDefAry.length; attribIdx++) {

                                            ad = rowSetAttrDefAry[attribIdx];

                                            // A null definition adds no entry, so that row's list
                                            // is shorter than the definition array.
                                            if (ad != null) {
                                                attributeType = ad.getAttributeKind();

                                                // Association, row set and row iterator attributes
                                                // get an ADFT: note instead of a getAttribute call,
                                                // so their nested data is not fetched here.
                                                switch (attributeType) {
                                                case AttributeDef.ATTR_ASSOCIATED_ROW:
                                                    s = adft + "Value not retrieved.  Attribute type: [AttributeDef.ATTR_ASSOCIATED_ROW]";
                                                    valueList.add(s);
                                                    break;
                                                case AttributeDef.ATTR_ROWSET:

                                                    s = adft + "Value not retrieved.  Attribute type: [AttributeDef.ATTR_ROWSET]";
                                                    valueList.add(s);
                                                    break;
                                                case AttributeDef.ATTR_ASSOCIATED_ROWITERATOR:
                                                    s = adft + "Value not retrieved.  Attribute type: [AttributeDef.ATTR_ASSOCIATED_ROWITERATOR]";
                                                    valueList.add(s);
                                                    break;
                                                default:
                                                    String attributeValStr;

                                                    try {
                                                        // Two nested catches separate a failing getAttribute
                                                        // from a failing toString; both record an ADFT:
                                                        // error note so the failure still fills this
                                                        // attribute's slot.
                                                        Object attributeValObj = curRow.getAttribute(attribIdx);

                                                        if (attributeValObj != null) {
                                                            try {
                                                                attributeValStr = attributeValObj.toString();
                                                            } catch (Exception exp) {
                                                                attributeValStr = adft + "Error while trying to find the attribute's value";
                                                            }
                                                        } else {
                                                            // A null value is stored as the text null, which is
                                                            // distinct from the ADFT: notes.
                                                            attributeValStr = "null";
                                                        }

                                                    } catch (Exception exp) {
                                                        attributeValStr = adft + "Error while trying to find the attribute's value.";
                                                    }

                                                    valueList.add(attributeValStr);
                                                }
                                            }
                                        }

                                        rowSetOAData.add(valueList);
                                    }
                                }

                            } catch (Exception exp) {
                                // The row could not be inspected; skip it.
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // The row set could not be inspected; return what was gathered so far.
        }
        // Built after the try, so a failure anywhere still returns whatever name, headers and rows
        // were collected up to that point.
        rowSetData = new RowSetData(rowSetName, pall, attributeNameList, rowSetOAData, executed);
        return rowSetData;
    }

}

/*
 * Class loading introspection (option 13): records in the session where an inspected class, or a
 * resource beside it such as a view definition's XML, was loaded from.
 */
package oracle.apps.appstrace.core.data.classloading.helper;

import java.net.URL;
import java.security.CodeSource;

import oracle.apps.appstrace.core.data.AppsTraceSession;

/**
 * Static helper that records class and resource locations in a trace session.
 */
public final class JarLoadingHelper {

    private JarLoadingHelper() {
        super();
    }

    /**
     * Records the class's name and the jar file or class folder its code came from.
     *
     * @param session the session that keeps the record
     * @param clazz the inspected class; null records nothing, so that tracing goes on
     */
    public static void recordClassLoadingInfo(AppsTraceSession session, Class clazz) {
        if (clazz == null) {
            return;
        }
        // The JDK's own classes have no code source.
        CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
        URL location = codeSource != null ? codeSource.getLocation() : null;
        session.recordClassLoadingInfo(clazz.getName(), location != null ? location.toString() : "no code source (JDK class)");
    }

    /**
     * Records a resource path and where the class's own loader finds it, or that it is not found.
     *
     * @param session the session that keeps the record
     * @param clazz the class whose loader looks the resource up
     * @param resourcePath the resource path, e.g. pkg/hr/EmpVO.xml
     */
    public static void recordClassLoadingInfo(AppsTraceSession session, Class clazz, String resourcePath) {
        // The leading slash makes the path absolute, rather than relative to the class's package.
        URL location = clazz.getResource("/" + resourcePath);
        session.recordClassLoadingInfo(resourcePath, location != null ? location.toString() : "not found");
    }
}

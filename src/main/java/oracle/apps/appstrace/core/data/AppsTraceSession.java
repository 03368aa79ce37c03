/*
 * One trace session: the config its caller chose, and what class loading introspection (option 13)
 * has found so far, kept in the order it was recorded.
 */
package oracle.apps.appstrace.core.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A trace session, handed to every data helper call.
 */
public class AppsTraceSession {

    private final AppsTraceConfig config;

    // Keyed by class name or resource path, so each is recorded once, where it was first seen.
    private final Map<String, String> classLoadingInfo = new LinkedHashMap<String, String>();

    /**
     * Creates a session.
     *
     * @param config the options that this session traces with
     */
    public AppsTraceSession(AppsTraceConfig config) {
        this.config = config;
    }

    /**
     * @return the options that this session traces with
     */
    public AppsTraceConfig getConfig() {
        return config;
    }

    /**
     * Records where a class or resource was loaded from, unless it is already recorded.
     *
     * @param name the class name or resource path
     * @param location the jar file or folder it came from, or a note that it has none
     */
    public void recordClassLoadingInfo(String name, String location) {
        classLoadingInfo.putIfAbsent(name, location);
    }

    /**
     * @return each recorded class name or resource path with its location, in recording order
     */
    public Map<String, String> getClassLoadingInfo() {
        return Collections.unmodifiableMap(classLoadingInfo);
    }
}

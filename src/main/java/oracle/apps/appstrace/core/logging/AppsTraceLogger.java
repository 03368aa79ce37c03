/*
 * The one place trace code logs through, so that every message names the class and method it comes
 * from and goes to java.util.logging under a single logger.
 */
package oracle.apps.appstrace.core.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static logging helper for trace code.
 */
public final class AppsTraceLogger {

    private static final Logger LOGGER = Logger.getLogger(AppsTraceLogger.class.getName());

    private AppsTraceLogger() {
        super();
    }

    /**
     * Logs a message.
     *
     * @param className the class the message comes from
     * @param methodName the method the message comes from
     * @param message the message
     * @param level the level to log at
     */
    public static void log(String className, String methodName, String message, Level level) {
        LOGGER.logp(level, className, methodName, message);
    }

    /**
     * Logs a message with the exception that caused it.
     *
     * @param className the class the message comes from
     * @param methodName the method the message comes from
     * @param message the message
     * @param e the exception, attached to the log record
     * @param level the level to log at
     */
    public static void log(String className, String methodName, String message, Exception e, Level level) {
        LOGGER.logp(level, className, methodName, message, e);
    }
}

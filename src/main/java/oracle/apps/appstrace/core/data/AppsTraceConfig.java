/*
 * The options of one trace session, each known by its number (13: class loading file and jar
 * introspection). The creator names the options that are on; every other option is off.
 */
package oracle.apps.appstrace.core.data;

import java.util.BitSet;

/**
 * Holds which numbered trace options are turned on for a session.
 */
public class AppsTraceConfig {

    private final BitSet options = new BitSet();

    /**
     * Creates a config with the given options on.
     *
     * @param onOptions the numbers of the options to turn on
     */
    public AppsTraceConfig(int... onOptions) {
        for (int option : onOptions) {
            options.set(option);
        }
    }

    /**
     * Tells whether an option is on.
     *
     * @param option the option's number
     * @return true when the creator turned that option on
     */
    public boolean check(int option) {
        return options.get(option);
    }
}

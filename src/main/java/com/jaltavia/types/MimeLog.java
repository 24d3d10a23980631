/*
 * Gates and writes the registry's debug output: isEnabled rereads the property on every call, and
 * log writes prefixed lines to standard error.
 */
package com.jaltavia.types;

/**
 * The registry's debug log: off unless the system property com.jaltavia.types.debug is "true".
 */
final class MimeLog {

    private MimeLog() {
    }

    static boolean isEnabled() {
        return Boolean.getBoolean("com.jaltavia.types.debug");
    }

    static void log(String message) {
        System.err.println("MimeTypeRegistry: " + message);
    }
}

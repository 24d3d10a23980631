/*
 * Immutable pair of a MIME type and the extension it was registered under; only mimeType is
 * readable from outside, and the extension appears only in toString.
 */
package com.jaltavia.types;

/**
 * One extension's entry in MimeTypeRegistry.extensionMap: the MIME type that the extension maps to.
 */
public final class MimeTypeEntry {

    public MimeTypeEntry(String mimeType, String extension) {
        this.mimeType = mimeType;
        this.extension = extension;
    }

    public String toString() {
        return "MIMETypeEntry: " + mimeType + ", " + extension;
    }

    public final String mimeType;
    private final String extension;
}

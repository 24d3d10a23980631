/*
 * Builds a map from file extension to MIME type entry out of mime.types-style text. Each
 * constructor makes an empty Hashtable. Given a stream or a file, it passes the lines to load,
 * which joins backslash-continued lines and hands each logical line to parseLine. parseLine
 * accepts either whitespace-separated "type ext ext" lines or key=value lines with type and exts
 * keys. It adds one entry per extension, and a later line replaces an earlier entry for the same
 * extension.
 */
package com.jaltavia.types;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

public final class MimeTypeRegistry {


    public MimeTypeRegistry() {
        fileName = null;
        extensionMap = new Hashtable();
    }

    public MimeTypeRegistry(InputStream is) throws IOException {
        fileName = null;
        extensionMap = new Hashtable();
        // Bytes are decoded as ISO-8859-1, so each byte becomes exactly one char.
        load(new BufferedReader(new InputStreamReader(is, "iso-8859-1")));
    }

    public MimeTypeRegistry(String fileName) throws IOException {
        extensionMap = new Hashtable();
        this.fileName = fileName;
        File input = new File(this.fileName);
        // FileReader uses the platform default charset, unlike the stream constructor.
        FileReader fr = new FileReader(input);
        try {
            load(new BufferedReader(fr));
        } finally {
            // The reader is closed even when load throws. A failure to close is dropped so it
            // cannot replace the load error.
            try {
                fr.close();
            } catch (IOException ioe) {
            }
        }
    }

    private MimeTypeEntry lookupEntry(String extension) {
        return (MimeTypeEntry) extensionMap.get(extension);
    }

    /**
     * Read errors from the in-memory reader are ignored.
     */
    private void loadString(String in) {
        try {
            load(new BufferedReader(new StringReader(in)));
        } catch (IOException ioe) {
        }
    }

    /**
     * Load the mime.types entries from a Reader
     */
    public final void load(BufferedReader br)
            throws IOException {
        String physLine = null;

        do {
            String line = br.readLine();
            if (line == null) {
                break;
            }
            String nextline;
            if (physLine != null) {
                nextline = physLine + line;
            } else {
                nextline = line;
            }
            // The length check stops charAt from reading index -1 on an empty line.
            int lastIndex = nextline.length();
            if (nextline.length() > 0) {
                lastIndex--;
                if (nextline.charAt(lastIndex) == '\\') {
                    // The trailing backslash is removed and the text is held for the next line. So
                    // "text/plain txt \" followed by "text" becomes "text/plain txt text".
                    physLine = nextline.substring(0, lastIndex);
                    continue;
                }
            }
            parseLine(nextline);
            physLine = null;
        } while (true);
        // A continuation on the last line is still parsed at end of input.
        if (physLine != null) {
            parseLine(physLine);
        }
    }

    private void parseLine(String line) {

        String nextline = line.trim();
        if (nextline.length() == 0) {
            return;
        }
        if (nextline.charAt(0) == '#') {
            return;
        }
        // A '=' after the first char selects the key=value form. A '=' at index 0 falls through to
        // the whitespace form.
        if (nextline.indexOf('=') > 0) {
            MimeLineTokenizer lt = new MimeLineTokenizer(nextline);
            String contentType = null;
            do {
                if (!lt.hasMoreTokens()) {
                    break;
                }
                String name = lt.nextToken();
                String equals = null;
                String value = null;
                if (lt.hasMoreTokens()) {
                    equals = lt.nextToken();
                }
                if (equals != null && equals.equals("=") && lt.hasMoreTokens()) {
                    value = lt.nextToken();
                }
                // A name without "=" and a value abandons the rest of the line. Entries already
                // added from this line stay in the map.
                if (value == null) {
                    if (MimeLog.isEnabled()) {
                        MimeLog.log("Bad .mime.types entry: " + nextline);
                    }
                    return;
                }
                if (name.equals("type")) {
                    contentType = value;
                } else if (name.equals("exts")) {
                    StringTokenizer exts = new StringTokenizer(value, ",");
                    while (exts.hasMoreTokens()) {
                        String currentExtension = exts.nextToken();
                        MimeTypeEntry mte = new MimeTypeEntry(contentType, currentExtension);
                        extensionMap.put(currentExtension, mte);
                        if (MimeLog.isEnabled()) {
                            MimeLog.log("Added: " + mte);
                        }
                    }

                }
            } while (true);
        } else {
            StringTokenizer strtok = new StringTokenizer(nextline);
            if (strtok.countTokens() == 0) {
                return;
            }
            // In this form the first word is the type and each later word is an extension.
            String contentType = strtok.nextToken();
            while (strtok.hasMoreTokens()) {
                String currentExtension = strtok.nextToken();
                MimeTypeEntry mte = new MimeTypeEntry(contentType, currentExtension);
                extensionMap.put(currentExtension, mte);
                if (MimeLog.isEnabled()) {
                    MimeLog.log("Added: " + mte);
                }
            }
        }
    }

    private String getMimeType(String extension) {
        // The lookup is exact and case-sensitive, so "HTML" does not find an "html" entry.
        MimeTypeEntry mte = (MimeTypeEntry) extensionMap.get(extension);
        if (mte != null) {
            return mte.mimeType;
        } else {
            return null;
        }
    }

    private String fileName;
    /**
     * Keys are extension strings and values are MimeTypeEntry objects.
     */
    public Hashtable extensionMap;
}

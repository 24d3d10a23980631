/*
 * A plain mutable record with public fields and no logic, used both before and after a file is
 * hidden.
 */
package com.soltara.calculatorvault.model;

/**
 * One photo or video: a gallery file before it is hidden, a row of the vault after.
 */
public class FileItem {
    public int id;
    /**
     * The file name with its extension. A rename to trip gives trip.jpg, so a name change keeps
     * the extension.
     */
    public String name;
    /** Where the file is now: the gallery file before hiding, the vault file after. */
    public String hiddenPath;
    /** Where the file came from; unhide restores it there. */
    public String originPath;
    public String hashedName;
    public int folderId;
    /** 0 image, 1 video. */
    public int mediaType;
    public long size;
    /** The SD-card tree root the file was moved through. */
    public String originUri;
    /** When it was hidden, in milliseconds. */
    public long date;
    /** From the media store, in seconds. */
    public long dateModified;
    public String uri;
    public String bucketName;
    /** 0 = shown. */
    public int state;
    public boolean selected;
}

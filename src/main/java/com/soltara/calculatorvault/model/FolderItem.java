/*
 * A plain folder record. The one-argument constructor sets only the name and leaves id and
 * fileCount at zero.
 */
package com.soltara.calculatorvault.model;

/**
 * A vault folder.
 */
public class FolderItem {
    public int id;
    public String name;
    public int fileCount;

    public FolderItem() {
    }

    public FolderItem(String name) {
        this.name = name;
    }
}

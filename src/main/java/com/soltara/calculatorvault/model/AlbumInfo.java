/*
 * A plain holder with public fields and no logic; callers fill it and read it directly.
 */
package com.soltara.calculatorvault.model;

/**
 * A gallery album: its name, cover file, folder and number of files.
 */
public class AlbumInfo {
    public String name;
    public String coverPath;
    public String folderPath;
    public int count;
}

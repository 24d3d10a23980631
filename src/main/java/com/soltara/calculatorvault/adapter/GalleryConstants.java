/*
 * Constants for gallery single and multiple selection modes and the key for a folder position.
 */
package com.soltara.calculatorvault.adapter;

public final class GalleryConstants {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;

    public static final String FOLDER_POS_KEY = "gallery_folder_pos";

}

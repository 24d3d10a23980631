/*
 * Holds shared static values: preference and bundle key strings, action names for hidden-file
 * operations, and small integer mode codes.
 */
package com.soltara.calculatorvault.constants;

public final class AppConstants {
    /**
     * The one mutable field here; it starts false and any class may set it.
     */
    public static boolean active;
    public static final String keyCurrentPosition = "current_position";
    public static final String keyColorPicker = "color_picker";
    public static final String keyCurrentColor = "current_color";
    public static final String keyUriVideo = "uri_video";
    public static final String keyOriginPath = "origin_path";
    public static final String keyOtherPath = "other_path";
    /**
     * These hold the same strings as keyOriginPath and keyOtherPath; UnhideDialog reads its
     * arguments with them and reports the chosen option as one of them.
     */
    public static final String keyOriginPathAlt = "origin_path";
    public static final String keyOtherPathAlt = "other_path";

    public static final String contactEmail = "contact@mail.example";
    public static final String contactSecret = "YOUR_PASSWORD";

    public static final String actionHiddenFileUnhide = "action_hidden_file_unhide";
    public static final String actionHiddenFileMove = "action_hidden_file_move";
    public static final String actionHiddenFileDelete = "action_hidden_file_del";

    public static final int modeAlpha = 1;
    public static final int modeBeta = 0;

    public static final int modeFirst = 0;
    public static final int modeSecond = 1;
    public static final int modeThird = 1;
    public static final int modeFourth = 2;

}

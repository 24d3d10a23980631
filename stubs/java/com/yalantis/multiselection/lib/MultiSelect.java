/*
 * Stand-in for the multi-select library's MultiSelect (not served): a list split into a
 * not-selected side and a selected side.
 */
package com.yalantis.multiselection.lib;

import java.util.List;

public interface MultiSelect<T> {
    List<T> getSelectedItems();

    /** Moves the not-selected item at this position to the selected side. */
    void select(int position);

    /** Moves the selected item at this position back to the not-selected side. */
    void deselect(int position);

    /** Brings the selected side into view. */
    void showSelectedPage();

    /** Brings the not-selected side into view. */
    void showNotSelectedPage();
}

/*
 * Two callbacks, each given only the list position that was touched.
 */
package com.soltara.calculatorvault.listener;

public interface FolderActionListener {
    void onFolderClick(int position);

    void onOptionClick(int position);
}

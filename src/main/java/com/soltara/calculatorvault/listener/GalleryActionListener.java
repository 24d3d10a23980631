/*
 * One click callback that carries the item position and an int mode.
 */
package com.soltara.calculatorvault.listener;

public interface GalleryActionListener {
    void onItemClick(int position, int mode);
}

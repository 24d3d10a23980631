/*
 * Checks PhotoVault's pure helpers: md5Hex, SD-card path and tree-root detection, sorting, size
 * formatting, extensions and name clashes. FileItems are built with only name, size and date set.
 * allFiles is a shared static that the name check reads, so the test replaces it with its own
 * list.
 */
package com.soltara.calculatorvault.util;

import android.os.Environment;
import android.provider.DocumentsContract;

import com.soltara.calculatorvault.model.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules that hiding, listing and renaming rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {
    @Test
    public void storageRules() {
        // This is MD5 of "abc" in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", PhotoVault.md5Hex("abc"));
        // A path under the primary external storage is not an SD card.
        assertFalse(PhotoVault.isSdCardPath(Environment.getExternalStorageDirectory() + "/DCIM/a.jpg"));
        // A path under a volume id such as 1234-5678 counts as an SD card.
        assertTrue(PhotoVault.isSdCardPath("/storage/1234-5678/DCIM/a.jpg"));
        assertFalse(PhotoVault.isSdCardPath(null));

        String storage = "com.android.externalstorage.documents";
        // Only the root of a non-primary volume in the external storage documents provider counts;
        // a subfolder, the primary volume or another authority does not.
        assertTrue(PhotoVault.isSdCardRoot(DocumentsContract.buildTreeDocumentUri(storage, "1234-5678:")));
        assertFalse(PhotoVault.isSdCardRoot(DocumentsContract.buildTreeDocumentUri(storage, "1234-5678:DCIM")));
        assertFalse(PhotoVault.isSdCardRoot(DocumentsContract.buildTreeDocumentUri(storage, "primary:")));
        assertFalse(PhotoVault.isSdCardRoot(DocumentsContract.buildTreeDocumentUri("com.example.docs", "1234-5678:")));
    }

    @Test
    public void sortsByAddedNameOrSizeEitherWay() {
        // Sizes 30, 10, 20 and dates 1, 3, 2 give each key a different order, so a swapped key
        // would be caught.
        FileItem a = file("a.jpg", 30, 1), b = file("b.jpg", 10, 3), c = file("c.jpg", 20, 2);
        List<FileItem> files = new ArrayList<>(Arrays.asList(b, c, a));
        // key 0 added, 1 name, 2 size; direction 0 descending, 1 ascending, as the sort dialogs list them
        FileItem[][] expected = {{b, c, a}, {a, c, b}, {c, b, a}, {a, b, c}, {a, c, b}, {b, c, a}};
        for (int i = 0; i < expected.length; i++) {
            // i / 2 is the key and i % 2 the direction. For example, i = 4 is size descending: a
            // (30), c (20), b (10).
            PhotoVault.sortFiles(files, i / 2, i % 2);
            assertEquals("key " + i / 2 + " direction " + i % 2, Arrays.asList(expected[i]), files);
        }

        // An album of many files, several of the same size, sorts without breaking the sort's rules.
        Random sizes = new Random(0);
        files.clear();
        for (int i = 0; i < 100; i++) {
            files.add(file(i + ".jpg", sizes.nextInt(3), i));
        }
        PhotoVault.sortFiles(files, 2, 1);
        for (int i = 1; i < files.size(); i++) {
            assertTrue(files.get(i - 1).size <= files.get(i).size);
        }
    }

    @Test
    public void namesSizesAndExtensions() {
        // Zero is shown as a bare "0", with no unit.
        assertEquals("0", PhotoVault.formatSize(0));
        assertEquals("512 B", PhotoVault.formatSize(512));
        // 1536 bytes is 1536 / 1024 = 1.5 kB; whole values such as 2 MB drop the decimal.
        assertEquals("1.5 kB", PhotoVault.formatSize(1536));
        assertEquals("2 MB", PhotoVault.formatSize(2 * 1024 * 1024));
        // Only the text after the last dot is the extension.
        assertEquals("jpg", PhotoVault.getExtension("a.b.jpg"));
        assertEquals("", PhotoVault.getExtension(""));

        PhotoVault.allFiles = new ArrayList<>(Arrays.asList(file("holiday.jpg", 1, 1)));
        // "holiday" clashes with holiday.jpg while "holiday.jpg" does not, so the name asked about
        // is matched against stored names without their extensions.
        assertFalse(PhotoVault.isFileNameAvailable("holiday"));
        assertTrue(PhotoVault.isFileNameAvailable("holiday.jpg"));
    }

    private static FileItem file(String name, long size, long date) {
        FileItem item = new FileItem();
        item.name = name;
        item.size = size;
        item.date = date;
        return item;
    }
}

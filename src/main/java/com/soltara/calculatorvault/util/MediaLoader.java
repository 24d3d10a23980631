/*
 * Builds an in-memory album view of the device's images or videos from the Android media store,
 * and keeps the media store in step for single files. loadImages or loadVideos fills three shared
 * static collections: folderNames and albums stay index-aligned with one entry per folder, while
 * albumItems maps each folder path to its files. updateAlbumCounts then copies each list size into
 * its album. Each load discards the previous contents, so the collections hold only the media type
 * loaded last. deleteFromMediaStore and insertIntoMediaStore remove and add media-store rows for
 * one path.
 */
package com.soltara.calculatorvault.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.soltara.calculatorvault.model.AlbumInfo;
import com.soltara.calculatorvault.model.FileItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MediaLoader {
	/**
	 * Holds folder paths in first-seen order; index i matches albums.get(i).
	 */
	public static List<String> folderNames;
	public static List<AlbumInfo> albums;
	/**
	 * Keyed by folder path, meaning the file path up to its last '/', which is the same key stored
	 * in AlbumInfo.folderPath.
	 */
	public static HashMap<String, List<FileItem>> albumItems;
	
	
	/**
	 * Nulls all three collections; the next load creates them anew.
	 */
	private static void clearCache() {
		if (folderNames != null) {
			folderNames = null;
		}
		if (albums != null) {
			albums = null;
		}
		if (albumItems != null) {
			albumItems = null;
		}
	}
	
	private static void loadImages(final Context context) {
		// Existing collections are cleared rather than replaced, so references that callers
		// already hold see the new contents.
		if (folderNames == null) {
			folderNames = new ArrayList<String>();
		} else {
			folderNames.clear();
		}
		if (albums == null) {
			albums = new ArrayList<AlbumInfo>();
		} else {
			albums.clear();
		}
		if (albumItems == null) {
			albumItems = new HashMap<String, List<FileItem>>();
		} else {
			albumItems.clear();
		}
		final String[] columns = {
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.MediaColumns.SIZE,
				MediaStore.Images.Media.DATE_MODIFIED
		};
		// Rows come newest first by modification date, so the first row seen for a folder is its
		// most recent image and becomes that album's cover.
		final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, 
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		final int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
		final int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		final int folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		final int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
		final int modifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
		while (cursor.moveToNext()) {
			final int id = cursor.getInt(idColumn);
			final Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			final AlbumInfo albumInfo = new AlbumInfo();
			final String path = cursor.getString(dataColumn);
			// For "/sdcard/DCIM/a.jpg" the folder path is "/sdcard/DCIM". Files are grouped by
			// this full path, so two folders with the same display name stay separate albums.
			final String folderPath = path.substring(0, path.lastIndexOf("/"));
			final String folderName = cursor.getString(folderColumn);
			final long size = cursor.getLong(sizeColumn);
			final long modified = cursor.getLong(modifiedColumn);
			// Rows whose file no longer exists on disk are skipped, so they add neither an item
			// nor an album.
			if(new File(path).exists()) {
				albumInfo.name = folderName;
				albumInfo.coverPath = path;
				albumInfo.folderPath = folderPath;
				
				final FileItem item = new FileItem();
				item.bucketName = folderName;
				item.hiddenPath = path;
				// 0 marks an image, 1 a video
				item.mediaType = 0;
				item.name = new File(path).getName();
				item.dateModified = modified;
				item.size = size;
				item.uri = uri.toString();
				List<FileItem> list = albumItems.get(folderPath);
				if (list == null) {
					list = new ArrayList<FileItem>();
					list.add(item);
					albumItems.put(folderPath, list);
				} else {
					list.add(item);
				}
				
				// Only the first file of a folder creates its album; later files only join
				// albumItems.
				if (!folderNames.contains(folderPath)) {
					folderNames.add(folderPath);
					albums.add(albumInfo);
				}
			}
			
		}
		// Runs after the loop because the counts are final only once every row is grouped.
		updateAlbumCounts();
		cursor.close();
	}
	
	public static void loadVideos(final Context context) {
		if (folderNames == null) {
			folderNames = new ArrayList<String>();
		} else {
			folderNames.clear();
		}
		if (albums == null) {
			albums = new ArrayList<AlbumInfo>();
		} else {
			albums.clear();
		}
		if (albumItems == null) {
			albumItems = new HashMap<String, List<FileItem>>();
		} else {
			albumItems.clear();
		}
		final String[] columns = {
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.DATE_MODIFIED
		};
		final Cursor cursor = context.getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Video.Media.DATE_MODIFIED + " DESC");
		// Unlike the image query, this one reads no _ID column, so video items get no content uri
		// and keep the file path in originPath as well as hiddenPath.
		final int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		final int folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
		final int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
		final int modifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
		while (cursor.moveToNext()) {
			final AlbumInfo albumInfo = new AlbumInfo();
			final String path = cursor.getString(dataColumn);
			final String folderPath = path.substring(0, path.lastIndexOf("/"));
			final String folderName = cursor.getString(folderColumn);
			final long size = cursor.getLong(sizeColumn);
			final long modified = cursor.getLong(modifiedColumn);
			if(new File(path).exists()) {
				albumInfo.name = folderName;
				albumInfo.coverPath = path;
				albumInfo.folderPath = folderPath;
				
				final FileItem item = new FileItem();
				item.bucketName = folderName;
				item.hiddenPath = path;
				item.originPath = path;
				item.mediaType = 1;
				item.name = new File(path).getName();
				item.size = size;
				item.dateModified = modified;
				List<FileItem> list = albumItems.get(folderPath);
				if (list == null) {
					list = new ArrayList<FileItem>();
					list.add(item);
					albumItems.put(folderPath, list);
				} else {
					list.add(item);
				}
				
				if (!folderNames.contains(folderPath)) {
					folderNames.add(folderPath);
					albums.add(albumInfo);
				}
			}
			
		}
		updateAlbumCounts();
		cursor.close();
	}
	
	/**
	 * Deletes the media-store row whose DATA column equals the file's path. It tries the canonical
	 * path first, which resolves links and ".." segments.
	 */
	private static void deleteFromMediaStore(final Context context, final String path) {
		ContentResolver cr = context.getContentResolver();
		File file = new File(path);
		String filePath;
		try {
			filePath = file.getCanonicalPath();
		} catch (IOException e) {
			// If resolving fails, the absolute path is used for the first attempt instead.
			filePath = file.getAbsolutePath();
		}
		Uri uri = MediaStore.Files.getContentUri("external");
		int result = cr.delete(uri,
				MediaStore.Files.FileColumns.DATA + "=?",
				new String[] { filePath });
		// When nothing matched and the two path forms differ, the delete is retried with the
		// absolute path, because the row may have been stored under either form.
		if (result == 0) {
			String absPath = file.getAbsolutePath();
			if (!absPath.equals(filePath)) {
				cr.delete(uri,
						MediaStore.Files.FileColumns.DATA + "=?",
						new String[] { absPath });
			}
		}
	}
	
	// mediaType: 0 for an image, 1 for a video. The media store keeps dates in seconds.
	public static void insertIntoMediaStore(final Context context, final String path, final int mediaType) {
		final ContentValues values = new ContentValues();
		Uri uri = null;
		// The concrete type of the file's extension; the wildcard stays only for an unknown one.
		final String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				PhotoVault.getExtension(new File(path).getName()).toLowerCase());
		// Any mediaType other than 0 or 1 leaves values empty and uri null.
		if(mediaType == 0) {
			values.put(MediaStore.Images.Media.TITLE, new File(path).getName());
			values.put(MediaStore.Images.Media.SIZE, new File(path).length());
			values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
			values.put(MediaStore.Images.Media.MIME_TYPE, type != null ? type : "image/*");
			values.put(MediaStore.Images.Media.DATA, path);
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		} else if(mediaType == 1) {
			values.put(MediaStore.Video.Media.TITLE, new File(path).getName());
			values.put(MediaStore.Video.Media.SIZE, new File(path).length());
			values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
			values.put(MediaStore.Video.Media.MIME_TYPE, type != null ? type : "video/*");
			values.put(MediaStore.Video.Media.DATA, path);
			uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		}
		// When the insert throws, uriInserted stays null and the scan broadcast still goes out
		// with that null data.
		if (context != null) {
			Uri uriInserted = null;
			try {
				uriInserted = context.getContentResolver().insert(uri, values);
				Log.i("loadImage", "insert file: " + path);
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("loadImage", "error: " + path);
			}
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriInserted));
		}
	}

	/**
	 * Sets each album's count to the size of its albumItems list, so a folder holding three files
	 * gets a count of 3. Does nothing when either collection is null, as after clearCache. Relies
	 * on every album having a list in albumItems, which the loaders ensure by adding both
	 * together.
	 */
	public static void updateAlbumCounts() {
		if (albumItems == null || albums == null) {
			return;
		}
		for (int i = 0; i < albums.size(); i++) {
			final AlbumInfo albumInfo = albums.get(i);
			final List<FileItem> items = albumItems.get(albumInfo.folderPath);
			albumInfo.count = items.size();
		}
	}
}

/*
 * Stores the vault's hidden media files and their folders in a SQLite database with two tables.
 * The files table holds each file's folder id, media type, names, paths, size and insert time. The
 * folders table holds each folder's name, file count and insert time. Callers share one helper
 * from getInstance, which places the database under PhotoVault.dbDir. Every read or write runs in
 * its own transaction. If opening the database fails during a read, the helper closes itself and
 * clears the shared instance. queryFiles also prunes rows whose hidden file is gone from disk and
 * lowers the owning folder's count through findFolder and updateFolder.
 */
package com.soltara.calculatorvault.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.PhotoVault;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class VaultDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "DatabaseHelper";
	// If you change the database schema, you must increment the database
	// version.
	public static final int TYPE_NONE = 0;
	/**
	 * These are the values kept in the fileType column, copied from FileItem.mediaType by addFile.
	 */
	public static final int TYPE_PHOTO = 1;
	public static final int TYPE_VIDEO = 2;
	/**
	 * When the stored version differs from this one, onUpgrade runs and drops both tables along
	 * with all their rows.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * This name is joined to PhotoVault.dbDir in the constructor, so the database is opened by
	 * absolute path rather than in the app's default database directory.
	 */
	private static final String DATABASE_NAME = "GalleryVault";

	private static final String TABLE_FILES = "HiddenFiles";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_FOLDER_ID = "folderId";
	private static final String COLUMN_FILE_TYPE = "fileType";
	private static final String COLUMN_ORIGIN_FILE_NAME = "originFileName";
	private static final String COLUMN_MD5_FILE_NAME = "md5FileName";
	private static final String COLUMN_ORIGIN_PATH_NAME = "originPathName";
	private static final String COLUMN_HIDDEN_PATH_NAME = "hiddenPathName";
	private static final String COLUMN_SIZE_FILE = "sizeFile";
	private static final String COLUMN_CREATE_DAY = "createDay";
	private static final String TABLE_FOLDERS = "HiddenFolders";
	private static final String COLUMN_HIDDEN_FOLDER = "hiddenFolder";
	private static final String COLUMN_FILE_SUM = "fileSum";

	private static VaultDatabaseHelper instance;
	private WeakReference<Context> contextRef;
	private static final boolean DEBUG = false;
	/**
	 * This is the column name under which addFile stores FileItem.originUri and from which
	 * cursorToFile reads it back.
	 */
	private String columnRootPath = "rootPath";

	/**
	 * Because folderId is INTEGER PRIMARY KEY, SQLite assigns it on insert, which addFolder relies
	 * on since it never supplies an id. Errors are printed and swallowed.
	 */
	private static void createFoldersTable(SQLiteDatabase db) {
		String CREATE_FOLDER_TABLE = "CREATE TABLE " + TABLE_FOLDERS + "("
				+ COLUMN_FOLDER_ID + " INTEGER PRIMARY KEY," + COLUMN_HIDDEN_FOLDER + " TEXT,"
				+ COLUMN_FILE_SUM + " INTEGER," + COLUMN_CREATE_DAY + " LONG)";
		try {
			db.execSQL(CREATE_FOLDER_TABLE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Neither table is recreated here.
		if (oldVersion != newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_FILES);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_FOLDERS);
		}
	}

	@Override
	public final void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// The id column is INTEGER PRIMARY KEY, so addFile gets a new id without supplying one.
		// LONG is not a SQLite type name and gets NUMERIC affinity, so sizes and millisecond times
		// are stored as integers.
		String CREATE_FILE_TABLE = "CREATE TABLE " + TABLE_FILES + "("
				+ COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_FOLDER_ID + " INTEGER,"
				+ COLUMN_FILE_TYPE + " INTEGER," + COLUMN_ORIGIN_FILE_NAME + " TEXT,"
				+ COLUMN_MD5_FILE_NAME + " TEXT," + columnRootPath + " TEXT,"
				+ COLUMN_ORIGIN_PATH_NAME + " TEXT," + COLUMN_HIDDEN_PATH_NAME + " TEXT,"
				+ COLUMN_SIZE_FILE + " LONG," + COLUMN_CREATE_DAY + " LONG)";

		try {
			db.execSQL(CREATE_FILE_TABLE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Both tables are created in the same first-open call, so folders exist as soon as files
		// do.
		createFoldersTable(db);
	}

	/**
	 * Uses the same CREATE statement as onCreate, and swallows errors the same way.
	 */
	private void createFilesTable(SQLiteDatabase db) {
		String CREATE_FILE_TABLE = "CREATE TABLE " + TABLE_FILES + "("
				+ COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_FOLDER_ID + " INTEGER,"
				+ COLUMN_FILE_TYPE + " INTEGER," + COLUMN_ORIGIN_FILE_NAME + " TEXT,"
				+ COLUMN_MD5_FILE_NAME + " TEXT," + columnRootPath + " TEXT,"
				+ COLUMN_ORIGIN_PATH_NAME + " TEXT," + COLUMN_HIDDEN_PATH_NAME + " TEXT,"
				+ COLUMN_SIZE_FILE + " LONG," + COLUMN_CREATE_DAY + " LONG)";

		try {
			db.execSQL(CREATE_FILE_TABLE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Only the context's weak reference is kept, so the helper does not hold the context alive.
	 */
	private VaultDatabaseHelper(Context context) {
		super(context, PhotoVault.dbDir + File.separator + DATABASE_NAME,
				null, DATABASE_VERSION);
		this.contextRef = new WeakReference<Context>(context);
	}

	/**
	 * Synchronized, so two threads calling at the same time cannot each build a helper. The
	 * directory is created on every call, before any open, because SQLite cannot create a database
	 * file in a missing directory. The application context is used so no activity is held.
	 */
	public static synchronized VaultDatabaseHelper getInstance(Context context) {
		File dbDir = new File(PhotoVault.dbDir);
		if (!dbDir.exists()) {
			dbDir.mkdirs();
		}
		// A read that failed to open the database sets instance to null, so the next call builds a
		// new helper here.
		if (null == instance) {
			instance = new VaultDatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * createDay is taken from the clock, not from the item, and id is left for SQLite to assign. A
	 * result of true only means no exception was raised, since the row id that insert returns is
	 * not read.
	 */
	public final boolean addFile(FileItem file) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMN_FOLDER_ID, file.folderId);
			values.put(COLUMN_ORIGIN_FILE_NAME, file.name);
			values.put(COLUMN_MD5_FILE_NAME, file.hashedName);
			values.put(COLUMN_ORIGIN_PATH_NAME, file.originPath);
			values.put(COLUMN_HIDDEN_PATH_NAME, file.hiddenPath);
			values.put(this.columnRootPath, file.originUri);
			values.put(COLUMN_SIZE_FILE, file.size);
			values.put(COLUMN_CREATE_DAY, System.currentTimeMillis());
			values.put(COLUMN_FILE_TYPE, file.mediaType);

			db.insert(TABLE_FILES, null, values);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Error while trying to add call to database");

			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}

	/**
	 * Only name and fileCount are copied; folderId comes from SQLite and createDay from the clock.
	 */
	public final boolean addFolder(FolderItem folder) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMN_HIDDEN_FOLDER, folder.name);
			values.put(COLUMN_FILE_SUM, folder.fileCount);
			values.put(COLUMN_CREATE_DAY, System.currentTimeMillis());

			db.insert(TABLE_FOLDERS, null, values);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Error while trying to add call to database");
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}

	/**
	 * Reads the cursor's current row by column name, so the column order of the query does not
	 * matter. createDay is not copied into the item.
	 */
	private static FolderItem cursorToFolder(Cursor c) {
		if (c == null)
			return null;
		FolderItem folder = new FolderItem();
		folder.id = c.getInt(c.getColumnIndex(COLUMN_FOLDER_ID));
		folder.name = c.getString(c.getColumnIndex(COLUMN_HIDDEN_FOLDER));
		folder.fileCount = c.getInt(c.getColumnIndex(COLUMN_FILE_SUM));
		return folder;
	}

	/**
	 * Reverses the mapping in addFile, with date filled from createDay. The null check only covers
	 * a null cursor, not an empty one.
	 */
	private FileItem cursorToFile(Cursor c) {
		if (c == null)
			return null;
		FileItem file = new FileItem();
		file.id = c.getInt(c.getColumnIndex(COLUMN_ID));
		file.folderId = c.getInt(c.getColumnIndex(COLUMN_FOLDER_ID));
		file.originUri = c.getString(c.getColumnIndex(columnRootPath));
		file.hiddenPath = c.getString(c
				.getColumnIndex(COLUMN_HIDDEN_PATH_NAME));
		file.size = c.getLong(c.getColumnIndex(COLUMN_SIZE_FILE));
		file.hashedName = c.getString(c.getColumnIndex(COLUMN_MD5_FILE_NAME));
		file.name = c.getString(c
				.getColumnIndex(COLUMN_ORIGIN_FILE_NAME));
		file.originPath = c.getString(c
				.getColumnIndex(COLUMN_ORIGIN_PATH_NAME));
		file.date = c.getLong(c.getColumnIndex(COLUMN_CREATE_DAY));
		file.mediaType = c.getInt(c.getColumnIndex(COLUMN_FILE_TYPE));

		return file;
	}

	/**
	 * where and args go straight to query, so null for both selects every row. Results come newest
	 * first by createDay. Deletions made while looping commit only if the loop finishes. If an
	 * exception occurs mid-loop, they roll back, and the list built so far is still returned.
	 */
	public final List<FileItem> queryFiles(String where, String args[]) {
		List<FileItem> filesList = new ArrayList<FileItem>();
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			db.beginTransaction();
			try {
				// select rows
				Cursor cursor = db.query(TABLE_FILES, null, where, args, null,
						null, COLUMN_CREATE_DAY + " DESC");
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						FileItem file = cursorToFile(cursor);
						// Check have file in Device or not. not in memory
						if (new File(file.hiddenPath).exists()) {
							filesList.add(file);
						} else {			
							// remember update folder count	
							db.delete(TABLE_FILES, COLUMN_ID + " = ?",
									new String[] { String.valueOf(file.id) });

							// The folder count is decremented only when PhotoVault.folders is set
							// and the folder row still exists; otherwise the file row is removed
							// and no count changes.
							if(PhotoVault.folders!=null){
							// For example, if a missing file had folderId 3, folder 3's fileCount
							// goes from 5 to 4. findFolder and updateFolder open nested
							// transactions inside this one.
							FolderItem folder = findFolder(String.valueOf(file.folderId));
							if (folder != null) {
							folder.fileCount = folder.fileCount - 1;
								updateFolder(folder);
							}
							}
						}
					} while (cursor.moveToNext());
				}
				cursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG,
						"Error while trying to get all calls from database");
			} finally {
				db.endTransaction();
			}
		} catch (Exception ex) {
			// This runs when getting the database or beginning the transaction throws. The caller
			// may still hold this closed helper, but getInstance will hand out a new one.
			ex.printStackTrace();
			this.close();
			instance = null;
		}
		return filesList;
	}

	/**
	 * No ordering is given, so rows come back in SQLite's own order. Unlike queryFiles, nothing is
	 * checked against disk.
	 */
	public final List<FolderItem> getAllFolders() {
		List<FolderItem> foldersList = new ArrayList<FolderItem>();
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			db.beginTransaction();
			try {
				// select rows
				Cursor cursor = db.query(TABLE_FOLDERS, null, null, null,
						null, null, null);
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						FolderItem folder = cursorToFolder(cursor);
						foldersList.add(folder);
					} while (cursor.moveToNext());
				}
				cursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG,
						"Error while trying to get all calls from database");
			} finally {
				db.endTransaction();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.close();
			instance = null;
		}
		return foldersList;
	}

	/**
	 * Only the first matching row is used. The result is null when no folder matches or when an
	 * error is caught.
	 */
	private FolderItem findFolder(String folderId) {
		FolderItem folder = null;
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			db.beginTransaction();
			try {
				// select rows
				Cursor cursor = db.query(TABLE_FOLDERS, null, COLUMN_FOLDER_ID
						+ " = ?", new String[] { folderId }, null, null, null);
				if (cursor.moveToFirst()) {
					folder = cursorToFolder(cursor);
				}
				cursor.close();
				// Marked even when no folder matched, so a caller's enclosing transaction is not
				// rolled back.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG,
						"Error while trying to get all calls from database");
			} finally {
				db.endTransaction();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.close();
			instance = null;
		}
		return folder;
	}

	@SuppressWarnings("unused")
	private List<FolderItem> loadAllFolders() {
		return getAllFolders();
	}

	/**
	 * The null filter selects every file row, with the same pruning and count updates as any
	 * queryFiles call.
	 */
	@SuppressWarnings("unused")
	private List<FileItem> loadAllFiles() {

		return queryFiles(null, null);
	}

	/**
	 * Because this goes through queryFiles, rows for missing files are deleted during the lookup.
	 */
	public final List<FileItem> getFilesByFolder(int id) {
		String whereClause = COLUMN_FOLDER_ID + "=?";
		String args[] = { String.valueOf(id) };
		return queryFiles(whereClause, args);
	}

	/**
	 * Only name and fileCount are written. The result is the number of rows changed: 0 if no
	 * folder has this id, or -1 if an exception was caught.
	 */
	public final int updateFolder(FolderItem folder) {
		int report = -1;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put(COLUMN_HIDDEN_FOLDER, folder.name);
				values.put(COLUMN_FILE_SUM, folder.fileCount);
				report = db.update(TABLE_FOLDERS, values, COLUMN_FOLDER_ID + "=?",
						new String[] { String.valueOf(folder.id) });
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return report;
	}

	/**
	 * Only the original name and both paths change; folder, type, size and time stay as stored.
	 */
	public final int updateFile(FileItem file) {
		int report = -1;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put(COLUMN_ORIGIN_FILE_NAME, file.name);
				values.put(COLUMN_ORIGIN_PATH_NAME, file.originPath);
				values.put(COLUMN_HIDDEN_PATH_NAME, file.hiddenPath);
				report = db.update(TABLE_FILES, values, COLUMN_ID + "=?",
						new String[] { String.valueOf(file.id) });
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return report;
	}

	/**
	 * The lookup itself already removes rows whose files are missing. Each remaining row is then
	 * deleted in its own transaction, so a failure part way leaves earlier deletions in place. The
	 * folder row is kept.
	 */
	public final void deleteFilesInFolder(FolderItem folder) {
		List<FileItem> filesList = getFilesByFolder(folder.id);
		if (filesList != null)
			for (FileItem file : filesList) {
				deleteFile(file);
			}
	}

	/**
	 * Only the database row is removed, and no folder count is changed here. The result is the
	 * number of rows deleted, or -1 on an exception.
	 */
	public final int deleteFile(FileItem file) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		int report = -1;
		try {
			report = db.delete(TABLE_FILES, COLUMN_ID + "=?",
					new String[] { String.valueOf(file.id) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e(TAG,
					"Error while trying to update call from database");
		} finally {
			db.endTransaction();

		}
		return report;
	}

	/**
	 * Only the folder row is removed; file rows with this folderId stay unless deleteFilesInFolder
	 * was called first.
	 */
	public final int deleteFolder(FolderItem folder) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		int report = -1;
		try {
			report = db.delete(TABLE_FOLDERS, COLUMN_FOLDER_ID + "=?",
					new String[] { String.valueOf(folder.id) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e(TAG,
					"Error while trying to update call from database");
		} finally {
			db.endTransaction();

		}
		return report;
	}
}

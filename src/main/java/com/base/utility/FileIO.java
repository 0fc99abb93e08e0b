/*
 * Keeps the app's files in one folder built from the storage root path in CommonSettings plus
 * rootPath. CreateDirFolder chooses external or internal storage and records that root, and
 * getFile rebuilds the folder from it on every call. The write, append, read, bitmap, exists and
 * cleanup methods all resolve their file names against getFile. Failures are logged or reported as
 * null instead of thrown.
 */
package com.base.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.base.common.CommonSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileIO {

	public static String rootPath = "/SampleStore";
	public static String folderName = "SampleStore";

	/**
	 * Replaces any existing content; an I/O failure is only logged.
	 */
	public static void writeToFile(StringBuilder data, String fileName,
			Context context) {
		File f = new File(getFile(context), fileName);
		FileWriter osw;
		try {
			osw = new FileWriter(f);
			osw.write(data.toString());
			osw.close();
		} catch (FileNotFoundException e) {
			Log.e("File IO", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("File IO", "Can not read file: " + e.toString());
		}
	}

	/**
	 * Returns the file's absolute path on success and null on any I/O failure.
	 */
	public static String writeToFile(byte[] data, String fileName,
			Context context) {
		File f = new File(getFile(context), fileName);
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(f);
			fos.write(data);
			fos.close();
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		return f.getAbsolutePath();
	}

	/**
	 * Opening the FileWriter with true keeps existing content and adds the text at the end.
	 */
	public static void appendToFile(StringBuilder data, String fileName,
			Context context) {
		File f = new File(getFile(context), fileName);
		FileWriter osw;
		try {
			osw = new FileWriter(f, true);
			osw.append(data.toString());
			osw.close();
		} catch (FileNotFoundException e) {
			Log.e("File IO", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("File IO", "Can not read file: " + e.toString());
		}
	}

	/**
	 * create the app directory on external storage, or in internal storage
	 * when external storage is not available
	 */
	public static void CreateDirFolder(Context context) {
		File myDirectory;
		String dirPath;
		// Both mounted and read-only external storage count as available here.
		if (isSdReadable()) {
			dirPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			// The storage root recorded in CommonSettings is what getFile later joins with
			// rootPath.
			CommonSettings.getInstance().setSDCardState(true);
			CommonSettings.getInstance().setStorageRootPath(dirPath);
			// The WorkAssistant folder made here is separate from the rootPath folder that getFile
			// returns.
			myDirectory = new File(Environment.getExternalStorageDirectory(),
					"WorkAssistant");

		} else {
			dirPath = context.getFilesDir().getAbsolutePath();
			CommonSettings.getInstance().setSDCardState(false);
			CommonSettings.getInstance().setStorageRootPath(dirPath);
			myDirectory = new File(dirPath, "WorkAssistant");
			Print.e("FileIO", dirPath);
		}
		if (!myDirectory.exists()) {
			myDirectory.mkdirs();
		}
	}

	public static File getFile(Context context) {
		// Plain string concatenation, so rootPath supplies the separating slash.
		File dir = new File(
				CommonSettings.getInstance().getStorageRootPath() + rootPath);
		// Called every time so a folder removed in the meantime is recreated before use.
		dir.mkdirs();
		return dir;
	}

	public static boolean exists(String fileName, Context context) {
		File f = new File(getFile(context), fileName);
		return f.exists();
	}

	public static String writeBitmap(String fileName, Bitmap bitMap,
			Context context) {
		File f = new File(getFile(context), fileName);
		Print.e("FileIO", "Saving to path: " + f.getAbsolutePath());
		// An existing file of the same name is removed first so a failed write leaves no old image
		// behind.
		if (f.exists())
			f.delete();
		try {
			FileOutputStream out = new FileOutputStream(f);
			// PNG is lossless, so the quality value 90 has no effect.
			bitMap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
			Print.e("FileIO", "Can not saved image file io");
			return null;
		}
		Print.e("FileIO", "Saved image file io");
		return f.getAbsolutePath();
	}

	public static StringBuilder readFromFile(String fileName, Context context) {
		StringBuilder builder = new StringBuilder("");
		File f = new File(getFile(context), fileName);
		FileInputStream fIn;
		try {
			fIn = new FileInputStream(f);
			BufferedReader myReader = new BufferedReader(new InputStreamReader(
					fIn));
			String aDataRow = "";
			// readLine drops line endings and rows are joined with nothing between them, so "a\nb"
			// is returned as "ab". A missing file yields an empty builder.
			while ((aDataRow = myReader.readLine()) != null) {
				builder.append(aDataRow);
			}
			myReader.close();
		} catch (FileNotFoundException e) {
			Log.e("File IO", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("File IO", "Can not read file: " + e.toString());
		}
		return builder;
	}

	/**
	 * Returns the size of a file in bytes, 0 for a null path
	 *
	 * @param filePath
	 */
	public static long getImageSizeInBytes(String filePath) {
		long len;
		if (filePath == null)
			len = 0;
		else {
			File imageFile = new File(filePath);
			// File.length gives 0 for a path that does not exist.
			len = imageFile.length();
			Print.e("FileIO", "image length: " + len);
		}

		return len;
	}

	/**
	 * Check device storage weather SD card read abled or not
	 */
	public static boolean isSdReadable() {

		boolean mExternalStorageAvailable = false;
		// Any exception while checking the state leaves the result false.
		try {
			String state = Environment.getExternalStorageState();

			if (Environment.MEDIA_MOUNTED.equals(state)) {
				// We can read and write the media
				mExternalStorageAvailable = true;
				Log.e("isSdReadable", "External storage card is readable.");
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				// We can only read the media
				Log.e("isSdReadable", "External storage card is readable.");
				mExternalStorageAvailable = true;
			} else {
				// Something else is wrong. It may be one of many other states,
				// but all we need
				// to know is we can neither read nor write
				Log.e("isSdReadable", "Sd card not found");
				mExternalStorageAvailable = false;
			}
		} catch (Exception ex) {

		}
		return mExternalStorageAvailable;
	}

	public static void deleteExpiredFiles(Context context) {
		File yourDir = getFile(context);
		for (File f : yourDir.listFiles()) {
			if (f.isFile()) {
				String name = f.getName();
				// The name is split on dots, so only the part before the first dot and the part
				// after it are used.
				String[] parts = name.split("\\.");
				if (parts.length > 1)
					if (parts[1].equals("PNG")) { // Check extension wise
						// files older than 30 days, or without a numeric
						// name, are deleted
						try {
							// 30 days is 2,592,000,000 ms. A file named "12345.PNG" has creation
							// time 12345 ms, well below the bound, so it is deleted.
							Long lowerBound = System.currentTimeMillis()
									- DateTimeConverter.getInMillis(30);
							long createdDate = Long.valueOf(parts[0]);
							if (createdDate < lowerBound) {
								Print.e("File IO", name);
								f.delete();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							// A name part that is not a number throws NumberFormatException, and
							// that file is deleted too.
							f.delete();
						}
					}
			}
		}
	}
}

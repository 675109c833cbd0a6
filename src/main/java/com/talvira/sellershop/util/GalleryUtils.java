/*
 * Gives the DCIM/Camera directory on external storage and makes a saved photo visible in the
 * gallery by inserting it into MediaStore and broadcasting a media scan for the returned URI.
 */
package com.talvira.sellershop.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 *刷新相册 GalleryUtils
 *
 */

public class GalleryUtils {
	/** 获取相机拍照后的默认存储路径  */
	public static String getGalleryRootFilePath() {
		String filePath = Environment.getExternalStorageDirectory()
				+ File.separator
				+ Environment.DIRECTORY_DCIM
				+ File.separator
				+ "Camera"
				+ File.separator;
		return filePath;
	}

	/**
	 * 拍照后通知相册更新
	 * @param context
	 * @param path
	 * @param filename
	 * @throws FileNotFoundException
	 */
	public static void notifyGallery(Context context, String path,String filename) throws FileNotFoundException {
			// insertImage copies the file at path into MediaStore and throws FileNotFoundException
			// when it cannot be opened.
			String url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
					path, filename, null);
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri connectUri = Uri.parse(url);
			intent.setData(connectUri);
			context.sendBroadcast(intent);
	}

}

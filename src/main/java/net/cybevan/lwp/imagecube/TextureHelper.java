package net.cybevan.lwp.imagecube;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.File;

/**
 * Utilities for loading textures.
 * 
 */
public class TextureHelper {
	private static final String TAG = "TextureHelper libEGL";

	/**
	 * Loads an OpenGL texture from a resource.
	 * <p>
	 * Returns the OpenGL id if found or zero<br/>
	 * 
	 * @param context
	 * @param resourceId
	 * @return int texture id
	 */
	public static int loadTexture(Context context, final int resourceId) {
		Bitmap bitmap = null;
		int returnId;
		try {
			bitmap = getBitmap(context, resourceId);
			returnId = loadBitmapToTexture(bitmap);
			bitmap.recycle();
		} finally {
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		Log.d(TAG, "bitmap loaded into textureHandle : " + returnId);
		return returnId;
	}

	/**
	 * Loads an OpenGL texture from a File.
	 * <p>
	 * Returns the OpenGL id if found or zero<br/>
	 * 
	 * @param filePath
	 * @return int texture id
	 */
	public static int loadTexture(String filePath) {

		File file = new File(filePath);
		// Stays zero when the file does not exist, matching the zero failure value of the GL
		// handle.
		int textureHandle = 0;
		if (file.exists()) {
			Log.d(TAG, "filePath exists create and load bitmap");
			Bitmap bitmap = null;

			try {
				bitmap = getBitmap(filePath);
				// An undecodable file gives no bitmap and leaves the handle zero.
				if (bitmap != null) {
					// Always 256x256 whatever the source aspect ratio, so a 512x256 image is squeezed
					// to half its width.
					Bitmap scaled = getScaledBitmap(bitmap);
					if (scaled != bitmap) {
						bitmap.recycle();
					}
					bitmap = scaled;
					textureHandle = loadBitmapToTexture(bitmap);
				}

			} finally {
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
			Log.d(TAG, "filePath loaded into textureHandle : " + textureHandle);

		} else {
			Log.e(TAG, "filePath not found : " + filePath);
			Log.e(TAG, "Unable to load texture");
		}
		return textureHandle;

	}

	/**
	 * Needs a current GL context on the calling thread. A zero handle means no texture name was
	 * created, and zero is then returned with nothing bound or uploaded.
	 */
	private static int loadBitmapToTexture(Bitmap bitmap) {
		final int[] textureHandle = new int[1];
		GLES20.glGenTextures(1, textureHandle, 0);

		if (textureHandle[0] != 0) {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
					GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
					GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			// Uploads only mip level 0, with the format taken from the bitmap; NEAREST filtering
			// means no mipmaps are needed.
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		}
		return textureHandle[0];
	}

	/**
	 * Scales a given bitmap to 256x256
	 * 
	 * @param bitmap
	 * @return the scaled bitmap
	 */
	private static Bitmap getScaledBitmap(Bitmap bitmap) {
		return Bitmap.createScaledBitmap(bitmap, 256, 256, true);
	}

	private static Bitmap getBitmap(String filePath) {
		return BitmapFactory.decodeFile(filePath, getBitmapOptions());
	}

	private static Bitmap getBitmap(Context context, int resourceId) {
		return BitmapFactory.decodeResource(context.getResources(), resourceId,
				getBitmapOptions());
	}

	private static BitmapFactory.Options getBitmapOptions() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// No pre-scaling
		options.inScaled = false;
		return options;
	}
}

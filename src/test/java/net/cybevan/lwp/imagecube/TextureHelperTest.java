/*
 * Tests TextureHelper.loadTexture under Robolectric, with GL calls replaced by shadows so no real
 * GPU is needed. ShadowGLUtils records the size of each uploaded bitmap in static fields that
 * persist across calls, so assertions can check the scaling applied before upload. Images are
 * written as PNG files into a temporary folder. A second shadow that never fills the texture-name
 * array drives the failure path.
 */
package net.cybevan.lwp.imagecube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextureHelperTest.ShadowGLUtils.class)
public class TextureHelperTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Records the size of the bitmap that reaches the GL upload. */
	@Implements(GLUtils.class)
	public static class ShadowGLUtils {
		/**
		 * These are static, so their values persist between tests; a test that reads them must
		 * reset them or upload first.
		 */
		static int width;
		static int height;

		@Implementation
		protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
	}

	/** A GL that creates no texture names. */
	@Implements(GLES20.class)
	public static class ShadowNoTextureNames {
		/**
		 * Leaves the array untouched, so the requested texture name remains zero.
		 */
		@Implementation
		protected static void glGenTextures(int n, int[] textures, int offset) {
		}
	}

	private String writeImage(String name, int width, int height) throws IOException {
		File file = folder.newFile(name);
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	@Test
	public void loadsImageFilesScaledTo256AndMissingOrUndecodableFileGivesZero()
			throws IOException {
		// The test expects a 512 by 256 image to reach the upload as 256 by 256, so both sides are
		// scaled to 256.
		int wide = TextureHelper.loadTexture(writeImage("wide.png", 512, 256));
		assertEquals(256, ShadowGLUtils.width);
		assertEquals(256, ShadowGLUtils.height);
		int other = TextureHelper.loadTexture(writeImage("other.png", 100, 300));
		assertNotEquals(0, wide);
		assertNotEquals(0, other);
		// Distinct handles show that each load obtains its own texture name.
		assertNotEquals(wide, other);
		assertEquals(0, TextureHelper.loadTexture(new File(folder.getRoot(), "none.png").getPath()));
		File notImage = folder.newFile("notimage.png");
		Files.write(notImage.toPath(), "not an image".getBytes());
		// As on a device, undecodable data gives no bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		assertEquals(0, TextureHelper.loadTexture(notImage.getPath()));
	}

	@Test
	public void loadsDefaultImageResourceUnscaled() {
		int handle = TextureHelper.loadTexture(RuntimeEnvironment.getApplication(),
				R.drawable.defaultimage);
		assertNotEquals(0, handle);
		assertEquals(64, ShadowGLUtils.width);
		assertEquals(64, ShadowGLUtils.height);
	}

	@Test
	@Config(shadows = ShadowNoTextureNames.class)
	public void givesZeroAndUploadsNothingWithoutTextureName() throws IOException {
		// Cleared first so that a size left from an earlier test cannot satisfy the check below;
		// if it stays zero, texImage2D was never reached.
		ShadowGLUtils.width = 0;
		assertEquals(0, TextureHelper.loadTexture(writeImage("image.png", 32, 32)));
		assertEquals(0, ShadowGLUtils.width);
	}
}

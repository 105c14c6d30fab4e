/*
 * Drives one VideoTexture through its whole life on a Robolectric Activity: the surface arrives,
 * frames are flagged and taken, the surface is destroyed and the texture disposed. The steps must
 * run in this order, since each check depends on the state the one before it left.
 */
package eldetia.game.browser.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import example.ExampleActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTextureTest {
	@Test
	public void textureHandsOnFramesAndIsDisposed() {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		VideoTexture texture = activity.videoTexture;
		assertTrue(activity.layout.getChildAt(0) instanceof TextureView);
		// An array so that the anonymous listener can count into it.
		final int[] created = {0};
		texture.a(new b() {
			@Override
			public void onRenderTargetCreated() {
				created[0]++;
			}
		});
		// Robolectric gives a TextureView no surface: hand one in as Android would.
		SurfaceTexture surfaceTexture = new SurfaceTexture(0);
		texture.onSurfaceTextureAvailable(surfaceTexture, 100, 100);
		assertEquals(1, created[0]);
		assertTrue(texture.d().isValid());

		// Taken once first, so the frame flag starts false whatever came before.
		texture.c();
		assertFalse(texture.b());
		texture.onSurfaceTextureUpdated(null);
		assertTrue(texture.b());
		texture.c(64);
		texture.d(48);
		// The frame's size follows the last c(int) and d(int), 64 by 48, not the 100 by 100 the
		// surface arrived with.
		Bitmap frame = texture.c();
		assertFalse(texture.b());
		assertEquals(64, frame.getWidth());
		assertEquals(48, frame.getHeight());

		// A destroyed texture gives its Surface up and leaves the SurfaceTexture to the view.
		Surface surface = texture.d();
		assertTrue(texture.onSurfaceTextureDestroyed(surfaceTexture));
		assertFalse(surface.isValid());

		// a() runs the dispose, so the layout is left empty and d() gives null.
		texture.a();
		assertEquals(0, activity.layout.getChildCount());
		assertNull(texture.d());
	}
}

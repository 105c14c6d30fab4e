/*
 * Shows the order a host Activity keeps: fullscreen first, then the layout as content before
 * ZJSDK.init and ZJSDK.onCreate, and last the VideoTexture, which adds its TextureView to that
 * layout. onPause and onResume each pass on to ZJSDK after the platform call.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import eldetia.game.browser.a.VideoTexture;
import fun.brariza.sdk.ZJSDK;

/** The game's Activity, and the engine's video texture on its layout. */
public class ExampleActivity extends Activity {
	public AbsoluteLayout layout;
	public VideoTexture videoTexture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZJSDK.setFullscreen(this);
		layout = new AbsoluteLayout(this);
		setContentView(layout);
		ZJSDK.init(this);
		ZJSDK.onCreate(this);
		videoTexture = new VideoTexture(this, layout);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZJSDK.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZJSDK.onResume(this);
	}
}

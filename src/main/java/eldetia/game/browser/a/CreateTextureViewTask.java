/*
 * Builds the TextureView for a VideoTexture and stores it in the texture's textureView field, the
 * same view that DisposeTask later takes out of the layout.
 */
package eldetia.game.browser.a;

import android.view.TextureView;
import android.widget.AbsoluteLayout;

/** Creates the TextureView on the UI thread and adds it to the layout at the texture's size. */
final class CreateTextureViewTask implements Runnable {
    private final VideoTexture videoTexture;
    private final TextureView.SurfaceTextureListener listener;

    CreateTextureViewTask(VideoTexture videoTexture, TextureView.SurfaceTextureListener listener) {
        this.videoTexture = videoTexture;
        this.listener = listener;
    }

    public final void run() {
        this.videoTexture.textureView = new TextureView(this.videoTexture.context);
        // The listener is set before the view joins the layout, so it is already in place when the
        // attached view gets its surface.
        this.videoTexture.textureView.setSurfaceTextureListener(this.listener);
        // AbsoluteLayout params with x and y of 0 pin the view to the layout's top-left corner,
        // sized by the texture's width and height.
        this.videoTexture.layout.addView(this.videoTexture.textureView,
                new AbsoluteLayout.LayoutParams(this.videoTexture.width, this.videoTexture.height, 0, 0));
    }
}

/*
 * Undoes CreateTextureViewTask on the same shared VideoTexture fields: the view it added leaves
 * the layout, and the Surface is released before clearSurface and clearBitmap are handed null.
 */
package eldetia.game.browser.a;

/** Disposes on the UI thread: the TextureView leaves the layout, the surface and bitmap are dropped. */
final class DisposeTask implements Runnable {
    private final VideoTexture videoTexture;

    DisposeTask(VideoTexture videoTexture) {
        this.videoTexture = videoTexture;
    }

    public final void run() {
        this.videoTexture.layout.removeView(this.videoTexture.textureView);
        // A texture disposed before any Surface was made has none to release.
        if (this.videoTexture.surface != null) {
            this.videoTexture.surface.release();
        }
        VideoTexture.clearSurface(this.videoTexture, null);
        VideoTexture.clearBitmap(this.videoTexture, null);
    }
}

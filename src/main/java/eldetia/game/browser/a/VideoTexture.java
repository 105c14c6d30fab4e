/*
 * Copies frames from a TextureView into a reusable ARGB_8888 bitmap, which starts at the full
 * display size. The constructor reads the display metrics, allocates the bitmap and posts a task
 * to the UI thread. When the SurfaceTexture appears, it is wrapped in a Surface that d() returns,
 * the ready flag is set and every registered listener gets onRenderTargetCreated. Each frame
 * update sets the flag again, and c() clears it while copying the current frame. c(int) and d(int)
 * reallocate the bitmap when the size changes.
 */
package eldetia.game.browser.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

public final class VideoTexture implements TextureView.SurfaceTextureListener, a_2 {
    /**
     * Read by c() and never assigned in this class, so it must be set before c() is called.
     */
    TextureView textureView;
    AbsoluteLayout layout = null;
    /**
     * The copy target reused by every c() call; it is replaced, not resized, when the width or
     * height changes.
     */
    Bitmap bitmap;
    Surface surface;
    Context context;
    private ArrayList<b> listeners = new ArrayList<b>();
    /**
     * Set on surface creation and on each frame update, and cleared by c(), so b() reports whether
     * a frame has arrived since the last copy.
     */
    private boolean available;
    int width;
    int height;

    public VideoTexture(Context context, AbsoluteLayout layout) {
        this.context = context;
        this.layout = layout;
        this.available = false;
        WindowManager windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
        // Four bytes per pixel, so a 1080x1920 display allocates 1080*1920*4 = 8,294,400 bytes up
        // front.
        this.bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        ((Activity)this.context).runOnUiThread(new CreateTextureViewTask(this, this));

    }

    // Drops the bitmap reference; always returns null
    static Bitmap clearBitmap(VideoTexture videoTexture, Bitmap bitmap) {
        videoTexture.bitmap = null;
        return null;
    }

    // Drops the surface reference; always returns null
    static Surface clearSurface(VideoTexture videoTexture, Surface surface) {
        videoTexture.surface = null;
        return null;
    }

    /**
     * Only posts the dispose task to the UI thread, so this returns before that task runs.
     */
    public final void a() {
        Log.i("LayaVideo", "[Debug][Video] dispose");
        ((Activity)this.context).runOnUiThread(new DisposeTask(this));
    }

    public final void a(int value) {
    }

    /**
     * Duplicates are kept and notified twice; a listener added after the surface is available gets
     * no callback for that surface.
     */
    public final void a(b listener) {
        this.listeners.add(listener);
    }

    public final void b(int value) {
    }

    public final boolean b() {
        return this.available;
    }

    public final Bitmap c() {
        // The flag is cleared before the copy, so a frame that arrives during getBitmap sets it
        // again and is not lost.
        this.available = false;
        this.textureView.getBitmap(this.bitmap);
        return this.bitmap;
    }

    /**
     * Only the width changes and the old pixels are dropped; for example, 1080x1920 with c(720)
     * yields a blank 720x1920 bitmap.
     */
    public final void c(int newWidth) {
        if (this.width != newWidth) {
            this.bitmap = Bitmap.createBitmap(newWidth, this.height, Bitmap.Config.ARGB_8888);
            this.width = newWidth;

        }
    }

    /**
     * Null until onSurfaceTextureAvailable has run.
     */
    public final Surface d() {
        return this.surface;
    }

    public final void d(int newHeight) {
        if (this.height != newHeight) {
            this.bitmap = Bitmap.createBitmap(this.width, newHeight, Bitmap.Config.ARGB_8888);
            this.height = newHeight;
        }

    }

    /**
     * The texture's own width and height are ignored; getBitmap scales frames to the bitmap's
     * current size.
     */
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int textureWidth, int textureHeight) {
        this.surface = new Surface(surfaceTexture);
        this.available = true;

        for(int index = 0; index < this.listeners.size(); ++index) {
            this.listeners.get(index).onRenderTargetCreated();
        }

    }

    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The Surface made from the texture is released here; returning true lets the view
        // release the SurfaceTexture.
        if (this.surface != null) {
            this.surface.release();
        }
        return true;
    }

    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int textureWidth, int textureHeight) {
    }

    /**
     * Runs once per new frame drawn into the texture.
     */
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        this.available = true;
    }
}

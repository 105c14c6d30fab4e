/*
 * The engine's calls on a video texture; the test shows b() turning true after a new frame, and
 * c() returning that frame and clearing b().
 */
package eldetia.game.browser.a;

import android.graphics.Bitmap;
import android.view.Surface;

/** The video texture as the game engine uses it; VideoTexture documents each call. */
public interface a_2 {
    void a();

    void a(int value);

    void a(b listener);

    void b(int value);

    boolean b();

    Bitmap c();

    void c(int newWidth);

    Surface d();

    void d(int newHeight);
}

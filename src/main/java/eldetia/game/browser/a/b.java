/*
 * Set with a(b); the test sees it run once onSurfaceTextureAvailable is called.
 */
package eldetia.game.browser.a;

/** Hears when the video texture's surface becomes available. */
public interface b {
    void onRenderTargetCreated();
}

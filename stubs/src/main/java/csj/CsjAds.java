/*
 * Stand-in for the CSJ ad network's SDK, which no registry serves; ad services are not rebuilt.
 * Its API is this project's own. Started with an app id, it answers a request for a slot on the
 * main thread with a plain view that names the slot, or with an error when it was not started or
 * the slot id is empty. A full-screen ad covers the Activity until the player taps it, which
 * closes it as watched to the end; close() ends it early.
 */
package csj;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CsjAds {
	public interface LoadListener {
		void onLoaded(Ad ad);

		void onError(String message);
	}

	public interface CloseListener {
		void onClosed(boolean watchedToEnd);
	}

	private static String appId = "";

	public static void start(Context context, String id) {
		appId = id;
	}

	/** Answers on the main thread. */
	public static void load(final Context context, final String slotId, final String userId, final LoadListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (appId.isEmpty()) {
					listener.onError("CSJ not started");
				} else if (slotId.isEmpty()) {
					listener.onError("empty slot id");
				} else {
					listener.onLoaded(new Ad(context, slotId, userId));
				}
			}
		});
	}

	public static final class Ad {
		public final TextView view;
		private CloseListener closeListener;

		Ad(Context context, String slotId, String userId) {
			view = new TextView(context);
			view.setText("CSJ ad " + slotId + (userId.isEmpty() ? "" : " for " + userId));
			view.setTextColor(Color.BLACK);
			view.setBackgroundColor(Color.YELLOW);
		}

		/** Full screen over the Activity; a tap closes it as watched to the end. */
		public void show(Activity activity, CloseListener listener) {
			closeListener = listener;
			activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close(true);
				}
			});
		}

		public void close() {
			close(false);
		}

		private void close(boolean watchedToEnd) {
			if (closeListener == null) {
				return;
			}
			CloseListener listener = closeListener;
			closeListener = null;
			((ViewGroup) view.getParent()).removeView(view);
			listener.onClosed(watchedToEnd);
		}
	}
}

/*
 * Checks that ZJSDK.onEvent calls reach the analytics library's local store: it sends two events,
 * pauses the Activity to make the library write them, and polls the database file until the last
 * one appears. The expected ids also include ZJ, an event this test never sends itself.
 */
package fun.brariza.sdk;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import example.ExampleActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Alone in its class, so that Umeng starts with this test's Application. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	/**
	 * Built per test instance, so the Activity is created and resumed, and the SDK set up, before
	 * the test method runs.
	 */
	private final ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();

	@Test
	public void eventsReachUmeng() throws Exception {
		ZJSDK.onEvent("level", "3");
		ZJSDK.onEvent("shop", Collections.singletonMap("item", "sword"));
		// Umeng stores the session's events when the Activity pauses, on its own worker thread.
		controller.pause();
		List<String> events = new ArrayList<>();
		// Polls up to 50 times at 100 ms, about five seconds, stopping early once shop, the last
		// event sent, is stored.
		for (int i = 0; i < 50 && !events.contains("shop"); i++) {
			Thread.sleep(100);
			events = storedEventIds();
		}
		assertTrue(events.toString(), events.containsAll(List.of("ZJ", "level", "shop")));
	}

	private static List<String> storedEventIds() {
		List<String> ids = new ArrayList<>();
		// The database may not exist yet on early polls, which then give an empty list.
		File file = RuntimeEnvironment.getApplication().getDatabasePath("ua.db");
		if (file.exists()) {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			try (Cursor cursor = db.rawQuery("SELECT __e FROM __et", null)) {
				while (cursor.moveToNext()) {
					ids.add(cursor.getString(0));
				}
			} catch (RuntimeException tableNotMadeYet) {
				// the worker has not created __et yet
			}
			db.close();
		}
		return ids;
	}
}

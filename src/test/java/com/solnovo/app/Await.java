package com.solnovo.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Lets the app's AsyncTasks, threads and handlers run: runs the main looper's messages until the
 * condition holds, or fails after 15 seconds.
 */
public class Await {

	public static void until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idles before the first check, so a condition met by queued messages returns without
			// sleeping.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met within 15 s");
			// Gives background threads time to post their results to the looper.
			Thread.sleep(10);
		}
	}
}

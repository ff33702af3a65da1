// Stand-in for the obfuscated analytics SDK class com.b.a.g (debug switch, page pause/resume).
// Records nothing.
package com.b.a;

import android.content.Context;

public class g {
	/** Debug switch. */
	public static void a(boolean debug) {
	}

	/** Page paused. */
	public static void a(Context context) {
	}

	/** Page resumed. */
	public static void b(Context context) {
	}
}

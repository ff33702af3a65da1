package com.solnovo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (README, "Start"): with the server stand-in running (AppTestRunner), it runs
 * the launcher activity AppStart under Robolectric, lets the splash end, prints the texts of the screen
 * it reaches and saves a picture of it as target/start.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	@Test
	public void start() throws Exception {
		Activity screen = endSplash(Robolectric.setupActivity(AppStart.class));
		View decor = screen.getWindow().getDecorView();
		System.out.println("Screen: " + screen.getClass().getName());
		printTexts(decor);
		Bitmap picture = draw(decor);
		FileOutputStream out = new FileOutputStream("target/start.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture: target/start.png");
	}

	/** Draws the splash, lets its 3 s fade run out and opens the screen the splash chose. */
	public static Activity endSplash(AppStart splash) throws Exception {
		// Runs the splash's queued messages first, so it is laid out and drawn before the fade's
		// clock starts.
		shadowOf(Looper.getMainLooper()).idle();
		draw(splash.getWindow().getDecorView());
		// Moves the main looper's clock on 3 s, so the delayed end of the fade runs now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		draw(splash.getWindow().getDecorView());
		// Runs what the end of the fade posted, which starts the next activity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The splash picks the next screen at run time, so its class is read from the Intent it
		// started.
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(type, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static Bitmap draw(View view) {
		// A view not laid out yet has width or height 0, which createBitmap refuses; each side is
		// at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void printTexts(View view) {
		// A view not on screen is skipped together with all its children.
		if (!view.getGlobalVisibleRect(new Rect()))
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}

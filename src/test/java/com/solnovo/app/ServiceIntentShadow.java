package com.solnovo.app;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric refuses every implicit service Intent; Android refuses it only for apps that target
 * API 21 or later. The app targets 19 and starts OnlineService by its action, so the check is made as
 * Android makes it (registered in robolectric.properties).
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ServiceIntentShadow extends ShadowContextImpl {

	@Override
	protected void validateServiceIntent(Intent service) {
		// Reads the app's own target SDK, so raising it to 21 or more brings the refusal back.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= 21) {
			super.validateServiceIntent(service);
		}
	}
}

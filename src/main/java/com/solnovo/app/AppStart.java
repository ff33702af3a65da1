/*
 * Splash screen. It reads the first-launch flag from prefs named by the channel and plays a
 * three-second fade-in of the start layout. When the fade ends, StartAnimationListener posts to
 * StartHandler, which calls goToGuide on the first launch or goToMain otherwise; both finish this
 * activity. The flag reaches the listener through the static firstLogin.
 */
package com.solnovo.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.solnovo.app.ui.BaseActivity;
import com.solnovo.app.ui.GuideActivity;
import com.solnovo.app.ui.MainActivity;

public class AppStart extends BaseActivity {
	private AppContext appContext;
	private ImageView logoImage=null;
    /**
     * Static so StartAnimationListener can read it when the animation ends.
     */
    static boolean firstLogin=false;

	Handler handler=new StartHandler(this);

	private void initViews(){
		logoImage=(ImageView) super.findViewById(R.id.logoImage);
		SharedPreferences mSharedPreferences =getSharedPreferences(appContext.getChannel(), MODE_PRIVATE);  
		// Defaults to true when the key is absent, so a fresh install goes to the guide; this
		// activity only reads the flag.
		firstLogin=mSharedPreferences.getBoolean("isFirstLogin", true); 
		AlphaAnimation aa = new AlphaAnimation(0.8f, 1.0f);
		aa.setDuration(3000);
		View view = View.inflate(this, R.layout.activity_start, null);
		setContentView(view);
		view.setAnimation(aa);
		aa.setAnimationListener(new StartAnimationListener(this));
		// Marks the guide as handled on the shared AppContext.
		appContext.setGuideShown(true);
	}
	
	/**
	 * Finishing the activity keeps the splash screen out of the back stack.
	 */
	final void goToMain(){
		Intent intent = new Intent(AppStart.this, MainActivity.class);
        startActivity(intent);  
        finish();
	}

	final void goToGuide(){
		Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);  
        finish();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, and initViews, which sets
		// the content, runs later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		appContext=(AppContext)getApplicationContext();
		initViews();
	}

	@Override  
	protected void onPause() { 
		JPushInterface.onPause(getApplicationContext() ); 
		super.onPause(); 
	} 
   
	@Override  
	protected void onResume() { 
		JPushInterface.onResume(getApplicationContext());
		super.onResume(); 
	}

}

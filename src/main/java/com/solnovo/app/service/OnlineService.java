/*
 * A started service that does no work of its own. It refuses binding and asks to be restarted if
 * it is killed.
 */
package com.solnovo.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 登录用户在线服务: 登录后启动, 主界面关闭时停止
 */
public class OnlineService extends Service {

	public static final String CLASS_NAME = "com.solnovo.app.service.OnlineService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
}

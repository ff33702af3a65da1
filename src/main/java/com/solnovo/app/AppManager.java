/*
 * Keeps a process-wide stack of open activities so any screen can finish one activity, every
 * activity of a class, all but one class, or all of them. Activities register with addActivity,
 * and each finish path goes through finishActivity(Activity), which drops the entry and finishes
 * the activity unless it is already finishing.
 */
package com.solnovo.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序Activity管理类: 用于Activity管理和应用程序退出
 */
public class AppManager {

	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	/**
	 * 单一实例
	 */
	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public static AppManager getAppManager() {
		return getInstance();
	}

	/**
	 * 添加Activity到堆栈
	 */
	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * 从堆栈移除Activity, 不结束它
	 */
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			// An activity already closing is not finished again, so a repeated call for the same
			// activity only removes it from the stack.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 结束指定类的所有Activity
	 */
	public void finishActivity(Class<?> cls) {
		// Iterates over a copy because finishActivity removes entries from activityStack, and
		// removing from the stack while iterating it directly would throw
		// ConcurrentModificationException.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 结束除指定类以外的所有Activity
	 */
	public void finishActivityExcept(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (!activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 关闭当前界面, 回到上一个界面
	 */
	public void goBack(Activity activity) {
		finishActivity(activity);
	}

	/**
	 * 退出当前界面
	 */
	public void exit(Activity activity) {
		finishActivity(activity);
	}

	/**
	 * 退出应用程序: 结束所有Activity
	 */
	public void exitApp(Context context) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			finishActivity(activity);
		}
		activityStack.clear();
	}
}

/*
 * Static lifecycle hooks for third-party integrations; only onCreate does anything, storing the
 * given activity.
 */
package com.zalvaza.third;

import com.zalvaza.game.MainActivity;

public class ThirdSDK {

	public static void onCreate(MainActivity activity) {
		mActivity = activity;
	}

	public static void onStart() {

	}

	public static void onStop() {

	}

	public static void onDestroy() {

	}

	/*** After requesting permissions ***/
	public static void afterPermission() {

	}
	
	public static void hookMacAddress() {
		
	}

	public static void unHookMacAddress() {
		
	}

	/**
	 * Static, so it keeps the activity from onCreate referenced until it is replaced.
	 */
	private static MainActivity mActivity;
}

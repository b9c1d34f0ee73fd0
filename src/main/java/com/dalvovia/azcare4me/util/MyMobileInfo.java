/*
 * Collects device and app facts for the rest of the app: a platform label read from stored user
 * data, the SIM's line-one number, fields of android.os.Build, the screen size through
 * MyAppManager, and the version code and name of the calling activity's own package through
 * MyPackage.
 */
package com.dalvovia.azcare4me.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dalvovia.azcare4me.MyApplication;

public class MyMobileInfo {
	
	public static String getOS(){
		// Reads the platform label the splash, login and dashboard screens store through UserUtil.
		// Any value other than "Huawei" reports "Android".
		String mobile = UserUtil.getMobile(MyApplication.getInstance());
		if(mobile.equals("Android")){
			return "Android";
		}
		else if(mobile.equals("Huawei")){
			return "Huawei";
		}
		else{
			return "Android";
		}
	}
	
	public static String getPhoneNumber(Activity activity) {
		TelephonyManager tMgr =(TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The result can be null or empty when the number is unknown, so callers must check it
		// before use.
		String mPhoneNumber = tMgr.getLine1Number();
		return mPhoneNumber;
	}
	
	public static String getBrand(){
		return Build.BRAND;
	}
	
	public static String getManufacturer(){
		return Build.MANUFACTURER;
	}
	
	public static String getModel(){
		return Build.MODEL;
	}
	
	public static String getProduct(){
		return Build.PRODUCT;
	}
	
	public static int getScreenWidth(Activity activity){
		return MyAppManager.getWidth(activity);
	}
	
	public static int getScreenHeight(Activity activity){
		return MyAppManager.getHeight(activity);
	}
	
	/**
	 * The NameNotFoundException from the package lookup is passed on to the caller unchanged.
	 */
	public static int getVersionCode(Activity activity) throws PackageManager.NameNotFoundException{
		return MyPackage.getVersionCode(activity, activity.getPackageName());
	}
	
	public static String getVersionName(Activity activity) throws PackageManager.NameNotFoundException{
		return MyPackage.getVersionName(activity, activity.getPackageName());
	}
	
	public static int getVersionSDK(){
		return Build.VERSION.SDK_INT;
	}
}

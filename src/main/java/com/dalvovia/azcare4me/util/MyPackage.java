/*
 * Looks up installed applications and launches them. A package counts as installed only when the
 * package manager can give a launch intent for it, so an app with no launcher activity is treated
 * as absent. The open methods run that check before starting anything and otherwise show a short
 * "Package not found" toast. The version getters read PackageInfo and pass NameNotFoundException
 * on.
 */
package com.dalvovia.azcare4me.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

public class MyPackage {

	public static int getVersionCode(Activity activity, String packagename) throws PackageManager.NameNotFoundException{
		return activity.getPackageManager().getPackageInfo(packagename, 0).versionCode;
	}
	
	public static String getVersionName(Activity activity, String packagename) throws PackageManager.NameNotFoundException{
		return activity.getPackageManager().getPackageInfo(packagename, 0).versionName;
	}
	
    public static ApplicationInfo info(Context context, String packagename){
        // Scans every installed app with its metadata and returns the first whose package name
        // matches, or null if none does.
        final List<ApplicationInfo> appinfo = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        
        for (ApplicationInfo app : appinfo) {
            if (packagename.equals(app.packageName)) {
                return app;
            }
            // Only the packages checked before the match are printed; once the match is found the
            // method returns at once.
            System.out.println("Installed package :" + app.packageName);
            System.out.println("Apk file path:" + app.sourceDir);
            System.out.println("Apk file name:" + app.name);
        }
        return null;
    }
	
	public static boolean isInstalledPackage(Context context, String packagename){
		// Uses the launch intent's presence as the test, so this asks the package manager a second
		// time when called from the open methods.
		if(context.getPackageManager().getLaunchIntentForPackage(packagename)!=null){
			return true;
		}else{
			return false;
		}
	}
	
	public static void open(Activity activity, String packagename){
		Intent mIntent = activity.getPackageManager().getLaunchIntentForPackage(packagename);
		// The intent was fetched above before this check, so it is non-null whenever startActivity
		// runs.
		if (isInstalledPackage(activity, packagename)) {
			activity.startActivity(mIntent);
		}else{
			Toast.makeText(activity, "Package not found", Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void openActivity(Activity activity, String packagename, String classname){
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packagename);
		if (isInstalledPackage(activity, packagename)) {
			// The named class replaces the launcher activity as the intent's target, while the
			// action, category and flags of the launch intent stay as they were.
			intent.setComponent(new ComponentName(packagename, classname));
			activity.startActivity(intent);
		}else{
			Toast.makeText(activity, "Package not found", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Must be called while the fragment is attached, because getActivity() supplies the package
	 * manager, the install check and the toast context.
	 */
	public static void open(Fragment fragment, String packagename){
		Intent mIntent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage(packagename);
		if (isInstalledPackage(fragment.getActivity(), packagename)) {
            fragment.startActivity(mIntent);
		}else{
            Toast.makeText(fragment.getActivity(), "Package not found", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Static helpers shared across the app. A cached thread pool and a main-looper Handler move work
 * between background and UI threads, and showToast posts through that Handler so any thread can
 * call it. The other methods stand alone: dp, sp and px scaling, float and ARGB interpolation,
 * decimal formatting, phone-number matching, screen size, device identifiers and version checks.
 * needUpdate and isRelease read the installed versionName and parse its dotted parts with
 * ConvertUtils.stringToInt, so a part that is not a number counts as 0.
 */
package com.torvelia.yibo.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	/**
	 * A cached pool reuses idle threads and creates new ones when all are busy, with no cap on how
	 * many.
	 */
	private static ExecutorService threadPool =Executors.newCachedThreadPool();
	/**
	 * The Handler is bound to the main looper, so anything posted here runs on the UI thread,
	 * whichever thread posts it.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	public static void runOnSubThread(Runnable runnable){
		threadPool.execute(runnable);
	}
	public static Handler getHandler(){
		return handler;
	}
	public static void runOnUIThread(Runnable runnable){
		handler.post(runnable);
	}
	private static Toast toast;
	/**
	 * Because the work is posted through the main-thread Handler, background threads can call this
	 * method.
	 */
	public static void showToast(final Context context,final String text){
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				// One shared Toast is reused, so quick calls replace the text instead of queuing.
				// It is created on the main thread with the application context, so it holds no
				// screen.
				if (toast == null) {
					toast = Toast.makeText(context.getApplicationContext(),"",Toast.LENGTH_SHORT);
				}
				toast.setText(text);
				toast.show();
			}
		});
	}

	//dp转px
	public static float dpToPx(Context context, float valueInDp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// applyDimension multiplies the value by the screen density. For example, 16dp at density
		// 2.0 gives 32px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
	}
	//sp转px
	public static float spToPx(Context context, float valueInSp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The factor here is scaledDensity, which includes the user's font-size setting.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, valueInSp, metrics);
	}
	/**
	 * 浮点型估值器
	 * 
	 * @param fraction 完成百分比
	 * @param startValue 开始的值
	 * @param endValue 结束的值
	 * @return
	 */
	public static Float evaluateFloat(float fraction, Number startValue,
			Number endValue) {
		float startFloat = startValue.floatValue();
		// This is linear interpolation: fraction 0.25 from 10 to 20 gives 10 + 0.25 * 10 = 12.5.
		// Fractions outside 0..1 go past either end.
		return startFloat + fraction
				* (endValue.floatValue() - startFloat);
	}
	/**
	 * 颜色渐变
	 * @param fraction
	 *            完成百分比
	 * @param startValue
	 *            开始的值
	 * @param endValue
	 *            结束的值
	 * @return
	 */
	public static int evaluateArgb(float fraction, Object startValue,
			Object endValue) {
		// Both values must be Integer colours, or the casts throw ClassCastException. Each 8-bit
		// channel is masked out and interpolated on its own.
		int startInt = (Integer) startValue;
		int startA = (startInt >> 24) & 0xff;
		int startR = (startInt >> 16) & 0xff;
		int startG = (startInt >> 8) & 0xff;
		int startB = startInt & 0xff;

		int endInt = (Integer) endValue;
		int endA = (endInt >> 24) & 0xff;
		int endR = (endInt >> 16) & 0xff;
		int endG = (endInt >> 8) & 0xff;
		int endB = endInt & 0xff;

		// Each channel is truncated to int before it is packed back. For example, fraction 0.5
		// from 0xFF000000 to 0xFFFFFFFF gives alpha 255 and 127 for each colour, so 0xFF7F7F7F.
		return ((startA + (int) (fraction * (endA - startA))) << 24)
				| ((startR + (int) (fraction * (endR - startR))) << 16)
				| ((startG + (int) (fraction * (endG - startG))) << 8)
				| ((startB + (int) (fraction * (endB - startB))));
	}
	/**
	 * 保留n位小数
	 */
	public static String NumRounding(double num, int n) {
		StringBuilder zero= new StringBuilder();
		for(int i = 0; i <n; i++) {
			zero.append("0");
		}
		// For n = 2 the pattern is "#.00", so 3.14159 formats as "3.14" using DecimalFormat's
		// default HALF_EVEN rounding.
		DecimalFormat df = new DecimalFormat("#."+zero);
		return df.format(num);
	}

	public static boolean isPhoneNumberValid(String phoneNumber) {
		boolean isValid = false;
		try {
			// The pattern takes eleven digits: a three-digit prefix from the listed ranges, such
			// as 139 or 147, then eight more digits. "13912345678" matches and "12345678901" does
			// not. A null input throws inside the try and yields false.
			String expression = "^((13[0-9])|(15[0-35-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}$";
			Pattern pattern = Pattern.compile(expression);
			Matcher matcher = pattern.matcher(phoneNumber);
			if (matcher.matches()) {
				isValid = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isValid;
	}

	public static void goNextActivity(Context context,Class clazz){
		Intent intent=new Intent(context,clazz);
		context.startActivity(intent);
	}

	/**
	 * 判断是否有外部存储设备sdcard
	 *
	 * @return true | false
	 */
	public static boolean hasSDCard() {
		// Only the MEDIA_MOUNTED state counts, so a read-only or missing card gives false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Both screen-size methods fill this one shared instance, so each call overwrites the values
	 * the previous call read.
	 */
	public static DisplayMetrics metric=new DisplayMetrics();
	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.heightPixels;
	}
	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
		// example, 100px at density 3.0 gives 33.33 + 0.5, which truncates to 33.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int px2sp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	public static String getSN() {
		String serial = null;
		try {
			// SystemProperties is outside the public SDK, so it is reached by reflection. If any
			// reflective step fails, null is returned.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			// serial is assigned before the log lines, so an exception thrown while logging still
			// returns the value already read.
			serial = (String) get.invoke(c, "ro.serialno");
			Log.i("sunmi","the sn:" + serial);
			Log.i("sunmi","First four characters:" + serial.substring(0, 4));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serial;
	}

	/**
	 * 得到全局唯一UUID
	 */
	public static String getDeviceUUID(Context context){
		String tmDevice, tmSerial, androidId;
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		// Concatenating with "" turns a null from either getter into the text "null", so each
		// value still has a hash.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// The ANDROID_ID hash becomes the UUID's high half. The low half combines the device-id
		// hash, shifted up 32 bits, with the SIM serial hash, so the same inputs give the same
		// string.
		return new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32 | tmSerial.hashCode())).toString();
	}

	public  static String getVersion(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// When the package lookup fails, "1.0.0" is returned, and needUpdate compares against
			// it.
			return "1.0.0";
		}
	}

	public static boolean isRelease(Context context){
		boolean isRelease = true;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			String versionName = info.versionName;
			// Only the text after the last dot is used. "2.3.4" gives 4, which is even, so this is
			// a release build; "2.3.5" is odd, so it is not. A part that is not a number parses to
			// 0 and counts as a release.
			versionName = versionName.substring(versionName.lastIndexOf(".") + 1);
			isRelease = ConvertUtils.stringToInt(versionName) % 2 == 0;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return isRelease;

	}

	/**
	 * 判断是否需要更新
	 * @param context
	 * @param version
	 * @return
	 */
	public static boolean needUpdate(Context context, String version){
		if (version == null){
			return false;
		}
		String localVersion = getVersion(context);
		String[] versions = version.split("\\.");
		String[] localVersions = localVersion.split("\\.");
		int size = versions.length;
		// Parts are compared left to right as integers, and the first part that differs decides.
		// Remote "1.3" against local "1.2.9" is true at the second part. Remote "1.2" against
		// "1.2.5" runs out of parts and is false.
		for (int i = 0; i < size; i++){
			// When the remote version has extra parts, any of them above 0 means it is newer. So
			// "1.2.1" against "1.2" is true, while "1.2.0" against "1.2" ends false.
			if (i >= localVersions.length && ConvertUtils.stringToInt(versions[i]) > 0){
				return true;
			}
			if (i >= localVersions.length){
				continue;
			}
			if (ConvertUtils.stringToInt(versions[i]) > ConvertUtils.stringToInt(localVersions[i])){
				return true;
			}else if (ConvertUtils.stringToInt(versions[i]) < ConvertUtils.stringToInt(localVersions[i])){
				return false;
			}
		}
		return false;
	}

	public static String getSignatures(Context context) {
		StringBuilder builder = new StringBuilder();
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;
			// Each signature's toCharsString text is appended with no separator. Null is returned
			// only when the package lookup fails.
			for (Signature signature : signatures) {
				builder.append(signature.toCharsString());
			}
			return builder.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isNumeric(String str){
		boolean numeric = true;
		// Character.isDigit accepts any Unicode digit, not only 0-9. Signs and decimal points
		// fail. An empty string has nothing to reject, so it returns true.
		for (int i=0;i<str.length();i++){
			if (!Character.isDigit(str.charAt(i))){
				numeric = false;
				break;
			}
		}
		 return numeric;
	}

	public static void copyText(Context context, String text, String tips){
		//获取剪贴板管理器：
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// 创建普通字符型ClipData
		ClipData mClipData = ClipData.newPlainText(null, text);
		// 将ClipData内容放到系统剪贴板里。
		cm.setPrimaryClip(mClipData);
		// Unlike showToast, this toast is created on the calling thread, and a new one is made on
		// each call. Empty or null tips show nothing.
		if (!TextUtils.isEmpty(tips)){
			Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
		}
	}
}

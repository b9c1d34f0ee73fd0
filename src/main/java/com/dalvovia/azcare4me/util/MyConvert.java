package com.dalvovia.azcare4me.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("DefaultLocale")
public class MyConvert {
    /**
     * numeric value of the character
     * @param value
     * @return
     */
    public static int CharConvertInt(char value) {
        return Character.getNumericValue(value);
    }

    /**
     * integer type to char
     * @param value
     * @return
     */
    public static char IntConvertChar(int value) {
        // For code points above the BMP, only the high surrogate is returned.
        return Character.toChars(value)[0];
    }
    
    /**
     * take a string and a character index and should return a character
     * @param value
     * @param index
     * @return if success character, otherwise return Character null
     */
    public static char StringConvertChar(String value, int index) {
        // An index out of range returns '\0' instead of throwing. A null value still throws.
        if(index >= 0 && index < value.length())
            return value.charAt( index );
        else
            return '\0';
    }

    /**
     * ARGB color convert to HEX 
     * @param alpha
     * @param red
     * @param green
     * @param blue
     * @return
     */
    public static int ColorConvertHex(int alpha, int red, int green, int blue){
        int color = 0;
        // Each component is formatted as at least two hex digits and then parsed as a long, so a
        // value of 0xFF alpha fits before it is cast to int. For example, (255,255,0,0) gives
        // "FFFF0000", which is 0xFFFF0000. Components outside 0–255 produce extra digits and shift
        // the other components.
        color= (int) Long.parseLong(String.format("%02x%02x%02x%02x", alpha, red, green, blue).toUpperCase(), 16);
        return color;
    }
    
    @SuppressLint("SimpleDateFormat")
    public static String DatetoFormat(Date value, String format) {
        // A null format falls back to a 12-hour pattern with an AM/PM marker. Parsing and
        // formatting use the device default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format != null ? format : "yyyy-MM-dd hh : mm a");
        return sdf.format(value);
    }
    
    /**
     * @param value
     * @param format
     * @return
     * @throws ParseException
     */
    @SuppressLint("SimpleDateFormat")
    public static Date getDateByFormat(String value, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format != null ? format : "yyyy-MM-dd hh : mm a");
        return sdf.parse(value);
    }
    
    /**
     * @param drawable
     * @return
     */
    public static Bitmap DrawableToBitmap(Drawable drawable) {
         // A BitmapDrawable returns its own bitmap, not a copy, so changes to the result also
         // affect the drawable.
         if (drawable instanceof BitmapDrawable) {
             return ((BitmapDrawable)drawable).getBitmap();
         }

			int width = drawable.getIntrinsicWidth();
			// Drawables with no intrinsic size, such as colour drawables, report -1. They are
			// clamped to 1 so that createBitmap does not throw.
			width = width > 0 ? width : 1;
			int height = drawable.getIntrinsicHeight();
			height = height > 0 ? height : 1;
			
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

         Canvas canvas = new Canvas(bitmap);
         drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
         drawable.draw(canvas);

         return bitmap;
     }
    
    
     /**
      * 
      * @param context
      * @param data
      * @return
      */  
    public static float DipConvertPx(Context context, float data){
    	int unit = TypedValue.COMPLEX_UNIT_DIP;
     	Resources r = context.getResources();
 		data = TypedValue.applyDimension(unit, data, r.getDisplayMetrics());
 		return data;
    }
    
    /*Bitmap to Base64 (for the universal)*/
    @SuppressLint({ "NewApi", "InlinedApi" })
	public static String BitmapConvertBase64(Bitmap bitmap){
    	ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    	// Encoding as JPEG drops alpha, so transparent areas do not survive a round trip through
    	// Base64ConvertBitmap.
    	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOut);
		return Base64.encodeToString( byteOut.toByteArray(), Base64.DEFAULT);
	}
    
    /*Base64 to Bitmap (for the universal)*/
    @SuppressLint("NewApi")
	public static Bitmap Base64ConvertBitmap(String value){
		// The decoder returns null if the bytes are not a decodable image.
		byte[] byt = Base64.decode(value, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(byt, 0, byt.length);
	}
    
    /*String to Base64 (for the universal)*/
    @SuppressLint({ "NewApi", "InlinedApi" })
	public static String StringConvertBase64(String value){
		// getBytes uses the platform default charset, while Base64ConvertString always decodes as
		// UTF-8.
		return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }
    
    /*Base64 to String (for the universal)*/
    @SuppressLint({ "NewApi", "InlinedApi" })
	public static String Base64ConvertString(String value) throws UnsupportedEncodingException{
		byte[] byt = Base64.decode(value, Base64.DEFAULT);
		return new String(byt, StandardCharsets.UTF_8);
    }

    public static String StringToLowercase(String value){
    	return value.toLowerCase();
    }
    
    public static String StringToUppercase(String value){
    	return value.toUpperCase();
    }
	
    /**
     * java.sql.Timestamp
     * @param value
     * @return
     */
    public static Date converterTimeStamp(String value) {
        //expects yyyy-mm-dd hh:mm:ss[.fffffffff]
        Timestamp timeStamp= Timestamp.valueOf(value);
        return new Date(timeStamp.getTime());
    }
}

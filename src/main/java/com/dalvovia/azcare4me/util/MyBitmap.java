package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MyBitmap	{
	
    /**
     * Decodes with the resource's default density handling, so the result may be scaled to the
     * device density.
     */
    public static final Bitmap getBitmap(Context context, int resourceId){
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }
	
    /**
     * Sets the target density to the resource's own density so the decoder does not rescale the
     * image for the screen.
     */
    public static Bitmap decodeResource(Resources res, int resourceId) {
        TypedValue value = new TypedValue();
        // Opening the raw resource only fills in the TypedValue; its density is read on the next
        // lines.
        InputStream is = res.openRawResource(resourceId, value);
        try {
            is.close();
        } catch (IOException e) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(res, resourceId, opts);
    }
	
	/**
	 * Tint the image with the given color, keeping each pixel's alpha and brightness
	 * @param image source bitmap
	 * @param opax tint color
	 * @return tinted bitmap
	 */
	public static Bitmap colorize(Bitmap image, int opax){
		// Walks every pixel with getPixel/setPixel, so the cost grows with width times height;
		// large bitmaps will be slow.
		int width  = image.getWidth();
		int height = image.getHeight();
		float coding[] = new float[3];
	    float secccc[] = new float[3];
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    int y = 0;
	    while(y < height){
	        int x = 0;
	        while(x < width){
	            int a = Color.alpha(image.getPixel(x, y));
	            Color.colorToHSV(image.getPixel(x, y), coding);
	            // The tint's hue and saturation are copied for every pixel, and only the value
	            // (brightness) channel is then taken from the source pixel.
	            Color.colorToHSV(opax, secccc);  
	            // Keeps the source pixel's brightness. For example, a mid-gray source pixel with
	            // value 0.5 under a pure red tint becomes a darker red with value 0.5.
	            secccc[2] = coding[2];       
	            // The source alpha is passed in separately because the HSV conversion drops it.
	            result.setPixel(x, y, Color.HSVToColor(a, secccc));
	            x++;
	        }
	        y++;
	    }
	    return result;
	}
	
	/**
	 * Apply a gray color filter
	 * @param image source bitmap
	 * @return grayscale bitmap
	 */
	public static final Bitmap toGrayscale(Bitmap image) {
	    int width = image.getWidth();
	    int height = image.getHeight();
	 
	    // The output is always ARGB_8888, whatever config the source uses.
	    Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    Canvas c = new Canvas(bmpGrayscale);
	    Paint paint = new Paint();
	    ColorMatrix cm = new ColorMatrix();
	    // A saturation of 0 removes all colour while keeping luminance.
	    cm.setSaturation(0);
	    paint.setColorFilter(new ColorMatrixColorFilter(cm));
	    c.drawBitmap(image, 0, 0, paint);
	 
	    return bmpGrayscale;
	}

    public static final Bitmap createScaled(Bitmap bitmap, float scale) {
        // The sizes are truncated to int. For example, a 100x50 bitmap at scale 0.333 becomes
        // 33x16. A scale that gives a size of 0 makes createScaledBitmap throw.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    /**
     * Scale keeping the aspect ratio so that the height becomes newHeight
     */
    public static final Bitmap createScaledByHeight(Bitmap bitmap, int newHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Float division keeps the ratio exact. For example, a height of 200 with newHeight 50
        // gives scale 0.25, so a 300-wide image becomes 75 wide.
        float scale = newHeight / height;
        return Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
    }

    /**
     * Scale keeping the aspect ratio so that the width becomes newWidth
     */
    public static final Bitmap createScaledByWidth(Bitmap bitmap, int newWidth) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // For example, a width of 400 with newWidth 100 gives scale 0.25, so a 300-high image
        // becomes 75 high.
        float scale = newWidth / width;
        return Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
    }
	
	/**
	 * Resize a bitmap via Matrix
	 * @param context Context
	 * @param drawable drawable
	 * @param newWidth new Width
	 * @param newHeight new Height
	 * @return Bitmap
	 */
    public static Bitmap resizeBitmap(Context context, int drawable, int newWidth, int newHeight) {
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        return resizeBitmap(bitmap, newWidth, newHeight);
    }
    
	/**
	 * Resize a bitmap via Matrix
	 * @param bitmap Bitmap
	 * @param scaleWidth new Width
	 * @param scaleHeight new Height
	 * @return Bitmap
	 */
    public static Bitmap resizeBitmap(Bitmap bitmap, int scaleWidth, int scaleHeight) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        // The cast to float avoids integer division. Otherwise 50/100 would give 0 and the result
        // size would be invalid.
        matrix.postScale(((float)scaleWidth / width), ((float)scaleHeight / height));
        // The filter flag enables bilinear filtering while the matrix is applied.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
	
	/**
	 * Resize a bitmap via Matrix
	 * @param context Context
	 * @param drawable drawable
	 * @param scale Float
	 * @return Bitmap
	 */
    public static Bitmap resizeBitmap(Context context, int drawable, float scale) {
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        return resizeBitmap(bitmap, scale);
    }
    
	/**
	 * Resize a bitmap via Matrix
	 * @param bitmap Bitmap
	 * @param scale Float
	 * @return Bitmap
	 */
    public static Bitmap resizeBitmap(Bitmap bitmap, float scale) {
        final Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    
	/**
	 * Create cropped Bitmaps
	 * @param context Context
	 * @param drawable Drawable
	 * @param cropW Number on Width crop
	 * @param cropH Number on Height crop
	 * @return Bitmaps indexed by [column][row]
	 */
    public static final Bitmap [][] CroppedBitmap(Context context, int drawable, int cropW, int cropH){
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        
        // The array is indexed [column][row], which is the reverse of the loop order below.
        Bitmap [][] bitmaps = new Bitmap[cropW][cropH];
        
        // A count of 0 falls back to the full size. The matching dimension of the array is then
        // empty, so no tiles are produced.
        final int subWidth = cropW > 0 ? width / cropW : width;
        final int subHeight = cropH > 0 ? height / cropH : height;
        
        // Integer division drops any remainder, so right-edge and bottom-edge pixels that do not
        // fill a whole tile are not included in any tile.
        for (int i = 0; i < cropH; i++) {
            for (int j = 0; j < cropW; j++) {
                bitmaps[j][i] = Bitmap.createBitmap(bitmap, j * subWidth , i * subHeight, subWidth, subHeight);
            }
        }
        return bitmaps;
    }
    
	/**
	 * Create cropped Bitmaps
	 * @param bitmap Bitmap
	 * @param cropW Number on Width crop
	 * @param cropH Number on Height crop
	 * @return Array Bitmaps
	 */
    public static final Bitmap [] CroppedBitmap(Bitmap bitmap, int cropW, int cropH){
    	// Tiles are added in row-major order: all columns of row 0 first, then row 1, and so on.
    	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
 
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
    	
        // A cropW or cropH of 0 throws ArithmeticException here, because this overload has no
        // guard.
        final int subWidth = width / cropW;
        final int subHeight = height / cropH;
        
        for (int i = 0; i < cropH; i++) {
            for (int j = 0; j < cropW; j++) {
                Bitmap temp = Bitmap.createBitmap(bitmap, j * subWidth , i * subHeight, subWidth, subHeight);
                bitmaps.add(temp);
            }
        }
        Bitmap [] tempBitmap = new Bitmap[bitmaps.size()];
        bitmaps.toArray(tempBitmap);
        return tempBitmap;
    }

	/**
	 * Create cropped Bitmaps
	 * @param bitmap Bitmap
	 * @param cropW Number on Width crop
	 * @param cropH Number on Height crop
	 * @param dT Default Top
	 * @param dB Default Bottom
	 * @param dL Default Left
	 * @param dR Default Right
	 * @return Array Bitmaps
	 */
    public static final Bitmap [] CroppedBitmap(Bitmap bitmap, int cropW, int cropH, int dT, int dB, int dL, int dR){
    	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
 
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
    	
        // Each tile is inset by the margins on its own edges. For example, a 100-wide tile with
        // dL=5 and dR=5 gives a 90-wide crop starting 5 pixels in.
        final int subWidth = width / cropW;
        final int subHeight = height / cropH;
        
        for (int i = 0; i < cropH; i++) {
            for (int j = 0; j < cropW; j++) {
                // The margins must be smaller than the tile size. Otherwise the width or height is
                // 0 or less and createBitmap throws.
                Bitmap temp = Bitmap.createBitmap(bitmap, (j * subWidth) + dL, (i * subHeight) + dT, subWidth - (dL + dR), subHeight - (dT + dB));
                bitmaps.add(temp);
            }
        }
        Bitmap [] tempBitmap = new Bitmap[bitmaps.size()];
        bitmaps.toArray(tempBitmap);
        return tempBitmap;
    }

	/**
	 * Create a reversion scale bitmap
	 * @param context Context
	 * @param resource the source drawable
	 * @param reversion (0) flip horizontal, (1) flip vertical, (2) flip both
	 * @return Bitmap
	 */
    public final static Bitmap Reversion(Context context, int resource, int reversion){
    	Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
    	return Reversion(bitmap, reversion);
    }
    
	/**
	 * Create a reversion scale bitmap
	 * @param bitmap the source bitmap
	 * @param reversion (0) flip horizontal, (1) flip vertical, (2) flip both
	 * @return Bitmap
	 */
    public final static Bitmap Reversion(Bitmap bitmap, int reversion){
    	// The output is a fresh ARGB_8888 bitmap with the same size as the source.
    	Bitmap bitmapFlip = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    	
    	Matrix matrix = new Matrix();
    	// A negative scale mirrors the image around the origin, so the translate is needed
    	// afterwards to shift it back into view. Without it the drawing falls outside the canvas.
    	if(reversion == 0){
    		matrix.setScale(-1, 1);
    		matrix.postTranslate(bitmap.getWidth(), 0);
    	}else if(reversion == 1){
    		matrix.setScale(1, -1);
    		matrix.postTranslate(0, bitmap.getHeight());
    	}else if(reversion == 2){
    		matrix.setScale(-1, -1);
    		matrix.postTranslate(bitmap.getWidth(), bitmap.getHeight());
    	}
    	
        // Any reversion value other than 0, 1 or 2 leaves the matrix as identity, so the result is
        // an unflipped copy.
        new Canvas(bitmapFlip).drawBitmap(bitmap, matrix, null);
        return bitmapFlip;
    }
    
	/**
	 * Create a bitmap rotated around its center
	 * @param context Context
	 * @param resource the source drawable
	 * @param degrees rotation in degrees
	 * @return Bitmap
	 */
    public final static Bitmap Rotate(Context context, int resource, float degrees){
    	Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
    	return Rotate(bitmap, degrees);
    }
	
	/**
	 * Create a bitmap rotated around its center
	 * @param bitmap the source bitmap
	 * @param degrees rotation in degrees
	 * @return Bitmap
	 */
    public final static Bitmap Rotate(Bitmap bitmap, float degrees){
    	
    	int w = bitmap.getWidth();
    	int h = bitmap.getHeight();
    	// The canvas keeps the source size, so the corners of a rotated image are clipped, and
    	// exposed areas stay transparent.
    	Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(result);
    	// The pivot uses integer halves. For an odd size such as 101, the pivot is at 50, not
    	// 50.5.
    	canvas.rotate(degrees, w/2, h/2);
    	canvas.drawBitmap(bitmap, 0, 0, null);
    	return result;
    }
    
    /**
     * Function to replace color in bitmap
     * @param replaceBitmap
     * @param fromColor
     * @param toColor
     * @return a new bitmap, or null if replaceBitmap is null
     */
	public static Bitmap replaceColor(Bitmap replaceBitmap, int fromColor, int toColor) {
	    if (null == replaceBitmap) {
	        return null;
	    }

	    int width = replaceBitmap.getWidth();
	    int height = replaceBitmap.getHeight();

	    // The array holds one int per pixel. For example, a 1000x1000 image allocates 1,000,000
	    // ints.
	    int[] pixels = new int[width * height];
	    replaceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

	    for (int i = 0; i < pixels.length; i++) {
	        // The comparison needs an exact ARGB match, including alpha, so nearly identical
	        // colours are not replaced.
	        if (pixels[i] == fromColor) {
	            pixels[i] = toColor;
	        }
	    }

	    //New bitmap with replaced color
	    Bitmap newBitmap = Bitmap.createBitmap(width, height, replaceBitmap.getConfig());
	    
	    newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	    return newBitmap;
	}
	
    /**
     * Function to replace color in bitmap in place, without creating a new bitmap
     * @param replaceBitmap
     * @param fromColor
     * @param toColor
     * @return the same bitmap, or null if replaceBitmap is null
     */
	public static Bitmap replaceColor_v2(Bitmap replaceBitmap, int fromColor, int toColor) {
	    if (null == replaceBitmap) {
	        return null;
	    }

	    int width = replaceBitmap.getWidth();
	    int height = replaceBitmap.getHeight();

	    int[] pixels = new int[width * height];
	    replaceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

	    for (int i = 0; i < pixels.length; i++) {
	        if (pixels[i] == fromColor) {
	            pixels[i] = toColor;
	        }
	    }

	    // This writes back into the caller's bitmap, so the bitmap must be mutable or setPixels
	    // throws.
	    replaceBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	    return replaceBitmap;
	}
	
}

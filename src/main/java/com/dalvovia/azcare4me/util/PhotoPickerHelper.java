package com.dalvovia.azcare4me.util;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Static helper that builds camera, gallery and PDF intents, launches them through an Activity or
 * Fragment, and turns the onActivityResult data into a Uri array. Multi-pick state is static, so
 * it is shared by every caller in the process.
 */
public class PhotoPickerHelper {
    private static final String TAG = "PhotoPickerHelper";
    /**
     * The three request codes must stay distinct. isPhotoPickerResult and onActivityResult
     * recognise results only by these values.
     */
    private static final int RESULT_CAMERA_PHOTO = 51337;
    private static final int RESULT_GALLERY_PHOTO = 61337;
    public static final int RESULT_PDF_DOCUMENT = 31337;
    private static final String PREF_FILE_NAME = "pref_picker_info.xml";
    private static final String KEY_IMAGE_URI = "latest_image";
    private static final String KEY_PDF_URI = "latest_pdf";
    /**
     * This is global mutable state. setSupportMultiPick changes gallery and PDF behaviour for all
     * later launches until it is set again.
     */
    private static boolean SUPPORT_MULTI_PICK = false;

    /**
     * Inserts an empty MediaStore image row and hands its Uri to the camera app as the output
     * target. If the insert fails, the intent goes out without EXTRA_OUTPUT and any Uri saved by
     * an earlier launch is removed.
     */
    @Nullable
    private static Intent getCameraIntent(@NonNull Context context) {
        // Determine Uri of camera image to  save.
        long curTime = System.currentTimeMillis();

        ContentValues contentValues = new ContentValues();
        // The title and timestamps all come from the same millisecond value. For example, 1000
        // gives the title "1000.jpg".
        contentValues.put(MediaStore.Images.Media.TITLE, curTime + ".jpg");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, curTime);
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, curTime);

        Uri mCapturedImageURI = context.getContentResolver()
                .insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);


        // Create the camera_intent ACTION_IMAGE_CAPTURE it will open the camera for capture the image
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Store the mCapturedImageURI  opening the camera
        if (mCapturedImageURI != null) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        } else {
            // Returns early so the Uri is neither granted nor stored when it is null. Running the
            // code below would dereference it.
            context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                    .edit().remove(KEY_IMAGE_URI).apply();
            return captureIntent;
        }

        // Both branches grant write access to the output Uri. Only the older path also attaches it
        // as ClipData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            captureIntent.setClipData(
                ClipData.newUri(context.getContentResolver(), "A photo", mCapturedImageURI));
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }


        // Persist image uri in shared preferences
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // The camera result often carries no data Uri. This saved value lets onCameraIntentResult
        // recover the output location after the activity returns, even if the process was
        // recreated.
        preferences.edit().putString(KEY_IMAGE_URI, mCapturedImageURI.toString()).apply();
        return captureIntent;
    }

    /**
     * Opens any app offering openable images, wrapped in a chooser. EXTRA_ALLOW_MULTIPLE is put on
     * the inner GET_CONTENT intent, not on the chooser intent.
     */
    private static Intent getGalleryIntent() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (SUPPORT_MULTI_PICK) {
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        Intent chooserIntent = Intent.createChooser(galleryIntent, null);
        return chooserIntent;
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT restricted to PDFs. The result is handled under
     * RESULT_PDF_DOCUMENT.
     */
    private static Intent getPDFIntent() {
        Intent galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        galleryIntent.setType("application/pdf");
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (SUPPORT_MULTI_PICK) {
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        Intent chooserIntent = Intent.createChooser(galleryIntent, null);
        return chooserIntent;
    }

    /**
     * Returns null when the wrapper has no Context, for example a Fragment that is not attached.
     * Item index 0 is Camera and 1 is Gallery, matching the cases in handleUserChoice.
     */
    @Nullable
    private static AlertDialog getPicker(final StartActivityForResultWrapper wrapper) {
        final Context context = wrapper.getContext();
        if (context == null) {
            return null;
        }
        String[] items = new String[]{"Camera", "Gallery"};
        return new AlertDialog.Builder(context)
                .setTitle("Select Photo")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onPickerOptionSelected(wrapper, i);
                    }
                })
                .setNeutralButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Public entry point for callers who build their own chooser. Index 0 launches the camera and
     * any other value launches the gallery.
     */
    public static void onPickerOptionSelected(StartActivityForResultWrapper wrapper, int assignedId) {
        handleUserChoice(wrapper, assignedId);
    }


    /**
     * Prefers the Uri returned in the intent. Otherwise it falls back to the Uri saved by
     * getCameraIntent. The saved key is cleared whenever a camera result is handled.
     */
    @Nullable
    private static Uri[] onCameraIntentResult(@NonNull Context context, @Nullable Intent intent) {
        if (intent == null || intent.getData() == null) {
            String imageUri = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                    .getString(KEY_IMAGE_URI, null);
            context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                    .edit().remove(KEY_IMAGE_URI).apply();
            // An absent or empty preference skips straight to clearing and returns null.
            if (!TextUtils.isEmpty(imageUri)) {
                try {
                    final Uri[] returnVal = new Uri[1];
                    returnVal[0] = Uri.parse(imageUri);
                    return returnVal;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                    .edit().remove(KEY_IMAGE_URI).apply();
            Uri result = intent.getData();
            if (result != null) {
                final Uri[] returnVal = new Uri[1];
                returnVal[0] = result;
                return returnVal;
            }
        }
        // Clear pref
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                .edit().remove(KEY_IMAGE_URI).apply();
        return null;
    }

    /**
     * Returns a single Uri when getData is set. A ClipData list is read only when multi-pick is
     * enabled.
     */
    @Nullable
    private static Uri[] onGalleryIntentResult(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }

        // if the result is a single image
        Uri result = intent.getData();
        if (result != null) {
            final Uri[] returnVal = new Uri[1];
            returnVal[0] = result;
            return returnVal;
        }

        // if multiples are supported
        if (SUPPORT_MULTI_PICK) {
            // getClipData can return null on a multi-pick result without clip data. That case
            // returns null.
            ClipData clipData = intent.getClipData();
            if (clipData == null) {
                return null;
            }
            Uri[] results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                results[i] = item.getUri();
            }
            return results;
        }
        return null;
    }

    /**
     * Returns a one-element array whose entry can be null when the intent has no data.
     */
    @Nullable
    private static Uri[] onPDFIntentResult(@NonNull Context context, @Nullable Intent data) {
        Uri result = data.getData();
        final Uri[] returnVal = new Uri[1];
        returnVal[0] = result;
        return returnVal;
    }

    /**
     * Checks only CAMERA. hasRequiredCameraPermission also requires storage write permission.
     */
    public static boolean hasRequiredCameraOnlyPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasRequiredCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Either storage permission is enough, matching the anyOf on launchGallery.
     */
    public static boolean hasRequiredGalleryPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * assignedId 0 launches the camera. Every other value launches the gallery, including negative
     * and out-of-range values.
     */
    private static void handleUserChoice(StartActivityForResultWrapper wrapper, int assignedId) {
        Context context = wrapper.getContext();
        if (context == null) {
            return;
        }

        Intent intent;
        int requestCode;

        switch (assignedId) {
            case 0: // User select Camera
                intent = getCameraIntent(context);
                requestCode = RESULT_CAMERA_PHOTO;
                break;
            default: // Users select Gallery
                intent = getGalleryIntent();
                requestCode = RESULT_GALLERY_PHOTO;
                break;
        }

        // Only launch if an app can handle the intent; without a camera app the empty image row
        // made for the photo is deleted again.
        if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            wrapper.startActivityForResult(intent, requestCode);
        } else if (intent != null && intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            context.getContentResolver().delete((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null);
        }
    }

    /**
     * 0 is the camera, 1 is the gallery, and every other value is the PDF picker. This matches the
     * item order in getPickerWPDF.
     */
    private static void handleUserPDFChoice(StartActivityForResultWrapper wrapper, int assignedId) {
        Context context = wrapper.getContext();
        if (context == null) {
            return;
        }
        Intent intent;
        int requestCode;
        switch (assignedId) {
            case 0: // User select Camera
                intent = getCameraIntent(context);
                requestCode = RESULT_CAMERA_PHOTO;
                break;
            case 1: // Users select Gallery
                intent = getGalleryIntent();
                requestCode = RESULT_GALLERY_PHOTO;
                break;
            default: // Users select PDF
                intent = getPDFIntent();
                requestCode = RESULT_PDF_DOCUMENT;
                break;
        }
        // Only launch if an app can handle the intent; without a camera app the empty image row
        // made for the photo is deleted again.
        if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            wrapper.startActivityForResult(intent, requestCode);
        } else if (intent != null && intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            context.getContentResolver().delete((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null);
        }
    }


    // region PublicMethods

    /**
     * A convenience method for an Activity to launch the Camera capture function.
     * Using this method routes the result from the Activity to PhotoPickerHelper#onActivityResult()
     *
     * @param context Caller Activity
     */
    @RequiresPermission(allOf = {WRITE_EXTERNAL_STORAGE, CAMERA})
    public static void launchCamera(Activity context) {
        // Index 0 selects the camera branch in handleUserChoice.
        handleUserChoice(new StartActivityForResultWrapper(context), 0);
    }

    /**
     * A convenience method for an Activity to launch the Gallery image selection function.
     * Using this method routes the result from the Activity to PhotoPickerHelper#onActivityResult()
     *
     * @param context Caller Activity
     */
    @RequiresPermission(anyOf = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
    public static void launchGallery(Activity context) {
        // Any non-zero index selects the gallery. 1 matches the dialog's item position.
        handleUserChoice(new StartActivityForResultWrapper(context), 1);
    }

    /**
     * A convenience method for a Fragment to launch the Camera capture function.
     *
     * @param fragment Caller Fragment
     */
    @RequiresPermission(allOf = {WRITE_EXTERNAL_STORAGE, CAMERA})
    public static void launchCamera(Fragment fragment) {
        handleUserChoice(new StartActivityForResultWrapper(fragment), 0);
    }

    /**
     * A convenience method for a Fragment to launch the Gallery image selection function.
     *
     * @param fragment Caller Fragment
     */
    @RequiresPermission(anyOf = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
    public static void launchGallery(Fragment fragment) {
        handleUserChoice(new StartActivityForResultWrapper(fragment), 1);
    }


    /**
     * A convenience method for an Activity to get an AlertDialog to allow the user to choose between Camera
     * or Gallery. Use the AlertDialog returned and call AlertDialog#show() to display the picker.
     * Use result of this picker on onActivityResult or use
     * PhotoPickerHelper#onPickerOptionSelected(StartActivityForResultWrapper, int) to handle result.
     *
     * @param context Caller Activity.
     * @return The AlertDialog object to display.
     */
    @CheckResult(suggest = "#showOffline()")
    @Nullable
    @RequiresPermission(allOf = {WRITE_EXTERNAL_STORAGE, CAMERA})
    public static AlertDialog getPickerDialog(@NonNull Activity context) {
        return getPicker(new StartActivityForResultWrapper(context));
    }

    /**
     * A convenience method for a Fragment to get an AlertDialog to allow the user to choose between Camera
     * or Gallery. Use the AlertDialog returned and call AlertDialog#show() to display the picker.
     * Use result of this picker on onActivityResult or use
     * PhotoPickerHelper#onPickerOptionSelected(StartActivityForResultWrapper, int) to handle result.
     *
     * @param fragment Caller Fragment
     * @return The AlertDialog object to display.
     */
    @CheckResult(suggest = "#showOffline()")
    @Nullable
    @RequiresPermission(allOf = {WRITE_EXTERNAL_STORAGE, CAMERA})
    public static AlertDialog getPickerDialog(@NonNull Fragment fragment) {
        return getPicker(new StartActivityForResultWrapper(fragment));
    }

    /**
     * A convenience method for an Activity to get an AlertDialog to allow the user to choose between Camera
     * or Gallery or PDF. Use the AlertDialog returned and call AlertDialog#show() to display the picker.
     * Use result of this picker on onActivityResult or use
     * PhotoPickerHelper#onPdfPickerOptionSelected(StartActivityForResultWrapper, int) to handle result.
     *
     * @param context Caller Activity.
     * @return The AlertDialog object to display.
     */
    @CheckResult(suggest = "#showOffline()")
    @Nullable
    @RequiresPermission(allOf = {WRITE_EXTERNAL_STORAGE, CAMERA})
    public static AlertDialog getPickerPDFDialog(@NonNull Activity context) {
        return getPickerWPDF(new StartActivityForResultWrapper(context));
    }

    /**
     * Determines if a request code was created by PhotoPickerHelper.
     *
     * @param requestCode On Activity Result request code.
     * @return True if this request code was created by this helper library. False otherwise.
     */
    public static boolean isPhotoPickerResult(@IntRange(from = 0, to = 0xFFFF) int requestCode) {
        // Matches any of the three request codes. The @IntRange annotation admits only values up
        // to 0xFFFF, yet the camera and gallery codes exceed it.
        return requestCode == RESULT_CAMERA_PHOTO || requestCode == RESULT_GALLERY_PHOTO || requestCode == RESULT_PDF_DOCUMENT;
    }

    /**
     * A convenience method to handle the onActivityResult. Check for request code on
     * PhotoPickerHelper#isPhotoPickerResult(int) or the method will short circuit.
     *
     * @param context     The Context of the caller.
     * @param requestCode onActivityResult request code. Will short circuit if request code was not
     *                    created by PhotoPickerHelper.
     * @param resultCode  onActivityResult Result Code.
     * @param data        onActivityResult Intent.
     * @return Uri[] result of the user's selection.
     * User made no Selection: {}
     * User cancelled Selection: {}
     * User picked Camera Photo: {uri}
     * User picked Single Gallery Photo: {uri}
     * User picked Multiple Gallery Photo: {uri, uri, uri, ...}
     */
    @CheckResult
    @NonNull
    @Size(min = 0)
    public static Uri[] onActivityResult(Context context, @IntRange(from = 0, to = 0xFFFF) int requestCode, int resultCode, @Nullable Intent data) {
        // Unrecognised request codes yield an empty array rather than null, so callers can call
        // this for every result.
        if (requestCode != RESULT_CAMERA_PHOTO && requestCode != RESULT_GALLERY_PHOTO && requestCode != RESULT_PDF_DOCUMENT) {
            return new Uri[0];
        }
        if (context == null) {
            return new Uri[0];
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_GALLERY_PHOTO) {
                result = onGalleryIntentResult(data);
            } else if (requestCode == RESULT_CAMERA_PHOTO) {
                result = onCameraIntentResult(context, data);
            } else if (requestCode == RESULT_PDF_DOCUMENT) {
                result = onPDFIntentResult(context, data);
            }
        }
        // Cancellation, a non-OK result and every handler returning null all collapse to an empty
        // array.
        if (result == null) {
            return new Uri[0];
        }
        return result;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public static void setSupportMultiPick(Boolean isMulti) {
        SUPPORT_MULTI_PICK = isMulti;
    }


    /**
     * Intents require an android.app.Activity object to call startActivityForResult on. This wrapper
     * allows to pass in either an Activity or a Fragment.
     */
    public static class StartActivityForResultWrapper {

        @Nullable
        private Activity activity;

        @Nullable
        private Fragment fragment;

        public StartActivityForResultWrapper(@NonNull Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public StartActivityForResultWrapper(@NonNull Fragment fragment) {
            this.fragment = fragment;
            this.activity = null;
        }

        /**
         * Exactly one of activity or fragment is non-null, as set by the constructors. The result
         * is delivered to whichever started the activity.
         */
        public final void startActivityForResult(Intent intent, int requestCode) {
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            }
        }

        @Nullable
        public final Context getContext() {
            if (activity != null) {
                return activity;
            } else if (fragment != null) {
                // A detached Fragment returns null here. Every caller then aborts.
                return fragment.getContext();
            }
            return null;
        }
    }

    /**
     * Three-item variant of the picker dialog. Index 2 selects the PDF picker in
     * handleUserPDFChoice.
     */
    @Nullable
    private static AlertDialog getPickerWPDF(final StartActivityForResultWrapper wrapper) {
        final Context context = wrapper.getContext();
        if (context == null) {
            return null;
        }
        String[] items = new String[]{"Camera", "Gallery", "PDF"};
        return new AlertDialog.Builder(context)
                .setTitle("Select File")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onPdfPickerOptionSelected(wrapper, i);
                    }
                })
                .setNeutralButton(android.R.string.cancel, null)
                .create();
    }

    public static void onPdfPickerOptionSelected(StartActivityForResultWrapper wrapper, int assignedId) {
        handleUserPDFChoice(wrapper, assignedId);
    }


    // endregion
}

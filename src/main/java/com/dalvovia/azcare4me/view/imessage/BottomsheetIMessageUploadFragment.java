/*
 * Bottom sheet offering three ways to pick an attachment: a PDF from a content picker, a photo
 * from the camera, or a JPEG or PNG from the gallery. Each choice starts an activity through the
 * host activity with request code 1, 2 or 3, so the result reaches the activity's onActivityResult
 * rather than this fragment. The camera path first runs the permission flow in
 * requestCameraPermission. It then creates an empty file through createImageFile, records its path
 * in imagePath and hands a FileProvider URI for that file to the camera app.
 */
package com.dalvovia.azcare4me.view.imessage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvovia.azcare4me.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BottomsheetIMessageUploadFragment extends BottomSheetDialogFragment {
    /**
     * Absolute path of the last file made for a camera capture; createImageFile sets it just
     * before the capture intent starts, and it is left unchanged when the file cannot be created.
     */
    public String imagePath;
    /**
     * Request code for the camera permission prompt, matched again in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION = 200;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottomsheet_imessage_upload, container, false);

        LinearLayout fileUpload = view.findViewById(R.id.fileUpload);
        fileUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pdfIntent.setType("application/pdf");
                // If no installed app can handle the PDF picker, the tap does nothing.
                if (pdfIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityForResult(pdfIntent, 1);
                }
            }
        });

        LinearLayout cameraUpload = view.findViewById(R.id.cameraUpload);
        cameraUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });

        final LinearLayout galleryUpload = view.findViewById(R.id.galleryUpload);
        galleryUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] imgType = {"image/jpeg", "image/jpg", "image/png"};
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // The wildcard type together with EXTRA_MIME_TYPES lets the picker offer any of
                // the three listed image types, which a single setType value cannot express.
                pickIntent.setType("*/*");
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, imgType);
                if (pickIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityForResult(pickIntent, 3);
                }
            }
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                // A grant calls requestCameraPermission again, which now finds the permission held
                // and goes straight to the capture branch; a denial or an empty result array does
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    requestCameraPermission();
                break;
        }
    }

    public void requestCameraPermission() {
        // There are three outcomes: if the permission is missing and the system wants a rationale,
        // a dialog explains first; if it is missing otherwise, the system prompt is shown
        // directly; if it is held, the camera starts.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(getContext()).setTitle("Allow camera access").setMessage("Camera requires access to capture images. Would you like to allow access now?").setPositiveButton("Yes", onRationaleAccepted()).setNeutralButton("No", (dialog, which) -> dialog.dismiss()).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            }
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) { }

                // A failed file creation leaves imageFile null, and in that case no camera intent
                // is launched.
                if (imageFile != null) {
                    // The authority must match a FileProvider declared for this package whose
                    // configured paths cover the file's directory; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri imageUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", imageFile);
                    // EXTRA_OUTPUT makes the camera app write the full-size photo into this file
                    // instead of returning only a thumbnail.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    getActivity().startActivityForResult(cameraIntent, 2);
                }
            }
        }
    }

    private File createImageFile() throws IOException {
        // The prefix becomes JPEG_, then the local time as yyyyMMdd_HHmmss, then an underscore;
        // createTempFile appends random digits and the .jpg suffix, so two captures in the same
        // second still get distinct files.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Dialog button handler that shows the system camera permission prompt once the user accepts
     * the rationale.
     */
    private DialogInterface.OnClickListener onRationaleAccepted() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

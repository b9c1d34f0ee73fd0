/*
 * Loads the user's profile through MessageController when the view is created, then fills the form
 * from the first record of the ProfileEvent.OnProfile reply, which arrives on the main thread.
 * Saving goes through a confirmation dialog that builds a ProfileItem from the form, turning the
 * shown date back into yyyy-MM-dd, and passes it to postNetwork. The OnUpdate and failure events
 * end the loading state and report the outcome. A new photo is picked after permission checks and
 * cropped square by UCrop into a cache file kept in fileDestination; that file is sent with the
 * next save. kinShow, taken from the loaded profile, decides whether next-of-kin fields are sent.
 */
package com.dalvovia.azcare4me.view.profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.FragmentProfileBinding;
import com.dalvovia.azcare4me.entity.ActivityLevel;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.ImageLoader;
import com.dalvovia.azcare4me.util.ImageUtils;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.PhotoPickerHelper;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.BaseFragment;
import com.dalvovia.azcare4me.view.MainActivity;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class ProfileFragment extends BaseFragment implements ProfileInterface {

    private static final int CROP_REQUEST_CODE = 12222;

    private FragmentProfileBinding binding;
    private long activityLevelId = 0;
    /**
     * Spinner label derived from the loaded gender code: "M" gives "Male" and "F" gives "Female",
     * while any other code leaves the previous value.
     */
    private String compareValue;
    private String setupHour;
    private int countryId = 0;
    private boolean isFirstLoad = true;
    private int day, month, year, hour, minute, upHour;
    private String upTime;
    /**
     * Set by the date picker; saving reads the date back from the text field, not from this value.
     */
    private Instant dateTime;
    private String[] arraySpinner;
    private ArrayList<String> countryArray;
    private ArrayList<String[]> regionArray;
    private ArrayList<ActivityLevel> levelArray;
    private String personalGoalJson;
    /**
     * Whether next-of-kin fields are shown and sent; false until a profile is loaded, then taken
     * from that profile.
     */
    private Boolean kinShow = false;
    /**
     * Server gender code, "M" or "F", built at save time from the spinner; if neither label is
     * selected it keeps its earlier value, which starts as null.
     */
    private String gender;
    /**
     * Cache file the last crop was written to; it stays null until a photo is cropped, and after
     * that it is attached to each save.
     */
    private File fileDestination;

    /**
     * Switches the screen to its loading state and asks MessageController for the profile; the
     * result arrives later as a ProfileEvent, whose handlers switch the view back.
     */
    private void callNetwork(){
        AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
        MessageController messageController = MessageController.init();
        messageController.initNetwork(262145, null);

    }

    /**
     * Inflates the data-bound layout and sets this fragment as the binding's handler. It also sets
     * up the gender spinner, the termination link and the save button, starts the profile request
     * and logs the screen view to Firebase Analytics.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        View view = binding.getRoot();
        // The cast has no check, so the fragment must be hosted by MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        activity.setWhiteBackground();
        binding.setHandler(this);
        binding.textDob.setOnClickListener(v -> startDate());
        levelArray = new ArrayList<>();
        countryArray = new ArrayList<>();
        regionArray = new ArrayList<>();
        // Starts loading as soon as the view exists; the form is filled later by the OnProfile
        // handler.
        callNetwork();
        binding.textName.setText("Hi, "+UserUtil.getUsername(getContext()) + "!");
        // These labels must match the strings compared at save time and the labels mapped from
        // server codes on load, or gender is not converted.
        arraySpinner = new String[]{
                "Male", "Female",
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownGender.setAdapter(adapter);
        SpannableString spannableString = new SpannableString(getString(R.string.please_click_here_to_request_for_account_termination));
        ClickableSpan clickableSpannable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Any exception, including a host that is not a BaseActivity, is printed and the
                // tap does nothing.
                try{
                    ((BaseActivity) getActivity()).deleteAccount();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // Remove underline
            }
        };
        // Characters 13 through 16 of the localized text become the tappable termination link; the
        // offsets are fixed, so each translation must put the link word at that position.
        spannableString.setSpan(clickableSpannable, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Adds back an underline over the same range, because the clickable span's own underline
        // is turned off in updateDrawState.
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.fragmentProfileTerminate.setText(spannableString);
        binding.fragmentProfileTerminate.setMovementMethod(LinkMovementMethod.getInstance());
        binding.fragmentProfileTerminate.setHighlightColor(Color.BLUE);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard of whichever view has focus before the confirmation dialog
                // opens.
                hideSoftKeyboard();

                //create a custom dialog
                final Dialog dialog = DialogUtil.showDialogCustom(getActivity(), getActivity().getResources().getString(R.string.save_profile), getActivity().getResources().getString(R.string.do_you_want_to_save_your_profile));

                TextView cancel = (TextView) dialog.findViewById(R.id.dialog_message_btn1);
                cancel.setText(getActivity().getResources().getString(android.R.string.cancel));
                TextView ok = (TextView) dialog.findViewById(R.id.dialog_message_btn2);
                ok.setText(getActivity().getResources().getString(android.R.string.ok));
                dialog.findViewById(R.id.dialog_message_btn1).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //Dismiss dialog
                                dialog.cancel();
                            }
                        }
                );
                dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(
                        new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                // Built only after the user confirms, so it reflects the form at
                                // that moment.
                                ProfileItem profileItem = new ProfileItem();

                                if(binding.dropdownGender.getSelectedItem().toString().equals("Male")){
                                    gender = "M";
                                }else if(binding.dropdownGender.getSelectedItem().toString().equals("Female")){
                                    gender = "F";
                                }
                                Date date;
                                SimpleDateFormat sdf;
                                // Parses the shown date with the same pattern and app-language
                                // locale used to display it on load; for example "05 Mar 1990" in
                                // English becomes "1990-03-05" for the server.
                                sdf = new SimpleDateFormat("dd MMM yyyy", new java.util.Locale(LangUtils.getLang(getContext())));
                                try {
                                    // Text set by the date picker comes from
                                    // DatetimeUtil.formatYearMonthFullDay, so it must also fit "dd
                                    // MMM yyyy" to be saved.
                                    date = sdf.parse(binding.textDob.getText().toString());

                                    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    String formattedDate = serverFormat.format(date);
                                    profileItem.setDob(formattedDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                profileItem.setGender(gender);
                                profileItem.setContactNumber(binding.editContactNo.getText().toString());
                                // Null when no photo was cropped since the fragment was created.
                                profileItem.setFile(fileDestination);
                                profileItem.setShowNextOfKin(kinShow);
                                // Kin fields are sent only when the loaded profile allowed them;
                                // otherwise the item carries just the flag.
                                if(kinShow){
                                    profileItem.setPatientNextOfKinName(binding.fragmentProfileKinName.getText().toString().trim());
                                    profileItem.setPatientNextOfKinContactNumber(binding.fragmentProfileKinContactNo.getText().toString().trim());
                                }

                                // postNetwork shows the loading state, and the dialog is closed
                                // straight after without waiting for the reply.
                                postNetwork(profileItem);
                                dialog.cancel();
                            }
                        }
                );
                dialog.show();
            }
        });

        // Records a screen view named MyProfile and a select_content event whose content_type is
        // ProfileFragment.
        Bundle params = new Bundle();
        params.putString("content_type", "ProfileFragment");
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "MyProfile", null);
        MyApplication.getFirebaseInstance().logEvent("select_content", params);

        return view;
    }

    /**
     * Opens a date picker that starts at today; the chosen date is written to the date field
     * through DatetimeUtil and kept in dateTime.
     */
    private void startDate(){
        Calendar calendar = Calendar.getInstance();
        // These fields only supply the picker's start values; the listener's parameters of the
        // same names shadow them.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The time comes from the picker view through DatetimeUtil, not from the
                // listener's year, month and day arguments.
                Date date = new Date(DatetimeUtil.getTimeInMillis(view));
                dateTime = DateTimeUtils.toInstant(date);
                binding.textDob.setText(DatetimeUtil.formatYearMonthFullDay(dateTime, getContext()));
            }
        }, year, month, day);
        // The negative button gets a localized label and an empty listener, so tapping it only
        // dismisses the dialog.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        datePickerDialog.setTitle("Date of Birth");
        datePickerDialog.show();
    }

    /**
     * Handles two results: a photo chosen through PhotoPickerHelper, which is passed to UCrop for
     * a square crop, and the crop's own result, which updates the avatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Uri tempImgUri = null;
            Uri[] arr = PhotoPickerHelper.onActivityResult(getActivity(), requestCode, resultCode, data);
            // Only picker results with at least one URI are cropped; other OK results fall through
            // to the crop check below.
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && arr.length > 0) {
                // A returned intent's data URI takes precedence; the picker's first URI is used
                // only when no intent came back.
                if (data != null) {
                    tempImgUri = data.getData();
                } else if (arr[0] != null) {
                    tempImgUri = arr[0];
                }

                if(tempImgUri != null) {

                    UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));

                    // The name comes from the current time in milliseconds, so each crop gets a
                    // new file in the cache directory.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file =
                            new File(ImageUtils.getIndividualCacheDirectory(getActivity()), fileName);
                    // Stored before the crop starts, because the crop result handler and the save
                    // button both read this path.
                    fileDestination = file;
                    Uri dest = Uri.fromFile(file);
                    // withAspectRatio(1, 1) forces a square crop, and passing this fragment sends
                    // the result back to this onActivityResult.
                    UCrop.of(tempImgUri, dest).withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(getActivity(), this);
                }

            }else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    private void hideSoftKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows the cropped image as a circle in the avatar and records the crop file path through
     * UserUtil; the file is uploaded only when the profile is saved.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            ImageLoader.gliderLoaderCircular(getActivity(), Uri.parse(resultUri.toString()), binding.photo);
            // Uses fileDestination, which onActivityResult set before starting this crop.
            UserUtil.setTeamImg(getActivity(), fileDestination.getAbsolutePath());

        } else {
            Toast.makeText(getActivity(), R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows UCrop's error message when one is attached, and a generic message otherwise.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(getActivity(), cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main thread when the profile request finishes; it leaves the loading state and,
     * for type 1 with at least one record, fills the form from the first record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProfile event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        //make a decision if got error or got data
        if (event.getType() == 1) {
            if(event.getProfile().size() > 0) {
                Date date;
                SimpleDateFormat sdf;
                try {
                    // The server sends yyyy-MM-dd. It is shown as "dd MMM yyyy" in the app
                    // language, the same locale that saving parses it in.
                    sdf = new SimpleDateFormat("yyyy-MM-dd", new java.util.Locale(LangUtils.getLang(getContext())));
                    date = sdf.parse(event.getProfile().get(0).getDob());
                    SimpleDateFormat outputSdf = new SimpleDateFormat("dd MMM yyyy", new java.util.Locale(LangUtils.getLang(getContext())));
                    binding.textDob.setText(outputSdf.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();

                }
                if(event.getProfile().get(0).getGender().equals("M")){
                    compareValue = "Male";
                }else if(event.getProfile().get(0).getGender().equals("F")){
                    compareValue = "Female";
                }
                // Nationality and its label are shown only when the profile asks for them.
                if(event.getProfile().get(0).getShowNationality()){
                    binding.fragmentProfileNationalityTv.setVisibility(View.VISIBLE);
                    binding.fragmentProfileNationality.setVisibility(View.VISIBLE);
                    binding.fragmentProfileNationality.setText(event.getProfile().get(0).getNationality());
                }else{
                    binding.fragmentProfileNationalityTv.setVisibility(View.GONE);
                    binding.fragmentProfileNationality.setVisibility(View.GONE);
                }
                // A fresh adapter is set before the position is chosen; getPosition gives the
                // index in arraySpinner, for example 1 for "Female".
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, arraySpinner);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.dropdownGender.setAdapter(adapter);
                // compareValue is null only while no loaded profile has carried "M" or "F"; in
                // that case the new adapter starts at its first entry.
                if (compareValue != null) {
                    int spinnerPosition = adapter.getPosition(compareValue);
                    binding.dropdownGender.setSelection(spinnerPosition);
                }
                binding.editContactNo.setText(event.getProfile().get(0).getContactNumber());
                setupProfile(event.getProfile().get(0).getPhoto());
                // Stored so the save button knows whether to send the kin fields.
                kinShow = event.getProfile().get(0).getShowNextOfKin();
                binding.fragmentProfileNric.setText(event.getProfile().get(0).getNRICPassportNumber());
                if(event.getProfile().get(0).getShowNextOfKin()){
                    binding.fragmentProfileKinLl.setVisibility(View.VISIBLE);
                    binding.fragmentProfileKinName.setText(event.getProfile().get(0).getPatientNextOfKinName());
                    binding.fragmentProfileKinContactNo.setText(event.getProfile().get(0).getPatientNextOfKinContactNumber());
                }else{
                    binding.fragmentProfileKinLl.setVisibility(View.GONE);
                }

            }else{
                // A type 1 reply with an empty list shows a no-data message; other types change
                // nothing beyond ending the loading state.
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Retries the photo flow after any permission result, whatever the request code, but only once
     * both camera and gallery permissions are held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PhotoPickerHelper.hasRequiredCameraPermission(getActivity()) && PhotoPickerHelper.hasRequiredGalleryPermission(getActivity())) {
            onUploadPhoto(getView());
        }
    }

    /**
     * Opens the photo picker dialog when permissions allow, and otherwise asks for them with
     * request code 23; the answer comes back through onRequestPermissionsResult.
     */
    @Override
    public void onUploadPhoto(View view) {
        // From Android 10 on, only the camera permission is checked; earlier versions also need
        // permission to write external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Get the required permissions
            if (PhotoPickerHelper.hasRequiredCameraOnlyPermission(getActivity())) {
                // getPickerDialog is called a second time to show the dialog; a null result means
                // no dialog is shown.
                if (PhotoPickerHelper.getPickerDialog(this) != null) {
                    PhotoPickerHelper.getPickerDialog(this).show();
                }
            } else {
                ActivityCompat
                        .requestPermissions(getActivity(), new String[]
                                {Manifest.permission.CAMERA}, 23);
            }
        } else {
            if (PhotoPickerHelper.hasRequiredCameraPermission(getActivity()) && PhotoPickerHelper.hasRequiredGalleryPermission(getActivity())) {
                // Repeats the check directly against CAMERA and WRITE_EXTERNAL_STORAGE before
                // showing the picker.
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED){
                    if (PhotoPickerHelper.getPickerDialog(this) != null) {
                        PhotoPickerHelper.getPickerDialog(this).show();
                    }
                }
            } else {
                ActivityCompat
                        .requestPermissions(getActivity(), new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA}, 23);
            }
        }


    }

    /**
     * Enters the loading state and sends the filled ProfileItem through MessageController; success
     * and failure come back as ProfileEvent.OnUpdate or OnUpdateFailed.
     */
    public void postNetwork(ProfileItem profileItem) {
        AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
        MessageController messageController = MessageController.init();
        messageController.initNetwork(262146, profileItem);
    }

    /**
     * Loads the photo URL with Ion as a bitmap, re-encodes it as PNG bytes at quality 100 and
     * hands those bytes to Glide for a circle-cropped display; an empty or null URL leaves the
     * avatar unchanged.
     */
    public void setupProfile(String photo) {
        if (!TextUtils.isEmpty(photo)) {
            Ion.with(getActivity()).load(photo).withBitmap().smartSize(true).placeholder(R.drawable.az_profile).error(R.drawable.az_profile).asBitmap().setCallback(new FutureCallback<Bitmap>() {
                @Override
                public void onCompleted(Exception e, Bitmap result) {
                    // The callback can arrive after the fragment has left its activity, so either
                    // a missing bitmap or a missing activity skips the update.
                    if (result != null && getActivity() != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.az_profile);
                        requestOptions.error(R.drawable.az_profile);
                        requestOptions.circleCrop();
                        Glide.with(getActivity()).load(stream.toByteArray()).apply(requestOptions).into(binding.photo);
                    }

                }
            });
        }
    }

    /**
     * A type 1 reply with a non-empty update string shows a success dialog and one with an empty
     * string shows no data; any other type shows a failure dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnUpdate event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        //make a decision if got error or got data

        if (event.getType() == 1) {
            if(!TextUtils.isEmpty(event.getUpdate())) {
                DialogUtil.showDialog(getActivity(),"","You have successfully updated your profile.", false, false);
            }else{
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            DialogUtil.showDialog(getActivity(),"","Fail to update profile", false, false);
        }
    }

    /**
     * Ends the loading state when the profile request fails and tells the user with a short toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProfileFailed event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(getActivity(), "Unable to retrieve profile data", Toast.LENGTH_SHORT).show();

    }

    /**
     * Ends the loading state when saving fails and shows a short toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnUpdateFailed event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(getActivity(), "Failed to update profile", Toast.LENGTH_SHORT).show();

    }
}

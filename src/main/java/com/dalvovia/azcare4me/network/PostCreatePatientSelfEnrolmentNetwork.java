/*
 * Creates a new patient self-enrolment as a queued job: the patient's name, NRIC, contact number
 * and date of birth go in a multipart POST, and the result is reported through ScanQrEvent events.
 * Two constructors fill either the card group (type, validity, kin name and contact, image file)
 * or the next-of-kin, drug, therapy, nationality and prescription group. onRun picks the parts by
 * whether file is null. Listeners receive OnGetDataFailed from three places: onCancel, a reply
 * without data, and a reply type other than 0 or 1. The token sent is the one passed to the
 * constructor.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.entity.TermsConditionsContent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostCreatePatientSelfEnrolmentNetwork extends BaseNetwork {
    private final int controllerId;
    private final String token;
    /**
     * Source of programId, drugManufacturerId, clinicId and the isShowPrescriptions switch read in
     * onRun.
     */
    private final TermsConditionsContent patientDetails;
    private final String patientName;
    private final String patientNric;
    private final String dateOfBirth;
    private final String contactNo;

    /**
     * Each constructor fills only one group, leaving the other null; kinName and kinContact belong
     * to the card path, the patientNextOfKin pair to the other path.
     */
    private String chasCardType;
    private String chasCardValidity;
    private String kinName;
    private String kinContact;
    private String patientNextOfKinName;
    private String patientNextOfKinContactNumber;
    private String DrugNameId;
    private String TherapeuticAreaId;
    private String nationality;

    /**
     * A non-null file marks the card path in onRun; uploadPrescription is set only by the second
     * constructor.
     */
    private File file;
    private File uploadPrescription;

    /**
     * Card-path constructor: keeps the card type, validity, kin details and the card image file.
     */
    public PostCreatePatientSelfEnrolmentNetwork(int controllerId, String token,
                                                 TermsConditionsContent patientDetails,
                                                 String patientName, String patientNric, String dateOfBirth, String contactNo,
                                                 String chasCardType, String chasCardValidity, String kinName, String kinContact, File file) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.token = token;
        this.patientDetails = patientDetails;
        this.patientName = patientName;
        this.patientNric = patientNric;
        this.dateOfBirth = dateOfBirth;
        this.contactNo = contactNo;

        this.chasCardType = chasCardType;
        this.chasCardValidity = chasCardValidity;
        this.kinName = kinName;
        this.kinContact = kinContact;
        this.file = file;
    }

    /**
     * Next-of-kin path constructor: file stays null, so onRun sends these fields plus nationality
     * instead of card data.
     */
    public PostCreatePatientSelfEnrolmentNetwork(int controllerId, String token,
                                                 TermsConditionsContent patientDetails,
                                                 String patientName, String patientNric, String dateOfBirth, String contactNo,
                                                 String patientNextOfKinName, String patientNextOfKinContactNumber,
                                                 String DrugNameId, File uploadPrescription, String TherapeuticAreaId, String nationality) {
        super(SharedCalls.networkParams(1000));
        this.controllerId = controllerId;
        this.token = token;
        this.patientDetails = patientDetails;
        this.patientName = patientName;
        this.patientNric = patientNric;
        this.dateOfBirth = dateOfBirth;
        this.contactNo = contactNo;

        this.patientNextOfKinName = patientNextOfKinName;
        this.patientNextOfKinContactNumber = patientNextOfKinContactNumber;
        this.DrugNameId = DrugNameId;
        this.TherapeuticAreaId = TherapeuticAreaId;
        this.uploadPrescription = uploadPrescription;
        this.nationality = nationality;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Called on cancellation, including after a non-retryable error or once the retry limit is
     * reached, and posts OnGetDataFailed so listeners learn the request failed.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }

    /**
     * Retryable errors are rerun after an exponentially growing delay from a 1000 ms base, so the
     * first rerun (runCount 1) waits 1000 ms; other errors cancel, which leads to onCancel.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postCreatePatientSelfEnrolment();

        // Parts sent on every request for a new patient: the identity fields come from the
        // constructor arguments, and isExisting is fixed to false.
        Builders.Any.M builder = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", token)
                .setMultipartParameter("programId", patientDetails.getProgramId())
                .setMultipartParameter("patientId", "0")
                .setMultipartParameter("patientName", patientName)
                .setMultipartParameter("patientNRIC", patientNric)
                .setMultipartParameter("patientContact", contactNo)
                .setMultipartParameter("patientDOB", dateOfBirth)
                .setMultipartParameter("doctorId", "0")
                .setMultipartParameter("subscriptionOptionId", "1")
                .setMultipartParameter("drugManufacturerId", patientDetails.getDrugManufacturerId())
                .setMultipartParameter("isPatientConsentObtained", String.valueOf(true))
                .setMultipartParameter("clinicId", patientDetails.getClinicId())
                .setMultipartParameter("isExisting", "false")
        ;
        // Card path: also sends the kin details under kinName and kinContact, and attaches the
        // image as CHASCardFile.
        if (file != null) {
            builder
                    .setMultipartParameter("chasCardType", chasCardType)
                    .setMultipartParameter("patientCashValidDate", chasCardValidity)
                    .setMultipartParameter("kinName", kinName)
                    .setMultipartParameter("kinContact", kinContact)
                    .setMultipartFile("CHASCardFile", file)
            ;
        } else {
            // Other path: sends the patientNextOfKin pair, therapy, nationality and the fixed
            // applicationCode AZC.
            builder
                    .setMultipartParameter("patientNextOfKinName", patientNextOfKinName)
                    .setMultipartParameter("patientNextOfKinContactNumber", patientNextOfKinContactNumber)
                    .setMultipartParameter("programId", DrugNameId)
                    .setMultipartParameter("therapyId", TherapeuticAreaId)
                    .setMultipartParameter("applicationCode", "AZC")
                    .setMultipartParameter("nationalityCode", nationality)
            ;
        }
        // This is driven by patientDetails and attaches the prescription only when one was given,
        // since on the CHAS path uploadPrescription is null.
        if (patientDetails.isShowPrescriptions() && uploadPrescription != null) {
            builder.setMultipartFile("programEnrolledSupportingDocument", uploadPrescription);
        }

        // Blocks until the POST completes; the result is the reply body as a String, parsed below.
        Response response = (Response) SharedCalls.awaitMultipartString(builder);
        // A job cancelled while waiting posts nothing more, because onCancel does the reporting.
        if (isCancelled()) return;

        BaseObject object = BaseObject.fromJson((String) response.getResult());
        boolean show = object.isShow();
        // Without data OnGetDataFailed is posted.
        if (object.getData() == null) {
            EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
            return;
        }
        String string = object.getData();
        int type = object.getType();
        // Both 0 and 1 count as a reply, and OnGetData carries the type so listeners can tell them
        // apart. For example, type 0 posts OnGetData(data, 0), while type 2 posts OnGetDataFailed.
        if (type == 1 || type == 0) {
            EventBus.getDefault().post(new ScanQrEvent.OnGetData(string, type));
        } else
            EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());

        // Server-flagged messages go to handleServerResponse after the event has been posted.
        if (show) {
            handleServerResponse(string, type);
        }

    }

    /**
     * Caps the job at two runs; when this limit is reached the queue cancels the job, and onCancel
     * posts OnGetDataFailed.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}

/*
 * Asks the server to enrol the user in a program as a queued job, sending a multipart POST and
 * reporting the outcome through EventBus as ProgramEvent events. One of two constructors fills
 * either the card fields with an image file, or the next-of-kin, drug, therapy and nationality
 * fields. onRun picks the matching multipart parts by whether file is null. The job queue calls
 * onRun, reruns retryable errors with exponential backoff up to the retry limit, and otherwise
 * calls onCancel, which posts a failure event carrying a generic error text. When the server sets
 * show, handleServerResponse from BaseNetwork runs after the event is posted.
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
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.TermsConditionsContent;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.program.ProgramEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostCreatePatientSelfEnrolmentForProgramNetwork extends BaseNetwork {
    private final int controllerId;
    private final String token;
    /**
     * Supplies programId, clinicId and the isShowPrescriptions switch that onRun reads.
     */
    private final TermsConditionsContent patientDetails;
    private final String patientName;
    private final String patientNric;
    private final String dateOfBirth;
    private final String contactNo;

    /**
     * Each constructor sets only its own group of these, so the other group stays null.
     */
    private String chasCardType;
    private String chasCardValidity;
    private String patientNextOfKinName;
    private String patientNextOfKinContactNumber;
    private String DrugNameId;
    private String TherapeuticAreaId;
    private String nationality;

    /**
     * A non-null file is what selects the card branch in onRun; uploadPrescription is set only by
     * the second constructor.
     */
    private File file;
    private File uploadPrescription;


    /**
     * Card-path constructor: stores the card type, validity and image, and leaves the next-of-kin,
     * drug, therapy, nationality and prescription fields null.
     */
    public PostCreatePatientSelfEnrolmentForProgramNetwork(int controllerId, String token, TermsConditionsContent patientDetails, String patientName, String patientNric, String dateOfBirth, String contactNo, String chasCardType, String chasCardValidity, File file) {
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
        this.file = file;
    }

    /**
     * Next-of-kin path constructor: file stays null, so onRun takes the else branch and sends
     * these values instead of card data.
     */
    public PostCreatePatientSelfEnrolmentForProgramNetwork(int controllerId, String token,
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

    /**
     * Nothing happens when the job is queued; all work is done in onRun.
     */
    @Override
    public void onAdded() {
    }

    /**
     * Runs when the job is cancelled, including after a non-retryable error or once the retry
     * limit is reached, and posts the failure event with the localized unexpected_error text.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgramNationalityFailed(getApplicationContext().getString(R.string.unexpected_error)));
    }

    /**
     * Errors that BaseNetwork.isRetryableError accepts are rerun after an exponentially growing
     * delay from a 1000 ms base, so the wait after the first failed run (runCount 1) is 1000 ms;
     * any other error cancels the job at once.
     */
    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    /**
     * Builds the request, blocks until the reply arrives, then maps the parsed BaseObject to
     * exactly one ProgramEvent.
     */
    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postCreatePatientSelfEnrolment();

        // Parts sent on every request; the token is read from UserUtil at run time, and programId
        // and clinicId come from patientDetails.
        Builders.Any.M builder = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programId", patientDetails.getProgramId())
                .setMultipartParameter("patientId", "")
                .setMultipartParameter("patientName", "")
                .setMultipartParameter("patientNRIC", "")
                .setMultipartParameter("patientContact", "")
                .setMultipartParameter("patientDOB", "")
                .setMultipartParameter("doctorId", "")
                .setMultipartParameter("subscriptionOptionId", "")
                .setMultipartParameter("drugManufacturerId", "")
                .setMultipartParameter("isPatientConsentObtained", "")
                .setMultipartParameter("clinicId", patientDetails.getClinicId())
                .setMultipartParameter("isExisting", "true")
        ;
        // With a non-null file the card type, validity and image are sent; with a null file the
        // next-of-kin, therapy and nationality values go instead, with the fixed applicationCode
        // AZC.
        if (file != null) {
            builder.setMultipartParameter("chasCardType", chasCardType)
                    .setMultipartParameter("patientCashValidDate", chasCardValidity)
                    .setMultipartFile("CHASCardFile", file)
            ;
        } else {
            builder.setMultipartParameter("patientNextOfKinName", patientNextOfKinName)
                    .setMultipartParameter("patientNextOfKinContactNumber", patientNextOfKinContactNumber)
                    .setMultipartParameter("programId", DrugNameId)
                    .setMultipartParameter("therapyId", TherapeuticAreaId)
                    .setMultipartParameter("nationalityCode", nationality)
                    .setMultipartParameter("applicationCode", "AZC")

            ;
        }
        if (patientDetails.isShowPrescriptions()) {
            builder.setMultipartFile("programEnrolledSupportingDocument", uploadPrescription);
        }

        Response response = (Response) SharedCalls.awaitMultipartString(builder);
        if (isCancelled()) return;

        // The reply body is read as a String and parsed into BaseObject, which gives the show
        // flag, the data payload and the type.
        BaseObject object = BaseObject.fromJson((String) response.getResult());
        boolean show = object.isShow();
        // A null data payload ends the run without posting any event.
        if (object.getData() == null) return;
        String string = object.getData();
        int type = object.getType();
        // Only type 1 counts as success; any other type posts the nationality failure event.
        if (type == 1) {
            EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgram(string, type));
        } else {
            EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgramNationalityFailed(string));
        }

        // Server-flagged messages go to handleServerResponse after the event, with the same data
        // and type.
        if (show) {
            handleServerResponse(string, type);
        }

    }

    /**
     * Caps the job at two runs; when the queue reaches this limit it cancels the job, and onCancel
     * posts the failure event.
     */
    @Override
    public final int getRetryLimit() {
        return 2;
    }
}

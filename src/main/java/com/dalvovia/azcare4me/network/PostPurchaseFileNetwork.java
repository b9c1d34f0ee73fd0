/*
 * Sends a purchase record and a list of attached files as one multipart POST to the pharmacy QR
 * purchase endpoint, then reports the result on the EventBus. The job queue calls onRun. It builds
 * the request from the values given to the constructor, takes the string response, parses it into
 * a BaseObject, and posts either an OnPostNewPurchaseFileNew event carrying a PurchaseNewReturn or
 * an OnPostNewPurchaseFileNewFailed event. onCancel posts that same failure event.
 * shouldReRunOnThrowable and getRetryLimit together decide whether a thrown error leads to another
 * run.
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
import com.dalvovia.azcare4me.entity.PurchaseNewReturn;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostPurchaseFileNetwork extends BaseNetwork {

    private final int controllerId;
    private String programId;
    private String brandId;
    private String clinicId;
    private String date;
    private String quantity;
    private String sellingPrice;
    private String invoiceNo;
    private String code;
    private String receiptNo;
    /**
     * Must be non-null because onRun calls files.size(). An empty list sends the purchase with no
     * file parts, and a list of three adds parts file1, file2 and file3 in list order.
     */
    private List<File> files;

    public PostPurchaseFileNetwork(int controllerId, String programId, String brandId, String clinicId, String date, String quantity, String sellingPrice, String invoiceNo, String code, String receiptNo, List<File> files) {
        super(
                SharedCalls.networkParams(1000));

        this.controllerId = controllerId;
        this.programId = programId;
        this.brandId = brandId;
        this.clinicId = clinicId;
        this.date = date;
        this.quantity = quantity;
        this.sellingPrice = sellingPrice;
        this.invoiceNo = invoiceNo;
        this.code = code;
        this.receiptNo = receiptNo;
        this.files = files;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postScanPharmacyQRCodeForPurchase();

        // The builder is kept in a variable so the file parts can be added in a loop before the
        // request is sent. Every text part is sent as the string given, and applicationCode is
        // fixed to AZC.
        Builders.Any.M m = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programId", programId)
                .setMultipartParameter("brandId", brandId)
                .setMultipartParameter("clinicId", clinicId)
                .setMultipartParameter("purchaseDate", date)
                .setMultipartParameter("purchaseQuantity", quantity)
                .setMultipartParameter("sellingPrice", sellingPrice)
                .setMultipartParameter("QRCode", code)
                .setMultipartParameter("receiptNo", receiptNo)
                .setMultipartParameter("applicationCode", "AZC");

        String token = UserUtil.getToken(context);
        // files are sent as file1, file2, ...
        for (int i = 0; i < files.size(); i++) {
            m.setMultipartFile("file" + (i + 1), files.get(i));
        }

        // The result is read only after this call returns. The cancel check right after it drops
        // the response of a job cancelled in the meantime, so a cancelled job gets its failure
        // event from onCancel and not from this method.
        Response<String> response = SharedCalls.awaitMultipartString(m);
        if (isCancelled()) {
            return;
        }
        String result = response.getResult();

        // When the parsed data is null, nothing is posted and no handler is called, so listeners
        // get no event from this run. Otherwise type 1 counts as success and any other type, such
        // as 0, posts the failure event.
        BaseObject obj = BaseObject.fromJson(response.getResult());
        boolean isShow = obj.isShow();
        if (obj.getData() != null) {
            String data = obj.getData();
            int type = obj.getType();

            if (type == 1) {
                PurchaseNewReturn ir = PurchaseNewReturn.fromJson(obj.getData());
                EventBus.getDefault().post(new ScanQrEvent.OnPostNewPurchaseFileNew(ir, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnPostNewPurchaseFileNewFailed());
            }
            // isShow is checked separately from type. So a type 1 reply with isShow true both
            // posts the success event and passes data and type to handleServerResponseError.
            if (isShow) {
                handleServerResponseError(data, type);
            }
        }
    }

    /**
     * This runs for any cancellation the queue applies, including a CANCEL returned from
     * shouldReRunOnThrowable.
     */
    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // A cancelled upload is reported with the same failure event as a failed upload.
        EventBus.getDefault().post(new ScanQrEvent.OnPostNewPurchaseFileNewFailed());
    }

    @Override
    public final RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryableError(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public final int getRetryLimit() {
        return 2;
    }
}

/*
 * Posts a purchase record, with no attached files, as a multipart request to the same pharmacy QR
 * purchase endpoint and reports the outcome on the EventBus. onRun sends the constructor values,
 * parses the reply into a BaseObject, and posts OnPostNewPurchaseNew with a PurchaseNewReturn on
 * type 1, or OnPostNewPurchaseNewFailed otherwise. onCancel posts the failure event as well. Retry
 * handling allows one backed-off retry, and only for errors that isRetryableError accepts.
 */
package com.dalvovia.azcare4me.network;

import android.content.Context;
import android.support.v4.media.SharedCalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.PurchaseNewReturn;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostPurchaseNetwork extends BaseNetwork {

    private final int controllerId;
    private String programId;
    private String brandId;
    private String clinicId;
    private String date;
    private String quantity;
    private String sellingPrice;
    private String invoiceNo;
    private String code;

    public PostPurchaseNetwork(int controllerId, String programId, String brandId, String clinicId, String date, String quantity, String sellingPrice, String invoiceNo, String code) {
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
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postScanPharmacyQRCodeForPurchase();

        // The receiptNo part is filled from invoiceNo. The text parts are sent as given, and
        // applicationCode is fixed to AZC.
        Response<String> response = SharedCalls.awaitMultipartString(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programId", programId)
                .setMultipartParameter("brandId", brandId)
                .setMultipartParameter("clinicId", clinicId)
                .setMultipartParameter("purchaseDate", date)
                .setMultipartParameter("purchaseQuantity", quantity)
                .setMultipartParameter("sellingPrice", sellingPrice)
                .setMultipartParameter("receiptNo", invoiceNo)
                .setMultipartParameter("QRCode", code)
                .setMultipartParameter("applicationCode", "AZC"));

        // Returning here skips parsing and posting for a job cancelled while the request was
        // running. That leaves the failure event to onCancel.
        if (isCancelled())
            return;

        // If getData returns null, this run posts no event and calls no handler. Example: type 1
        // posts the success event, and type 0 or any other value posts OnPostNewPurchaseNewFailed.
        BaseObject obj = BaseObject.fromJson(response.getResult());
        boolean isShow = obj.isShow();
        if (obj.getData() != null) {
            String data = obj.getData();
            int type = obj.getType();
            if (type == 1) {
                PurchaseNewReturn purchaseGot = PurchaseNewReturn.fromJson(obj.getData());
                EventBus.getDefault().post(new ScanQrEvent.OnPostNewPurchaseNew(purchaseGot, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnPostNewPurchaseNewFailed());
            }
            // This is independent of success, so a type 1 reply can still be passed to
            // handleServerResponseError when isShow is true.
            if (isShow) {
                handleServerResponseError(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // Cancellation is reported with the same failure event as a failed post.
        EventBus.getDefault().post(new ScanQrEvent.OnPostNewPurchaseNewFailed());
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

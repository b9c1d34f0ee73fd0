/*
 * Sends the scanned pharmacy QR code with its purchase details to the QR purchase endpoint as a
 * multipart POST, and reports the parsed reply on the EventBus. Unlike the purchase jobs, it sends
 * no applicationCode part and reads a successful reply as a ScanQrReturn. That result is posted as
 * OnGetNewPurchaseQR on type 1; other types and cancellation both post OnGetNewPurchaseQRFailed.
 * Retries follow the same backoff and limit as the other jobs here.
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
import com.dalvovia.azcare4me.entity.Purchase.ScanQrReturn;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostScanPharmacyQRCodeForPurchaseNetwork extends BaseNetwork {

    private final int controllerId;
    private String programId;
    private String brandId;
    private String clinicId;
    private String date;
    private String quantity;
    private String sellingPrice;
    private String invoiceNo;
    private String code;

    public PostScanPharmacyQRCodeForPurchaseNetwork(int controllerId, String programId, String brandId, String clinicId, String date, String quantity, String sellingPrice, String invoiceNo, String code) {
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

        // The receiptNo part is filled from invoiceNo, and every other part is sent under its own
        // name as given.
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
                .setMultipartParameter("QRCode", code));

        // Cancellation during the request ends the run before any event. The failure event then
        // comes from onCancel.
        if (isCancelled())
            return;

        // A null data field means neither event is posted for this run. Otherwise type 1 parses
        // the data as a ScanQrReturn, and any other type, for example 2, posts the failure event.
        BaseObject obj = BaseObject.fromJson(response.getResult());
        boolean isShow = obj.isShow();
        if (obj.getData() != null) {
            String data = obj.getData();
            int type = obj.getType();
            if (type == 1) {
                ScanQrReturn purchaseQR = ScanQrReturn.fromJson(obj.getData());
                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQR(purchaseQR, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRFailed());
            }
            // Checked separately from type, so success and failure replies can both be passed to
            // handleServerResponseError.
            if (isShow) {
                handleServerResponseError(data, type);
            }
        }
    }

    @Override
    public final void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRFailed());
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

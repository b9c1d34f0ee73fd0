/*
 * Gson model describing one program by id and name, plus four feature flags read from JSON. The
 * flags are boxed Boolean, so a key missing from the JSON leaves them null, and unboxing such a
 * flag into boolean throws. Only the QR code and showPOP flags have setters, letting code override
 * those two after parsing.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllPrograms implements Serializable {


    @SerializedName("needAcknowledgement")
    private Boolean needAcknowledgement;
    @SerializedName("needCalendar")
    private Boolean needCalendar;
    @SerializedName("needQRCode")
    private Boolean needQRCode;
    @SerializedName("programId")
    private String programId;
    @SerializedName("programName")
    private String programName;
    @SerializedName("showPOP")
    private Boolean showPOP;

    public Boolean getNeedAcknowledgement() {
        return needAcknowledgement;
    }

    public Boolean getNeedCalendar() {
        return needCalendar;
    }

    public Boolean getNeedQRCode() {
        return needQRCode;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public Boolean getShowPOP() {
        return showPOP;
    }

    public void setNeedQRCode(Boolean needQRCode) {
        this.needQRCode = needQRCode;
    }

    public void setShowPOP(Boolean showPOP) {
        this.showPOP = showPOP;
    }
}

/*
 * Mutable model linking a purchase claim id and a supporting document id to the document's file
 * name and URL. It can be built through its constructor or filled by Gson, and every field has a
 * getter and a setter. The file name and URL use upper-case JSON keys, unlike the two ids, and the
 * @SerializedName values fix each key, so renaming a Java field does not change the JSON.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseDetailsItemPopData implements Serializable {

    @SerializedName("purchaseClaimId")
    private String purchaseClaimId;

    @SerializedName("purchaseClaimSupportingDocumentId")
    private String purchaseClaimSupportingDocumentId;

    /**
     * The JSON key is "DocumentFileName" with a leading capital; a lower-case key in the payload
     * would leave this field null.
     */
    @SerializedName("DocumentFileName")
    private String DocumentFileName;

    @SerializedName("DocumentFileURL")
    private String DocumentFileURL;

    /**
     * Arguments map in order: claim id, supporting document id, file name, file URL. All four
     * strings are stored as given, nulls included.
     */
    public PurchaseDetailsItemPopData(String purchaseClaimId, String purchaseClaimSupportingDocumentId, String documentFileName, String documentFileURL) {
        this.purchaseClaimId = purchaseClaimId;
        this.purchaseClaimSupportingDocumentId = purchaseClaimSupportingDocumentId;
        this.DocumentFileName = documentFileName;
        this.DocumentFileURL = documentFileURL;
    }

    public String getDocumentFileName() {
        return DocumentFileName;
    }

    public String getDocumentFileURL() {
        return DocumentFileURL;
    }

    public String getPurchaseClaimId() {
        return purchaseClaimId;
    }

    public String getPurchaseClaimSupportingDocumentId() {
        return purchaseClaimSupportingDocumentId;
    }

    public void setDocumentFileName(String documentFileName) {
        this.DocumentFileName = documentFileName;
    }

    /**
     * Replaces only the URL, so the file name can go out of step with it unless both setters are
     * called.
     */
    public void setDocumentFileURL(String documentFileURL) {
        this.DocumentFileURL = documentFileURL;
    }

    public void setPurchaseClaimId(String purchaseClaimId) {
        this.purchaseClaimId = purchaseClaimId;
    }

    public void setPurchaseClaimSupportingDocumentId(String purchaseClaimSupportingDocumentId) {
        this.purchaseClaimSupportingDocumentId = purchaseClaimSupportingDocumentId;
    }
}

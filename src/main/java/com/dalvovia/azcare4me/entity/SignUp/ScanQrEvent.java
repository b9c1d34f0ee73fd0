/*
 * Gathers the event objects for scanning, purchase, redemption, patient, terms and sign-up
 * challenge results. Most come in pairs: a success class holding a payload set once in its
 * constructor, plus an int type passed through unchanged, and an empty Failed class that signals
 * failure by its class alone. OnGetPatientDetailsFailed is the one failure class that carries
 * data, a string. Several success classes share a payload type, so nothing but the class tells
 * them apart.
 */
package com.dalvovia.azcare4me.entity.SignUp;

import com.dalvovia.azcare4me.entity.Purchase.ScanQrReturn;
import com.dalvovia.azcare4me.entity.PurchaseNewReturn;
import com.dalvovia.azcare4me.entity.ScanQrPurchase;
import com.dalvovia.azcare4me.entity.ScanRedemptionT2G;
import com.dalvovia.azcare4me.entity.TermsConditionsContent;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.AllBrandsList;

import java.util.ArrayList;

public class ScanQrEvent {
    /**
     * Carries the result as a raw string, so parsing is left to whoever receives it; data has no
     * setter and keeps its constructor value.
     */
    public static class OnGetData {
        private String data;
        private final int type;

        public OnGetData(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public int getType() {
            return type;
        }

    }

    /**
     * Empty marker: a receiver learns only that the call failed, with no message or code.
     */
    public static class OnGetDataFailed {
    }

    /**
     * Success event whose payload is already parsed into ScanRedemptionT2G, unlike the raw string
     * in OnGetData.
     */
    public static class OnGetT2GData {
        private ScanRedemptionT2G data;
        private final int type;

        public OnGetT2GData(ScanRedemptionT2G data, int type) {
            this.data = data;
            this.type = type;
        }

        public ScanRedemptionT2G getData() {
            return data;
        }

        public int getType() {
            return type;
        }

    }

    public static class OnGetT2GDataFailed {
    }

    /**
     * Carries a raw string like OnGetData, but as a separate class, so a receiver can handle this
     * result apart from OnGetData.
     */
    public static class OnGetDataT2GYesno {
        private String data;
        private final int type;

        public OnGetDataT2GYesno(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public int getType() {
            return type;
        }

    }

    public static class OnGetDataT2GYesnoFailed {
    }

    /**
     * Wraps a ScanQrReturn; OnGetRedemptionQR wraps the same type, so only the class tells a
     * new-purchase result from a redemption result.
     */
    public static class OnGetNewPurchaseQR {
        private ScanQrReturn data;
        private final int type;

        public OnGetNewPurchaseQR(ScanQrReturn data, int type) {
            this.data = data;
            this.type = type;
        }

        public ScanQrReturn getData() {
            return data;
        }

        public int getType() {
            return type;
        }

    }

    public static class OnGetNewPurchaseQRFailed {
    }

    /**
     * Its payload is a ScanQrPurchase, where OnGetNewPurchaseQR carries a ScanQrReturn.
     */
    public static class OnGetNewPurchaseQRNew {
        private ScanQrPurchase data;
        private final int type;

        public OnGetNewPurchaseQRNew(ScanQrPurchase data, int type) {
            this.data = data;
            this.type = type;
        }

        public ScanQrPurchase getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetNewPurchaseQRNewFailed {
    }

    /**
     * OnPostNewPurchaseFileNew carries the same PurchaseNewReturn type and the same int type, so
     * the two classes differ only in name.
     */
    public static class OnPostNewPurchaseNew {
        private PurchaseNewReturn data;
        private final int type;

        public OnPostNewPurchaseNew(PurchaseNewReturn data, int type) {
            this.data = data;
            this.type = type;
        }

        public PurchaseNewReturn getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPostNewPurchaseNewFailed {
    }

    public static class OnPostNewPurchaseFileNew {
        private PurchaseNewReturn data;
        private final int type;

        public OnPostNewPurchaseFileNew(PurchaseNewReturn data, int type) {
            this.data = data;
            this.type = type;
        }

        public PurchaseNewReturn getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPostNewPurchaseFileNewFailed {
    }

    /**
     * Its payload type, AllBrandsList, comes from the purchase-history view package rather than
     * the entity package.
     */
    public static class OnGetBrandByRedemptionId {
        private AllBrandsList data;
        private final int type;

        public OnGetBrandByRedemptionId(AllBrandsList data, int type) {
            this.data = data;
            this.type = type;
        }

        public AllBrandsList getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetBrandByRedemptionIdFailed {
    }

    public static class OnGetPatientDetails {
        private PatientDetails data;
        private final int type;

        public OnGetPatientDetails(PatientDetails data, int type) {
            this.data = data;
            this.type = type;
        }

        public PatientDetails getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The only failure event with content: a string set once in the constructor and returned
     * unchanged by getData.
     */
    public static class OnGetPatientDetailsFailed {
        private String data;

        public OnGetPatientDetailsFailed(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    public static class OnGetRedemptionQR {
        private ScanQrReturn data;
        private final int type;

        public OnGetRedemptionQR(ScanQrReturn data, int type) {
            this.data = data;
            this.type = type;
        }

        public ScanQrReturn getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetRedemptionQRFailed {
    }

    /**
     * Four classes from here through OnGetTermsConditionsContentbyAddProgram carry the same
     * ArrayList<TermsConditionsContent> payload, so only the class says which request the list
     * answers.
     */
    public static class OnGetTermsConditionsContent {
        /**
         * The list reference is stored as given, with no copy, so changes the sender makes to it
         * afterwards are seen by every holder of this event.
         */
        private ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnGetTermsConditionsContent(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetTermsConditionsContentFailed {
    }

    /**
     * Same payload shape as OnGetTermsConditionsContent, kept as its own class so login handling
     * can be told apart from it.
     */
    public static class OnLoginGetTermsConditionsContent {
        private ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnLoginGetTermsConditionsContent(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnLoginGetTermsConditionsContentFailed {
    }

    /**
     * Same payload shape again, separated by class for the auto-login case.
     */
    public static class OnAutoLoginGetTermsConditionsContent {
        private ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnAutoLoginGetTermsConditionsContent(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnAutoLoginGetTermsConditionsContentFailed {
    }

    public static class OnGetTermsConditionsContentbyAddProgram {
        private ArrayList<TermsConditionsContent> data;
        private final int type;

        public OnGetTermsConditionsContentbyAddProgram(ArrayList<TermsConditionsContent> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<TermsConditionsContent> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetTermsConditionsContentbyAddProgramFailed {
    }

    /**
     * Carries the parsed InitiateChallenge with its hash challenge and its two expiry strings.
     */
    public static class OnGetInitiateChallenge {
        private InitiateChallenge data;
        private final int type;

        public OnGetInitiateChallenge(InitiateChallenge data, int type) {
            this.data = data;
            this.type = type;
        }

        public InitiateChallenge getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetInitiateChallengeFailed {
    }

    /**
     * Carries the parsed AnswerChallenge with its type and token strings.
     */
    public static class OnGetAnswerChallenge {
        private AnswerChallenge data;
        private final int type;

        public OnGetAnswerChallenge(AnswerChallenge data, int type) {
            this.data = data;
            this.type = type;
        }

        public AnswerChallenge getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Last failure marker; like the other empty ones it holds nothing.
     */
    public static class OnGetAnswerChallengeFailed {
    }
}

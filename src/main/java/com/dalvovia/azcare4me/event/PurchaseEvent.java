/*
 * Collects success and failure holders for purchase history, a single history detail,
 * acknowledgement, purchase sort and filter, redemption, redemption sort and filter, and posting a
 * new purchase whose result is a ScanQrReturn. Every success class takes its payload then an int
 * type and exposes both through getData and getType. All failure classes are empty.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Purchase.ScanQrReturn;
import com.dalvovia.azcare4me.view.purchase.acknowledgement.Acknowledgement;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.PurchaseHistoryItem;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseHistoryDetailItem;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionItem;

import java.util.ArrayList;

public class PurchaseEvent {

    public static class OnPurchaseHistory {

        /**
         * Holds PurchaseHistoryItem view entries as a list, the only list payload in this file.
         */
        private ArrayList<PurchaseHistoryItem> data;
        private final int type;

        public OnPurchaseHistory(ArrayList<PurchaseHistoryItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<PurchaseHistoryItem> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPurchaseHistoryFailed {
    }

    /**
     * Carries one PurchaseHistoryDetailItem rather than a list.
     */
    public static class OnPurchaseHistoryDetail {

        private PurchaseHistoryDetailItem data;
        private final int type;

        public OnPurchaseHistoryDetail(PurchaseHistoryDetailItem data, int type) {
            this.data = data;
            this.type = type;
        }

        public PurchaseHistoryDetailItem getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPurchaseHistoryDetailFailed {
    }

    /**
     * Carries an Acknowledgement view object with the type.
     */
    public static class OnAcknowledgement {

        private Acknowledgement data;
        private final int type;

        public OnAcknowledgement(Acknowledgement data, int type) {
            this.data = data;
            this.type = type;
        }

        public Acknowledgement getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnAcknowledgementFailed {

    }

    /**
     * Reuses the PurchaseHistoryDetailItem payload type of OnPurchaseHistoryDetail, so a sort or
     * filter result has the same shape as a detail result.
     */
    public static class OnPurchaseSortFilter {

        private PurchaseHistoryDetailItem data;
        private final int type;

        public OnPurchaseSortFilter(PurchaseHistoryDetailItem data, int type) {
            this.data = data;
            this.type = type;
        }

        public PurchaseHistoryDetailItem getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Empty failure counterpart of OnPurchaseSortFilter.
     */
    public static class OnSortFilterFailed {
    }

    /**
     * Wraps a single RedemptionItem with the type.
     */
    public static class OnRedemption {

        private RedemptionItem data;
        private final int type;

        public OnRedemption(RedemptionItem data, int type) {
            this.data = data;
            this.type = type;
        }

        public RedemptionItem getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnRedemptionFailed {
    }

    /**
     * Shares the RedemptionItem payload type with OnRedemption, just as the purchase sort filter
     * mirrors the history detail.
     */
    public static class OnRedemptionSortFilter {

        private RedemptionItem data;
        private final int type;

        public OnRedemptionSortFilter(RedemptionItem data, int type) {
            this.data = data;
            this.type = type;
        }

        public RedemptionItem getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnRedemptionSortFilterFailed {
    }

    /**
     * Carries a ScanQrReturn payload for the new purchase result, with the type.
     */
    public static class OnPostNewPurchase {

        private ScanQrReturn data;
        private final int type;

        /**
         * Data comes before type, matching every other constructor in this file.
         */
        public OnPostNewPurchase(ScanQrReturn data, int type) {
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

    public static class OnPostNewPurchaseFailed {
    }
}

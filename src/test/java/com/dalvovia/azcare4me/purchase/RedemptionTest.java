/*
 * Each test signs in through PurchaseTestBase, taps the Redemption tile and works on the HeartWell
 * programme's list, then checks the screen and the server store's redemption records. The store is
 * reset to the seed before every test. The programme's flags, set with programTakes, decide what
 * Collect does: it asks for acknowledgement directly, opens the QR scanner first, or completes
 * without a question. Three of the collecting tests read back the record at index 1 of the user's
 * redemptions.
 */
package com.dalvovia.azcare4me.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The redemptions of a programme: the list, sorting and filtering, and collecting a free unit
 * without a QR code (with the acknowledgement), with the pharmacy's QR code (with and without the
 * acknowledgement), a collection the server completes without asking, and a list that fails.
 */
public class RedemptionTest extends PurchaseTestBase {

    private static final String READY = "Ready for collection";
    private static final String ACKNOWLEDGE = "Please acknowledge that you have received 1 unit(s) of Cardiolix 10 mg.";
    private static final String COLLECTED = "You have collected 1 unit(s) of Cardiolix 10 mg.";

    /**
     * Waits for the ready text so the row with the Collect button is bound before a test clicks
     * it.
     */
    private static RedemptionFragment open() {
        RedemptionFragment list = openRedemptions(signIn());
        waitForText(list.getView(), READY);
        return list;
    }

    @Test
    public void listShowsTheFreeUnits() {
        RedemptionFragment list = open();
        assertShown(list.getView(), "HeartWell Support Programme");
        assertShown(list.getView(), "Collect");
        RecyclerView rows = list.getView().findViewById(R.id.rv_redemption_history);
        // findViewByPosition returns null for a position that has no view yet, so the test scrolls
        // to row 1 and waits for its Collected text first.
        rows.scrollToPosition(1);
        waitForText(list.getView(), "Collected");
        View collected = rows.getLayoutManager().findViewByPosition(1);
        // A collected row hides its Collect button entirely, as GONE rather than INVISIBLE.
        assertEquals(View.GONE, collected.findViewById(R.id.button_collect).getVisibility());
    }

    @Test
    public void sortAndFilterShowOneBrandsRedemptions() {
        RedemptionFragment list = open();
        list.getView().findViewById(R.id.btn_sort).performClick();
        PurchaseHistorySortActivity sort = next(PurchaseHistorySortActivity.class);
        waitForText(root(sort), "Cardiolix 20 mg");
        click(root(sort), "Cardiolix 20 mg");
        idle();
        click(root(sort), "Save");

        RecyclerView rows = list.getView().findViewById(R.id.rv_redemption_history);
        // Choosing Cardiolix 20 mg leaves exactly one row, and that row is already collected, so
        // no ready text remains.
        MainLooperWait.until("the filtered rows", TIMEOUT_MS, () -> rows.getAdapter().getItemCount() == 1);
        waitForText(list.getView(), "Collected");
        assertFalse(texts(list.getView()).contains(READY));
    }

    @Test
    public void collectWithoutQrCodeAfterAcknowledging() {
        RedemptionFragment list = open();
        click(list.getView(), "Collect");
        // There is no programTakes call here, so the seed's settings apply and Collect asks for
        // acknowledgement without scanning.
        click(dialogWith(ACKNOWLEDGE), "YES");
        click(dialogWith("Thank you for acknowledging your collection."), "OK");

        MainLooperWait.until("the reloaded list", TIMEOUT_MS, () -> !texts(list.getView()).contains(READY));
        assertEquals("Collected", records("redemptions").get(1).get("status").getAsString());
    }

    @Test
    public void collectWithThePharmacysQrCode() {
        // With the QR code on and acknowledgement off, a scan leads straight to the collected
        // message.
        programTakes(HEARTWELL, true, true, false);
        RedemptionFragment list = open();
        click(list.getView(), "Collect");
        ScanQrActivity scan = next(ScanQrActivity.class);
        // Calls the scanner's read callback directly with the pharmacy code and no corner points,
        // as a camera read would. The base setup supplies the camera features and permission.
        scan.onQRCodeRead("PHARMACY-201", new PointF[0]);

        dialogWith(COLLECTED);
        assertEquals("Collected", records("redemptions").get(1).get("status").getAsString());
    }

    @Test
    public void collectWithThePharmacysQrCodeAfterAcknowledging() {
        programTakes(HEARTWELL, true, true, true);
        RedemptionFragment list = open();
        click(list.getView(), "Collect");
        ScanQrActivity scan = next(ScanQrActivity.class);
        scan.onQRCodeRead("PHARMACY-201", new PointF[0]);

        // With acknowledgement on, the scan is followed by the acknowledgement question instead of
        // the collected message.
        click(dialogWith(ACKNOWLEDGE), "YES");
        dialogWith("Thank you for acknowledging your collection.");
        assertEquals("Collected", records("redemptions").get(1).get("status").getAsString());
    }

    @Test
    public void collectionWithoutAcknowledgementIsShownAndReloaded() {
        RedemptionFragment list = open();
        // The flags change after the list has loaded. With neither QR code nor acknowledgement,
        // Collect completes at once and only shows the collected message.
        programTakes(HEARTWELL, false, true, false);
        click(list.getView(), "Collect");

        dialogWith(COLLECTED);
        MainLooperWait.until("the reloaded list", TIMEOUT_MS, () -> !texts(list.getView()).contains(READY));
    }

    @Test
    public void failedListEndsTheLoading() {
        // Removing the user's first programme makes the list load fail. The test calls
        // openRedemptions directly, because open would wait for a ready row that never appears.
        server.store().account(USER).getAsJsonArray("programs").remove(0);
        RedemptionFragment list = openRedemptions(signIn());
        View progress = list.getView().findViewById(R.id.progress);
        // A failed load must both hide the progress indicator and show the no_data toast.
        MainLooperWait.until("the failed load to end", TIMEOUT_MS, () -> progress.getVisibility() != View.VISIBLE
                && app().getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
    }
}

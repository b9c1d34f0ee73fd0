/*
 * Covers the new-purchase form opened from the purchase history's add button. Each test reaches
 * the form its own way: by receipt with a date, quantity and PDF, by a scanned purchase QR code,
 * or with nothing but the default brand. It then steps through the chain of confirmation dialogs
 * and reads the newest records the stub server stored. programTakes, from the base class, changes
 * a programme's settings before the form opens. The date test reads the picker's bounds instead of
 * submitting. The last test points NetworkURL at a closed local port and restores the stub
 * server's address in finally, so later tests are unaffected.
 */
package com.dalvovia.azcare4me.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.NewPurchaseActivity;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A new purchase from the purchase history's "+": by receipt (which earns a free unit whose brand
 * is then chosen), by a clinic's purchase QR code, and by brand alone; the receipt date's range
 * and a server that cannot be reached.
 */
public class NewPurchaseTest extends PurchaseTestBase {

    @Test
    public void receiptPurchaseEarnsAFreeUnitWhoseBrandIsChosen() throws IOException {
        // openForm returns only when the brand spinner holds exactly two brands.
        NewPurchaseActivity form = openForm();
        ((TextView) form.findViewById(R.id.edit_receipt_no)).setText("R-2001");
        form.findViewById(R.id.activity_new_purchase_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date picked in the dialog reach the form before the quantity is changed.
        idle();
        // The quantity starts at 1 and two taps raise it to 3, the value asserted on the stored
        // purchase.
        form.findViewById(R.id.increase).performClick();
        form.findViewById(R.id.increase).performClick();
        pickPdf(form);
        assertShown(root(form), "receipt.pdf");

        form.findViewById(R.id.button_next).performClick();
        // Each dialogWith waits for the next dialog in the chain: the recorded-purchase notice
        // with its one free unit, then Redemption after Next.
        click(dialogWith("Thank you. Your purchase has been recorded. You are eligible for 1 free unit(s)."), "Next");
        View redeem = dialogWith("Redemption");
        Spinner brand = redeem.findViewById(R.id.spinner_drug_name);
        // The first brand is preselected; choosing position 1 must show up in the final message
        // and be stored as brandId 402.
        assertEquals("Cardiolix 10 mg", brand.getSelectedItem());
        brand.setSelection(1);
        click(redeem, "SUBMIT");
        dialogWith("Your 1 free unit(s) of Cardiolix 20 mg will be ready for collection.");

        // last reads the final element of the stored list, so this relies on each new record going
        // to the end.
        JsonObject purchase = last(records("purchases"));
        assertEquals("R-2001", purchase.get("receiptNo").getAsString());
        assertEquals(3, purchase.get("quantity").getAsInt());
        assertEquals("receipt.pdf", purchase.getAsJsonArray("documents").get(0).getAsJsonObject().get("fileName").getAsString());
        assertEquals("402", last(records("redemptions")).get("brandId").getAsString());
    }

    @Test
    public void qrCodePurchaseIsConfirmedAndRecorded() {
        programTakes(HEARTWELL, true, false, true);
        PurchaseFragment history = openLoadedPurchases();
        history.findViewById(R.id.fragment_purchase_add).performClick();
        ScanQrActivity scan = next(ScanQrActivity.class);
        // The QR string is handed to the scanner's callback directly, as in the enrolment test.
        scan.onQRCodeRead("PURCHASE-201-101", new PointF[0]);

        NewPurchaseActivity form = next(NewPurchaseActivity.class);
        ((Spinner) form.findViewById(R.id.activity_new_purchase_drugname)).setSelection(1);
        form.findViewById(R.id.button_next).performClick();
        // The brand-check dialog's text comes from a string resource, so the test compares it in
        // the app's own wording; OK moves on to the confirmation.
        click(dialogWith(app().getString(R.string.kindly_ensure_you_have_selected_)), "OK");
        click(dialogWith("Thank you. Your purchase has been recorded."), app().getString(R.string.ok));

        assertTrue(form.isFinishing());
        JsonObject purchase = last(records("purchases"));
        assertEquals("402", purchase.get("brandId").getAsString());
        // A purchase made through a QR code is expected to be stored with the status Verified.
        assertEquals("Verified", purchase.get("status").getAsString());
    }

    @Test
    public void programmeWithoutQrCodeOrReceiptOffersItsBrands() {
        programTakes(HEARTWELL, false, false, true);
        NewPurchaseActivity form = openForm();
        form.findViewById(R.id.button_next).performClick();
        click(dialogWith(app().getString(R.string.kindly_ensure_you_have_selected_)), "OK");
        dialogWith("Thank you. Your purchase has been recorded.");
        // No brand is chosen, so the stored purchase carries the preselected brand's id.
        assertEquals("401", last(records("purchases")).get("brandId").getAsString());
    }

    @Test
    public void receiptDateIsWithinTheLast30Days() {
        NewPurchaseActivity form = openForm();
        form.findViewById(R.id.activity_new_purchase_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // now is read before the bounds, so max must lie between one minute before now and a fresh
        // reading of the clock.
        long now = System.currentTimeMillis();
        long max = picker.getDatePicker().getMaxDate();
        long min = picker.getDatePicker().getMinDate();
        assertTrue(max <= System.currentTimeMillis() && max > now - TimeUnit.MINUTES.toMillis(1));
        // The span is rounded to whole days, so offsets of less than half a day between the bounds
        // still give 30.
        assertEquals(30, Math.round((max - min) / (double) TimeUnit.DAYS.toMillis(1)));
    }

    @Test
    public void unreachableServerEndsTheLoading() throws IOException {
        // The history is opened while the stub server is still reachable; only the form's load
        // meets the closed port.
        PurchaseFragment history = openLoadedPurchases();
        int closedPort;
        // Port 0 lets the system pick a free port, and closing the socket leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("azcare.host", "http://127.0.0.1:" + closedPort);
        // readHostSetting is called after each change of the property, here and in finally, so
        // NetworkURL and the property stay in step.
        NetworkURL.readHostSetting();
        try {
            history.findViewById(R.id.fragment_purchase_add).performClick();
            NewPurchaseActivity form = next(NewPurchaseActivity.class);
            View progress = form.findViewById(R.id.progress);
            // The test passes only if a failed load still hides the progress view and leaves Next
            // enabled.
            MainLooperWait.until("the failed load to end", TIMEOUT_MS, () -> progress.getVisibility() == View.GONE);
            assertTrue(form.findViewById(R.id.button_next).isEnabled());
        } finally {
            System.setProperty("azcare.host", server.url());
            NetworkURL.readHostSetting();
        }
    }

    /** Opens the purchase history, taps "+" and waits for the form's brands. */
    private static NewPurchaseActivity openForm() {
        PurchaseFragment history = openLoadedPurchases();
        history.findViewById(R.id.fragment_purchase_add).performClick();
        NewPurchaseActivity form = next(NewPurchaseActivity.class);
        Spinner brands = form.findViewById(R.id.activity_new_purchase_drugname);
        MainLooperWait.until("the brands", TIMEOUT_MS, () -> brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        return form;
    }

    /** Taps Upload, chooses PDF in the picker and returns a PDF from the document picker. */
    private static void pickPdf(Activity form) throws IOException {
        // A ResolveInfo for ACTION_CHOOSER is registered so that a chooser intent resolves against
        // Robolectric's package manager.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);

        form.findViewById(R.id.activity_new_purchase_upload).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position and id 2 select the third entry of the picker's list.
        items.performItemClick(items, 2, 2);

        ShadowActivity shadow = shadowOf(form);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("no document picker started", picker);
        File pdf = new File(app().getCacheDir(), "receipt.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // Writes only a PDF header and trailer, enough for a file named receipt.pdf that the
            // form lists by name.
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        // The file URI is delivered to the form as the picker's result, with RESULT_OK.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    private static JsonObject last(ArrayList<JsonObject> list) {
        // Throws on an empty list, so a test fails at once when the server stored no record.
        return list.get(list.size() - 1);
    }
}

/*
 * Opens a seeded purchase history and checks its rows, the proof-of-purchase pages inside them,
 * and the sort screen's brand filter and date rule. Rows are brought into view with
 * scrollToPosition and waited for by their receipt number. waitForPage then walks the row views
 * depth-first for a visible view of the given id that has a click listener. A tap on it must open
 * either the enlarged image or an external viewer.
 */
package com.dalvovia.azcare4me.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.Dialogs.DialogEnlarge;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The purchase history of a programme: its rows and proof-of-purchase pages, sorting and
 * filtering.
 */
public class PurchaseHistoryTest extends PurchaseTestBase {

    @Test
    public void historyShowsThePurchasesAndTheirProofOfPurchase() {
        PurchaseFragment screen = openLoadedPurchases();
        // R-1003 is waited for first because the rows arrive after the screen opens.
        waitForText(root(screen), "R-1003");
        assertShown(root(screen), "HeartWell Support Programme");
        assertShown(root(screen), "01 Mar 2023");
        assertShown(root(screen), "6");

        RecyclerView rows = screen.findViewById(R.id.rv_purchase_history);
        // Scrolling to index 1 makes its row laid out, so its receipt and page views exist.
        rows.scrollToPosition(1);
        waitForText(root(screen), "R-1002");
        View image = waitForPage(rows, R.id.frag_purchase_history_detail_binding_holder_img_img);
        image.performClick();
        // The enlarged image counts as shown once a DialogEnlarge is among the screen's fragments.
        MainLooperWait.until("the enlarged image", TIMEOUT_MS, () -> screen.getSupportFragmentManager()
                .getFragments().stream().anyMatch(fragment -> fragment instanceof DialogEnlarge));

        rows.scrollToPosition(2);
        waitForText(root(screen), "R-1001");
        waitForPage(rows, R.id.frag_purchase_history_detail_binding_holder_view).performClick();
        // The PDF page hands off to another app: the started intent must be ACTION_VIEW with a URL
        // ending in the document's file name.
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString(), viewer.getDataString().endsWith("/receipt-1001.pdf"));
    }

    @Test
    public void sortAndFilterShowOneBrandsPurchases() {
        PurchaseFragment screen = openLoadedPurchases();
        screen.findViewById(R.id.btn_sort).performClick();
        PurchaseHistorySortActivity sort = next(PurchaseHistorySortActivity.class);
        waitForText(root(sort), "Cardiolix 20 mg");
        click(root(sort), "Cardiolix 20 mg");
        click(root(sort), "Brand name A-Z");
        idle();
        click(root(sort), "Save");
        assertTrue(sort.isFinishing());
        // The sort screen's result is delivered by hand: the intent started for result gets
        // RESULT_OK with no data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, null);

        RecyclerView rows = screen.findViewById(R.id.rv_purchase_history);
        // After filtering by one brand, exactly two rows must remain.
        MainLooperWait.until("the filtered rows", TIMEOUT_MS, () -> rows.getAdapter().getItemCount() == 2);
        waitForText(root(screen), "R-1003");
        // No text on the screen may equal the brand that was filtered out.
        assertTrue(texts(root(screen)).stream().noneMatch("Cardiolix 10 mg"::equals));
    }

    @Test
    public void sortEndDateCannotBeBeforeTheStartDate() {
        PurchaseFragment screen = openLoadedPurchases();
        screen.findViewById(R.id.btn_sort).performClick();
        PurchaseHistorySortActivity sort = next(PurchaseHistorySortActivity.class);
        TextView start = sort.findViewById(R.id.text_date_start);
        TextView end = sort.findViewById(R.id.text_date_end);

        start.performClick();
        // Start is today and end is three days earlier, which must raise the toast and leave the
        // end date empty.
        pickDate(0);
        end.performClick();
        pickDate(-3);

        assertEquals("The end date cannot be earlier than start date", ShadowToast.getTextOfLatestToast());
        assertTrue(start.getText().length() > 0);
        assertEquals("", end.getText().toString());
    }

    /** Sets the shown date picker to today plus the days and confirms it. */
    private static void pickDate(int days) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        // Calendar.add crosses month and year ends, so -3 on the 2nd of a month lands near the end
        // of the previous month.
        date.add(Calendar.DATE, days);
        // Calendar months are zero-based, as DatePicker.updateDate expects, so they are passed
        // without adjustment.
        picker.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits for a document page's view of the id inside the rows; returns it. */
    private static View waitForPage(RecyclerView rows, int id) {
        View[] found = new View[1];
        MainLooperWait.until("a document page", TIMEOUT_MS, () -> {
            // Reset on each poll, so a view found in an earlier pass is never returned after the
            // rows change.
            found[0] = null;
            collect(rows, id, found);
            return found[0] != null;
        });
        return found[0];
    }

    private static void collect(View view, int id, View[] found) {
        // A hidden view ends the walk for its whole subtree, and once a match is found the
        // remaining views are skipped.
        if (view.getVisibility() != View.VISIBLE || found[0] != null) {
            return;
        }
        // A view with the id but no click listener is passed over, and the walk goes on into its
        // children.
        if (view.getId() == id && view.hasOnClickListeners()) {
            found[0] = view;
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are visited in order, depth-first, so the first match in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }
}

package com.dalvovia.azcare4me.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * Shared steps of the purchase and redemption tests: the seed data afresh for each test, the way
 * in (sign-in, then the dashboard's Purchase or Redemption tile) and the dialogs the screens show.
 */
public abstract class PurchaseTestBase extends AppTestBase {

    static final String HEARTWELL = "101";

    private static JsonObject seed;

    @BeforeClass
    public static void keepSeed() {
        seed = server.store().root().deepCopy();
    }

    /** Each test starts from the seed data, so purchases made by one test don't count in another. */
    @Before
    public void seedData() {
        JsonObject root = server.store().root();
        for (String key : new ArrayList<>(root.keySet())) {
            root.remove(key);
        }
        for (Map.Entry<String, JsonElement> entry : seed.deepCopy().entrySet()) {
            root.add(entry.getKey(), entry.getValue());
        }
        // The device has a back and a front camera, and the user allows the app to use them.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** How the server's programme takes purchases (needQRCode, needCalendar, needAcknowledgement). */
    static void programTakes(String programId, boolean needQRCode, boolean needCalendar, boolean needAcknowledgement) {
        JsonObject settings = server.store().object("purchasePrograms").getAsJsonObject(programId);
        settings.addProperty("needQRCode", needQRCode);
        settings.addProperty("needCalendar", needCalendar);
        settings.addProperty("needAcknowledgement", needAcknowledgement);
    }

    /** The user's records of a kind ("purchases", "redemptions") on the server. */
    static ArrayList<JsonObject> records(String kind) {
        ArrayList<JsonObject> out = new ArrayList<>();
        for (JsonElement element : server.store().account(USER).getAsJsonArray(kind)) {
            out.add(element.getAsJsonObject());
        }
        return out;
    }

    /** Signs in and opens the purchase history from the dashboard's Purchase tile. */
    static PurchaseFragment openPurchases() {
        MainActivity main = signIn();
        waitForText(root(main), "Purchase");
        click(root(main), "Purchase");
        return next(PurchaseFragment.class);
    }

    /** As openPurchases, and waits for the rows of the first programme. */
    static PurchaseFragment openLoadedPurchases() {
        PurchaseFragment screen = openPurchases();
        waitForRows(screen.findViewById(R.id.rv_purchase_history));
        return screen;
    }

    /** Signs in and opens the redemptions from the dashboard's Redemption tile; waits for the rows. */
    static RedemptionFragment openRedemptions(MainActivity main) {
        waitForText(root(main), "Redemption");
        click(root(main), "Redemption");
        RedemptionFragment[] found = new RedemptionFragment[1];
        MainLooperWait.until("the redemption list", TIMEOUT_MS, () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
            if (shown instanceof RedemptionFragment && shown.getView() != null) {
                found[0] = (RedemptionFragment) shown;
                return true;
            }
            return false;
        });
        return found[0];
    }

    static void waitForRows(RecyclerView rows) {
        MainLooperWait.until("rows", TIMEOUT_MS, () -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
    }

    /** Waits for a shown dialog that shows the text; returns its window's view. */
    static View dialogWith(String text) {
        View[] found = new View[1];
        MainLooperWait.until("a dialog showing '" + text + "'", TIMEOUT_MS, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}

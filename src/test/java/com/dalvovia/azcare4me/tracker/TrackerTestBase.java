package com.dalvovia.azcare4me.tracker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.FitStore;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the tracker tests: the way in (sign-in, then the dashboard's step tracker tile),
 * taps on the screens' icons, and the dialogs they open.
 */
public abstract class TrackerTestBase extends AppTestBase {

    /** Each test starts with no Google Fit data or sign-in and the seed's step tracker (Google Fit). */
    @Before
    public void startingState() {
        FitStore.clear();
        zzp.zzd(app()).clear();
        server.store().account(USER).addProperty("trackerProvider", "GoogleFit");
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The user has signed in to Google Fit and allowed the app to read steps: the account, with
     * the fitness read scope granted, is the last signed-in one, as Google's sign-in screen leaves
     * it (in its cache internal.zzp, which GoogleSignIn.getLastSignedInAccount reads).
     */
    static void signedInToGoogleFit() {
        FitnessOptions options = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build();
        try {
            JSONArray scopes = new JSONArray();
            for (Scope scope : options.getImpliedScopes()) {
                scopes.put(scope.getScopeUri());
            }
            GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject()
                    .put("id", "1").put("email", USER + "@example.com").put("obfuscatedIdentifier", USER)
                    .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("grantedScopes", scopes)
                    .toString());
            zzp.zzd(app()).zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Readings kept on the phone belong to the signed-in user's local store (named by the store
     * token the sign-in gives); this selects that store for a test to put earlier readings in.
     */
    static void userStore() {
        UserUtil.setStoreToken(app(), "member" + server.store().account(USER).get("memberId").getAsString());
    }

    /** Signs in and opens the trackers from the dashboard's step tracker tile. */
    static StepTrackerActivity openTrackers() {
        MainActivity main = signIn();
        waitForText(root(main), "Step Tracker");
        click(root(main), "Step Tracker");
        return next(StepTrackerActivity.class);
    }

    /** As openTrackers, for a user who has set a step goal before (no goal dialog on the way). */
    static StepTrackerActivity openTrackersWithGoal(int stepGoal) {
        TrackerUtil.setStepGoal(app(), stepGoal);
        return openTrackers();
    }

    /** Taps the image button that shows the drawable (e.g. android.R.drawable.ic_menu_edit). */
    static void clickIcon(View root, int drawable) {
        ImageView icon = findIcon(root, drawable);
        assertNotNull("no icon " + drawable, icon);
        icon.performClick();
    }

    static ImageView findIcon(View view, int drawable) {
        if (view instanceof ImageView && view.hasOnClickListeners() && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findIcon(group.getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the screen to show a dialog fragment of the type; returns it once its dialog is up. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        MainLooperWait.until("a " + type.getSimpleName(), TIMEOUT_MS, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    static View dialogView(DialogFragment fragment) {
        return fragment.getDialog().getWindow().getDecorView();
    }
}

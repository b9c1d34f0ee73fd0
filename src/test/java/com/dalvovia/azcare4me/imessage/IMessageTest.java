/*
 * Robolectric tests that drive the app's messaging screens and check the results both on screen
 * and in the server's in-memory store. Each test signs in, opens the messaging screen from the
 * dashboard, and moves through its tabs, conversation list and chat screen. Store reads lock the
 * store object, and messages, read receipts and media are read back from the matching chat
 * channel. Tests that open the chat screen cancel the refresh timers of both screens at the end;
 * the others cancel the list's timer.
 */
package com.dalvovia.azcare4me.imessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.view.imessage.BottomsheetIMessageUploadFragment;
import com.dalvovia.azcare4me.view.imessage.ChatActivity;
import com.dalvovia.azcare4me.view.imessage.HCPFragment;
import com.dalvovia.azcare4me.view.imessage.IMessageActivity;
import com.dalvovia.azcare4me.view.imessage.MessageFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubserver.IMessageCalls;
import stubserver.Store;

/**
 * iMessage (dashboard tile DBM-10): the conversation list, a conversation (read, send, read
 * receipt), starting a chat with a clinic that has none yet, and sending a PDF.
 */
public class IMessageTest extends AppTestBase {

    /**
     * Signs in, taps the dashboard tile, and returns the messaging activity that the tap started.
     */
    private static IMessageActivity openIMessage() {
        openTile(signIn(), "iMessage");
        return next(IMessageActivity.class);
    }

    /**
     * Searches only the activity's top-level fragments, not their child managers. It throws
     * AssertionError when none matches, so a missing page fails the test at once instead of
     * causing a later null dereference.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The result is the fragment's root view, which is null until the fragment has created it.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView();
    }

    /** Stops the screens' polling timers, which run on their own threads. */
    private static void stopPolling(IMessageActivity home, ChatActivity chat) {
        // The chat screen and the conversation list each own a timer, so both must be cancelled.
        chat.refreshTimer.cancel();
        fragment(home, MessageFragment.class).refreshTimer.cancel();
    }

    /**
     * Locks the store, as every store access in these tests does, while finding the channel whose
     * uniqueName matches. Callers then read the returned object outside the lock.
     */
    private static JsonObject channel(String uniqueName) {
        synchronized (server.store()) {
            return Store.find(server.store().array("chatChannels"), "uniqueName", uniqueName);
        }
    }

    @Test
    public void conversationFromListShowsMessagesSendsAndReportsRead() {
        // Seeds a clinic message into the channel and keeps its index. The index falls back to -1
        // when the returned object has no "index" field.
        int last;
        synchronized (server.store()) {
            last = Store.integer(IMessageCalls.clinicSays(server.store(), "3201-10001", "Please bring your glucose log."), "index", -1);
        }
        IMessageActivity home = openIMessage();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View list = page(home, MessageFragment.class);
        waitForText(list, "Please bring your glucose log.");
        View row = find(list, "Please bring your glucose log.");
        // find returns the view that shows the text, so the unread flag is looked up in that
        // view's parent row.
        assertEquals(View.VISIBLE, ((View) row.getParent()).findViewById(R.id.unread_flag).getVisibility());

        clickText(list, "Riverside Family Clinic");
        ChatActivity chat = next(ChatActivity.class);
        View root = chat.findViewById(android.R.id.content);
        waitForText(root, "Please bring your glucose log.");
        // Opening the conversation must move the read receipt to the seeded message. For example,
        // if that message has index 4, myLastReadIndex must become 4.
        MainLooperWait.until("read receipt", TIMEOUT_MS, () -> Store.integer(channel("3201-10001"), "myLastReadIndex", -1) == last);

        ((TextView) chat.findViewById(R.id.messageInput)).setText("Can I take it with juice?");
        chat.findViewById(R.id.sendButton).performClick();
        waitForText(root, "Can I take it with juice?");
        // The patient's reply is expected right after the clinic message. With last at 4, it is
        // read from position 5 of the channel's messages.
        JsonElement sent = Store.array(channel("3201-10001"), "messages").get(last + 1);
        assertEquals("10001", Store.str(sent.getAsJsonObject(), "from"));
        // The patient's own message also advances the receipt, here to last + 1.
        MainLooperWait.until("read receipt of the new message", TIMEOUT_MS,
                () -> Store.integer(channel("3201-10001"), "myLastReadIndex", -1) == last + 1);
        stopPolling(home, chat);
    }

    /**
     * The chosen clinic has no channel yet, so tapping it must create and register one. The chat
     * screen then receives that channel's sid as an intent extra and shows the clinic's name as
     * its title.
     */
    @Test
    public void newChatWithClinicCreatesAndRegistersChannel() {
        IMessageActivity home = openIMessage();
        clickText(page(home, HCPFragment.class), "Hillview Medical Centre");

        ChatActivity chat = next(ChatActivity.class);
        JsonObject channel = channel("3202-10001");
        assertTrue(Store.bool(channel, "registered"));
        assertEquals(Store.str(channel, "sid"), chat.getIntent().getStringExtra("twilioSID"));
        assertEquals("Hillview Medical Centre", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        stopPolling(home, chat);
    }

    @Test
    public void chatThatCannotBeCreatedLetsTheListBeTouchedAgain() {
        IMessageActivity home = openIMessage();
        View list = page(home, HCPFragment.class);
        waitForText(list, "Hillview Medical Centre");
        // The host is saved here and restored in finally, so later tests reach the server again
        // even when an assertion fails.
        String host = NetworkURL.SWITCHPLUS_HOST;
        // The test expects every request to this host to fail.
        NetworkURL.SWITCHPLUS_HOST = "http://127.0.0.1:1";
        try {
            click(list, "Hillview Medical Centre");
            // Touches must be blocked as soon as the tap happens, while the request is still
            // running.
            assertTrue(touchBlocked(home));
            // After the request fails, the window must accept touches again.
            MainLooperWait.until("the list to take touches again", TIMEOUT_MS, () -> !touchBlocked(home));
        } finally {
            NetworkURL.SWITCHPLUS_HOST = host;
            // No chat screen was opened, so only the list's timer needs cancelling.
            fragment(home, MessageFragment.class).refreshTimer.cancel();
        }
        // The failure path must also hide the list's progress indicator.
        assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());
    }

    /**
     * Reads the window's layout flags and tests the FLAG_NOT_TOUCHABLE bit.
     */
    private static boolean touchBlocked(IMessageActivity home) {
        return (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    @Test
    public void pdfPickedInUploadSheetIsSentToTheChat() throws Exception {
        IMessageActivity home = openIMessage();
        clickText(page(home, HCPFragment.class), "Riverside Family Clinic");
        ChatActivity chat = next(ChatActivity.class);
        View root = chat.findViewById(android.R.id.content);
        // The existing messages must have loaded first, so that the count taken next does not
        // include the upload.
        MainLooperWait.until("messages", TIMEOUT_MS, () -> chat.chatList.getItemCount() > 0);
        // Because indexes start at 0, the PDF's message will sit at index count. For example, with
        // 3 messages it is read from get(3).
        int count = Store.array(channel("3201-10001"), "messages").size();

        // A document picker that takes ACTION_GET_CONTENT for PDFs
        ShadowPackageManager packages = shadowOf(chat.getPackageManager());
        // Registers an activity with a filter for ACTION_GET_CONTENT, the default category and the
        // PDF MIME type. A lookup for an activity that handles the app's picker intent then finds
        // one.
        ComponentName picker = new ComponentName("com.example.files", "com.example.files.Picker");
        packages.addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        packages.addIntentFilterForActivity(picker, filter);

        chat.findViewById(R.id.attachButton).performClick();
        // The bottom sheet creates its view asynchronously, so the test waits for it before
        // clicking inside it.
        MainLooperWait.until("upload sheet", TIMEOUT_MS, () -> chat.uploadSheet.getView() != null);
        chat.uploadSheet.getView().findViewById(R.id.fileUpload).performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        // The app must start the picker with request code 1, and the result below is delivered for
        // that same request.
        assertEquals(1, request.requestCode);

        File pdf = new File(chat.getCacheDir(), "lab-results.pdf");
        // ISO_8859_1 maps each character to exactly one byte, so the text and the decoded bytes
        // can be compared as strings.
        byte[] content = "%PDF-1.4 lab results".getBytes(StandardCharsets.ISO_8859_1);
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(content);
        }
        // Delivers a successful picker result carrying a file URI to the written PDF, as if the
        // user had chosen it.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        MainLooperWait.until("media message", TIMEOUT_MS, () -> Store.array(channel("3201-10001"), "messages").size() == count + 1);
        JsonObject media = Store.array(channel("3201-10001"), "messages").get(count).getAsJsonObject().getAsJsonObject("media");
        assertEquals("application/pdf", Store.str(media, "content_type"));
        // The uploaded bytes are kept Base64-encoded in chatMediaData, keyed by the media sid, and
        // are decoded to compare them with the written content.
        String stored = Store.str(server.store().object("chatMediaData"), Store.str(media, "sid"));
        assertEquals(new String(content, StandardCharsets.ISO_8859_1), new String(Base64.getDecoder().decode(stored), StandardCharsets.ISO_8859_1));
        // The chat must list the file under the filename the server recorded.
        waitForText(root, Store.str(media, "filename"));
        stopPolling(home, chat);
    }
}

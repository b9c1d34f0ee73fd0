/*
 * Checks the notification list reached from the home tile and the acknowledgement list shown after
 * sign-in, against the stub server's notifications for USER. Before each test, the stored answers
 * and acknowledgement flags are cleared and message 9002 is marked new, so both tests start from
 * an unanswered question. Answering writes yes or no back to the store, which the tests read.
 */
package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.notification.NotificationDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import stubserver.Store;

/**
 * Notifications: the list from the home screen's tile with its yes/no question and the message
 * that opens a detail page, and the acknowledgement list the home screen opens by itself.
 */
public class NotificationTest extends AccountTestBase {

    private static final String QUESTION = "May our nurse call you this week about your treatment?";

    /**
     * Looks up a stored notification by msgId; edits to the returned object change what the stub
     * server serves, which the reset before each test relies on.
     */
    private static JsonObject notification(String msgId) {
        return Store.find(server.store().account(USER).getAsJsonArray("notifications"), "msgId", msgId);
    }

    @Before
    public void unanswered() {
        // Removing both fields resets every notification to unanswered and unacknowledged,
        // whatever an earlier test left behind.
        for (JsonElement item : server.store().account(USER).getAsJsonArray("notifications")) {
            item.getAsJsonObject().remove("answer");
            item.getAsJsonObject().remove("isAcknowledge");
        }
        notification("9002").addProperty("isNew", 1);
    }

    @Test
    public void tileListAnswersQuestionAndOpensMessage() {
        MainActivity main = signIn();
        waitForText(root(main), "Notification");
        click(root(main), "Notification");
        waitForText(root(main), QUESTION);

        click(root(main), "Yes");
        // Once answered, the question stays in the list but its Yes/No buttons are gone.
        MainLooperWait.until("the answered question without buttons", TIMEOUT_MS,
                () -> texts(root(main)).contains(QUESTION) && find(root(main), "Yes") == null);
        assertEquals("yes", Store.str(notification("9003"), "answer"));

        click(root(main), "Riverside Family Clinic is closed on Friday.");
        NotificationDetailActivity detail = next(NotificationDetailActivity.class);
        assertShown(root(detail), "Clinic closure");
        // Opening the detail marks the message read on the server; isNew is read with 1 as the
        // default when missing, so the wait passes only once it is set to 0.
        MainLooperWait.until("message marked read", TIMEOUT_MS,
                () -> Store.integer(notification("9002"), "isNew", 1) == 0);
    }

    @Test
    public void acknowledgementListOpensAfterSignIn() {
        // Flagging 9003 for acknowledgement makes the home screen open that list by itself,
        // holding exactly one item.
        notification("9003").addProperty("isAcknowledge", true);
        MainActivity main = signIn();
        waitForText(root(main), QUESTION);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        click(root(main), "No");
        View noData = main.findViewById(R.id.layout_no_data);
        // Answering No removes the only item, so the list falls back to its empty layout.
        MainLooperWait.until("the emptied list", TIMEOUT_MS, () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("no", Store.str(notification("9003"), "answer"));
    }
}

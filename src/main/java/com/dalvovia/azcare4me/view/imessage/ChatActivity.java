/*
 * Polling drives the screen. onResume starts a timer that queues a message fetch by unique name
 * every two seconds. The TwilioMessages reply replaces the ChatList rows, scrolls to the bottom
 * when the newest index moves, and lets updateDelivery report that index through a status job.
 * Text, photos and PDFs are sent as background jobs addressed by the channel sid; the screen adds
 * no row for a sent message itself, since rows come only from the polled list. ChatList is an
 * inner class, so its view holders call the activity's openMedia directly.
 */
package com.dalvovia.azcare4me.view.imessage;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.ion.Ion;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.Twilio;
import com.dalvovia.azcare4me.event.TwilioEvent;
import com.dalvovia.azcare4me.network.GetChannelMessageNetwork;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.network.PostChannelMediaNetwork;
import com.dalvovia.azcare4me.network.PostChannelMessageNetwork;
import com.dalvovia.azcare4me.network.PostMessageStatusNetwork;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One conversation with a clinic. Extras: "twilioSID" (the channel), "clinicName" (title) and,
 * from the message list only, "clinicId"; the channel's unique name is clinicId + "-" + member id,
 * as PostCreateChannelNetwork makes it. Messages are polled while the screen is shown, the last
 * index read is reported back, and text, photos and PDFs are sent to the channel.
 */
public class ChatActivity extends BaseActivity implements ChatListener {
    /**
     * clinicId stays null when the opening intent has no "clinicId" extra, and that switches
     * getUniqueName to the sid.
     */
    public String twilioSID, clinicName, clinicId;
    public ChatList chatList;
    public RecyclerView recyclerView;
    public EditText messageInput;
    public BottomsheetIMessageUploadFragment uploadSheet;
    /**
     * A new Timer is made on every onResume, because a Timer cancelled in onPause cannot accept
     * new tasks.
     */
    public Timer refreshTimer;
    /**
     * Index last reported as read; -1 until the first report.
     */
    public int lastReadIndex = -1;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        twilioSID = getIntent().getStringExtra("twilioSID");
        clinicName = getIntent().getStringExtra("clinicName");
        clinicId = getIntent().getStringExtra("clinicId");

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText(clinicName);
        toolbar.setNavigationIcon(R.drawable.az_back_24);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        recyclerView = findViewById(R.id.chatRV);
        // The member id decides which rows are the user's own; those are aligned to the end.
        chatList = new ChatList(this, UserUtil.getMemberId(this));
        recyclerView.setAdapter(chatList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        messageInput = findViewById(R.id.messageInput);
        findViewById(R.id.sendButton).setOnClickListener(this::onSendClick);

        // One sheet instance serves the whole screen. onActivityResult reads its imagePath for
        // camera photos and dismisses it after any pick.
        uploadSheet = new BottomsheetIMessageUploadFragment();
        findViewById(R.id.attachButton).setOnClickListener(view -> uploadSheet.show(getSupportFragmentManager(), null));
    }

    /**
     * The channel's unique name; without a clinic id (the clinic list passes none) the channel's
     * sid, which the chat service also takes.
     */
    public String getUniqueName() {
        // For example, clinicId "C12" and member id "M7" give "C12-M7". Only the poll uses this
        // name; sends and read reports use twilioSID.
        return clinicId == null ? twilioSID : clinicId + "-" + UserUtil.getMemberId(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Poll the channel's messages every 2 seconds while shown
        refreshTimer = new Timer();
        // The task runs on the Timer's own thread, not the main thread, with no initial delay and
        // a 2000 ms period. It only queues a job, and the answer comes back as a TwilioMessages
        // event handled on the main thread.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                MyApplication.addJobInBackground(new GetChannelMessageNetwork(getUniqueName()));
            }
        }, 0, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the screen is hidden. onResume always runs before onPause, so the
        // timer is set by the time this runs.
        refreshTimer.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TwilioEvent.TwilioMessages event) {
        // An unknown channel replies without a message list; the rows shown stay as they are.
        if (event.getTwilioMessages() != null) {
            // The list scrolls only when the newest index changed, so a poll that returns the same
            // list leaves the user's scroll position alone.
            if (chatList.setMessages(event.getTwilioMessages())) {
                recyclerView.scrollToPosition(chatList.getItemCount() - 1);
            }
            // This runs on every non-null reply, but it posts nothing unless the newest index is
            // past lastReadIndex.
            updateDelivery();
        }
    }

    private void onSendClick(View view) {
        String text = messageInput.getText().toString().trim();
        if (!text.isEmpty()) {
            // Blank or whitespace-only input is not sent. The trimmed text goes out under the
            // channel sid, and the box is cleared as soon as the job is queued, before the send is
            // known to have succeeded.
            MyApplication.addJobInBackground(new PostChannelMessageNetwork(text, UserUtil.getMemberId(this), twilioSID, null));
            messageInput.setText("");
        }
    }

    /**
     * Reports the newest message index as read when it is past the last one reported.
     */
    @Override
    public boolean updateDelivery() {
        // An empty list has no newest message, so no report is made.
        if (chatList.getItemCount() == 0) return false;
        // The last row is taken as the newest, which relies on the polled list being in index
        // order.
        int newest = chatList.messages.get(chatList.getItemCount() - 1).getIndex();
        // For example, with lastReadIndex 7, a newest index of 7 returns false, while 9 stores 9
        // and reports it once. Starting at -1 makes the first message, index 0, count as new.
        if (newest <= lastReadIndex) return false;
        lastReadIndex = newest;
        MyApplication.addJobInBackground(new PostMessageStatusNetwork(1, twilioSID, newest));
        return true;
    }

    @Override
    public void openChat(String twilioSid, String therapistID, String clinicName) {

    }

    @Override
    public void viewImage(File image) {
        new DialogUtil().showEnlarge(this, image.getAbsolutePath());
    }

    @Override
    public void viewPDF(File pdf) {
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        // The cache file is shared through the app's FileProvider, whose authority is the package
        // name plus ".provider". The read grant lets the viewer open the content URI.
        pdfIntent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", pdf), "application/pdf");
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When no installed app can show PDFs, the intent is dropped and nothing opens.
        if (pdfIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(pdfIntent);
        }
    }

    /**
     * Fetches a media message's file into the cache, then shows it.
     */
    public void openMedia(Twilio media) {
        // The file is named by the media sid and the file name, so fetching the same media again
        // writes to the same cache file.
        File target = new File(getCacheDir(), media.getSid() + "_" + media.getFileName());
        Ion.with(this).load(NetworkURL.getChannelMedia(media.getSid())).write(target).setCallback((e, file) -> {
            // A failed download returns without showing anything.
            if (e != null) return;
            // Only "application/pdf" opens the PDF viewer; every other content type goes to the
            // image enlarger.
            if ("application/pdf".equals(media.getContentType())) viewPDF(file);
            else viewImage(file);
        });
    }

    /**
     * Results of the upload sheet's pickers: 1 a PDF, 2 a camera photo written to the sheet's
     * imagePath, 3 a gallery image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker ends here, with no upload, and the sheet stays open.
        if (resultCode != RESULT_OK) return;

        File file = null;
        String contentType = null;
        switch (requestCode) {
            case 1:
                contentType = "application/pdf";
                // The picked PDF is copied into the cache under a name made from the current time
                // in milliseconds plus ".pdf".
                file = copyToCache(data.getData(), System.currentTimeMillis() + ".pdf");
                break;
            case 2:
                contentType = "image/jpeg";
                // The camera has already written the photo to the sheet's path, so no copy is
                // made.
                file = new File(uploadSheet.imagePath);
                break;
            case 3:
                contentType = getContentResolver().getType(data.getData());
                if (contentType == null) contentType = "image/jpeg";
                // The file extension is the MIME subtype: "image/png" gives ".png". A type the
                // resolver does not know falls back to image/jpeg and ".jpeg".
                file = copyToCache(data.getData(), System.currentTimeMillis() + "." + contentType.substring(contentType.indexOf('/') + 1));
                break;
        }
        // The sheet is dismissed before the upload is queued, and dismiss is called only while the
        // sheet is attached.
        if (uploadSheet.isAdded()) uploadSheet.dismiss();
        // A failed copy or an unknown request code leaves file null, so nothing is uploaded.
        if (file != null) {
            MyApplication.addJobInBackground(new PostChannelMediaNetwork(file, contentType, UserUtil.getMemberId(this), twilioSID));
        }
    }

    /**
     * The sheet asks for the camera permission through this activity, so the answer is handed on
     * to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (uploadSheet.isAdded()) uploadSheet.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Copies the bytes behind the content URI in 8 KB chunks. Any IOException, or a null stream
     * from the resolver, returns null instead of a file.
     */
    private File copyToCache(Uri uri, String name) {
        File file = new File(getCacheDir(), name);
        // try-with-resources closes both streams even when the copy fails part-way.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return file;
    }

    public class ChatList extends RecyclerView.Adapter<ChatList.ChatViewHolder> {
        /**
         * Holds the adapter's own copy of the last polled list, which setMessages replaces whole;
         * the view holders read it by adapter position.
         */
        public List<Twilio> messages = new ArrayList<>();
        public ChatListener chatListener;
        public String memberId;

        public ChatList(ChatListener chatListener, String memberId) {
            this.chatListener = chatListener;
            this.memberId = memberId;
        }

        /**
         * Replaces the rows; returns true when the newest message changed.
         */
        public boolean setMessages(List<Twilio> newMessages) {
            // -1 stands for no messages. Going from empty to empty returns false, empty to one
            // message returns true, and an old newest of 4 against a new newest of 5 returns true.
            int oldNewest = messages.isEmpty() ? -1 : messages.get(messages.size() - 1).getIndex();
            int newNewest = newMessages.isEmpty() ? -1 : newMessages.get(newMessages.size() - 1).getIndex();
            // The list is copied, so later changes to the event's list do not alter the rows.
            messages = new ArrayList<>(newMessages);
            notifyDataSetChanged();
            return oldNewest != newNewest;
        }

        @NonNull
        @Override
        public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatViewHolder(ViewUtils.inflateLayout(parent, R.layout.list_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
            Twilio message = messages.get(position);
            // The user's own messages sit on the right, the clinic's on the left.
            holder.chatItem.setGravity(message.getFrom() != null && message.getFrom().equals(memberId) ? Gravity.END : Gravity.START);
            // A media message shows its file name instead of a body, and tapping that text opens
            // the file.
            holder.messageText.setText(message.getMedia() != null ? message.getMedia().getFileName() : message.getBody());
            holder.timeText.setText(message.getDateCreated());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        public class ChatViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout chatItem;
            public TextView messageText;
            public TextView timeText;

            public ChatViewHolder(@NonNull View itemView) {
                super(itemView);
                chatItem = itemView.findViewById(R.id.chatItem);
                messageText = itemView.findViewById(R.id.chatMessage);
                timeText = itemView.findViewById(R.id.chatTime);

                messageText.setOnClickListener(view -> {
                    int position = getAdapterPosition();
                    // NO_POSITION comes back while the row is being removed or the list is
                    // rebinding; such taps are ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    Twilio media = messages.get(position).getMedia();
                    // Text-only messages have no media, so tapping them does nothing.
                    if (media != null) openMedia(media);
                });
            }
        }
    }
}

/*
 * Lists the user's subscribed chat channels and keeps them current by polling. Each onResume
 * starts a Timer that queues a GetSubscribedChannelNetwork job at once and then every 2000 ms, and
 * onStop cancels it. The Timer thread only queues jobs. Results come back as a
 * SubscribedChannelEvent on the main thread, where the MessageList rows are replaced and the
 * empty-list placeholder is shown or hidden. Tapping a row opens ChatActivity directly through
 * openChat, passing the channel sid, the clinic name and the clinic id.
 */
package com.dalvovia.azcare4me.view.imessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.GetSubscribedChannel;
import com.dalvovia.azcare4me.event.SubscribedChannelEvent;
import com.dalvovia.azcare4me.network.GetSubscribedChannelNetwork;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements ChatListener {
    /**
     * A Timer cannot schedule tasks again after cancel, so onResume cancels any previous one and
     * creates a fresh one each time.
     */
    public Timer refreshTimer;
    private MessageList messageList;
    private RecyclerView recyclerView;
    /**
     * Placeholder text that is visible only while the latest fetch returned no channels.
     */
    private TextView noMessages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message, container, false);

        recyclerView = v.findViewById(R.id.messageRV);
        noMessages = v.findViewById(R.id.noMessagesTV);
        initList();
        return v;
    }

    private void initList() {
        messageList = new MessageList(getContext(), new ArrayList<GetSubscribedChannel>(), this);
        recyclerView.setAdapter(messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribedChannelEvent.OnSubscribedChannel event) {
        // Events of any other type leave both the list and the placeholder unchanged.
        if (event.getType() == 1) {
            // An empty response shows the placeholder and clears any rows already listed.
            if (event.getSubscribedChannels().size() > 0) {
                noMessages.setVisibility(View.GONE);
                messageList.clear();
                messageList.addAll(event.getSubscribedChannels());
            } else {
                noMessages.setVisibility(View.VISIBLE);
                messageList.clear();
                messageList.addAll(event.getSubscribedChannels());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Poll the subscribed channels every 2 seconds while visible
        if (refreshTimer != null) refreshTimer.cancel();
        refreshTimer = new Timer();
        // With fixed-rate scheduling, a run delayed on a busy Timer thread is followed by catch-up
        // runs, so several jobs can be queued in quick succession; the first run has no delay.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, not the main thread, and touches no views;
                // the UI changes happen in the event handler.
                MyApplication.addJobInBackground(new GetSubscribedChannelNetwork(1));
            }
        }, 0, 2000);
    }

    @Override
    public void onStop() {
        super.onStop();

        // A new Timer is made on each resume; this cancel stops the current one's polling.
        refreshTimer.cancel();
    }

    @Override
    public boolean updateDelivery() {
        // Delivery state is not tracked on this screen, so the result is always false.
        return false;
    }

    @Override
    public void openChat(String twilioSid, String therapistID, String clinicName) {
        // No channel is created here: the row's sid is passed as it is, together with the clinic
        // id that HCPFragment does not send.
        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
        chatIntent.putExtra("twilioSID", twilioSid);
        chatIntent.putExtra("clinicName", clinicName);
        chatIntent.putExtra("clinicId", therapistID);
        startActivity(chatIntent);
    }

    @Override
    public void viewImage(File image) {

    }

    @Override
    public void viewPDF(File pdf) {

    }

    /**
     * Adapter over the channel list it was given; each row shows the clinic name, the last message
     * text and its display time, plus an unread marker.
     */
    public class MessageList extends RecyclerView.Adapter<MessageList.MessageListViewHolder> {
        private List<GetSubscribedChannel> subscribedChannels;
        private Context context;
        private ChatListener chatListener;

        public MessageList(Context context, List<GetSubscribedChannel> subscribedChannels, ChatListener chatListener) {
            this.context = context;
            this.chatListener = chatListener;
            this.subscribedChannels = subscribedChannels;
        }

        /**
         * Appends to the existing rows; the event handler clears first, so each poll replaces the
         * whole list.
         */
        public void addAll(List<GetSubscribedChannel> subscribedChannels) {
            this.subscribedChannels.addAll(subscribedChannels);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MessageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ViewUtils.inflateLayout(parent, R.layout.list_message, parent, false);
            return new MessageListViewHolder(view, chatListener);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageListViewHolder holder, int position) {
            holder.nameText.setText(subscribedChannels.get(position).getClinicName());

            // The marker shows when the last message index is past the user's last read index: a
            // last index of 12 with a read index of 9 shows it, while 12 and 12 hide it.
            if (subscribedChannels.get(position).getLastMessageIndex() > subscribedChannels.get(position).getMyLastReadIndex())
                holder.unreadFlag.setVisibility(TextView.VISIBLE);
            else holder.unreadFlag.setVisibility(TextView.GONE);

            holder.messageText.setText(subscribedChannels.get(position).getChatHistory());
            holder.timestampText.setText(subscribedChannels.get(position).getChatHistoryDisplayTime());
        }

        @Override
        public int getItemCount() {
            return subscribedChannels.size();
        }

        /**
         * No adapter notification happens here; the addAll that follows in the event handler
         * redraws the list.
         */
        public void clear() {
            subscribedChannels.clear();
        }

        public class MessageListViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public TextView messageText;
            public View unreadFlag;
            public TextView timestampText;
            public ConstraintLayout itemLayout;

            public MessageListViewHolder(@NonNull View itemView, final ChatListener chatListener) {
                super(itemView);

                itemLayout = itemView.findViewById(R.id.messageItem);
                nameText = itemView.findViewById(R.id.contactName);
                messageText = itemView.findViewById(R.id.message);
                unreadFlag = itemView.findViewById(R.id.unread_flag);
                timestampText = itemView.findViewById(R.id.timestamp);

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // A row already removed or not yet laid out reports NO_POSITION, and the
                        // tap is then ignored.
                        if (position == RecyclerView.NO_POSITION) return;
                        // The clinic user id is sent as a string in the therapistID parameter, and
                        // openChat puts it in the clinicId extra.
                        chatListener.openChat(subscribedChannels.get(position).getTwilioChannel(), String.valueOf(subscribedChannels.get(position).getClinicUserId()), subscribedChannels.get(position).getClinicName());
                    }
                });
            }
        }
    }
}

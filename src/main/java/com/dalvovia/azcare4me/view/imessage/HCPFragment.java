/*
 * Shows the user's healthcare contacts and opens a chat with the one tapped. Each onResume queues
 * a contact fetch, and its HCPContactEvent refills the HCPList adapter on the main thread. A row
 * tap reaches openChat through ChatListener: a contact with a channel sid opens ChatActivity at
 * once. Otherwise the flow chains PostCreateChannelNetwork, a TwilioEvent.ChannelCreation,
 * PostChannelRegistrationNetwork and a ChannelRegistrationEvent before ChatActivity starts. During
 * that chain the progress bar stays visible and the window ignores touches, until a success or
 * failure event clears both.
 */
package com.dalvovia.azcare4me.view.imessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.HCPContact;
import com.dalvovia.azcare4me.event.ChannelRegistrationEvent;
import com.dalvovia.azcare4me.event.HCPContactEvent;
import com.dalvovia.azcare4me.event.TwilioEvent;
import com.dalvovia.azcare4me.network.GetHCPContactNetwork;
import com.dalvovia.azcare4me.network.PostChannelRegistrationNetwork;
import com.dalvovia.azcare4me.network.PostCreateChannelNetwork;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HCPFragment extends BaseFragment implements ChatListener {
    /**
     * Spinner shown while a chat is being opened; openChat or the registration handlers hide it
     * again.
     */
    public ProgressBar progressBar;
    private HCPList hcpList;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hcp, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.progress);

        recyclerView = v.findViewById(R.id.hcpRV);
        initList();
        return v;
    }

    private void initList() {
        // The adapter starts with an empty list of its own, which the contact event handler later
        // clears and refills in place.
        hcpList = new HCPList(getContext(), this, new ArrayList<HCPContact>());
        recyclerView.setAdapter(hcpList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HCPContactEvent.OnHCPContact event) {
        // Events of any other type leave the list as it is.
        if (event.getType() == 1) {
            // An empty response clears the current list.
            hcpList.clear();
            // clear does not notify the adapter, so the notifyDataSetChanged inside addAll redraws
            // the emptied and refilled list in one pass.
            hcpList.addAll(event.getHCP());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fetch is queued on every resume, so returning to this screen reloads the contacts.
        MyApplication.addJobInBackground(new GetHCPContactNetwork(1));
    }

    @Override
    public boolean updateDelivery() {
        // This screen tracks no delivery state and always reports false.
        return false;
    }

    @Override
    public void openChat(String twilioSid, String therapistID, String clinicName) {
        progressBar.setVisibility(TextView.VISIBLE);
        // Blocking touches on the whole window keeps a second row from being tapped while the
        // first chat is still opening.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
        chatIntent.putExtra("twilioSID", twilioSid);
        // Unlike MessageFragment, no clinicId extra is added here.
        chatIntent.putExtra("clinicName", clinicName);
        // With an existing channel the chat opens at once; otherwise the spinner and touch block
        // stay until the registration event, or its failure, arrives.
        if (!twilioSid.isEmpty()) {
            startActivity(chatIntent);
            progressBar.setVisibility(TextView.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            MyApplication.addJobInBackground(new PostCreateChannelNetwork(therapistID, clinicName));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelRegistrationEvent.OnChannelRegister event) {
        // Only type 1 finishes the flow; a failure comes as OnChannelRegisterFailed.
        if (event.getType() == 1) {
            Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
            // The sid comes from the newly registered channel, because the tapped contact had
            // none.
            chatIntent.putExtra("twilioSID", event.getChannelSid());
            chatIntent.putExtra("clinicName", event.getClinicName());
            progressBar.setVisibility(TextView.GONE);
            // The spinner and touch block are cleared before ChatActivity starts, so this screen
            // is usable again when the user returns.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            startActivity(chatIntent);
        }
    }

    /**
     * The channel could not be created or registered: the spinner and the touch block go, so the
     * user can try again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelRegistrationEvent.OnChannelRegisterFailed event) {
        progressBar.setVisibility(TextView.GONE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TwilioEvent.ChannelCreation event) {
        // A registration job runs only when the created channel has a sid; with an empty sid the
        // flow ends as a failure.
        if (!event.getTwilioMessage().getSid().isEmpty()) {
            // The registration job is given type 1, the clinic id, the new channel's sid and the
            // clinic name; the OnChannelRegister handler reacts only to type 1.
            MyApplication.addJobInBackground(new PostChannelRegistrationNetwork(1, event.getClinicID(), event.getTwilioMessage().getSid(), event.getClinicName()));
        } else {
            // The failure handler is called directly rather than posted, so the spinner and touch
            // block are cleared before this method returns.
            onEventMainThread(new ChannelRegistrationEvent.OnChannelRegisterFailed());
        }
    }

    @Override
    public void viewImage(File image) {

    }

    @Override
    public void viewPDF(File pdf) {

    }

    /**
     * Adapter over the contact list it was given; each row shows the clinic name and the HCP type
     * description and opens a chat when tapped.
     */
    public class HCPList extends RecyclerView.Adapter<HCPList.HCPListViewHolder> {
        public List<HCPContact> hcps;
        public ChatListener chatListener;

        public HCPList(Context context, ChatListener chatListener, List<HCPContact> hcps) {
            this.chatListener = chatListener;
            this.hcps = hcps;
        }

        /**
         * Appends without removing existing rows, so the event handler calls clear first to
         * replace the contents.
         */
        public void addAll(List<HCPContact> clinics) {
            hcps.addAll(clinics);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HCPListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ViewUtils.inflateLayout(parent, R.layout.list_hcp, parent, false);
            return new HCPListViewHolder(view, chatListener);
        }

        @Override
        public void onBindViewHolder(@NonNull HCPListViewHolder holder, int position) {
            holder.nameText.setText(hcps.get(position).getClinicName());
            holder.typeText.setText(hcps.get(position).getHcpTypeDesc());
        }

        /**
         * Empties the list without notifying the adapter, so a call to addAll or another notify
         * must follow before the next layout.
         */
        public void clear() {
            hcps.clear();
        }

        @Override
        public int getItemCount() {
            return hcps.size();
        }

        public class HCPListViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public TextView typeText;
            public ConstraintLayout itemLayout;

            public HCPListViewHolder(@NonNull View itemView, final ChatListener chatListener) {
                super(itemView);

                itemLayout = itemView.findViewById(R.id.hcpItem);
                nameText = itemView.findViewById(R.id.hcpName);
                typeText = itemView.findViewById(R.id.hcpType);

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION when the row has been removed or
                        // not yet laid out, and indexing the list with it would throw.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The clinic user id is passed as the therapist id string; an empty Twilio
                        // channel sends openChat down the create-channel path.
                        chatListener.openChat(hcps.get(position).getTwilioChannel(), String.valueOf(hcps.get(position).getClinicUserId()), hcps.get(position).getClinicName());
                    }
                });
            }
        }
    }
}

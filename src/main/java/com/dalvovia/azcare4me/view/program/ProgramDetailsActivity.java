/*
 * Shows one enrolled program. Each onResume queues a background job for the program id taken from
 * the launching intent, and the results come back as main-thread EventBus events.
 * OnGetProgramDetails fills the program name, date, add-card button state and the CHAS card list
 * through the inner adapter. OnGetProgramAZDetails stores azDetails and fills the prescription
 * section, which the reupload button and the image click later read. Card taps in the inner
 * adapter come back through ProgramListener to viewChasCard, which opens a dialog for the card
 * file.
 */
package com.dalvovia.azcare4me.view.program;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityProgramDetailsBinding;
import com.dalvovia.azcare4me.databinding.ListChasCardBinding;
import com.dalvovia.azcare4me.entity.Program;
import com.dalvovia.azcare4me.entity.ProgramDetailsAZ;
import com.dalvovia.azcare4me.network.GetProgramDetailsNetwork;
import com.dalvovia.azcare4me.network.GetProgramListDetailsNetwork;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramDetailsActivity extends BaseActivity implements ProgramListener {

    /**
     * Intent extra key shared by start, which writes the id, and onResume, which reads it back.
     */
    private static final String PROGRAMID = "programID";
    private ActivityProgramDetailsBinding binding;
    private ChasCardAdapter adapter;

    private Program programData;

    /**
     * Set only by the AZ details event. openReupload and showEnlargedImage both read it, so they
     * depend on that event having arrived first.
     */
    public ProgramDetailsAZ azDetails;

    public DialogUtil dialogUtil = new DialogUtil();


    /**
     * Creates the card adapter over an empty list with this activity as its listener, so card taps
     * come back to viewChasCard.
     */
    private void initList() {
        adapter = new ChasCardAdapter(new ArrayList<>(), this);
        binding.chasRV.setLayoutManager(new LinearLayoutManager(this));
        binding.chasRV.setAdapter(adapter);
    }

    /**
     * The enrolled, program and patient ids are concatenated with an empty string, which turns any
     * value into text; a null would become the text "null".
     */
    private void openReupload(View v) {
        Intent intent = new Intent(this, ProgramReuploadPrescriptions.class);
        intent.putExtra("eid", "" + azDetails.getProgramEnrolledId());
        intent.putExtra("proid", "" + azDetails.getProgramId());
        intent.putExtra("patid", "" + azDetails.getPatientId());
        intent.putExtra("pname", azDetails.getProgramName());
        startActivity(intent);
    }

    /**
     * The title is set on the custom toolbar view only when an action bar was installed. The back
     * arrow enabled here is handled in onOptionsItemSelected.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Program Details");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    /**
     * Static launcher, so callers need not know the extra key; the program id travels as a string
     * extra.
     */
    public static void start(Context context, String programID) {
        Intent starter = new Intent(context, ProgramDetailsActivity.class);
        starter.putExtra(PROGRAMID, programID);
        context.startActivity(starter);
    }

    /**
     * Turns day/month/year text into the same day and year with the month written as its full name
     * in the default locale. SimpleDateFormat parses leniently by default, so out-of-range fields
     * roll over instead of failing. A ParseException is only printed, and inputDate then stays
     * null when it is formatted.
     */
    public String formatDate(String date) {

        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");

        Date inputDate = null;
        try {
            inputDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(inputDate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because setToolbar and the click wiring below both
        // read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_details);
        setToolbar();
        initList();
        binding.activityProgramDetailsReupload.setOnClickListener(this::openReupload);
        binding.addCardBtn.setOnClickListener(v -> AddChasCardActivity.start(this, programData));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnGetProgramDetails event) {
        // Type 1 is taken as success; any other type leaves the screen unchanged.
        if (event.getType() == 1) {
            programData = event.getData();

            // The old cards are removed first, so the refetch on every onResume replaces rows
            // instead of duplicating them.
            adapter.clear();
            adapter.notifyDataSetChanged();

            binding.program.setText(event.getData().getProgramName());

            // This flag is a string, and only exactly "1" enables the button. Any other value,
            // including "0", disables and dims it. equals is called on the value, so it must not
            // be null.
            if (event.getData().getIsEnableAddCard().equals("1")) {
                binding.addCardBtn.setEnabled(true);
                binding.addCardBtn.setBackgroundResource(R.drawable.rounded_turqoise_background_2);

            } else {
                binding.addCardBtn.setEnabled(false);
                binding.addCardBtn.setBackgroundResource(R.drawable.rounded_turqoise_background_2_dim);

            }

            // Unlike the add-card flag, this one is an int. Cards are added only when the section
            // is shown, so a hidden section stays empty after the clear above.
            if (event.getData().getShowCHASCard() == 1) {
                binding.chasLayout.setVisibility(View.VISIBLE);
                adapter.addAll(event.getData().getChasCardList());
            } else {
                binding.chasLayout.setVisibility(View.GONE);
            }

            binding.date.setText(event.getData().getDateEnrolled());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow reports RESULT_OK to a caller waiting for a result and closes the
        // screen. Other menu items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the reupload and add-card screens, so
        // the details and cards refresh. Results arrive through the two event handlers.
        MyApplication.addJobInBackground(new GetProgramListDetailsNetwork(getIntent().getStringExtra(PROGRAMID)));
        MyApplication.addJobInBackground(new GetProgramDetailsNetwork(getIntent().getStringExtra(PROGRAMID)));
    }

    @Override
    public void viewProgramDetails(String programID) {

    }

    @Override
    public void viewChasCard(String fileName) {
        // Opens the file of the tapped card in a dialog fragment shown with no tag.
        ViewChasCardPopUpDialog dialog = new ViewChasCardPopUpDialog(fileName);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void showEnlargedImage(View view) {
        // Always uses the first prescription entry, the same one whose image is loaded into the
        // view.
        dialogUtil.showEnlarge(this, azDetails.getPatientPrescriptionDetails().get(0).getPatientPrescriptionImagePath());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnGetProgramAZDetails event) {
        // Only type 1 is applied. Drug name, therapeutic and image all come from element 0 of the
        // prescription list, so that list must hold at least one entry.
        if (event.getType() == 1) {
            azDetails = event.getData();

            binding.activityProgramDetailsName.setText(azDetails.getProgramName());
            binding.activityProgramDetailsHcp.setText(azDetails.getClinicName());
            binding.activityProgramDetailsDrugname.setText(azDetails.getPatientPrescriptionDetails().get(0).getDrugName());
            binding.activityProgramDetailsTherapeutic.setText(azDetails.getPatientPrescriptionDetails().get(0).getTherapeutic());
            // Both visibility flags are ints compared with 1; any other value hides the section.
            binding.activityProgramDetailsReupload.setVisibility(azDetails.getIsEnableUploadPrescriptions() == 1 ? View.VISIBLE : View.GONE);
            binding.llPrescription.setVisibility(azDetails.isShowPatientPrescription() == 1 ? View.VISIBLE : View.GONE);
            // The image click is wired here rather than in onCreate, so the image becomes
            // clickable only once azDetails has been set.
            binding.activityProgramDetailsImg.setOnClickListener(this::showEnlargedImage);

            Glide.with(this).load(azDetails.getPatientPrescriptionDetails().get(0).getPatientPrescriptionImagePath()).into(binding.activityProgramDetailsImg);


        }
    }

    /**
     * Non-static inner class, so onBindViewHolder can call the activity's getResources for status
     * colours. It keeps its own card list plus the listener used for view-card taps.
     */
    public class ChasCardAdapter extends RecyclerView.Adapter<ChasCardAdapter.ChasCardBindingHolder> {
        /**
         * The constructor stores the passed list by reference, and clear and addAll change it in
         * place.
         */
        private final ArrayList<Program> chasCards;
        private final ProgramListener listener;


        public ChasCardAdapter(ArrayList<Program> chasCards, ProgramListener listener) {
            this.chasCards = chasCards;
            this.listener = listener;

        }

        /**
         * Appends without removing duplicates and then redraws every row; callers clear first when
         * they want to replace the content.
         */
        public void addAll(List<Program> items) {
            this.chasCards.addAll(items);
            this.notifyDataSetChanged();
        }

        /**
         * Reorders month-first text into day-first text. As in the activity's formatDate, a parse
         * failure is only printed and leaves inputDate null.
         */
        public String formatDate(String date) {

            DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

            Date inputDate = null;
            try {
                inputDate = inputFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputFormat.format(inputDate);
        }

        @NonNull
        @Override
        public ChasCardBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ViewUtils.inflateLayout(parent, R.layout.list_chas_card, parent, false);

            return new ChasCardBindingHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChasCardBindingHolder holder, int position) {
            holder.binding.chasReferenceNum.setText(chasCards.get(position).getChasCardReferenceNumber());
            holder.binding.cardType.setText(chasCards.get(position).getChasCardType());
            holder.binding.cardStatus.setText(chasCards.get(position).getCardStatus());

            // The approval date is written only when it is non-empty, and cleared otherwise.
            // isEmpty is called on the value, so it must not be null.
            if (!chasCards.get(position).getDateApproveReject().isEmpty()) {
                try {
                    holder.binding.cardApproved.setText(chasCards.get(position).getDateApproveReject());
                } catch (Exception e) {
                    holder.binding.cardApproved.setText(chasCards.get(position).getDateApproveReject());
                }
            } else {
                holder.binding.cardApproved.setText("");
            }

            if (chasCards.get(position).getChasCardType().equals("PG")) {
                holder.binding.cardExpired.setText(chasCards.get(position).getChasCardDateValidUntil());
            } else {
                holder.binding.cardExpired.setText(chasCards.get(position).getChasCardDateValidUntil());
            }

            holder.binding.cardSubmitted.setText(chasCards.get(position).getDateSubmitted());

            // Status "1" gives green, "2" orange and "3" red; any other code restores the
            // layout's original text colour. A switch on a null String throws NullPointerException.
            switch (chasCards.get(position).getStatus()) {
                case "1":
                    holder.binding.cardStatus.setTextColor(getResources().getColor(R.color.status_green));
                    break;

                case "2":
                    holder.binding.cardStatus.setTextColor(getResources().getColor(R.color.status_orange));
                    break;

                case "3":
                    holder.binding.cardStatus.setTextColor(getResources().getColor(R.color.status_red));
                    break;

                default:
                    holder.binding.cardStatus.setTextColor(holder.defaultStatusColors);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return chasCards.size();
        }

        /**
         * Does not notify the RecyclerView; the event handler calls notifyDataSetChanged right
         * after this.
         */
        public void clear() {
            this.chasCards.clear();
        }

        public class ChasCardBindingHolder extends RecyclerView.ViewHolder {
            private final ListChasCardBinding binding;
            private final ColorStateList defaultStatusColors;

            public ChasCardBindingHolder(@NonNull View itemView) {
                super(itemView);
                this.binding = DataBindingUtil.bind(itemView);
                this.defaultStatusColors = this.binding.cardStatus.getTextColors();
                // The listener is set once per holder rather than on every bind. It looks up the
                // position at click time, so it follows whichever card the holder currently shows.
                this.binding.viewCardButton.setOnClickListener(this::handleViewCardClick);
            }

            private void handleViewCardClick(View view) {
                if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.viewChasCard(chasCards.get(getBindingAdapterPosition()).getFileName());
            }

        }
    }
}

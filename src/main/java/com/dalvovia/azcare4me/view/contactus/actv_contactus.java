/*
 * Shows the program's contact details, fetched in the background, and lets the user dial the
 * number or start an email from them. onCreate inflates the layout, wires the click handlers and
 * sets up the toolbar. It then starts the fetch, which shows a progress bar and queues a
 * GetProgramContactus job. The result comes back as a ContactusEvent delivered on the main thread,
 * where the bar is hidden and either the fields are filled or an error is shown. The dial and
 * email handlers read the number and address back from the text views, so they use whatever the
 * last successful response wrote there.
 */
package com.dalvovia.azcare4me.view.contactus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActvContactusBinding;
import com.dalvovia.azcare4me.entity.Contactus;
import com.dalvovia.azcare4me.event.ContactusEvent;
import com.dalvovia.azcare4me.network.GetProgramContactus;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class actv_contactus extends BaseActivity {
    /**
     * Assigned in onCreate; every handler below reads or writes views through it, so none of them
     * may run before setContentView.
     */
    public ActvContactusBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.actv_contactus);
        // The icon and the text beside it are wired to separate handlers, but each pair does
        // exactly the same thing.
        binding.actvContactusContactIcon.setOnClickListener(this::dialFromContactIcon);
        binding.actvContactusContact.setOnClickListener(this::dialFromContact);
        binding.actvContactusEmailIcon.setOnClickListener(this::emailFromIcon);
        binding.actvContactusEmail.setOnClickListener(this::emailFromAddress);
        setToolbar();
        // Runs last, after the layout is bound, because it shows the progress bar from that
        // layout.
        callNetwork();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Contact Us");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    private void callNetwork() {
        binding.actvContactusPb.setVisibility(View.VISIBLE);
        MyApplication.addJobInBackground(new GetProgramContactus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContactusEvent.OnContactus result){
        binding.actvContactusPb.setVisibility(View.GONE);
        // A type of 1 is the only case treated as success; any other value leaves the previous
        // text in place and shows a short toast instead.
        if(result.getType() == 1){
            Contactus contactus = result.getData();
            binding.actvContactusContact.setText(contactus.getContactNumber());
            binding.actvContactusEmail.setText(contactus.getEmailaddress());
            binding.actvContactusOperatinghour.setText(contactus.getOperatingHours());
            binding.actvContactusOperatingday.setText(contactus.getOperatingDay());
        } else{
            Toast.makeText(actv_contactus.this,
                    getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContactusEvent.OnContactusFailed result){
        // The failure event hides the progress bar too, so either event ends the loading state.
        binding.actvContactusPb.setVisibility(View.GONE);
        DialogUtil.showDialog(actv_contactus.this,
                "", getString(R.string.unexpected_error),
                false, true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigation always returns RESULT_OK to whoever started this screen.
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void dialFromContactIcon(View v) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is involved.
        callIntent.setData(Uri.parse("tel:" + binding.actvContactusContact.getText().toString().trim()));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void dialFromContact(View v) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // Same behaviour as dialFromContactIcon, but triggered by the number text itself.
        callIntent.setData(Uri.parse("tel:" + binding.actvContactusContact.getText().toString().trim()));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void emailFromIcon(View v) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto URI is answered only by email apps; if none can take it,
            // the exception is caught and only logged, and the user sees nothing.
            sendIntent.setData(Uri.parse("mailto:" + binding.actvContactusEmail.getText().toString().trim()));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void emailFromAddress(View v) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("mailto:" + binding.actvContactusEmail.getText().toString().trim()));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

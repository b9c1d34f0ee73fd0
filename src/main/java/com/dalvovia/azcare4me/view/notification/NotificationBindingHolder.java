/*
 * Binds one NotificationItem to a notification row: its date, a highlight for new items, an icon
 * and a thumbnail via Glide, the message text, and yes/no buttons for type 2. Clicks become
 * Handler messages sent to the callback, with what 123 for yes and 456 for no. A tap on a type 3
 * item opens its detail screen and then sends 789 to mark it read.
 */
package com.dalvovia.azcare4me.view.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.NotificationListItemBinding;

class NotificationBindingHolder extends RecyclerView.ViewHolder {

    private final NotificationListItemBinding binding;

    public NotificationBindingHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void setUpcoming(Handler.Callback callback, NotificationItem item, int type) {
        Context context = binding.getRoot().getContext();

        binding.notificationListItemDate.setText(item.getDateSent());

        // Holders are recycled, so both branches set the background and typeface explicitly.
        // Typeface.create with NORMAL yields a non-bold face, undoing any bold a previous item
        // left on this view.
        if (item.getIsNew() == 1) {
            binding.layoutNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.turquoise4));
            binding.textDescription.setTypeface(binding.textDescription.getTypeface(), Typeface.BOLD);
        } else {
            binding.layoutNotification.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.textDescription.setTypeface(Typeface.create(binding.textDescription.getTypeface(), Typeface.NORMAL));
        }


        if (item.getIconName() != null) {
            binding.imageLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getIconName())
                    .into(binding.imageLogo);
        } else {
            // The logo is hidden when the item has no icon.
            binding.imageLogo.setVisibility(View.INVISIBLE);
        }

        if (item.getMessage() != null) {
            binding.textDescription.setText(item.getMessage());
        } else {
            binding.textDescription.setText("");
        }

        // Only type 2 items show the yes/no buttons. GONE removes the row's space for them, unlike
        // the INVISIBLE used for the images, which keeps it.
        if (type == 2) {
            binding.layoutButton.setVisibility(View.VISIBLE);
        } else {
            binding.layoutButton.setVisibility(View.GONE);
        }

        if (item.getImagePath() != null) {
            binding.imageThumbnail.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagePath())
                    .into(binding.imageThumbnail);
        } else {
            binding.imageThumbnail.setVisibility(View.INVISIBLE);
        }

        // Listeners are replaced on every bind so they capture the current item, not one from an
        // earlier bind of this holder.
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getYesUrl() != null) {
                    // new Handler(callback) binds to the looper of the clicking main thread, so
                    // sendToTarget delivers the URL to callback.handleMessage later on that thread
                    // rather than synchronously.
                    Handler h = new Handler(callback);
                    h.obtainMessage(123, item.getYesUrl()).sendToTarget();
                }
            }
        });

        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getNoUrl() != null) {
                    Handler h = new Handler(callback);
                    h.obtainMessage(456, item.getNoUrl()).sendToTarget();
                }
            }
        });

        binding.layoutNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen is started before the mark-read message is queued. urlMarkRead
                // may be null here, and NotificationFragment checks for that before using it.
                if (type == 3) {
                    NotificationDetailActivity.start(context, item);
                    Handler h = new Handler(callback);
                    h.obtainMessage(789, item.getUrlMarkRead()).sendToTarget();
                }
            }
        });

    }

}

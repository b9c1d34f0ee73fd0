/*
 * Fills one health-tip row and wires its clicks. setGoal writes the title, description, thumbnail
 * and play icon from the item, tints both halves of the row, and gives both halves the same click
 * action. A link ending in .pdf is reported to analytics and opened with an external viewer;
 * anything else opens ModuleDetailActivity with the item as JSON. The analytics call goes through
 * the static runAnalyticNetwork so the click listeners can reach the holder's private offline
 * check.
 */
package com.dalvovia.azcare4me.view.healthtips;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ModuleListItemBinding;
import com.dalvovia.azcare4me.entity.HealthTips;
import com.dalvovia.azcare4me.network.GetAnalyticsEventNetwork;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;

class ModuleBindingHolder extends RecyclerView.ViewHolder {
    private final ModuleListItemBinding binding;

    public ModuleBindingHolder(@NonNull View itemView) {
        super(itemView);
        // Binds the generated ModuleListItemBinding to the inflated row, so every view access
        // below goes through it.
        binding = DataBindingUtil.bind(itemView);
    }

    public ModuleListItemBinding getBinding() {
        return binding;
    }

    /**
     * Without a connection the offline dialog is shown and no job is queued; otherwise the
     * analytics request runs as a background job.
     */
    private void callAnalyticNetwork(String url) {
        if (!Util.hasInternet(binding.getRoot().getContext())) {
            DialogUtil.showOffline(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.no_internet_connection), binding.getRoot().getContext().getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, url));
        }
    }

    public void setGoal(HealthTips mHealthTips, boolean isShow) {
        // A null item changes nothing, so the row keeps whatever it showed before.
        if (mHealthTips != null) {
            binding.moduleTitle.setText(mHealthTips.getHealthTipsName());
            binding.moduleDesc.setText(mHealthTips.getHealthTipsDesc());

            // With no thumbnail path the image view is cleared, since rows are recycled and would
            // otherwise keep an earlier bound item's image.
            if (!TextUtils.isEmpty(mHealthTips.getImgThumbnailPath())) {
                // Failed loads show a black drawable, and images are cropped to fill the view.
                RequestOptions options = new RequestOptions();
                options.error(new ColorDrawable(Color.BLACK));
                options.centerCrop();

                Glide
                        .with(binding.getRoot().getContext())
                        .load(mHealthTips.getImgThumbnailPath())
                        .apply(options)
                        .into(binding.moduleImg);
            } else {
                Glide.with(binding.getRoot().getContext()).clear(binding.moduleImg);
                binding.moduleImg.setImageDrawable(null);
            }

            // Hides the play icon for ebooks and shows it otherwise, since rows are recycled.
            if(mHealthTips.getIsEbook() == 1){
                binding.imagePlay.setVisibility(View.GONE);
            } else {
                binding.imagePlay.setVisibility(View.VISIBLE);
            }

            // isShow true gives white and false gives grayLight, so row 3 is white and row 2 is
            // grayLight.
            binding.moduleImgLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), isShow ? R.color.white : R.color.grayLight));
            binding.moduleTitleLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), isShow ? R.color.white : R.color.grayLight));

            // Listeners are set again on each bind so that a recycled row opens the item it now
            // shows.
            binding.moduleTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHealthTips.getVideoPath().endsWith(".pdf")) {
                        // The item's events string is sent as the analytics URL before the PDF
                        // link is handed to whatever app handles ACTION_VIEW.
                        runAnalyticNetwork(ModuleBindingHolder.this, mHealthTips.getEvents());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mHealthTips.getVideoPath()));
                        binding.getRoot().getContext().startActivity(intent);
                    } else {
                        ModuleDetailActivity.start(binding.getRoot().getContext(), mHealthTips.toJson());
                    }
                }
            });

            binding.moduleImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHealthTips.getVideoPath().endsWith(".pdf")) {
                        runAnalyticNetwork(ModuleBindingHolder.this, mHealthTips.getEvents());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mHealthTips.getVideoPath()));
                        binding.getRoot().getContext().startActivity(intent);
                    } else {
                        ModuleDetailActivity.start(binding.getRoot().getContext(), mHealthTips.toJson());
                    }
                }
            });
        }
    }

    /**
     * Static bridge used from the anonymous listeners, which pass ModuleBindingHolder.this.
     */
    public static void runAnalyticNetwork(ModuleBindingHolder holder, String url) {
        holder.callAnalyticNetwork(url);
    }
}

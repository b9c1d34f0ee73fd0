/*
 * Shows a single purchase document inside the detail pager, taking its URL from the fragment
 * arguments. A URL containing ".pdf" gets a PDF marker and a button that hands the URL to another
 * app through an ACTION_VIEW intent. Any other URL is loaded as an image with Glide, and a
 * progress bar stays visible until the load succeeds or fails. Tapping the image opens the URL in
 * DialogEnlarge. Taps reach openInBrowser and showEnlarge through
 * PurchaseHistoryDetailImgClickListener, where action 0 calls openInBrowser and any other action
 * calls showEnlarge.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvovia.azcare4me.databinding.FragPurchaseHistoryDetailBindingHolderImgBinding;
import com.dalvovia.azcare4me.view.Dialogs.DialogEnlarge;

public class PurchaseHistoryDetailBindingHolderImg extends Fragment {
    public FragPurchaseHistoryDetailBindingHolderImgBinding binding;

    /**
     * Lets the system choose an installed app that can show the URL.
     */
    void openInBrowser(String url, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getActivity().startActivity(intent);
    }

    /**
     * Puts the URL in the arguments Bundle so onCreateView can read it again when the fragment is
     * recreated.
     */
    public static Fragment newInstance(String url) {
        Fragment frag = new PurchaseHistoryDetailBindingHolderImg();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragPurchaseHistoryDetailBindingHolderImgBinding.inflate(inflater,container,false);
        binding.setLifecycleOwner(this);
        // A missing "url" key yields an empty string, which goes down the image branch.
        String url = getArguments().getString("url", "");
        if (url.contains(".pdf")){
            binding.fragPurchaseHistoryDetailBindingHolderPdf.setVisibility(View.VISIBLE);
            binding.fragPurchaseHistoryDetailBindingHolderView.setVisibility(View.VISIBLE);
            binding.fragPurchaseHistoryDetailBindingHolderView.setOnClickListener(
                    new PurchaseHistoryDetailImgClickListener(this, url,0));
        } else {
            binding.fragPurchaseHistoryDetailBindingHolderImgPb.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks only hide the progress bar. Returning false lets Glide carry
                    // on with its usual handling of the result or failure.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.fragPurchaseHistoryDetailBindingHolderImgPb.setVisibility(View.GONE);
                        return false;
                    }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            binding.fragPurchaseHistoryDetailBindingHolderImgPb.setVisibility(View.GONE);
            return false;
        }
    })
            .into(binding.fragPurchaseHistoryDetailBindingHolderImgImg);

            binding.fragPurchaseHistoryDetailBindingHolderImgImg.setOnClickListener(
                new PurchaseHistoryDetailImgClickListener(this, url, 1));
        }
        return binding.getRoot();
    }

    void showEnlarge(String url, View view) {
        DialogEnlarge.newInstance(url)
                .show (getActivity().getSupportFragmentManager(), "");
    }
}

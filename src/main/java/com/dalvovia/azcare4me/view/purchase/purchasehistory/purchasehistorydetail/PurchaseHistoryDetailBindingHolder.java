/*
 * Binds one purchase-detail row of a RecyclerView and drives its optional document pager.
 * setHistory writes up to seven title/value pairs into text views, then, when section 8 is
 * requested and has documents, attaches a ViewPager2 adapter that holds one page per document and
 * shows or hides the previous/next arrows to match the current page. The arrow clicks come back
 * through PurchaseHistoryDetailClickListener to onPreviousClicked and onNextClicked, which move
 * the same pager the row set up. Section 8's and rows 6–7's containers are shown or hidden from
 * whether their titles are empty.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovia.azcare4me.databinding.PurchaseHistoryDetailsListItemBinding;

/**
 * ViewHolder for a purchase history detail item.
 */
class PurchaseHistoryDetailBindingHolder extends RecyclerView.ViewHolder {

    /**
     * Generated binding for the row layout, obtained once from the item view so every later bind
     * reuses the same view references.
     */
    private final PurchaseHistoryDetailsListItemBinding binding;

    public PurchaseHistoryDetailBindingHolder (View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    /**
     * Moves the pager one page back from its current page. Any exception is caught and printed
     * instead of reaching the click dispatch.
     */
    void onPreviousClicked(View view) {
        try {
            binding.textPurchase8vp.setCurrentItem(binding.textPurchase8vp.getCurrentItem() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the pager one page forward, the counterpart of onPreviousClicked, with the same
     * catch-and-print handling.
     */
    void onNextClicked(View view) {
        try {
            binding.textPurchase8vp.setCurrentItem(binding.textPurchase8vp.getCurrentItem() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one purchase detail row. A null title or value clears the view's text, so a
     * recycled holder shows no text from an earlier item.
     */
    public void setHistory (final Handler.Callback callback, final PurchaseFragment fragment, final PurchaseDetailsItemData item, Boolean showPurchase8) {

        if (item.getTitle1() != null)
            binding.textBrandNameTitle.setText(item.getTitle1());
        else
            binding.textBrandNameTitle.setText("");
        if (item.getValue1() != null)
            binding.textBrandName.setText(item.getValue1());
        else
            binding.textBrandName.setText("");
        if (item.getTitle2() != null)
            binding.textClinicNameTitle.setText(item.getTitle2());
        else
            binding.textClinicNameTitle.setText("");
        if (item.getValue2() != null)
            binding.textClinicName.setText(item.getValue2());
        else
            binding.textClinicName.setText("");
        if (item.getTitle3() != null)
            binding.textAmountRebateTitle.setText(item.getTitle3());
        else
            binding.textAmountRebateTitle.setText("");
        if (item.getValue3() != null)
            binding.textAmountRebate.setText(item.getValue3());
        else
            binding.textAmountRebate.setText("");
        if (item.getTitle4() != null)
            binding.textPurchaseDateTitle.setText(item.getTitle4());
        else
            binding.textPurchaseDateTitle.setText("");
        if (item.getValue4() != null)
            binding.textPurchaseDate.setText(item.getValue4());
        else
            binding.textPurchaseDate.setText("");
        if (item.getTitle5() != null)
            binding.textPurchaseQuantityTitle.setText(item.getTitle5());
        else
            binding.textPurchaseQuantityTitle.setText("");
        if (item.getValue5() != null)
            binding.textPurchaseQuantity.setText(item.getValue5());
        else
            binding.textPurchaseQuantity.setText("");
        if (item.getTitle6() != null)
            binding.textPurchase6tv.setText(item.getTitle6());
        else
            binding.textPurchase6tv.setText("");
        if (item.getValue6() != null)
            binding.textPurchase6.setText(item.getValue6());
        else
            binding.textPurchase6.setText("");
        if (item.getTitle7() != null)
            binding.textPurchase7tv.setText(item.getTitle7());
        else
            binding.textPurchase7tv.setText("");
        if (item.getValue7() != null)
            binding.textPurchase7.setText(item.getValue7());
        else
            binding.textPurchase7.setText("");

        // Section 8 holds a list of documents paged horizontally. The left arrow starts hidden
        // because a new adapter starts on page 0. The right arrow shows only when there is a later
        // page.
        if (showPurchase8) {
            if (item.getTitle8() != null)
                binding.textPurchase8tv.setText(item.getTitle8());
            if (item.getValue8() != null) {
                binding.textPurchase8cl.setVisibility(View.VISIBLE);
                binding.textPurchase8left.setVisibility(View.GONE);
                if (item.getValue8().size() > 1) {
                    binding.textPurchase8right.setVisibility(View.VISIBLE);
                } else
                    binding.textPurchase8right.setVisibility(View.GONE);

                // Index 0 makes the listener call onPreviousClicked and index 1 makes it call
                // onNextClicked.
                binding.textPurchase8left.setOnClickListener(new PurchaseHistoryDetailClickListener(this, 0));
                binding.textPurchase8right.setOnClickListener(new PurchaseHistoryDetailClickListener(this, 1));
                // Builds one pager page per document, using the fragment manager and lifecycle of
                // the given fragment.
                PurchaseHistoryDetailBindingVPHolder purchaseHistoryDetailBindingVPHolder = new PurchaseHistoryDetailBindingVPHolder(
                        fragment.getSupportFragmentManager(),
                        fragment.getLifecycle(),
                        item.getValue8());
                binding.textPurchase8vp.setAdapter(purchaseHistoryDetailBindingVPHolder);
                // Recomputes arrow visibility on every page change. With 3 documents, page 0 shows
                // only the right arrow, page 1 shows both and page 2 shows only the left arrow. A
                // single document hides both arrows.
                binding.textPurchase8vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (item.getValue8().size() == 1){
                            binding.textPurchase8left.setVisibility(View.GONE);
                            binding.textPurchase8right.setVisibility(View.GONE);
                        } else if (item.getValue8().size() > 1 && position == 0){
                            binding.textPurchase8left.setVisibility(View.GONE);
                            binding.textPurchase8right.setVisibility(View.VISIBLE);
                        } else if (item.getValue8().size() > 1 && position == item.getValue8().size() - 1){
                            binding.textPurchase8left.setVisibility(View.VISIBLE);
                            binding.textPurchase8right.setVisibility(View.GONE);
                        } else {
                            binding.textPurchase8left.setVisibility(View.VISIBLE);
                            binding.textPurchase8right.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // A null title leaves the container's visibility as it was. An empty title hides the
            // whole section, and any other title shows it.
            if (item.getTitle8() != null)
                if (item.getTitle8().isEmpty()) {
                    binding.textPurchase8ll.setVisibility(View.GONE);
                } else {
                    binding.textPurchase8ll.setVisibility(View.VISIBLE);
                }
        } else {
            binding.textPurchase8ll.setVisibility(View.GONE);
        }

        // Hides the rows 6–7 container only when both titles are null or empty. If both are null,
        // the outer check fails and the container keeps its earlier visibility.
        if (item.getTitle6() != null || item.getTitle7() != null)
            if ((item.getTitle6() == null || item.getTitle6().isEmpty())
                    && (item.getTitle7() == null || item.getTitle7().isEmpty())){
                binding.textPurchase67ll.setVisibility(View.GONE);
            } else {
                binding.textPurchase67ll.setVisibility(View.VISIBLE);
            }
    }
}

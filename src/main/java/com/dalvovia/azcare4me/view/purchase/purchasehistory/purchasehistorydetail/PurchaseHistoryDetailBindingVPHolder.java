/*
 * Supplies the document pager with one PurchaseHistoryDetailBindingHolderImg page per document,
 * creating each page from that document's file URL when the pager asks for it.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryDetailBindingVPHolder extends FragmentStateAdapter {
    private List<PurchaseDetailsItemPopData> list;

    public PurchaseHistoryDetailBindingVPHolder(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<PurchaseDetailsItemPopData> list) {
        super(fragmentManager, lifecycle);
        this.list = new ArrayList<>();
        // Keeps the caller's list itself, so page positions map directly to list indexes and the
        // item count follows that list.
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return PurchaseHistoryDetailBindingHolderImg.newInstance(list.get(position).getDocumentFileURL());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

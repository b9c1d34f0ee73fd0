/*
 * Binds one dashboard grid tile to a Menu. It shows the menu's name and picks an icon and a page
 * number from the menu's code. It also sets the two badge views and points two click targets at
 * MainActivity.initMainLayoutTransition with that page number. setDashboardItem must run before
 * any click, because both listeners read the id field it stores. A code not listed keeps whatever
 * id the holder already had: 0 on a fresh holder, or the previous item's value when RecyclerView
 * reuses it.
 */
package com.dalvovia.azcare4me.view.main;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.GridItemDashboardBinding;
import com.dalvovia.azcare4me.entity.Menu;
import com.dalvovia.azcare4me.view.MainActivity;

/*
 * 顯示 Menu 名稱及圖示
 */
class DashboardItemBindingHolder extends RecyclerView.ViewHolder {

    /**
     * Generated binding for the item view, made once in the constructor; every view update and
     * click listener in setDashboardItem goes through it.
     */
    private final GridItemDashboardBinding binding;
    /**
     * Page number sent to MainActivity on click; it is only assigned inside setDashboardItem and
     * never reset between binds.
     */
    private int id;

    public DashboardItemBindingHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind needs itemView to be the root of a data-binding layout; the result
        // is kept for the holder's lifetime.
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Fills the tile from one Menu and can be called again each time the holder is reused.
     * getAccessRightAbbreviationName must not be null, since it is compared with equals before any
     * check. An empty name leaves the title text as it was, which on a reused holder is the
     * previous item's name.
     */
    public void setDashboardItem(Menu menu) {
        if (!TextUtils.isEmpty(menu.getAccessRightName())) {
            binding.iconTitle.setText(menu.getAccessRightName());
        }

        // Each branch stores the code's number plus one as the page, e.g. "DBM-1" gives 2 and
        // "DBM-13" gives 14. Icons repeat: "DBM-2" and "DBM-5" both use the foodsnap image, and
        // "DBM-9" to "DBM-12" all use the redemption image.
        if (menu.getAccessRightAbbreviationName().equals("DBM-1")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_profile)
                    .into(binding.icon);
            id = 2;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-2")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_foodsnap)
                    .into(binding.icon);
            id = 3;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-3")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_purchase)
                    .into(binding.icon);
            id = 4;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-4")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_tips)
                    .into(binding.icon);
            id = 5;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-5")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_foodsnap)
                    .into(binding.icon);
            id = 6;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-6")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_health)
                    .into(binding.icon);
            id = 7;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-7")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_notification)
                    .into(binding.icon);
            id = 8;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-8")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_program)
                    .into(binding.icon);
            id = 9;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-9")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_redemption)
                    .into(binding.icon);
            id = 10;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-10")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_redemption)
                    .into(binding.icon);
            id = 11;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-11")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_redemption)
                    .into(binding.icon);
            id = 12;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-12")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_redemption)
                    .into(binding.icon);
            id = 13;
        } else if (menu.getAccessRightAbbreviationName().equals("DBM-13")) {
            Glide.with(binding.getRoot()).asDrawable()
                    .load(R.drawable.az_home_contactus)
                    .into(binding.icon);
            id = 14;
        }

        // The badge dot and count show here only when the notification flag is set and the code is
        // "DBM-7"; every other case hides both.
        if (menu.getNotification()) {
            if (menu.getAccessRightAbbreviationName().equals("DBM-7")) {
                binding.isNotify.setVisibility(View.VISIBLE);
                binding.textNumber.setVisibility(View.VISIBLE);
            } else {
                binding.isNotify.setVisibility(View.GONE);
                binding.textNumber.setVisibility(View.GONE);
            }
        } else {
            binding.isNotify.setVisibility(View.GONE);
            binding.textNumber.setVisibility(View.GONE);
        }

        // This block runs after the notification block and sets both views again, except on the
        // "DBM-7" tile without a new message, which keeps the notification badge. On the "DBM-10"
        // tile with a new message, the dot shows without the count.
        if (menu.getIsNewIMessage()) {
            if (menu.getAccessRightAbbreviationName().equals("DBM-10")) {
                binding.isNotify.setVisibility(View.VISIBLE);
                binding.textNumber.setVisibility(View.GONE);
            } else {
                binding.isNotify.setVisibility(View.GONE);
                binding.textNumber.setVisibility(View.GONE);
            }
        } else if (!menu.getAccessRightAbbreviationName().equals("DBM-7")) {
            binding.isNotify.setVisibility(View.GONE);
            binding.textNumber.setVisibility(View.GONE);
        }


        // The listeners are replaced on every bind and read id when tapped, not when bound, so
        // they always use the value from the most recent setDashboardItem call.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the tile's context to be a MainActivity; any other context
                // makes the click throw ClassCastException.
                MainActivity mainActivity = (MainActivity) view.getContext();
                mainActivity.initMainLayoutTransition(id);
            }
        });


        // This second tap target behaves the same as the container, so a tap on either view opens
        // the same page.
        binding.gridItemDashboardClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity mainActivity = (MainActivity) view.getContext();
                mainActivity.initMainLayoutTransition(id);
            }
        });
    }
}

/*
 * ArrayAdapter that draws the drawer's Menu list, one row per entry with a title and an icon.
 * getView reuses rows through a ViewHolder kept in the view tag. When a row has a name, it sets
 * the title, cancels any earlier Glide load on the icon and then loads the icon chosen by the menu
 * code. The list passed in is the fragment's menuList, so changes made there appear after
 * notifyDataSetChanged.
 */
package com.dalvovia.azcare4me.view.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.Menu;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;

import java.util.ArrayList;

public class NavigationDrawerItemAdapter extends ArrayAdapter<Menu> {

    /**
     * Overwritten on every getView call; it only means something for the row currently being
     * built.
     */
    public ViewHolder holder;
    public Context context;

    public NavigationDrawerItemAdapter(Context context, ArrayList<Menu> list) {
        // Resource id 0 is passed because getView inflates its own row layout and never uses
        // ArrayAdapter's default views.
        super(context, 0, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // A new row is inflated and tagged with its holder once; a reused row gets its holder back
        // from the tag, without new findViewById calls.
        if (convertView == null) {
            view = ViewUtils.inflateLayout(parent, R.layout.navigation_drawer_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        Menu menu = getItem(position);

        // A null item or empty name leaves the row untouched, so a reused row keeps the previous
        // entry's title and icon.
        if (menu != null && !TextUtils.isEmpty(menu.getAccessRightName())) {
            holder.title.setText(menu.getAccessRightName());

            // Codes match the dashboard ones, but the icons differ in places. For example, "DBM-5"
            // uses the health icon here and "DBM-10" to "DBM-12" use the program icon. A code
            // outside "DBM-1" to "DBM-13" shows no icon.
            Glide.with(this.context).clear(holder.icon);
            // Together with the clear call above, this cancels any pending load for a reused row
            // and blanks the image. Without it, a late load could put the previous item's icon on
            // this row.
            holder.icon.setImageDrawable(null);
            // A null code shows no icon, while the title is still set.
            if (menu.getAccessRightAbbreviationName() != null) {
                if (menu.getAccessRightAbbreviationName().equals("DBM-1")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_profile)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-2")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_foodsnap)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-3")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_purchase)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-4")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_tips)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-5")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_health)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-6")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_health)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-7")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_notification)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-8")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_program)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-9")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_redemption)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-10")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_program)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-11")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_program)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-12")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_program)
                            .into(holder.icon);
                } else if (menu.getAccessRightAbbreviationName().equals("DBM-13")) {
                    Glide.with(this.context)
                            .asBitmap()
                            .load(R.drawable.az_home_contactus)
                            .into(holder.icon);
                }
            }
        }

        // The same view passed in as convertView is returned when a row is reused.
        return view;

    }

    // View lookup cache
    public class ViewHolder {
        public TextView title;
        public ImageView icon;

        /**
         * Looks up the title and icon views once for each newly inflated row; getView then reuses
         * them through the tag.
         */
        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.drawerItem);
            icon = (ImageView) view.findViewById(R.id.iconIV);
        }
    }

}

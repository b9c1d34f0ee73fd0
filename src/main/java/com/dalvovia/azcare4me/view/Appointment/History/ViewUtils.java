/*
 * Static helpers, each wrapping a single Android view or resource call. They set a button's text
 * colour or background, or a text view's themed background, from a resource id. They also inflate
 * a layout, and show one menu item and return another item's submenu. appendField joins a tag with
 * a TemporalField's string form.
 */
package com.dalvovia.azcare4me.view.Appointment.History;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dalvovia.azcare4me.view.iremind.progress.MyProgressChartFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;

import org.threeten.bp.temporal.TemporalField;

public final class ViewUtils {
    // External View Utils

    public static void setTextColorFromResource(PurchaseHistorySortActivity obj, int color, Button btnOneMonth) {
        // Resources.getColor(int) resolves the colour without a theme, from the given activity's
        // resources.
        btnOneMonth.setTextColor(obj.getResources().getColor(color));
    }

    public static void setButtonBackgroundFromResource(PurchaseHistorySortActivity activity, int view, Button button) {
        button.setBackground(activity.getResources().getDrawable(view));
    }

    public static void setBackgroundFromResource(MyProgressChartFragment obj, int drawable, Resources.Theme theme, TextView textView) {
        // ResourcesCompat resolves theme attributes in the drawable against the given theme, which
        // may be null.
        textView.setBackground(ResourcesCompat.getDrawable(obj.getResources(), drawable, theme));
    }
    public static String appendField(String tag, TemporalField field) {
        // Concatenation calls field.toString(); for example, "due" with ChronoField.DAY_OF_MONTH
        // gives "dueDayOfMonth".
        return tag + field;
    }

    public static View inflateLayout(ViewGroup viewGroup, int layout, ViewGroup parent, boolean attachToParent) {
        // The context comes from viewGroup, while parent only supplies layout params unless
        // attachToParent is true.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layout, parent, attachToParent);
    }

    public static SubMenu showItemAndGetSubMenu(Menu subMenu, int menuItemSubMenu, boolean show, Menu menu, int menuItem) {
        // findItem returns null for an id absent from its menu, so both ids must exist; getSubMenu
        // is null when that item has no submenu.
        subMenu.findItem(menuItemSubMenu).setVisible(show);
        return menu.findItem(menuItem).getSubMenu();
    }
}

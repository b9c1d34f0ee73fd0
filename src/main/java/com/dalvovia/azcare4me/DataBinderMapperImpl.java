/*
 * Turns the root view of an inflated layout into that layout's typed binding object, for 88
 * data-bound layouts, and answers the reverse lookups that the data binding library asks for. A
 * resource layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number
 * from 1 to 88, which picks a switch case. That case then checks the root view's tag against the
 * one string the layout accepts before it constructs the matching BindingImpl. getLayoutId runs
 * the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids from InnerBrLookup. Every layout must appear consistently
 * in the constants, both layout tables and the switch.
 */
package com.dalvovia.azcare4me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.azcare4me.databinding.ActivityAcceptTermsConditionsBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityAddChasCardBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityAddFoodSnapBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityAddProgramDetailsBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityBloodPressureBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityBloodSugarBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityChangePasswordBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityChangeProviderBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityChangeRequestBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityCovid19BindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityFoodSnapDetailBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityForgotBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityForgotPasswordBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityHba1cBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityIenquiryDetailBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityLoginBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityLoginUnlockBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityModuleDetailBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityNewPurchaseBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityNotificationDetailBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityPatientDetailsBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityProgramDetailsBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityProgramReuploadPrescriptionsBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityPurchaseHistorySortBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityScanQrBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityStepTrackerBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityTermsConditionsBindingImpl;
import com.dalvovia.azcare4me.databinding.ActivityWeightBindingImpl;
import com.dalvovia.azcare4me.databinding.ActvContactusBindingImpl;
import com.dalvovia.azcare4me.databinding.AlertSetStepBindingImpl;
import com.dalvovia.azcare4me.databinding.BloodPressureListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.DialogEnlargeImgBindingImpl;
import com.dalvovia.azcare4me.databinding.DialogSetHba1cBindingImpl;
import com.dalvovia.azcare4me.databinding.DialogViewChasCardPopUpBindingImpl;
import com.dalvovia.azcare4me.databinding.FoodItemBindingImpl;
import com.dalvovia.azcare4me.databinding.FoodsnapListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.FragPurchaseHistoryDetailBindingHolderImgBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentAcknowledgementBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentAppointmentBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentBloodPressureBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentBloodSugarGraphBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentDashboardBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentDisclaimerDialogBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentFoodSnapBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentGeneralInformationBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentHba1cBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentHistoryBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentIenquiryBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentMentalHealthBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentModuleBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentNotificationBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentPendingBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentPrivacyPolicyBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentProfileBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentProgramBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentPurchaseBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentRedemptionBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentStepGraphBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentTrackerStepGoalDialogBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentUpcomingBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentUsefulLinksBindingImpl;
import com.dalvovia.azcare4me.databinding.FragmentWeightGraphBindingImpl;
import com.dalvovia.azcare4me.databinding.GridItemDashboardBindingImpl;
import com.dalvovia.azcare4me.databinding.HistoryListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.IenquiryDetailsListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.IenquiryListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.LayoutContent6BindingImpl;
import com.dalvovia.azcare4me.databinding.LayoutContent7BindingImpl;
import com.dalvovia.azcare4me.databinding.LayoutMentalHealthContent3BindingImpl;
import com.dalvovia.azcare4me.databinding.LayoutNotificationMenuBindingImpl;
import com.dalvovia.azcare4me.databinding.LayoutTitleBindingImpl;
import com.dalvovia.azcare4me.databinding.ListChasCardBindingImpl;
import com.dalvovia.azcare4me.databinding.ListCovid19UsefulLinkBindingImpl;
import com.dalvovia.azcare4me.databinding.ListHeaderNoFoodBindingImpl;
import com.dalvovia.azcare4me.databinding.ListItemChangeproviderBindingImpl;
import com.dalvovia.azcare4me.databinding.ListItemFoodBindingImpl;
import com.dalvovia.azcare4me.databinding.ListItemHba1cBindingImpl;
import com.dalvovia.azcare4me.databinding.ListItemPurchaseHistorySortButtonBindingImpl;
import com.dalvovia.azcare4me.databinding.ModuleListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.NotificationListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.PendingListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.PurchaseHistoryDetailsListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.PurchaseHistoryDetailsPopListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.PurchaseHistoryNewListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.PurchaseHistoryRedemptionListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.RedemptionListItemBindingImpl;
import com.dalvovia.azcare4me.databinding.ToolbarLightBindingImpl;
import com.dalvovia.azcare4me.databinding.UpcomingListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables below, so any instance
 * behaves the same. An unknown layout id, tag or variable id yields null or 0 rather than an
 * exception. The only exceptions come from a known layout whose root view has no tag or the wrong
 * tag, or from a null view, because getTag is then called on null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 88 in the alphabetical order of the layout names, with no
   * gaps and no duplicates. Zero is left unused. SparseIntArray.get returns 0 for a missing key,
   * so the "localizedLayoutId > 0" test in getDataBinder can tell a known layout from an unknown
   * one. A new layout needs a fresh positive number here, because reusing a number would send two
   * layouts to the same switch case.
   */
  private static final int LAYOUT_ACTIVITYACCEPTTERMSCONDITIONS = 1;

  private static final int LAYOUT_ACTIVITYADDCHASCARD = 2;

  private static final int LAYOUT_ACTIVITYADDFOODSNAP = 3;

  private static final int LAYOUT_ACTIVITYADDPROGRAMDETAILS = 4;

  private static final int LAYOUT_ACTIVITYBLOODPRESSURE = 5;

  private static final int LAYOUT_ACTIVITYBLOODSUGAR = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPROVIDER = 8;

  private static final int LAYOUT_ACTIVITYCHANGEREQUEST = 9;

  /**
   * The number alone is the switch label. The layout it stands for is fixed only by the pairing in
   * the lookup table and by the tag string in its case, so renaming a constant changes nothing at
   * run time.
   */
  private static final int LAYOUT_ACTIVITYCOVID19 = 10;

  private static final int LAYOUT_ACTIVITYFOODSNAPDETAIL = 11;

  private static final int LAYOUT_ACTIVITYFORGOT = 12;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYHBA1C = 14;

  private static final int LAYOUT_ACTIVITYIENQUIRYDETAIL = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYLOGINUNLOCK = 17;

  private static final int LAYOUT_ACTIVITYMODULEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYNEWPURCHASE = 19;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPATIENTDETAILS = 21;

  private static final int LAYOUT_ACTIVITYPROGRAMDETAILS = 22;

  private static final int LAYOUT_ACTIVITYPROGRAMREUPLOADPRESCRIPTIONS = 23;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORYSORT = 24;

  private static final int LAYOUT_ACTIVITYSCANQR = 25;

  private static final int LAYOUT_ACTIVITYSTEPTRACKER = 26;

  private static final int LAYOUT_ACTIVITYTERMSCONDITIONS = 27;

  /**
   * Value 28 ends the run of activity_ layouts. Numbering then continues with actv_contactus at
   * 29, because "activity_weight" sorts before "actv_contactus" (i comes before v).
   */
  private static final int LAYOUT_ACTIVITYWEIGHT = 28;

  private static final int LAYOUT_ACTVCONTACTUS = 29;

  private static final int LAYOUT_ALERTSETSTEP = 30;

  private static final int LAYOUT_BLOODPRESSURELISTITEM = 31;

  private static final int LAYOUT_DIALOGENLARGEIMG = 32;

  private static final int LAYOUT_DIALOGSETHBA1C = 33;

  private static final int LAYOUT_DIALOGVIEWCHASCARDPOPUP = 34;

  private static final int LAYOUT_FOODITEM = 35;

  private static final int LAYOUT_FOODSNAPLISTITEM = 36;

  /**
   * The constant keeps the full layout name frag_purchase_history_detail_binding_holder_img with
   * its underscores dropped. The constant, its table entries and its case are linked only by that
   * name, so all of them must change together.
   */
  private static final int LAYOUT_FRAGPURCHASEHISTORYDETAILBINDINGHOLDERIMG = 37;

  private static final int LAYOUT_FRAGMENTACKNOWLEDGEMENT = 38;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 39;

  private static final int LAYOUT_FRAGMENTBLOODPRESSURE = 40;

  private static final int LAYOUT_FRAGMENTBLOODSUGARGRAPH = 41;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 42;

  private static final int LAYOUT_FRAGMENTDISCLAIMERDIALOG = 43;

  private static final int LAYOUT_FRAGMENTFOODSNAP = 44;

  private static final int LAYOUT_FRAGMENTGENERALINFORMATION = 45;

  private static final int LAYOUT_FRAGMENTHBA1C = 46;

  private static final int LAYOUT_FRAGMENTHISTORY = 47;

  private static final int LAYOUT_FRAGMENTIENQUIRY = 48;

  private static final int LAYOUT_FRAGMENTMENTALHEALTH = 49;

  private static final int LAYOUT_FRAGMENTMODULE = 50;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 51;

  private static final int LAYOUT_FRAGMENTPENDING = 52;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 53;

  private static final int LAYOUT_FRAGMENTPROFILE = 54;

  private static final int LAYOUT_FRAGMENTPROGRAM = 55;

  private static final int LAYOUT_FRAGMENTPURCHASE = 56;

  private static final int LAYOUT_FRAGMENTREDEMPTION = 57;

  private static final int LAYOUT_FRAGMENTSTEPGRAPH = 58;

  private static final int LAYOUT_FRAGMENTTRACKERSTEPGOALDIALOG = 59;

  private static final int LAYOUT_FRAGMENTUPCOMING = 60;

  private static final int LAYOUT_FRAGMENTUSEFULLINKS = 61;

  private static final int LAYOUT_FRAGMENTWEIGHTGRAPH = 62;

  private static final int LAYOUT_GRIDITEMDASHBOARD = 63;

  private static final int LAYOUT_HISTORYLISTITEM = 64;

  private static final int LAYOUT_IENQUIRYDETAILSLISTITEM = 65;

  private static final int LAYOUT_IENQUIRYLISTITEM = 66;

  private static final int LAYOUT_LAYOUTCONTENT6 = 67;

  private static final int LAYOUT_LAYOUTCONTENT7 = 68;

  private static final int LAYOUT_LAYOUTMENTALHEALTHCONTENT3 = 69;

  private static final int LAYOUT_LAYOUTNOTIFICATIONMENU = 70;

  private static final int LAYOUT_LAYOUTTITLE = 71;

  private static final int LAYOUT_LISTCHASCARD = 72;

  private static final int LAYOUT_LISTCOVID19USEFULLINK = 73;

  private static final int LAYOUT_LISTHEADERNOFOOD = 74;

  private static final int LAYOUT_LISTITEMCHANGEPROVIDER = 75;

  private static final int LAYOUT_LISTITEMFOOD = 76;

  private static final int LAYOUT_LISTITEMHBA1C = 77;

  private static final int LAYOUT_LISTITEMPURCHASEHISTORYSORTBUTTON = 78;

  private static final int LAYOUT_MODULELISTITEM = 79;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 80;

  private static final int LAYOUT_PENDINGLISTITEM = 81;

  private static final int LAYOUT_PURCHASEHISTORYDETAILSLISTITEM = 82;

  private static final int LAYOUT_PURCHASEHISTORYDETAILSPOPLISTITEM = 83;

  private static final int LAYOUT_PURCHASEHISTORYNEWLISTITEM = 84;

  private static final int LAYOUT_PURCHASEHISTORYREDEMPTIONLISTITEM = 85;

  private static final int LAYOUT_REDEMPTIONLISTITEM = 86;

  private static final int LAYOUT_TOOLBARLIGHT = 87;

  /**
   * 88 is the highest local number. It equals both the number of constants and the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP, so that array holds every entry without growing.
   */
  private static final int LAYOUT_UPCOMINGLISTITEM = 88;

  /**
   * Maps each R.layout resource id to its local number from the constants above. Resource ids are
   * large, scattered values; translating them first lets the switch in getDataBinder use the small
   * private constants as labels. A lookup of any id not put here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Runs once when the class is initialized, before any method of the class can read the table,
    // so lookups never see a half-filled array. Each put pairs a layout with the constant of the
    // same name. A layout left out here counts as unknown, and getDataBinder returns null for it
    // even though a case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accept_terms_conditions, LAYOUT_ACTIVITYACCEPTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_chas_card, LAYOUT_ACTIVITYADDCHASCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_food_snap, LAYOUT_ACTIVITYADDFOODSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_program_details, LAYOUT_ACTIVITYADDPROGRAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_pressure, LAYOUT_ACTIVITYBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar, LAYOUT_ACTIVITYBLOODSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_provider, LAYOUT_ACTIVITYCHANGEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_request, LAYOUT_ACTIVITYCHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_covid19, LAYOUT_ACTIVITYCOVID19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_snap_detail, LAYOUT_ACTIVITYFOODSNAPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot, LAYOUT_ACTIVITYFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hba1c, LAYOUT_ACTIVITYHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ienquiry_detail, LAYOUT_ACTIVITYIENQUIRYDETAIL);
    // Example: a lookup of R.layout.activity_login yields 16, which getDataBinder then matches
    // against case LAYOUT_ACTIVITYLOGIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_unlock, LAYOUT_ACTIVITYLOGINUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_detail, LAYOUT_ACTIVITYMODULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_purchase, LAYOUT_ACTIVITYNEWPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_details, LAYOUT_ACTIVITYPATIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_details, LAYOUT_ACTIVITYPROGRAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_reupload_prescriptions, LAYOUT_ACTIVITYPROGRAMREUPLOADPRESCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_history_sort, LAYOUT_ACTIVITYPURCHASEHISTORYSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_tracker, LAYOUT_ACTIVITYSTEPTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_conditions, LAYOUT_ACTIVITYTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight, LAYOUT_ACTIVITYWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actv_contactus, LAYOUT_ACTVCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_set_step, LAYOUT_ALERTSETSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blood_pressure_list_item, LAYOUT_BLOODPRESSURELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enlarge_img, LAYOUT_DIALOGENLARGEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_hba1c, LAYOUT_DIALOGSETHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_chas_card_pop_up, LAYOUT_DIALOGVIEWCHASCARDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_item, LAYOUT_FOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodsnap_list_item, LAYOUT_FOODSNAPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_purchase_history_detail_binding_holder_img, LAYOUT_FRAGPURCHASEHISTORYDETAILBINDINGHOLDERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acknowledgement, LAYOUT_FRAGMENTACKNOWLEDGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure, LAYOUT_FRAGMENTBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_sugar_graph, LAYOUT_FRAGMENTBLOODSUGARGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disclaimer_dialog, LAYOUT_FRAGMENTDISCLAIMERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_snap, LAYOUT_FRAGMENTFOODSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_information, LAYOUT_FRAGMENTGENERALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hba1c, LAYOUT_FRAGMENTHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ienquiry, LAYOUT_FRAGMENTIENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mental_health, LAYOUT_FRAGMENTMENTALHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_module, LAYOUT_FRAGMENTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending, LAYOUT_FRAGMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redemption, LAYOUT_FRAGMENTREDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_graph, LAYOUT_FRAGMENTSTEPGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracker_step_goal_dialog, LAYOUT_FRAGMENTTRACKERSTEPGOALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming, LAYOUT_FRAGMENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_useful_links, LAYOUT_FRAGMENTUSEFULLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_graph, LAYOUT_FRAGMENTWEIGHTGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_dashboard, LAYOUT_GRIDITEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_list_item, LAYOUT_HISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ienquiry_details_list_item, LAYOUT_IENQUIRYDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ienquiry_list_item, LAYOUT_IENQUIRYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_6, LAYOUT_LAYOUTCONTENT6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_7, LAYOUT_LAYOUTCONTENT7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mental_health_content_3, LAYOUT_LAYOUTMENTALHEALTHCONTENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_menu, LAYOUT_LAYOUTNOTIFICATIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_chas_card, LAYOUT_LISTCHASCARD);
    // The resource name list_covid_19_useful_link has an underscore before 19, while the constant
    // is LAYOUT_LISTCOVID19USEFULLINK. Only the pairing made here links them, so the two spellings
    // need not agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_covid_19_useful_link, LAYOUT_LISTCOVID19USEFULLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_no_food, LAYOUT_LISTHEADERNOFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_changeprovider, LAYOUT_LISTITEMCHANGEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_food, LAYOUT_LISTITEMFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_hba1c, LAYOUT_LISTITEMHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchase_history_sort_button, LAYOUT_LISTITEMPURCHASEHISTORYSORTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_list_item, LAYOUT_MODULELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_list_item, LAYOUT_PENDINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_details_list_item, LAYOUT_PURCHASEHISTORYDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_details_pop_list_item, LAYOUT_PURCHASEHISTORYDETAILSPOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_new_list_item, LAYOUT_PURCHASEHISTORYNEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_redemption_list_item, LAYOUT_PURCHASEHISTORYREDEMPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redemption_list_item, LAYOUT_REDEMPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_light, LAYOUT_TOOLBARLIGHT);
    // This is the last of 88 entries, matching LAYOUT_UPCOMINGLISTITEM = 88. Resource ids are
    // distinct, so no put overwrites an earlier one and the table ends with exactly one entry per
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_list_item, LAYOUT_UPCOMINGLISTITEM);
  }

  /**
   * Builds the typed binding for a single root view. The layout id is translated to a local
   * number, and an unknown layout returns null at once without touching the view. For a known
   * layout the root view must carry a tag equal to the one string that layout accepts, otherwise
   * an exception is thrown. On a match, the corresponding BindingImpl is constructed from the
   * given component and view. Each call creates a new binding object, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id missing from the table, SparseIntArray returns 0, which the next test treats as
    // "not one of this mapper's layouts".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the tag check. A caller passing a foreign layout id, even with
    // an untagged view, gets null instead of an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here. The view must be
      // non-null at this point, because calling getTag on null throws NullPointerException.
      final Object tag = view.getTag();
      // An untagged root is rejected before the switch, so no case below has to handle a null tag.
      // This RuntimeException names no layout, unlike the per-case errors.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 88 has exactly one case, and each case either returns a
      // binding or throws. Control therefore never leaves the switch normally, and the null return
      // after it is reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        // Each case has the same shape: compare the tag with the layout's single accepted string,
        // construct the binding on a match, and throw IllegalArgumentException otherwise. The
        // string literal's equals is the one called, so a tag that is not a String, such as an
        // Integer, compares unequal and reaches the throw instead of causing a cast failure.
        case  LAYOUT_ACTIVITYACCEPTTERMSCONDITIONS: {
          // The accepted tag is "layout/" plus the layout name plus "_0". The same string is this
          // layout's key in InnerLayoutIdLookup, which keeps getLayoutId and this check in step.
          if ("layout/activity_accept_terms_conditions_0".equals(tag)) {
            // The component and view are handed straight to the constructor. This mapper keeps no
            // reference to the binding it returns.
            return new ActivityAcceptTermsConditionsBindingImpl(component, view);
          }
          // Reached when the view belongs to activity_accept_terms_conditions by id but carries
          // another tag, for example "layout/activity_login_0". The message appends the received
          // tag through string concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for activity_accept_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCHASCARD: {
          if ("layout/activity_add_chas_card_0".equals(tag)) {
            return new ActivityAddChasCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_chas_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFOODSNAP: {
          if ("layout/activity_add_food_snap_0".equals(tag)) {
            return new ActivityAddFoodSnapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_food_snap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPROGRAMDETAILS: {
          if ("layout/activity_add_program_details_0".equals(tag)) {
            return new ActivityAddProgramDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_program_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODPRESSURE: {
          if ("layout/activity_blood_pressure_0".equals(tag)) {
            return new ActivityBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODSUGAR: {
          if ("layout/activity_blood_sugar_0".equals(tag)) {
            return new ActivityBloodSugarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPROVIDER: {
          if ("layout/activity_change_provider_0".equals(tag)) {
            return new ActivityChangeProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEREQUEST: {
          if ("layout/activity_change_request_0".equals(tag)) {
            return new ActivityChangeRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVID19: {
          if ("layout/activity_covid19_0".equals(tag)) {
            return new ActivityCovid19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_covid19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODSNAPDETAIL: {
          if ("layout/activity_food_snap_detail_0".equals(tag)) {
            return new ActivityFoodSnapDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_snap_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOT: {
          if ("layout/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHBA1C: {
          if ("layout/activity_hba1c_0".equals(tag)) {
            return new ActivityHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIENQUIRYDETAIL: {
          if ("layout/activity_ienquiry_detail_0".equals(tag)) {
            return new ActivityIenquiryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ienquiry_detail is invalid. Received: " + tag);
        }
        // Worked path: getDataBinder(c, v, R.layout.activity_login) looks up 16. If v's tag is
        // "layout/activity_login_0", a new ActivityLoginBindingImpl is returned. If the tag is
        // "layout/activity_login_unlock_0", the same call throws, because each case accepts only
        // its own string.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_login_unlock is a separate layout with its own number, 17. Its tag starts like
        // activity_login's, but String.equals requires the whole string to match, so neither case
        // accepts the other's tag.
        case  LAYOUT_ACTIVITYLOGINUNLOCK: {
          if ("layout/activity_login_unlock_0".equals(tag)) {
            return new ActivityLoginUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULEDETAIL: {
          if ("layout/activity_module_detail_0".equals(tag)) {
            return new ActivityModuleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_module_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPURCHASE: {
          if ("layout/activity_new_purchase_0".equals(tag)) {
            return new ActivityNewPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new ActivityNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATIENTDETAILS: {
          if ("layout/activity_patient_details_0".equals(tag)) {
            return new ActivityPatientDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patient_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMDETAILS: {
          if ("layout/activity_program_details_0".equals(tag)) {
            return new ActivityProgramDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMREUPLOADPRESCRIPTIONS: {
          if ("layout/activity_program_reupload_prescriptions_0".equals(tag)) {
            return new ActivityProgramReuploadPrescriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_reupload_prescriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEHISTORYSORT: {
          if ("layout/activity_purchase_history_sort_0".equals(tag)) {
            return new ActivityPurchaseHistorySortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQR: {
          if ("layout/activity_scan_qr_0".equals(tag)) {
            return new ActivityScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPTRACKER: {
          if ("layout/activity_step_tracker_0".equals(tag)) {
            return new ActivityStepTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_step_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSCONDITIONS: {
          if ("layout/activity_terms_conditions_0".equals(tag)) {
            return new ActivityTermsConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIGHT: {
          if ("layout/activity_weight_0".equals(tag)) {
            return new ActivityWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weight is invalid. Received: " + tag);
        }
        // The layout name actv_contactus is used exactly as written in both the tag and the error
        // message. The message text comes from the name, not from the constant.
        case  LAYOUT_ACTVCONTACTUS: {
          if ("layout/actv_contactus_0".equals(tag)) {
            return new ActvContactusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actv_contactus is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSETSTEP: {
          if ("layout/alert_set_step_0".equals(tag)) {
            return new AlertSetStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_set_step is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOODPRESSURELISTITEM: {
          if ("layout/blood_pressure_list_item_0".equals(tag)) {
            return new BloodPressureListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blood_pressure_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENLARGEIMG: {
          if ("layout/dialog_enlarge_img_0".equals(tag)) {
            return new DialogEnlargeImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enlarge_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETHBA1C: {
          if ("layout/dialog_set_hba1c_0".equals(tag)) {
            return new DialogSetHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEWCHASCARDPOPUP: {
          if ("layout/dialog_view_chas_card_pop_up_0".equals(tag)) {
            return new DialogViewChasCardPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_chas_card_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODITEM: {
          if ("layout/food_item_0".equals(tag)) {
            return new FoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item is invalid. Received: " + tag);
        }
        // foodsnap_list_item and food_item (number 35) are separate layouts with separate classes.
        // A food_item view passed under the foodsnap_list_item id fails the tag comparison here
        // and causes a throw.
        case  LAYOUT_FOODSNAPLISTITEM: {
          if ("layout/foodsnap_list_item_0".equals(tag)) {
            return new FoodsnapListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodsnap_list_item is invalid. Received: " + tag);
        }
        // Although its name contains "binding_holder_img", this is an ordinary layout name. It is
        // handled exactly like the others, with its own tag string and its own BindingImpl class.
        case  LAYOUT_FRAGPURCHASEHISTORYDETAILBINDINGHOLDERIMG: {
          if ("layout/frag_purchase_history_detail_binding_holder_img_0".equals(tag)) {
            return new FragPurchaseHistoryDetailBindingHolderImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_purchase_history_detail_binding_holder_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACKNOWLEDGEMENT: {
          if ("layout/fragment_acknowledgement_0".equals(tag)) {
            return new FragmentAcknowledgementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acknowledgement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENT: {
          if ("layout/fragment_appointment_0".equals(tag)) {
            return new FragmentAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODPRESSURE: {
          if ("layout/fragment_blood_pressure_0".equals(tag)) {
            return new FragmentBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODSUGARGRAPH: {
          if ("layout/fragment_blood_sugar_graph_0".equals(tag)) {
            return new FragmentBloodSugarGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_sugar_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCLAIMERDIALOG: {
          if ("layout/fragment_disclaimer_dialog_0".equals(tag)) {
            return new FragmentDisclaimerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disclaimer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODSNAP: {
          if ("layout/fragment_food_snap_0".equals(tag)) {
            return new FragmentFoodSnapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_snap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALINFORMATION: {
          if ("layout/fragment_general_information_0".equals(tag)) {
            return new FragmentGeneralInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHBA1C: {
          if ("layout/fragment_hba1c_0".equals(tag)) {
            return new FragmentHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIENQUIRY: {
          if ("layout/fragment_ienquiry_0".equals(tag)) {
            return new FragmentIenquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ienquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTALHEALTH: {
          if ("layout/fragment_mental_health_0".equals(tag)) {
            return new FragmentMentalHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mental_health is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODULE: {
          if ("layout/fragment_module_0".equals(tag)) {
            return new FragmentModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDING: {
          if ("layout/fragment_pending_0".equals(tag)) {
            return new FragmentPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEMPTION: {
          if ("layout/fragment_redemption_0".equals(tag)) {
            return new FragmentRedemptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPGRAPH: {
          if ("layout/fragment_step_graph_0".equals(tag)) {
            return new FragmentStepGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERSTEPGOALDIALOG: {
          if ("layout/fragment_tracker_step_goal_dialog_0".equals(tag)) {
            return new FragmentTrackerStepGoalDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_step_goal_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMING: {
          if ("layout/fragment_upcoming_0".equals(tag)) {
            return new FragmentUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEFULLINKS: {
          if ("layout/fragment_useful_links_0".equals(tag)) {
            return new FragmentUsefulLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_useful_links is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTGRAPH: {
          if ("layout/fragment_weight_graph_0".equals(tag)) {
            return new FragmentWeightGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMDASHBOARD: {
          if ("layout/grid_item_dashboard_0".equals(tag)) {
            return new GridItemDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYLISTITEM: {
          if ("layout/history_list_item_0".equals(tag)) {
            return new HistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IENQUIRYDETAILSLISTITEM: {
          if ("layout/ienquiry_details_list_item_0".equals(tag)) {
            return new IenquiryDetailsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ienquiry_details_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IENQUIRYLISTITEM: {
          if ("layout/ienquiry_list_item_0".equals(tag)) {
            return new IenquiryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ienquiry_list_item is invalid. Received: " + tag);
        }
        // For digit-suffixed names, "_0" is appended after the name's own digits. The accepted tag
        // for layout_content_6 is therefore "layout/layout_content_6_0", not
        // "layout/layout_content_0".
        case  LAYOUT_LAYOUTCONTENT6: {
          if ("layout/layout_content_6_0".equals(tag)) {
            return new LayoutContent6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENT7: {
          if ("layout/layout_content_7_0".equals(tag)) {
            return new LayoutContent7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENTALHEALTHCONTENT3: {
          if ("layout/layout_mental_health_content_3_0".equals(tag)) {
            return new LayoutMentalHealthContent3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mental_health_content_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONMENU: {
          if ("layout/layout_notification_menu_0".equals(tag)) {
            return new LayoutNotificationMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHASCARD: {
          if ("layout/list_chas_card_0".equals(tag)) {
            return new ListChasCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chas_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCOVID19USEFULLINK: {
          if ("layout/list_covid_19_useful_link_0".equals(tag)) {
            return new ListCovid19UsefulLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_covid_19_useful_link is invalid. Received: " + tag);
        }
        // As in every case, the view is inspected only through its tag. Any further checking of
        // the view's contents is left to the BindingImpl constructor.
        case  LAYOUT_LISTHEADERNOFOOD: {
          if ("layout/list_header_no_food_0".equals(tag)) {
            return new ListHeaderNoFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_header_no_food is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHANGEPROVIDER: {
          if ("layout/list_item_changeprovider_0".equals(tag)) {
            return new ListItemChangeproviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_changeprovider is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOOD: {
          if ("layout/list_item_food_0".equals(tag)) {
            return new ListItemFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_food is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHBA1C: {
          if ("layout/list_item_hba1c_0".equals(tag)) {
            return new ListItemHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPURCHASEHISTORYSORTBUTTON: {
          if ("layout/list_item_purchase_history_sort_button_0".equals(tag)) {
            return new ListItemPurchaseHistorySortButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchase_history_sort_button is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELISTITEM: {
          if ("layout/module_list_item_0".equals(tag)) {
            return new ModuleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTITEM: {
          if ("layout/notification_list_item_0".equals(tag)) {
            return new NotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PENDINGLISTITEM: {
          if ("layout/pending_list_item_0".equals(tag)) {
            return new PendingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pending_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYDETAILSLISTITEM: {
          if ("layout/purchase_history_details_list_item_0".equals(tag)) {
            return new PurchaseHistoryDetailsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_details_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYDETAILSPOPLISTITEM: {
          if ("layout/purchase_history_details_pop_list_item_0".equals(tag)) {
            return new PurchaseHistoryDetailsPopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_details_pop_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYNEWLISTITEM: {
          if ("layout/purchase_history_new_list_item_0".equals(tag)) {
            return new PurchaseHistoryNewListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_new_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYREDEMPTIONLISTITEM: {
          if ("layout/purchase_history_redemption_list_item_0".equals(tag)) {
            return new PurchaseHistoryRedemptionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_redemption_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REDEMPTIONLISTITEM: {
          if ("layout/redemption_list_item_0".equals(tag)) {
            return new RedemptionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLIGHT: {
          if ("layout/toolbar_light_0".equals(tag)) {
            return new ToolbarLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_light is invalid. Received: " + tag);
        }
        // This is the last case, for local number 88. With it, every constant has a case, which is
        // why a positive lookup result never falls out of the switch.
        case  LAYOUT_UPCOMINGLISTITEM: {
          if ("layout/upcoming_list_item_0".equals(tag)) {
            return new UpcomingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upcoming_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Only an unknown layout id reaches this point. Null tells the caller that this mapper has no
    // binding for the layout, not that the view was invalid.
    return null;
  }

  /**
   * Overload for a layout whose content is held as several root views; only the first view's tag
   * is checked. For a layout known to this mapper, the result is either an exception for a missing
   * tag or null from the switch below, which has no cases. A null or empty array gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always within
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted, and tags on the other views are never read.
      // views[0] must be non-null, because getTag on null throws NullPointerException.
      final Object tag = views[0].getTag();
      // As in the single-view overload, an untagged first view is rejected for a known layout,
      // while an unknown layout with an untagged view already returned null above.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layouts and, because the switch above has no cases, also for known
    // layouts whose first view is tagged.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: given a root view's tag string, returns the R.layout
   * id of the layout that tag belongs to. It returns 0 when the tag is null or absent from
   * InnerLayoutIdLookup. Example: "layout/fragment_dashboard_0" returns
   * R.layout.fragment_dashboard. Passing that id to getDataBinder with a view tagged the same way
   * yields a FragmentDashboardBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly. The map holds no null key, so a lookup would give 0
    // as well.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 88-entry map is therefore built on the first call to this method, not when the outer class
    // is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. The ternary picks 0 in that case before any unboxing,
    // because unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id: 0 gives "_all", 1 gives "handler", and any other id gives null, because
   * SparseArray.get returns null for a missing key. Unlike getLayoutId, there is no fallback
   * value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys initializes that nested class, so its two entries are
    // in place before this get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on: here a single mapper from the data binding
   * library's baseAdapters package. Each call builds a new list and a new instance of that mapper,
   * so repeated calls do not share objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's name, which an
    // import could not resolve without a clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is a plain ArrayList, so a caller can add to or clear the copy it receives without
    // affecting later calls.
    return result;
  }

  /**
   * Id-to-name table behind convertBrIdToString. Its keys are small integers, so a SparseArray
   * stores them without the boxing a HashMap<Integer, String> would need.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 fits its two entries exactly. The final modifier fixes only the reference;
     * entries can still be added or changed through put.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Only ids 0 and 1 are present. Any other id needs its own put here, or convertBrIdToString
      // returns null for it.
      sKeys.put(1, "handler");
    }

    /**
     * The private constructor leaves the class as a holder for its static table; no instance of it
     * is created in this class.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-resource-id table behind getLayoutId, the inverse of the tag strings checked in
   * getDataBinder's cases. Each key must be identical to the string in its layout's case, and each
   * value must also be a key of INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a tag resolved here would
   * lead getDataBinder to return null or throw for that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 88 in all. The keys are all distinct, so no put overwrites
     * another.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Keys follow the pattern "layout/" plus name plus "_0", the same strings tested in
      // getDataBinder. Values are fully qualified R.layout references, the same ids used as keys
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_accept_terms_conditions_0", com.dalvovia.azcare4me.R.layout.activity_accept_terms_conditions);
      sKeys.put("layout/activity_add_chas_card_0", com.dalvovia.azcare4me.R.layout.activity_add_chas_card);
      sKeys.put("layout/activity_add_food_snap_0", com.dalvovia.azcare4me.R.layout.activity_add_food_snap);
      sKeys.put("layout/activity_add_program_details_0", com.dalvovia.azcare4me.R.layout.activity_add_program_details);
      sKeys.put("layout/activity_blood_pressure_0", com.dalvovia.azcare4me.R.layout.activity_blood_pressure);
      sKeys.put("layout/activity_blood_sugar_0", com.dalvovia.azcare4me.R.layout.activity_blood_sugar);
      sKeys.put("layout/activity_change_password_0", com.dalvovia.azcare4me.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_provider_0", com.dalvovia.azcare4me.R.layout.activity_change_provider);
      sKeys.put("layout/activity_change_request_0", com.dalvovia.azcare4me.R.layout.activity_change_request);
      sKeys.put("layout/activity_covid19_0", com.dalvovia.azcare4me.R.layout.activity_covid19);
      sKeys.put("layout/activity_food_snap_detail_0", com.dalvovia.azcare4me.R.layout.activity_food_snap_detail);
      sKeys.put("layout/activity_forgot_0", com.dalvovia.azcare4me.R.layout.activity_forgot);
      sKeys.put("layout/activity_forgot_password_0", com.dalvovia.azcare4me.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_hba1c_0", com.dalvovia.azcare4me.R.layout.activity_hba1c);
      sKeys.put("layout/activity_ienquiry_detail_0", com.dalvovia.azcare4me.R.layout.activity_ienquiry_detail);
      // Example: "layout/activity_login_0" maps to R.layout.activity_login, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 16. This closes the loop from tag to layout id to
      // binding.
      sKeys.put("layout/activity_login_0", com.dalvovia.azcare4me.R.layout.activity_login);
      sKeys.put("layout/activity_login_unlock_0", com.dalvovia.azcare4me.R.layout.activity_login_unlock);
      sKeys.put("layout/activity_module_detail_0", com.dalvovia.azcare4me.R.layout.activity_module_detail);
      sKeys.put("layout/activity_new_purchase_0", com.dalvovia.azcare4me.R.layout.activity_new_purchase);
      sKeys.put("layout/activity_notification_detail_0", com.dalvovia.azcare4me.R.layout.activity_notification_detail);
      sKeys.put("layout/activity_patient_details_0", com.dalvovia.azcare4me.R.layout.activity_patient_details);
      sKeys.put("layout/activity_program_details_0", com.dalvovia.azcare4me.R.layout.activity_program_details);
      sKeys.put("layout/activity_program_reupload_prescriptions_0", com.dalvovia.azcare4me.R.layout.activity_program_reupload_prescriptions);
      sKeys.put("layout/activity_purchase_history_sort_0", com.dalvovia.azcare4me.R.layout.activity_purchase_history_sort);
      sKeys.put("layout/activity_scan_qr_0", com.dalvovia.azcare4me.R.layout.activity_scan_qr);
      sKeys.put("layout/activity_step_tracker_0", com.dalvovia.azcare4me.R.layout.activity_step_tracker);
      sKeys.put("layout/activity_terms_conditions_0", com.dalvovia.azcare4me.R.layout.activity_terms_conditions);
      sKeys.put("layout/activity_weight_0", com.dalvovia.azcare4me.R.layout.activity_weight);
      sKeys.put("layout/actv_contactus_0", com.dalvovia.azcare4me.R.layout.actv_contactus);
      sKeys.put("layout/alert_set_step_0", com.dalvovia.azcare4me.R.layout.alert_set_step);
      sKeys.put("layout/blood_pressure_list_item_0", com.dalvovia.azcare4me.R.layout.blood_pressure_list_item);
      sKeys.put("layout/dialog_enlarge_img_0", com.dalvovia.azcare4me.R.layout.dialog_enlarge_img);
      sKeys.put("layout/dialog_set_hba1c_0", com.dalvovia.azcare4me.R.layout.dialog_set_hba1c);
      sKeys.put("layout/dialog_view_chas_card_pop_up_0", com.dalvovia.azcare4me.R.layout.dialog_view_chas_card_pop_up);
      sKeys.put("layout/food_item_0", com.dalvovia.azcare4me.R.layout.food_item);
      sKeys.put("layout/foodsnap_list_item_0", com.dalvovia.azcare4me.R.layout.foodsnap_list_item);
      sKeys.put("layout/frag_purchase_history_detail_binding_holder_img_0", com.dalvovia.azcare4me.R.layout.frag_purchase_history_detail_binding_holder_img);
      sKeys.put("layout/fragment_acknowledgement_0", com.dalvovia.azcare4me.R.layout.fragment_acknowledgement);
      sKeys.put("layout/fragment_appointment_0", com.dalvovia.azcare4me.R.layout.fragment_appointment);
      sKeys.put("layout/fragment_blood_pressure_0", com.dalvovia.azcare4me.R.layout.fragment_blood_pressure);
      sKeys.put("layout/fragment_blood_sugar_graph_0", com.dalvovia.azcare4me.R.layout.fragment_blood_sugar_graph);
      sKeys.put("layout/fragment_dashboard_0", com.dalvovia.azcare4me.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_disclaimer_dialog_0", com.dalvovia.azcare4me.R.layout.fragment_disclaimer_dialog);
      sKeys.put("layout/fragment_food_snap_0", com.dalvovia.azcare4me.R.layout.fragment_food_snap);
      sKeys.put("layout/fragment_general_information_0", com.dalvovia.azcare4me.R.layout.fragment_general_information);
      sKeys.put("layout/fragment_hba1c_0", com.dalvovia.azcare4me.R.layout.fragment_hba1c);
      sKeys.put("layout/fragment_history_0", com.dalvovia.azcare4me.R.layout.fragment_history);
      sKeys.put("layout/fragment_ienquiry_0", com.dalvovia.azcare4me.R.layout.fragment_ienquiry);
      sKeys.put("layout/fragment_mental_health_0", com.dalvovia.azcare4me.R.layout.fragment_mental_health);
      sKeys.put("layout/fragment_module_0", com.dalvovia.azcare4me.R.layout.fragment_module);
      sKeys.put("layout/fragment_notification_0", com.dalvovia.azcare4me.R.layout.fragment_notification);
      sKeys.put("layout/fragment_pending_0", com.dalvovia.azcare4me.R.layout.fragment_pending);
      sKeys.put("layout/fragment_privacy_policy_0", com.dalvovia.azcare4me.R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_profile_0", com.dalvovia.azcare4me.R.layout.fragment_profile);
      sKeys.put("layout/fragment_program_0", com.dalvovia.azcare4me.R.layout.fragment_program);
      sKeys.put("layout/fragment_purchase_0", com.dalvovia.azcare4me.R.layout.fragment_purchase);
      sKeys.put("layout/fragment_redemption_0", com.dalvovia.azcare4me.R.layout.fragment_redemption);
      sKeys.put("layout/fragment_step_graph_0", com.dalvovia.azcare4me.R.layout.fragment_step_graph);
      sKeys.put("layout/fragment_tracker_step_goal_dialog_0", com.dalvovia.azcare4me.R.layout.fragment_tracker_step_goal_dialog);
      sKeys.put("layout/fragment_upcoming_0", com.dalvovia.azcare4me.R.layout.fragment_upcoming);
      sKeys.put("layout/fragment_useful_links_0", com.dalvovia.azcare4me.R.layout.fragment_useful_links);
      sKeys.put("layout/fragment_weight_graph_0", com.dalvovia.azcare4me.R.layout.fragment_weight_graph);
      sKeys.put("layout/grid_item_dashboard_0", com.dalvovia.azcare4me.R.layout.grid_item_dashboard);
      sKeys.put("layout/history_list_item_0", com.dalvovia.azcare4me.R.layout.history_list_item);
      sKeys.put("layout/ienquiry_details_list_item_0", com.dalvovia.azcare4me.R.layout.ienquiry_details_list_item);
      sKeys.put("layout/ienquiry_list_item_0", com.dalvovia.azcare4me.R.layout.ienquiry_list_item);
      // Lookup is exact. "layout/layout_content_6" without the "_0" suffix, or with any other
      // suffix, is absent, and getLayoutId returns 0 for it.
      sKeys.put("layout/layout_content_6_0", com.dalvovia.azcare4me.R.layout.layout_content_6);
      sKeys.put("layout/layout_content_7_0", com.dalvovia.azcare4me.R.layout.layout_content_7);
      sKeys.put("layout/layout_mental_health_content_3_0", com.dalvovia.azcare4me.R.layout.layout_mental_health_content_3);
      sKeys.put("layout/layout_notification_menu_0", com.dalvovia.azcare4me.R.layout.layout_notification_menu);
      sKeys.put("layout/layout_title_0", com.dalvovia.azcare4me.R.layout.layout_title);
      sKeys.put("layout/list_chas_card_0", com.dalvovia.azcare4me.R.layout.list_chas_card);
      sKeys.put("layout/list_covid_19_useful_link_0", com.dalvovia.azcare4me.R.layout.list_covid_19_useful_link);
      sKeys.put("layout/list_header_no_food_0", com.dalvovia.azcare4me.R.layout.list_header_no_food);
      sKeys.put("layout/list_item_changeprovider_0", com.dalvovia.azcare4me.R.layout.list_item_changeprovider);
      sKeys.put("layout/list_item_food_0", com.dalvovia.azcare4me.R.layout.list_item_food);
      sKeys.put("layout/list_item_hba1c_0", com.dalvovia.azcare4me.R.layout.list_item_hba1c);
      sKeys.put("layout/list_item_purchase_history_sort_button_0", com.dalvovia.azcare4me.R.layout.list_item_purchase_history_sort_button);
      sKeys.put("layout/module_list_item_0", com.dalvovia.azcare4me.R.layout.module_list_item);
      sKeys.put("layout/notification_list_item_0", com.dalvovia.azcare4me.R.layout.notification_list_item);
      sKeys.put("layout/pending_list_item_0", com.dalvovia.azcare4me.R.layout.pending_list_item);
      sKeys.put("layout/purchase_history_details_list_item_0", com.dalvovia.azcare4me.R.layout.purchase_history_details_list_item);
      sKeys.put("layout/purchase_history_details_pop_list_item_0", com.dalvovia.azcare4me.R.layout.purchase_history_details_pop_list_item);
      sKeys.put("layout/purchase_history_new_list_item_0", com.dalvovia.azcare4me.R.layout.purchase_history_new_list_item);
      sKeys.put("layout/purchase_history_redemption_list_item_0", com.dalvovia.azcare4me.R.layout.purchase_history_redemption_list_item);
      sKeys.put("layout/redemption_list_item_0", com.dalvovia.azcare4me.R.layout.redemption_list_item);
      sKeys.put("layout/toolbar_light_0", com.dalvovia.azcare4me.R.layout.toolbar_light);
      // This is the last of 88 entries, in the same alphabetical order as the constants and
      // INTERNAL_LAYOUT_ID_LOOKUP. Keeping the lists aligned lets a layout that is missing from
      // one of them be found by comparing them side by side.
      sKeys.put("layout/upcoming_list_item_0", com.dalvovia.azcare4me.R.layout.upcoming_list_item);
    }

    /**
     * Private constructor, as in InnerBrLookup: only the static map is used, and no instance is
     * created in this class.
     */
    private InnerLayoutIdLookup() {}
  }
}

/*
 * Maps each subscriber class to a prebuilt list of its event handlers so that EventBus can
 * register a subscriber without scanning its methods by reflection. A static initializer fills one
 * shared map through putIndex, keyed by subscriber class. After that the map is only read, through
 * getSubscriberInfo, which EventBus calls for a registering class and for each superclass it
 * reaches while walking up the hierarchy. Each handler entry names a method, the event type it
 * takes and its delivery thread, and optionally a priority and a sticky flag. EventBus resolves
 * the actual method from that name and event type when it first builds a class's handler list.
 */
package com.dalvovia.switchplus;

import com.dalvovia.azcare4me.entity.Purchase.NewPurchaseEvent;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.event.AppointmentEvent;
import com.dalvovia.azcare4me.event.ChannelRegistrationEvent;
import com.dalvovia.azcare4me.event.ChasCardEvent;
import com.dalvovia.azcare4me.event.ContactusEvent;
import com.dalvovia.azcare4me.event.DurationEvent;
import com.dalvovia.azcare4me.event.ExceptionEvent;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.event.ForgotEvent;
import com.dalvovia.azcare4me.event.HCPContactEvent;
import com.dalvovia.azcare4me.event.IntakeFrequencyDayEvent;
import com.dalvovia.azcare4me.event.IntakeFrequencyEvent;
import com.dalvovia.azcare4me.event.LoginEvent;
import com.dalvovia.azcare4me.event.MedicineEvent;
import com.dalvovia.azcare4me.event.ModuleEvent;
import com.dalvovia.azcare4me.event.NationalityEvent;
import com.dalvovia.azcare4me.event.NotificationEvent;
import com.dalvovia.azcare4me.event.IxdadexEvent;
import com.dalvovia.azcare4me.event.PRNEvent;
import com.dalvovia.azcare4me.event.PatientBrandTherapyEvent;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.event.ProgressEvent;
import com.dalvovia.azcare4me.event.PurchaseEvent;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.event.ReuploadPrescriptionsEvent;
import com.dalvovia.azcare4me.event.SubscribedChannelEvent;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.event.TwilioEvent;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.event.UnlockEvent;
import com.dalvovia.azcare4me.event.UrlEvent;
import com.dalvovia.azcare4me.view.covid19.Covid19Event;
import com.dalvovia.azcare4me.view.ienquiry.iEnquiryEvent;
import com.dalvovia.azcare4me.view.program.ProgramEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's index interface, whose single lookup is getSubscriberInfo. The class
 * holds no instance state, so every instance answers from the same static map.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object, so a lookup for a subclass does not return its superclass's
     * entry. Superclass handlers are picked up only when EventBus reaches that superclass itself.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is filled here during class initialization and never written afterward,
        // since putIndex is private and is called only from this block. The JVM finishes class
        // initialization before any thread can call getSubscriberInfo, so readers see the full
        // map.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The boolean true in each entry is the library's shouldCheckSuperclass argument. Each
        // SubscriberMethodInfo is resolved by looking up a method declared on this exact class
        // with the given name and one parameter of the given event type. Renaming a handler or
        // changing its parameter type without updating the entry makes registration fail. All
        // handlers share the name onEventMainThread and differ only by parameter type, so a class
        // can list a given event type at most once.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.Appointment.Upcoming.UpcomingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnUpcoming.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnUpcomingFailed.class, ThreadMode.MAIN),
        }));

        // The three-argument SubscriberMethodInfo form means priority 0 and not sticky, so these
        // handlers fire only for events posted after registration. ProfileEvent.OnPasswordUpdate
        // is also listed for PurchaseFragment, RedemptionFragment and ChangePasswordActivity, and
        // every registered subscriber of that type receives the same posted event.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN: if the event is posted on the Android main thread, the handler runs at
        // once on that thread and blocks the poster. From any other thread, it is queued to the
        // main thread. Both handlers must stay declared on PendingFragment itself, or resolution
        // of this entry fails.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.Appointment.Pending.PendingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnPending.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnPendingFailed.class, ThreadMode.MAIN),
        }));

        // TrackerEvent.OnUpdate and OnUpdateFailed are also listed for StepTrackerActivity,
        // WeightActivity and BloodPressureActivity. EventBus delivers by event type, not by
        // screen, so any of these registered at the same time each receives the same update event.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.bloodSugar.BloodSugarActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
        }));

        // ModuleEvent.OnGetListFailed is also listed for ModuleDetailActivity, so a posted list
        // failure reaches both classes whenever both are registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.healthtips.ModuleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // The handlers are resolved on ForgotPasswordActivity itself, so its onEventMainThread
        // overloads must take exactly ProfileEvent.OnUpdate and
        // ProfileEvent.OnPasswordUpdateFailed. ProfileFragment also subscribes to OnUpdate.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.ForgotPasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
        }));

        // FoodsnapEvent.OnGetListFailed is also listed for FoodFragment, so any posted
        // OnGetListFailed reaches both fragments when both are registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.foodsnap.FoodSnapFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // Subscriber classes are referenced by class literal. Renaming or moving one, such as
        // actv_contactus, breaks compilation here rather than silently dropping its entry.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.contactus.actv_contactus.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ContactusEvent.OnContactus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ContactusEvent.OnContactusFailed.class, ThreadMode.MAIN),
        }));

        // OnGetProgramDetails and OnGetProgramAZDetails are separate types, so the activity needs
        // one onEventMainThread overload for each.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.program.ProgramDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnGetProgramDetails.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnGetProgramAZDetails.class, ThreadMode.MAIN),
        }));

        // Only one event type is registered. ScanQrEvent.OnGetNewPurchaseQRFailed is also listed
        // for iEnquiryDetailActivity and ScanQrActivity, so one posted failure reaches each of
        // them that is registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.notification.NotificationDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRFailed.class, ThreadMode.MAIN),
        }));

        // Handlers span three event classes. None of these four event types is listed for any
        // other class in this index.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.imessage.HCPFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", HCPContactEvent.OnHCPContact.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChannelRegistrationEvent.OnChannelRegister.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChannelRegistrationEvent.OnChannelRegisterFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TwilioEvent.ChannelCreation.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets OnGetStepList to priority 1 and not sticky. EventBus hands
        // an event to higher-priority subscriptions of that type first, so this handler is queued
        // ahead of any priority-0 subscriber of the same type. No other class in this index lists
        // that type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetStepList.class, ThreadMode.MAIN, 1, false),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // TrackerEvent.OnGetListFailed is listed for five classes: this one, StepTrackerActivity,
        // BloodSugarGraphFragment, BloodPressureFragment and WeightGraphFragment. A single failed
        // post reaches each of those that is registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c.HbA1cActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetHBA1C.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // UnitMeasureEvent.OnUnitMeasure is listed here and for MedicationActivity, TodayActivity,
        // PRNListActivity, PRNDetailsActivity and DashboardFragment. Every registered one receives
        // each posted unit-measure event.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.IRemindActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
        }));

        // Uses its own AppointmentEvent types rather than those of UpcomingFragment and
        // PendingFragment, so the three appointment lists do not receive each other's results.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.Appointment.History.HistoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnHistory.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnHistoryFailed.class, ThreadMode.MAIN),
        }));

        // These methods must be declared in BaseActivity itself, because lookup uses the entry
        // class's declared methods. When a class whose superclass is BaseActivity registers,
        // EventBus walks up to BaseActivity and adds these handlers as well. So ExceptionEvent,
        // logout and account-deletion events are handled for every such subclass without listing
        // them in the subclass's own entry.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ExceptionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnLogOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnLogOutFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnAccountDeletion.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnAccountDeletionFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnAccountDeletionYes.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnAccountDeletionYesFailed.class, ThreadMode.MAIN),
        }));

        // Besides its detail, upload and analytic success/failure pairs, this class lists
        // ModuleEvent.OnGetListFailed. That is the same type ModuleFragment handles, so a posted
        // list failure reaches both.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.healthtips.ModuleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnUploadDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnUploadDetailFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnAnalyticResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnAnalyticResultFailed.class, ThreadMode.MAIN),
        }));

        // Covers profile load and profile update with their failures. The update success type is
        // shared with ForgotPasswordActivity, while OnProfile, OnProfileFailed and OnUpdateFailed
        // appear only here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.profile.ProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProfile.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProfileFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnUpdateFailed.class, ThreadMode.MAIN),
        }));

        // ProgressEvent has three types in this index: OnProgressList, OnPDFDownload and
        // OnProgressChart. Each is listed for exactly one of the three progress fragments.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.progress.MyProgressListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgressEvent.OnProgressList.class, ThreadMode.MAIN),
        }));

        // SubscribedChannelEvent.OnSubscribedChannel appears only here, and the handler is not
        // sticky. A result posted while MessageFragment is not registered is not replayed to it
        // later.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.imessage.MessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SubscribedChannelEvent.OnSubscribedChannel.class, ThreadMode.MAIN),
        }));

        // Twelve handlers in six success/failure pairs across NewPurchaseEvent and ScanQrEvent.
        // The OnGetNewPurchaseQRNew, OnGetBrandByRedemptionId and OnGetData pairs are also listed
        // for ScanQrActivity, and OnGetData for PatientDetailsActivity. If those screens are
        // registered together, each one handles the same result.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.purchase.purchasehistory.NewPurchaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", NewPurchaseEvent.OnGetBrandByProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NewPurchaseEvent.OnGetBrandByProgramFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnPostNewPurchaseNew.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnPostNewPurchaseNewFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRNew.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRNewFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnPostNewPurchaseFileNew.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnPostNewPurchaseFileNewFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetBrandByRedemptionId.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetBrandByRedemptionIdFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataFailed.class, ThreadMode.MAIN),
        }));

        // Two success/failure pairs, for the initiate and answer challenge types. These four
        // ScanQrEvent types are listed for no other class.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.signup.TermsConditionsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetInitiateChallenge.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetInitiateChallengeFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetAnswerChallenge.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetAnswerChallengeFailed.class, ThreadMode.MAIN),
        }));

        // Takes the blood sugar list and the shared list failure. The TrackerEvent update pair
        // goes to BloodSugarActivity instead, and neither class lists the other's types.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.bloodSugar.BloodSugarGraphFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetBloodSugarList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // Draws on five event classes. DurationEvent, IntakeFrequencyEvent and
        // IntakeFrequencyDayEvent are subscribed by this class alone in the index, and
        // MedicineEvent.OnGetMedicineDetails is likewise listed only here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.medication.MedicationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DurationEvent.OnDuration.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IntakeFrequencyEvent.OnIntakeFrequency.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IntakeFrequencyDayEvent.OnIntakeFrequencyDay.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnAddMedicine.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnUpdateMedicine.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnAddMedicineFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnUpdateMedicineFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnGetMedicineDetails.class, ThreadMode.MAIN),
        }));

        // Takes the blood pressure list and the shared list failure. TrackerEvent.OnUpdate is
        // listed for BloodPressureActivity, not for this fragment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetBloodPressureList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // ReminderEvent.OnUpdateInventory is also listed for PRNDetailsActivity.
        // OnGetReminderDetails and OnUpdateMedicineIntake appear only here, while TodayFragment
        // takes the separate OnGetReminder type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.today.TodayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnGetReminderDetails.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnUpdateMedicineIntake.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnUpdateInventory.class, ThreadMode.MAIN),
        }));

        // One success/failure pair. iEnquiryEvent is imported from a view package, unlike most
        // event classes here, which come from the event package.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.ienquiry.iEnquiryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", iEnquiryEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", iEnquiryEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // PurchaseEvent types are split across three fragments. Acknowledgement goes here, history
        // detail and its sort/filter go to PurchaseFragment, and redemption and its sort/filter go
        // to RedemptionFragment. No type is shared between them.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.purchase.acknowledgement.AcknowledgementFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnAcknowledgement.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnAcknowledgementFailed.class, ThreadMode.MAIN),
        }));

        // Receives ReminderEvent.OnGetReminder only. DashboardFragment takes the separate
        // OnGetReminderNow type, so these two screens do not receive each other's reminder
        // results.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.today.TodayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnGetReminder.class, ThreadMode.MAIN),
        }));

        // One of these handlers uses ThreadMode.ASYNC despite the method name. OnGetList is handed
        // to a background thread from EventBus's pool and never runs on the main thread. Code in
        // that handler must not touch views directly. The other handlers in this entry run on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.login.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnFail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnGetHostId.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnLoginGetTermsConditionsContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnLoginGetTermsConditionsContentFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAutoLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAutoLoginFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnAutoLoginGetTermsConditionsContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetList.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnPostNationalityUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnPostNationalityUpdateFailed.class, ThreadMode.MAIN),
        }));

        // OnProgram and OnProgramFailed are handled only here. ProgramDetailsActivity,
        // AddProgramDetailsActivity and AddChasCardActivity listen to other ProgramEvent types.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.program.ProgramFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnProgramFailed.class, ThreadMode.MAIN),
        }));

        // Same two update types as BloodSugarActivity. The weight list itself goes to
        // WeightGraphFragment, which registers its list handler at priority 1.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.weight.WeightActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
        }));

        // Same single handler as NotificationDetailActivity. Each class must declare its own
        // onEventMainThread overload for this type, since lookup checks only the entry's class.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails.iEnquiryDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRFailed.class, ThreadMode.MAIN),
        }));

        // NationalityEvent.OnGetList is delivered with ThreadMode.ASYNC on a background thread.
        // Every other handler here runs on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.program.AddProgramDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgramNationalityFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChasCardEvent.OnGetChasCardTypeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetwork.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetworkFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetList.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // The only handler is OnPDFDownload, and it is not sticky. A download result posted before
        // this fragment registers is not delivered to it.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.progress.MyProgressFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgressEvent.OnPDFDownload.class, ThreadMode.MAIN),
        }));

        // Shares FoodsnapEvent.OnGetListFailed with FoodSnapFragment while taking its own
        // OnGetDetail success type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // Combines the shared TrackerEvent update pair with the IxdadexEvent pair, which no other
        // class lists. The four handlers are separate overloads told apart by parameter type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IxdadexEvent.OnIxdadex.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IxdadexEvent.OnIxdadexFailed.class, ThreadMode.MAIN),
        }));

        // ProgramEvent.OnEnrollNewProgram is also handled by AddProgramDetailsActivity. That class
        // takes OnEnrollNewProgramNationalityFailed instead of OnEnrollNewProgramFailed, so a
        // plain enrollment failure reaches only this activity.
        // ChasCardEvent.OnGetChasCardTypeEvent is shared with AddProgramDetailsActivity and
        // PatientDetailsActivity.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.program.AddChasCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ChasCardEvent.OnGetChasCardTypeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgramFailed.class, ThreadMode.MAIN),
        }));

        // MedicineEvent types are divided between this fragment, which takes the list and delete
        // types, and MedicationActivity, which takes add, update, details and their failures. No
        // MedicineEvent type is listed for both.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.medication.MedicationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnGetMedicine.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnDeleteMedicine.class, ThreadMode.MAIN),
        }));

        // ProfileEvent.OnDashboard is listed here and for DashboardFragment, so one dashboard
        // result reaches both if both are registered. OnProviderUpdate and its failure are listed
        // only here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.ChangeProviderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDashboard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProviderUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProviderUpdateFailed.class, ThreadMode.MAIN),
        }));

        // One handler, for TwilioEvent.TwilioMessages. The ChannelCreation type from the same
        // class goes to HCPFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.imessage.ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TwilioEvent.TwilioMessages.class, ThreadMode.MAIN),
        }));

        // PRNEvent types are split: OnGetPRN goes here and OnUpdatePRNIntake to
        // PRNDetailsActivity. Both classes also take the shared unit-measure event.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.prorenata.PRNListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PRNEvent.OnGetPRN.class, ThreadMode.MAIN),
        }));

        // Six handlers in three pairs. The ProfileEvent password pair is also listed for
        // RedemptionFragment, PurchaseHistorySortActivity and ChangePasswordActivity, so a
        // password update result reaches every one of these that is registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnPurchaseHistoryDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnPurchaseHistoryDetailFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnPurchaseSortFilter.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnSortFilterFailed.class, ThreadMode.MAIN),
        }));

        // Ten handlers in five pairs. The two T2G pairs match ScanQrActivity's, so those results
        // reach both classes if both are registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnRedemption.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnRedemptionFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnRedemptionSortFilter.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnRedemptionSortFilterFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetT2GData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetT2GDataFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataT2GYesno.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataT2GYesnoFailed.class, ThreadMode.MAIN),
        }));

        // The search and upload pairs are listed only here. The food list and detail types go to
        // FoodSnapFragment and FoodFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.foodsnap.addFoodsnap.AddFoodSnapActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnSearchList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnSearchListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnUpload.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnUploadFailed.class, ThreadMode.MAIN),
        }));

        // Distinct from ForgotPasswordActivity in the view package. This login-package class
        // handles ForgotEvent, which no other entry lists.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.login.ForgotActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ForgotEvent.OnForgot.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ForgotEvent.OnForgotFailed.class, ThreadMode.MAIN),
        }));

        // Two pairs on one fragment: the notification list and UrlEvent sends. UrlEvent appears in
        // no other entry.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.notification.NotificationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", NotificationEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NotificationEvent.OnGetListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UrlEvent.OnSent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UrlEvent.OnSentFailed.class, ThreadMode.MAIN),
        }));

        // Like AddProgramDetailsActivity, this class takes NationalityEvent.OnGetList in
        // ThreadMode.ASYNC. That one overload runs on a pool thread and must not touch views; the
        // other six handlers run on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.signup.PatientDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChasCardEvent.OnGetChasCardTypeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetwork.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetworkFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetList.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // OnDashboardFailed is the only failure type here. OnDashboard is shared with
        // ChangeProviderActivity, and the unit-measure event with five other classes.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.main.DashboardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDashboard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnGetReminderNow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDashboardFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
        }));

        // Handles the accept-terms pair also listed for DisclaimerWebViewActivity, plus the
        // patient-details pair also listed for ScanQrActivity. With both screens registered, each
        // gets the same posted result.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.TnCWebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAcceptTermsConditions.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnOnAcceptTermsConditionsFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetails.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetailsFailed.class, ThreadMode.MAIN),
        }));

        // Same LoginEvent accept-terms types as TnCWebViewActivity, including the failure type
        // spelled OnOnAcceptTermsConditionsFailed. The class literal must match that nested name
        // exactly or this block will not compile.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.DisclaimerWebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAcceptTermsConditions.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnOnAcceptTermsConditionsFailed.class, ThreadMode.MAIN),
        }));

        // The AppointmentEvent change-request pair is listed only here, separate from the list
        // types used by the three appointment fragments.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.Appointment.Upcoming.ChangeRequestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnChangeRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnChangeRequestFailed.class, ThreadMode.MAIN),
        }));

        // Covid19Event's nested types are named onGetMessage and onGetMessageFailed with a
        // lower-case first letter, and the entry references them exactly as declared.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.covid19.fragment.UsefulLinkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Covid19Event.onGetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Covid19Event.onGetMessageFailed.class, ThreadMode.MAIN),
        }));

        // This is the largest entry, with eighteen handlers, all on the main thread. Many of its
        // types are also listed for NewPurchaseActivity, RedemptionFragment, TnCWebViewActivity,
        // PatientDetailsActivity and the two detail screens. A single scan result can therefore
        // reach several registered screens at once.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.signup.ScanQrActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetails.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetailsFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQR.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRNew.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRNewFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetBrandByRedemptionId.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetBrandByRedemptionIdFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContentFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContentbyAddProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetT2GData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetT2GDataFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataT2GYesno.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataT2GYesnoFailed.class, ThreadMode.MAIN),
        }));

        // Priority 1 is set only here and for StepTrackerActivity's step list. It orders this
        // handler before priority-0 subscribers of the same event type, not before handlers of
        // other types.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.tracker.weight.WeightGraphFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetWeightList.class, ThreadMode.MAIN, 1, false),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // The ReuploadPrescriptionsEvent pair is handled only by this class in the index.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.program.ProgramReuploadPrescriptions.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReuploadPrescriptionsEvent.OnReuploadPrescriptions.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReuploadPrescriptionsEvent.OnReuploadPrescriptionsFailed.class, ThreadMode.MAIN),
        }));

        // The password-update pair here is also listed for three purchase screens. A result posted
        // for this screen also reaches any of them that is registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.ChangePasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
        }));

        // Takes OnProgressChart only, as a main-thread handler at priority 0 that is not sticky.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.progress.MyProgressChartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgressEvent.OnProgressChart.class, ThreadMode.MAIN),
        }));

        // Shares ReminderEvent.OnUpdateInventory with TodayActivity, so one inventory update
        // reaches both if both are registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.iremind.prorenata.PRNDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PRNEvent.OnUpdatePRNIntake.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnUpdateInventory.class, ThreadMode.MAIN),
        }));

        // The auto-login handlers mirror those in the LoginActivity entry, including the ASYNC
        // nationality list event that runs on a background thread.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.SplashScreenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAutoLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAutoLoginFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnAutoLoginGetTermsConditionsContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetList.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnGetListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnPostNationalityUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NationalityEvent.OnPostNationalityUpdateFailed.class, ThreadMode.MAIN),
        }));

        // Two UnlockEvent pairs, for OnUnlock and OnUnlockOTP. No other class lists UnlockEvent.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.azcare4me.view.login.LoginUnlock.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnlockEvent.OnUnlock.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnlockEvent.OnUnlockFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnlockEvent.OnUnlockOTP.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnlockEvent.OnUnlockOTPFailed.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys by the info's own subscriber class, so the class literal passed to SimpleSubscriberInfo
     * is the lookup key. HashMap.put replaces an earlier entry for the same class. A second
     * putIndex for a class would discard the first list rather than merge the two; each class
     * appears once above.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this while building a class's handler list and caches the result per class.
     * For each class on the way up a subscriber's hierarchy, a null result makes EventBus find
     * that class's handlers by reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Class does not override equals, so this lookup matches only the identical Class object
        // that was put, never a subclass or superclass.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}

/*
 * Routes app messages through one shared Handler. Each message's obj is wrapped in a ManagerTask
 * carrying the application info, the current Managers and the payload as a MessageTask, and the
 * group-challenge codes are then passed to the NetworkManager held in Managers. setApplicationInfo
 * must run before messages arrive, since it creates the Managers that handleMessage reads; until
 * then managers is null and forwarding a group-challenge code throws NullPointerException. The int
 * constants are the codes carried in Message.what. initNetwork works with its own lazily created
 * NetworkManager, not the one in Managers.
 */
package com.dalvovia.azcare4me.controller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.dalvovia.azcare4me.entity.MessageTask;

public class MessageController extends Handler {
    private static MessageController _init;

    /**
     * Creates the single instance on the first call; with the constructor private, this is the
     * only way to obtain one.
     */
    public static MessageController init(){
        if (_init == null){
            _init = new MessageController();
        }
        return _init;
    }

    //Start Shared Functions
    public static final int SplashNetwork = 65536;
    /**
     * Each group's codes sit on a multiple of 65536, e.g. shared codes at 65536 (1×65536), risk
     * assessment from 131073 (2×65536+1), modules from 196609 (3×65536+1), up to 1179648
     * (18×65536) for the medicine codes.
     */
    public static final int LoginNetwork = 65537;
    public static final int RegisterNetwork = 65538;
    public static final int RegisterHealthNetwork = 65539;
    public static final int GetDashboardNetwork = 65539;
    public static final int PostChangePasswordNetwork = 65540;
    public static final int PostChangeProviderNetwork = 65541;
    public static final int GetAcceptTermsConditions = 65542;
    public static final int PostAppointmentChangeRequest = 65543;
    public static final int GetForgotPassword = 65544;
    public static final int GetAcceptProgramTermsConditions = 65553;

    //Start Risk Assessment
    public static final int GetRiskAssessmentNetwork = 131073;
    public static final int PostRiskAssessmentNetwork = 131074;

    //Start Modules
    public static final int GetModuleNetwork = 196609;
    public static final int GetModuleDetailNetwork = 196610;
    public static final int PostModuleDetailNetwork = 196611;


    //Start Profile
    public static final int GetProfileNetwork = 262145;
    public static final int PostProfileNetwork = 262146;
    public static final int PostPersonalGoalNetwork = 262147;

    //Start Foodsnap
    public static final int GetFoodsnapListNetwork = 327681;
    public static final int GetFoodsnapDetailNetwork = 327682;
    public static final int PostFoodsnapNetwork = 327683;
    public static final int GetFoodsnapSearchNetwork = 327684;

    //Start Trackers
    public static final int GetTrackerWeightNetwork = 393219;
    public static final int PostTrackerWeightNetwork = 393220;
    public static final int PostTrackerStepNetwork = 393218;
    public static final int GetTrackerBSugarNetwork = 393221;
    public static final int PostTrackerBSugarNetwork = 393222;
    public static final int GetTrackerBPressureNetwork = 393223;
    public static final int PostTrackerBPressureNetwork = 393224;
    public static final int GetTrackerStepNetwork = 393232;

    //Startd Device
    public static final int GetFitbitTrackerStepNetwork = 393217;
    public static final int GetGarminTrackerStepNetwork = 393225;

    //Start Notification
    public static final int GetNotificationTipsNetwork = 524289;
    public static final int GetNotificationTipsDetailNetwork = 524290;

    //Start Steps Group
    public static final int GetStepsGroupNetwork = 589825;
    public static final int GetStepsGroupListingNetwork = 589826;

    //Start Health Screen
    public static final int GetHealthScreenAnalysisNetwork = 458753;
    public static final int GetHealthScreenAdviceNetwork = 458754;

    //Start Group Challenge
    public static final int GetGroupChallengeNetwork = 1048577;
    public static final int GetGroupChallengeNetworkInfo = 1048578;
    public static final int GetGroupChallengeTeamsNetwork = 1048579;
    public static final int GetGroupChallengeMemberNetwork = 1048580;
    public static final int  AddGroupChallengeMember= 1048583;
    public static final int  DeleteGroupChallengeMember= 1048584;
    public static final int  DeleteGroupChallengeTeam= 1048582;
    public static final int  DeleteGroupChallengeTeam2= 1048581;
    /**
     * The two update-team codes are 16×65536+16 and +17, above the other group-challenge codes at
     * +1 to +9.
     */
    public static final int  UpdateGroupChallengeTeam= 1048592;
    public static final int  UpdateGroupChallengeTeam2= 1048593;
    public static final int  CreateGroupChallengeTeam= 1048585;

    //MyHealth
    public static final int PostAddMedication = 1114113;
    public static final int UploadIxdadexBloodPressure = 1114112;
    public static final int RecordTakingMedicine = 1114116;
    public static final int GetIxdadexNetwork = 1114118;
    public static final int GetAdherenceDataNetwork = 1114115;
    public static final int GetHostId = 1114117;
    public static final int GetMedicationDataNetwork = 1114114;
    public static final int PostAnswerChallenge = 1114120;
    public static final int PostInitiateChallenge = 1114119;
    public static final int PostCreatePatientSelfEnrolment = 1114121;
    public static final int PostScanPharmacyQRCodeForPurchase = 1114128;

    public static final int AddMedicine = 1179648;
    public static final int UpdateMedicine = 1179649;
    public static final int UpdateMedicineIntake = 1179650;
    public static final int UpdatePRNIntake = 1179651;
    public static final int DownloadPDFIRemind = 1179652;
    public static final int PostPurchaseNew = 1179653;


    /**
     * Built lazily by initNetwork and separate from managers.network; handleMessage never forwards
     * to this instance.
     */
    private NetworkManager networkManager;
    private DataManager dataManager;
    private ApplicationInfo appInfo;
    private Managers managers;
    @Override
    public void handleMessage(Message msg) {
        // The base Handler implementation does nothing, so the wrapping and dispatch below are the
        // whole behaviour.
        super.handleMessage(msg);
        Object obj = msg.obj;
        // A MessageTask payload is kept as is; any other object, including null, becomes the
        // second argument of a new MessageTask with a null first argument, so after this step
        // msg.obj is always a ManagerTask.
        if (obj instanceof MessageTask){
            MessageTask task = (MessageTask)obj;
            msg.obj = new ManagerTask(appInfo,managers,task);
        } else {
            MessageTask task = new MessageTask(null,obj);
            msg.obj = new ManagerTask(appInfo,managers,task);
        }
        //NetworkManager
        switch (msg.what){
            // Only these six codes are forwarded; every other code is wrapped and then left here.
            // DeleteGroupChallengeMember goes straight to the network manager rather than through
            // DataManager's conversion.
            case GetGroupChallengeMemberNetwork:
            case AddGroupChallengeMember:
            case DeleteGroupChallengeMember:
            case CreateGroupChallengeTeam:
            case UpdateGroupChallengeTeam:
            case UpdateGroupChallengeTeam2:
                managers.network.handleMessage(msg);
                break;
        }
    }

    /**
     * Creates the NetworkManager on first use, calls call(type, task) on every invocation, and
     * returns the same instance each time.
     */
    public NetworkManager initNetwork(int type, @Nullable Object task){
        if (networkManager == null){
            networkManager =new NetworkManager();
        }
        networkManager.call(type, task);
        return this.networkManager;
    }

    /**
     * Each call replaces Managers with a new NetworkManager and DataManager pair; ManagerTasks
     * built earlier keep referring to the old pair.
     */
    public void setApplicationInfo(ApplicationInfo info){
        this.appInfo = info;
        managers = new Managers();
    }

    private MessageController(){

    }

    /**
     * Supplies the resources, package manager and application context that handlers reach through
     * ManagerTask.appInfo; the signatures match android.content.Context, so a Context subclass can
     * implement it directly.
     */
    public interface ApplicationInfo{
        Resources getResources();
        PackageManager getPackageManager();
        Context getApplicationContext();
    };

    /**
     * Inner (non-static) class, so each instance belongs to the MessageController that created it;
     * its network and data managers are shared by every task wrapped until setApplicationInfo runs
     * again.
     */
    public class Managers{
        public NetworkManager network;
        public DataManager data;

        public Managers(){
            network = new NetworkManager();
            data = new DataManager();
        }



    }

    /**
     * Placed in Message.obj so a handler such as DataManager can reach the app info, the managers
     * to forward to, and the payload through one object.
     */
    public class ManagerTask{
        public ApplicationInfo appInfo;
        public Managers managers;
        public MessageTask task;

        public ManagerTask(ApplicationInfo appInfo, Managers managers, MessageTask task){
            this.appInfo = appInfo;
            this.managers = managers;
            this.task = task;
        }
    }
}

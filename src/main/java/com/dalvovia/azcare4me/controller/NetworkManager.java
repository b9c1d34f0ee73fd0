/*
 * Turns integer request codes into network work and sends the replies back to screens. call()
 * matches a code and a typed payload, builds the matching background job with a code, and queues
 * it through MyApplication.addJobInBackground. handleMessage() handles group-challenge codes
 * directly: it builds a request with MyHttpUrl, adds the language, OS and session token, and
 * registers this object as the listener. The HTTP layer then calls onHttpSuccess() or onHttpFail()
 * with the same ManagerTask, and the result goes to that task's viewCallback or onto the EventBus.
 * The class has no fields, so calls share no state apart from the application-wide helpers it
 * uses.
 */
package com.dalvovia.azcare4me.controller;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.BaseObject;
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.entity.GetGroupChallengeMemberItem;
import com.dalvovia.azcare4me.entity.GroupChallengInvitedMembers;
import com.dalvovia.azcare4me.entity.GroupChallengLeaderDeleteMember_Netword;
import com.dalvovia.azcare4me.entity.GroupChallengeCreateTeam;
import com.dalvovia.azcare4me.entity.GroupChallengeSearchMember;
import com.dalvovia.azcare4me.entity.GroupChallengeUpdateTeam;
import com.dalvovia.azcare4me.entity.Login;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.entity.ModuleItem;
import com.dalvovia.azcare4me.entity.MyError;
import com.dalvovia.azcare4me.entity.MyException;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.ExceptionEvent;
import com.dalvovia.azcare4me.event.GroupChallengeTeamsEvent;
import com.dalvovia.azcare4me.network.GetAcceptTermsConditions;
import com.dalvovia.azcare4me.network.GetDashboardNetwork;
import com.dalvovia.azcare4me.network.GetFitbitTrackerStepNetwork;
import com.dalvovia.azcare4me.network.GetFoodsnapDetailNetwork;
import com.dalvovia.azcare4me.network.GetFoodsnapNetwork;
import com.dalvovia.azcare4me.network.GetFoodsnapSearchNetwork;
import com.dalvovia.azcare4me.network.GetForgotPasswordNetwork;
import com.dalvovia.azcare4me.network.GetGarminTrackerStepNetwork;
import com.dalvovia.azcare4me.network.GetHealthScreenAdviceNetwork;
import com.dalvovia.azcare4me.network.GetHealthScreenAnalysisNetwork;
import com.dalvovia.azcare4me.network.GetHostIdNetwork;
import com.dalvovia.azcare4me.network.GetModuleNetwork;
import com.dalvovia.azcare4me.network.GetNotificationTipsNetwork;
import com.dalvovia.azcare4me.network.GetProfileNetwork;
import com.dalvovia.azcare4me.network.GetRecordTakingMedicine;
import com.dalvovia.azcare4me.network.GetRiskAssessmentNetwork;
import com.dalvovia.azcare4me.network.GetTrackerBloodPressureNetwork;
import com.dalvovia.azcare4me.network.GetTrackerBloodSugarNetwork;
import com.dalvovia.azcare4me.network.GetTrackerStepNetwork;
import com.dalvovia.azcare4me.network.GetTrackerWeightNetwork;
import com.dalvovia.azcare4me.network.LoginNetwork;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.network.PostAddMedicineNetwork;
import com.dalvovia.azcare4me.network.PostAnswerChallengeNetwork;
import com.dalvovia.azcare4me.network.PostAppointmentChangeRequestNetwork;
import com.dalvovia.azcare4me.network.PostBloodPressureNetwork;
import com.dalvovia.azcare4me.network.PostBloodSugarNetwork;
import com.dalvovia.azcare4me.network.PostChangePasswordNetwork;
import com.dalvovia.azcare4me.network.PostChangeProviderNetwork;
import com.dalvovia.azcare4me.network.PostFoodsnapNetwork;
import com.dalvovia.azcare4me.network.PostGeneratePDFForiRemindNetwork;
import com.dalvovia.azcare4me.network.PostInitiateChallengeNetwork;
import com.dalvovia.azcare4me.network.PostModuleDetailNetwork;
import com.dalvovia.azcare4me.network.PostIxdadexBloodPressureNetwork;
import com.dalvovia.azcare4me.network.PostPersonalGoalNetwork;
import com.dalvovia.azcare4me.network.PostProfileNetwork;
import com.dalvovia.azcare4me.network.PostStepCountNetwork;
import com.dalvovia.azcare4me.network.PostUpdateMedicineIntakeNetwork;
import com.dalvovia.azcare4me.network.PostUpdateMyMedicineNetwork;
import com.dalvovia.azcare4me.network.PostUpdatePRNIntakeNetwork;
import com.dalvovia.azcare4me.network.PostWeightNetwork;
import com.dalvovia.azcare4me.network.UploadHealthRiskAssessmentNetwork;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.MyHttpUrl;
import com.dalvovia.azcare4me.util.MyMobileInfo;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.profile.ProfileItem;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Acts both as the Handler.Callback that starts group-challenge requests and as the HttpListener
 * that gets their replies, so one instance can see a request from start to finish.
 */
public class NetworkManager implements Handler.Callback, MyHttpUrl.HttpListener {
	public NetworkManager() {
	}

	/**
	 * Dispatches on what, and each case checks that obj has the expected runtime type before it
	 * casts. A payload of the wrong type is ignored without any error, and no job is queued.
	 * Inside the Object[] cases, only the array itself is type-checked: each element is cast by
	 * position. A shorter array or a different element type throws ArrayIndexOutOfBoundsException
	 * or ClassCastException back to the caller. Unknown codes hit default and do nothing.
	 */
	public void call(int what, Object obj) {
		switch (what) {
		case 458753:
			MyApplication.addJobInBackground(new GetHealthScreenAnalysisNetwork(what));
			break;
		// A Long payload queues the advice job and then falls into the step case. That case's
		// Object[] check fails, so only one job is queued. If call(458754, someObjectArray) is
		// made, the advice job is skipped, and a step job tagged 393232 is queued from the array.
		case 458754:
			if (obj instanceof Long) {
				long breakfast = (Long) obj;
				MyApplication.addJobInBackground(new GetHealthScreenAdviceNetwork(what, breakfast));
			}
			// falls through
		case 393232:
			// Expects {startDate, endDate, lat, stepGoal}, with three Strings followed by an
			// Integer that is unboxed to int. A null in slot 3 throws NullPointerException on
			// unboxing.
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String startDate = (String) values[0];
				String endDate = (String) values[1];
				String lat = (String) values[2];
				int stepGoal = (Integer) values[3];
				// The literal 393232 is used instead of what, so a step job reached by falling
				// through from 458754 still carries the step code.
				MyApplication.addJobInBackground(new GetTrackerStepNetwork(393232, startDate, endDate, lat, stepGoal));
			}
			break;
		case 65537:
			if (obj instanceof Login) {
				Login login = (Login) obj;
				MyApplication.addJobInBackground(new LoginNetwork(what, login));
			}
			break;
		case 262145:
			MyApplication.addJobInBackground(new GetProfileNetwork(what));
			break;
		case 262146:
			if (obj instanceof ProfileItem) {
				ProfileItem profileItem = (ProfileItem) obj;
				MyApplication.addJobInBackground(new PostProfileNetwork(what, profileItem));
			}
			break;
		case 262147:
			if (obj instanceof String) {
				String jsonBody = (String) obj;
				MyApplication.addJobInBackground(new PostPersonalGoalNetwork(what, jsonBody));
			}
			break;
		case 1114119:
			MyApplication.addJobInBackground(new PostInitiateChallengeNetwork(what));
			break;
		case 1114120:
			if (obj instanceof String) {
				String answerJsonBody = (String) obj;
				MyApplication.addJobInBackground(new PostAnswerChallengeNetwork(what, answerJsonBody));
			}
			break;
		case 1114117:
			// Expects {token, dispatch, Login}. After the host-id job is queued, control falls
			// into 65542. The terms-and-conditions job is therefore also queued, whether or not
			// the payload was an Object[].
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String token = (String) values[0];
				String dispatch = (String) values[1];
				Login login = (Login) values[2];
				MyApplication.addJobInBackground(new GetHostIdNetwork(what, token, dispatch, login));
			}
			// falls through
		case 65542:
			// Reached both directly and by falling through from 1114117. The job always carries
			// 65542, not the code the caller passed.
			MyApplication.addJobInBackground(new GetAcceptTermsConditions(65542));
			break;
		case 65540:
			// Uses slot 0 as email and slot 1 as the new password; a String array shorter than two
			// throws.
			if (obj instanceof String[]) {
				String[] values = (String[]) obj;
				String email = values[0];
				String newPassword = values[1];
				MyApplication.addJobInBackground(new PostChangePasswordNetwork(what, email, newPassword));
			}
			break;
		case 65544:
			if (obj instanceof String[]) {
				String[] values = (String[]) obj;
				String email = values[0];
				String mobile = values[1];
				MyApplication.addJobInBackground(new GetForgotPasswordNetwork(what, email, mobile));
			}
			break;
		case 65543:
			if (obj instanceof String[]) {
				String[] values = (String[]) obj;
				String subject = values[0];
				String message = values[1];
				// The job is built with this case's own code, 65543.
				MyApplication.addJobInBackground(new PostAppointmentChangeRequestNetwork(what, subject, message));
			}
			break;
		case 393225:
			// Expects {startDate, endDate, Integer}. The Fitbit case below uses the same layout,
			// so one payload builder can serve both.
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String startDate = (String) values[0];
				String endDate = (String) values[1];
				int short_ = (Integer) values[2];
				MyApplication.addJobInBackground(new GetGarminTrackerStepNetwork(what, startDate, endDate, short_));
			}
			break;
		case 393217:
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String startDate = (String) values[0];
				String endDate = (String) values[1];
				int short_ = (Integer) values[2];
				MyApplication.addJobInBackground(new GetFitbitTrackerStepNetwork(what, startDate, endDate, short_));
			}
			break;
		case 393218:
			if (obj instanceof String) {
				String jsonBody = (String) obj;
				MyApplication.addJobInBackground(new PostStepCountNetwork(what, jsonBody));
			}
			break;
		// Expects {startDate, endDate, weightGoal}. The goal must be an Integer; a Long or Double
		// here throws ClassCastException.
		case 393219:
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String startDate = (String) values[0];
				String endDate = (String) values[1];
				int weightGoal = (Integer) values[2];
				MyApplication.addJobInBackground(new GetTrackerWeightNetwork(what, startDate, endDate, weightGoal));
			}
			break;
		case 393220:
			if (obj instanceof TrackerItem) {
				TrackerItem trackerItem = (TrackerItem) obj;
				MyApplication.addJobInBackground(new PostWeightNetwork(what, trackerItem));
			}
			break;
		case 393221:
			if (obj instanceof Long) {
				Long bloodSugarGoal = (Long) obj;
				// The job is built with this case's own code. Anything matching on the
				// job's code sees the blood sugar code, 393221.
				MyApplication.addJobInBackground(new GetTrackerBloodSugarNetwork(what, bloodSugarGoal));
			}
			break;
		case 393222:
			if (obj instanceof TrackerItem) {
				TrackerItem trackerItem = (TrackerItem) obj;
				MyApplication.addJobInBackground(new PostBloodSugarNetwork(what, trackerItem));
			}
			break;
		case 393223:
			// Same three-slot layout as the weight case: two date Strings, then an Integer goal.
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String startDate = (String) values[0];
				String endDate = (String) values[1];
				int bpGoal = (Integer) values[2];
				MyApplication.addJobInBackground(new GetTrackerBloodPressureNetwork(what, startDate, endDate, bpGoal));
			}
			break;
		case 393224:
			if (obj instanceof TrackerItem) {
				TrackerItem trackerItem = (TrackerItem) obj;
				MyApplication.addJobInBackground(new PostBloodPressureNetwork(what, trackerItem));
			}
			break;
		case 1114112:
			if (obj instanceof String) {
				String jsonBody = (String) obj;
				MyApplication.addJobInBackground(new PostIxdadexBloodPressureNetwork(what, jsonBody));
			}
			break;
		case 1048592:
			if (obj instanceof String) {
				String token = (String) obj;
			}
			break;
		case 1114116:
			// Expects five Strings in the order startDate, endDate, medicationId, dateTime,
			// activity. They go to the job in that same order.
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String startDate = (String) values[0];
				String endDate = (String) values[1];
				String medicationId = (String) values[2];
				String dateTime = (String) values[3];
				String activity = (String) values[4];
				MyApplication.addJobInBackground(new GetRecordTakingMedicine(what, startDate, endDate, medicationId, dateTime, activity));
			}
			break;
		// Only a String start date queues the dashboard job. Any other payload, including null,
		// queues nothing.
		case 65539:
			if (obj instanceof String) {
				String startDate = (String) obj;
				MyApplication.addJobInBackground(new GetDashboardNetwork(what, startDate));
			}
			break;
		// An Integer payload becomes the job's maxDate string, so 20 gives "20". Any other
		// payload, null included, still queues the job with a null maxDate. It is the only case
		// here that queues a job without a matching payload.
		case 196609:
			if (obj instanceof Integer) {
				String maxDate = String.valueOf(obj);
				MyApplication.addJobInBackground(new GetModuleNetwork(what, maxDate));
			} else {
				MyApplication.addJobInBackground(new GetModuleNetwork(what, null));
			}
			break;
		case 196611:
			if (obj instanceof ModuleItem) {
				ModuleItem moduleItem = (ModuleItem) obj;
				MyApplication.addJobInBackground(new PostModuleDetailNetwork(what, moduleItem));
			}
			break;
		// The String payload is passed through unchanged as the provider-id list. Its format is
		// left to the job.
		case 65541:
			if (obj instanceof String) {
				String notExcludedProviderIds = (String) obj;
				MyApplication.addJobInBackground(new PostChangeProviderNetwork(what, notExcludedProviderIds));
			}
			break;
		case 131073:
			MyApplication.addJobInBackground(new GetRiskAssessmentNetwork(what));
			break;
		case 131074:
			if (obj instanceof String) {
				String uuid = (String) obj;
				MyApplication.addJobInBackground(new UploadHealthRiskAssessmentNetwork(what, uuid));
			}
			break;
		case 524289:
			MyApplication.addJobInBackground(new GetNotificationTipsNetwork(what));
			break;
		// The int day is taken from an Integer payload; a Long would fail the instanceof check and
		// queue nothing.
		case 327681:
			if (obj instanceof Integer) {
				int day = (Integer) obj;
				MyApplication.addJobInBackground(new GetFoodsnapNetwork(what, day));
			}
			break;
		case 327682:
			if (obj instanceof Object[]) {
				Object[] values = (Object[]) obj;
				String uploadDate = (String) values[0];
				String uploadTime = (String) values[1];
				MyApplication.addJobInBackground(new GetFoodsnapDetailNetwork(what, uploadDate, uploadTime));
			}
			break;
		case 327683:
			if (obj instanceof Food) {
				Food food = (Food) obj;
				MyApplication.addJobInBackground(new PostFoodsnapNetwork(what, food));
			}
			break;
		case 327684:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(what, keywordSearch));
			}
			break;
		// Each code from 1048577 through 1048585 queues the same food search job tagged 1048580.
		// Replies therefore come back under 1048580, whichever of these codes the caller used.
		case 1048577:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048578:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048579:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048580:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048581:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048582:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048583:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048584:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		case 1048585:
			if (obj instanceof String) {
				String keywordSearch = (String) obj;
				MyApplication.addJobInBackground(new GetFoodsnapSearchNetwork(1048580, keywordSearch));
			}
			break;
		// The medicine cases from 1179648 to 1179652 build their jobs with the fixed code 1
		// instead of what. Anything that matches on the job's code sees 1 for all five.
		case 1179648:
			if (obj instanceof MedicineReminder) {
				MedicineReminder medicineReminder = (MedicineReminder) obj;
				MyApplication.addJobInBackground(new PostAddMedicineNetwork(1, medicineReminder));
			}
			break;
		case 1179649:
			if (obj instanceof MedicineReminder) {
				MedicineReminder medicineReminder = (MedicineReminder) obj;
				MyApplication.addJobInBackground(new PostUpdateMyMedicineNetwork(1, medicineReminder));
			}
			break;
		case 1179650:
			if (obj instanceof MedicineReminder) {
				MedicineReminder medicineReminder = (MedicineReminder) obj;
				MyApplication.addJobInBackground(new PostUpdateMedicineIntakeNetwork(1, medicineReminder));
			}
			break;
		case 1179651:
			if (obj instanceof MedicineReminder) {
				MedicineReminder medicineReminder = (MedicineReminder) obj;
				MyApplication.addJobInBackground(new PostUpdatePRNIntakeNetwork(1, medicineReminder));
			}
			break;
		// Needs no payload; obj is ignored.
		case 1179652:
			MyApplication.addJobInBackground(new PostGeneratePDFForiRemindNetwork(1));
			break;
		default:
			break;
		}
	}

	/**
	 * Handles only messages whose obj is a MessageController.ManagerTask. The payload sits in
	 * managerTask.task.task and its type is checked per code. A known code returns true even when
	 * the payload check fails and no request is sent. Other codes, or messages without a
	 * ManagerTask, return false so another callback can take them.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.obj instanceof MessageController.ManagerTask) {
			MessageController.ManagerTask managerTask = (MessageController.ManagerTask) msg.obj;
			try {
				switch (msg.what) {
				case 1048580:
					// Member search sends groupId and the search text with the common language, OS
					// and token parameters as a GET request. The reply arrives in onHttpSuccess
					// under 1048580.
					if (managerTask.task.task instanceof GroupChallengeSearchMember) {
						GroupChallengeSearchMember member = (GroupChallengeSearchMember) managerTask.task.task;
						MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
							.setHttpListener(this) //
							.onReadTextAndroid() //
							.addParameters("language", LangUtils.getLang(managerTask.appInfo.getApplicationContext())) //
							.addParameters("mobile", MyMobileInfo.getOS()) //
							.addParameters("token", UserUtil.getToken(managerTask.appInfo.getApplicationContext())) //
							.addParameters("groupId", String.valueOf(member.groupId)) //
							.addParameters("search", member.search) //
							.getTask(msg.what, managerTask, MyHttpUrl.HttpType.readString, NetworkURL.HostAndSERVER + "/Json//GetGroupChallengeMember");
					}
					break;
				case 1048583:
					if (managerTask.task.task instanceof GroupChallengInvitedMembers) {
						GroupChallengInvitedMembers member = (GroupChallengInvitedMembers) managerTask.task.task;
						MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
								.setHttpListener(this) //
								.onReadTextAndroid() //
								.addParameters("language", LangUtils.getLang(managerTask.appInfo.getApplicationContext())) //
								.addParameters("mobile", MyMobileInfo.getOS()) //
								.addParameters("token", UserUtil.getToken(managerTask.appInfo.getApplicationContext())) //
								.addParameters("teamId", String.valueOf(member.teamId));
						// Each id in membersID goes into its own Init call as a memberID
						// parameter, in array order; an empty array adds none.
						for (int membersID : member.membersID) {
							MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
									.addParameters("memberID", String.valueOf(membersID));
						}
						MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
								.getTask(msg.what, managerTask, MyHttpUrl.HttpType.readString, NetworkURL.HostAndSERVER + "/Json//AddGroupChallengeMember");
					}
					return true;
				case 1048584:
					// Leaving a team sends the member list under the parameter name memderId to
					// the unjoin endpoint. Code 1048593 below takes the same payload type but
					// sends it as deleteMember to a different endpoint.
					if (managerTask.task.task instanceof GroupChallengLeaderDeleteMember_Netword) {
						GroupChallengLeaderDeleteMember_Netword member = (GroupChallengLeaderDeleteMember_Netword) managerTask.task.task;
						MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
							.setHttpListener(this) //
							.onReadTextAndroid() //
							.addParameters("mobile", MyMobileInfo.getOS()) //
							.addParameters("language", LangUtils.getLang(managerTask.appInfo.getApplicationContext())) //
							.addParameters("token", UserUtil.getToken(managerTask.appInfo.getApplicationContext())) //
							.addParameters("teamId", String.valueOf(member.teamId))
							.addParameters("memderId", String.valueOf(member.membersIDArrayString)) //
							.getTask(msg.what, managerTask, MyHttpUrl.HttpType.readString, NetworkURL.HostAndSERVER + "/Json//GroupChallengeTeamMemberUnjoin");
					}
					return true;
				case 1048593:
					// Uses the same GroupChallengLeaderDeleteMember_Netword payload as 1048584.
					// The code alone picks the endpoint and the parameter name.
					if (managerTask.task.task instanceof GroupChallengLeaderDeleteMember_Netword) {
						GroupChallengLeaderDeleteMember_Netword member = (GroupChallengLeaderDeleteMember_Netword) managerTask.task.task;
						MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
							.setHttpListener(this) //
							.onReadTextAndroid() //
							.addParameters("language", LangUtils.getLang(managerTask.appInfo.getApplicationContext())) //
							.addParameters("mobile", MyMobileInfo.getOS()) //
							.addParameters("token", UserUtil.getToken(managerTask.appInfo.getApplicationContext())) //
							.addParameters("teamId", String.valueOf(member.teamId)) //
							.addParameters("deleteMember", String.valueOf(member.membersIDArrayString)) //
							.getTask(msg.what, managerTask, MyHttpUrl.HttpType.readString, NetworkURL.HostAndSERVER + "/Json//UpdateGroupChallengeTeam2");
					}
					return true;
				case 1048585:
					// Team creation uses addRequestProperty and postTask in BrowserCompatible
					// format, where the GET cases use addParameters. Moving a field between the
					// two styles changes how it reaches the server.
					if (managerTask.task.task instanceof GroupChallengeCreateTeam) {
						GroupChallengeCreateTeam member = (GroupChallengeCreateTeam) managerTask.task.task;
						MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
							.setHttpListener(this) //
							.onReadTextAndroid() //
							.addRequestProperty("language", LangUtils.getLang(managerTask.appInfo.getApplicationContext())) //
							.addRequestProperty("mobile", MyMobileInfo.getOS()) //
							.addRequestProperty("token", UserUtil.getToken(managerTask.appInfo.getApplicationContext())) //
							.addRequestProperty("groupId", String.valueOf(member.groupId)) //
							.addRequestProperty("imageTeam", member.imageTeam) //
							.addRequestProperty("name", member.name) //
							.postTask(msg.what, managerTask, MyHttpUrl.Format.BrowserCompatible, MyHttpUrl.HttpType.readString, NetworkURL.HostAndSERVER + "/Json//CreateGroupChallengeTeam");
					}
					return true;
				case 1048592:
					// Team update mirrors team creation but sends teamId in place of groupId.
					if (managerTask.task.task instanceof GroupChallengeUpdateTeam) {
						GroupChallengeUpdateTeam member = (GroupChallengeUpdateTeam) managerTask.task.task;
						MyHttpUrl.Init(managerTask.appInfo.getApplicationContext()) //
							.setHttpListener(this) //
							.onReadTextAndroid() //
							.addRequestProperty("language", LangUtils.getLang(managerTask.appInfo.getApplicationContext())) //
							.addRequestProperty("mobile", MyMobileInfo.getOS()) //
							.addRequestProperty("token", UserUtil.getToken(managerTask.appInfo.getApplicationContext())) //
							.addRequestProperty("teamId", String.valueOf(member.teamId)) //
							.addRequestProperty("imageTeam", member.imageTeam) //
							.addRequestProperty("name", member.name) //
							.postTask(msg.what, managerTask, MyHttpUrl.Format.BrowserCompatible, MyHttpUrl.HttpType.readString, NetworkURL.HostAndSERVER + "/Json//UpdateGroupChallengeTeam");
					}
					return true;
				default:
					return false;
				}
				// Reached only by the 1048580 case, which uses break while the others return
				// directly.
				return true;
			} catch (IOException e) {
				// An IOException from building or starting a request is reported to the view
				// callback. The original msg.arg1 and msg.arg2 are kept, and the exception message
				// is passed as obj. The method then returns false.
				e.printStackTrace();
				if (managerTask.task.viewCallback != null) {
					// new Handler(callback) binds to the Looper of the current thread, so the
					// callback runs on the thread that handled this message.
					Handler handler = new Handler(managerTask.task.viewCallback);
					handler.obtainMessage(msg.what, msg.arg1, msg.arg2, e.getMessage()).sendToTarget();
				}
			}
		}
		return false;
	}

	/**
	 * The HTTP layer gives back the ManagerTask that was passed to getTask or postTask as obj. The
	 * cast fails with ClassCastException for anything else. The status code goes in arg1, the
	 * exception code in arg2 and the error text in obj.
	 */
	@Override
	public void onHttpFail(int what, int status, int exception, Object obj, String error) {
		MessageController.ManagerTask managerTask = (MessageController.ManagerTask) obj;
		if (managerTask.task.viewCallback != null) {
			Handler handler = new Handler(managerTask.task.viewCallback);
			handler.obtainMessage(what, status, exception, error).sendToTarget();
		}
	}

	/**
	 * Parses the body into a BaseObject, whose type field decides the result: 1 means success, and
	 * the data is sent to the view callback. Any other type posts
	 * GroupChallengeTeamsEvent.OnGetDetailFailed instead. Either way, isShow() then passes the raw
	 * body to checkTypeResponse. Only the five codes in the switch are handled. Any other code,
	 * 1048593 included, reaches default, and nothing is sent.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onHttpSuccess(int what, int status, int exception, Object obj, Object content) {
		MessageController.ManagerTask managerTask = (MessageController.ManagerTask) obj;
		try {
			// A MyException from parsing or from checkTypeResponse is caught below and sent to the
			// view callback as an error message. The same what, status and exception values are
			// kept.
			BaseObject data = BaseObject.fromJson(content.toString());
			switch (what) {
			case 1048580:
				if (data.getType() == 1) {
					Handler handler = new Handler(managerTask.task.viewCallback);
					// TypeToken keeps the generic element type, so Gson builds an ArrayList of
					// GetGroupChallengeMemberItem and not a list of untyped maps. This unchecked
					// generic use is why @SuppressWarnings is present.
					handler.obtainMessage(what, status, exception, new Gson().fromJson(data.getData(), new TypeToken<ArrayList<GetGroupChallengeMemberItem>>() {
					}.getType())).sendToTarget();
				} else {
					EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
				}
				if (data.isShow()) {
					checkTypeResponse(content.toString(), data.getType());
				}
				break;
			// These four team-changing codes pass data.getData() through unparsed. The screen that
			// sent the request decodes it.
			case 1048583:
			case 1048584:
			case 1048585:
			case 1048592:
				if (data.getType() == 1) {
					Handler handler = new Handler(managerTask.task.viewCallback);
					handler.obtainMessage(what, status, exception, data.getData()).sendToTarget();
				} else {
					EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
				}
				if (data.isShow()) {
					checkTypeResponse(content.toString(), data.getType());
				}
				break;
			default:
				break;
			}
		} catch (MyException e) {
			e.printStackTrace();
			if (managerTask.task.viewCallback != null) {
				Handler handler = new Handler(managerTask.task.viewCallback);
				handler.obtainMessage(what, status, exception, e.getMessage()).sendToTarget();
			}
		}
	}

	/**
	 * Acts only on types of zero or below: content that is not empty is wrapped in a MyError and
	 * posted as an ExceptionEvent. The raw body becomes the message and type becomes the error
	 * code, so type -1 yields an ExceptionEvent with code -1. Nothing is thrown on this path, so
	 * onHttpSuccess carries on normally. Positive types, and empty or null content, produce no
	 * event.
	 */
	private void checkTypeResponse(String content, int type) throws MyException {
		if (type <= 0) {
			if (type > 0) {
				MyException error = null;
				try {
					error = MyException.parse(content);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (error == null || TextUtils.isEmpty(error.getMessage())) {
					MyError myError = new MyError();
					myError.setErrorCode(Integer.MIN_VALUE);
					myError.setErrorMessage(MyApplication.getInstance().getString(R.string.error_500));
					error = new MyException(myError);
				}
				throw error;
			} else {
				if (!TextUtils.isEmpty(content)) {
					MyError myError = new MyError();
					myError.setErrorMessage(content);
					myError.setErrorCode(type);
					MyException myException = new MyException(myError);
					EventBus.getDefault().post(new ExceptionEvent(myException));
				}
			}
		}
	}
}

/*
 * Serves as the single entry point that signs a user in through a web page and fetches health data
 * from a remote API, after initialize has built and flagged the shared instance. Each public data
 * method sends the stored user access token through APIManager and turns the reply into a
 * callback: status code 0 gives onSuccess with the reply's list, and anything else gives onFailed
 * with an ErrorInfo. Activity, device, sleep, weight and authorization calls first make sure
 * developer settings are loaded in DeveloperSettingsHelper. The tracker and scale paths may sync
 * the first listed device through the Bluetooth connection manager before they ask the server. The
 * server addresses depend on the deployment type, and their scheme and host are replaced when they
 * are used.
 */
package com.ixsanex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixsanex.sdk.ble.BandManager;
import com.ixsanex.sdk.callback.ActivityHistoryCallback;
import com.ixsanex.sdk.callback.AllDayHeartRateCallback;
import com.ixsanex.sdk.callback.BaseCallback;
import com.ixsanex.sdk.callback.CheckAuthorizeCallback;
import com.ixsanex.sdk.callback.DataCallback;
import com.ixsanex.sdk.callback.DeviceCallback;
import com.ixsanex.sdk.callback.LoginCallback;
import com.ixsanex.sdk.callback.LogoutCallback;
import com.ixsanex.sdk.callback.SleepDurationHistoryCallback;
import com.ixsanex.sdk.callback.WeightHistoryCallback;
import com.ixsanex.sdk.callback.WorkoutCallback;
import com.ixsanex.sdk.config.Config;
import com.ixsanex.sdk.exception.MissingAttributeException;
import com.ixsanex.sdk.exception.UnInitializedExeception;
import com.ixsanex.sdk.internalcallback.BluetoothCallback;
import com.ixsanex.sdk.internalcallback.GetDeveloperCallback;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.User;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.manager.APIManager;
import com.ixsanex.sdk.manager.IxsanexBluetoothConnectionManager;
import com.ixsanex.sdk.model.IxsanexDevice;
import com.ixsanex.sdk.model.IxsanexSetting;
import com.ixsanex.sdk.model.AuthData;
import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.DeploymentType;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;
import com.ixsanex.sdk.model.RawHeartRateData;
import com.ixsanex.sdk.model.WeightData;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;
import com.ixsanex.sdk.utils.DeveloperSettingsHelper;
import com.ixsanex.sdk.utils.GeneralUtil;
import com.ixsanex.sdk.utils.GeneralUtils;
import com.ixsanex.sdk.utils.GsonHelper;
import com.ixsanex.sdk.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

/**
 * This class is used to Authorize app to access user data stored in the cloud server.<br/>
 * Before using any methods in this class, you must initialize IxsanexManager through initialize method. Otherwise you will get UnInitializedExeception.<br/>
 * This class give you methods with which you can retrieve following data:<br/><br/>
 * <ul>
 * <li>Activity History</li>
 * <li>Devices</li>
 * <li>Sleep duration</li>
 * <li>Weight History</li>
 * <li>Workout data</li>
 * <li>User logout</li>
 * <li>etc....</li>
 * </ul>
 */
public class IxsanexManager {
    private static Logger logger = Logger.getInstance();

    /**
     * Device category passed to the device lookup. getActivityHistory asks for Tracker and
     * getWeightHistory asks for Scale. All is not used within this class and reaches the lookup
     * only through getDevices.
     */
    public enum IxsanexDeviceType {
        Tracker, Scale, All
    }

    /**
     * Shared by showProgressDialog and hideProgressDialog. It holds the last dialog built, bound
     * to the activity it was built for.
     */
    private ProgressDialog progressDialog;

    /**
     * Sign-in page template filled by MessageFormat, where {0} takes the client id and {1} the
     * locale. The initializer value is the development address, and the constructor keeps it for
     * any deployment type other than PRODUCTION.
     */
    private String mServerUrl = "https://sandbox.vendor.example/app/ExternalLogin?clientID={0}&locale={1}";
    /**
     * Base address for API requests, chosen the same way as mServerUrl. It is read through
     * getServerUrlAPI, which replaces its scheme and host.
     */
    private String serverUrlAPI = "https://sandbox.vendor.example/app/ext";

    /**
     * Replaced on every initialize call, so an earlier instance and its auth data are dropped.
     */
    private static IxsanexManager instance;
    private AlertDialog alertDialog;
    /**
     * Set by initialize after the instance is created, and returned by getApplication.
     */
    private Application application;

    /**
     * Credentials given to initialize. The sign-in URL takes its client id, and the
     * developer-settings request receives the whole object.
     */
    private AuthData authData;
    /**
     * Checked by getInstance. Being volatile, a write made by initialize on one thread is visible
     * to getInstance on another.
     */
    private volatile boolean initialized;
    /** The callback of the sign-in under way, taken by the sign-in page when the sign-in ends. */
    LoginCallback pendingLoginCallback;
    /**
     * Chooses the addresses in the constructor, and decides whether the developer-settings request
     * is made as production.
     */
    private DeploymentType deploymentType;
    /**
     * Last value built by getSettings; it is rebuilt on every call.
     */
    private IxsanexSetting ixsanexSetting;

    private IxsanexManager() {

    }

    /**
     * Returns the shared instance only after initialize has run. Before that, or while the flag is
     * false, it throws UnInitializedExeception rather than returning null, so initialize must come
     * first.
     */
    public static IxsanexManager getInstance() {
        if (instance == null || !instance.initialized) {
            throw new UnInitializedExeception();
        }
        return instance;
    }

    /**
     * Fetches developer settings and stores them in DeveloperSettingsHelper, where the data
     * methods look for them. The boolean argument is true only for PRODUCTION. Outcomes: status 0
     * with settings stores them and calls onSuccess; status 0 without settings, or a null reply,
     * gives the general error; any other code gives an error built from the status; a transport
     * failure passes its own ErrorInfo through.
     */
    private void getDeveloperSettings(GetDeveloperCallback getDeveloperCallback) {
        logger.info("getDeveloperSettings method called");
        APIManager.getInstance().doGetDeveloperSettings(authData, deploymentType.equals(DeploymentType.PRODUCTION), new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                logger.info("getDeveloperSettings -> onRequestSuccess");
                if (generalResponse != null) {
                    DeveloperAppSettings developerAppSettings = null;
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        if (generalResponse.getDeveloperSettings() != null) {
                            // Serializing the reply's settings to JSON and parsing them back
                            // converts them to DeveloperAppSettings. The helper then holds them
                            // for every later settings guard.
                            developerAppSettings = GsonHelper.getInstance().parseJSONString(GsonHelper.getInstance().parseToJSONString(generalResponse.getDeveloperSettings()), DeveloperAppSettings.class);
                            DeveloperSettingsHelper.getInstance().setDeveloperSettings(developerAppSettings);
                            getDeveloperCallback.onSuccess();
                        } else {
                            // A success status with no settings is reported with the general
                            // error, so callers that retry on null settings do not fetch again.
                            getDeveloperCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                        }
                    } else {
                        getDeveloperCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    getDeveloperCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                logger.error("getDeveloperSettings -> onRequestFailed, error = " + errorInfo.getMessage());
                getDeveloperCallback.onFailed(errorInfo);
            }
        });
    }

    /**
     * This method is used to initialize your AuthData and deployment type.
     * Please call this API in your application class.
     */
    public static void initialize(DeploymentType deploymentType, AuthData authData, Application application) {
        // The private constructor picks the addresses from deploymentType before the instance is
        // stored in the static field.
        instance = new IxsanexManager(deploymentType, authData);
        // The flag must be set before the getInstance call below, which would otherwise throw
        // UnInitializedExeception.
        instance.initialized = true;
        instance.application = application;

        // Prefetches developer settings right away. Both callbacks are empty, so a failure here is
        // ignored, and the data methods fetch the settings again when they find none.
        getInstance().getDeveloperSettings(new GetDeveloperCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Shows a titled message whose only button, labelled Cancel, just closes it. A null activity
     * shows nothing.
     */
    private void showAlertDialog(Activity activity, String title, String message) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Builds and shows the sign-in prompt inside runOnUiThread, so authorize may be called from
     * another thread. If the activity is finishing, no dialog appears and loginCallback is never
     * called.
     */
    private void showDialogBuilder(Activity activity, LoginCallback loginCallback) {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder alertDialog;
                    // From Honeycomb on, the dialog uses a light Holo theme with a minimum width;
                    // older versions use the default theme.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                        alertDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
                    } else {
                        alertDialog = new AlertDialog.Builder(activity);
                    }
                    alertDialog.setTitle("Welcome to the Vendor Sample");
                    alertDialog.setMessage("Before logging in, please edit the Constants.java and application manifest with your client ID, bundle ID and redirect uri, then login.");
                    alertDialog.setPositiveButton("Login", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String clientId = authData.getClientId();
                            String locale = GeneralUtils.getInstance().getLocale();

                            // MessageFormat puts the client id and locale into the template, and
                            // then withServerHost swaps the scheme and host of the result.
                            String url = withServerHost(MessageFormat.format(mServerUrl, clientId, locale));
                            // The sign-in page tells loginCallback once the user's token is in, or
                            // that the sign-in failed.
                            pendingLoginCallback = loginCallback;
                            // The finished address reaches the web view activity as the url extra.
                            // The callback is stored before the activity starts, so it is already
                            // there when the page completes.
                            activity.startActivity(new Intent(activity, IxsanexWebViewActivity.class).putExtra("url", url));
                        }
                    });
                    // Cancel only closes the dialog. pendingLoginCallback is left as it was, and
                    // loginCallback gets no call.
                    alertDialog.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();
                }
            });
        }
    }

    /**
     * Use authorize method to start the authorization process, which displays a dialog that leads the user to the login page.
     *
     * @param loginCallback callback notified after login is done.
     * @param activity      current activity.
     */
    public void authorize(LoginCallback loginCallback, Activity activity) throws MissingAttributeException {
        // Both arguments are checked before any UI work. A null one throws
        // MissingAttributeException instead of failing later inside the dialog code.
        if (activity == null || loginCallback == null) {
            throw new MissingAttributeException("parameter cannot be null");
        }
        showDialogBuilder(activity, loginCallback);
    }

    /**
     * Checks whether the stored user access token is still valid and reports the result to the callback.
     */
    public void checkAuthorization(final CheckAuthorizeCallback checkAuthorizeCallback) {
        logger.info("checkAuthorization method called");
        // Every data call first makes sure developer settings are loaded. If they are missing,
        // they are fetched and the same call is made again; a response without settings is
        // reported as a failure, so the call does not loop.
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    // Runs the check again now that the settings are stored; on this second pass
                    // the guard is false, so the else branch sends the request.
                    checkAuthorization(checkAuthorizeCallback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    checkAuthorizeCallback.onAuthorizationFailed(errorInfo);

                }
            });
        } else {
            // The token is read from preferences when the call is made, so the check uses whatever
            // token is stored at that moment.
            APIManager.getInstance().doCheckAuthorized(IxsanexPreferencesManager.getInstance().getUserAccessToken(), new BaseCallback() {
                @Override
                public void onRequestSuccess(GeneralResponse generalResponse) {
                    logger.info("checkAuthorization -> onRequestSuccess");
                    if (generalResponse != null) {
                        // Status code 0 is the only success. Any other code becomes an ErrorInfo
                        // built from the status, and a null reply becomes the general error; the
                        // other methods follow the same pattern.
                        if (generalResponse.getStatus().getCode().equals(0)) {
                            checkAuthorizeCallback.onAuthorizationSuccess();
                        } else {
                            checkAuthorizeCallback.onAuthorizationFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                        }
                    } else {
                        checkAuthorizeCallback.onAuthorizationFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }

                }

                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    logger.error("checkAuthorization-> onRequestFailed, error = " + errorInfo.getMessage());
                    checkAuthorizeCallback.onAuthorizationFailed(errorInfo);
                }
            });
        }
    }

    /**
     * Call this method to get a list of daily activity reported from bands. Daily Totals include:
     * <ul>
     * <li>Date</li>
     * <li>minutes</li>
     * <li>steps</li>
     * <li>calories</li>
     * <li>distance</li>
     * </ul>
     */
    public void getActivityHistory(final String startDate, final String endDate, final ActivityHistoryCallback activityHistoryCallback) {
        // Same settings guard as checkAuthorization: load the settings once, then call again with
        // the same dates and callback.
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    getActivityHistory(startDate, endDate, activityHistoryCallback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    activityHistoryCallback.onFailed(errorInfo);
                }
            });
        } else {
            // With tracker device sync on, the user's trackers are listed first and the first one
            // decides whether a Bluetooth sync runs. With it off, the server's fitness data is
            // fetched directly.
            if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getNeedToSyncWithDevice()) {
                APIManager.getInstance().doGetDevices(IxsanexPreferencesManager.getInstance().getUserAccessToken(), IxsanexDeviceType.Tracker, new BaseCallback() {
                    @Override
                    public void onRequestSuccess(GeneralResponse generalResponse) {
                        if (generalResponse != null) {
                            // A success status with a null device list falls through to the
                            // status-based error in the else branch.
                            if (generalResponse.getStatus().getCode().equals(0) && generalResponse.getIxsanexDevices() != null) {
                                // Only entry 0 of the list is examined. A product code starting
                                // with AX-A101, or equal to Swift-1 with case ignored, goes to
                                // syncTracker; any other first device goes straight to the server.
                                if (generalResponse.getIxsanexDevices().size() > 0) {
                                    // only these tracker models are synced over Bluetooth before fetching
                                    if (generalResponse.getIxsanexDevices().get(0).getProductCode().startsWith("AX-A101") || generalResponse.getIxsanexDevices().get(0).getProductCode().equalsIgnoreCase("Swift-1")) {
                                        syncTracker(startDate, endDate, generalResponse, activityHistoryCallback);
                                    } else {
                                        doGetFitness(startDate, endDate, activityHistoryCallback);
                                    }
                                } else {
                                    // An empty tracker list is reported with code 993 and a
                                    // message, not as an empty success.
                                    activityHistoryCallback.onFailed(new ErrorInfo(String.valueOf(993), "You don't have any tracker right now!"));
                                }
                            } else {
                                activityHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                            }
                        } else {
                            activityHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                        }
                    }

                    @Override
                    public void onRequestFailed(ErrorInfo errorInfo) {
                        activityHistoryCallback.onFailed(errorInfo);
                    }
                });
            } else {
                doGetFitness(startDate, endDate, activityHistoryCallback);
            }
        }

    }

    /**
     * Lists the user's devices of the given type. On status 0 the reply's list is passed on as it
     * is, and it may be null.
     */
    public void getDevices(final IxsanexDeviceType deviceType, final DeviceCallback deviceCallback) {
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    getDevices(deviceType, deviceCallback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    deviceCallback.onFailed(errorInfo);
                }
            });
        } else {
            // Unlike the activity and weight paths, no sync settings are consulted here; the
            // request runs as soon as developer settings are present.
            APIManager.getInstance().doGetDevices(IxsanexPreferencesManager.getInstance().getUserAccessToken(), deviceType, new BaseCallback() {
                @Override
                public void onRequestSuccess(GeneralResponse generalResponse) {
                    if (generalResponse != null) {
                        if (generalResponse.getStatus().getCode().equals(0)) {
                            deviceCallback.onSuccess(generalResponse.getIxsanexDevices());
                        } else {
                            deviceCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                        }
                    } else {
                        deviceCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
                }

                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    deviceCallback.onFailed(errorInfo);
                }
            });
        }
    }

    /**
     * Returns the stored user settings, or default settings when none are stored.
     */
    public IxsanexSetting getSettings() {
        // Stored settings are parsed from JSON on every call. When none are stored, defaults are
        // built from Config's timeout and language, and the result is cached in ixsanexSetting.
        if (IxsanexPreferencesManager.getInstance().getUserSettings() != null) {
            ixsanexSetting = GsonHelper.getInstance().parseJSONString(IxsanexPreferencesManager.getInstance().getUserSettings(), IxsanexSetting.class);
        } else {
            ixsanexSetting = new IxsanexSetting(Config.SERVER_TIMEOUT, Config.DEFAULT_LANGGUAGE);
        }
        return ixsanexSetting;
    }

    /**
     * Passes the date strings unchanged to the sleep request. On status 0 the reply's sleep list,
     * possibly null, goes to onSuccess.
     */
    public void getSleepDuration(final String startDate, final String endDate, final SleepDurationHistoryCallback sleepDurationHistoryCallback) {
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    getSleepDuration(startDate, endDate, sleepDurationHistoryCallback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    sleepDurationHistoryCallback.onFailed(errorInfo);
                }
            });
        } else {
            APIManager.getInstance().doGetSleepDuration(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
                @Override
                public void onRequestSuccess(GeneralResponse generalResponse) {
                    if (generalResponse != null) {
                        if (generalResponse.getStatus().getCode().equals(0)) {
                            sleepDurationHistoryCallback.onSuccess(generalResponse.getSleepDataSyncs());
                        } else {
                            sleepDurationHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                        }
                    } else {
                        sleepDurationHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
                }

                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    sleepDurationHistoryCallback.onFailed(errorInfo);
                }
            });
        }

    }

    public void getWeightHistory(final String startDate, final String endDate, final WeightHistoryCallback weightHistoryCallback) {
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    getWeightHistory(startDate, endDate, weightHistoryCallback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    weightHistoryCallback.onFailed(errorInfo);
                }
            });
        } else {
            // With scale device sync on, any non-empty scale list leads to syncScale. Unlike the
            // tracker path, the product code is not checked. With sync off, the history comes from
            // the server.
            if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getNeedToSyncWithDevice()) {
                APIManager.getInstance().doGetDevices(IxsanexPreferencesManager.getInstance().getUserAccessToken(), IxsanexDeviceType.Scale, new BaseCallback() {
                    @Override
                    public void onRequestSuccess(GeneralResponse generalResponse) {
                        if (generalResponse != null) {
                            if (generalResponse.getStatus().getCode().equals(0) && generalResponse.getIxsanexDevices() != null) {
                                if (generalResponse.getIxsanexDevices().size() > 0) {
                                    syncScale(startDate, endDate, generalResponse, weightHistoryCallback);
                                } else {
                                    // An empty scale list is reported with code 993, matching the
                                    // tracker case.
                                    weightHistoryCallback.onFailed(new ErrorInfo(String.valueOf(993), "You don't have any scale right now!"));

                                }
                            } else {
                                weightHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                            }
                        } else {
                            weightHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                        }
                    }

                    @Override
                    public void onRequestFailed(ErrorInfo errorInfo) {
                        weightHistoryCallback.onFailed(errorInfo);
                    }
                });
            } else {
                doGetPhysicalHistory(startDate, endDate, weightHistoryCallback);
            }
        }

    }

    /**
     * Dismisses the shared dialog only if one has been built and the activity is non-null.
     */
    public void hideProgressDialog(Activity aActivity) {
        if (progressDialog != null && aActivity != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(final Activity aActivity) {
        try {
            // A null or finishing activity shows nothing, and no exception reaches the caller
            // because of the catch below.
            if (aActivity != null && !aActivity.isFinishing()) {
                // One ProgressDialog is created lazily and reused for the same activity. A call
                // with a different activity creates a new dialog bound to that activity.
                if (progressDialog == null || progressDialog.getOwnerActivity() != aActivity) {
                    progressDialog = new ProgressDialog(aActivity);
                    progressDialog.setOwnerActivity(aActivity);
                    progressDialog.setMessage("Authorizing...");
                }
                progressDialog.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
    }

    /**
     * Sets the sign-in and API addresses from the deployment type. PRODUCTION picks the live pair,
     * DEVELOPMENT repeats the field defaults, and any other value reaches default and keeps those
     * defaults. A null deploymentType makes the switch throw NullPointerException.
     */
    private IxsanexManager(DeploymentType deploymentType, AuthData _authData) {
        this.deploymentType = deploymentType;
        authData = _authData;
        switch (deploymentType) {
            case DEVELOPMENT:
                mServerUrl = "https://sandbox.vendor.example/app/ExternalLogin?clientID={0}&locale={1}";
                serverUrlAPI = "https://sandbox.vendor.example/app/ext";
                break;
            case PRODUCTION:
                mServerUrl = "https://live.vendor.example/ExternalLogin?clientID={0}&locale={1}";
                serverUrlAPI = "https://live.vendor.example/ext";
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the server's daily activity for the range. Before the list is returned, the calories
     * and distance tracker tokens of each item are cleared to null, while the steps token is left
     * as it is. A status-0 reply with no list gives onSuccess(null), not an empty list.
     */
    private void doGetFitness(final String startDate, final String endDate, final ActivityHistoryCallback activityHistoryCallback) {
        APIManager.getInstance().doGetFitness(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null) {
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        if (generalResponse.getFitnessDataSyncs() != null) {
                            for (DailyActivity item : generalResponse.getFitnessDataSyncs()) {
                                item.setCaloriesTrackerToken(null);
                                item.setDistanceTrackerToken(null);
                            }
                            activityHistoryCallback.onSuccess(generalResponse.getFitnessDataSyncs());
                        } else {
                            activityHistoryCallback.onSuccess(null);
                        }
                    } else {
                        activityHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    activityHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                activityHistoryCallback.onFailed(errorInfo);
            }
        });
    }

    /**
     * Fetches stored weight history for the range. For each entry the metabolism value is copied
     * into BMI and metabolism is set to 0.0; the BMI field takes the metabolism value on every
     * weight path in this class. A status-0 reply with no list gives onSuccess(null).
     */
    private void doGetPhysicalHistory(String startDate, String endDate, final WeightHistoryCallback weightHistoryCallback) {
        APIManager.getInstance().doGetPhysicalHistory(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null) {
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        if (generalResponse.getPhysicalHistories() != null) {
                            for (WeightData item : generalResponse.getPhysicalHistories()) {
                                item.setBmi(item.getMetabolism());
                                item.setMetabolism(0.0);
                            }
                            weightHistoryCallback.onSuccess(generalResponse.getPhysicalHistories());
                        } else {
                            weightHistoryCallback.onSuccess(null);
                        }
                    } else {
                        weightHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    weightHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                weightHistoryCallback.onFailed(errorInfo);
            }
        });
    }

    private void syncScale(final String startDate, final String endDate, GeneralResponse generalResponse, final WeightHistoryCallback weightHistoryCallback) {
        // Only the first device and its first sense user are used. A device list that is not empty
        // is checked before this call, and an empty sense-user list is reported with the general
        // error. The MAC address, password, height, product code and account id all come from
        // those first entries.
        if (generalResponse.getIxsanexDevices().get(0).getSenseUsers().size() == 0) {
            weightHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
            return;
        }
        // Band type JSCALE selects the scale protocol. The sync result arrives in this callback
        // with lists of band activity and user weight readings, and only the weight list is used.
        IxsanexBluetoothConnectionManager.getInstance().syncScale(BandManager.BAND_TYPE.JSCALE, generalResponse.getIxsanexDevices().get(0).getMacAddress(), generalResponse.getIxsanexDevices().get(0).getPassword(), generalResponse.getIxsanexDevices().get(0).getSenseUsers().get(0).getHeight(), generalResponse.getIxsanexDevices().get(0).getProductCode(), generalResponse.getIxsanexDevices().get(0).getSenseUsers().get(0).getAccountID(), new BluetoothCallback() {
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failed sync falls back to the server's stored history when
                // continueIfSyncFailed is set; otherwise the Bluetooth error is passed on
                // unchanged.
                if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getContinueIfSyncFailed()) {
                    doGetPhysicalHistory(startDate, endDate, weightHistoryCallback);
                } else {
                    weightHistoryCallback.onFailed(errorInfo);
                }
            }

            @Override
            public void onSuccess(List<ActivityBandData> activityBandDatas, List<UserWeightData> userWeightDatas) {
                // With server sync on, every weight read from the scale is uploaded together with
                // the range, and the server's reply is returned; the local date filter below is
                // skipped.
                if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getNeedToSyncWithServer()) {
                    updateWeightHistory(startDate, endDate, userWeightDatas, weightHistoryCallback);
                } else {
                    ArrayList<WeightData> weightDatas;
                    // The weight history kept in preferences is cleared before the local result is
                    // built.
                    IxsanexPreferencesManager.getInstance().setWeightHistoryData(null);
                    weightDatas = new ArrayList<WeightData>();
                    for (UserWeightData userWeightData : userWeightDatas) {
                        // Only readings whose date falls within startDate and endDate are kept.
                        // The last argument is false here, whereas the tracker filter passes true.
                        if (GeneralUtil.getInstance().isWithinRange(userWeightData.getDate(), startDate, endDate, false)) {
                            WeightData weightData = new WeightData();
                            weightData.setMuscleMass(userWeightData.getMuscleMass());
                            // BMI takes the scale's metabolism reading, the same mapping as
                            // doGetPhysicalHistory applies to server data.
                            weightData.setBmi(userWeightData.getMetabolism());

                            weightData.setBodyFat(userWeightData.getBodyFat());
                            weightData.setBodyWater(userWeightData.getBodyWater());
                            weightData.setBoneMass(userWeightData.getBoneMass());
                            weightData.setDateTime(userWeightData.getDate());
                            weightData.setWeight(userWeightData.getWeight());
                            weightDatas.add(weightData);
                        }
                    }
                    // If no reading falls in the range, the callback receives an empty list, not
                    // null.
                    weightHistoryCallback.onSuccess(weightDatas);
                }

            }
        });
    }

    /**
     * Syncs the tracker identified by the first listed device's id using band type JStyle. If the
     * sync succeeds, each band record becomes a DailyActivity whose date is year-month-day, with
     * month and day formatted by getStringFitnessDate.
     */
    private void syncTracker(final String startDate, final String endDate, GeneralResponse generalResponse, final ActivityHistoryCallback activityHistoryCallback) {
        IxsanexBluetoothConnectionManager.getInstance().syncTracker(BandManager.BAND_TYPE.JStyle, generalResponse.getIxsanexDevices().get(0).getDeviceId(), new BluetoothCallback() {
            @Override
            public void onSuccess(List<ActivityBandData> activityBandDatas, List<UserWeightData> userWeightDatas) {
                // With server sync on, every record, not only those in the range, is converted,
                // tagged with the device id as its steps tracker token, and uploaded. The server's
                // reply is then returned.
                if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getNeedToSyncWithServer()) {
                    List<DailyActivity> dailyActivities = new ArrayList<DailyActivity>();
                    DailyActivity item;
                    for (ActivityBandData data : activityBandDatas) {
                        item = new DailyActivity();
                        item.setSteps(data.getSteps());
                        item.setActiveTime(data.getActiveTime());
                        item.setDate(data.getYear() + "-" + GeneralUtil.getStringFitnessDate(data.getMonth()) + "-" + GeneralUtil.getStringFitnessDate(data.getDay()));
                        // Calories and distance from the band are divided by 100 before they are
                        // reported. For example, a band value of 2500 becomes 25.
                        item.setCalories(data.getCalories() / 100);
                        item.setDistance(data.getDistance() / 100);
                        item.setStepsTrackerToken(generalResponse.getIxsanexDevices().get(0).getDeviceId());
                        dailyActivities.add(item);
                    }
                    updateActivityHistory(startDate, endDate, dailyActivities, activityHistoryCallback);
                } else {
                    List<DailyActivity> dailyActivities = new ArrayList<DailyActivity>();
                    DailyActivity item;
                    for (ActivityBandData data : activityBandDatas) {
                        // Local branch: records outside the range are dropped, and no tracker
                        // token is set on the items.
                        if (GeneralUtil.getInstance().isWithinRange(data.getDate(), startDate, endDate, true)) {
                            item = new DailyActivity();
                            item.setSteps(data.getSteps());
                            item.setActiveTime(data.getActiveTime());
                            item.setDate(data.getYear() + "-" + GeneralUtil.getStringFitnessDate(data.getMonth()) + "-" + GeneralUtil.getStringFitnessDate(data.getDay()));
                            item.setCalories(data.getCalories() / 100);
                            item.setDistance(data.getDistance() / 100);
                            dailyActivities.add(item);
                        }
                    }
                    activityHistoryCallback.onSuccess(dailyActivities);
                }


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // As with the scale, a failed sync falls back to the server's fitness data when
                // continueIfSyncFailed is set.
                if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getContinueIfSyncFailed()) {
                    doGetFitness(startDate, endDate, activityHistoryCallback);
                } else {
                    activityHistoryCallback.onFailed(errorInfo);
                }
            }
        });
    }

    /**
     * Uploads the converted records for the range. On status 0 the current time is saved as the
     * last sync date, and then the server's fitness list is returned. A failed upload leaves the
     * last sync date unchanged.
     */
    private void updateActivityHistory(final String startDate, final String endDate, List<DailyActivity> dailyActivities, final ActivityHistoryCallback activityHistoryCallback) {
        APIManager.getInstance().doUpdateActivityHistory(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, dailyActivities, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null) {
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        IxsanexPreferencesManager.getInstance().setLastSyncDate(new Date());
                        activityHistoryCallback.onSuccess(generalResponse.getFitnessDataSyncs());
                    } else {
                        activityHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    activityHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                activityHistoryCallback.onFailed(errorInfo);
            }
        });
    }

    /**
     * Uploads the raw scale readings for the range. On status 0 the returned history gets the same
     * metabolism-to-BMI mapping, and a null list is passed on as null.
     */
    private void updateWeightHistory(final String startDate, final String endDate, List<UserWeightData> userWeightDatas, final WeightHistoryCallback weightHistoryCallback) {
        APIManager.getInstance().doUpdatePhysicalHistory(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, userWeightDatas, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null) {
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        if (generalResponse.getPhysicalHistories() != null) {
                            for (WeightData item : generalResponse.getPhysicalHistories()) {
                                item.setBmi(item.getMetabolism());
                                item.setMetabolism(0.0);
                            }
                        }
                        weightHistoryCallback.onSuccess(generalResponse.getPhysicalHistories());
                    } else {
                        weightHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    weightHistoryCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                weightHistoryCallback.onFailed(errorInfo);
            }
        });
    }


    /**
     * API for logout.
     */
    public void logout(final LogoutCallback logoutCallback) {
        // Like the heart-rate, raw heart-rate and workout methods, logout skips the
        // developer-settings guard and goes straight to the request with the stored token.
        APIManager.getInstance().doLogout(IxsanexPreferencesManager.getInstance().getUserAccessToken(), new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null) {
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        logoutCallback.onLogoutSuccess();
                    } else {
                        logoutCallback.onLogoutFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    logoutCallback.onLogoutFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                logoutCallback.onLogoutFailed(errorInfo);
            }
        });
    }

    /**
     * Sends the range as given. On status 0 the reply's all-day heart-rate list, possibly null,
     * goes to onSuccess.
     */
    public void getAllDayHeartRate(String startDate, String endDate, final AllDayHeartRateCallback allDayHeartRateCallback) {
        APIManager.getInstance().doGetAllDayHeartRate(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null) {
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        allDayHeartRateCallback.onSuccess(generalResponse.getAllDayHRDatas());
                    } else {
                        allDayHeartRateCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    allDayHeartRateCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                allDayHeartRateCallback.onFailed(errorInfo);
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The callback parameter is named DataCallback, the same as its type. Inside the method, that
     * simple name refers to the parameter, so the calls below go to the caller's callback.
     */
    public void getDailyRawHeartRate(String startDate, String endDate, final DataCallback<RawHeartRateData> DataCallback) {
        APIManager.getInstance().doGetDailyRawHeartRate(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                    if (generalResponse != null) {
                        if (generalResponse.getStatus().getCode().equals(0)) {
                            DataCallback.onSuccess(generalResponse.getExternalHeartRateDatas());
                        } else {
                            DataCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                        }
                    } else {
                        DataCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                DataCallback.onFailed(errorInfo);
            }
        });
    }

    /**
     * The address is rebuilt on each call, so a change to the host property takes effect the next
     * time this is read.
     */
    public String getServerUrlAPI() {
        return withServerHost(serverUrlAPI);
    }

    /**
     * The vendor's server is stood in for by the app's server: an address keeps its path and query
     * and takes its scheme, host and port from the setting azcare.host, read on every call.
     */
    private static String withServerHost(String url) {
        // The pattern matches a leading letters-only scheme, then ://, then everything up to the
        // first slash, which is the host and any port. That part is replaced and the path and
        // query stay. An address without such a prefix is returned unchanged. quoteReplacement
        // keeps any $ or backslash in the property value literal instead of reading them as group
        // references.
        return url.replaceFirst("^[A-Za-z]+://[^/]+", Matcher.quoteReplacement(System.getProperty("azcare.host", "http://127.0.0.1:8080")));
    }

    /**
     * Package-private. It hands the auth data given to initialize to other classes in the package.
     */
    AuthData getAuthData() {
        return authData;
    }

    /**
     * Sends the range as given. On status 0 the reply's workout list, possibly null, goes to
     * onSuccess.
     */
    public void getWorkoutData(final String startDate, final String endDate, final WorkoutCallback workoutCallback) {
        APIManager.getInstance().doGetWorkoutData(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null) {
                    if (generalResponse.getStatus().getCode().equals(0)) {
                        workoutCallback.onSuccess(generalResponse.getWorkouts());
                    } else {
                        workoutCallback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                    }
                } else {
                    workoutCallback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                workoutCallback.onFailed(errorInfo);
            }
        });
    }
}

/*
 * Sends HTTP GET, POST and DELETE requests with OkHttp and reports each result to a BaseCallback.
 * Each public send method builds a new client and request, then hands both to callingConnection.
 * That method enqueues the call asynchronously and maps the outcome to onRequestSuccess or to
 * onRequestFailed with an ErrorInfo. GET and POST take their timeouts from the SDK settings, while
 * DELETE uses fixed ones.
 */
package com.ixsanex.sdk.manager;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.callback.BaseCallback;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;
import com.ixsanex.sdk.utils.GsonHelper;
import com.ixsanex.sdk.utils.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ServerManager {

    private static Logger logger = Logger.getInstance();
    private static final String TAG_LOG = "ServerManager";

    private static ServerManager instance = new ServerManager();

    private ServerManager() {
    }

    public static ServerManager getInstance() {
        return instance;
    }


    private void callingConnection(final BaseCallback callback, final OkHttpClient client, final Request request) {

        // enqueue runs the call on OkHttp's dispatcher, so the callback methods run off the
        // caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport IOException, timeouts included, is reported as 998.
                callback.onRequestFailed(new ErrorInfo(String.valueOf(998), "No Internet Connection"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String stringResponse = response.body().string();

                    GeneralResponse generalResponse = null;
                    try {

                        generalResponse = GsonHelper.getInstance().parseJSONString(stringResponse, GeneralResponse.class);

                    } catch (Exception e) {
                        // body is not JSON, generalResponse stays null
                    }

                    // Any 2xx status succeeds even when parsing failed, so the callback may
                    // receive null. Other statuses report the server's own status code and message
                    // when present, then 401, and anything else becomes 301: a 500 with an HTML
                    // body reports 301.
                    if (response.isSuccessful()) {
                        callback.onRequestSuccess(generalResponse);

                    } else if (generalResponse != null && generalResponse.getStatus() != null) {
                        callback.onRequestFailed(new ErrorInfo(String.valueOf(generalResponse.getStatus().getCode()), generalResponse.getStatus().getMessage()));

                    } else if (response.code() == 401) {
                        callback.onRequestFailed(new ErrorInfo(String.valueOf(401), "Unauthorized doing this action"));

                    } else if (response.code() >= 400) {
                        callback.onRequestFailed(new ErrorInfo(String.valueOf(301), "Server Error"));

                    } else {
                        callback.onRequestFailed(new ErrorInfo(String.valueOf(301), "Server Error"));
                    }
                } catch (IOException e) {
                    // A failure while reading the body is also reported as 301.
                    callback.onRequestFailed(new ErrorInfo(String.valueOf(301), "Server Error"));
                }
            }
        });

    }

    /**
     * Exact, case-sensitive match: "Warning" gives false, and a null severity throws
     * NullPointerException.
     */
    public boolean isWarning(String severity) {
        return severity.equals("warning");
    }

    /**
     * Same rule as isWarning, matching only "error".
     */
    public boolean isError(String severity) {
        return severity.equals("error");
    }

    public void sendRequestGet(String requestUrl, Headers requestHeader, final BaseCallback callback) {

        // The settings value is applied in seconds to the connect, write and read timeouts, so 15
        // gives 15 s for each.
        Long timeout = IxsanexManager.getInstance().getSettings().getServerTimeout().longValue();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url(requestUrl)
                .headers(requestHeader)
                .build();

        callingConnection(callback, client, request);
    }

    public void sendRequestPost(String requestUrl, Headers requestHeader, RequestBody requestBody, final BaseCallback callback) {
        logger.info(TAG_LOG, "sendRequestPost Method running " + requestUrl);
        Long timeout = IxsanexManager.getInstance().getSettings().getServerTimeout().longValue();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url(requestUrl)
                .headers(requestHeader)
                .post(requestBody)
                .build();

        callingConnection(callback, client, request);
    }

    public void sendRequestDelete(String requestUrl, Headers requestHeader, RequestBody requestBody, final BaseCallback callback) {


        // Fixed timeouts that ignore the settings: 10 s to connect and write, 30 s to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // delete(requestBody) sends the body with the DELETE, and headers() replaces any headers
        // already set on the builder with requestHeader.
        final Request request = new Request.Builder()
                .url(requestUrl)
                .delete(requestBody)
                .headers(requestHeader)
                .build();

        callingConnection(callback, client, request);
    }
}

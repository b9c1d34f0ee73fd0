/*
 * Connects to Google Fit through a GoogleApiClient, makes sure height and weight exist in Fit
 * history, then streams live step-count deltas and reads four weeks of daily step totals. init
 * builds and connects the client, and onConnected forwards the event to the registered
 * GooglePlayServiceListener and calls getData. getData either runs the height/weight check or goes
 * straight to fetchFitApiData. The flags completedWeightHeightCheck and
 * isWeightHeightCheckInProgress let the check run once per connection; stop clears them and sets
 * stopped, so the next getData reconnects. setConnectionListener supplies the listeners that
 * receive live data points and the history result.
 */
package com.dalvovia.azcare4me.fit;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.dalvovia.azcare4me.util.TrackerUtil;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class GoogleFitProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {
   /**
    * Request code for resolutions started from sensor, history and insert failures, which pass the
    * literal 2000.
    */
   public static final int REQUEST_FIT_PERMISSION = 2000;
   /**
    * Request code used by onResult when this object is itself the Status callback.
    */
   private static final int REQUEST_OAUTH = 3000;
   /**
    * Holds the first instance constructed; getInstance returns it.
    */
   private static GoogleFitProvider instance;
   private OnDataPointListener dataListener;
   private GoogleApiClient mClient;
   private Context mContext;
   private GooglePlayServiceListener playServiceListener;
   private ResultCallbacks<DataReadResult> readHistoryResult;
   private SensorRequest reqStep;
   /**
    * Set by getData when data is wanted; while it is true, init does not build or connect a new
    * client.
    */
   private boolean shouldStart = false;
   /**
    * Set by stop; the next getData reconnects and clears it.
    */
   private boolean stopped = false;
   private boolean completedWeightHeightCheck = false;
   private boolean isWeightHeightCheckInProgress = false;
   /**
    * Set before the first history read, and stop does not reset it, so fetchFitApiData reads
    * history at most once per provider.
    */
   private boolean isReadHistory = false;
   /**
    * Reads the last year of height and weight; a data set with no data points gets the locally
    * stored values written to Google Fit instead.
    */
   private ResultCallbacks onHeightWeightCallback = new ResultCallbacks<DataReadResult>() {
      public void onFailure(@NonNull Status status) {
         GoogleFitProvider.this.handleErrorResolution(status);
      }

      public void onSuccess(@NonNull DataReadResult result) {
         // If no data sets come back, the in-progress flag stays set, so no new check starts until
         // stop clears it.
         if (result.getDataSets().size() > 0) {
            int heightFound = 0;
            // Data sets are expected in the order read() was called: height at index 0, weight at
            // index 1.
            if (result.getDataSets().get(0).getDataType().equals(DataType.TYPE_HEIGHT) && result.getDataSets().get(1).getDataType().equals(DataType.TYPE_WEIGHT)) {
               for(int i = 0; i < result.getDataSets().size(); i++) {
                    //found height from data, all thing fine, recording is working
                  if (result.getDataSets().get(i).getDataPoints().size() != 0)
                     heightFound++;
                  // force input height, weight to google
                  else {
                     // The stored values are turned into floats through their string form;
                     // setHeightWeightGoogleFit divides height by 100 before writing it.
                     GoogleFitProvider.this.setHeightWeightGoogleFit(Float.parseFloat(String.valueOf(TrackerUtil.getHeight(mContext))), Float.parseFloat(String.valueOf(TrackerUtil.getAddtWeight(mContext))));
                     // one insert writes both height and weight, and its success starts the fetch
                     break;
                  }
               }

               //found both weight, height, don't need to check again
               if (heightFound == 2) {
                  completedWeightHeightCheck = true;
                  isWeightHeightCheckInProgress = false;
                  fetchFitApiData();
               }
            }
         }

      }
   };
   /**
    * Registers a sensor listener for every returned source whose type is step-count delta, so
    * several matching sources each get a registration and reqStep keeps the last one.
    */
   private ResultCallback<DataSourcesResult> dataSourceSensorCallback = new ResultCallback<DataSourcesResult>() {
      public void onResult(@NonNull DataSourcesResult result) {
         Status status = result.getStatus();
         if (status.isSuccess()) {
            Iterator iterator = result.getDataSources().iterator();

            while(iterator.hasNext()) {
               DataSource source = (DataSource)iterator.next();
               if (source.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)) {
                  GoogleFitProvider.this.registerDataListener(source, DataType.TYPE_STEP_COUNT_DELTA);
               }
            }
         } else if (status.hasResolution() && GoogleFitProvider.this.mContext instanceof Activity) {
            try {
               status.startResolutionForResult((Activity)GoogleFitProvider.this.mContext, 2000);
            } catch (IntentSender.SendIntentException e) {
            }
         }
      }
   };
   /**
    * Relays each live point to the dataListener given to setConnectionListener.
    */
   private OnDataPointListener mListener = new OnDataPointListener() {
      public void onDataPoint(DataPoint point) {
         GoogleFitProvider.this.dataListener.onDataPoint(point);
      }
   };

   /**
    * Only the first constructed provider becomes the shared instance; later ones work but are not
    * returned by getInstance.
    */
   public GoogleFitProvider() {
      if (instance == null) {
         instance = this;
      }

   }

   private void checkHeightWeightExistedInGoogleFit() {
      if (!completedWeightHeightCheck && !isWeightHeightCheckInProgress) {
         isWeightHeightCheckInProgress = true;
         // Looks back one year, and setLimit(2) caps how many data points the read returns.
         DateTime startTime = DateTime.now().minusYears(1);
         DateTime endTime = DateTime.now();
         DataReadRequest dataReadRequest = (new DataReadRequest.Builder()).read(DataType.TYPE_HEIGHT).read(DataType.TYPE_WEIGHT).setLimit(2).setTimeRange(startTime.getMillis(), endTime.getMillis(), TimeUnit.MILLISECONDS).build();
         Fitness.HistoryApi.readData(mClient, dataReadRequest).setResultCallback(onHeightWeightCallback);
      }
   }

   private void checkIsFirstTimeRecording() {
      if (this.mClient != null) {
         // Subscribes the client to step-count recording, so Fit records steps even when no sensor
         // listener is active.
         PendingResult<Status> pendingResult = Fitness.RecordingApi.subscribe(this.mClient, DataType.TYPE_STEP_COUNT_DELTA);
         pendingResult.setResultCallback(new ResultCallback<Status>() {
            public void onResult(@NonNull Status status) {
               if (status.isSuccess()) {
                  int statusCode = status.getStatusCode();
               }

            }
         });
      }

   }

   /**
    * Builds a one-point DataSet whose source is this app's package. Integer values are stored as
    * ints; any other value goes through its string form, so 72.5f becomes "72.5" and then 72.5f
    * again.
    */
   private DataSet createDataForRequest(DataType type, int sourceType, Object value, long startTime, long endTime, TimeUnit timeUnit) {
      DataSource dataSource = (new DataSource.Builder()).setAppPackageName(this.mContext).setDataType(type).setType(sourceType).build();
      DataSet dataSet = DataSet.create(dataSource);
      DataPoint dataPoint = dataSet.createDataPoint().setTimeInterval(startTime, endTime, timeUnit);
      if (value instanceof Integer) {
         dataPoint = dataPoint.setIntValues((Integer)value);
      } else {
         DecimalFormat decimalFormat = new DecimalFormat("0.0000");
         dataPoint = dataPoint.setFloatValues(Float.parseFloat("" + value));
      }

      dataSet.add(dataPoint);
      return dataSet;
   }

   private void fetchFitApiData() {
      // 1.First time recording?
      this.checkIsFirstTimeRecording();
      // 2.Get sensor data
      this.requestSensorData();
      // 3.Get history data
      if (!this.isReadHistory) {
         this.readHistoryData();
      }

   }

   /**
    * A failure with a resolution and an Activity context opens the resolution; anything else calls
    * stop, which resets the flags so a later getData reconnects and repeats the check.
    */
   private void handleErrorResolution(Status status) {
      if (status.hasResolution() && this.mContext instanceof Activity) {
         try {
            status.startResolutionForResult((Activity)this.mContext, 2000);
         } catch (IntentSender.SendIntentException e) {
         }
      } else {
         this.stop();
      }

   }

   private void readHistoryData() {
      // Starting at midnight four weeks ago makes each 24-hour bucket match a calendar day; at
      // 15:00 this gives 28 full days plus today's partial bucket.
      DateTime startTime = (new DateTime()).minusWeeks(4).withTimeAtStartOfDay();
      DateTime endTime = DateTime.now();
      // enableServerQueries lets the read include step data stored on the server as well as on the
      // device.
      DataReadRequest readRequest = (new DataReadRequest.Builder()).aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA).bucketByTime(24, TimeUnit.HOURS).setTimeRange(startTime.getMillis(), endTime.getMillis(), TimeUnit.MILLISECONDS).enableServerQueries().build();
      // Set before the async call so that a fetch starting before the result arrives does not read
      // history again.
      this.isReadHistory = true;
      Fitness.HistoryApi.readData(this.mClient, readRequest).setResultCallback(this.readHistoryResult);
   }

   private void registerDataListener(DataSource source, DataType type) {
      // Stored in reqStep, with a 2 ms sampling rate requested from the source.
      this.reqStep = (new SensorRequest.Builder()).setDataSource(source).setDataType(type).setSamplingRate(2L, TimeUnit.MILLISECONDS).build();
      PendingResult<Status> pendingResult = Fitness.SensorsApi.add(this.mClient, this.reqStep, this.mListener);
      pendingResult.setResultCallback(new ResultCallback<Status>() {
         public void onResult(@NonNull Status status) {
            status.isSuccess();
         }
      });
   }

   private void requestSensorData() {
      if (this.mClient != null) {
         PendingResult pendingResult = Fitness.SensorsApi.findDataSources(this.mClient, (new DataSourcesRequest.Builder()).setDataTypes(new DataType[]{DataType.TYPE_STEP_COUNT_DELTA}).setDataSourceTypes(new int[]{1}).build());
         pendingResult.setResultCallback(this.dataSourceSensorCallback);
      }

   }

   /**
    * Sends both inserts at once, stamped with the current time. Only the weight insert's success
    * completes the check and starts fetchFitApiData; a failure of either insert goes to
    * handleErrorResolution.
    */
   private void setHeightWeightGoogleFit(float height, float weight) {
      DataSet weightDataSet = this.createDataForRequest(DataType.TYPE_WEIGHT, 0, weight, DateTime.now().getMillis(), DateTime.now().getMillis(), TimeUnit.MILLISECONDS);
      PendingResult<Status> weightResult = Fitness.HistoryApi.insertData(this.mClient, weightDataSet);
      weightResult.setResultCallback(new ResultCallbacks<Status>() {
         public void onFailure(@NonNull Status status) {
            GoogleFitProvider.this.handleErrorResolution(status);
         }

         public void onSuccess(@NonNull Status status) {
            GoogleFitProvider.this.completedWeightHeightCheck = true;
            GoogleFitProvider.this.isWeightHeightCheckInProgress = false;
            GoogleFitProvider.this.fetchFitApiData();
         }
      });
      // Height is divided by 100 before it is written, so 175 is stored as 1.75.
      DataSet heightDataSet = this.createDataForRequest(DataType.TYPE_HEIGHT, 0, height/100, DateTime.now().getMillis(), DateTime.now().getMillis(),  TimeUnit.MILLISECONDS);
      PendingResult<Status> heightResult = Fitness.HistoryApi.insertData(this.mClient, heightDataSet);
      heightResult.setResultCallback(new ResultCallbacks<Status>() {
         public void onFailure(@NonNull Status status) {
             GoogleFitProvider.this.handleErrorResolution(status);
         }

         public void onSuccess(@NonNull Status status) {
         }
      });
   }

   /**
    * init must run first because mClient is dereferenced here. When the client is not connected,
    * shouldStart is set and fetching resumes from onConnected. If the provider was stopped, it
    * reconnects, and onConnected then calls back into getData.
    */
   public void getData() {
      if (this.mClient.isConnected() && this.completedWeightHeightCheck) {
         this.fetchFitApiData();
      } else if (this.mClient.isConnected() && !this.completedWeightHeightCheck) {
          // check extisted Height weight data on Google Fit
          this.shouldStart = true;
          this.checkHeightWeightExistedInGoogleFit();
      } else if (this.stopped) {
         this.shouldStart = true;
         this.mClient.connect();
         this.stopped = false;
      } else {
         this.shouldStart = true;
      }

   }

   public void init(Context context) {
       this.mContext = context;
       Scope activityScope = new Scope("https://www.googleapis.com/auth/fitness.activity.write");
       Scope bodyScope = new Scope("https://www.googleapis.com/auth/fitness.body.write");
       Scope locationScope = new Scope("https://www.googleapis.com/auth/fitness.location.write");
       if (!this.shouldStart) {
           // Requests write access to activity and body data; the client connects right away, and
           // its callbacks come back to this object.
           this.mClient = (new GoogleApiClient.Builder(context)).addApi(Fitness.SENSORS_API).addApi(Fitness.HISTORY_API).addApi(Fitness.SESSIONS_API).addApi(Fitness.RECORDING_API).addScope(activityScope).addScope(bodyScope).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
           this.mClient.connect();
       }

   }

   public void onConnected(@Nullable Bundle bundle) {
       if (this.playServiceListener != null) {
           this.playServiceListener.onConnected(bundle);
       }

       // Rechecked before getData, which branches on the connection state.
       if (this.mClient.isConnected()) {
           this.getData();
       }

   }

   public void onConnectionFailed(@NonNull ConnectionResult result) {
       if (this.playServiceListener != null) {
           this.playServiceListener.onConnectionFailed(result);
       }

   }

   public void onConnectionSuspended(int cause) {
       if (this.playServiceListener != null) {
           this.playServiceListener.onConnectionSuspended(cause);
       }

   }

   public void onResult(@NonNull Status status) {
       // Acts only on failures with a resolution when the context is an Activity; successes and
       // other failures are ignored.
       if (!status.isSuccess() && status.hasResolution() && this.mContext instanceof Activity) {
           try {
               status.startResolutionForResult((Activity)this.mContext, 3000);
           } catch (IntentSender.SendIntentException e) {
           }
       }

   }

   /**
    * The history callback is handed straight to readHistoryData, and dataListener receives every
    * live point relayed through mListener.
    */
   public void setConnectionListener(GooglePlayServiceListener playServiceListener, OnDataPointListener dataListener, ResultCallbacks<DataReadResult> dataReadResultCallbacks) {
       this.playServiceListener = playServiceListener;
       this.dataListener = dataListener;
       this.readHistoryResult = dataReadResultCallbacks;
   }

   /**
    * Disconnects only if connected, and clears the check flags so the next connection runs the
    * height/weight check again.
    */
   public void stop() {
       if (this.mClient.isConnected()) {
           this.mClient.disconnect();
       }
      this.completedWeightHeightCheck = false;
       this.isWeightHeightCheckInProgress = false;
       this.shouldStart = false;
       this.stopped = true;
   }

   /**
    * Returns null until a GoogleFitProvider has been constructed.
    */
   public static GoogleFitProvider getInstance() {
        if (instance != null) {
            return instance;
        } else {
            return null;
        }
   }
}

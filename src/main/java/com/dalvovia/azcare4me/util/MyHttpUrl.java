/*
 * Queues HTTP GET and POST requests on one shared instance, runs them in batches of at most
 * maxConnection parallel threads, and delivers each result to an HttpListener through a Handler.
 * Callers first stage headers, parameters and body parts, then call getTask or postTask, which
 * copies that staged state into a dataConnect, appends it to _data, clears the staging and calls
 * execute. httpUrlTask starts one thread per queued entry in the batch, and each thread runs a
 * Connection that posts message 1 on success or -1 on failure. When the batch ends, message 2 is
 * posted and the finished entries are removed, so execute can start the next batch from the front
 * of _data.
 */
package com.dalvovia.azcare4me.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

@SuppressLint("HandlerLeak")
public class MyHttpUrl {

	/**
	 * Only PostConnect reads this. BrowserCompatible sends addRequest parts as a multipart entity.
	 * ParameterCompatible sends them as a URL-encoded query string.
	 */
	public enum Format{
		BrowserCompatible,ParameterCompatible
	}

	/**
	 * setRequest entries become HTTP headers. addRequest entries become POST body parts.
	 * GetConnect ignores the type and sends any String value as a header.
	 */
	public enum PropertyType {
		setRequest, addRequest
	}
	
	/**
	 * Only GetConnect branches on this; PostConnect always reads the body as text through
	 * readStream.
	 */
	public enum HttpType {
		readString, readBitmap
	}
	
	public enum ReadType {
		Get, Post
	}
	
	/**
	 * Holds one queued request and, after it runs, its result. what, arg1, arg2 and object are not
	 * used by the connection; they are only echoed back to HttpListener so the caller can tell its
	 * requests apart.
	 */
	public class dataConnect {
		private static final int CONN_TIMEOUT = 15000;
		public int TimeOut;
		public int arg1, arg2, what;
		/**
		 * Holds the decoded Bitmap or String on success, or an error text on failure; the handler
		 * checks its runtime type.
		 */
		public Object object;
		public ReadType r_type;
		public Object Message;
		public HttpType Type;
		public ArrayList<RequestProperty> RequestProperty;
		public String Parameters;
		public String UrlString;
		public Format Format;
		/**
		 * A TimeOut of -1 selects CONN_TIMEOUT, so every overload that passes -1 gets 15000 ms for
		 * both the connect and read timeouts. The property list is copied into new RequestProperty
		 * objects, so MyHttpUrl.clear() can empty the staging list right after queuing without
		 * changing this request; the value objects themselves are shared, not copied.
		 */
		public dataConnect(Format format, ReadType type, int what, int arg1,
				int arg2, Object object, HttpType Type, int TimeOut,
				ArrayList<RequestProperty> RequestProperty, String Parameters,
				String UrlString) {
			if (TimeOut == -1) {
				this.TimeOut = CONN_TIMEOUT;
			} else {
				this.TimeOut = TimeOut;
			}
			this.what = what;
			this.arg1 = arg1;
			this.arg2 = arg2;
			this.object = object;
			this.r_type = type;
			this.Type = Type;
			this.RequestProperty = new ArrayList<MyHttpUrl.RequestProperty>();
			for (RequestProperty p : RequestProperty) {
				this.RequestProperty.add(new RequestProperty(p.type, p.key,
						p.value));
			}
			this.Parameters = Parameters;
			this.UrlString = UrlString;
			this.Format = format;
		}
		/**
		 * Called after the listener has been notified and again when onPostExecute drops the
		 * entry, so the null check on RequestProperty keeps the second call harmless. Afterward
		 * the object must not be run again, because the connect code reads RequestProperty.size().
		 */
		public void clear(){
			this.what = 0;
			this.arg1 = 0;
			this.arg2 = 0;
			this.TimeOut = 0;
			this.Type = null;
			this.r_type = null;
			if (this.RequestProperty!=null){
				this.RequestProperty.clear();
				this.RequestProperty = null;
			}
			this.Parameters = null;
			this.Message = null;
			this.object = null;
		}
		public void setMessage(Object msg) {
			this.Message = msg;
		}

	}

	/**
	 * A key/value pair whose type decides whether it is sent as a header or as a body part. value
	 * may be a String, File, Bitmap or any other object, depending on the path.
	 */
	public class RequestProperty {
		public Object value;
		public PropertyType type;
		public String key;

		public RequestProperty(PropertyType type, String key, Object value) {
			this.type = type;
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * Performs one HTTP exchange for a single dataConnect and reports the outcome through the
	 * shared handler; url and conn live only for that exchange.
	 */
	public class Connection {
		private URL url;
		private HttpURLConnection conn;
		private dataConnect data;

		public Connection(dataConnect data) {
			this.data = data;

		}

		/**
		 * Send Request to Server Get Type.
		 */
		private boolean GetConnect() throws IOException {
			// Only the non-200 path sets r to false; exceptions propagate to the calling
			// runConnect thread, which reports them as failures.
			boolean r = true;
			try {
				this.url = new URL(this.data.UrlString);
				this.conn = (HttpURLConnection) this.url.openConnection();
				this.conn.setReadTimeout(this.data.TimeOut /* milliseconds */);
				this.conn.setConnectTimeout(this.data.TimeOut /*
															 * milliseconds
															 */);

				// Headers must be set before getOutputStream or connect, since either one opens
				// the connection.
				if (this.data.RequestProperty.size() > 0) {

					for (RequestProperty p : this.data.RequestProperty) {
						if ((p.value instanceof String)) {
							this.conn.setRequestProperty(p.key,
									p.value.toString());
						}
					}
				}

				this.conn.setRequestMethod("GET");
				this.conn.setDoInput(true);

				// When Parameters is set, it is written as a request body even though the method
				// is GET.
				if (this.data.Parameters != null) {
					this.conn.setDoOutput(true);
					BufferedWriter writer = new BufferedWriter(
							new OutputStreamWriter(
									this.conn.getOutputStream(), "UTF-8"));
					writer.write(this.data.Parameters);
					writer.flush();
					writer.close();
				}

				this.conn.connect();
				
				int response = this.conn.getResponseCode();
				System.out.println("The response is: " + response);

				// readText returns null for an empty body and decodeStream returns null for an
				// undecodable image; both still post message 1, and the handler then turns the
				// null into onHttpFail.
				if (response == HttpURLConnection.HTTP_OK) {

					switch (this.data.Type) {
					case readBitmap:
						this.data.setMessage(readImage(this.conn
								.getInputStream()));
						MyHttpUrl.getHandler(MyHttpUrl.this)
								.obtainMessage(1, this.data).sendToTarget();
						break;

					case readString:
						 this.data.setMessage(readText(this.conn
								 .getInputStream()));
						 MyHttpUrl.getHandler(MyHttpUrl.this)
								 .obtainMessage(1, this.data).sendToTarget();
						break;

					default:
						break;
					}

				} else {
					this.data.setMessage(this.conn.getResponseMessage());
					MyHttpUrl.getHandler(MyHttpUrl.this)
							.obtainMessage(-1, data).sendToTarget();
					r = false;
				}

			} finally {
				// Runs on success, failure and exception, so conn is always released before the
				// thread ends.
				disconnect();
			}
			return r;
		}

		/**
		 * Send Request to Server Post Type.
		 */
		private boolean PostConnect() throws IOException {
			boolean r = true;
			OutputStream os=null;
			try {
				this.url = new URL(this.data.UrlString);
				this.conn = (HttpURLConnection) this.url.openConnection();
				this.conn.setReadTimeout(this.data.TimeOut /* milliseconds */);
				this.conn.setConnectTimeout(this.data.TimeOut /*
															 * milliseconds
															 */);

				this.conn.setRequestMethod("POST");
				this.conn.setUseCaches(false);
				this.conn.setDoInput(true);
				this.conn.setDoOutput(true);

				if (this.data.RequestProperty.size() > 0) {
					for (RequestProperty p : this.data.RequestProperty) {
						if (p.type == PropertyType.setRequest) {
							if ((p.value instanceof String)) {
								this.conn.setRequestProperty(p.key,
										p.value.toString());
							}
						}
					}
				}

				if (this.data.Parameters != null
						&& !this.data.Parameters.equals("")) {
					// When multipart parts exist in BrowserCompatible mode, the raw Parameters are
					// held back here and added later as separate multipart fields.
					if (!(this.data.Format == Format.BrowserCompatible && hasParts(this.data))) {
						BufferedWriter writer = new BufferedWriter(
								new OutputStreamWriter(
										this.conn.getOutputStream(), "UTF-8"));
						writer.write(this.data.Parameters);
						writer.flush();
						writer.close();
					}
				}

				// Parts added with addRequestProperty are written to the output stream after
				// Parameters, so both end up in the same body when both are set; in
				// BrowserCompatible mode the Parameters are added to the multipart entity instead.
				if (this.data.RequestProperty.size() > 0) {
					if (this.data.Format == Format.BrowserCompatible){
					MultipartEntity entity = null;
					boolean isEntity = false;
					for (RequestProperty p : this.data.RequestProperty) {
						if (p.type == PropertyType.addRequest) {
							if (!isEntity) {
								// The entity is created lazily on the first addRequest entry, so a
								// request whose properties are all headers sends no multipart
								// body.
								entity = new MultipartEntity(
										HttpMultipartMode.BROWSER_COMPATIBLE);
								isEntity = true;
							}
							if ((p.value instanceof String)) {
								Charset chars = Charset.forName("UTF-8");
								entity.addPart(
										p.key,
										new StringBody(p.value.toString(),
												chars));
							} else if (p.value instanceof File) {
								File file = (File) p.value;
								entity.addPart(p.key, new FileBody(file));
							} else if (p.value instanceof Bitmap) {
								ByteArrayOutputStream bos = new ByteArrayOutputStream();
								((Bitmap) p.value).compress(
										Bitmap.CompressFormat.PNG, 100, bos);
								ByteArrayBody body = new ByteArrayBody(
										bos.toByteArray(), p.key + ".png");
								entity.addPart(p.key, body);
							}
						}
					}

					if (isEntity) {
						if (this.data.Parameters != null
								&& !this.data.Parameters.equals("")) {
							// Each pair is split at its first '='. Both halves are URL-decoded
							// back to plain text, so "a=b+c" becomes the field "a" with the value
							// "b c". Every pair must contain '=', because eq is used directly as
							// the split index.
							for (String pair : this.data.Parameters.split("&")) {
								int eq = pair.indexOf('=');
								entity.addPart(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
										new StringBody(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"),
												Charset.forName("UTF-8")));
							}
						}
						// Length and Content-Type (with the multipart boundary) are taken from the
						// entity and set before getOutputStream, because headers cannot be added
						// once the stream has opened the connection.
						this.conn.addRequestProperty("Content-length",
								entity.getContentLength() + "");
						this.conn.addRequestProperty(entity.getContentType()
								.getName(), entity.getContentType().getValue());
						 os = this.conn.getOutputStream();
						 entity.writeTo(os);
					}
					}else if (this.data.Format == Format.ParameterCompatible){
						boolean isEntity = false;
						Uri.Builder builder = null;
						for (RequestProperty p : this.data.RequestProperty) {
							if (p.type == PropertyType.addRequest) {
								if (!isEntity) {
									builder = new Uri.Builder();
									isEntity = true;
								}
								// Every addRequest value is turned into text with toString here,
								// so Files and Bitmaps are sent as their string form, not their
								// content.
								builder.appendQueryParameter(p.key, p.value.toString());
							}
						}
						if (isEntity) {
							os = this.conn.getOutputStream();
							
							BufferedWriter writer = new BufferedWriter(
									new OutputStreamWriter(
											os, "UTF-8"));
							writer.write(builder.build().getEncodedQuery());
							writer.flush();
							writer.close();
						}
					}
				}

				this.conn.connect();

				int response = this.conn.getResponseCode();
				System.out.println("The response is: " + response);

				// readStream returns null only on an IOException; an empty body yields "" and
				// counts as success.
				if (this.conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					this.data.setMessage(readStream(conn.getInputStream()));
					if (this.data.Message != null) {
						this.returnMessage(1, this.data);
					} else {
						this.returnMessage(-1, this.data);
						r = false;
					}

				} else {
					this.data.setMessage(conn.getResponseMessage());
					this.returnMessage(-1, data);
					r = false;
				}

			} finally {
				// os is closed before disconnect so the multipart or query stream is released even
				// when reading the response fails.
				if (os!=null){
					os.close();
				}
				disconnect();
			}

			return r;

		}

		/**
		 * True if at least one entry is a body part; header-only lists return false.
		 */
		private boolean hasParts(dataConnect d) {
			for (RequestProperty p : d.RequestProperty) {
				if (p.type == PropertyType.addRequest) {
					return true;
				}
			}
			return false;
		}

		private void returnMessage(int what, dataConnect msg) {
			MyHttpUrl.getHandler(MyHttpUrl.this).obtainMessage(what, msg)
					.sendToTarget();

		}

		/**
		 * Lines are appended with no separator, so a body of "a\nb" comes back as "ab". A read
		 * error is printed and turns into null rather than an exception.
		 */
		private String readStream(InputStream is) {

			BufferedReader rd = null;
			StringBuilder sb = new StringBuilder();
			String line;
			try {
				rd = new BufferedReader(new InputStreamReader(is));
				while ((line = rd.readLine()) != null) {
					sb.append(line);
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}finally{
				if (rd != null) {
					try {
						rd.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			return sb.toString();
		}

		/**
		 * Safe to call repeatedly; both fields are nulled after the first call, so later calls do
		 * nothing.
		 */
		public void disconnect() {
			if (this.conn != null) {
				this.conn.disconnect();
				this.conn = null;
			}
			if (this.url != null) {
				this.url = null;
			}
		}

		/**
		 * Chooses GET or POST from r_type. A null r_type takes the failure branch and returns
		 * false.
		 */
		public boolean runConnect() throws IOException {

			if (this.data.r_type == ReadType.Get) {
				return GetConnect();
			} else if (this.data.r_type == ReadType.Post) {
				return PostConnect();
			} else {
				this.data.setMessage("Unable to retrieve web page. URL may be invalid.");
				MyHttpUrl.getHandler(MyHttpUrl.this).obtainMessage(-1, MyHttpUrl.getData(MyHttpUrl.this))
						.sendToTarget();
				return false;
			}
		}

		/**
		 * Lines are joined with "\n" and no trailing newline, so "a\nb\n" yields "a\nb". An empty
		 * body leaves stringBuilder null and returns null rather than "".
		 */
		private String readText(InputStream inputStream) throws IOException {
			InputStreamReader in = new InputStreamReader(inputStream);
			BufferedReader reader = new BufferedReader(in);
			StringBuilder stringBuilder = null;
			String result = null;
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (stringBuilder == null) {
					stringBuilder = new StringBuilder(line);
				} else {
					stringBuilder.append("\n").append(line);
				}
			}
			if (stringBuilder != null) {
				result = stringBuilder.toString();
			}
			return result;
		}

		/**
		 * Returns null when the stream cannot be decoded as an image.
		 */
		private Bitmap readImage(InputStream in) {
			return BitmapFactory.decodeStream(in);
		}
	}

	/**
	 * One worker thread; runid is the index of its request in _data, which stays valid because
	 * entries are removed only in onPostExecute, after every thread has been joined.
	 */
	public class runConnect implements Runnable {

		private int runid;

		public runConnect(int runid) {
			this.runid = runid;
		}

		@Override
		public void run() {
			dataConnect data = (dataConnect) MyHttpUrl.getData(
					MyHttpUrl.this).get(runid);
			Connection connect = new Connection(data);
			try {
				connect.runConnect();
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				data.setMessage(e.getMessage());
				MyHttpUrl.getHandler(MyHttpUrl.this)
						.obtainMessage(-1, data)
						.sendToTarget();
			} catch (IOException e) {
				e.printStackTrace();
				data.setMessage(e.getMessage());
				MyHttpUrl.getHandler(MyHttpUrl.this)
						.obtainMessage(-1, data)
						.sendToTarget();
			}
		}
	}

	/**
	 * Runs one batch. Its argument is the number of requests to run from the front of _data, and
	 * its result is the same count, so onPostExecute knows how many entries to drop.
	 */
	public class httpUrlTask extends AsyncTask<Integer, Integer, Integer> {

		/**
		 * Used as both the progress value and the total, so the status listener gets a single
		 * onConnectionLoading(100, 100) call per batch.
		 */
		private int _size = 100;
		private Thread[] multiConnect;

		public httpUrlTask() {

		}

		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (MyHttpUrl.getConnectionStatusListener(MyHttpUrl.this) != null) {
				MyHttpUrl.getConnectionStatusListener(MyHttpUrl.this)
						.onConnectionFinish();
			}
			// Message 2 is queued before the removal loop. When the handler runs on the main
			// looper, it is handled only after this method returns, so the finished entries are
			// already gone when execute picks the next batch. For a result of 3, entries 0 to 2
			// are cleared and removed one at a time from index 0.
			MyHttpUrl.getHandler(MyHttpUrl.this).obtainMessage(2)
					.sendToTarget();
			for (int i=0;i<result;i++){
				((dataConnect) MyHttpUrl.getData(MyHttpUrl.this).get(0)).clear();
				MyHttpUrl.getData(MyHttpUrl.this).remove(0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (MyHttpUrl.getConnectionStatusListener(MyHttpUrl.this) != null) {
				MyHttpUrl.getConnectionStatusListener(MyHttpUrl.this)
						.onConnectionStart();
			}
		}

		protected void onProgressUpdate(Integer... updates) {
			super.onProgressUpdate(updates);
			if (MyHttpUrl.getConnectionStatusListener(MyHttpUrl.this) != null) {
				MyHttpUrl.getConnectionStatusListener(MyHttpUrl.this)
						.onConnectionLoading(updates[0], _size);
			}
		}

		@Override
		protected Integer doInBackground(Integer... paras) {

			publishProgress(_size);

			// All threads are started before any is joined, so the requests in a batch run in
			// parallel. An interrupted join is printed and the loop moves on to the next thread.
			multiConnect = new Thread[paras[0]];
			for (int i = 0; i < paras[0]; i++) {
				multiConnect[i] = new Thread(new runConnect(i));
				multiConnect[i].start();
			}
			for (int i = 0; i < paras[0]; i++)
				try {
					multiConnect[i].join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			for (int i = 0; i < paras[0]; i++)
				multiConnect[i] = null;

			multiConnect = null;

			return paras[0];
		}

	}

	/**
	 * Called on the main thread from the AsyncTask callbacks: once before a batch, once with
	 * progress, and once after all of its threads finish.
	 */
	public interface HttpConnectionStatusListener {
		void onConnectionStart();

		void onConnectionLoading(int current, int all);

		void onConnectionFinish();
	}

	/**
	 * onHttpSuccess receives a Bitmap or String in data. onHttpFail receives the HTTP reason
	 * phrase, the exception text or a fixed message.
	 */
	public interface HttpListener {
		void onHttpSuccess(int what, int arg1, int arg2, Object object,
				Object data);

		void onHttpFail(int what, int arg1, int arg2, Object object, String msg);
	}

	/**
	 * True while a batch runs; it blocks execute from starting a second batch until message 2
	 * resets it.
	 */
	private boolean isConnection;

	private httpUrlTask _urlTask;

	private static Context _context;

	/**
	 * Queue of pending and running requests. The current batch always occupies the first entries,
	 * and the workers index into it by position.
	 */
	private ArrayList<dataConnect> _data;

	private int maxConnection = 3;

	private static MyHttpUrl _init;

	private HttpListener _GetListener;

	private HttpConnectionStatusListener _ConnectionStatusListener;

	/**
	 * Staged URL-encoded parameters and headers or parts for the next getTask or postTask; clear()
	 * resets both after each task call.
	 */
	private String _parameters;

	private ArrayList<RequestProperty> _RequestProperty;

	private MyHttpUrl() {
		_data = new ArrayList<dataConnect>();
		_RequestProperty = new ArrayList<RequestProperty>();
	}

	/**
	 * Single shared instance; every call replaces the stored Context, so the last caller's
	 * application context is used for connectivity checks.
	 */
	public static MyHttpUrl Init(Context context) {
		// The instance is created only once, so later Init calls keep the existing queue,
		// listeners and staged state.
		if (_init == null) {
			_init = new MyHttpUrl();
		}
		_context = context.getApplicationContext();
		return _init;
	}

	/**
	 * Called after every task call, queued or rejected, so staged headers and parameters apply to
	 * exactly one request.
	 */
	private void clear() {
		if (_RequestProperty != null) {
			_RequestProperty.clear();
		}
		if (_parameters != null) {
			_parameters = null;
		}
	}

	/**
	 * Add a URL-encoded parameter.
	 */
	public MyHttpUrl addParameters(String key, String value)
			throws UnsupportedEncodingException {

		// A null value skips the pair entirely. Pairs are joined with '&' and both sides are
		// encoded, so ("a","b c") then ("x","1") gives "a=b+c&x=1".
		if (value != null) {
			if (_parameters == null) {
				_parameters = "";
			} else {
				_parameters += "&";
			}
			_parameters += URLEncoder.encode(key, "UTF-8");
			_parameters += "=";
			_parameters += URLEncoder.encode(value, "UTF-8");
		}
		return _init;
	}

	/**
	 * Add a request property, sent as a body part in Post requests.
	 */
	public MyHttpUrl addRequestProperty(String key, Object value)
			throws IOException {
		// All three branches store an addRequest entry; null values are dropped.
		if (value != null) {
			if (value instanceof Bitmap) {
				_RequestProperty.add(new RequestProperty(
						PropertyType.addRequest, key, (Bitmap) value));
			} else if (value instanceof File) {
				_RequestProperty.add(new RequestProperty(
						PropertyType.addRequest, key, (File) value));
			} else {
				_RequestProperty.add(new RequestProperty(
						PropertyType.addRequest, key, value));
			}
		}
		return _init;
	}

	/**
	 * Stop Bulk Connection
	 */
	public void disconnect() {

		// cancel(true) may interrupt the background thread while it waits in join. The queue is
		// then emptied and the connection limit returns to 3.
		if (_urlTask != null) {
			_urlTask.cancel(true);
			_urlTask = null;
		}

		_data.clear();
		isConnection = false;

		maxConnection = 3;

	}

	/**
	 * Start Bulk Connection
	 */
	public void execute() {
		// Only one batch runs at a time; requests queued during a batch wait until message 2 calls
		// execute again. With 7 queued and a limit of 3, batches of 3, 3 and 1 run, and the log
		// line prints 7 / 3 = 2.
		if (!isConnection) {
			int cMax = _data.size() > maxConnection ? maxConnection : _data
					.size();
			if (cMax > 0) {
				System.out.println("ConnectionGroup : "
						+ (_data.size() / maxConnection));
				_urlTask = new httpUrlTask();
				_urlTask.execute(cMax);
				isConnection = true;
			}
		}
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, int arg1, int arg2, Object object,
			HttpType Type, String urlString, int TimeOut) {
		// With no connected network, the request is not queued; it is reported right away as what
		// -1, and the listener gets onHttpFail with the no-network text.
		ConnectivityManager connMgr = (ConnectivityManager) _context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			addData(Format.ParameterCompatible,ReadType.Get, what, arg1, arg2, object, Type, TimeOut,
					_RequestProperty, _parameters, urlString);
			execute();
		} else {
			dataConnect data = new dataConnect(Format.ParameterCompatible,ReadType.Get, what, arg1, arg2, object, Type,
					TimeOut, _RequestProperty, _parameters, urlString);
			data.setMessage("No network connection available.");
			MyHttpUrl.getHandler(MyHttpUrl.this).obtainMessage(-1,data).sendToTarget();
		}
		clear();
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, int arg1, int arg2, HttpType Type,
			String urlString) {
		// The overloads below fill missing what and arg values with -1, a missing object with
		// null, and a missing timeout with -1, which selects the 15000 ms default.
		getTask(what, arg1, arg2, null, Type, urlString, -1);
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, int arg1, int arg2, Object object,
			HttpType Type, String urlString) {
		getTask(what, arg1, arg2, object, Type, urlString, -1);
	}

	/**
	 * Get Task
	 */
	public void getTask(HttpType Type, String urlString, int TimeOut) {
		getTask(-1, -1, -1, null, Type, urlString, TimeOut);
	}

	/**
	 * Get Task
	 */
	public void getTask(HttpType Type, String urlString) {
		getTask(-1, -1, -1, null, Type, urlString, -1);
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, int arg1, Object object, HttpType Type,
			String urlString) {
		getTask(what, arg1, -1, object, Type, urlString, -1);
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, int arg1, HttpType Type, String urlString) {
		getTask(what, arg1, -1, null, Type, urlString, -1);
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, Object object, HttpType Type, String urlString) {
		getTask(what, -1, -1, object, Type, urlString, -1);
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, Object object, HttpType Type,
			String urlString, int TimeOut) {
		getTask(what, -1, -1, object, Type, urlString, TimeOut);
	}

	/**
	 * Get Task
	 */
	public void getTask(int what, HttpType Type, String urlString) {
		getTask(what, -1, -1, null, Type, urlString, -1);
	}

	/**
	 * what 1 means success, 2 means a batch finished, and any other value, such as -1, means
	 * failure. Messages whose obj is not a dataConnect are ignored.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1: {
				if (msg.obj instanceof dataConnect) {
					dataConnect data = (dataConnect) msg.obj;
					// Success is passed on only when Message is a Bitmap or String; anything else,
					// such as an empty body or a failed image decode, is reported through onHttpFail.
					try {
						if (MyHttpUrl.getHttpListener(MyHttpUrl.this) != null) {

							if (data.Message instanceof Bitmap) {
								MyHttpUrl.getHttpListener(MyHttpUrl.this)
										.onHttpSuccess(data.what,
												data.arg1, data.arg2,
												data.object, data.Message);
							} else if (data.Message instanceof String) {
								MyHttpUrl.getHttpListener(MyHttpUrl.this)
										.onHttpSuccess(data.what,
												data.arg1, data.arg2,
												data.object, data.Message.toString());
							} else {
								MyHttpUrl.getHttpListener(MyHttpUrl.this)
										.onHttpFail(data.what,
												data.arg1, data.arg2,
												data.object, "Empty or unreadable response.");
							}

						}
					} finally{
						data.clear();
					}
				}
				break;
			}

			default: {
				if (msg.obj instanceof dataConnect) {
					dataConnect data = (dataConnect) msg.obj;
					try {
						if (MyHttpUrl.getHttpListener(MyHttpUrl.this) != null) {
							if (data.Message instanceof String) {
								MyHttpUrl.getHttpListener(MyHttpUrl.this)
										.onHttpFail(data.what,
												data.arg1, data.arg2,
												data.object, data.Message.toString());
							} else {
								MyHttpUrl.getHttpListener(MyHttpUrl.this)
								.onHttpFail(data.what,
										data.arg1, data.arg2,
										data.object, "Unable to retrieve web page. URL may be invalid.");
							}

						}
					} finally{
						// The listener is called before clear() nulls the fields; the Message
						// object already passed to it is not changed by clear().
						data.clear();
					}
				}

				break;
			}

			case 2: {
				// Resets isConnection and then calls execute, so the next batch of queued requests
				// starts from the front of _data.
				resetConnection(MyHttpUrl.this);
				MyHttpUrl.this.execute();
				break;
			}
			}
		}

	};

	/**
	 * Post Task
	 */
	public void postTask(int what, int arg1, int arg2, Object object,Format format, HttpType Type,
			String urlString, int TimeOut) {
		// Same flow as the GET variant, but it keeps the caller's format, which decides how
		// addRequest parts are encoded in the body.
		ConnectivityManager connMgr = (ConnectivityManager) _context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			addData(format,ReadType.Post, what, arg1, arg2, object, Type, TimeOut,
					_RequestProperty, _parameters, urlString);
			execute();
		} else {
			dataConnect data = new dataConnect(format,ReadType.Post, what, arg1, arg2, object, Type,
					TimeOut, _RequestProperty, _parameters, urlString);
			data.setMessage("No network connection available.");
			MyHttpUrl.getHandler(MyHttpUrl.this).obtainMessage(-1,data).sendToTarget();
		}
		clear();

	}

	/**
	 * Post Task
	 */
	public void postTask(int what, int arg1, int arg2, Format format,HttpType Type,
			String urlString) {
		postTask(what, arg1, arg2, null,format, Type, urlString, -1);
	}

	/**
	 * Post Task
	 */
	public void postTask(int what, int arg1, int arg2, Object object,Format format, HttpType Type,
			String urlString) {
		postTask(what, arg1, arg2, object,format, Type, urlString, -1);
	}

	/**
	 * Post Task
	 */
	public void postTask(Format format,HttpType Type, String urlString) {
		postTask(-1, -1, -1, null,format, Type, urlString, -1);
	}

	/**
	 * Post Task
	 */
	public void postTask(HttpType Type, String urlString) {
		// Without an explicit format, parts are sent as a URL-encoded query body.
		postTask(-1, -1, -1, null,Format.ParameterCompatible, Type, urlString, -1);
	}

	/**
	 * Post Task
	 */
	public void postTask(int what,Format format, HttpType Type, String urlString) {
		postTask(what, -1, -1, null,format, Type, urlString, -1);
	}

	/**
	 * Post Task
	 */
	public void postTask(int what, int arg1,Format format, HttpType Type,
			String urlString) {
		postTask(what, arg1, -1, null,format, Type, urlString, -1);
	}

	/**
	 * Post Task
	 */
	public void postTask(int what, int arg1, Object object,Format format,
			HttpType Type, String urlString) {
		// object.toString() is called here, so this overload needs a non-null object.
		System.out.println("object:" + object.toString());
		postTask(what, arg1, -1, object,format, Type, urlString, -1);
	}

	/**
	 * Post Task
	 */
	public void postTask(int what, Object object,Format format, HttpType Type, String urlString) {
		postTask(what, -1, -1, object,format, Type, urlString, -1);
	}

	/**
	 * Get Connection Status.
	 */
	public boolean isConnection() {
		// True while any request is queued or in a running batch; entries leave the list only in
		// onPostExecute or disconnect.
		return _data.size() > 0 ? true : false;
	}

	/**
	 * Set Response Listener
	 */
	public MyHttpUrl setHttpListener(HttpListener l) {
		_GetListener = l;
		return _init;
	}

	/**
	 * Follow Redirect
	 */
	public MyHttpUrl setFollowRedirects(boolean b) {
		// This is a static HttpURLConnection setting, so it affects every HttpURLConnection in the
		// process, not just this queue.
		HttpURLConnection.setFollowRedirects(b);
		return _init;
	}

	/**
	 * Set Connection Status Listener.
	 */
	public MyHttpUrl setHttpConnectionStatusListener(
			HttpConnectionStatusListener l) {
		_ConnectionStatusListener = l;
		return _init;
	}

	/**
	 * Add text request headers; return init self.
	 */
	public MyHttpUrl onReadTextAndroid() {
		// Stages three setRequest headers for the next task only, since clear() drops them after
		// that task is queued.
		this._RequestProperty.add(new RequestProperty(PropertyType.setRequest,
				"Accept", "text/html, text/*"));
		this._RequestProperty.add(new RequestProperty(PropertyType.setRequest,
				"Accept-Charset", "utf-8*"));
		this._RequestProperty.add(new RequestProperty(PropertyType.setRequest,
				"User-Agent", "ZXing (Android)"));
		return _init;
	}

	/**
	 * Set a request header.
	 */
	public MyHttpUrl setRequestHeader(String key, Object value) {
		// Only String values are actually sent; GetConnect and PostConnect skip any other value
		// type.
		_RequestProperty.add(new RequestProperty(PropertyType.setRequest, key,
				value));
		return _init;
	}

	/**
	 * Set Max Connection(Default is 3).
	 */
	public MyHttpUrl setMaxConnection(int max) {
		// Values below 1 are clamped, so 0 or -5 become 1 and requests then run one at a time.
		maxConnection = max < 1 ? 1 : max;
		return _init;
	}

	/**
	 * The dataConnect constructor copies the list, so the caller can clear the staging list right
	 * after this call.
	 */
	private void addData(Format format,ReadType r_type, int what, int arg1, int arg2,
			Object object, HttpType Type, int TimeOut,
			ArrayList<RequestProperty> RequestProperty, String Parameters,
			String UrlString) {
		dataConnect data = new dataConnect(format,r_type, what, arg1, arg2, object, Type,
				TimeOut, RequestProperty, Parameters, UrlString);
		_data.add(data);
	}

	public static HttpListener getHttpListener(MyHttpUrl instance) {
		return instance._GetListener;
	}

	public static void resetConnection(MyHttpUrl instance) {
		instance.isConnection = false;
	}

	public static HttpConnectionStatusListener getConnectionStatusListener(
			MyHttpUrl instance) {
		return instance._ConnectionStatusListener;
	}

	/**
	 * The handler is created with the instance, on the thread that first calls Init, and every
	 * worker posts its results through it.
	 */
	public static Handler getHandler(MyHttpUrl instance) {
		return instance.handler;
	}

	/**
	 * Returns the raw list, so callers must cast each entry to dataConnect.
	 */
	public static ArrayList getData(MyHttpUrl instance) {
		return instance._data;
	}
}

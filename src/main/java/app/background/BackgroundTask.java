/*
 * Carries one of three background jobs, chosen by kind, and runs it on a worker thread. Kind 0
 * fetches a URL over HTTP and posts the status, error, body and headers back through the fetcher's
 * scheduler. Kind 1 builds request parameters and enqueues a ServiceCall that carries a shared
 * AtomicReference. Kind 2 asks the connected measurement service for conditional properties and
 * always sends a list to the receiver, which is empty on failure. The shared fields data,
 * callback, extra and name change meaning with the constructor, so each switch branch casts them
 * to its own types.
 */
package app.background;

import android.os.RemoteException;

import androidx.camera.core.impl.RuntimeComponent;

import app.handlers.DispatchHandler;

import checks.Checks;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** @noinspection ALL*/
public final class BackgroundTask implements Runnable {

	public final Serializable data;
	public final Object callback, extra;
	public final RuntimeComponent owner;
	// selects the work done by run(); fixed by the constructor that was used
	public final int kind;

	/**
	 * Kind 0: data is the URL to open and callback the handler; the url string must be non-empty
	 * and is kept in name.
	 */
	public BackgroundTask(NetworkFetcher parent, String url, URL data, DispatchHandler handler) {
		this.kind = 0;
		this.owner = parent;
		Checks.checkNotEmpty(url);
		this.data = data;
		this.callback = handler;
		this.name = url;
		this.extra = null;
	}

	@Override
	public void run() {
		switch (this.kind) {
			case 0:
				// The scheduler comes from the owner's hub and is initialized before use; the
				// fetch expects to run on the worker thread.
				WorkerScheduler scheduler = ((ServiceHub) ((NetworkFetcher) this.owner).hub).scheduler;
				ServiceHub.ensureInitialized(scheduler);
				scheduler.checkOnWorker();
				// These defaults reach dispatchResult unchanged when the fetch fails early: code
				// 0, null body and headers, plus the caught IOException.
				int responseCode = 0;
				Object responseBody = null;
				Map responseHeaders = null;
				HttpURLConnection urlConnection = null;
				IOException exception = null;

				try {
					URL url = (URL) this.data;
					synchronized (com.google.android.gms.internal.measurement.NetworkFetchLock.class) {}
					URLConnection connection = url.openConnection();
					if (!(connection instanceof HttpURLConnection)) {
						throw new IOException("Failed to obtain HTTP connection");
					}
					urlConnection = (HttpURLConnection) connection;
					urlConnection.setDefaultUseCaches(false);
					// Connect times out after 60 s and read after 61 s. Redirects are not
					// followed, so a 3xx code is passed on as it is.
					urlConnection.setConnectTimeout(60000);
					urlConnection.setReadTimeout(61000);
					urlConnection.setInstanceFollowRedirects(false);
					urlConnection.setDoInput(true);
					responseCode = urlConnection.getResponseCode();
					responseHeaders = urlConnection.getHeaderFields();
					responseBody = NetworkFetcher.readBody(urlConnection);
				} catch (IOException e2) {
					exception = e2;
				} finally {
					// The finally block disconnects and then dispatches, whether the fetch
					// succeeded or threw.
					if (urlConnection != null) {
						urlConnection.disconnect();
					}

					this.dispatchResult(responseCode, exception, (byte[]) responseBody, responseHeaders);
				}
				break;

			case 1:
				Object listener = ((CollectionController) this.owner).hub;
				ServiceClient client = ((ServiceHub) listener).getServiceClient();
				client.verifyThread();
				client.verifyState();
				// Builds the parameters for the call that is about to be enqueued.
				RequestParams params = client.createRequestParams(false);
				// Hands the AtomicReference, app id and origin from the kind 1 constructor to the
				// queued call.
				client.enqueueServiceCall(new ServiceCall(client, (AtomicReference) this.data, (String) this.callback, (String) this.extra, params));
				break;

			default:
				ServiceClient ref = (ServiceClient) owner;
				List propertiesList = new ArrayList();

				try {
					MeasurementServiceProxy propertiesService = ref.service;
					// With no service bound, the failure is logged and the empty list is still
					// sent in finally.
					if (propertiesService == null) {
						ref.getLogger().error.log("Failed to get conditional properties; not connected to service", this.name, (String) this.data);
					} else {
						RequestParams obj = (RequestParams) this.callback;
						Checks.checkNotNull(obj);
						// name holds the package name and data the origin; the params must be
						// non-null before the remote call.
						propertiesList = DataUtils.convertList(propertiesService.getConditionalProperties(this.name, (String) this.data, obj));
						ref.markServiceUsed();
					}
				} catch (RemoteException e3) {
					ref.getLogger().error.logWithCause("Failed to get conditional properties; remote exception", this.name, (String) this.data, e3);
				} finally {
					// Runs on every path, so the receiver gets an empty list after a missing
					// service or a RemoteException.
					ref.getResultSender().send((com.google.android.gms.internal.measurement.BundleReceiver) this.extra, propertiesList);
				}
				break;
		}
	}

	/**
	 * Queues the result on the fetcher's scheduler instead of handling it on the thread that did
	 * the fetch.
	 */
	public void dispatchResult(final int status, final IOException exception, final byte[] body, final Map headers) {
		((NetworkFetcher) this.owner).getScheduler().post(new ResultDispatch(this, status, exception, body, headers));
	}

	public BackgroundTask(CollectionController client, AtomicReference result, String appId, String origin) {
		this.kind = 1;
		this.owner = client;
		this.data = result;
		this.callback = appId;
		this.extra = origin;
		this.name = null;
	}

	public BackgroundTask(ServiceClient client, String packageName, String origin, RequestParams params, com.google.android.gms.internal.measurement.BundleReceiver receiver) {
		this.kind = 2;
		this.owner = client;
		this.name = packageName;
		this.data = origin;
		this.callback = params;
		this.extra = receiver;
	}

	/**
	 * The URL string for kind 0, the package name for kind 2, and null for kind 1.
	 */
	public final String name;
}

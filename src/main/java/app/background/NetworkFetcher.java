package app.background;

import app.handlers.DispatchHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// HTTP fetches of the client runtime, run on its worker (BackgroundTask kind 0).
public final class NetworkFetcher extends ScopedComponent {
    public NetworkFetcher(MeasurementService runtime) {
        super(runtime);
    }

    public void fetch(String appId, URL url, DispatchHandler callback) {
        // Returns at once; the fetch runs later as a task posted to the worker.
        getScheduler().post(new BackgroundTask(this, appId, url, callback));
    }

    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Reads only the success stream; for HttpURLConnection, getInputStream throws IOException
        // on an error status.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[1024];
            // Stops at -1, the end of the stream. read returns 0 only for an empty buffer, which
            // this 1024-byte one never is.
            for (int read; (read = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, read);
            }
        }
        return body.toByteArray();
    }
}

package app.background;

import java.util.Map;

// Receives the outcome of a fetch, on the worker.
public interface NetworkCallback {
    /**
     * url holds the task's name; the other fields depend on how the fetch ended.
     */
    void onResponse(String url, int statusCode, Throwable error, byte[] responseBody, Map headers);
}

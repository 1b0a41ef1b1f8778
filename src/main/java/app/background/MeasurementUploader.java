package app.background;

import java.util.Map;

// Where upload responses go.
public interface MeasurementUploader {
    /**
     * Takes the same outcome fields as NetworkCallback.onResponse.
     */
    void handleUploadResponse(String url, int statusCode, Throwable error, byte[] responseBody, Map headers);
}

package app.api;

import com.google.android.gms.common.api.Status;

/** A failed API call, with its status. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message is the status code alone, for example "8" for code 8.
        super(String.valueOf(status.statusCode));
        this.status = status;
    }
}

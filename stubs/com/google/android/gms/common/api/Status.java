package com.google.android.gms.common.api;

// Stands in for Play services' Status (no registry serves one whose members match): a status code.
public final class Status {
    // What a success continuation with no result to hand on fails with.
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}

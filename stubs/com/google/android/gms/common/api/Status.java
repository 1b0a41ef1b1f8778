package com.google.android.gms.common.api;

// Stands in for Play services' Status (no registry serves one whose members match): a status code
// with an optional message.
public final class Status {
    // Internal error: what a continuation with no result to hand on fails with.
    public static final Status V = new Status(8, null);
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}

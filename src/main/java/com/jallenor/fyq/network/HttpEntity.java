package com.jallenor.fyq.network;

/**
 * The server's answer envelope: statusCode 1001 on success, data as the raw JSON text of the
 * payload (or a plain value as text), errors as the failure text. succeeded and message are set
 * by the client.
 */
public class HttpEntity {
    /**
     * An int, so a missing code reads 0, which is not the success value 1001.
     */
    private int statusCode;
    /**
     * Each caller parses this text into the type it expects. A plain value arrives as text and is
     * not quoted JSON.
     */
    private String data;
    private String errors;
    private String message;
    private boolean succeeded;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }
}

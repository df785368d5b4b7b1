/*
 * Response envelope parsed by Gson, holding the command name, a response string, and a timestamp
 * and version kept as text, plus an optional Result and an optional Error object. Result carries
 * transaction details such as identifiers, status, wait time, reportback data, customer numbers
 * and several time stamps kept as unparsed strings. Error carries a numeric code and a message.
 * Any key absent from the JSON leaves its object field null, so callers should test error and
 * result before reading from them.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TransactionResult {
    @SerializedName("command")
    private String command;
    /**
     * Inside this class, Error names the nested type below, not java.lang.Error; code here that
     * needs the JDK class must qualify it.
     */
    @SerializedName("error")
    private Error error;
    @SerializedName("response")
    private String response;
    /**
     * Null when the JSON carries no result key.
     */
    @SerializedName("result")
    private Result result;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("version")
    private String version;

    /**
     * Inner, non-static class, so new Result() needs an enclosing TransactionResult; Error below
     * is declared the same way.
     */
    public final class Result {
        /**
         * Every time value in Result stays a string exactly as received; nothing here parses or
         * checks its format.
         */
        @SerializedName("waiting_since")
        private String waitingSince;
        /**
         * Boxed Integer, so an absent key stays null and can be told apart from an explicit 0;
         * wait_time and Error.code follow the same pattern.
         */
        @SerializedName("reportback_result")
        private Integer reportbackResult;
        @SerializedName("transaction_id")
        private String transactionId;
        /**
         * The field keeps its underscore, and its accessors below follow it as getWait_time and
         * setWait_time.
         */
        @SerializedName("wait_time")
        private Integer wait_time;
        @SerializedName("identifier")
        private String identifier;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list instead.
         */
        @SerializedName("customer_numbers")
        private List<String> customerNumbers;
        /**
         * Primitive boolean, so a missing key reads as false, unlike the boxed number fields.
         */
        @SerializedName("async_access")
        private boolean asyncAccess;
        @SerializedName("status")
        private String status;
        @SerializedName("waiting_until")
        private String waitingUntil;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("expires_at")
        private String expiresAt;
        @SerializedName("processed_at")
        private String processedAt;
        @SerializedName("reportback_url")
        private String reportbackUrl;
        @SerializedName("authentic_number")
        private String authenticNumber;

        public final String getWaitingSince() {
            return this.waitingSince;
        }

        /**
         * May return null; unboxing it into an int without a check throws NullPointerException.
         */
        public final Integer getReportbackResult() {
            return this.reportbackResult;
        }

        public final String getTransactionId() {
            return this.transactionId;
        }

        public final Integer getWait_time() {
            return this.wait_time;
        }

        public final String getIdentifier() {
            return this.identifier;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List<String> getCustomerNumbers() {
            return this.customerNumbers;
        }

        public final boolean getAsyncAccess() {
            return this.asyncAccess;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getWaitingUntil() {
            return this.waitingUntil;
        }

        public final String getCreatedAt() {
            return this.createdAt;
        }

        public final String getExpiresAt() {
            return this.expiresAt;
        }

        public final String getProcessedAt() {
            return this.processedAt;
        }

        public final String getReportbackUrl() {
            return this.reportbackUrl;
        }

        public final String getAuthenticNumber() {
            return this.authenticNumber;
        }

        public final void setWaitingSince(String waitingSince) {
            this.waitingSince = waitingSince;
        }

        public final void setReportbackResult(Integer reportbackResult) {
            this.reportbackResult = reportbackResult;
        }

        public final void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public final void setWait_time(Integer wait_time) {
            this.wait_time = wait_time;
        }

        public final void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public final void setCustomerNumbers(List<String> customerNumbers) {
            this.customerNumbers = customerNumbers;
        }

        public final void setAsyncAccess(boolean asyncAccess) {
            this.asyncAccess = asyncAccess;
        }

        public final void setStatus(String status) {
            this.status = status;
        }

        public final void setWaitingUntil(String waitingUntil) {
            this.waitingUntil = waitingUntil;
        }

        public final void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public final void setExpiresAt(String expiresAt) {
            this.expiresAt = expiresAt;
        }

        public final void setProcessedAt(String processedAt) {
            this.processedAt = processedAt;
        }

        public final void setReportbackUrl(String reportbackUrl) {
            this.reportbackUrl = reportbackUrl;
        }

        public final void setAuthenticNumber(String authenticNumber) {
            this.authenticNumber = authenticNumber;
        }
    }

    /**
     * Holds the code and message of a failed call; the envelope's error field is null when the
     * JSON has no error key.
     */
    public final class Error {
        @SerializedName("code")
        private Integer code;
        @SerializedName("message")
        private String message;

        public final Integer getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setCode(Integer code) {
            this.code = code;
        }

        public final void setMessage(String message) {
            this.message = message;
        }
    }

    public final String getCommand() {
        return this.command;
    }

    /**
     * Null unless the JSON carried an error object; check it before calling getCode or getMessage.
     */
    public final Error getError() {
        return this.error;
    }

    public final String getResponse() {
        return this.response;
    }

    public final Result getResult() {
        return this.result;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setCommand(String command) {
        this.command = command;
    }

    public final void setError(Error error) {
        this.error = error;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    public final void setResult(Result result) {
        this.result = result;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}

/*
 * A closed hierarchy of billing-call outcomes: the private constructor allows only the four nested
 * subclasses. Success carries data and Error a BillingResult, and both compare by that payload.
 * Cancelled and AlreadyOwned are singletons compared by identity. Error, Cancelled and
 * AlreadyOwned extend the raw type, so one value can be posted to a LiveData of any element type.
 */
package com.pelnoza.akb48mail.billing;

import com.android.billingclient.api.BillingResult;

/**
 * Helper class to wrap possible outcomes for BillingClient.
 */
public abstract class Resource2<T> {

    private Resource2() {
    }

    /**
     * Failed calls will have this type with a BillingResult containing a
     * BillingResponse code.
     */
    public static final class Error extends Resource2 {
        private final BillingResult result;

        public Error(BillingResult result) {
            super();
            this.result = result;
        }

        public final BillingResult getResult() {
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            // Two Errors are equal when their results are equal, and two Errors with null results
            // are equal to each other.
            BillingResult otherResult = ((Error) other).result;
            return result == null ? otherResult == null : result.equals(otherResult);
        }

        @Override
        public int hashCode() {
            // Returns 0 for a null result, which matches equals, since null results compare equal.
            return result != null ? result.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(result=" + result + ")";
        }
    }

    /**
     * Calls that return data will have this type.
     */
    public static final class Success<T> extends Resource2<T> {
        /**
         * Despite its name, this holds any payload type, such as the SKU map posted by
         * onSkuDetailsResponse.
         */
        private final T list;

        public Success(T list) {
            super();
            this.list = list;
        }

        public final T getData() {
            return list;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            // The type argument is not checked. Success of an empty purchase list equals Success
            // of an empty history list, because both payloads are equal empty lists.
            Object otherList = ((Success<?>) other).list;
            return list == null ? otherList == null : list.equals(otherList);
        }

        @Override
        public int hashCode() {
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(list=" + list + ")";
        }
    }

    /**
     * Represents a response code of |BillingClient.BillingResponseCode.USER_CANCELED|
     */
    public static final class Cancelled extends Resource2 {
        /**
         * The single shared instance, so a check against INSTANCE by identity is enough.
         */
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super();
        }
    }

    /**
     * Represents a response code of |BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED|
     */
    public static final class AlreadyOwned extends Resource2 {
        public static final AlreadyOwned INSTANCE = new AlreadyOwned();

        private AlreadyOwned() {
            super();
        }
    }
}

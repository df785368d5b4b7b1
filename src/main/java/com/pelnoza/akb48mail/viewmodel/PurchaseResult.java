/*
 * A closed set of purchase outcomes. The private constructor lets only the nested classes extend
 * it, so callers can branch with instanceof over Error, Cancelled, Pending, Success and Retry. The
 * three outcomes without data are singletons reached through INSTANCE and compare by identity.
 * Success and Retry carry a list of Purchase objects and compare, hash and print by that list.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase result
 */
public abstract class PurchaseResult {

    /**
     * Private, so no class outside this file can subclass.
     */
    private PurchaseResult() { }


    /**
     * Error purchase result
     */
    public static final class Error extends PurchaseResult {
        public static final Error INSTANCE = new Error();

        private Error() {
            super();
        }
    }

    /**
     * Cancelled purchase result
     */
    public static final class Cancelled extends PurchaseResult {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super();
        }
    }

    /**
     * Pending purchase result
     */
    public static final class Pending extends PurchaseResult {
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super();
        }
    }

    public static final class Success extends PurchaseResult {
        /**
         * The caller's list is stored as given, only cast from its wildcard type, so later changes
         * to that list show in this result.
         */
        private final List<Purchase> purchases;

        public Success(@NotNull List<? extends Purchase> purchases) {
            super();
            this.purchases = (List<Purchase>)purchases;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-cut first. Otherwise the result is equal only to another Success with
            // an equal list; Intrinsics.areEqual also counts two null lists as equal.
            if (this != other) {
                return other instanceof PurchaseResult.Success ?
                        Intrinsics.areEqual(this.purchases, ((Success)other).purchases) : false;
            }
            return true;
        }

        @NotNull
        @Override
        public String toString() {
            return "Success(purchases=" + this.purchases + ")";
        }

        @Override
        public int hashCode() {
            List<Purchase> list = this.purchases;
            // A null list hashes to 0, consistent with equals treating two null lists as equal.
            return list != null ? list.hashCode() : 0;
        }
    }

    /**
     * Same shape as Success, plus a public getter so the purchases can be read back.
     */
    public static final class Retry extends PurchaseResult {
        @NotNull
        private final List<Purchase> purchases;

        @NotNull
        public final List<Purchase> getPurchases() {
            return this.purchases;
        }

        public Retry(@NotNull List<? extends Purchase> purchases) {
            super();
            this.purchases = (List<Purchase>)purchases;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                return other instanceof PurchaseResult.Retry ?
                        Intrinsics.areEqual(this.purchases, ((Retry)other).purchases) : false;
            }
            return true;
        }

        @NotNull
        @Override
        public String toString() {
            return "Retry(purchases=" + this.purchases + ")";
        }

        @Override
        public int hashCode() {
            List<Purchase> list = this.purchases;
            return list != null ? list.hashCode() : 0;
        }
    }
}

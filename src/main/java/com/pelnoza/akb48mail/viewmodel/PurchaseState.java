/*
 * A closed set of purchase states: the private constructor limits subclasses to the four nested
 * classes. Initial and Finished are singletons compared by identity. RetryState carries purchases
 * and SuccessState carries user info, and both compare by value, so consumers can branch on these
 * types with instanceof.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.android.billingclient.api.Purchase;
import com.pelnoza.akb48mail.vo.UserInfo;

import java.util.List;
import java.util.Objects;

public abstract class PurchaseState {
  private PurchaseState() {
  }

  public static final class Initial extends PurchaseState {
    public static final Initial INSTANCE = new Initial();

    private Initial() {
    }
  }

  public static final class Finished extends PurchaseState {
    public static final Finished INSTANCE = new Finished();

    private Finished() {
    }
  }

  public static final class RetryState extends PurchaseState {
    private final List<Purchase> purchases;

    @Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    Object other) {
      // Equal when it is the same object, or another RetryState whose purchases list is equal by
      // Objects.equals, so two null lists also match.
      if (this != other) {
        if (other instanceof RetryState) {
          RetryState that = (RetryState) other;
          if (Objects.equals(purchases, that.purchases)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override()
    public int hashCode() {
      List<Purchase> purchases = this.purchases;
      // A null list hashes to 0, which stays consistent with equals.
      return purchases != null ? purchases.hashCode() : 0;
    }

    @Override()
    public String toString() {
      return "Retry(purchases=" + purchases + ")";
    }

    public final List<Purchase> getPurchases() {
      return purchases;
    }

    public RetryState(@org.jetbrains.annotations.NotNull()
    List<? extends Purchase> purchases) {
      super();
      // The cast is unchecked and keeps the caller's list itself, so later changes to that list
      // show in getPurchases, equals and hashCode.
      this.purchases = (List<Purchase>) purchases;
    }
  }

  public static final class SuccessState extends PurchaseState {
    private final UserInfo courses;

    @Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    Object other) {
      if (this != other) {
        if (other instanceof SuccessState) {
          SuccessState that = (SuccessState) other;
          if (Objects.equals(courses, that.courses)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override()
    public int hashCode() {
      UserInfo courses = this.courses;
      return courses != null ? courses.hashCode() : 0;
    }

    @Override()
    public String toString() {
      return "Success(courses=" + courses + ")";
    }

    /**
     * courses may be null; two SuccessStates with null courses are equal and hash to 0.
     */
    public SuccessState(@org.jetbrains.annotations.Nullable()
    UserInfo courses) {
      super();
      this.courses = courses;
    }
  }
}

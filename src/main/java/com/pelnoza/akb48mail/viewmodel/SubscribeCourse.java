/*
 * Immutable value pairing a Course with its SkuDetails, a unit price in micros and a selected
 * flag. equals, hashCode and toString all use the same four fields, so instances built from equal
 * parts compare equal and hash alike.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.android.billingclient.api.SkuDetails;
import com.pelnoza.akb48mail.vo.Course;

import java.util.Objects;

public final class SubscribeCourse {
    private final Course course;
    private final long unitPriceMicros;
    private final SkuDetails skuDetails;
    private final boolean isSelected;

    public SubscribeCourse(Course course, long unitPriceMicros, SkuDetails skuDetails, boolean isSelected) {
        this.course = course;
        this.unitPriceMicros = unitPriceMicros;
        this.skuDetails = skuDetails;
        this.isSelected = isSelected;
    }

    /**
     * All four values come from the arguments; nothing is taken from this instance.
     */
    public final SubscribeCourse copy(Course course, long unitPriceMicros, SkuDetails skuDetails, boolean isSelected) {
        return new SubscribeCourse(course, unitPriceMicros, skuDetails, isSelected);
    }

    public final Course getCourse() {
        return course;
    }

    public final SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public final long getUnitPriceMicros() {
        return unitPriceMicros;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubscribeCourse) {
                SubscribeCourse other = (SubscribeCourse) o;
                if (Objects.equals(course, other.course) && unitPriceMicros == other.unitPriceMicros
                        && Objects.equals(skuDetails, other.skuDetails) && isSelected == other.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    @Override
    public int hashCode() {
        // Example with a null course, price 5, null SkuDetails and selected true: (0*31+5)*31 =
        // 155, then (155+0)*31 = 4805, plus 1 gives 4806.
        int result = ((course != null ? course.hashCode() : 0) * 31 + Long.hashCode(unitPriceMicros)) * 31;
        result = (result + (skuDetails != null ? skuDetails.hashCode() : 0)) * 31;
        return result + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SubscribeCourse(course=" + course + ", unitPriceMicros=" + unitPriceMicros + ", skuDetails="
                + skuDetails + ", isSelected=" + isSelected + ")";
    }
}

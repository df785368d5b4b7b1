/*
 * Holds the one required navigation argument for a member screen, a CustomizedMember, and rebuilds
 * it from a Bundle. The static fromBundle delegates to the Companion, which reads the value under
 * the "member" key and checks that CustomizedMember can be stored in a Bundle. A missing key and a
 * null value are each rejected with IllegalArgumentException. Equality, hash code and string form
 * all depend only on the member.
 */
package com.pelnoza.akb48mail.fragment.customize;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pelnoza.akb48mail.vo.CustomizedMember;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberFragmentArgs implements NavArgs {

    public static final MemberFragmentArgs.Companion Companion = new MemberFragmentArgs.Companion(null);
    private final CustomizedMember member;

    public MemberFragmentArgs(CustomizedMember member) {
        super();
        // Rejects a null member here, so any instance built through this constructor holds a
        // non-null member.
        Intrinsics.checkParameterIsNotNull(member, "member");
        this.member = member;
    }

    public static final MemberFragmentArgs fromBundle(Bundle bundle) {
        return MemberFragmentArgs.Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal; otherwise only another MemberFragmentArgs whose member
        // compares equal through Intrinsics.areEqual is equal.
        if(this != object) {
            if(object instanceof MemberFragmentArgs) {
                MemberFragmentArgs other = (MemberFragmentArgs)object;
                if(Intrinsics.areEqual(this.member, other.member)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public final CustomizedMember getMember() {
        return this.member;
    }

    @Override
    public int hashCode() {
        CustomizedMember value = this.member;
        // The hash is the member's own hash, so two equal args always hash alike; the null branch
        // yields 0.
        int hash = value != null ? value.hashCode() : 0;
        return hash;
    }

    @Override
    public String toString() {
        return "MemberFragmentArgs(member=" + this.member + ")";
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MemberFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before any lookup so the stored member can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(MemberFragmentArgs.class.getClassLoader());
            if(bundle.containsKey("member")) {
                // This is a check on the class, not on the stored value: it throws only if
                // CustomizedMember implements neither Parcelable nor Serializable.
                if(!Parcelable.class.isAssignableFrom(CustomizedMember.class) && !Serializable.class.isAssignableFrom(CustomizedMember.class)) {
                    throw new UnsupportedOperationException(CustomizedMember.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                } else {
                    CustomizedMember value = (CustomizedMember)bundle.get("member");
                    // The key can be present with a null value, and that case gets its own error,
                    // separate from a missing key.
                    if(value == null) {
                        throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
                    } else {
                        return new MemberFragmentArgs(value);
                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue");
            }
        }
    }
}

/*
 * Holds a group id and name that can be read from JSON by Gson and also passed between Android
 * components as a Parcelable. writeToParcel writes the id and then the name. The Parcel
 * constructor reads them back in that same order, so the two must change together or the fields
 * will be read from the wrong slots. CREATOR is the hook Android uses to rebuild instances and
 * arrays from a Parcel.
 */
package com.pelnoza.akb48mail.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Group implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;
    /**
     * Has no members of its own beyond its constructors and is only instantiated here.
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Group() {
    }

    /**
     * Throws on a null name. The Parcel constructor and setName do not check, so a Group built
     * those ways can still hold null.
     */
    public Group(int id, String name) {
        this();
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.name = name;
    }

    public Group(int id, String name, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given id but replaces name with an empty string; mask 3
        // yields id 0 and name "".
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name);
    }

    public Group(Parcel source) {
        this();
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.id = source.readInt();
        this.name = source.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0, flagging that the parcel holds no file descriptors.
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        // The id must be written before the name because the Parcel constructor reads in that
        // fixed order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}

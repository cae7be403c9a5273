/*
 * Carries one int status through a Parcel, written and read as that single int with nothing else
 * in the parcel.
 */
package com.telmeza.iab.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sent with every result broadcast of IABActivity; the receivers accept only status 0.
 */
public final class AuthMessage implements Parcelable {

    private int status;

    public static final Parcelable.Creator<AuthMessage> CREATOR = new Parcelable.Creator<AuthMessage>() {
        public AuthMessage createFromParcel(Parcel in) {
            AuthMessage msg = new AuthMessage();
            // Must read exactly what writeToParcel writes, in the same order; a new field needs a
            // matching write here and there.
            msg.status = in.readInt();
            return msg;
        }

        public AuthMessage[] newArray(int size) {
            return new AuthMessage[size];
        }
    };

    public AuthMessage() {
    }

    public int getStatus() {
        return status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }
}

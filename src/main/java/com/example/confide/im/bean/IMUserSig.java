/*
 * Carries an IM login signature with its expire value and a usedIm flag between Android
 * components. Its only constructor reads from a Parcel in the order writeToParcel writes: expire,
 * userSig, then usedIm as a byte.
 */
package com.example.confide.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IMUserSig implements Parcelable {

    public long expire;

    public String userSig;

    public boolean usedIm;

    protected IMUserSig(Parcel in) {
        this.expire = in.readLong();
        this.userSig = in.readString();
        this.usedIm = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.expire);
        dest.writeString(this.userSig);
        dest.writeByte(this.usedIm ? (byte) 1 : (byte) 0);
    }

    public static final Creator<IMUserSig> CREATOR = new Creator<IMUserSig>() {
        @Override
        public IMUserSig createFromParcel(Parcel source) {
            return new IMUserSig(source);
        }

        @Override
        public IMUserSig[] newArray(int size) {
            return new IMUserSig[size];
        }
    };
}

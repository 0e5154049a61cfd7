/*
 * Holds a conversation's unsent draft text and the draft's time, and is parceled inside ChatInfo.
 */
package com.example.confide.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DraftInfo implements Parcelable {

    private String draftText;

    private long draftTime;

    /**
     * Reads text then time, mirroring writeToParcel; the two orders must stay in step or the
     * fields would be read wrongly.
     */
    protected DraftInfo(Parcel in) {
        this.draftText = in.readString();
        this.draftTime = in.readLong();
    }

    public DraftInfo() {
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }

    public void setDraftTime(long draftTime) {
        this.draftTime = draftTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.draftText);
        dest.writeLong(this.draftTime);
    }

    /**
     * Android finds this static CREATOR by name when ChatInfo reads its draft with readParcelable.
     */
    public static final Creator<DraftInfo> CREATOR = new Creator<DraftInfo>() {
        @Override
        public DraftInfo createFromParcel(Parcel source) {
            return new DraftInfo(source);
        }

        @Override
        public DraftInfo[] newArray(int size) {
            return new DraftInfo[size];
        }
    };
}

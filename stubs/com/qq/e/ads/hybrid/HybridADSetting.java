package com.qq.e.ads.hybrid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's hybrid ad setting: a Parcelable with the page's type, title and url.
 */
public class HybridADSetting implements Parcelable {
    public static final Parcelable.Creator<HybridADSetting> CREATOR = new HybridADSettingCreator();

    public int type;
    public String title;
    public String url;

    public HybridADSetting() {
    }

    public HybridADSetting(Parcel parcel) {
        type = parcel.readInt();
        title = parcel.readString();
        url = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(url);
    }
}

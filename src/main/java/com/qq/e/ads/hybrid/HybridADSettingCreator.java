/*
 * Rebuilds HybridADSetting objects when Android unparcels them, by handing the Parcel to
 * HybridADSetting's Parcel constructor and creating typed arrays.
 */
package com.qq.e.ads.hybrid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that restores HybridADSetting instances from a Parcel.
 */
public final class HybridADSettingCreator implements Parcelable.Creator<HybridADSetting> {

    @Override
    public final HybridADSetting createFromParcel(Parcel parcel) {
        return new HybridADSetting(parcel);
    }

    @Override
    public final HybridADSetting[] newArray(int size) {
        // Every slot starts out null.
        return new HybridADSetting[size];
    }
}

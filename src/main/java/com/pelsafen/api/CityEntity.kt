/*
 * Holds a city's code, name, key, first and full strings and makes them Parcelable. writeToParcel
 * writes the five fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. The CREATOR companion rebuilds instances through that constructor.
 */
package com.pelsafen.api

import android.os.Parcel
import android.os.Parcelable
import com.pelsafen.extension.pk

/**
 * 可序列化对象
 */
data class CityEntity(
    var code: String,
    var name: String,
    var key: String,
    var first: String,
    var full: String
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, and pk() turns each nullable readString result into
     * the String the constructor requires.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().pk(),
        parcel.readString().pk(),
        parcel.readString().pk(),
        parcel.readString().pk(),
        parcel.readString().pk()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel values are positional, so this order must match the reads in the Parcel
        // constructor.
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeString(first)
        parcel.writeString(full)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator that Parcelable uses; newArray returns a null-filled array of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<CityEntity> {
        override fun createFromParcel(parcel: Parcel): CityEntity {
            return CityEntity(parcel)
        }

        override fun newArray(size: Int): Array<CityEntity?> {
            return arrayOfNulls(size)
        }
    }
}

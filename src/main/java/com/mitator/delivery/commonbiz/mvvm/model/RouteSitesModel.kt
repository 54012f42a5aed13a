/*
 * Holds a list of route site items that can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the seven nullable strings in constructor order, and Creator reads them
 * back in that same order, so any field change needs matching edits in both places.
 */
package com.mitator.delivery.commonbiz.mvvm.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 节点列表
 */
class RouteSitesModel:BaseModel<List<RouteSitesModel.Item>>() {
    data class Item(
        val id: String?,
        val stName: String?,
        val tripDistance: String?,
        val stMobile: String?,
        val tripEta: String?,
        val stSupervisor: String?,
        val locationVeh: String?
    )  : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest){
                writeString(id)
                writeString(stName)
                writeString(tripDistance)
                writeString(stMobile)
                writeString(tripEta)
                writeString(stSupervisor)
                writeString(locationVeh)
            }
        }
        /**
         * Rounds tripEta, read as seconds, up to whole minutes on each read: "61" gives 2 and "60"
         * gives 1, while null, empty or non-numeric text gives "0"; this value is not written to
         * the parcel.
         */
        val _tripEtaInMinutes get() = kotlin.run {
        var etaStr: String = "0"
        if (tripEta.isNullOrEmpty().not()){
                val etaSeconds = tripEta?.toLongOrNull()
                etaSeconds?.let {
                    etaStr = kotlin.math.ceil ((it.toDouble()/60)).toInt().toString()
                }

            }
            etaStr
        }



        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = Creator()
        }

    }
}

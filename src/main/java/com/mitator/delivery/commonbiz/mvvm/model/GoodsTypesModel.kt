/*
 * Declares a BaseModel whose payload is a list of Item entries. Each Item has a nullable id and
 * dname and implements Parcelable by hand.
 */
package com.mitator.delivery.commonbiz.mvvm.model

import android.os.Parcel
import android.os.Parcelable

class GoodsTypesModel : BaseModel<List<GoodsTypesModel.Item>>() {


    data class Item(
        val id: String?,
        val dname: String?
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(dname)
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Kotlin evaluates arguments left to right, so the first readString fills id,
                // matching the order in writeToParcel.
                return Item(parcel.readString(), parcel.readString())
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

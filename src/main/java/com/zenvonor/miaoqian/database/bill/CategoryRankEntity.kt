/*
 * Holds one category's summed amount for a ranking. The caller sets total after construction, and
 * percent is computed from both on every read. Only the three constructor values are parcelled, so
 * an unparcelled copy has total 0.0 and percent 0.0.
 */
package com.zenvonor.miaoqian.database.bill

import android.os.Parcel
import android.os.Parcelable

data class CategoryRankEntity(
    val categoryId: String,
    val categoryResourceName: String,
    val amount: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryRankEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryRankEntity {
            return CategoryRankEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CategoryRankEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must be set by the caller, since it is not a constructor value and not parcelled.
     */
    var total: Double = 0.0
    val percent: Double
        get() {
            var percent = 0.0
            try {
                // Double division does not throw, so guard against a zero total explicitly
                if (total != 0.0) {
                    // For example, amount 25.0 and total 200.0 give 0.125, which is scaled to
                    // 12.5.
                    percent = amount / total
                    percent *= 100
                }
            } catch (exception: Exception) {
            }
            return percent
        }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * total is not written, so recipients must set it again before reading percent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryResourceName)
        parcel.writeDouble(amount)
    }
}

/*
 * Describes one stored bill as a Room table row, holding its amount, time, remark, category, book
 * and account ids, reimbursement data, create, update and sync timestamps and a deleted flag. It
 * also implements Parcelable by hand. writeToParcel writes the sixteen constructor properties in a
 * fixed order. The CREATOR reads them back in that same order and passes them positionally to the
 * constructor, so any added, removed or reordered property must be changed in all three places
 * together.
 */
package com.zenvonor.miaoqian.database.bill

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index covers queries that filter on categoryId, or on categoryId plus accountId,
 * or on all three columns in that order; a filter on bookId alone cannot use it.
 */
@Entity(indices = [Index(value = ["categoryId", "accountId", "bookId"])])
data class BillEntity(
    @PrimaryKey var id: String,
    var type: Int,
    var amount: Double,
    var datetime: Long,
    var remark: String,
    var categoryId: String,
    var categoryResourceName: String,
    var bookId: String,
    var accountId: String,
    var recordType: Int,
    var reimburse: Boolean,
    var reimburseAmount: Double,
    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0,
    var deleted: Int = 0
) :
    Parcelable {
    /**
     * Declared outside the constructor, so it is left out of the data-class equals, hashCode,
     * toString and copy and is not written to the parcel. An unparcelled copy therefore always
     * starts unchecked.
     */
    var checked: Boolean = false

    companion object CREATOR : Parcelable.Creator<BillEntity> {
        override fun createFromParcel(parcel: Parcel): BillEntity {
            // Reads must follow the exact write order below. The !! throws if a null string was
            // written.
            return BillEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BillEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeDouble(amount)
        parcel.writeLong(datetime)
        parcel.writeString(remark)
        parcel.writeString(categoryId)
        parcel.writeString(categoryResourceName)
        parcel.writeString(bookId)
        parcel.writeString(accountId)
        parcel.writeInt(recordType)
        // Stored as 1 or 0 because the reader rebuilds the flag with readInt() != 0.
        parcel.writeInt(if (reimburse) 1 else 0)
        parcel.writeDouble(reimburseAmount)
        // The timestamps are written explicitly so that recreating the object keeps the stored
        // values instead of the constructor defaults of the current time.
        parcel.writeLong(createTimestamp)
        parcel.writeLong(updateTimestamp)
        parcel.writeLong(syncTimestamp)
        parcel.writeInt(deleted)
    }
}

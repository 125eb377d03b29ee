package com.zenvonor.miaoqian.database.period

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 说明：periodic day of month or week or year
 *
 **/

@Entity(
    indices = [Index(value = ["accountId"]), Index(value = ["bookId"])]
)
/**
 * Rows are found by accountId and bookId through the two declared indices, and every other column
 * is unindexed.
 */
data class PeriodEntity (
    @PrimaryKey
    var id: String,
    /**billType:1-Income,3-Payout*/
    var billType: Int,
    var billCategoryId: String,
    var billCategoryResourceName: String,
    var bookId: String,
    var accountId: String,
    var amount: Double,
    var remark: String,
    /**repeatType:1-daily,2-weekly,3-monthly,4-yearly*/
    var repeatType: Int,
    /** repeatValue: day of weekly(1~7) or monthly(1~31) or yearly(1~365)**/
    var repeatValue: Int,
    /**当 repeatType=3(monthly) || 4(yearly) 时有效
     * if true, will get the last day of month as repeatValue;
     * if false,will get the day of the month which  is before the last day of month as repeatValue**/
    var lastMonthDay: Boolean,
    var startTime: Long,
    /**endType:0-Forever，1-EndValue作为结束时间戳，2-End作为结束周期*/
    var endType: Int,
    /**endValue:when endType is 1, endValue is endTimestamp; when endType is 2, endValue is endPeriod*/
    var endValue: Long,
    /**上次生成记录的时间戳*/
    var lastRecordTimestamp: Long = System.currentTimeMillis(),
    /**已执行周期数*/
    var runCount: Int = 0,
    /**status:0-Running，1-Stopped, 2-Deleted*/
    var status: Int = 0,

    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0L,
    var deleted: Int = 0
) : Parcelable{

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(billType)
        parcel.writeString(billCategoryId)
        parcel.writeString(billCategoryResourceName)
        parcel.writeString(bookId)
        parcel.writeString(accountId)
        parcel.writeDouble(amount)
        parcel.writeString(remark)
        parcel.writeInt(repeatType)
        parcel.writeInt(repeatValue)
        // The Boolean travels as an Int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (lastMonthDay) 1 else 0)
        parcel.writeLong(startTime)
        parcel.writeInt(endType)
        parcel.writeLong(endValue)
        parcel.writeLong(lastRecordTimestamp)
        parcel.writeInt(runCount)
        parcel.writeInt(status)
        parcel.writeLong(createTimestamp)
        parcel.writeLong(updateTimestamp)
        parcel.writeLong(syncTimestamp)
        parcel.writeInt(deleted)
    }

    companion object CREATOR : Parcelable.Creator<PeriodEntity> {
        override fun createFromParcel(parcel: Parcel): PeriodEntity {
            // Arguments are read in exactly the order writeToParcel writes them, so a field added,
            // removed or reordered in one place must change in the other too.
            return PeriodEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }
        /**
         * The array is filled with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<PeriodEntity?> = arrayOfNulls(size)
    }
}

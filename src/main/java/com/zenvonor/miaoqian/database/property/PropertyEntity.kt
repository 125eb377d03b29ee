/*
 * A Room table row that is also Parcelable, keyed by id, holding an amount for an account at a
 * timestamp.
 */
package com.zenvonor.miaoqian.database.property

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class PropertyEntity(
    @PrimaryKey var id: String,
    var accountId: String,
    var timestamp: Long,
    var amount: Double
):Parcelable{

}

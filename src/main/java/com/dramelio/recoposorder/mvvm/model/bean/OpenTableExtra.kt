/*
 * Holds three flags telling the table-opening flow which extra choices to prompt for: a table, a
 * job user or a booking record. It passes them between components as a Parcelable. newInstance
 * sets each flag from its force argument, or else from local state: table merge rows in the DAO
 * session, the app's job-user setting, the enabled function list and the table's booking records.
 * The parcel form is three ints, 1 for true, written and read in the same field order.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapperDao
import app.masterdevice.ShopTableBookingRecords
import app.masterdevice.SoftwarePosFunsHelper
import app.state.AppState

data class OpenTableExtra(
    val shouldToSelectShopTable: Boolean = false,
    val shouldToSelectJobUser: Boolean = false,
    val shouldToSelectBooKRecord: Boolean = false) : Parcelable {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            shopTable: ShopTableDto,
            forceSelectShopTable: Boolean = false,
            forceSelectJobUser: Boolean = false,
            forceSelectBookRecord: Boolean = false
        ): OpenTableExtra {
            // This is true when forced, or when any merge-mapper row lists this table as child or
            // parent. The || skips the database count entirely when forceSelectShopTable is true.
            val shouldToSelectShopTable =
                forceSelectShopTable || BaseDao.getDaoSession().shopTableMergeMapperDao.queryBuilder().apply {
                    or(
                        ShopTableMergeMapperDao.Properties.ChildTableId.eq(shopTable.tableUuid),
                        ShopTableMergeMapperDao.Properties.ParentTableId.eq(shopTable.tableUuid)
                    )
                }.count() > 0
            // function 15: select a job user when opening a table
            val shouldToSelectJobUser = forceSelectJobUser || (
                    AppState.getInstance().enableUserJobs
                            && SoftwarePosFunsHelper.containsFun(15)
                    )
            // function 24: booking records
            val shouldToSelectBooKRecord = forceSelectBookRecord || (
                    SoftwarePosFunsHelper.containsFun(24)
                            && !ShopTableBookingRecords.getBookingRecords(shopTable).isEmpty()
                    )
            return OpenTableExtra(shouldToSelectShopTable, shouldToSelectJobUser, shouldToSelectBooKRecord)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenTableExtra> = object : Parcelable.Creator<OpenTableExtra> {
            // Any nonzero int reads as true. The order must match writeToParcel: shop table, then
            // job user, then booking record.
            override fun createFromParcel(parcel: Parcel) = OpenTableExtra(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<OpenTableExtra?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (shouldToSelectShopTable) 1 else 0)
        writeInt(if (shouldToSelectJobUser) 1 else 0)
        writeInt(if (shouldToSelectBooKRecord) 1 else 0)
    }
}

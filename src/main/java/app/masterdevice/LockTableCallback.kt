/*
 * Passes the given locked table straight to the caller's onFinish callback, unchanged.
 */
package app.masterdevice

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto

fun lockTableCallback(onFinish: (lockTable: ShopTableDto) -> Unit, lockTable: ShopTableDto) {
    onFinish.invoke(lockTable)
}

/*
 * Bundles selected transfer products with a new tab uuid, main order id and user, all nullable and
 * declared Serializable.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.bean.SelectTransferProduct
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao
import java.io.Serializable

data class TransferProductBean(val list: List<SelectTransferProduct>?, val newTabUuid: String?, val mainOrderId: String?, val user: UserDao?): Serializable

/*
 * Pairs a table result with the resulting order id, both required, in a class declared
 * Serializable.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ShopTableResult
import java.io.Serializable

data class TransferProductResultBean(val shopTableResult: ShopTableResult, val resultOrderId: String): Serializable

package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapper

/**
 * @param shopTableList 影响到的餐桌
 * @param shopTableMergeDtoList 被删除或新增的合并台
 * @param shopTableMergeMapperList 被删除或新增的合并台
 * @param orderList 订单
 */
data class ShopTableResult(var shopTableList: MutableList<ShopTableDto> = mutableListOf(),
                           val shopTableMergeDtoList: List<ShopTableMergeDto> = mutableListOf(),
                           val shopTableMergeMapperList: List<ShopTableMergeMapper> = mutableListOf(),
                           val orderList: List<OrderDto> = mutableListOf())

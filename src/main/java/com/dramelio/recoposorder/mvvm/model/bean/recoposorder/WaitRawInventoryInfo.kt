/*
 * Bundles four lists of WaitRawInventory DTOs (records, materials, option records and option
 * materials) so they can be passed around as one value.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryMaterialDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryOptionMaterialDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryOptionRecordDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryRecordDto

/**
 * Every list defaults to a new empty ArrayList, so a no-argument instance is usable and each
 * instance gets its own lists.
 */
data class WaitRawInventoryInfo(
    var recordList: List<WaitRawInventoryRecordDto> = ArrayList(),
    var materialList: List<WaitRawInventoryMaterialDto> = ArrayList(),
    var optionRecordList: List<WaitRawInventoryOptionRecordDto> = ArrayList(),
    var optionMaterialList: List<WaitRawInventoryOptionMaterialDto> = ArrayList(),
)

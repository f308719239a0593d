/*
 * Carries a shop id, shop name and host address as one mutable value.
 */
package com.dramelio.recoposorder.mvvm.model.bean

data class BindOrderDeviceQRInfoBean(var shopId:String,var shopName:String,var hostAddress:String)

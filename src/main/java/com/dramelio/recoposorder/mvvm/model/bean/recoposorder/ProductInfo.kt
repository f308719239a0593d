/*
 * Bundles four nullable, mutable lists of category, custom menu, custom menu product and product
 * DTOs; every property is a var, so holders may replace or edit lists.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuProductDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto

data class ProductInfo(
    var categoryList: MutableList<CategoryDto>?,
    var customMenuList: MutableList<CustomMenuDto>?,
    var customMenuProductList: MutableList<CustomMenuProductDto>?,
    var productList: MutableList<ProductDto>?
)

package com.dramelio.recoposorder.mvvm.view.activity

/** Result extras read by the order screen when the cart screen returns. */
object Constants {
    const val CART_EMPTY = "isCartEmpty"
    const val CURRENT_PRICE_EDIT = "isCurrentPriceEdit"
}

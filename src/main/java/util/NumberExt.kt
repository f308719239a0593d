package util

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs
import com.dramelio.recoposorder.mvvm.model.bean.order.getOptionPrice
import java.math.BigDecimal

/** Exact decimal arithmetic for amounts: each operand is taken by its decimal text, so 0.1 + 0.2 is 0.3. */
private fun Number.toDecimal(): BigDecimal = if (this is BigDecimal) this else BigDecimal(this.toString())

fun Number.add(other: Number): BigDecimal = toDecimal().add(other.toDecimal())

fun Number.SUB(other: Number): BigDecimal = toDecimal().subtract(other.toDecimal())

fun Number.MUL(other: Number): BigDecimal = toDecimal().multiply(other.toDecimal())

/** The elements found in both collections. */
fun <T> Iterable<T>.sameElements(other: Iterable<T>): Set<T> = intersect(other.toSet())

/** Unit price of the chosen (default) specs: the specs price plus the price of its chosen options. */
fun getItemPrice(specs: List<Specs>?, categoryId: String?): Double {
    var itemPrice = 0.0
    specs?.forEach {
        if (it.isDefault == 1) {
            itemPrice = itemPrice.add(it.price).add(getOptionPrice(it)).toDouble()
        }
    }
    return itemPrice
}

package app.masterdevice

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * this - other, rounded half-up to scale decimals (stock quantities keep 3).
 */
fun Double.subtractToScale(other: Double, scale: Int): BigDecimal =
    BigDecimal.valueOf(this).subtract(BigDecimal.valueOf(other)).setScale(scale, RoundingMode.HALF_UP)

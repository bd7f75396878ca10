package com.bralazo.puzzle.base

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Cuts the amount down to two decimals (1.239 gives 1.23), so a shown balance never rounds up.
 */
fun Float.floorToTwoDecimals(): Float =
    BigDecimal(toString()).setScale(2, RoundingMode.FLOOR).toFloat()

package app.bundle

import java.math.BigDecimal

/** The amount in grouped digits with no padded fraction (the exchange share texts: app.di2.WalletMapper, LinkLabelFormatter). */
fun BigDecimal.toNumberFormattedWithoutFractional(): String = formatDecimal(this, isSmall = true)

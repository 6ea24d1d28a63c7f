package formatting

import java.math.BigDecimal

/** The amount with its sign ("+12.5", "-3"), two decimals at least where it has them (app.bundle.formatSigned). */
fun BigDecimal.formatSigned(): String = app.bundle.formatSigned(this, true, 1)

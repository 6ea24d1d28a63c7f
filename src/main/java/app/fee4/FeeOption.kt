/*
 * A fee choice: either a given Regular value or Automatic, which holds none.
 */
package app.fee4

import java.math.BigDecimal

sealed class FeeOption {
    data class Regular(val value: BigDecimal) : FeeOption()
    object Automatic : FeeOption()
}

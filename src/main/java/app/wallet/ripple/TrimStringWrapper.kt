/*
 * RxJava mapper that parses the optional string with DecimalParser, keeping an empty Optional when
 * no string is present.
 */
package app.wallet.ripple

import app.ripple.util.DecimalParser
import common.Optional
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

object TrimStringWrapper : Function<Optional<String?>, Optional<BigDecimal>> {
    override fun apply(t: Optional<String?>) = Optional(t.value?.let { DecimalParser.parse(it) })
}

package bitcoin.decode

import io.reactivex.rxjava3.functions.Function as l_2
import db.AssetPrice
import java.math.BigDecimal

object FirstItemAmountMapper : l_2<List<AssetPrice>, BigDecimal> {
    override fun apply(authChallengeResults: List<AssetPrice>): BigDecimal {
        // An empty list gives a zero price instead of an exception.
        return authChallengeResults.firstOrNull()?.price ?: BigDecimal.ZERO
    }
}

package app.cardano

import app.db.Credential
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class AssetBalanceMapper(
    private val gateway: CardanoGateway,
    private val assetName: String,
    private val amount: BigInteger,
) : Function<Credential, Any> {
    /**
     * The amount goes to the query as a base-10 string alongside the asset name.
     */
    override fun apply(it: Credential): Any =
        gateway.tokenDao.observeToken(it.id, assetName, amount.toString(10))
}

package app.transaction.mapping

import app.solana.model.AccountResponse
import app.transaction4.AccountInfoModel
import java.math.BigInteger

object SolanaAccountInfoMapper {
    /** The account's lamports; a missing account value or lamports field becomes zero. */
    fun toAccountInfo(from: AccountResponse): AccountInfoModel = AccountInfoModel(from.value?.lamports ?: BigInteger.ZERO)
}

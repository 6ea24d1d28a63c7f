package app.conversion

import app.transaction.TransactionType
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.model.TransactionDetails
import chains.data.toFiat

/** Maps a stored token transfer (evm_token_transactions) to the history's form (app.evm.data.FetchErc20TransactionCoroutine). */
object TransactionMapper {
    // The row's names are scrambled as the EVM gateway reads them: index = decimals, coinName = symbol, status = type,
    // createdAt = chain id. The transfer is priced with the token's rate in the selected fiat; [wallet] is its chain's wallet.
    fun toTokenTransaction(row: TransactionDetails, wallet: EvmWallet, token: EvmErc20Token) = Erc20TokenTransaction(
        row.transactionHash, row.contractAddress, row.value, row.index, row.coinName, token.fiatName,
        row.value.toFiat(row.index, token.fiatPrice), row.timestamp, row.addressFrom, row.addressTo, row.fee, row.rawTx,
        row.fee.toFiat(wallet.decimals, wallet.fiatPrice), row.confirmations, token.fiatSymbol, TransactionType.fromCode(row.status),
        row.lightIconUrl, row.darkIconUrl, row.walletId, token.familyFullName, row.assetId, row.createdAt, token.familyShortName,
    )
}

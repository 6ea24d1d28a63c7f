package chain

import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet10.Wallet

/** The EVM chain id of a wallet (its chain's coin or one of its tokens), which the DEX swap signs and looks up by. */
object WalletIdMapper {
    fun chainIdOf(wallet: Wallet): Long = when (wallet) {
        is EvmWallet -> wallet.chainId
        is EvmErc20Token -> wallet.chainId
        else -> throw IllegalArgumentException("only evm assets allowed")
    }
}

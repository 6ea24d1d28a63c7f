package walletmodel

import walletid.InstructionSet

/**
 * The chain of a token's scheme block, in the order the first commit's config sync
 * (app.wallet.sync.UpdateWalletsCoroutine.schemeMatch) branches on: EVM tokens, Cardano tokens, TRC-20, SPL, XRP
 * ledger tokens, TON tokens; [standard] is the standard byte the token wallets write (InstructionSet).
 */
enum class SchemeChain(val standard: InstructionSet?) {
    NONE(null),
    EVM(InstructionSet.CRC20),
    CARDANO(InstructionSet.ECRC20),
    TRON(InstructionSet.TRC20),
    SOLANA(InstructionSet.SPL),
    XRPL(null),
    TON(InstructionSet.TON20);

    companion object {
        @JvmStatic
        fun of(standard: InstructionSet): SchemeChain = entries.first { it.standard == standard }
    }
}

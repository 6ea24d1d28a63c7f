package walletid

/**
 * The token standard of a wallet id's scheme block: its first payload byte, as the token wallets
 * write it (EvmErc20Token 1, Trc20Token 2, CardanoToken 3, SolanaToken 4, TonToken 6).
 */
enum class InstructionSet(val code: Int) {
    CRC20(1),
    TRC20(2),
    ECRC20(3),
    SPL(4),
    TON20(6);

    companion object {
        /** Throws IllegalArgumentException for a code that no token wallet writes. */
        @JvmStatic
        fun of(code: Int): InstructionSet =
            entries.firstOrNull { it.code == code } ?: throw IllegalArgumentException("unknown scheme $code")
    }
}

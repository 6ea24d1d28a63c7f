package solana.data

import app.solana.model.BlockInfo

object NonNullStringMapper : io.reactivex.rxjava3.functions.Function<BlockInfo, String> {
    override fun apply(b: BlockInfo): String {
        // Throws NullPointerException when the value is null.
        return b.value!!
    }
}

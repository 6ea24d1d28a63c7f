/*
 * Returns a BlockInfo's value, throwing NullPointerException when it is null.
 */
package solana.data

import account.BlockInfo

object NonNullStringMapper : mn.l_2<BlockInfo, String> {
    override fun apply(b: BlockInfo): String {
        return b.value!!
    }
}

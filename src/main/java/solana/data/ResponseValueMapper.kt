package solana.data

import account.FeesResponse

object ResponseValueMapper : mn.l_2<FeesResponse, Any?> {
    /**
     * Returns the value as is, which may be null.
     */
    override fun apply_2(e: FeesResponse): Any? {
        return e.value
    }
}

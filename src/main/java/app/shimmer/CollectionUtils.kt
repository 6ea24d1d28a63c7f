/*
 * Collection helpers plus a wallet status label. The file-level suppression lets it use Kotlin's
 * internal ListBuilder, so newBuilder creates a builder and buildList must later receive that same
 * builder. The one-element helpers all return the same kind of single-element list under different
 * names. Other helpers clear one array slot and pick a string resource for a BTC wallet's address
 * type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shimmer

import wallet.bitcoin2.BtcWallet
import app.resources.ResourcesRepository
import app.wallet10.Wallet
import java.util.Collections
import kotlin.collections.builders.ListBuilder

object CollectionUtils {

    /**
     * The list must come from newBuilder. Any other list throws ClassCastException.
     */
    @JvmStatic
    fun <E> buildList(builder: List<E>): List<E> = (builder as ListBuilder<E>).build()

    @JvmStatic
    fun <E> newBuilder(): MutableList<E> = ListBuilder<E>()

    /**
     * Only BtcWallet gets a label. Every other wallet gets an empty string.
     */
    @JvmStatic
    fun getStatusLabel(wallet: Wallet, resources: ResourcesRepository): String {
        return when (wallet) {
            is BtcWallet -> {
                // Address type ordinals 0 and 1 map to two string resources. Any other ordinal
                // throws NoWhenBranchMatchedException.
                when (wallet.addressType.ordinal) {
                    0 -> {
                        resources.getString(2131952096)
                    }
                    1 -> {
                        resources.getString(2131952097)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> ""
        }
    }

    /**
     * Collections.singletonList returns a list that cannot be changed and always holds exactly
     * this element.
     */
    @JvmStatic
    fun <T> wrapSingleton(element: T): List<T> = Collections.singletonList(element)

    /** The same one-element list, under the name TxViewModelMapper calls. */
    fun <T> toList(element: T): List<T> = wrapSingleton(element)

    /** The fee results' name for [wrapSingleton] (app.fee.FeeResults.of). */
    @JvmStatic
    fun <T> of(element: T): List<T> = wrapSingleton(element)

    /**
     * An index at or past the end is ignored. A negative index still throws
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> clearElement(index: Int, array: Array<T?>) {
        if (index < array.size) {
            array[index] = null
        }
    }

    /** A list holding only [element] (the purchase details' single empty row). */
    @JvmStatic
    fun <T> singleItemList(element: T): List<T> = wrapSingleton(element)
}

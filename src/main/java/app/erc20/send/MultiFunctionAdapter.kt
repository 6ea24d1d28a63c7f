/*
 * Serves as many small RxJava callbacks at once. selector picks the branch in accept and in the
 * one-argument apply, and each branch casts target to the type it needs. The same instance can
 * also combine six values into token items, forward analytics events to a connector, or read byte
 * arrays from target. A target or input of the wrong type fails with ClassCastException only when
 * that branch runs.
 */
package app.erc20.send

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import app.di4.ByteUtils
import bytes2.ByteReader
import resources.ResourcesRepository
import wire.codec.ByteString
import app.backup.BackupStatus
import app.alerts3.AlertEditViewModel
import app.buy.providers.OrderFormViewModel
import app.crypto.hmac.SendXdcStep4
import app.crypto.hmac.SendXdcTransactionUseCase
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui.SendViewModel
import app.exchange4.AmountSendPresenter
import app.gateway.BalanceRepository
import app.cardano.CardanoWalletClient as TokensViewModel
import app.model.CardanoToken as Token
import db.AssetInfo as XdcCurrency
import app.asset2.AssetsViewModel as ClaimViewModel
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import common.Optional
import app.util.ActionUtils as FlowValues
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import kotlin.random.Random
import kotlinx.coroutines.rx3.rxSingle

class MultiFunctionAdapter(private val target: Any, private val selector: Int)
    : Function<Any, Any>, Consumer<Any>, Function6<Any, Any, Any, Any, Any, Any, Any>, AnalyticsEventLogger {

    /**
     * These constructors set selector to 12 or 15. No branch names either value, so such instances
     * take the else branches of accept and apply.
     */
    constructor(target: FiatCurrencyGateway) : this(target, 12)
    constructor(target: ResourcesRepository) : this(target, 15)

    override fun logEvent(name: String, bundle: Bundle?) {

        val connector = target as AnalyticsConnector

        connector.logEvent("clx", name, bundle)
    }

    override fun accept(it: Any) {

        when (selector) {

            2 -> {

                it as Unit

                val model = target as ScreenModel

                EventChannels.send(model.events)
            }

            6 -> {

                it as List<*>

                val claim = target as ClaimViewModel

                claim.state.isClaimed = false
            }

            10 -> {

                it as List<*>

                val h = target as AlertEditViewModel

                FlowValues.send(h.alerts, it)
            }

            11 -> {

                it as SendType

                val v = target as SendViewModel

                FlowValues.send(v.typeState, it)
            }

            13 -> {

                it as Unit

                val y = target as BackupViewModel

                y.preferencesRelay.accept(BackupStatus(true))
            }

            else -> {

                it as ProviderSelectorDataModel

                val e = target as OrderFormViewModel

                e.orderRepository.selectProvider(it)
            }

        }

    }

    override fun apply(it: Any): Any = when (selector) {

        0 -> {

            it as EthereumTxReceipt

            // rxSingle wraps the suspend gateway call that sends the receipt's raw transaction.
            // ReceiptHashSetter then writes the returned hash onto the same receipt and wraps it
            // as EvmSuccess.
            val single = SendEthereumCoroutine(target as SendDependencies2, it).let {

                rxSingle { it() }
            }.map(ReceiptHashSetter(it))

            single
        }

        1 -> {

            it as Unit

            val s = target as ContactSupportViewModel

            rxSingle { ContactSupportActionCollector(s)() }
        }

        4 -> {

            it as String

            val w = target as SendXdcTransactionUseCase

            rxSingle { SendXdcStep4(w, it)() }
        }

        7 -> {

            it as String

            // Example: 12 words give a chunk size of (12+3)/4 = 3, so positions 1..12 fall into
            // four chunks and four 1-based picks. 10 words give chunks of 3, 3, 3 and 1, still
            // four picks. An empty string splits into one empty word and yields [1].
            it.split(" ").run {

                // One random word position out of every group of about a quarter of the words
                (1..size).chunked((size + 3) / 4).map { it[Random.nextInt(it.size)] }
            }
        }

        9 -> {

            it as List<*>

            val s = target as BalanceRepository

            s.updateBalances(it)
        }

        14 -> {

            it as Unit

            val presenter = target as AmountSendPresenter

            val checker = presenter.validationChecker

            // Only the first wallet from the relay is used. A failure during validation is
            // replaced by ErrorFallbackMapper's value before AmountResultMapper builds the result.
            checker.repository.walletRelay.firstOrError()
                .map(WalletValidationMapper(checker))
                .onErrorReturn(ErrorFallbackMapper(2))
                .map(AmountResultMapper(presenter, 16))
        }

        else -> {

            // Returns a new list: the elements of target followed by those of the input.
            it as List<*>

            (target as List<*>) + it
        }
    }

    /**
     * Only walletAsset decides whether items are built. With no asset the result is an empty list
     * even when tokens exist. Otherwise each token is paired with the same wallets, fiat, rates,
     * assets and asset.
     */
    override fun apply(tokens: Any, wallets: Any, rates: Any, fiat: Any, assets: Any, walletAsset: Any): Any {

        tokens as List<*>
        wallets as List<*>
        rates as List<*>
        fiat as FiatCurrency
        assets as List<*>
        walletAsset as Optional<*>

        val asset = walletAsset.value as XdcCurrency?

        return if (asset != null) {

            tokens.map { token ->

                (target as TokensViewModel).tokenItemFactory.create(token as Token, wallets, fiat, rates, assets, asset)
            }
        } else {

            emptyList<Any?>()
        }
    }

    fun readFixed32Wrapped(): ByteString {

        val reader = target as ByteReader

        // Reads exactly 32 bytes, passing 32 as both size arguments.
        val bytes = ByteUtils.readBytes(reader, 32, 32)

        val b = ByteString(bytes)

        return b
    }

    fun readVarBytesWrapped(): ByteString {

        return ByteString(readVarBytes())
    }

    // Reads a length-prefixed byte array followed by zero padding up to a 4-byte boundary
    fun readVarBytes(): ByteArray {

        val reader = target as ByteReader

        // A first byte below 254 is the length itself. 254 marks a 3-byte little-endian length and
        // 255 marks a 7-byte one.
        var length = reader.readByte().toInt() and 0xff

        var position: Int

        if (length < 254) {

            // position counts header plus payload bytes, so the padding aligns the whole record.
            // Here the header is one byte.
            position = length + 1
        } else if (length == 254) {

            length = (reader.readByte().toInt() and 0xff) or
                    ((reader.readByte().toInt() and 0xff) shl 8) or
                    ((reader.readByte().toInt() and 0xff) shl 16)

            position = length + 4
        } else {

            val longLength = (reader.readByte().toLong() and 0xffL) or
                    ((reader.readByte().toLong() and 0xffL) shl 8) or
                    ((reader.readByte().toLong() and 0xffL) shl 16) or
                    ((reader.readByte().toLong() and 0xffL) shl 24) or
                    ((reader.readByte().toLong() and 0xffL) shl 32) or
                    ((reader.readByte().toLong() and 0xffL) shl 40) or
                    ((reader.readByte().toLong() and 0xffL) shl 48)

            // Lengths that do not fit an Int throw IllegalStateException before any payload is
            // read.
            check(longLength <= Int.MAX_VALUE) {

                "Too big byte array: $longLength"
            }

            length = longLength.toInt()

            position = length + 8
        }

        val b = ByteUtils.readBytes(reader, length, length)

        // Example: length 5 gives position 6, so two padding bytes are read (6 to 7 to 8). Length
        // 3 gives position 4 and no padding. A non-zero padding byte fails the check.
        while (position % 4 > 0) {

            check(reader.readByte().toInt() == 0)

            ++position
        }

        return b
    }

}

/*
 * Acts as a mapper, bi-mapper and sink whose branch is picked by kind, casting owner to the model
 * or service that branch uses. The two-argument apply turns an exchange response plus a token list
 * into exchange history records. The one-argument apply either builds reactive pipelines for
 * receipts, addresses, QR data, transfers, coin history and settings, or normalizes a name. accept
 * pushes values into UI fields or navigates. encode writes an object as JSON using the owner's
 * encoder config, and jpegEndOffset finds where JPEG data ends when the owner quirk is present.
 */
package app.wallet5

import address.Addresses
import android.os.Build
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import assets.AssetMapper
import callbacks.BiMapper
import callbacks.Mapper
import callbacks.Sink
import coin.Coin
import combine.ZipFunction
import combine.Zips
import app.ton2.ReceiptStore
import app.ton2.SavedReceiptMapper
import display.Label
import exchange.ExchangeItem
import exchange.ExchangeResponse
import fallback.DefaultValue
import flow.Completion
import flow.Step
import form.FormModel
import gateways.BitcoinGateway
import history.AmountInfo
import history.ExchangeRecord
import history.ExchangeStatus
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.io.StringWriter
import java.math.BigDecimal
import java.util.Locale
import json.JsonContext
import json.JsonEncoderConfig
import kotlinx.coroutines.rx3.rxSingle
import latest.LatestOps
import lists.ListModel
import mapping.OwnerMapper
import naming.NameModel
import navigation.Navigator
import pairing.CoinMapper
import quirks.QuirkRegistry
import receipts.Receipt
import relays.RelayOps
import scan.QrMapper
import scanner.ScanModel
import screens.ScreenModel
import settings.SettingsModel
import singles.LinkedSingle
import singles.PeekSingle
import singles.RecoveringSingle
import singles.WatchedSingle
import singles.ZippedSingle
import streams.StreamHead
import streams.WrappedStream
import sync.WalletSync
import time.DateParser
import tokens.TokenInfo
import transfer.ResultCheck
import transfer.TransferAction
import transfer.TransferCallback
import transfer.TransferPresenter as TransferModel
import ui.Fields
import values.Value
import wallet.HistoryCombiner
import wallet.HistoryLoader
import wallet.HistoryMapper

/**
 * Callbacks chosen by [kind]; also encodes JSON and finds the end of JPEG data.
 */
class WalletHelper : BiMapper, Mapper, Sink {
    /**
     * Selects the branch in both apply(a) and accept; the secondary constructors fix it at 11, 9
     * or 0.
     */
    val kind: Int;
    val owner: Any?;

    constructor(owner: Any?, kind: Int) {
        this.kind = kind;
        this.owner = owner;
    }

    constructor(pin: String) : this(pin, 11);

    constructor(wpBitcoinGateway: BitcoinGateway) : this(wpBitcoinGateway, 9);

    /**
     * Takes the registered LargeJpegImageQuirk as owner, which may be null; jpegEndOffset checks
     * for that before scanning.
     */
    constructor() : this(QuirkRegistry.instance.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?, 0);

    override fun apply(a: Any, b: Any): List<*> {
        val response = a as ExchangeResponse;
        val tokens = b as List<*>;

        val items = response.items() as Iterable<ExchangeItem>;

        val records = ArrayList<ExchangeRecord>()
        // Items lacking a source, id, source address or payout hash are dropped before token
        // matching.
        for (m in items.filter {
            it.from() != null && it.id() != null && it.fromAddress() != null && it.payout()?.hash() != null
        }) {
            // Each side's currency is matched against token symbols; if either side has no match
            // the item is skipped by continue, so the result can be shorter than the filtered
            // items.
            val fromToken = tokens.firstOrNull { k -> m.from()?.currency() == (k as TokenInfo).symbol } as TokenInfo?
                ?: continue
            val fromAsset = AssetMapper.toAsset(fromToken);
            val toToken = tokens.firstOrNull { k -> m.to()?.currency() == (k as TokenInfo).symbol } as TokenInfo?
                ?: continue
            val toAsset = AssetMapper.toAsset(toToken);
            val time = DateParser.parse(m.createdAt()).millis();
            val id = m.id()!!;
            val label = Label(null, null);
            // Missing amounts fall back to zero instead of failing the item.
            val fromAmount = m.from()?.amount() ?: BigDecimal.ZERO;
            val zero = BigDecimal.ZERO;
            val input = AmountInfo(
                fromAmount, zero, fromAsset.symbol, fromAsset.icon(),
                Value(m.fromAddress()), fromAsset.network, fromAsset.name()
            );
            val toAmount = m.to()?.amount() ?: zero;
            val output = AmountInfo(
                toAmount, zero, toAsset.symbol, toAsset.icon(),
                Value(m.toAddress()), toAsset.network, toAsset.name()
            );
            // Both link and status use !!, so a null payout link or an unknown status identifier
            // throws and aborts the whole mapping rather than skipping one item.
            val link = m.payout()?.link()!!;
            val status = ExchangeStatus.byIdentifier[m.status()]!! as ExchangeStatus;
            records.add(ExchangeRecord(time, id, label, input, output, link, status));
        }
        return records
    }

    override fun apply(a: Any): Any {
        when (kind) {
            2 -> {
                val receipt = a as Receipt
                val store = owner as ReceiptStore
                // Runs the suspending save inside rxSingle and maps its outcome together with the
                // original receipt.
                return rxSingle { store.save(receipt) }.i(SavedReceiptMapper(receipt));
            }

            3 -> {
                val addresses = a as Addresses

                val stream = (owner as WalletSync).remote.load()

                // The remote load stream is wrapped and passed through OwnerMapper together with
                // the incoming addresses.
                return WrappedStream(stream).u(OwnerMapper(addresses, 5));
            }

            4 -> {
                val dataFromQr = a as String;
                val ready = (owner as ScanModel).enabled
                // The scan model's enabled relay is given as both arguments, and the QR text is
                // carried into QrMapper.
                return RelayOps.firstValue(ready, ready).i(QrMapper(dataFromQr, 1));
            }

            5 -> {
                a as Unit;
                val name = (owner as NameModel).state.name.value() as String;

                // Each run of non-letters becomes a single space before trimming, so "  Jo-Ann 2 "
                // becomes " Jo Ann ", then "jo ann"; the fixed locale keeps the lowercasing the
                // same on every device.
                val trimmed = name.replace(Regex("[^a-zA-Z]+"), " ").trim();

                return trimmed.lowercase(Locale.ENGLISH);
            }

            6 -> {
                a as Unit;
                val model = owner as TransferModel;

                val repository = model.repository;
                val first = StreamHead(repository.observe());
                val second = StreamHead(repository.local.changes());

                // The heads of the repository's observed stream and its local change stream are
                // zipped before the transfer step runs and ResultCheck is applied.
                val zipped = Zips.zipStreams(first, second, ZipFunction(repository, 2));
                val callback = TransferCallback(model);

                val results = LinkedSingle(zipped, Step(6, model, callback)).i(ResultCheck.instance);

                // The checked results are peeked with OwnerMapper, watched by TransferAction, and
                // wrapped with Completion for the model.
                return RecoveringSingle(
                    WatchedSingle(PeekSingle(results, OwnerMapper(model, 7)), TransferAction(model, 0)),
                    Completion(model),
                    null
                );
            }

            7 -> {
                val coins = a as List<*>;
                val loader = owner as HistoryLoader;

                // An empty coin list yields an empty list at once instead of zipping no sources.
                return if (coins.isEmpty())
                    Single.just(emptyList<Any>());
                else {
                    val transactions = coins.map { coin ->
                        coin as Coin
                        // Each coin's history load is mapped, wrapped with DefaultValue, then
                        // tagged with its coin by CoinMapper before HistoryCombiner merges all of
                        // them.
                        RecoveringSingle(
                            loader.source.load(coin).i(HistoryMapper.instance),
                            DefaultValue(6),
                            null
                        ).i(CoinMapper(coin, 12));
                    };

                    ZippedSingle(transactions, HistoryCombiner.instance);
                }
            }

            else -> {
                a as Unit;
                val selection = (owner as SettingsModel).selection;
                // The settings selection is passed as both arguments to latestValue, and the head
                // of that stream is returned.
                return StreamHead(LatestOps.latestValue(selection, selection));
            }
        }
    }

    fun encode(o: Any?): String {
        val writer = StringWriter()
        // An IOException is swallowed, so the result is whatever reached the buffer before the
        // failure.
        try {
            val config = owner as JsonEncoderConfig
            val context = JsonContext(writer, config.objectWriters, config.valueWriters, config.fallback, config.skipNulls)
            context.add(o)
            context.close()
            context.writer.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    override fun accept(a: Any) {
        when (kind) {
            8 -> {
                val items = a as List<*>;
                // Replaces the list model's items with the incoming list.
                Fields.setItems((owner as ListModel).items, items);
            }

            13 -> {
                val bool: Boolean = a as Boolean;
                val self = owner as FormModel;

                val flag = self.toggle;
                Fields.setChecked(flag, bool);
                // Unchecking the toggle also clears the input text; checking it leaves the text
                // unchanged.
                if (!bool)
                    Fields.setText(self.input.text, "");
            }

            else -> {
                a as Unit;
                // Any other kind ignores the Unit value and navigates to the owner's screen.
                Navigator.navigate((owner as ScreenModel).screen)
            }
        }
    }

    fun jpegEndOffset(bs: ByteArray): Int {
        // Scanning runs only when a quirk is present and either the brand is Samsung with the
        // uppercased model in LargeJpegImageQuirk.a, LargeJpegImageQuirk.b() holds, or the data
        // exceeds 10000000 bytes; otherwise the full length is returned.
        if (owner as LargeJpegImageQuirk? != null && (
            "Samsung".equals(Build.BRAND, ignoreCase = true) &&
            LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) ||
            LargeJpegImageQuirk.b() ||
            bs.size > 10000000))
        {
            // Starts after the two-byte start-of-image marker, so offset points at the first
            // segment marker.
            var offset = 2        // ff d8
            // The walk stops when fewer than four bytes remain for marker and length, or when the
            // byte at offset is not 0xFF.
            while (offset + 4 <= bs.size) {
                if (bs[offset] != 0xFF.toByte()) break;
                // The big-endian 16-bit segment length, e.g. bytes 0x00 0x10 give 16, counts its
                // own two bytes but not the marker, hence the later jump of 2 + length.
                val length = bs[offset + 2].toInt() and 0xFF shl 8 or
                        (bs[offset + 3].toInt() and 0xFF)

                // Start of scan: search the rest for the ff d9 end marker
                if (bs[offset] == 0xFF.toByte() && bs[offset + 1] == 0xda.toByte()) {
                    val start = offset + 2

                    // i is the index just past a ff d9 pair, so the returned offset includes the
                    // end marker; if no pair is found the full size is returned.
                    for (i in start + 2..bs.size)
                        if (bs[i - 2] == 0xFF.toByte() && bs[i - 1] == 0xD9.toByte())
                            return 	if (i == -1)
                                bs.size
                            else
                                i// Return end
                    return bs.size
                }
                // Go to next segment
                offset += 2 + length
            }
        }

        return bs.size;
    }
}

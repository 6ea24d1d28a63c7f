package app.bundle

import app.wallet.ripple.RippleSendAdapter
import io.reactivex.rxjava3.functions.Function9
import java.math.BigDecimal
import java.math.BigInteger

/** The zipper over an adapter's nine reads (app.bundle.CombineLatestFunction): each zip hands them to the adapter's [RippleSendAdapter.state]. */
fun FunctionHolder(source: RippleSendAdapter):
    Function9<BigInteger, BigDecimal, BigInteger, BigDecimal, List<RippleSendAdapter.TxRecord>, BigInteger, Int, Int, Long, RippleSendAdapter.AdapterState> =
    Function9 { a, b, c, d, e, f, g, h, i -> source.state(a, b, c, d, e, f, g, h, i) }

package callbacks

import io.reactivex.rxjava3.functions.Consumer

/** An Rx one-value consumer (app.wallet5.WalletHelper's accept kinds), handed to the Rx operators like any Consumer. */
interface Sink : Consumer<Any>

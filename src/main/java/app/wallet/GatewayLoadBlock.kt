package app.wallet

import kotlinx.coroutines.CoroutineScope

/** The block that runs [model]'s request with [argument] inside rxSingle (AmountPolicy kind 0). */
@Suppress("FunctionName")
fun GatewayLoadBlock(model: RequestResultModel<*>, argument: Any?): suspend CoroutineScope.() -> Any =
    { model.request(argument) as Any }

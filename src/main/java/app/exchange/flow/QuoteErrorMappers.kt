package app.exchange.flow

/** A failed quote (ExchangeStepMapper) is a failed state, so the quote stream goes on. */
class NoOpMapper : FunctionStep<Throwable, ConfigState> {
    override fun apply(error: Throwable): ConfigState = common.ConfigState.EmptyResult(error)
}

/** A failed quote after the allowance check (AllowanceCheckMapper) is a failed state. */
class ErrorMapper : FunctionStep<Throwable, ConfigState> {
    override fun apply(error: Throwable): ConfigState = common.ConfigState.EmptyResult(error)
}

/** A failed approval (AllowanceCheckMapper) is a failed state. */
class SwitchFunction : FunctionStep<Throwable, ConfigState> {
    override fun apply(error: Throwable): ConfigState = common.ConfigState.EmptyResult(error)
}

package app.common

/** A value that may be absent, under the name app.buy.Holder uses (common.Optional). */
typealias AssetHolder<T> = common.Optional<T>

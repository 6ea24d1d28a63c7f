package common

/** The first commit's Optional under the name the ERC-20 send steps (app.erc20.send.FeeExtractor) read it. */
typealias OptionalValue<T> = Optional<T>

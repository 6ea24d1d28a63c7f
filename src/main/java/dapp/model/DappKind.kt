package dapp.model

/** What a listed dapp is, read off its `kind` text (app.dapp2.DappMapper): a dapp, a plain website, or neither. */
enum class DappKind {
    DAPP,
    WEBSITE,
    NONE,
}

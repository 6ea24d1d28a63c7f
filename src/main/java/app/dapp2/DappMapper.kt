package app.dapp2

/** The dapp mapper that di4.HistoryProvider builds, a new one on each get(). */
class DappMapper

package app.pages

/** The pages of a pager in their order; a position selects its page (app.wallet.litecoin.MultiplexHandler kind 4). */
class PageRegistry(val pages: List<Any>)

package app.buypreview

/** The buy order's preview step that app.buy.BuyCurrencyUseCase is built with. */
class GetBuyPreviewUseCase

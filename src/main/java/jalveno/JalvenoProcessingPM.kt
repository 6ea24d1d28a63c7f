package jalveno

/** The processing screen's model the processing data is built for (app.exchange.ExchangeHandler's six-value combiner). */
interface JalvenoProcessingPM

package buyscreens

/** Asks the buy flow (app.solrolin.SolroLinFragment) to open the providers screen. No line of the first commit sends it. */
class ProviderScreenMessage : messaging.Message

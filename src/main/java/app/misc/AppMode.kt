package app.misc

/** Where a screen is opened from (DEFAULT or INTERNAL), under the name the buy screen's model (app.swap2.SwapViewModel) takes it by. */
typealias AppMode = app.source.MessageSource

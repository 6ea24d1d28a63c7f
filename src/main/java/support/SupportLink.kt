package support

/** Where a details screen's contact-support button leads, under the package the purchase details name it from. */
typealias SupportLink = app.support.SupportLink

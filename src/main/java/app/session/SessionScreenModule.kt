package app.session

/** The recovery phrase session screen's module under the name app.init.handlers.SwitchSupplier makes it by. */
typealias SessionScreenModule = app.modules.Module

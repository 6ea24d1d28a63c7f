package app.factories

/** The Bitcoin raw-transaction decoder's factory: the first commit's app.di4.SwapDaoFactory (its last kind builds DecodeDependencies). */
typealias DecodeDependenciesFactory = app.di4.SwapDaoFactory

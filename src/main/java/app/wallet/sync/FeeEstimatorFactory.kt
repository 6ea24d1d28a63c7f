package app.wallet.sync

/** The provider of the paper wallet's fee estimator (FeeEstimator): app.di4.DaoMFactory, whose kind 2 builds it. */
typealias FeeEstimatorFactory = app.di4.DaoMFactory

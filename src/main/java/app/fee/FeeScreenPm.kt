package app.fee

/** The fee screen's model under the name FeeScreenFragment2 holds it by: the first commit's concrete FeePresenter. */
typealias FeeScreenPm = DetailsPresenter

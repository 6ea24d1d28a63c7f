package base

/** A LiveData whose value goes to its observers once. */
typealias SingleLiveEvent<T> = app.ui.factory.SingleEventLiveData<T>

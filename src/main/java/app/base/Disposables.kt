package app.base

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Ends every stream in [disposables]; the container stays usable for new ones. */
fun disposeAll(disposables: CompositeDisposable) = disposables.clear()

package app.sync

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/** An empty list has nothing to sync: gives [id] back as it is (app.di2.ViewModelBinder's sync mode). */
class SyncSource(val id: String) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        emitter.onSuccess(id)
    }
}

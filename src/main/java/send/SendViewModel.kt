package send

import androidx.lifecycle.MutableLiveData

/** A send screen's model: [completed] turns true once the send is done (app.cylevan.CompositeHandler kind 17). */
class SendViewModel {
    val completed = MutableLiveData(false)
}

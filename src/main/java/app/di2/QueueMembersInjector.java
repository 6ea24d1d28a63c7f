/*
 * Sets a check-PIN fragment's checkPinPm from queueProvider on each handle call; the log and queue
 * fields are not read by this class.
 */
package app.di2;

import app.auth.di.HandlerListener;
import app.di4.ChainDaoFactory;
import app.main.rx.CheckPinFragment;
import app.main.rx.PinController;

public final class QueueMembersInjector implements HandlerListener {
    public ChainDaoFactory log;
    public dagger.internal.InstanceFactory queue;
    public javax.inject.Provider<PinController> queueProvider;

    @Override
    public final void handle(CheckPinFragment checkPinFragment) {
        checkPinFragment.checkPinPm = queueProvider.get();
    }
}

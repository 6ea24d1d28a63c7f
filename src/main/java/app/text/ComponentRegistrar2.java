/*
 * Holds three unrelated callbacks: a Single source that emits the Firebase installation ID, an
 * error mapper, and a Firebase component factory that builds a VersionPublisher. Failures while
 * starting the ID request are emitted as an EvmFailure success value, so subscribers get errors as
 * data rather than through onError.
 */
package app.text;

import com.google.firebase.components.ComponentContainer;
import dagger.internal.InstanceFactory;
import com.google.firebase.components.Qualified;

import io.reactivex.rxjava3.functions.Function;

import java.util.Set;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import app.wallet.litecoin.FlowResultMapper;

import com.google.firebase.FirebaseApp;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

import io.reactivex.rxjava3.core.SingleEmitter;

import result.EvmResult;

import useragent.VersionEntry;
import useragent.VersionPublisher;
import useragent.VersionRegistry;

public final class ComponentRegistrar2 implements io.reactivex.rxjava3.core.SingleOnSubscribe, Function, com.google.firebase.components.ComponentFactory {


    @Override
    public void subscribe(SingleEmitter emitter) {


        try {

            // The value is not used.
            Object lock = FirebaseInstallations.lock;
            FirebaseApp app = FirebaseApp.getInstance();
            Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
            // The emitter is handed to a TaskResultListener added to the ID task's completion, so
            // on the normal path nothing is emitted from this method itself.
            Task id02 = ((FirebaseInstallations) app.get(FirebaseInstallationsApi.class)).getId();

            id02.addOnCompleteListener(new TaskResultListener((java.io.Serializable) emitter));

        } catch (Exception e2) {
            emitter.onSuccess(new EvmResult.EvmFailure<>(e2));
        }
    }


    @Override
    public Object apply(Object o) {
        // Anything that isn't a Throwable throws ClassCastException; the throwable goes to
        // wrapError twice, with the label "it" between.
        Throwable th2 = (Throwable) o;
        return FlowResultMapper.wrapError(th2, "it", th2);

    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        Object obj = componentContainer.setOf(Qualified.unqualified(VersionEntry.class));
        VersionRegistry registry = VersionRegistry.instance;
        // Checked once without the lock and again under the class lock, so threads that race past
        // the first check still create only one registry.
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionPublisher((Set) obj, registry);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}

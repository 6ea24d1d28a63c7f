package app.tasks2;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * DispatchTask kind 1's hold on the fragment library's transition effect: the served fragment 1.8.5 keeps
 * DefaultSpecialEffectsController.TransitionEffect package-private (and its Kotlin side internal), so its
 * transition infos are read through its public getter by reflection.
 */
final class TransitionEffects {

    private TransitionEffects() {
    }

    /** The effect's transition infos, one per operation it runs. */
    static List<?> transitionInfos(Object effect) {
        try {
            Method getter = effect.getClass().getMethod("getTransitionInfos");
            getter.setAccessible(true);
            return (List<?>) getter.invoke(effect);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    /** Marks the info's operation as done with the effect. */
    static void complete(Object info, Object effect) {
        ((DefaultSpecialEffectsController.SpecialEffectsInfo) info).getOperation()
                .completeEffect((SpecialEffectsController.Effect) effect);
    }
}

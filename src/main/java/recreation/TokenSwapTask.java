package recreation;

/**
 * Hands the hook the token of the activity that is being recreated.
 */
public final class TokenSwapTask implements Runnable {
    public final Recreator.LifecycleHook hook;
    public final Object token;

    public TokenSwapTask(Recreator.LifecycleHook hook, Object token) {
        this.hook = hook;
        this.token = token;
    }

    @Override
    public final void run() {
        hook.currentlyRecreatingToken = token;
    }
}

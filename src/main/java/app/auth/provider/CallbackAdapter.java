package app.auth.provider;

/**
 * An adapter class for {@link AuthCallback.Callback2}.
 */
public class CallbackAdapter implements AuthCallback.Callback2 {

    /**
     * Neither argument is stored, so the adapter carries no state.
     */
    public CallbackAdapter(BindFlow.BindCallback bindCallback, String provider) {
    }

}

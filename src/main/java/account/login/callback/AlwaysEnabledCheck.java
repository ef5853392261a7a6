/*
 * Check object whose isEnabled answers true on every call and holds no state.
 */
package account.login.callback;

public class AlwaysEnabledCheck {
    public boolean isEnabled() {
        return true;
    }
}

package app.profile;

import com.fenrozo.business.profile.ProfileViewModel;

import i2.p.b0;
import i2.p.z;

/**
 * Ignores the requested class and always returns a new ProfileViewModel.
 */
public final class ProfileViewModelFactory implements b0.b {
    @Override
    public <T extends z> T a(Class<T> cls) {
        return (T) new ProfileViewModel();
    }
}

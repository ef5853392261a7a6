/*
 * Supplies a new ProfileViewModel whatever class is requested; ProfileFragment uses it through
 * ViewModelProvider.
 */
package app.profile;

import com.fenrozo.business.profile.ProfileViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new ProfileViewModel();
    }
}

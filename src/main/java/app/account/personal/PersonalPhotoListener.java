package app.account.personal;

import account.profile.PersonalDetailFragment;

/**
 * Listener of the profile photo sheet: the sheet hands each chosen row to outer and then
 * dismisses itself through fragment.
 */
public final class PersonalPhotoListener implements PersonalDetailFragment.Listener {
    public final PhotoActions outer;
    public final PersonalDetailFragment fragment;

    public PersonalPhotoListener(PhotoActions outer, PersonalDetailFragment fragment) {
        this.outer = outer;
        this.fragment = fragment;
    }

    /**
     * The three photo actions the sheet offers.
     */
    public interface PhotoActions {
        void takePhoto();

        void selectPhoto();

        void viewPhoto();
    }
}

/*
 * Creates a QuestionViewModel for a QaTabFragment, whatever class is requested, using the loader
 * from that fragment's tab delegate.
 */
package app.ugc.qa;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final QaTabFragment fragment;

    public ViewModelFactory(QaTabFragment qaTabFragment) {
        this.fragment = qaTabFragment;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new QuestionViewModel(this.fragment.getTabDelegate().createPresenter());
    }
}

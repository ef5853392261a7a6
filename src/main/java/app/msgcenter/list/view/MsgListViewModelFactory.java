/*
 * Builds the message list's ViewModel, which is always a MsgListModel on the application instance
 * with its own new MsgFetchRepository.
 */
package app.msgcenter.list.view;

import app.base.BaseApplication;
import app.msgcenter.fetch.MsgFetchRepository;
import msgcenter.ui.MsgListModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class MsgListViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        MsgFetchRepository msgFetchRepository = new MsgFetchRepository();
        // The requested class is ignored, and the cast is unchecked, so each call shares no
        // repository with earlier models.
        return (T) new MsgListModel(BaseApplication.Companion.getInstance(), msgFetchRepository);
    }
}

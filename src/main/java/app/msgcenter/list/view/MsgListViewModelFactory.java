package app.msgcenter.list.view;

import app.base.BaseApplication;
import app.msgcenter.fetch.MsgFetchRepository;
import msgcenter.ui.MsgListModel;

import i2.p.b0;
import i2.p.z;

/**
 * Every call builds a fresh repository and MsgListModel, whatever class is requested. The
 * unchecked cast fails at the use site for any other type.
 */
public final class MsgListViewModelFactory implements b0.b {
    @Override
    public <T extends z> T a(Class<T> cls) {
        MsgFetchRepository msgFetchRepository = new MsgFetchRepository();
        return (T) new MsgListModel(BaseApplication.getContext(), msgFetchRepository);
    }
}

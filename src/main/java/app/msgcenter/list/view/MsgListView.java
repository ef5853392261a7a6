/*
 * Contract the message list screen implements: replacing, appending or updating item lists,
 * rendering a page of raw entities, and showing loading, empty and error states.
 */
package app.msgcenter.list.view;

import app.base.ui.mvp.ViewMarker;
import app.message.db.MsgListEntity;

import com.fenrozo.business.msgcenter.list.vh.MsgViewItem;

import java.util.List;

public interface MsgListView extends ViewMarker {
    void appendItems(List<MsgViewItem> list);

    void hideLoading();

    void renderItems(List<MsgViewItem> list, boolean z);

    void renderPage(int i, List<MsgListEntity> list, boolean z);

    void showEmpty();

    void showError(String str);

    void updateItems(List<MsgViewItem> list, boolean z);
}

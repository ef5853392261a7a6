/*
 * Bridges a message list view and a MsgListModel. Each load method asks the model for
 * MsgListEntity rows, wraps each row in a MsgViewItem and hands the list to the view's append,
 * update or render method. Calls that take a listener report failure and success through it, and
 * each outcome picks its own view reaction. The model is fetched lazily through the view, so the
 * view must be a FragmentActivity. refresh also resets the red-dot status after passing its
 * listener to the model.
 */
package com.fenrozo.business.msgcenter.list.presenter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.homework.solve.R
import com.bytedance.common.utility.Logger
import com.fenrozo.business.msgcenter.list.vh.MsgViewItem
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter
import app.base.BaseApplication
import app.util.AppUtils
import app.msgcenter.service.callback.ReddotService
import app.msgcenter.list.view.MsgListView
import app.msgcenter.list.view.MsgListViewModelFactory
import msgcenter.ui.MsgActionListener
import msgcenter.ui.MsgDeleteListener
import msgcenter.ui.MsgFetchCallback
import msgcenter.ui.MsgListModel
import app.message.db.MsgListEntity

class MsgListPresenter(private val view: MsgListView): AbsMvpPresenter<MsgListView>(view) {

    /**
     * Created on first use and scoped to the view's activity through ViewModelProvider, so the
     * cast throws ClassCastException if the view is not a FragmentActivity; NONE means the first
     * access is not synchronised.
     */
    private val viewModel: MsgListModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(view as FragmentActivity, MsgListViewModelFactory()).get(MsgListModel::class.java)
    }

    /**
     * Reads the rows straight from selectAll, passing the flag through unchanged, and appends them
     * without a loading or empty state.
     */
    fun loadFromDb(useUnreadFirst: Boolean) {
        val list = getModel().selectAll(useUnreadFirst).map {
            MsgViewItem(it)
        }
        view.appendItems(list)
    }

    fun loadByStartId(msgId: Long?, useUnreadFirst: Boolean) {
        // A null start id returns at once without touching the view.
        msgId?: return
        val list = getModel().selectMsg(msgId, useUnreadFirst).map {
            MsgViewItem(it)
        }
        view.appendItems(list)
    }

    fun loadMore(useUnreadFirst: Boolean) {
        // On failure only the loading indicator is hidden and the current items stay; on success
        // the new items and the hasMore flag go to updateItems.
        getModel().deleteMsgs(useUnreadFirst, object : MsgActionListener {
            override fun onFail() {
                Logger.e("msgcenter-MsgListPresenter", "loadMore, onFail")
                view.hideLoading()
            }

            override fun onSuccess(entities: List<MsgListEntity>, hasMore: Boolean) {
                Logger.i("msgcenter-MsgListPresenter", "loadMore, onSuccess, hasMore:$hasMore")
                val viewItems = entities.map {
                    MsgViewItem(it)
                }
                view.updateItems(viewItems, hasMore)
            }
        })
    }

    fun refresh(useUnreadFirst: Boolean) {
        Logger.e("msgcenter-MsgListPresenter", "refresh, useCache:$useUnreadFirst")
        // Unlike loadMore, a failure here shows the empty state, and success replaces the content
        // through renderItems instead of adding to it.
        getModel().confirmDelete(useUnreadFirst, object : MsgDeleteListener {
            override fun onFail() {
                Logger.e("msgcenter-MsgListPresenter", "refresh, onFail")
                view.showEmpty()
            }

            override fun onSuccess(entities: List<MsgListEntity>, hasMore: Boolean) {
                Logger.i("msgcenter-MsgListPresenter", "refresh, onSuccess, hasMore:$hasMore")
                val viewItems = entities.map {
                    MsgViewItem(it)
                }
                view.renderItems(viewItems, hasMore)
            }

        })

        // Runs once the model call returns, so the reset does not depend on whether the listener
        // reports success or failure.
        ReddotService.instance.resetReddotStatus()
    }

    fun updateMessage(entity: MsgListEntity) {
        getModel().fetchMsg(entity, object : MsgFetchCallback {
            override fun onFetched(entities: List<MsgListEntity>, hasUnread: Boolean) {
                // Rows are appended only when the model reports unread messages; otherwise the
                // fetched rows are dropped.
                if (hasUnread) {
                    val viewItems = entities.map {
                        MsgViewItem(it)
                    }
                    view.appendItems(viewItems)
                }
            }

            override fun onFetchedWithExtra(
                entities: List<MsgListEntity>,
                extraEntities: List<MsgListEntity>,
                hasToken: Boolean
            ) {

            }
        })
    }

    fun deleteMessages() {
        // Without a network the error text is shown and no callback is registered, so the view
        // gets no further updates from this call.
        if (!AppUtils.isNetworkAvailable(BaseApplication.instance)) {
            view.showError(BaseApplication.instance.getString(R.string.a_m))
            return
        }

        getModel().registerCallback(object : MsgFetchCallback{
            override fun onFetched(entities: List<MsgListEntity>, global: Boolean) {
            }

            override fun onFetchedWithExtra(
                deleteEntities: List<MsgListEntity>,
                newEntities: List<MsgListEntity>,
                hasToken: Boolean
            ) {
                Logger.i("msgcenter-MsgListPresenter", "deleteMessages, onDelete, deleteList size:${deleteEntities}, newList:${newEntities}")
                // The page is rendered with the size of the first list before the second list is
                // appended, so the view receives both lists in that order.
                view.renderPage(deleteEntities.size, deleteEntities, hasToken)

                val viewItems = newEntities.map {
                    MsgViewItem(it)
                }
                view.appendItems(viewItems)
            }
        })
    }


    fun getUnreadCount(): Int = getModel().countSelected()

    fun getModel(): MsgListModel = viewModel
}

/*
 * Ties a feed list's components and its view recycling cache to one page lifecycle. The annotated
 * handlers forward start, resume, pause and stop to every AdapterItem in components, in list
 * order. On destroy it destroys and resets each item, then empties components and the pageCache
 * extras. It also blanks the partial updater, detaches and empties the recycled view cache, drops
 * its references and removes itself from lifecycleOwner's lifecycle. The public fields are filled
 * in from outside, and components, pageCache and lifecycleOwner are used without null checks, so
 * they must be set before any event arrives.
 */
package com.fenrozo.commonbusiness.feed.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.component.ComponentExtras;
import app.feed.component.RecycledViewCache;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;

import java.util.List;

/**
 * 列表的page生命周期对应的页面引擎, 负责监听页面生命周期管理componet，viewHolder的缓存复用等
 */
public final class PageEngine<T> implements LifecycleObserver {

  public RecyclerView recyclerView;

  public LifecycleOwner lifecycleOwner;

  public RecycledViewCache decoration;

  public ComponentExtras pageCache;

  public List<AdapterItem> components;

  public MutableListAdapter partialUpdater;

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private final void onLifecycleDestroy() {
    // release components
    for (AdapterItem item : components) {
      item.onDestroy();
    }
    // Runs after every onDestroy, so items are destroyed before they are reset; clearing the
    // shared list in place also makes any later event loop over nothing.
    disposeComponents(components);

    // clear feedscope cache
    pageCache.extras.clear();

    // clear the partial partialUpdater
    if (partialUpdater != null) {
      // Hands the adapter a null list before the reference to it is dropped.
      partialUpdater.updateList(null, UpdateType.PartUpdate);
    }
    partialUpdater = null;

    // clear the decoration
    if (decoration != null) {
      if (recyclerView != null) {
        // Detaches the RecyclerView's view pool before the cache's holders are cleared.
        recyclerView.setRecycledViewPool(null);
      }
      RecycledViewCache decoration = this.decoration;
      if (decoration != null) {
        decoration.holders.clear();
        decoration.limit = -1;
        decoration.size = -1;
      }
    }
    this.decoration = null;
    // clear the recyclerView
    this.recyclerView = null;

    // stop observing the page lifecycle
    lifecycleOwner.getLifecycle().removeObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private final void onLifecyclePause() {
    for (AdapterItem item : components) {
      item.onPause();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private final void onLifecycleResume() {
    for (AdapterItem item : components) {
      item.onResume();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private final void onLifecycleStart() {
    for (AdapterItem item : components) {
      item.onStart();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private final void onLifecycleStop() {
    for (AdapterItem item : components) {
      item.onStop();
    }
  }

  /**
   * clear all datas in the components
   */
  public final void disposeComponents(List<AdapterItem> componentsList) {
    // Resets each item, then clears the list, so the list must be mutable; onLifecycleDestroy
    // passes components itself, which leaves that field empty.
    for (AdapterItem componentsInList : componentsList) {
      componentsInList.reset();
    }
    componentsList.clear();
  }

}

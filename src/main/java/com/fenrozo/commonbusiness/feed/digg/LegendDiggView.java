/*
 * A two-button reaction bar for one feed item, digg and undigg, kept in step across views through
 * EventBus. bind stores the entity and repository, draws the icons and registers once. A click
 * runs DiggToggleAction into sendDigg, which lights the pressed icon at once and sends the request
 * on the network scheduler. DiggResultObserver then posts an ITEM_ACTION CellChangeEvent with the
 * new state on success or the old one on failure. Every registered view whose item type and id
 * match writes that value to reactionType in onDiggEvent and redraws. unregister removes the view
 * from the bus.
 */
package com.fenrozo.commonbusiness.feed.digg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.imageview.PressImageView;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.ItemActionPayload;
import app.feed.digg.DiggAction;
import app.feed.digg.DiggEntity;
import app.feed.digg.DiggListener;
import app.feed.digg.DiggRepository;
import app.feed.digg.DiggRequestData;
import app.feed.digg.DiggResponseData;
import app.common.result.ExecutorHub;
import app.view.effect.ViewActionLambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import tracking.report.EventReporter;

public final class LegendDiggView extends FrameLayout implements DiggListener {

  public final int diggIconNormal;

  public final int diggIconSelected;

  /**
   * Lazily filled map from a view id to the view found under this layout, shared by every lookup
   * in findCachedView.
   */
  public HashMap viewCache;

  public final int undiggIconNormal;

  public final int undiggIconSelected;

  /**
   * reactionType drives the icons: 1 lights the digg icon (p6), 2 lights the undigg icon (p5), and
   * 0 or -1 mean no reaction.
   */
  public DiggEntity diggData;

  public DiggRepository diggApi;

  /**
   * Tracks EventBus registration so that bind registers and unregister unregisters at most once
   * each in turn.
   */
  public boolean registered;

  /**
   * Resets both icons to normal, then lights the one matching reactionType; any other value, or no
   * entity, leaves both normal. The click listeners are rebuilt on every call. The containers jt
   * and js must exist in the inflated layout, since they are used without a null check.
   */
  public final void updateIcons() {
    PressImageView pressImageView = (PressImageView) this.findCachedView(R.id.p6);
    if (pressImageView != null) {
      pressImageView.setImageResource(this.diggIconNormal);
    }
    PressImageView pressImageView2 = (PressImageView) this.findCachedView(R.id.p5);
    if (pressImageView2 != null) {
      pressImageView2.setImageResource(this.undiggIconNormal);
    }
    DiggEntity diggEntity = this.diggData;
    if (diggEntity != null) {
      int reactionType = diggEntity.reactionType;
      if (reactionType == 1) {
        PressImageView pressImageView3 = (PressImageView) this.findCachedView(R.id.p6);
        if (pressImageView3 != null) {
          pressImageView3.setImageResource(this.diggIconSelected);
        }
      } else if (reactionType == 2) {
        PressImageView pressImageView4 = (PressImageView) this.findCachedView(R.id.p5);
        if (pressImageView4 != null) {
          pressImageView4.setImageResource(this.undiggIconSelected);
        }
      }
    }
    FrameLayout frameLayout = (FrameLayout) this.findCachedView(R.id.jt);
    // Container jt triggers index 0, the digg press; js below triggers index 1, the undigg press.
    frameLayout.setOnClickListener(EventReporter.toClickListener(new ViewActionLambda(frameLayout, new DiggToggleAction(0, this))));
    FrameLayout frameLayout2 = (FrameLayout) this.findCachedView(R.id.js);
    frameLayout2.setOnClickListener(EventReporter.toClickListener(new ViewActionLambda(frameLayout2, new DiggToggleAction(1, this))));
  }

  /**
   * Runs on the main thread. A view reacts only when both the item type and the item id of the
   * event equal its own, and areEqual treats two nulls as equal. For example, with its own type 3
   * and id "a", a payload with type 3, id "a" and actionType 2 sets reactionType to 2 and lights
   * the undigg icon.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onDiggEvent(CellChangeEvent event) {
    Integer actionItemType;
    if (event.type == EventType.ITEM_ACTION) {
      DiggEntity diggEntity = this.diggData;
      if (diggEntity != null) {
        actionItemType = Integer.valueOf(diggEntity.diggItemType);
      }
      else {
        actionItemType = null;
      }

      CellChangePayload payload = event.payload;
      Integer eventItemType;
      if (payload != null) {
        ItemActionPayload actionPayload = payload.itemActionPayload;
        if (actionPayload != null) {
          eventItemType = Integer.valueOf(actionPayload.actionItemType);
        } else {
          eventItemType = null;
        }
      } else {
        eventItemType = null;
      }
      if (Intrinsics.areEqual(actionItemType, eventItemType)) {
        String itemId;
        DiggEntity diggEntity2 = this.diggData;
        if (diggEntity2 != null) {
          itemId = diggEntity2.id;
        } else {
          itemId = null;
        }
        CellChangePayload payload2 = event.payload;
        String eventItemId;
        if (payload2 != null) {
          ItemActionPayload actionPayload = payload2.itemActionPayload;
          if (actionPayload != null) {
            eventItemId = actionPayload.itemId;
          } else {
            eventItemId = null;
          }
        } else {
          eventItemId = null;
        }
        if (Intrinsics.areEqual(itemId, eventItemId)) {
          DiggEntity diggEntity3 = this.diggData;
          if (diggEntity3 != null) {
            CellChangePayload payload3 = event.payload;
            int actionType;
            if (payload3 != null) {
              ItemActionPayload actionPayload2 = payload3.itemActionPayload;
              if (actionPayload2 != null) {
                actionType = actionPayload2.actionType;
              } else {
                // A payload without an action yields -1, which updateIcons draws as no reaction.
                actionType = -1;

              }
            } else {
              actionType = -1;
            }
            diggEntity3.reactionType = actionType;
          }
          // Redraws even when diggData is null, since both ids may be null and still match.
          this.updateIcons();
        }
      }
    }
  }

  /**
   * Updates the icons optimistically before the request runs. Pressing the selected button undoes
   * it, pressing from 0 or -1 adds a reaction, and anything else switches. For example, with
   * reactionType 2 and the digg button pressed, selectedType is 1, the action is UPDATE_DIGG and
   * the digg icon lights at once. reactionType itself only changes when the result event arrives.
   */
  public final void sendDigg(boolean flag, int entryType, String str) {
    // Without a bound entity a press does nothing: no icon changes and no request is sent.
    if (this.diggData != null) {
      int selectedType;
      if (flag) {
        selectedType = 1;
      } else {
        selectedType = 2;
      }
      DiggEntity diggEntity = this.diggData;
      if (diggEntity != null) {
        int reactionType = diggEntity.reactionType;
        DiggAction action;
        if (reactionType == selectedType) {
          action = DiggAction.UNDO_DIGG;
        } else if (reactionType == 0 || reactionType == -1) {
          action = DiggAction.DO_DIGG;
        } else {
          action = DiggAction.UPDATE_DIGG;
        }
        PressImageView pressImageView = (PressImageView) this.findCachedView(R.id.p6);
        if (pressImageView != null) {
          pressImageView.setImageResource(this.diggIconNormal);
        }
        PressImageView pressImageView2 = (PressImageView) this.findCachedView(R.id.p5);
        if (pressImageView2 != null) {
          pressImageView2.setImageResource(this.undiggIconNormal);
        }
        // An undo leaves both icons normal, as they were reset just above.
        if (action == DiggAction.UPDATE_DIGG || action == DiggAction.DO_DIGG) {
          if (flag) {
            PressImageView pressImageView3 = (PressImageView) this.findCachedView(R.id.p6);
            if (pressImageView3 != null) {
              pressImageView3.setImageResource(this.diggIconSelected);
            }
          } else {
            PressImageView pressImageView4 = (PressImageView) this.findCachedView(R.id.p5);
            if (pressImageView4 != null) {
              pressImageView4.setImageResource(this.undiggIconSelected);
            }
          }
        }
        // With no repository, the icons keep the optimistic state and no event follows, so
        // reactionType stays as it was.
        DiggRepository diggRepository = this.diggApi;
        if (diggRepository != null) {
          // The request carries only the action and selectedType; item type and id go to the
          // observer, which puts them into the result event so the right views match.
          Observable<DiggResponseData> requestObservable = diggRepository.requestDigg(new DiggRequestData(action, selectedType));
          if (requestObservable != null) {
            Observable<DiggResponseData> subscribedObservable = requestObservable.subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler());
            if (subscribedObservable != null) {
              Observable<DiggResponseData> observedObservable = subscribedObservable.observeOn(AndroidSchedulers.mainThread());
              if (observedObservable != null) {
                // An undo reports -1 as the new state, and the old reactionType is kept for
                // rollback. For example, with reactionType 1 and the digg button pressed, the
                // action is UNDO_DIGG: success posts -1 and clears both icons, while failure posts
                // 1 and lights the digg icon again.
                DiggResultObserver resultObserver = new DiggResultObserver(entryType, str, action == DiggAction.UNDO_DIGG ? -1 : selectedType, reactionType);
                observedObservable.subscribe(resultObserver);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Looks the id up in viewCache first, then falls back to findViewById and stores the result. A
   * null result is stored too, but since get then returns null, the next call searches again.
   */
  public View findCachedView(int id) {
    View view;
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      view = (View) hashMap.get(Integer.valueOf(id));
    } else {
      view = null;
    }
    if (view == null) {
      view = this.findViewById(id);
      if (hashMap != null) {
        hashMap.put(Integer.valueOf(id), view);
      }
    }
    return view;
  }

  /**
   * Does nothing unless bind registered this view earlier.
   */
  @Override
  public void unregister() {
    if (this.registered) {
      EventBus.getDefault().unregister(this);
      this.registered = false;
    }
  }

  /**
   * Can be called again with another entity: the fields and icons are replaced, while the single
   * EventBus registration is kept.
   */
  @Override
  public void bind(DiggEntity diggEntity, DiggRepository diggRepository) {
    this.diggData = diggEntity;
    this.diggApi = diggRepository;
    this.updateIcons();
    if (!this.registered) {
      EventBus.getDefault().register(this);
      this.registered = true;
    }
  }

  public LegendDiggView(Context context) {
    this(context, null, 0);
  }

  public LegendDiggView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public LegendDiggView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.diggIconNormal = R.drawable.t3;
    this.diggIconSelected = R.drawable.t4;
    this.undiggIconNormal = R.drawable.t6;
    this.undiggIconSelected = R.drawable.tk;
    // Inflates layout ci into this view, so p5, p6, jt and js are found by findViewById on this
    // FrameLayout.
    LayoutInflater.from(context).inflate(R.layout.ci, this, true);
  }

  /**
   * Receives the single digg result on the main thread and turns it into an ITEM_ACTION event for
   * all registered views. newState is applied on success, and previousState is restored otherwise.
   */
  public static final class DiggResultObserver implements Observer {

    public final int entryType;

    public final String entryId;

    public final int newState;

    public final int previousState;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object obj) {
      // Only a successful response applies the new state; an unsuccessful one rolls back the same
      // way an error does.
      if (((DiggResponseData) obj).success) {
        EventBus.getDefault().post(new CellChangeEvent(EventType.ITEM_ACTION, new CellChangePayload(null, null, null, null, new ItemActionPayload(entryType, entryId, newState), 15)));
      } else {
        postDiggAction();
      }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    // posts the state from before the request so the views roll back
    public final void postDiggAction() {
      EventBus.getDefault().post(new CellChangeEvent(EventType.ITEM_ACTION, new CellChangePayload(null, null, null, null, new ItemActionPayload(entryType, entryId, previousState), 15)));
    }

    @Override
    public void onError(Throwable throwable) {
      postDiggAction();
    }

    public DiggResultObserver(int entryType, String entryId, int newState, int previousState) {
      this.entryType = entryType;
      this.entryId = entryId;
      this.newState = newState;
      this.previousState = previousState;
    }
  }

}

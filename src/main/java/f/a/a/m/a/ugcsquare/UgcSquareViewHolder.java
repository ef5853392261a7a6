/*
 * Feed view holder for one question card. It fills in the image, avatar, nickname, level icon,
 * relative create time, coin count, subject and grade from the card model, and it forwards clicks
 * and visibility changes to the item's functions. A full bind goes through bindItem, while a
 * partial update arrives as a Bundle payload in which each key present rebinds one field. The
 * impression tracker follows the hosting activity's lifecycle when an activity can be found from
 * the view's context. Views are looked up by id once and then kept in a cache for later binds.
 */
package f.a.a.m.a.ugcsquare;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.homework.solve.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionContent;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcUser;
import com.fenrozo.business.ugc.tab.viewitem.UgcSquareViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.profile.IProfileService;

import app.exposure.VisibilityCallback;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import com.outline.text.builder.LogBuilder;
import app.service.registry.ServiceRegistry;
import app.time.RelativeTimeFormatter;
import app.ugc.filter.UgcFilterConfig;
import tracking.report.EventReporter;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

public final class UgcSquareViewHolder extends BaseViewHolder2 {
    public final ImpressionLifecycleTracker impressionTracker;
    public HashMap _$_findViewCache;

    public UgcSquareViewHolder(View view) {
        super(view);
        ImpressionLifecycleTracker impressionLifecycleTracker;
        ComponentActivity activity;
        Context context = view.getContext();
        // Walk up the context wrappers to find the hosting activity.
        while (true) {
            // A null context ends the walk without finding an activity.
            if (context == null) {
                activity = null;
                break;
            } else if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            } else if (!(context instanceof ContextWrapper)) {
                // A context that is neither an AppCompatActivity nor a ContextWrapper has no base
                // context to unwrap, so the walk stops here and logs it.
                LogBuilder.logValue("find non-ContextWrapper in view: ", context, "ViewUtils");
                activity = null;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        // Without an activity, the tracker is built with no lifecycle.
        if (activity != null) {
            impressionLifecycleTracker = new ImpressionLifecycleTracker(activity.getLifecycle());
        } else {
            impressionLifecycleTracker = new ImpressionLifecycleTracker();
        }
        this.impressionTracker = impressionLifecycleTracker;
    }

    /**
     * Uses the same lazy id-to-view cache as the dialogs, but searches itemView.
     */
    public View getCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void bindItem(UgcSquareViewItem ugcSquareViewItem) {
        // A null item leaves the row showing whatever it displayed last.
        if (ugcSquareViewItem != null) {
            // LikeStateListener passes each visibility change of the card layout to the item's
            // toggle function.
            this.impressionTracker.trackImpression(null, (ImpressionConstraintLayout) getCachedView(R.id.ei), new LikeStateListener(ugcSquareViewItem), null);
            ((ImpressionConstraintLayout) getCachedView(R.id.ei)).setOnClickListener(EventReporter.clickListener(new ItemActionClickAction(0, ugcSquareViewItem)));
            ((TextView) getCachedView(R.id.a69)).setOnClickListener(EventReporter.clickListener(new ItemActionClickAction(1, ugcSquareViewItem)));
            Model_SSUGC$UgcQuestionCard questionCard = ugcSquareViewItem.getQuestionCard();
            String str = null;
            PipelineDraweeControllerBuilder c = Fresco.newDraweeControllerBuilder();
            Model_SSUGC$UgcQuestionContent model_SSUGC$UgcQuestionContent = questionCard.content;
            String image;
            // Missing content or a missing image gives an empty URI.
            if (model_SSUGC$UgcQuestionContent == null || (image = model_SSUGC$UgcQuestionContent.image) == null) {
                image = "";
            }
            c.setUri(image);
            c.setTapToRetryEnabled(true);
            ((SimpleDraweeView) getCachedView(R.id.a3o)).setController(c.build());
            Model_SSUGC$UgcUser model_SSUGC$UgcUser = questionCard.user;
            // With no user, the avatar URI stays null, whereas the card image falls back to an
            // empty string.
            if (model_SSUGC$UgcUser != null) {
                str = model_SSUGC$UgcUser.icon;
            }
            PipelineDraweeControllerBuilder c2 = Fresco.newDraweeControllerBuilder();
            c2.setUri(str);
            c2.setTapToRetryEnabled(true);
            ((SimpleDraweeView) getCachedView(R.id.a3p)).setController(c2.build());
            Model_SSUGC$UgcUser nickNameUser = questionCard.user;
            String nickName;
            // A missing user or nickname shows an empty name.
            if (nickNameUser == null || (nickName = nickNameUser.nickName) == null) {
                nickName = "";
            }
            ((TextView) getCachedView(R.id.a6d)).setText(nickName);
            Model_SSUGC$UgcUser levelUser = questionCard.user;
            // With no user, bindLevel receives level 0.
            bindLevel(levelUser != null ? levelUser.level : 0);
            // For example, a createTime of 100 s is passed on as 100000 ms.
            bindCreateTime(questionCard.createTime);
            ((TextView) getCachedView(R.id.a9j)).setText(String.valueOf(questionCard.coins));
            bindSubject(questionCard.subject);
            ((TextView) getCachedView(R.id.a84)).setText(UgcFilterConfig.getGradeName(questionCard.grade));
        }
    }

    // The create time is in seconds, the server time in milliseconds.
    public final void bindCreateTime(long createTime) {
        ((TextView) getCachedView(R.id.a6c)).setText(RelativeTimeFormatter.INSTANCE.formatRelativeTime(1000 * createTime, ServiceRegistry.getService(IMainService.class).getCurrentServerTime()));
    }

    /**
     * Puts the level's mini icon as the end drawable of the nickname text and clears the other
     * three compound drawables.
     */
    public final void bindLevel(int i) {
        ((TextView) getCachedView(R.id.a6d)).setCompoundDrawablesWithIntrinsicBounds(0, 0, ServiceRegistry.getService(IProfileService.class).getLevelMiniIcon(i), 0);
    }

    public final void bindSubject(int i) {
        int i2;
        // Subject id 1000 hides the subject label and the extra view; any other id shows both.
        if (i == 1000) {
            ((TextView) getCachedView(R.id.a_q)).setVisibility(View.GONE);
            // 8 and 0 are the values of View.GONE and View.VISIBLE, so the extra view always
            // matches the label.
            i2 = 8;
        } else {
            ((TextView) getCachedView(R.id.a_q)).setVisibility(View.VISIBLE);
            i2 = 0;
        }
        // The label text is set in both cases, even while the label is hidden.
        getCachedView(R.id.acg).setVisibility(i2);
        ((TextView) getCachedView(R.id.a_q)).setText(UgcFilterConfig.getSubjectName(i));
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        bindItem((UgcSquareViewItem) adapterItem);
    }

    @Override
    public void onBindItemWithPayloads(AdapterItem adapterItem, List list) {
        UgcSquareViewItem ugcSquareViewItem = (UgcSquareViewItem) adapterItem;
        // An empty payload list means a full rebind, which is done at the end.
        if (!list.isEmpty()) {
            // Only the first payload is read, and only if it is a Bundle; anything else ends the
            // bind with no change.
            Object a = list.get(0);
            if (!(a instanceof Bundle)) {
                a = null;
            }
            Bundle bundle = (Bundle) a;
            if (bundle != null) {
                // Each key present rebinds only its own field; for example, a bundle holding just
                // key_user_level changes only the level icon.
                if (bundle.containsKey("key_create_time")) {
                    bindCreateTime(bundle.getLong("key_create_time"));
                }
                if (bundle.containsKey("key_user_nick_name")) {
                    String nickName = bundle.getString("key_user_nick_name");
                    ((TextView) getCachedView(R.id.a6d)).setText(nickName == null ? "" : nickName);
                }
                if (bundle.containsKey("key_user_level")) {
                    bindLevel(bundle.getInt("key_user_level"));
                }
                if (bundle.containsKey("key_user_icon")) {
                    PipelineDraweeControllerBuilder iconBuilder = Fresco.newDraweeControllerBuilder();
                    // A missing icon key skips this step, while a key present with a null value
                    // sets a null URI.
                    iconBuilder.setUri(bundle.getString("key_user_icon"));
                    iconBuilder.setTapToRetryEnabled(true);
                    ((SimpleDraweeView) getCachedView(R.id.a3p)).setController(iconBuilder.build());
                }
                // The int under key_level is passed to bindSubject, so it controls the subject
                // label and the extra view.
                if (bundle.containsKey("key_level")) {
                    bindSubject(bundle.getInt("key_level"));
                    return;
                }
                return;
            }
            return;
        }
        bindItem(ugcSquareViewItem);
    }

    // kind 0 is the card click, kind 1 the click on the action text.
    public static final class ItemActionClickAction extends Lambda<Unit> implements Function1<View, Unit> {
        /**
         * Chooses the branch taken in invoke.
         */
        public final int kind;
        public final Object item;

        public ItemActionClickAction(int i, Object obj) {
            super(1);
            this.kind = i;
            this.item = obj;
        }

        @Override
        public final Unit invoke(View view) {
            // Kinds 0 and 1 both call the item's getOnClickAction, so the two views behave alike.
            int i = this.kind;
            if (i == 0) {
                ((UgcSquareViewItem) this.item).getOnClickAction().invoke();
                return Unit.INSTANCE;
            } else if (i != 1) {
                throw null;
            } else {
                ((UgcSquareViewItem) this.item).getOnClickAction().invoke();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Built once per bind, and holds the item whose toggle function receives visibility changes.
     */
    public static final class LikeStateListener implements VisibilityCallback {
        public final UgcSquareViewItem item;

        public LikeStateListener(UgcSquareViewItem ugcSquareViewItem) {
            this.item = ugcSquareViewItem;
        }

        @Override
        public final void onVisibilityChanged(boolean z) {
            // The visibility flag is passed on unchanged.
            this.item.getOnToggle().invoke(z);
        }
    }
}

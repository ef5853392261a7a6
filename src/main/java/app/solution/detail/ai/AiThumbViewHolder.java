/*
 * Shows the vote control under an AI solution and also acts as the repository that sends the vote.
 * bind gives the LegendDiggView an entity built from the question's formula id and earlier action,
 * with this holder as its repository. The view then calls requestDigg, which submits the action
 * through FeedbackHelper's API and maps the reply to a success flag. After a vote,
 * handleDiggAction either opens a feedback dialog for value 2 or shows a toast. The holder also
 * switches a highlighted look when detached, and unregisters the vote view on attach and on
 * deferred bind.
 */
package app.solution.detail.ai;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.viewitem.AiThumbViewItem;
import com.fenrozo.commonbusiness.feed.digg.LegendDiggView;

import io.reactivex.Observable;

import app.base.BaseApplication;
import app.outline.StringBuilders;
import app.common.result.ExecutorHub;
import app.feed.digg.DiggAction;
import app.feed.digg.DiggEntity;
import app.feed.digg.DiggRepository;
import app.feed.digg.DiggRequestData;
import app.feed.digg.DiggResponseData;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.item.data.ItemActionEntity;
import app.recycler.animation.StepFoldManager;
import app.report.feedback.FeedbackHelper;
import app.solution.data.AiSolutionEntity;
import app.toast.ToastUtils;
import app.view.effect.ViewUtils;
import tracking.page.EventParams;

import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.android.extensions.LayoutContainer;

public final class AiThumbViewHolder extends BaseViewHolder2 implements LayoutContainer, DiggRepository {
    public HashMap _$_findViewCache;
    /**
     * Helper that shows the feedback and hint dialogs after a vote. The API call itself goes
     * through the static FeedbackHelper.api.
     */
    public final FeedbackHelper repository = new FeedbackHelper();

    @Override // kotlinx.android.extensions.LayoutContainer
    public View getContainerView() {
        return this.itemView;
    }

    /**
     * Lazy id-to-view cache over itemView, using the same scheme as the other holders in this
     * package.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getContainerView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public AiThumbViewHolder(View view) {
        super(view);
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void bind(AdapterItem adapterItem, List list) {
        AiSolutionEntity question;
        ItemActionEntity itemActionEntity;
        AiThumbViewItem boundItem = (AiThumbViewItem) adapterItem;
        AiThumbViewItem aiThumbViewItem = (AiThumbViewItem) this.item;
        // Reads the stored item, not the argument. Without an item or question, the vote view is
        // left as it was.
        if (aiThumbViewItem != null && (question = aiThumbViewItem.getQuestion()) != null) {
            LegendDiggView legendDiggView = (LegendDiggView) findViewCached(Integer.valueOf(R.id.py));
            if (legendDiggView != null) {
                // The entity carries type 2, the formula id as text, and the earlier action, or -1
                // when the question has no item action.
                legendDiggView.bind(new DiggEntity(2, String.valueOf(question.formulaId), (itemActionEntity = question.itemAction) != null ? itemActionEntity.action : -1), this);
            }
        }
        // The R.id.xm text view is hidden on each bind.
        ViewUtils.setVisibility((TextView) findViewCached(Integer.valueOf(R.id.xm)), View.GONE);
    }

    @Override // app.feed.digg.DiggRepository
    public Observable<DiggResponseData> requestDigg(final DiggRequestData diggRequestData) {
        AiThumbViewItem aiThumbViewItem = (AiThumbViewItem) this.item;
        if (aiThumbViewItem == null) {
            return null;
        }
        AiSolutionEntity question = aiThumbViewItem.getQuestion();
        if (question == null) {
            return null;
        }
        Long formulaId = question.formulaId;
        if (formulaId == null) {
            return null;
        }
        long longValue = formulaId.longValue();
        EventParams eventParams = new EventParams();
        FeedbackHelper.FeedbackApi companion = FeedbackHelper.api;
        // Flags for whether this is a new vote or a change to an existing vote. A request of any
        // other type sets neither flag.
        boolean isDoDigg = diggRequestData.type == DiggAction.DO_DIGG;
        boolean isUpdateDigg = diggRequestData.type == DiggAction.UPDATE_DIGG;
        int diggValue = diggRequestData.diggValue;
        AiThumbViewItem aiThumbViewItem2 = (AiThumbViewItem) this.item;
        // Callback passed to submitItemAction; it runs handleDiggAction with this same request.
        final class DiggCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleDiggAction(diggRequestData);
                return Unit.INSTANCE;
            }

            public DiggCallback() {
                super(0);
            }
        }
        // Errors are turned into an empty response before mapping, so the stream emits a
        // DiggResponseData instead of an error.
        return companion.submitItemAction(longValue, isDoDigg, isUpdateDigg, diggValue, 1, eventParams, aiThumbViewItem2 != null ? aiThumbViewItem2.getImageLoader() : null, false, new DiggCallback()).onErrorReturn(DiggErrorMapper.INSTANCE).map(DiggResultMapper.INSTANCE);
    }

    /**
     * Undo requests do nothing. Other requests are handled on the main thread, because they show a
     * dialog or a toast.
     */
    public final void handleDiggAction(final DiggRequestData diggRequestData) {
        if (diggRequestData.type != DiggAction.UNDO_DIGG) {
            ExecutorHub.INSTANCE.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    AiThumbViewItem aiThumbViewItem = (AiThumbViewItem) AiThumbViewHolder.this.item;
                    AiSolutionEntity question;
                    Long formulaId;
                    long longValue;
                    // Formula id for the dialog, or 0 when it is missing. The source value passed
                    // with it is 1 when an id exists and 2 otherwise.
                    if (aiThumbViewItem != null && (question = aiThumbViewItem.getQuestion()) != null && (formulaId = question.formulaId) != null) {
                        longValue = formulaId;
                    } else {
                        longValue = 0L;
                    }
                    AiThumbViewItem aiThumbViewItem2 = (AiThumbViewItem) AiThumbViewHolder.this.item;
                    AiSolutionEntity question2;
                    Long formulaId2;
                    if (aiThumbViewItem2 != null && (question2 = aiThumbViewItem2.getQuestion()) != null) {
                        formulaId2 = question2.formulaId;
                    } else {
                        formulaId2 = null;
                    }
                    int source = formulaId2 != null ? 1 : 2;
                    // A vote value of 2 opens the feedback dialog tagged "incorrect", whose
                    // callback shows the hint dialog when it is invoked. Any other value just
                    // shows the R.string.ty toast.
                    if (diggRequestData.diggValue == 2) {
                        AiThumbViewHolder holder = AiThumbViewHolder.this;
                        FeedbackHelper feedbackHelper = holder.repository;
                        Context context = holder.context;
                        AiThumbViewItem aiThumbViewItem3 = (AiThumbViewItem) holder.item;
                        final class FeedbackSubmittedCallback extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                AiThumbViewHolder.this.repository.showHintDialog(AiThumbViewHolder.this.context);
                                return Unit.INSTANCE;
                            }

                            public FeedbackSubmittedCallback() {
                                super(0);
                            }
                        }
                        FeedbackHelper.showFeedbackDialog$default(feedbackHelper, context, aiThumbViewItem3 != null ? aiThumbViewItem3.getImageLoader() : null, 4, null, null, longValue, formulaId2, source, "incorrect",
                                null, null, new FeedbackSubmittedCallback(), 1536);
                    } else {
                        ToastUtils toastUtils = ToastUtils.INSTANCE;
                        StringBuilders.showStringToast(BaseApplication.Companion, R.string.ty, toastUtils);
                    }
                }
            });
        }
    }

    public final void setHighlighted(boolean highlighted) {
        // Highlighted gives an opaque white background and shows the R.id.fp view. Otherwise the
        // background is transparent and that view is hidden.
        this.itemView.setBackgroundColor(Color.parseColor(highlighted ? "#FFFFFFFF" : "#00000000"));
        findViewCached(Integer.valueOf(R.id.fp)).setVisibility(highlighted ? View.VISIBLE : View.GONE);
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onDetach() {
        super.onDetach();
        // The holder is highlighted whenever StepFoldManager reports any expanded position, and
        // plain when none are expanded.
        setHighlighted(!StepFoldManager.getExpandedPositions().isEmpty());
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onAttach() {
        super.onAttach();
        // Unregisters the vote view on attach; onDeferredBind does the same.
        LegendDiggView legendDiggView = (LegendDiggView) findViewCached(Integer.valueOf(R.id.py));
        if (legendDiggView != null) {
            legendDiggView.unregister();
        }
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onDeferredBind() {
        LegendDiggView legendDiggView = (LegendDiggView) findViewCached(Integer.valueOf(R.id.py));
        if (legendDiggView != null) {
            legendDiggView.unregister();
        }
    }
}

/*
 * Renders a solution's content and reports how long rendering took. bind builds tracking params
 * from the bound item, hands the detail's item bundle to SolutionContentView, and reports a
 * render_finish event, marked success or failure, timed from the presenter's create time. The
 * presenter comes from the holder's extras through a lazy value resolved on first use. Last, it
 * checks the channel metadata (cached in ChannelConfig) and, for a test channel, adds a long-click
 * listener to the content view.
 */
package app.solution.detail.ai;

import com.bytedance.common.utility.Logger;
import android.view.View;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.item.data.ItemBundlerEntity;
import app.item.data.SolutionDetail;
import app.base.page.ChannelConfig;
import app.util.MetaDataReader;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;
import com.fenrozo.business.solution.detail.viewitem.SolutionDetailContentViewItem;
import com.fenrozo.business.solution.widget.SolutionContentView;

import java.util.List;
import java.util.Map;
import kotlin.LazyKt;

public final class SolutionResultHolder extends BaseViewHolder2 {
    /**
     * Holds one property reference, for presenter, filled in by the static block.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Resolved from extras on the first getPresenter call and kept after that, so extras set or
     * changed later are not seen.
     */
    public final Lazy presenterLazy;

    /**
     * Looked up once in the constructor from a1j and reused on every bind.
     */
    public final SolutionContentView contentView;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SolutionResultHolder.class), "presenter",
                "getPresenter()Lcom/fenrozo/business/solution/detail/base/SolutionBaseDetailPresenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        $$delegatedProperties = properties;
    }

    public final SolutionBaseDetailPresenter<?> getPresenter() {
        Lazy lazy = this.presenterLazy;
        return (SolutionBaseDetailPresenter) lazy.getValue();
    }

    public SolutionResultHolder(View view) {
        super(view);
        // Resolves the presenter lazily from the holder's extras
        final class PresenterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Map extras = SolutionResultHolder.this.extras;
                Object presenter;
                if (extras != null) {
                    presenter = extras.get(SolutionBaseDetailPresenter.class);
                } else {
                    presenter = null;
                }
                return (SolutionBaseDetailPresenter) (!(presenter instanceof SolutionBaseDetailPresenter) ? null : presenter);
            }

            public PresenterProvider() {
                super(0);
            }
        }
        this.presenterLazy = LazyKt.lazy(new PresenterProvider());
        this.contentView = (SolutionContentView) this.itemView.findViewById(R.id.a1j);
    }

    @Override
    public void bind(AdapterItem adapterItem, List list) {
        SolutionDetailContentViewItem item = (SolutionDetailContentViewItem) adapterItem;
        // Everything below reads item, not the adapterItem argument.
        SolutionDetailContentViewItem solutionDetailContentViewItem = (SolutionDetailContentViewItem) this.item;
        // Stays null unless the success report runs. The check after that report uses it to skip
        // the failure report.
        Number createTime = null;
        SolutionDetail solutionDetail;
        if (solutionDetailContentViewItem != null) {
            solutionDetail = solutionDetailContentViewItem.getDetail();
        } else {
            solutionDetail = null;
        }
        EventParams eventParams = new EventParams();
        SolutionDetailContentViewItem solutionDetailContentViewItem2 = (SolutionDetailContentViewItem) this.item;
        if (solutionDetailContentViewItem2 != null) {
            String text = solutionDetailContentViewItem2.getText();
            if (text != null) {
                eventParams.values.put("search_id", text);
            }
        }
        SolutionDetailContentViewItem solutionDetailContentViewItem3 = (SolutionDetailContentViewItem) this.item;
        // Fallback for the debug flag when the channel matches neither test value.
        boolean defaultDebug = false;
        if (solutionDetailContentViewItem3 != null) {
            Long timestamp = solutionDetailContentViewItem3.getTimestamp();
            // A timestamp of 0 counts as absent, so no searchitem_id is added.
            if (timestamp.longValue() == 0) {
                timestamp = null;
            }
            if (timestamp != null) {
                eventParams.values.put("searchitem_id", String.valueOf(timestamp.longValue()));
            }
        }
        // With no detail, String.valueOf gets a null Long, and item_id becomes the string "null".
        eventParams.values.put("item_id", String.valueOf(solutionDetail != null ? Long.valueOf(solutionDetail.itemId) : null));
        // Success is reported when the detail, its bundle and a presenter all exist, and the block
        // then exits early. Every other case reaches the failure report, which itself needs a
        // presenter.
        renderResult:
        {
            if (solutionDetail != null) {
                ItemBundlerEntity itemBundlerEntity = solutionDetail.itemBundler;
                if (itemBundlerEntity != null) {
                    SolutionContentView solutionContentView = this.contentView;
                    SolutionDetailContentViewItem solutionDetailContentViewItem4 = (SolutionDetailContentViewItem) this.item;
                    SolutionDetail solutionDetail2;
                    List<String> videoList;
                    int videoCount;
                    if (solutionDetailContentViewItem4 != null && (solutionDetail2 = solutionDetailContentViewItem4.getDetail()) != null
                            && (videoList = solutionDetail2.videos) != null) {
                        videoCount = videoList.size();
                    } else {
                        videoCount = 0;
                    }
                    // True when the detail lists at least one video, empty entries included.
                    boolean hasVideo = videoCount > 0;
                    SolutionBaseDetailPresenter<?> presenter = getPresenter();
                    // Content is bound even without a presenter; only the track handler is then
                    // null.
                    solutionContentView.bindContent(itemBundlerEntity, hasVideo, false, presenter != null ? presenter.getTrackHandler() : null, eventParams);
                    SolutionBaseDetailPresenter<?> presenter2 = getPresenter();
                    if (presenter2 != null) {
                        createTime = presenter2.getCreateTime();
                        long longValue = createTime.longValue();
                        // Wall time since the presenter's create time: a create time of 1000 and a
                        // current time of 1450 give 450, cast to int for the event.
                        long duration = System.currentTimeMillis() - longValue;
                        TrackEvent create = TrackEvent.create("render_finish");
                        create.putInt("is_success", 1);
                        create.putString("part", "solution_result");
                        create.putInt("render_duration", (int) duration);
                        EventReporter.report(create);
                    }
                    // createTime is non-null only after the success event was sent, so the failure
                    // block is skipped.
                    if (createTime != null) {
                        break renderResult;
                    }
                }
            }
            // Reached when the detail or its bundle is missing, or when there was no presenter. In
            // that last case getPresenter is still null and no event is sent.
            SolutionBaseDetailPresenter<?> presenter = getPresenter();
            if (presenter != null) {
                long longValue = Long.valueOf(presenter.getCreateTime()).longValue();
                long duration = System.currentTimeMillis() - longValue;
                TrackEvent create = TrackEvent.create("render_finish");
                create.putInt("is_success", 0);
                create.putString("part", "solution_result");
                create.putInt("render_duration", (int) duration);
                EventReporter.report(create);
            }
        }
        BaseApplication application = BaseApplication.Companion.getInstance();
        // ChannelConfig keeps the result, so the metadata is read only until debugChecked is set.
        if (!ChannelConfig.debugChecked) {
            Object channel = MetaDataReader.from(application).get("meta_umeng_channel");
            // Debug is on only when the channel value is "local_test" or "automation".
            ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel) ? true : defaultDebug;
            ChannelConfig.debugChecked = true;
        }
        Logger.d("ChannelUtil",
                new StringBuilder("isDebugEnable: ").append(ChannelConfig.debugEnabled).toString());
        // When debug is off, no long-click listener is added here.
        if (ChannelConfig.debugEnabled) {
            this.contentView.setOnLongClickListener(new DebugLongClickListener(this));
        }
    }
}

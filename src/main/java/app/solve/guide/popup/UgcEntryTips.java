/*
 * Adds an entrance view pinned to the bottom of an activity's content area and routes taps on its
 * icon to the question presenter. show inflates it, picks an image by app language, pads the
 * content bottom by imageHeight and adds the view into that strip; the image is set later through
 * BitmapLoadCallback. On first attach, AttachStateListener calls bindTipsView, which animates
 * entryView in only while a stored flag is still true and schedules fadeOutTips. hideTips hides
 * the added view and removes the padding.
 */
package app.solve.guide.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.BaseApplication;

import app.cache.SpWrapperHolder;

import app.config2.LegendSettingsKt;

import app.homework.solve.R;

import com.outline.text.builder.LogBuilder;

import app.service.registry.ServiceRegistry;

import app.util.AppUtils;
import app.util.DisplayHelper;

import app.view.effect.ThrottledClickListener;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.ugc.IUgcService;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UgcEntryTips {
    /**
     * Run at the end of a successful show, once the view is added; onEntryClick runs on every icon
     * tap after the presenter load.
     */
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onEntryClick;
    public View entryView;
    public boolean tipsVisible;
    public View tipsView;
    public FrameLayout contentContainer;
    /**
     * Weak, so this object does not keep the activity reachable; it is set last in show, and
     * EntranceClickListener handles it being null or cleared.
     */
    public WeakReference<FragmentActivity> activityRef;
    public boolean layoutAdded;
    public ImageView entryIcon;
    public String imageUrl;
    /**
     * Fraction of screen height; it keeps its previous value, 0 initially, when the language is
     * neither "en" nor "hi".
     */
    public double imageRatio;
    public int imageHeight;
    public int screenHeight;

    public UgcEntryTips(Function0<Unit> onEntryClick, Function0<Unit> onDismiss) {
        this.onEntryClick = onEntryClick;
        this.onDismiss = onDismiss;
    }


    /**
     * This and enableEntryClick act only after show has found the icon; before that they do
     * nothing.
     */
    public final void disableEntryClick() {
        ImageView icon = this.entryIcon;
        if (icon != null) {
            icon.setClickable(false);
        }
    }

    public final void enableEntryClick() {
        ImageView icon = this.entryIcon;
        if (icon != null) {
            icon.setClickable(true);
        }
    }

    /**
     * The "solution_ugc_entry_tips" value defaults to true and is set false on the first run, so
     * the pop-in plays at most once until that stored value is reset; otherwise entryView is
     * hidden outright.
     */
    public final void bindTipsView(View view) {
        this.entryView = view.findViewById(R.id.a53);
        boolean shouldShow = SpWrapperHolder.INSTANCE.getSpWrapper2().keva.getBoolean("solution_ugc_entry_tips", true);

        if (shouldShow) {
            SpWrapperHolder.INSTANCE.getSpWrapper2().keva.storeBoolean("solution_ugc_entry_tips", false);
        }

        if (shouldShow) {
            View entryView = this.entryView;
            if (entryView != null) {
                View animView = entryView;

                AnimatorSet animatorSet = new AnimatorSet();
                AnimatorSet animatorSet2 = new AnimatorSet();
                // First phase, 400 ms: fade in and scale from 0 to 1.1; second phase, 200 ms after
                // a 400 ms delay, settles the scale from 1.1 to 1.0.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animView, "alpha", new float[]{0.0F, 1.0F});
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(animView, "scaleX", new float[]{0.0F, 1.1F});
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(animView, "scaleY", new float[]{0.0F, 1.1F});
                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(animView, "scaleX", new float[]{1.1F, 1.0F});
                ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(animView, "scaleY", new float[]{1.1F, 1.0F});
                // 设置缩放中心为top center
                ObjectAnimator pivotXAnimator1 = ObjectAnimator.ofFloat(animView, "pivotX", new float[]{animView.getWidth()/ 2});
                ObjectAnimator pivotYAnimator1 = ObjectAnimator.ofFloat(animView, "pivotY", new float[]{0.0F});
                // Example: a 200 px wide view gives a first pivotX of 100 and a second of 200 ×
                // 1.1 / 2 = 110.
                ObjectAnimator pivotXAnimator2 = ObjectAnimator.ofFloat(animView, "pivotX", new float[]{(float) (animView.getWidth() *(1+0.1)/ 2)});
                ObjectAnimator pivotYAnimator2 = ObjectAnimator.ofFloat(animView, "pivotY", new float[]{0.0F});
                // Before layout getWidth() is 0, so these pivots would be 0; the one-shot listener
                // rewrites them from the measured width on the next layout and then removes
                // itself.
                animView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        v.removeOnLayoutChangeListener(this);
                        v.setPivotX(v.getWidth() / 2f);
                        pivotXAnimator1.setFloatValues(v.getWidth() / 2f, v.getWidth() / 2f);
                        pivotXAnimator2.setFloatValues((float) (v.getWidth() * (1 + 0.1) / 2));
                    }
                });

                animatorSet.addListener(new TipsShowListener(animView, this));
                animatorSet.play(alphaAnimator).with(scaleX).with(scaleY).with(pivotXAnimator1).with(pivotYAnimator1);
                animatorSet.setDuration(400);
                animatorSet.start();

                animatorSet2.play(scaleX2).with(scaleY2).with(pivotXAnimator2).with(pivotYAnimator2);
                animatorSet2.setStartDelay(400);
                animatorSet2.setDuration(200);
                animatorSet2.start();
            }
            View entryView2 = this.entryView;
            if (entryView2 != null) {
                // Scheduled 5400 ms after binding, so after the 600 ms of animation the view rests
                // fully shown for about 4.8 s; fadeOutTips acts only if tipsVisible has been set
                // by then.
                entryView2.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        fadeOutTips();
                    }
                }, 5400L);
            }
        } else {
            View entryView3 = this.entryView;
            if (entryView3 != null) {
                entryView3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fades entryView from opaque to transparent over 200 ms, only while tipsVisible is true;
     * TipsHideListener then sets it GONE.
     */
    public final void fadeOutTips() {
        View it = tipsVisible ? entryView : null;
        if (it != null) {
            ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(it, "alpha", new float[]{1.0F, 0.0F});
            fadeOutAnimator.setDuration(200);
            fadeOutAnimator.start();
            fadeOutAnimator.addListener(new TipsHideListener(it, this));
        }
    }


    // hideTips默认立即隐藏
    public final void hideTips() {
        // Unlike fadeOutTips, this hides tipsView, the whole added view, without animation; it
        // stays in the container.
        View tv = this.tipsView;
        if (tv != null) {
            tv.setVisibility(View.GONE);
        }
        FrameLayout container = contentContainer;
        if (container != null) {
            // The expression evaluates to 0 (0 × density + 0.5, truncated), removing the bottom
            // padding that show added.
            container.setPadding(0,0,0,(int) (0.0f * LogBuilder.getDisplayMetrics(BaseApplication.Companion).density + 0.5f));
        }
    }

    public final void show(FragmentActivity activity, boolean canShow) {
        if (ServiceRegistry.getService(IUgcService.class).showUgcFeature() && canShow) {
            this.contentContainer = (FrameLayout) activity.findViewById(android.R.id.content);
            // Inflated with the container as parent for layout params but not attached; addView
            // below attaches it, which triggers the bind.
            View tv = LayoutInflater.from(activity).inflate(R.layout.jo, contentContainer, false);
            this.tipsView = tv;
            tv.addOnAttachStateChangeListener(new AttachStateListener(this, tv));
            View tv2 = tv;
            ImageView ev = (ImageView) tv2.findViewById(R.id.j3);
            this.entryIcon = ev;
            IMainService service = ServiceRegistry.getService(IMainService.class);

            String lang = service.currentAppLanguage();
            // Only "en" and "hi" have images; with other languages on a first call imageUrl stays
            // null and imageRatio 0, so no image loads and imageHeight is 0.
            if (Intrinsics.areEqual(lang, "en")) {
                this.imageUrl = LegendSettingsKt.getSolutionSettings().getUgcEntranceImageEn();
                this.imageRatio = LegendSettingsKt.getSolutionSettings().getUgcEntranceImageEnRatio();
            } else if (Intrinsics.areEqual(lang, "hi")) {
                this.imageUrl = LegendSettingsKt.getSolutionSettings().getUgcEntranceImageHi();
                this.imageRatio = LegendSettingsKt.getSolutionSettings().getUgcEntranceImageHiRatio();
            }
            int dm = DisplayHelper.getScreenHeight(activity);
            this.screenHeight = dm;
            // Example: a 2000 px screen with ratio 0.12 gives an imageHeight of 240 px.
            this.imageHeight = (int) (dm * this.imageRatio);
            if (!(this.imageUrl == null || this.imageUrl.length() == 0)) {
                // 加载图片到ImageView
                Uri uri = Uri.parse(imageUrl);
                AppUtils.prefetchImage(uri, BaseApplication.Companion.getInstance(), new BitmapLoadCallback(this));
            }
            if (contentContainer != null) {
                FrameLayout decor = contentContainer;

                // The padding moves the existing content up by imageHeight; the negative bottom
                // margin pushes the bottom-gravity view down into that padding, and clipToPadding
                // false keeps it drawn there.
                decor.setClipToPadding(false);
                decor.setPadding(0,0,0,imageHeight);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = -imageHeight;
                decor.addView(tv2, params);
            }

            // The click goes through ThrottledClickListener with 1000L to EntranceClickListener;
            // entryIcon is null if the layout lacks that id.
            if (entryIcon != null) {
                ev.setOnClickListener(new ThrottledClickListener(1000L, new EntranceClickListener(this)));
            }
            // activityRef is assigned after onDismiss; a tap that finds it null or cleared skips
            // only the presenter load.
            onDismiss.invoke();
            activityRef = new WeakReference<>(activity);
        }
    }


}

/*
 * A video overlay layer that shows a cover image or LaTeX text with a replay button, fading in and
 * out on player events. createViews inflates the layout once and caches its views in fields.
 * handleEvent then drives visibility through two lazily built alpha animators, and the hide
 * animator sets the root GONE when it ends. Tapping replay runs a ReplayClickAction that sends a
 * player command through the layer host. Both animators need rootView, so they exist only after
 * createViews has run.
 */
package app.solution.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.homework.solve.R;
import app.view.effect.ViewUtils;
import tracking.report.EventReporter;
import app.media.player.video.event.LayerEvent;
import app.media.player.video.event.VideoEvent;
import app.media.player.video.layer.base.BaseVideoLayer;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;

import com.edu.ev.latex.android.LaTeXtView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoverReplayLayer extends BaseVideoLayer {
    /**
     * Root of the inflated layout; it stays null until createViews runs, and while it is null
     * neither animator can be built.
     */
    public View rootView;
    public LaTeXtView latexView;
    public FrameLayout container;
    public SimpleDraweeView imageView;
    public ImageView replayButton;
    public Animator showAnimator;
    public Animator hideAnimator;
    public final String imageUrl;
    public final CharSequence latexText;

    @Override
    public ViewGroup getForePlayContainer() {
        ViewGroup viewGroup = null;
        LayerHost videoControl = this.host;
        if (videoControl != null) {
            BaseLayerHost.Callback callback = ((BaseLayerHost) videoControl).callback;
            if (callback != null) {
                viewGroup = callback.getLayerForePlayContainer();
            }
        }
        return viewGroup;
    }

    // 115 fades the layer in, 100 fades it out.
    @Override
    public boolean handleEvent(LayerEvent event) {
        Animator animator = null;
        // The event is cast to VideoEvent to read its type; a null event gives a null type, which
        // matches neither branch.
        Integer event_type = event != null ? ((VideoEvent) event).type : null;
        if (event_type != null && event_type == 115) {
            // On a running animator, cancel() invokes onAnimationEnd, whose listener sets the root
            // GONE. Making the root VISIBLE after the cancel keeps that listener from hiding the
            // layer being faded in. The call also builds the hide animator if it does not exist
            // yet.
            Animator hideAnimator2 = createHideAnimator();
            if (hideAnimator2 != null) {
                hideAnimator2.cancel();
            }
            View view = this.rootView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View shownView = this.rootView;
            if (shownView != null) {
                if (this.showAnimator == null) {
                    // The fade-in animator is built once and reused; it runs alpha from 0 to 1
                    // over 300 ms.
                    this.showAnimator = ObjectAnimator.ofFloat(shownView, "alpha", 0.0f, 1.0f).setDuration(300L);
                }
                animator = this.showAnimator;
            }
            if (animator != null) {
                animator.start();
            }
        } else if (event_type != null && event_type == 100) {
            Animator hideAnimator3 = createHideAnimator();
            if (hideAnimator3 != null) {
                hideAnimator3.start();
            }
        }
        return false;
    }

    @Override
    public int getLayerPriority() {
        return 2;
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater inflater) {
        // Returns null, not an empty list, when either argument is missing.
        if (context == null || inflater == null) {
            return null;
        }
        // Views are inflated and bound only on the first call; later calls return the same root
        // without reapplying the image or text.
        if (this.rootView == null) {
            View view = inflater.inflate(R.layout.j_, (ViewGroup) null);
            this.rootView = view;
            if (view != null) {
                this.latexView = (LaTeXtView) view.findViewById(R.id.pp);
                this.replayButton = (ImageView) view.findViewById(R.id.oo);
                this.container = (FrameLayout) view.findViewById(R.id.pu);
                this.imageView = (SimpleDraweeView) view.findViewById(R.id.a0g);
            }
            CharSequence text = this.imageUrl;
            // With a null or empty URL the LaTeX container is made visible. Otherwise the image is
            // loaded and the container hidden.
            if (text == null || text.length() == 0) {
                this.container.setVisibility(View.VISIBLE);
            } else {
                this.imageView.setImageURI(this.imageUrl);
                this.container.setVisibility(View.GONE);
            }
            this.latexView.setLaTeXText(this.latexText);
            // The click listener is wrapped by EventReporter.toClickListener around a
            // ReplayClickAction bound to this layer.
            this.replayButton.setOnClickListener(EventReporter.toClickListener(new ReplayClickAction(this)));
        }
        // Returns a single pair that lays the root over the full parent. If rootView is null,
        // throwNpe raises NullPointerException and the throw after it is not reached.
        View root = this.rootView;
        if (root != null) {
            return CollectionsKt.listOf(new Pair<>(root, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public CoverReplayLayer(String imageUrl, CharSequence latexText) {
        this.imageUrl = imageUrl;
        this.latexText = latexText;
    }

    @Override
    public ArrayList<Integer> getSubscribedEvents() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(115));
        arrayList.add(Integer.valueOf(100));
        return arrayList;
    }

    /**
     * Builds the fade-out animator once (alpha 1 to 0 over 300 ms) and attaches a listener that
     * sets the root GONE when it ends, so a faded layer takes no space or touches. Returns null
     * until rootView exists.
     */
    public final Animator createHideAnimator() {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        if (this.hideAnimator == null) {
            this.hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(300L);
            Animator animator = this.hideAnimator;
            if (animator != null) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewUtils.setVisibility(CoverReplayLayer.this.rootView, View.GONE);
                    }
                });
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return this.hideAnimator;
    }
}

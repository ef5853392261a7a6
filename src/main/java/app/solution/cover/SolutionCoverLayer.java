/*
 * A video overlay layer that covers the player with a cover image or LaTeX text until rendering
 * starts, and brings the cover back when the video is released. createViews inflates and binds the
 * layout on its first call and caches the views. handleEvent then toggles visibility for the three
 * subscribed event types. handleEvent uses coverView, imageView and latexView without null checks,
 * so createViews must run before any event arrives.
 */
package app.solution.cover;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.homework.solve.R;
import app.media.player.video.event.LayerEvent;
import app.media.player.video.event.VideoEvent;
import app.media.player.video.layer.base.BaseVideoLayer;

import com.bytedance.common.utility.Logger;
import com.edu.ev.latex.android.LaTeXtView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SolutionCoverLayer extends BaseVideoLayer {
    public View coverView;
    public LaTeXtView latexView;
    public FrameLayout container;
    public SimpleDraweeView imageView;
    public final String imageUrl;
    public final CharSequence latexText;

    // 112: render start, 102: play complete, 101: video release.
    @Override
    public boolean handleEvent(LayerEvent event) {
        Integer event_type = event != null ? ((VideoEvent) event).type : null;
        // Render start hides the whole cover, image and text together.
        if (event_type != null && event_type == 112) {
            Logger.d("SolutionCoverLayer", "RENDER_START " + this);
            this.coverView.setVisibility(View.GONE);
            return true;
        } else if (event_type != null && event_type == 102) {
            Logger.d("SolutionCoverLayer", "PLAY_COMPLETE " + this);
            return true;
        } else if (event_type == null || event_type != 101) {
            return false;
        } else {
            Logger.d("SolutionCoverLayer", "VIDEO_RELEASE " + this);
            // On release the cover returns with the LaTeX view shown and the image hidden, even
            // when an image URL was given at construction.
            this.coverView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            this.latexView.setVisibility(View.VISIBLE);
            return true;
        }
    }

    public SolutionCoverLayer(String imageUrl, CharSequence latexText) {
        this.imageUrl = imageUrl;
        this.latexText = latexText;
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater inflater) {
        if (context == null || inflater == null) {
            return null;
        }
        // Inflation and binding happen once; the coverView null check makes later calls return the
        // same view.
        if (this.coverView == null) {
            this.coverView = inflater.inflate(R.layout.jp, null);
            this.latexView = (LaTeXtView) this.coverView.findViewById(R.id.pp);
            this.container = (FrameLayout) this.coverView.findViewById(R.id.pu);
            LaTeXtView latex = this.latexView;
            if (latex != null) {
                latex.setRetryIconDrawable(null);
            }
            this.imageView = (SimpleDraweeView) this.coverView.findViewById(R.id.a0g);
            CharSequence text = this.imageUrl;
            // A null or empty URL hides the image view and keeps the text container. Otherwise the
            // container is hidden and the image loaded, so only one of the two shows.
            if (text == null || text.length() == 0) {
                this.imageView.setVisibility(View.GONE);
            } else {
                this.container.setVisibility(View.GONE);
                this.imageView.setImageURI(this.imageUrl);
            }
            this.latexView.setLaTeXText(this.latexText);
        }
        // Returns a single pair that lays the cover over the full parent.
        return CollectionsKt.listOf(new Pair<>(this.coverView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
    }

    @Override
    public int getLayerPriority() {
        // Priority 1, against 2 for CoverReplayLayer.
        return 1;
    }

    @Override
    public ArrayList<Integer> getSubscribedEvents() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(112));
        arrayList.add(Integer.valueOf(102));
        arrayList.add(Integer.valueOf(101));
        return arrayList;
    }
}

/*
 * Inflates layout jr and wraps the LegendVideoView found at abv, keeping two flags that decide
 * whether playback restarts. pauseVideo sets pausedByLayout only when it stops a playing video,
 * the video's own pause listener clears it, and resumeVideo plays only while it is set.
 * releaseVideo records in shouldResume whether a live video was playing, and restoreVideoState
 * acts on that flag and then clears it, so these two calls are meant to be used as a pair.
 */
package com.fenrozo.business.solution.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.homework.solve.R;

import com.fenrozo.common.video.view.LegendVideoView;
import com.ss.android.videoshop.context.VideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SolutionVideoLayout extends RelativeLayout {
    public final LegendVideoView videoView;
    /**
     * True only between a pauseVideo that stopped a playing video and the next pause reported by
     * the video itself.
     */
    public boolean pausedByLayout = false;
    /**
     * Set by releaseVideo and consumed by restoreVideoState, which always resets it to false.
     */
    public boolean shouldResume = false;

    public SolutionVideoLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public SolutionVideoLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final void pauseVideo() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            // The flag is set after pause(), so if the pause listener runs during pause() it does
            // not undo this flag.
            this.pausedByLayout = true;
        }
    }

    public final void releaseVideo() {
        // A released or already stopped video leaves shouldResume as it was. The pause below still
        // runs in every case.
        if (!this.videoView.isReleased() && this.videoView.isPlaying()) {
            this.shouldResume = true;
        }
        this.videoView.pause();
        VideoContext.a(getContext()).h(false);
    }

    public final void resumeVideo() {
        if (this.pausedByLayout) {
            this.videoView.play();
        }
    }

    public final void restoreVideoState() {
        // When the check on the VideoContext is false, the video restarts muted. When it is true,
        // the context is updated from the play entity's autoRotate and playback resumes with
        // sound.
        if (!VideoContext.a(getContext()).b((View) this.videoView)) {
            if (this.shouldResume) {
                this.videoView.setMuteAndPlay(true);
            }
        } else {
            VideoContext.a(getContext()).h(this.videoView.getPlayEntity().autoRotate);
            if (this.shouldResume) {
                this.videoView.play();
            }
        }
        this.shouldResume = false;
    }

    public SolutionVideoLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.jr, this);
        LegendVideoView legendVideoView = (LegendVideoView) findViewById(R.id.abv);
        this.videoView = legendVideoView;
        // A pause from the video itself clears the layout's own pause flag
        legendVideoView.setVideoPauseListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SolutionVideoLayout.this.pausedByLayout = false;
                return Unit.INSTANCE;
            }
        });
    }

    public SolutionVideoLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Same mask rule as the other views: bit 2 nulls the AttributeSet and bit 4 zeroes the
        // style.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}

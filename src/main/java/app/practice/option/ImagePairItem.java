/*
 * A status renderer with layout ho and no retry. Its render ignores the status and loads two local
 * drawables into two drawee views through Fresco controllers, with animations set to autoplay.
 */
package app.practice.option;

import android.net.Uri;

import app.homework.solve.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

public final class ImagePairItem extends BaseStatusRenderer {
    @Override
    public int getLayoutId() {
        return R.layout.ho;
    }

    @Override
    public boolean isRetryEnabled() {
        return false;
    }

    @Override
    public void render(StatusBinder binder, String status) {
        DraweeView trueImg = (SimpleDraweeView) binder.findView(R.id.w7);
        PipelineDraweeControllerBuilder trueBuilder = Fresco.newDraweeControllerBuilder();
        trueBuilder.setUri(Uri.parse("res:///" + R.drawable.ky));
        // Passing the old controller lets Fresco reuse it when render runs again on the same view.
        trueBuilder.setOldController(trueImg.getController());
        trueBuilder.setAutoPlayAnimations(true);
        trueImg.setController(trueBuilder.build());

        DraweeView falseImg = (SimpleDraweeView) binder.findView(R.id.w6);
        PipelineDraweeControllerBuilder falseBuilder = Fresco.newDraweeControllerBuilder();
        falseBuilder.setUri(Uri.parse("res:///" + R.drawable.kx));
        falseBuilder.setOldController(falseImg.getController());
        falseBuilder.setAutoPlayAnimations(true);
        falseImg.setController(falseBuilder.build());
    }
}

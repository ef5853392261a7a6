/*
 * Binds media grid cells. Each bind loads a thumbnail and disables videos outside the configured
 * duration range. In multi-select mode it shows each selected item's 1-based order, and paths
 * listed in the config's initial images join the selection the first time their cell is bound.
 * Video duration labels and a dimming filter for disabled items come last. The config and
 * selection list are public fields that convert both reads and changes.
 */
package app.crop.ui;

import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.homework.solve.media.model.ImageModel;
import app.selector.ui.SelectConfig;
import app.util.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrerio.uikit.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ImageAdapter extends BaseQuickAdapter {
    public SelectConfig config;
    /**
     * Ordered selection matched by url; an item's index plus one is the number drawn on its cell.
     */
    public ArrayList<ImageModel> selectedItems;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ImageModel image = (ImageModel) item;
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.a0i);
        FrameLayout checkViewLayout = (FrameLayout) helper.getView(R.id.io);
        ImageView checkView = (ImageView) helper.getView(R.id.pc);
        RoundTextView selectIndex = (RoundTextView) helper.getView(R.id.zb);
        RoundTextView duration = (RoundTextView) helper.getView(R.id.ze);
        // Thumbnail size is 124dp in pixels, rounded to the nearest pixel.
        AppUtils.loadImageInto(image.url, imageView, (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * (float) 124 + 0.5F), (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * (float) 124 + 0.5F));
        if (image.mediaType == 3) {
            // Duration is held in milliseconds, and integer division truncates it, e.g. 2999 ms is
            // checked as 2 s; this step only ever clears the enable flag.
            long durationTime = image.duration / (long) 1000;
            if (durationTime < this.config.videoMinDuration || durationTime > this.config.videoMaxDuration) {
                image.isSelectEnable = false;
            }
        }

        int selectIndexPos;
        Iterator<ImageModel> selectItemIterator;
        ImageModel switchTemp;
        // In single mode the check view and index are hidden and no preselection runs.
        if (!this.config.isSingle) {
            if (image.isSelectEnable) {
                checkViewLayout.setVisibility(View.VISIBLE);
                checkView.setVisibility(View.VISIBLE);
                checkViewLayout.setClickable(true);
            } else {
                checkViewLayout.setVisibility(View.GONE);
                checkView.setVisibility(View.GONE);
                selectIndex.setVisibility(View.GONE);
            }

            // An initial url found here joins the selection and is removed from the config's list,
            // so it is consumed only once.
            ArrayList<String> initImages = this.config.initImages;
            int imageIndex = initImages.indexOf(image.url);
            if ((imageIndex != -1) && !this.selectedItems.contains(image)) {
                image.isSelected = true;
                this.selectedItems.add(image);
                initImages.remove(imageIndex);
            }

            // Linear search by url for the cell's selection position, -1 when absent; the third
            // selected item shows 3.
            selectIndexPos = 0;
            selectItemIterator = this.selectedItems.iterator();
            while (true) {
                if (!selectItemIterator.hasNext()) {
                    selectIndexPos = -1;
                    break;
                }
                switchTemp = selectItemIterator.next();
                if (Intrinsics.areEqual(switchTemp.url, image.url)) {
                    break;
                }
                ++selectIndexPos;
            }
            if (selectIndexPos != -1) {
                // 已选
                selectIndex.setVisibility(View.VISIBLE);
                selectIndex.setText(String.valueOf(selectIndexPos + 1));
            } else {
                // 未选
                selectIndex.setVisibility(View.GONE);
            }
        } else {
            checkView.setVisibility(View.GONE);
            selectIndex.setVisibility(View.GONE);
        }

        if (image.mediaType == 3) {
            duration.setVisibility(View.VISIBLE);
            long durationMill = image.duration;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMill);
            // Seconds left after whole minutes: 125000 ms gives 2 minutes and 125 - 120 = 5
            // seconds, shown as 02:05. Minutes are not capped at 59.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMill) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMill));
            duration.setText(String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2)));
        } else {
            duration.setVisibility(View.GONE);
        }

        // Clearing the filter on enabled items also removes dimming left on a recycled view.
        if (image.isSelectEnable) {
            imageView.setColorFilter(null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageView.setColorFilter(getContext().getColor(R.color.f2), PorterDuff.Mode.SRC_ATOP);
        } else {
            imageView.setColorFilter(getContext().getResources().getColor(R.color.f2), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public ImageAdapter() {
        super(R.layout.dt, new ArrayList<>());
        this.config = new SelectConfig(null, false, 0, false, null, 0, 0L, 0L, 0, false, null,
                null, null, null, 16383);
        this.selectedItems = new ArrayList<>();
        // Registered once here so taps on the check container reach the adapter's child-click
        // listener.
        this.addChildClickViewIds(new int[]{R.id.io});
    }
}

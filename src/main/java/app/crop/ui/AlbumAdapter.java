/*
 * Binds album rows in a list, giving each row the album's cover, name and image count, colored
 * from a theme read once in the constructor. The constructor supplies the row layout and an empty
 * data list, and convert then fills each row as it is bound. Only the row at the last data
 * position shows the checked marker.
 */
package app.crop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.homework.solve.media.model.ImageAlbum;
import app.selector.ui.SelectorTheme.ThemeConfig;
import app.selector.ui.AlbumThemeProvider;
import app.util.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AlbumAdapter extends BaseQuickAdapter {
    /**
     * Read in the constructor and dereferenced on every bind, so convert fails if it is set to
     * null.
     */
    public ThemeConfig theme;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ImageAlbum album = (ImageAlbum) item;
        SimpleDraweeView cover = (SimpleDraweeView) helper.getView(R.id.a0g);
        TextView name = (TextView) helper.getView(R.id.a67);
        TextView count = (TextView) helper.getView(R.id.nk);
        ConstraintLayout layout = (ConstraintLayout) helper.getView(R.id.ef);
        View checkedView = helper.getView(R.id.abl);
        // Marks the row container as a child-click target so the adapter's child-click listener
        // gets taps on it; this runs again on every bind.
        this.addChildClickViewIds(new int[]{R.id.ef});
        // Cover is requested at 40dp square in pixels: density times 40, plus 0.5, then truncated
        // to round, e.g. density 2.75 gives 110 + 0.5 = 110.5, so 110.
        AppUtils.loadImageInto(album.coverImageUrl, cover,
                (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * (float) 40 + 0.5F), (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * (float) 40 + 0.5F));
        name.setText(album.albumName);
        // The count string takes the album's image count as its format argument.
        String countText = getContext().getResources().getString(R.string.li, album.images.size());
        count.setText(countText);
        name.setTextColor(getContext().getResources().getColor(this.theme.bottomBarColor));
        count.setTextColor(getContext().getResources().getColor(this.theme.previewColor));
        layout.setBackgroundResource(this.theme.cameraIconRes);
        // Compared against the data size so that only the final row shows the marker; every other
        // row sets it GONE, which also clears a marker left on a recycled view.
        int positionIndex = helper.getAdapterPosition();
        if (positionIndex == getData().size() - 1) {
            checkedView.setVisibility(View.VISIBLE);
        } else {
            checkedView.setVisibility(View.GONE);
        }
    }

    public AlbumAdapter() {
        super(R.layout.ds, new ArrayList<>());
        this.theme = AlbumThemeProvider.getTheme();
    }
}

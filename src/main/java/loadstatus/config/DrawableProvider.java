package loadstatus.config;

import loadstatus.image.DefaultStatusImageProvider;

/**
 * The images of a page's load-state views, with the empty-state image chosen by the page: a
 * subclass gives it under one of getDrawableRes, getIconRes or getDrawableId. The error images
 * stay the default ones.
 */
public abstract class DrawableProvider extends DefaultStatusImageProvider {

    @Override
    public int getEmptyImageRes() {
        return getDrawableRes();
    }

    public int getDrawableRes() {
        return getIconRes();
    }

    public int getIconRes() {
        return getDrawableId();
    }

    /** The default empty image, when the subclass gives none under any name. */
    public int getDrawableId() {
        return super.getEmptyImageRes();
    }
}

/*
 * Gives a renderer the inflated status layout to fill: it looks up views by id and sets an image
 * chosen by the load state from the image provider.
 */
package loadstatus.view;

import android.view.View;
import android.widget.ImageView;

import loadstatus.image.DefaultStatusImageProvider;
import loadstatus.image.StatusImageProvider;

public final class StatusBinder {
    public final View view;
    public final LoadState status;
    public final StatusImageProvider provider;

    /**
     * Returns null when no view with that id is under the layout, and the result is cast to
     * whatever type the caller assigns it to.
     */
    public final <T extends View> T findView(int id) {
        return  view.findViewById(id);
    }

    public final void applyImage(int viewId){
        int drawableRes = -1;
        // the empty, error and network-error states set an image here
        switch (status){
            case LOADING:
                break;
            case EMPTY:
                drawableRes = provider.getEmptyImageRes();
                break;
            case ERROR:
                // Error and network-error images are read through DefaultStatusImageProvider, so
                // these states expect a provider of that type, which StatusController sets by
                // default.
                drawableRes = ((DefaultStatusImageProvider) provider).getErrorImageRes();
                break;
            case NET_ERROR:
                drawableRes = ((DefaultStatusImageProvider) provider).getNetErrorImageRes();
                break;
            case CUSTOM:
                break;
        }
        // -1 means this state has no image, so the ImageView is left unchanged; viewId must name
        // an ImageView.
        if (drawableRes != -1){
            ((ImageView) findView(viewId)).setImageResource(drawableRes);
        }
    }

    public StatusBinder(View view, LoadState status, StatusImageProvider provider) {
        this.view = view;
        this.status = status;
        this.provider = provider;
    }
}

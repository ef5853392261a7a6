/*
 * Shows the player's loading, completed and error overlay: a spinner while loading, and a tinted
 * background with an icon once completed or on error, plus an optional message on error.
 * refreshView reads the base-class loading, completed and error flags and runs again through
 * refreshState. Tapping the icon runs ToggleLockAction.
 */
package app.video.control

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.homework.solve.R

import com.fenrozo.common.uistandard.loading.CommonLoadingView

import app.util.AppUtils
import app.video.control.ControlStates.PanelState

class LoadingLayer(val message: String?) : BaseControlLayer() {


    lateinit var rootView: RelativeLayout;

    lateinit var loadingIcon: ImageView

    lateinit var loadingView: CommonLoadingView

    lateinit var messageView: TextView


    /**
     * Resets the spinner, icon and background first, then applies the current state on top. error
     * is checked apart from loading, so an error while loading adds the icon and background over
     * the spinner. A null or blank message leaves messageView's visibility as it was.
     */
    fun refreshView() {

        loadingIcon.visibility = View.INVISIBLE
        loadingView.isLoading = false
        rootView.background = null
        if (loading) {
            loadingView.isLoading = true;
        } else if (completed) {
            rootView.setBackgroundColor(context.resources.getColor(R.color.aj))
            loadingIcon.visibility = View.VISIBLE
        }
        if (error) {
            loadingIcon.visibility = View.VISIBLE;
            rootView.setBackgroundColor(context.resources.getColor(R.color.aj));
            if (!message.isNullOrBlank()) {
                messageView.visibility = View.VISIBLE
                messageView.text = message
            }
        } else {
            messageView.visibility = View.GONE
        }


    }

    override fun createViews(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams?>?> {
        if (context != null) {

            val loadingLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Built once. refreshView runs at once so the first layout reflects the current flags.
            if (!::rootView.isInitialized) {
                this.rootView = LayoutInflater.from(context).inflate(R.layout.m6, null) as RelativeLayout
                this.loadingIcon = rootView.findViewById(R.id.ot)
                this.loadingView = rootView.findViewById(R.id.vj)
                this.messageView = rootView.findViewById(R.id.a7t)
                refreshView()
                loadingIcon.setOnClickListener(AppUtils.createClickListener(ToggleLockAction(this)))
            }
            return mutableListOf(Pair(rootView, loadingLayoutParams))
        } else {
            return ArrayList()
        }
    }

    override fun onReset() {
        rootView.visibility = View.GONE

    }

    /**
     * Fades the whole overlay, unlike ControlPanelLayer, which fades only its bottom panel.
     */
    override fun onProgressUpdate(f:Float) {
        this.rootView.alpha = f
    }

    /**
     * Any state shows the overlay and onReset hides it. What it displays is decided by
     * refreshView, not by the state passed here.
     */
    override fun onStateChanged(state: PanelState) {
        this.rootView.visibility = View.VISIBLE

    }

    override fun getLayerId(): Int {
        return 1002
    }

    override fun refreshState() {
        refreshView()
    }
}

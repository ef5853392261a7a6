/*
 * Shows short text tips over the player, sent as TipEvent with id 10002, such as
 * ControlPanelLayer's start-position tip. A tip either stays until the next tip, PLAY_COMPLETE
 * (102) or an early cancel, or hides itself after 2500 ms through hideTipTask posted on the layer
 * handler. Events 100015 and 100016 make the tip transparent and opaque again, and 100015 also
 * drops a tip whose auto-hide is still pending.
 */
package app.video.control

import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.homework.solve.R

import app.media.player.video.event.LayerEvent as PlayerEvent
import app.media.player.video.event.VideoEvent as TypedEvent
import app.media.player.video.layer.base.BaseVideoLayer as BaseLayer
import app.video.control.TipEvent

class TipLayer : BaseLayer() {

    lateinit var rootView : FrameLayout

    /**
     * The same instance is used for the delayed post and for every removeCallbacks call, so it
     * identifies the pending hide.
     */
    val hideTipTask = Runnable {
        this.tipContainer.visibility = View.GONE
    };

    lateinit var tipContainer : FrameLayout



    lateinit var tipText : TextView

    /**
     * Returns true for the four subscribed ids, and false for a null event or any other id.
     */
    override fun handleEvent(event: PlayerEvent?): Boolean {
        var handle = false

        event?.also {
            handle = true
            when((it as TypedEvent).eventType){
                102->{
                    this.tipContainer.visibility = View.GONE;
                    this.handler.removeCallbacks(this.hideTipTask)
                }

                10002->{
                    it as TipEvent;
                    val autoHide = it.autoHide
                    val text = it.text
                    // Both branches replace the text, show the container and cancel any earlier
                    // timed hide. A new tip therefore either restarts the 2500 ms timer or turns
                    // it off.
                    if(!autoHide){
                        this.tipText.text = text;
                        this.tipContainer.visibility = View.VISIBLE;
                        this.handler.removeCallbacks(this.hideTipTask)
                    }else{
                        this.tipText.text = text;
                        this.tipContainer.visibility = View.VISIBLE;
                        this.handler.removeCallbacks(this.hideTipTask)
                        // "what" marks a pending auto-hide so a hide of the controls can cancel it
                        val message = Message.obtain(this.handler, this.hideTipTask);
                        message.what = 15;
                        this.handler.sendMessageDelayed(message, 2500);
                    }
                }
                // Goes transparent. A tip with a pending auto-hide is hidden at once, while a
                // persistent one stays VISIBLE and reappears when 100016 restores alpha.
                100015->{
                    this.tipContainer.setAlpha(0.0f);
                    if (this.handler.hasMessages(15)) {
                        // removeCallbacks also removes that message, since the message carries
                        // hideTipTask as its callback.
                        this.handler.removeCallbacks(this.hideTipTask);
                        this.tipContainer.visibility = View.GONE;
                    }
                }
                100016->{
                    this.tipContainer.setAlpha(1.0f);
                }

                else->{
                    handle = false
                }
            }
        }
        return handle
    }


    override fun createViews(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams?>?> {
        if (context != null) {

            val loadingLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Inflated once; later calls return the same full-size rootView, and a null context
            // returns an empty list.
            if (!::rootView.isInitialized) {

                this.rootView = LayoutInflater.from(context).inflate(R.layout.md, null) as FrameLayout


                this.tipContainer = rootView.findViewById(R.id.jp)

                this.tipText = rootView.findViewById(R.id.aa1)
            }
            return mutableListOf(Pair(rootView, loadingLayoutParams))
        } else {
            return ArrayList()
        }
    }

    override fun getSubscribedEvents(): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        arrayList.add(10002)
        arrayList.add(100015)
        arrayList.add(100016)
        arrayList.add(102)
        return arrayList
    }

    override fun getLayerId(): Int {
        return 1004
    }


}

/*
 * Tells registered listeners when no headset remains connected, by listening for wired plug and
 * Bluetooth headset broadcasts once register has been called. Listeners are stored as weak
 * references in a copy-on-write set. They are added and removed through the object's own methods,
 * which forward to the receiver. On each broadcast the receiver ignores the intent's contents and
 * queries the current wired and Bluetooth state instead.
 */
package app.display

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import app.base.BaseApplication
import com.fenrozo.common.video.view.LegendVideoView
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

object HeadsetMonitor {
  /**
   * Guards register so that a second call does not register the receiver again.
   */
  private var isRegistered = false
  private val mAudioManager: AudioManager by lazy { BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
  /**
   * Weak references let listeners be collected without being removed; cleared entries are skipped
   * during dispatch but stay in the set.
   */
  val listeners = CopyOnWriteArraySet<WeakReference<HeadsetListener>>()

  interface HeadsetListener

  private val headsetReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Both sources are checked, so unplugging wired headphones while Bluetooth is still
      // connected notifies no one.
      val hasHeadset = isWiredHeadsetConnected() || isBluetoothHeadsetConnected()
      listeners.forEach { ref ->
        val listener = ref.get()
        if (listener != null) {
          val callback = listener as LegendVideoView.HeadsetCallback
          if (!hasHeadset) {
            callback.videoView.onHeadsetDisconnected()
          }
        }
      }
    }

    fun addListener(listener: HeadsetListener) {
      listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: HeadsetListener) {
      // WeakReference compares by identity, so match on the referent instead
      listeners.filter { it.get() === listener }.forEach { listeners.remove(it) }
    }
  }

  fun addListener(listener: HeadsetListener) {
    headsetReceiver.addListener(listener)
  }

  fun removeListener(listener: HeadsetListener) {
    headsetReceiver.removeListener(listener)
  }

  fun isWiredHeadsetConnected(): Boolean = mAudioManager.isWiredHeadsetOn

  fun isBluetoothHeadsetConnected(): Boolean {
    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    if (bluetoothAdapter != null) {
      val a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
      val headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
      // A connected A2DP profile or a connected HEADSET profile is enough; with no adapter the
      // result is false.
      if (BluetoothAdapter.STATE_CONNECTED == a2dpState || BluetoothAdapter.STATE_CONNECTED == headsetState) {
        return true
      }
    }
    return false
  }

  fun register() {
    if (isRegistered) return
    val filter = IntentFilter().apply {
      addAction("android.intent.action.HEADSET_PLUG")
      addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
    }
    BaseApplication.instance.registerReceiver(headsetReceiver, filter)
    isRegistered = true
  }
}

/*
 * Infers whether the soft keyboard is open, and how tall it is, from the decor view on every
 * global layout, by comparing the window height with the visible display frame. Measured heights
 * are cached in KeyboardUtils statics and persisted in the "keyboard.info" Keva repo, so later
 * instances start from the last known value. Registered listeners are cast to OptionInputDialog
 * and told about height changes. On show, their spacer is relaid out and scrolled; on hide, they
 * are scrolled to top. Construction attaches the layout listener and a lifecycle observer that
 * empties the listener list on destroy.
 */
package com.fenrozo.common.utility.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Space
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.BaseApplication
import app.cache.KevaRepoManager
import app.homework.solve.R
import app.keyboard.TouchTarget as KeyboardStateListener
import app.keyboard.KeyboardUtils
import app.keyboard.ReflectFields
import app.solution.answer.OptionInputDialog
import app.solution.answer.ScrollRunnable
import app.view.effect.ViewUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 键盘变化监听
 */
class KeyboardDetector(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {
    /**
     * The cast throws ClassCastException for an activity that is not a FragmentActivity; the
     * lifecycle registration in init depends on it.
     */
    private val hostActivity: FragmentActivity = activity as FragmentActivity
    private var isKeyboardShown = false

    //缓存上次键盘的高度
    private var keyboardHeight = KeyboardUtils.getDefaultKeyboardHeight(BaseApplication.instance)

    /**
     * Raw measured keyboard height, never clamped to minKeyboardHeight, unlike keyboardHeight
     * which is the clamped value reported to listeners.
     */
    private var actualKeyboardHeight: Int

    //是否正在结束键盘监听
    private var isDetaching = false

    //等待隐藏键盘
    private var hiddenPending = false


    private val decorView = hostActivity.window.decorView
    private val visibleFrame = Rect()
    /**
     * 240dp rounded to pixels, e.g. density 3.0 gives 720; used as the lowest height reported
     * while the keyboard is shown.
     */
    private var minKeyboardHeight = (240 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Copy-on-write, so the loops in onGlobalLayout are not disturbed if listeners are added or
     * cleared during a callback.
     */
    private val stateListeners = CopyOnWriteArrayList<KeyboardStateListener>()

    init {
        val context = BaseApplication.instance
        // The start height comes from the in-memory cache, then the persisted value, then the
        // device default.
        if (KeyboardUtils.cachedActualHeight == 0) {
            KeyboardUtils.cachedActualHeight = KevaRepoManager.openRepo(context, "keyboard.info").keva.getInt("sp.key.keyboard.actualheight", 0)
        }
        if (KeyboardUtils.cachedActualHeight == 0) {
            KeyboardUtils.cachedActualHeight = KeyboardUtils.getDefaultKeyboardHeight(context)
        }
        actualKeyboardHeight = KeyboardUtils.cachedActualHeight

        hostActivity.lifecycle.addObserver(this)
        attachLayoutListener()
    }

    override fun onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        var statusbarHeight = 0
        // A non-zero top means the status bar takes part of the frame, so the larger of that top
        // and the status bar height is removed.
        if (visibleFrame.top != 0) {
            statusbarHeight = Math.max(visibleFrame.top, ViewUtils.getStatusBarHeight(hostActivity))
        }
        val windowHeight = decorView.height - statusbarHeight

        // 获取导航栏高度
        val stableInsetsBottom = getStableInsetsBottom(decorView)
        // Example: decor 2400, status bar 80, window 2320, nav inset 130, visible frame 1400 gives
        // 790, so the keyboard is shown; a visible frame of 2190 gives 0, so it is hidden.
        var heightDiff = windowHeight - stableInsetsBottom - visibleFrame.height()
        val show = heightDiff > 0

        if (show) {
            hiddenPending = false
        }

        //保存键盘高度
        if (heightDiff > (100 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt() && actualKeyboardHeight != heightDiff) {
            actualKeyboardHeight = heightDiff
            if (KeyboardUtils.cachedActualHeight != heightDiff) {
                val kv = KevaRepoManager.openRepo(hostActivity, "keyboard.info")
                kv.keva.storeInt("sp.key.keyboard.actualheight", heightDiff)
                KeyboardUtils.cachedActualHeight = heightDiff
            }
        }

        //处理高度
        if (show) {
            // Example: measured 600 with a 720 floor reports 720.
            heightDiff = Math.max(heightDiff, minKeyboardHeight)
        }

        // A hide never counts as a height change, so keyboardHeight keeps the last shown height.
        val isHeightChange = keyboardHeight != heightDiff && show

        if (isHeightChange) {
            keyboardHeight = heightDiff
            val savedHeight = keyboardHeight
            if (KeyboardUtils.cachedHeight != savedHeight) {
                val kv = KevaRepoManager.openRepo(hostActivity, "keyboard.info")
                kv.keva.storeInt("sp.key.keyboard.height", savedHeight)
                // The stored max only grows: it is the largest of 275dp in pixels, the stored max
                // (275 if absent) and the new height.
                val maxHeight = Math.max(Math.max(KeyboardUtils.dpToPx(hostActivity, 275),
                    KevaRepoManager.openRepo(hostActivity, "keyboard.info").keva.getInt("sp.key.keyboard.maxheight", 275)), savedHeight)
                kv.keva.storeInt("sp.key.keyboard.maxheight", maxHeight)
                KeyboardUtils.cachedHeight = savedHeight
            }
            val currentKeyboardHeight = keyboardHeight
            // Both arguments passed to the listener are the same clamped height.
            for (stateListener in stateListeners) {
                (stateListener as OptionInputDialog).onKeyboardHeightChanged(currentKeyboardHeight, heightDiff)
            }
        }

        // Listeners react on a show/hide flip or on a height change while shown.
        if (isKeyboardShown != show || isHeightChange) {
            isKeyboardShown = show
            if (show || !hiddenPending) {
                for (stateListener in stateListeners) {
                    stateListener as OptionInputDialog
                    stateListener.isCancellable
                    if (show) {
                        stateListener.findViewById<Space>(R.id.a1o).requestLayout()
                        // Posting defers the scroll to a later main-thread message, after the
                        // spacer's requestLayout has been queued.
                        stateListener.findViewById<Space>(R.id.a1o).post(ScrollRunnable(stateListener))
                    } else {
                        stateListener.scrollToTop()
                    }
                }
            }
            // A pending detach completes only once the keyboard is seen hidden.
            if (!show && isDetaching) {
                detachLayoutListener()
            }
        }
    }

    // 通过反射读取 AttachInfo.mStableInsets 的底部值，失败时返回 0
    private fun getStableInsetsBottom(view: View?): Int {
        // The reflected fields are cached in ReflectFields statics, so the lookup runs once per
        // process. Any exception, including the cast of a null inset, yields 0.
        if (view == null) {
            return 0
        }
        return try {
            if (ReflectFields.attachInfoField == null) {
                ReflectFields.attachInfoField = View::class.java.getDeclaredField("mAttachInfo")
                ReflectFields.attachInfoField?.isAccessible = true
            }
            val attachInfo = ReflectFields.attachInfoField?.get(view)
            if (attachInfo != null) {
                if (ReflectFields.stableInsetsField == null) {
                    ReflectFields.stableInsetsField = attachInfo.javaClass.getDeclaredField("mStableInsets")
                    ReflectFields.stableInsetsField?.isAccessible = true
                }
                (ReflectFields.stableInsetsField?.get(attachInfo) as Rect).bottom
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Removing before adding keeps repeated calls from registering twice; the isAlive check avoids
     * the IllegalStateException a dead observer throws.
     */
    fun attachLayoutListener() {
        isDetaching = false
        if (decorView.viewTreeObserver.isAlive) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    fun addStateListener(listener: KeyboardStateListener) {
        stateListeners.add(listener)
    }

    fun detachLayoutListener() {
        isDetaching = false
        if (decorView.viewTreeObserver.isAlive) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearAllStateListener() {
        stateListeners.clear()
    }

}

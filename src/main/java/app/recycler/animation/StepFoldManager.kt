/*
 * Keeps process-wide fold state for solution steps shown in a RecyclerView and runs the fold and
 * expand animations on their holders. FoldSelectionHelper.toggle reads a holder's adapter
 * position, flips it in expandedPositions, updates expandedPosition, starts animateExpand or
 * animateFold, and, when active, folds the previously current step; it then notifies the weakly
 * held FoldListener. bindFold replays the stored state without animation when a holder is rebound,
 * and handleStartChat moves on to the following step. Because the state lives in an object shared
 * by every helper, reset clears positions and listener between lists. The listener classes at the
 * end restore visibility, alpha, clickability and the folding flag once an animation ends or is
 * cancelled.
 */
package app.recycler.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.loadmore.PagingWrapperAdapter
import app.homework.solve.R
import app.keyboard.TouchDelegateHelper
import solution.detail.video.StepAdapter
import app.solution.detail.ai.SolutionStepViewHolder
import com.edu.ev.latex.android.LaTeXtView
import com.fenrozo.business.solution.detail.viewitem.SolutionAiDetailContentViewItem
import com.fenrozo.business.solution.widget.AiSolutionDetailStepView
import java.lang.ref.WeakReference

/**
 * 步骤折叠管理器，负责：
 * - 维护当前展开的步骤位置
 * - 折叠/展开动画
 * - RecyclerView 自动滚动
 * - 外部监听折叠回调
 */
object StepFoldManager {

    // ====== 状态变量 ======
    @JvmStatic val expandedPositions: MutableSet<Int> = mutableSetOf()  // 展开的位置
    /**
     * -1 means no step is current; set by toggle on expand, kept on the last step when it is passed,
     * and cleared on fold.
     */
    var expandedPosition: Int = -1        // 当前展开的位置
    /**
     * Also cleared when a fold animation is cancelled; the JvmName annotation exposes the getter
     * to Java as isFolding().
     */
    @JvmStatic @get:JvmName("isFolding") var folding = false                   // 展开时置为 true，折叠动画结束时置为 false
    /**
     * Held weakly so this process-wide object does not keep the listener alive; toggle skips the
     * callback once the listener has been collected.
     */
    var listenerRef: WeakReference<FoldListener>? = null

    /**
     * 重置状态
     */
    @JvmStatic fun reset() {
        // Leaves folding untouched; only the position state and the listener are cleared.
        expandedPositions.clear()
        expandedPosition = -1
        listenerRef = null
    }

    /**
     * 添加展开位置
     * @param position 要展开的位置
     */
    fun markExpanded(position: Int) {
        // Adding to a set ignores duplicates, so marking the same position twice still leaves one
        // entry.
        if (!expandedPositions.contains(position)) {
            expandedPositions.add(position)
        }
    }

    /**
     * 移除展开位置
     * @param position 要移除的位置
     */
    fun removeExpanded(position: Int) {
        expandedPositions.remove(position)
    }

    @JvmStatic fun onFoldChanged(expanded: Boolean) {
    }

    /**
     * 设置折叠监听器
     * @param listener 折叠监听器实现
     */
    @JvmStatic fun setListener(listener: FoldListener) {
        // Replaces any earlier listener; only the most recent one is notified.
        listenerRef = WeakReference(listener)
    }

    /**
     * 标记ViewHolder是否可折叠
     */
    interface FoldableHolder

    /**
     * 折叠操作处理类
     * @property active 是否启用自动折叠
     */
    class FoldSelectionHelper<VH> where VH : RecyclerView.ViewHolder, VH : FoldableHolder {

        /**
         * When false, toggle lets several steps stay expanded at once; when true, expanding a step
         * also folds the step that was current before it.
         */
        @JvmField var active: Boolean = false

        /**
         * Snapshot of expandedPosition taken just before an expand. For example, expanding step 3
         * while step 1 is current sets this to 1, so step 1 can be folded.
         */
        var lastPosition: Int = -1

        /**
         * 当前项已展开时，切换下一项的展开状态
         */
        fun handleStartChat(holder: VH) {
            // Only acts when the holder's own step is expanded; a folded step does nothing.
            val adapterPosition = holder.adapterPosition
            if (expandedPositions.contains(adapterPosition)) {
                // Requires the item view's parent to be the RecyclerView. The count used here is
                // the outer adapter's, while the lookup below indexes the wrapped StepAdapter's
                // items.
                val adapter = (holder.itemView.parent as RecyclerView).adapter
                if (adapter != null) {
                    // For example, a holder at 2 in a list of 5 gives nextPosition 3, which passes
                    // the bound check, so step 3 is fetched; a holder at 4 reaches the else
                    // branch.
                    val nextPosition = adapterPosition + 1
                    // 展开最后一项点击自动前进
                    if (nextPosition < adapter.itemCount) {
                        val recyclerView = holder.itemView.parent as RecyclerView
                        val count = recyclerView.adapter?.itemCount ?: 0
                        var nextHolder: SolutionStepViewHolder? = null
                        if (nextPosition >= 0 && count != 0 && nextPosition <= count - 1) {
                            // The next holder is taken from the data item's presenter rather than
                            // from the RecyclerView. This requires the adapter to be a
                            // PagingWrapperAdapter, because a non-null adapter of another type
                            // makes the cast throw.
                            val wrapper = recyclerView.adapter as PagingWrapperAdapter?
                            val stepAdapter = wrapper?.wrappedAdapter as StepAdapter?
                            if (stepAdapter != null) {
                                // The as? cast yields null for items of other types, so rows that
                                // are not content items are skipped.
                                val item = stepAdapter.items[nextPosition] as? SolutionAiDetailContentViewItem
                                if (item != null) {
                                    nextHolder = item.presenter
                                }
                            }
                        }
                        if (nextHolder != null) {
                            // Clicks on the next step's view are disabled before it is toggled.
                            nextHolder.stepView?.setClickable(false)
                            @Suppress("UNCHECKED_CAST")
                            toggle(nextHolder as VH)
                        }
                    } else {
                        expandedPosition = adapterPosition // 已是最后一个项，保持其为当前展开的位置
                    }
                }
            }
        }

        /** Expands the step after holder's; the next-step arrow and its delayed scroll call this. */
        fun expandNext(holder: VH) {
            // Thin delegate, so both entry points share the rule that only an expanded step can
            // advance.
            handleStartChat(holder)
        }

        /**
         * 切换指定位置的展开/折叠状态
         * @param holder 目标ViewHolder
         *            expandedPositions.size > 1: 自动折叠其他展开项
         */
        fun toggle(holder: VH) {
            // The holder's current adapter position keys expandedPositions, expandedPosition and
            // the listener callback alike.
            val position = holder.adapterPosition
            if (position in expandedPositions) {

                // 当前展开的位置
                expandedPosition = -1  // 更新当前展开的位置
                // State changes before the animation starts, so a toggle arriving during the
                // animation already sees the step as folded.
                removeExpanded(position)

                // Requires the holder to be a SolutionStepViewHolder, beyond what the generic VH
                // bound promises.
                val foldHolder = holder as SolutionStepViewHolder
                foldHolder.animateArrow(true, false)
                animateFold(holder, foldHolder.stepView, true)
            } else {
                // 上次展开的位置
                lastPosition = expandedPosition
                // 当前展开的位置
                expandedPosition = position // 更新当前展开的位置
                markExpanded(position)

                val foldHolder = holder as SolutionStepViewHolder
                foldHolder.animateArrow(false, false)
                // The expand runs animated; it sets folding to true, which only FoldAnimListener
                // clears again.
                animateExpand(holder , foldHolder.stepView, true)

                // 如果有其他展开项则折叠之
                if (expandedPositions.size > 1 && active && lastPosition != position) {
                    // Worked case with active set: steps 1 and 3 are expanded and 1 was current,
                    // so the set size is 2 and lastPosition is 1; holder 1 is folded and removed.
                    // If lastPosition is -1, no holder is found and removeExpanded(-1) changes
                    // nothing.
                    val prev = (holder.itemView.parent as RecyclerView?)?.findViewHolderForAdapterPosition(lastPosition)
                    // An off-screen previous step has no holder, so only its state is removed;
                    // bindFold shows it folded when it is bound again.
                    if (prev != null) {
                        val prevFold = prev as SolutionStepViewHolder
                        animateFold(prev, prevFold.stepView,true)
                        prevFold.animateArrow(true, false)
                    }
                    removeExpanded(lastPosition)
                }
            }
            // 通知外部监听器
            listenerRef?.get()?.onItemToggled(position)
        }

        /**
         * 绑定时恢复展开/折叠状态
         */
        fun bindFold(holder: VH, position: Int) {
            // Passes false, so both methods take their immediate branch and set visibility and
            // alpha directly. The expand path also sets folding and calls scrollToItem.
            val foldHolder = holder as SolutionStepViewHolder
            if (position in expandedPositions) {
                animateExpand(holder, foldHolder.stepView, false)
            } else {
                animateFold(holder, foldHolder.stepView, false)
            }
        }
    }


    fun scrollToItem(holder: RecyclerView.ViewHolder) {
        // Returns when the item view has no parent.
        val recyclerView = holder.itemView.parent as RecyclerView? ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // When the layout manager is not a LinearLayoutManager, both bounds are -1, the range is
        // empty and the list always scrolls.
        val first = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val last = layoutManager?.findLastVisibleItemPosition() ?: -1
        val position = holder.adapterPosition
        // until excludes last. For example, with first 2 and last 6, positions 2 to 5 stay put,
        // while 6 scrolls to position 7, one beyond the step.
        if (position !in first until last) {
            recyclerView.smoothScrollToPosition(position + 1)
        }
    }

    /**
     * 执行折叠动画
     * @param holder ViewHolder对象
     * @param arrowAnimation 是否执行动画
     */
    @JvmStatic fun animateFold(holder: RecyclerView.ViewHolder, foldHolder: AiSolutionDetailStepView?, arrowAnimation: Boolean) {
        // The parts are read before the null check so the immediate branch can still apply
        // whichever ones exist.
        val expandPart = foldHolder?.expandPart
        val subPart = foldHolder?.subPart
        // Makes the item background fully transparent; animateExpand sets it back to opaque white.
        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"))
        // The immediate branch runs when no animation is wanted or any part is missing; the
        // animated path needs the holder and both parts non-null.
        if (foldHolder == null || !arrowAnimation || expandPart == null || subPart == null) {
            if (arrowAnimation) {
                // The arrow starts at full alpha and fades to 0 over 300 ms; FoldArrowAnimListener
                // hides it when the fade ends or is cancelled.
                foldHolder?.lastItemFoldArrow?.setAlpha(1f)
                val fadeOutAnimator = ObjectAnimator.ofFloat(foldHolder?.lastItemFoldArrow, View.ALPHA, 0f)
                fadeOutAnimator.duration = 300
                fadeOutAnimator.addListener(FoldArrowAnimListener(foldHolder, holder, holder, foldHolder?.lastItemFoldArrow))
                fadeOutAnimator.start()
            } else {
                foldHolder?.lastItemFoldArrow?.visibility = View.GONE
            }
            expandPart?.visibility = View.GONE
            subPart?.visibility = View.VISIBLE
            expandPart?.setAlpha(0f)
            // Height returns to WRAP_CONTENT, so any fixed height on the item view is dropped.
            val layoutParams = holder.itemView.getLayoutParams()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.itemView.setLayoutParams(layoutParams)
            foldHolder?.parent?.requestLayout()
            foldHolder?.fold = true
            return
        }
        // The folded layout is applied only around the createHeightAnimator call and then swapped
        // back, so the expanded content stays visible while it fades out.
        expandPart.visibility = View.GONE
        subPart.visibility = View.VISIBLE

        val heightAnimator = HeightAnimator.instance.createHeightAnimator(holder)

        expandPart.visibility = View.VISIBLE
        subPart.visibility = View.GONE

        // This 200 ms fade-in of subPart is not part of the set; FoldAnimListener starts it once
        // the set ends, and its own listener then re-enables the expand arrow.
        val fadeInAnimator = ObjectAnimator.ofFloat(subPart, View.ALPHA, 1f)
        fadeInAnimator.setDuration(400L / 2)
        fadeInAnimator.addListener(ExpandArrowEndListener(foldHolder, holder, holder))

        val fadeOutAnimator = ObjectAnimator.ofFloat(expandPart, View.ALPHA, 0f)
        fadeOutAnimator.setDuration(400L / 2)
        fadeOutAnimator.addListener(HeightAnimator.RecyclerHolderListener(holder))

        // The height change and the 200 ms fade-out of expandPart run together.
        AnimatorSet().apply {
            playTogether(heightAnimator, fadeOutAnimator)
            addListener(FoldAnimListener(foldHolder, expandPart, subPart, fadeInAnimator))
            start()
        }
        // fold is set at once, before the set finishes.
        foldHolder.fold = true
    }
    /**
     * 执行展开动画
     * @param holder ViewHolder对象
     * @param arrowAnimation 是否执行动画
     */
    fun animateExpand(holder: RecyclerView.ViewHolder, foldHolder: AiSolutionDetailStepView?, arrowAnimation: Boolean) {
            // These flags are set before either branch runs, so even an immediate expand from
            // bindFold marks folding as true.
            foldHolder?.fold = false
            folding = true
            val expandPart = foldHolder?.expandPart
            val subPart = foldHolder?.subPart
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            if (foldHolder == null || !arrowAnimation || expandPart== null || subPart == null) {
                if (arrowAnimation) {
                    // The arrow is made visible at alpha 0 and then fades to 1 over 300 ms.
                    foldHolder?.lastItemFoldArrow?.visibility = View.VISIBLE
                    foldHolder?.lastItemFoldArrow?.alpha = 0f
                    val fadeInAnimator = ObjectAnimator.ofFloat(foldHolder?.lastItemFoldArrow, View.ALPHA, 1f)
                    fadeInAnimator.setDuration(300)
                    fadeInAnimator.addListener(HeightAnimator.ViewStateListener(holder, foldHolder?.lastItemFoldArrow))
                    fadeInAnimator.start()
                } else {
                    foldHolder?.lastItemFoldArrow?.visibility = View.VISIBLE
                }
                expandPart?.visibility = View.VISIBLE
                subPart?.visibility = View.GONE
                expandPart?.setAlpha(1f)
                // The immediate path scrolls now; the animated path scrolls in ExpandAnimListener
                // after its set ends.
                scrollToItem(holder)
            } else {
                // Unlike fold, the target layout is applied before createHeightAnimator and stays
                // in place during the 400 ms fade-in of expandPart.
                expandPart.visibility = View.VISIBLE
                subPart.visibility = View.GONE

                val heightAnimator = HeightAnimator.instance.createHeightAnimator(holder)

                val fadeInAnimator = ObjectAnimator.ofFloat(expandPart, View.ALPHA, 1f)
                fadeInAnimator.setDuration(400)
                fadeInAnimator.addListener(HeightAnimator.RecyclerHolderListener(holder))

                AnimatorSet().apply {
                    playTogether(heightAnimator, fadeInAnimator)
                    addListener(ExpandAnimListener(holder, foldHolder, holder, foldHolder.expandArrow))
                    start()
                }
            }
        // Runs after both branches and widens the touch areas of the next-step arrow and the
        // last-item fold arrow by 16f on each side, inside their cached containers.
        TouchDelegateHelper.getInstance(
            foldHolder?.nextStepArrow,
            foldHolder?.findCachedView(R.id.qz) as LinearLayout?
        ).expandTouchArea(16f, 16f, 16f, 16f)
        TouchDelegateHelper.getInstance(
            foldHolder?.lastItemFoldArrow,
            foldHolder?.findCachedView(R.id.rs) as LinearLayout?
        ).expandTouchArea(16f, 16f, 16f, 16f)
    }

    /**
     * 折叠/展开监听器
     */
    interface FoldListener {
        /**
         * 折叠项被切换时回调
         * @param position 被切换的位置
         */
        fun onItemToggled(position: Int)
    }

    /**
     * 折叠动画结束监听器
     */
    class ExpandArrowEndListener(
        private val foldHolder: AiSolutionDetailStepView, holder: RecyclerView.ViewHolder, parentHolder: RecyclerView.ViewHolder
    ) : HeightAnimator.RecyclerHolderListener(parentHolder) {
        /**
         * Both end and cancel re-enable the expand arrow, undoing
         * FoldAnimListener.onAnimationStart.
         */
        override fun onAnimationEnd(animation: Animator) {
            foldHolder.expandArrow.isClickable = true
        }

        override fun onAnimationCancel(animation: Animator) {
            foldHolder.expandArrow.isClickable = true
        }
    }

    /**
     * 折叠动画监听器
     * @property expandPart 展开内容View
     * @property subPart 子内容View
     * @property fadeInAnimator 淡入动画器
     */
    class FoldAnimListener(
        private val foldHolder: AiSolutionDetailStepView, private val expandPart: LinearLayout,
        private val subPart: LaTeXtView, private val fadeInAnimator: ObjectAnimator
    ) : AnimatorListenerAdapter() {

        /**
         * Cancel mirrors onAnimationEnd, so a cancelled fold still lands in the folded layout and
         * clears folding.
         */
        override fun onAnimationCancel(animation: Animator) {
            expandPart.visibility = View.GONE
            subPart.visibility = View.VISIBLE
            expandPart.setAlpha(0f)
            // subPart starts at alpha 0 so that fadeInAnimator can bring it up to 1.
            subPart.setAlpha(0f)
            fadeInAnimator.start()
            folding = false
            foldHolder.isClickable = true
        }

        override fun onAnimationStart(animation: Animator) {
            // The expand arrow stays disabled for the whole set; ExpandArrowEndListener re-enables
            // it after the fade-in.
            foldHolder.expandArrow.isClickable = false
        }

        override fun onAnimationEnd(animation: Animator) {
            expandPart.visibility = View.GONE
            subPart.visibility = View.VISIBLE
            expandPart.setAlpha(0f)
            subPart.setAlpha(0f)
            fadeInAnimator.start()
            folding = false
            // Here the step view itself is made clickable again, not its arrow.
            foldHolder.isClickable = true
        }
    }

    /**
     * 折叠箭头动画监听器
     */
    class FoldArrowAnimListener(
        private val foldHolder: AiSolutionDetailStepView?,
        holder: RecyclerView.ViewHolder,
        parentHolder: RecyclerView.ViewHolder,
        expandArrow: View?
    ) : HeightAnimator.ViewStateListener(parentHolder, expandArrow) {

        override fun onAnimationCancel(animation: Animator) {
            // Hides the fold arrow before the base ViewStateListener handles the event.
            foldHolder?.lastItemFoldArrow?.visibility = View.GONE
            super.onAnimationCancel(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            foldHolder?.lastItemFoldArrow?.visibility = View.GONE
            super.onAnimationEnd(animation)
        }
    }

    /**
     * 展开动画监听器
     * @property holder ViewHolder对象
     */
    class ExpandAnimListener(
        private val holder: RecyclerView.ViewHolder, foldHolder: AiSolutionDetailStepView,
        viewHolder: RecyclerView.ViewHolder, expandArrow: View?
    ) : HeightAnimator.ViewStateListener(viewHolder, expandArrow) {

        /**
         * Scrolls only after the height and fade finish, so scrollToItem checks visibility against
         * the grown item.
         */
        override fun onAnimationEnd(animation: Animator) {
            scrollToItem(holder)
            super.onAnimationEnd(animation)
        }
    }
}

/*
 * Base class for a card whose lifecycle a host drives. create stores the context and calls
 * onCreate. createView then asks the subclass for a view and keeps it. attach, detach, resume and
 * pause forward to their hooks, and destroy runs onDestroyed before dropping the context.
 * createView does nothing until create or setContext has supplied a context, so the call order
 * matters.
 */
package app.telvavia.container;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 卡片，继承自这个类以实现自己的卡片
 */
public abstract class Card {

    public CardContext context;

    public View view;

    public boolean attached;

    public Card() {
    }

    /**
     * 创建卡片，保存卡片上下文并回调{@link #onCreate()}
     *
     * @param context 卡片上下文
     */
    public final void create(CardContext context) {
        this.context = context;
        onCreate();
    }

    /**
     * 创建卡片的view，{@link #onCreateView(CardContext)}返回非空时保存并回调{@link #onViewCreated(View)}
     */
    public final void createView() {
        CardContext context = this.context;
        // Calling createView before create or setContext is a no-op, and view keeps whatever value
        // it had.
        if (context != null) {
            View view = onCreateView(context);
            // A null from onCreateView skips onViewCreated and leaves any earlier view in place,
            // so addCardView may still add an old view.
            if (view != null) {
                this.view = view;
                onViewCreated(view);
            }
        }
    }

    /**
     * 销毁本卡片，这个时候会把context也置空
     */
    public final void destroy() {
        // The hook runs while context is still set, so subclasses can use it during teardown; view
        // is not cleared here.
        onDestroyed();
        this.context = null;
    }

    public final void attach() {
        // Repeated attach calls fire onAttached only once until detach resets the flag.
        if (!attached) {
            attached = true;
            onAttached();
        }
    }

    public final void detach() {
        // Unlike attach, there is no guard here, so onDetached fires on every call even when the
        // card was never attached.
        attached = false;
        onDetached();
    }

    public final void resume() {
        onResume();
    }

    public final void pause() {
        onPause();
    }

    /**
     * 获取卡片上下文
     *
     * @return 卡片上下文
     */
    public final CardContext getContext() {
        return context;
    }

    /**
     * 获取卡片的view
     *
     * @return 卡片的view
     */
    public final View getView() {
        return view;
    }

    /**
     * 卡片是否已attach
     *
     * @return 卡片是否已attach
     */
    public final boolean isAttached() {
        return attached;
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    public <T> void setData(List<? extends T> list) {
    }

    /**
     * 填充卡片被加到容器中的布局参数，默认宽填充父布局、高自适应内容
     *
     * @param p 要填充的布局参数
     */
    public void fillLayoutParams(ViewGroup.MarginLayoutParams p) {
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, and all four margins are
        // zeroed.
        p.width = -1;
        p.height = -2;
        p.leftMargin = p.rightMargin = p.topMargin = p.bottomMargin = 0;
    }

    /**
     * 卡片创建时回调，可以做初始化工作
     */
    public void onCreate() {
    }

    /**
     * view创建时回调
     *
     * @param view view
     */
    public void onViewCreated(View view) {
    }

    /**
     * 返回卡片的view，子类必须实现
     *
     * @param context 卡片上下文
     * @return 卡片view
     */
    public abstract View onCreateView(CardContext context);

    /**
     * 卡片销毁回调
     */
    public void onDestroyed() {
    }

    /**
     * 卡片attach时触发
     */
    public void onAttached() {
    }

    /**
     * 卡片detach时触发
     */
    public void onDetached() {
    }

    /**
     * 卡片resume时触发
     */
    public void onResume() {
    }

    /**
     * 卡片pause时触发
     */
    public void onPause() {
    }

    /**
     * 设置卡片上下文
     *
     * @param context 卡片上下文
     */
    public final void setContext(CardContext context) {
        // Replaces the context without calling onCreate, unlike create.
        this.context = context;
    }

}

package app.cache.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Pair;

/**
 * CacheViewFactory 接口
 * 
 * 定义创建列表项视图的工厂接口
 */
public interface CacheViewFactory {
    /**
     * 创建视图
     * 
     * @param context 上下文，用于加载布局
     * @return 包含视图和布局参数的 Pair
     */
    Pair<View, LinearLayout.LayoutParams> createView(Context context);

    /**
     * 释放资源
     */
    void release();
}

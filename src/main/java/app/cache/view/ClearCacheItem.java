/*
 * ActionItem variant that reuses the parent's row and always shows a fixed string, tinted with a
 * color resource, in the right-hand text view. The constructor never requires login and passes
 * null visibility. Its mask of 64 (0x40) forces onClick to null.
 */
package app.cache.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import kotlin.Pair;

/**
 * ClearCacheItem 类
 * 
 * 在右侧显示固定文本的操作项
 */
public final class ClearCacheItem extends ActionItem {
    public View itemView;

    public ClearCacheItem(String route, Integer iconRes, int titleRes) {
        super(route, iconRes, titleRes, false, null, null, null, 64);
    }

    @Override
    public Pair<View, LinearLayout.LayoutParams> createView(Context context) {
        // 调用父类创建视图
        Pair<View, LinearLayout.LayoutParams> pair = super.createView(context);
        // Keeps the inflated row in a public field; each createView call replaces it.
        this.itemView = (View) pair.getFirst();
        
        // 显示右侧文本并设置颜色
        TextView aboutText = (TextView) this.itemView.findViewById(R.id.a8f);
        aboutText.setText(EventReporter.getString(R.string.cb));
        ViewUtils.setVisibility(aboutText, View.VISIBLE);
        LogBuilder.setTextColor(BaseApplication.Companion, R.color.b0, aboutText);
        
        return pair;
    }
}

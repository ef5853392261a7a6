/*
 * A vertical LinearLayout that hosts card views and hands registration, context state and
 * lifecycle to a TelvaViaManager built with this container. When inflated from XML, the first
 * styleable attribute may name a class annotated with RegisterCard. The constructor loads that
 * class and registers its card aliases and container key. Card views enter through addCardView,
 * each with layout params the card fills itself. Provider and lifecycle owner are forwarded to the
 * manager.
 */
package app.telvavia.container;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrozo.common.bizcontainer.TelvaViaManager;

import androidx.lifecycle.LifecycleOwner;

/**
 * 卡片容器
 */
public final class CardContainer extends LinearLayout {

    public final TelvaViaManager cardManager;

    public String containerKey;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public CardContainer(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   xml转成的attrs
     */
    public CardContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        xml转成的attrs
     * @param defStyleAttr 自定义style属性
     */
    public CardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        xml转成的attrs
     * @param defStyleAttr 自定义style属性
     * @param defStyleRes  自定义style资源
     */
    public CardContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The manager must exist before the attribute is read, because registerClass below calls
        // into it.
        cardManager = new TelvaViaManager(context, this);
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, StyleableIds.TelvaViaContainer, defStyleAttr, defStyleRes);
        // Index 0 is the first entry of StyleableIds.TelvaViaContainer. Reordering that array
        // changes which attribute is read here.
        String clazz = typedArray.getString(0);
        typedArray.recycle();
        // With no attribute, nothing is registered; registerClass or setCards must be called
        // later.
        if (clazz != null) {
            try {
                // Passing false loads the class without running its static initializers; only its
                // annotation is read.
                Class<?> registerClass = Class.forName(clazz, false, context.getClassLoader());
                registerClass(registerClass);
            } catch (ClassNotFoundException e) {
                // Rethrown unchecked, so inflating the layout fails when the named class cannot be
                // loaded.
                throw new RuntimeException("class " + clazz + " not found, maybe it has been obfuscated.", e);
            }
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 清空所有卡片
     */
    public void clearCards() {
        // Only removes child views; no Card lifecycle method such as detach or destroy is called.
        removeAllViews();
    }

    /**
     * 注册以{@link RegisterCard}注解的类，以动态加载卡片
     *
     * @param clazz 以{@link RegisterCard}注解的类，以动态加载卡片
     */
    public void registerClass(Class<?> clazz) {
        RegisterCard registerCard = clazz.getAnnotation(RegisterCard.class);
        // A class without the annotation throws instead of being silently ignored, naming the
        // class in the message.
        if (registerCard != null) {
            cardManager.registerCards(registerCard.cards());
            // Overwrites any earlier key, so the last registerClass or setCards call wins.
            containerKey = registerCard.containerKey();
        } else {
            throw new NullPointerException("class: " + clazz.getCanonicalName() + " was not annotated by @RegisterCard!");
        }
    }

    public void addCard(String alias, Card card) {
        cardManager.putCard(alias, card);
    }

    public void setCards(String[] alias, String containerKey) {
        cardManager.registerCards(alias);
        this.containerKey = containerKey;
    }

    /**
     * 添加卡片
     *
     * @param card 卡片
     */
    public boolean addCardView(Card card) {
        // The view exists only if createView ran after a context was set and onCreateView returned
        // non-null; otherwise nothing is added and false is returned.
        View view = card.getView();
        if (view != null) {
            LinearLayout.LayoutParams p = generateDefaultLayoutParams();
            // The container's default params are overwritten by the card, so Card's defaults (full
            // width, content height, no margins) apply unless a subclass overrides
            // fillLayoutParams.
            card.fillLayoutParams(p);
            addView(view, p);
            return true;
        }
        return false;
    }

    /**
     * 获取卡片上下文
     *
     * @return 卡片上下文
     */
    public CardContext getTelvaViaContext() {
        return cardManager.getCardState();
    }

    /**
     * 获取containerKey
     *
     * @return 返回containerKey
     */
    public String getContainerKey() {
        return containerKey;
    }

    /**
     * 设置卡片上下文状态
     *
     * @param provider 从外部传入设置提供
     */
    public void setBizContainerContext(AbilityProvider provider) {
        cardManager.updateCardState(provider);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.cardManager.observeLifecycle(owner);
    }
}

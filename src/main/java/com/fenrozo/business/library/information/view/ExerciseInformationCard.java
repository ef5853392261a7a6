package com.fenrozo.business.library.information.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.homework.solve.R;

import app.account.event.GradeChangedEvent;
import app.events.account.UserDataChangedEvent;
import app.user.dao.UserEntity;
import app.cache.KevaRepo;
import com.fenrozo.commonbusiness.service.account.IUserService;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.LazyKt;

/**
 * Card that stays visible until the current user has both a class and a grade set. It listens on
 * the EventBus for user data (board) and grade changes and hides itself for good once both values
 * are set.
 */
public final class ExerciseInformationCard extends RelativeLayout {

    /**
     * Property metadata read by the getters below: index 0 is userService and index 1 is userSp,
     * so this order must match them.
     */
    public static final /* synthetic */ KProperty[] $$delegatedProperties;

    public final Lazy userService;

    public final Lazy userSp;

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExerciseInformationCard.class), "userService", "getUserService()Lcom/fenrozo/commonbusiness/service/account/IUserService;");
        Reflection.property1(propertyReference1Impl);
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExerciseInformationCard.class), "userSp", "getUserSp()Lcom/fenrozo/common/utility/kv/SpWrapper;");
        Reflection.property1(propertyReference1Impl2);
        $$delegatedProperties = new KProperty[]{propertyReference1Impl, propertyReference1Impl2};
    }

    private final IUserService getUserService() {
        Lazy lazy = this.userService;
        KProperty kProperty = $$delegatedProperties[0];
        return (IUserService) lazy.getValue();
    }

    public final KevaRepo getUserSp() {
        Lazy lazy = this.userSp;
        KProperty kProperty = $$delegatedProperties[1];
        return (KevaRepo) lazy.getValue();
    }

    public ExerciseInformationCard(Context context) {
        // Mask 14 = 2|4|8 marks attributeSet, the style attribute and the style resource as
        // defaulted. 12 drops bit 2 and 8 keeps only bit 8.
        this(context, null, 0, 0, 14, null);
    }

    public ExerciseInformationCard(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public ExerciseInformationCard(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public /* synthetic */ ExerciseInformationCard(Context context, AttributeSet attributeSet, int i, int i3, int i4, DefaultConstructorMarker defaultCtorMarker) {
        // Each set bit replaces its argument with null or 0. Context has no bit, so it is always
        // passed through.
        this(context, (i4 & 2) != 0 ? null : attributeSet, (i4 & 4) != 0 ? 0 : i, (i4 & 8) != 0 ? 0 : i3);
    }

    public ExerciseInformationCard(Context context, AttributeSet attributeSet, int i, int i3) {
        super(context, attributeSet, i, i3);
        // Both values are lazy, so the service lookup and the repo open happen on first getter
        // call, not during inflation.
        this.userService = LazyKt.lazy(UserServiceProvider.INSTANCE);
        this.userSp = LazyKt.lazy(new SpProvider(context));
        // Passing this as root attaches the inflated layout directly to the card.
        LayoutInflater.from(context).inflate(R.layout.fe, this);
        // Listens until both values are set or the page's view is destroyed (unregister).
        EventBus.getDefault().register(this);
    }

    // Hides the card and stops listening once both profile values of the current user are set.
    public final void refreshVisibility() {
        // Once the card is hidden, later calls do nothing, so it never
        // reappears on its own.
        if (getVisibility() == View.VISIBLE) {
            UserEntity currentUser = getUserService().getCurrentUser();
            boolean infoComplete = true;
            if (currentUser != null) {
                boolean hasClass = currentUser.getStuClass() > 0;
                Integer grade = currentUser.stuBoard;
                // A null grade counts as 0, meaning no grade.
                boolean hasGrade = (grade != null ? grade.intValue() : 0) > 0;
                if (!hasClass || !hasGrade) {
                    infoComplete = false;
                }
            } else {
                // With no logged-in user the card stays visible.
                infoComplete = false;
            }
            if (infoComplete) {
                // Unregistering stops further events, so this happens at most once
                // per registration.
                setVisibility(View.GONE);
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public final void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The MAIN thread mode is required because refreshVisibility changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserBoard(UserDataChangedEvent filler) {
        refreshVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserClassEvent(GradeChangedEvent blank) {
        refreshVisibility();
    }
}

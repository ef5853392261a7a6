/*
 * Click handler for one grade cell. It reads the grade currently held by the holder's view model
 * and resolves the clicked item's gradeId to a Model_User$InStuGrade. It sets that grade on the
 * view model's LiveData only when the two differ, so clicking the grade that is already selected
 * publishes nothing. Observers of that LiveData, such as GradeSelectViewHolder's gradeObserver,
 * then update their highlight.
 */
package app.zenrilio.select.ui;

import androidx.lifecycle.LiveData;

import com.welsato.h.model_user.proto.Model_User$InStuGrade;
import com.fenrozo.business.practice.common.select.GradeSelectViewItem;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GradeSelectClickListener extends Lambda implements Function1 {
    public final GradeSelectViewHolder holder;
    public final GradeSelectViewItem item;

    public GradeSelectClickListener(GradeSelectViewHolder gradeSelectViewHolder, GradeSelectViewItem gradeSelectViewItem) {
        super(1);
        this.holder = gradeSelectViewHolder;
        this.item = gradeSelectViewItem;
    }

    @Override
    public Object invoke(Object obj) {
        LiveData gradeLiveData;
        ZenriLioSelectViewModel currentViewModel = this.holder.gradeViewModel;
        // currentGrade is null when the holder has no view model or no grade has been set yet, so
        // a click then publishes unless the clicked id also resolves to null.
        Model_User$InStuGrade currentGrade = (currentViewModel == null || (gradeLiveData = currentViewModel.getGradeLiveData()) == null) ? null : (Model_User$InStuGrade) gradeLiveData.getValue();
        Model_User$InStuGrade clickedGrade = Model_User$InStuGrade.findByValue(this.item.getData().gradeId);
        // Only publish the clicked grade when it differs from the current selection
        if (currentGrade != clickedGrade) {
            ZenriLioSelectViewModel zenriLioSelectViewModel = this.holder.gradeViewModel;
            if (zenriLioSelectViewModel != null) {
                MutableLiveData<Model_User$InStuGrade> selectedGrade = zenriLioSelectViewModel.getGradeLiveData();
                if (selectedGrade != null) {
                    // The grade is looked up again by gradeId rather than reusing clickedGrade.
                    selectedGrade.setValue(Model_User$InStuGrade.findByValue(this.item.getData().gradeId));
                }
            }
        }
        return Unit.INSTANCE;
    }
}

package app.homework.cropload;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.helper.EventReporter;

import com.fenrozo.business.submit.example.SubmitExampleActivity;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;
import tracking.page.TrackEvent;

/**
 * One handler class serves both guide buttons. Id 0 calls x(), reports the click, opens
 * SubmitExampleActivity and then runs onExampleClick if it is set; id 1 only calls x(). Any other
 * id throws a NullPointerException.
 */
public final class GuideExampleClickHandler extends k implements l {
    public final int id;
    public final Object owner;

    public GuideExampleClickHandler(int id, Object owner) {
        super(1);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object a(Object view) {
        GuideExampleDialogFragment dialog;
        switch (this.id) {
            case 0:
                dialog = (GuideExampleDialogFragment) this.owner;
                dialog.x();
                EventReporter.reportEvent(((GuideExampleDialogFragment) this.owner).guidePopup, TrackEvent.create("new_guide_example_click"));
                Fragment fragment = (GuideExampleDialogFragment) this.owner;
                // No search_model extra is added here, unlike in TryExampleClickHandler.
                Intent pageIntent = new Intent(fragment.getActivity(), SubmitExampleActivity.class);
                fragment.startActivity(pageIntent);
                l2.v.b.a<o> click = ((GuideExampleDialogFragment) this.owner).onExampleClick;
                if (click != null) {
                    click.invoke();
                }

                return o.a;
            case 1:
                dialog = (GuideExampleDialogFragment) this.owner;
                dialog.x();
                return o.a;
            default:
                throw null;
        }
    }
}

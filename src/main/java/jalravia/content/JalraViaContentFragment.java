/*
 * Builds the page's list view in code, then, once the view exists, requests the PDF groups for the
 * subject argument and the user's board and grade, and shows the reply as rows. The request runs
 * on the network scheduler and its result reaches the adapter on the main thread; a failure shows
 * an empty list. The response callbacks use the adapter created in overrideContentView, so that
 * must run before a reply arrives. onDestroyView disposes the request, so a late reply cannot
 * reach the list of a destroyed view.
 */
package jalravia.content;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.business.document.group.vh.JalraViaContentViewItem;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaReq;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;
import com.welsato.h.pdf.proto.PB_PDF$GroupInfo;
import com.welsato.h.pdf.proto.PB_PDF$PagingInfo;
import com.welsato.h.service.proto.Pb_In_Service;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.common.result.ExecutorHub;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import app.pdf.data.DocumentGroupEntity;
import app.service.registry.ServiceRegistry;
import app.user.dao.UserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the PDF group screen: the PDF groups of the subject given as pdf_desire_subject,
 * for the signed-in user's board and class, one row per group.
 */
public final class JalraViaContentFragment extends BaseFragment {
    public MutableListAdapter adapter;
    public Disposable loadDisposable;

    @Override
    public int fragmentLayoutId() {
        // No layout resource id is given here; the page's view is built in overrideContentView
        // instead.
        return 0;
    }

    /** The page is a plain list, built here instead of from a layout. */
    @Override
    public View overrideContentView() {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Kept in a field because the response callbacks in onViewCreated submit their rows to it.
        this.adapter = new MutableListAdapter();
        recyclerView.setAdapter(this.adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the subject is 0.
        int subject = arguments != null ? arguments.getInt("pdf_desire_subject") : 0;
        IUserService userService = ServiceRegistry.getService(IUserService.class);
        UserEntity user = userService.getCurrentUser();
        PB_PDF$GetJalraViaReq request = new PB_PDF$GetJalraViaReq();
        request.subject = subject;
        // With no signed-in user the board is 0, while the grade is still taken from the user
        // service.
        request.board = user != null ? user.getStuBoard() : 0;
        request.stuGrade = userService.getUserClass();
        PB_PDF$PagingInfo pagingInfo = new PB_PDF$PagingInfo();
        // A single page from offset 0 of up to 1000 groups; no later page is ever requested.
        pagingInfo.offset = 0L;
        pagingInfo.pageCount = 1000L;
        request.pagingInfo = pagingInfo;
        this.loadDisposable = Pb_In_Service.getJalraViaRxJava(request)
                .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PB_PDF$GetJalraViaResp>() {
                    @Override
                    public void accept(PB_PDF$GetJalraViaResp resp) {
                        adapter.submitList(toItems(resp));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // A failed request shows an empty list.
                        adapter.submitList(new ArrayList<AdapterItem>());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Still null if onViewCreated never ran.
        Disposable disposable = this.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** One row per group, in response order; the first group of each type carries its heading. */
    public static List<AdapterItem> toItems(PB_PDF$GetJalraViaResp resp) {
        List<AdapterItem> items = new ArrayList<>();
        // A null response or group list gives an empty list.
        if (resp == null || resp.groupInfo == null) {
            return items;
        }
        for (PB_PDF$GroupInfo groupInfo : resp.groupInfo) {
            // Group infos without groups add no rows.
            if (groupInfo.jalraVia == null) {
                continue;
            }
            for (int i = 0; i < groupInfo.jalraVia.size(); i++) {
                Model_PDF$JalraVia group = groupInfo.jalraVia.get(i);
                // i == 0 marks the first group of each group info, whose row shows the heading.
                // For example, info A with groups g1 and g2 and info B with g3 give rows g1
                // (heading), g2, g3 (heading).
                DocumentGroupEntity entity = new DocumentGroupEntity(0, group.groupId, titleOf(group.type), group.subject,
                        group.type, groupInfo.typeString, i == 0, null, 0);
                items.add(new JalraViaContentViewItem(entity));
            }
        }
        return items;
    }

    /** Types 1 to 3 have their own titles; any other type takes the last one. */
    public static String titleOf(int type) {
        int titleResId;
        if (type == 1) {
            titleResId = R.string.ng;
        } else if (type == 2) {
            titleResId = R.string.nd;
        } else if (type == 3) {
            titleResId = R.string.nf;
        } else {
            titleResId = R.string.ne;
        }
        // The title is read through the application instance, so this static method needs no
        // fragment context.
        return BaseApplication.Companion.getInstance().getString(titleResId);
    }
}

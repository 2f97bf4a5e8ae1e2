/*
 * Shows a closable dialog that lists elderly people for one of two tasks and reports the tapped
 * entry to a listener. The constructor sets the content view, stores the listener and type, and
 * builds agedList before calling initView. initView then binds the views, sets the heading and
 * creates the list, all of which rely on those fields. Tapping a row passes that row's bean to the
 * listener, if one is set, and dismisses the dialog.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SelectAgedDialog extends Dialog {

    @BindView(R.id.tv_progress_tip)
    public TextView tv_progress_tip;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rv_choose_aged)
    public RecyclerView swipeTarget;

    public int type;
    public List<AgedBean> agedList;
    public SelectAgedAdapter adapter;
    public OnAgedSelectedListener listener;

    public SelectAgedDialog(@NonNull Context context, List<AgedBean> list, int type, OnAgedSelectedListener listener) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_select_aged);
        this.listener = listener;
        this.type = type;
        // Type 1 uses the caller's list as is. Type 2 copies it without beans whose rzstate is
        // RZ_STATE_CANNOT, so adapter positions index agedList, not the caller's list. For any
        // other type agedList stays null.
        if(type == 1) {
            this.agedList = list;
        } else if(type == 2) {
            this.agedList = new ArrayList<>();

            // For type 2, list must be non-null, because the enhanced for loop throws
            // NullPointerException on null.
            for(AgedBean bean : list) {
                if(bean.rzstate != AgedBean.RZ_STATE_CANNOT) {
                    agedList.add(bean);
                }
            }
        }
        initView();
    }

    public final void initView() {
        // This must follow setContentView, because ButterKnife looks up the ids in the dialog's
        // content view.
        ButterKnife.bind(this);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if(type == 1) {
            tv_progress_tip.setText("老人照片采集");
        } else if(type == 2) {
            tv_progress_tip.setText("高龄津贴认证");

            // The check runs after filtering, so a type-2 list whose beans were all excluded shows
            // the no-one-to-certify heading instead of the task title.
            if(agedList == null || agedList.isEmpty()) {
                tv_progress_tip.setText("暂时没有老人需要高龄津贴认证");
            }
        }

        initRecyclerView();
    }

    public final void initRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new SelectAgedAdapter(agedList, type);
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(listener != null){
                    // The adapter was built over the same agedList, so position selects the bean
                    // shown in the tapped row.
                    listener.onSelected(agedList.get(position));
                }
                dismiss();
            }
        });
    }

    public interface OnAgedSelectedListener {
        void onSelected(AgedBean bean);
    }
}

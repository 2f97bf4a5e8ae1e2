/*
 * A dialog that lists elderly people, reports the tapped one to a listener supplied by the caller,
 * then closes. The constructor sets the content layout, stores the list and listener, then binds
 * the views and wires the close icon and the list. On a tap, the listener is told of the choice
 * before dismiss runs. The row index is read from the same list the adapter shows.
 */
package com.veltevik.intelligentpensionplatform.business.view.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.List;

public class ChooseAgedDialog extends Dialog {
    @BindView(R.id.rv_choose_aged)
    RecyclerView swipeTarget;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private ChooseAgedAdapter adapter;
    private List<AgedBean> beans;
    private OnAgedSelectedListener listener;

    public ChooseAgedDialog(@NonNull Context context, List<AgedBean> beans, OnAgedSelectedListener listener) {
        super(context, R.style.no_bg_dialog);
        // The content must be set before initViews, because binding looks up views in this layout.
        setContentView(R.layout.dialog_choose_aged);
        this.beans = beans;
        this.listener = listener;
        initViews();
    }

    private void setupRecyclerView() {
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));

        adapter = new ChooseAgedAdapter(beans);
        swipeTarget.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener is allowed, and the tap then just closes the dialog. For
                // example, tapping row 1 passes beans.get(1).
                if (listener != null) listener.onSelected(beans.get(position));
                dismiss();
            }
        });
    }


    private void initViews() {
        // Fills iv_close and swipeTarget, which are both null until this runs.
        ButterKnife.bind(this);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setupRecyclerView();
    }

    /**
     * Callback that receives the chosen person; it is called once per row tap, before the dialog
     * closes.
     */
    public interface OnAgedSelectedListener {
        void onSelected(AgedBean bean);
    }

}

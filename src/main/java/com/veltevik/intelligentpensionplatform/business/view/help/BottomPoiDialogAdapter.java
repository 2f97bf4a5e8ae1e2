/*
 * Shows map search results (PoiInfo) as rows of name and address for a bottom dialog. The tapped
 * result is reported to an optional PoiSelectListener.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.veltevik.intelligentpensionplatform.R;

import java.util.List;

public class BottomPoiDialogAdapter extends RecyclerView.Adapter<BottomPoiDialogAdapter.PoiViewHolder> {

    /**
     * Read directly on every count and bind, so it must be non-null. Changes to it show only after
     * the usual RecyclerView notify calls.
     */
    public List<PoiInfo> poiList;
    public PoiSelectListener listener;
    public BottomPoiDialogAdapter(List<PoiInfo> list) {
        this.poiList = list;
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_poi,parent,false);
        return new PoiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, int position) {
        // This row's listener captures poiInfo. Rebinding a recycled holder replaces that
        // listener, so a tap reports the item last bound to that row.
        PoiInfo poiInfo=poiList.get(position);
        holder.addressText.setText(poiInfo.address);
        holder.nameText.setText(poiInfo.name);
        //给条目添加点击事件
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps. With
                // none set, taps are ignored.
                if(listener!=null){
                    listener.onPoiSelected(poiInfo);
                }
            }
        });
    }

    public void setListener(PoiSelectListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return poiList.size();
    }


    public class PoiViewHolder extends RecyclerView.ViewHolder{
        public TextView addressText;
        public TextView nameText;
        public LinearLayout rootLayout;

        public PoiViewHolder(View itemView) {
            super(itemView);
            addressText=itemView.findViewById(R.id.tv_address_details);
            nameText=itemView.findViewById(R.id.tv_name);
            // The root of item_bottom_poi must be a LinearLayout, or this cast throws.
            rootLayout= (LinearLayout) itemView;
        }
    }

    public interface PoiSelectListener{
        void onPoiSelected(PoiInfo poiInfo);
    }

}

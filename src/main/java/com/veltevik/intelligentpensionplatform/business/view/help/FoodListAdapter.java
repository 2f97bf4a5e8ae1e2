/*
 * Shows a list of food names, one item_food_title row each, reading from the foods field. There is
 * a single view type: onCreateViewHolder only builds FoodViewHolder, which onBindViewHolder then
 * fills with the food's name.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FoodCategoryBean;

import app.widget.recycler.ViewHolderAdapter;

import java.util.List;

public class FoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewHolderAdapter<RecyclerView.ViewHolder> {

    /**
     * Must be assigned before the RecyclerView first asks for the item count, which reads its
     * size.
     */
    public List<FoodCategoryBean.Food> foods;

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_food_title, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count follows foods directly, so after changing the list the caller must notify the
        // adapter.
        return foods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FoodViewHolder instances.
        FoodViewHolder viewHolder = (FoodViewHolder) holder;
        viewHolder.foodNameView.setText(foods.get(position).foodName);
    }

    public class FoodViewHolder extends RecyclerView.ViewHolder{
        public TextView foodNameView;
        public FoodViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and then reused for every binding.
            foodNameView = itemView.findViewById(R.id.tv_aged_name);
        }
    }
}

/*
 * Binds a list of StoryModel items to a RecyclerView, where each row is inflated from the item
 * layout and shows only the item's drawable. The list is stored by reference rather than copied,
 * so the row count and bindings follow whatever the caller's list holds when the view asks.
 */
package com.zennovex.chankya_niti_hindi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    private List<StoryModel> storyModels;


    public StoryAdapter(List<StoryModel> storyModels) {
        this.storyModels = storyModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while still applying
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoryModel storyModel = storyModels.get(position);
        // The model holds a drawable resource id, so it goes straight to setImageResource.
        holder.storyImage.setImageResource(storyModel.getStoryImage());
    }

    @Override
    public int getItemCount() {
        return storyModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView storyImage;

        public ViewHolder(View view) {
            super(view);
            // The lookup runs once per holder and is reused on every rebind.
            storyImage = view.findViewById(R.id.iv_album_cover);
        }
    }
}

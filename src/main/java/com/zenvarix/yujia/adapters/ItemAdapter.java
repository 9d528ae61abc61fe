/*
 * Appends search results and shows each as a card: onCreateViewHolder inflates item_video and
 * wraps it in a ViewHolder holding the Activity, onBindViewHolder passes the ItemBean at that
 * position to ViewHolder.update, and update loads the image with Glide and sets the title and
 * online time. addItems only appends and notifies the new range, so cards already shown keep their
 * positions. A tap on a card sends a view intent for the video URL of the item the holder last
 * received.
 */
package com.zenvarix.yujia.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvarix.yujia.R;
import com.zenvarix.yujia.rest.models.ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing one CardView per video of a search page; tapping a card opens the video.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    /**
     * Only ever grows: addItems appends and nothing in this class removes entries.
     */
    private List<ItemBean> dataSet = new ArrayList<>();
    private Activity mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title) TextView title;
        @Bind(R.id.detail) TextView detail;
        @Bind(R.id.image) ImageView image;

        public ItemBean item;
        public Activity context;

        /**
         * The listener reads the item shown when the card is tapped, not when it was bound.
         */
        public ViewHolder(CardView v, Activity context) {
            super(v);
            this.context = context;
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getVideoUrl())));
                }
            });
        }

        public void update(ItemBean item) {
            this.item = item;
            Glide.with(context).load(item.getImageUrl()).into(image);
            title.setText(item.getTitle());
            detail.setText(item.getOnlineTime());
        }
    }

    public ItemAdapter(Activity context) {
        mContext = context;
    }

    public void addItems(List<ItemBean> items) {
        dataSet.addAll(items);
        // The range starts at the old size: with 10 items and 4 added, size is 14 and the range
        // starts at 14 - 4 = 10 with count 4.
        notifyItemRangeInserted(dataSet.size() - items.size(), items.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardView v = (CardView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false);
        return new ViewHolder(v, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.update(dataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}

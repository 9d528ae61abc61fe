/*
 * Shows DownloadInfo entries as cards built from the same item_video layout as ItemAdapter:
 * onBindViewHolder hands the entry at a position to ViewHolder.update, which sets or hides the
 * image and category label and writes the size in whole megabytes. addItems appends and notifies
 * the new range; removeAll empties the list one row at a time so each removal is announced. The
 * cards get no click listener, so they only display.
 */
package com.zenvarix.yujia.adapters;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.zenvarix.yujia.R;
import com.zenvarix.yujia.utils.StringUtils;
import com.youku.service.download.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing one CardView per finished download, with its image, title, size and category.
 */
public class MyCachedAdapter extends RecyclerView.Adapter<MyCachedAdapter.ViewHolder> {
    /**
     * Changed only through addItems and removeAll, each of which notifies the RecyclerView of
     * exactly the rows it touched.
     */
    private List<DownloadInfo> dataSet = new ArrayList<>();
    private Activity mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title) TextView title;
        @Bind(R.id.detail) TextView detail;
        @Bind(R.id.image) ImageView image;
        @Bind(R.id.label) TextView label;

        public Activity context;

        public ViewHolder(CardView v, Activity context) {
            super(v);
            this.context = context;
            ButterKnife.bind(this, v);
        }

        /**
         * Holders are recycled, so each visibility branch sets both VISIBLE and GONE.
         */
        public void update(DownloadInfo item) {
            if (!StringUtils.isEmpty(item.imgUrl)) {
                image.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.imgUrl).into(image);
            } else {
                image.setVisibility(View.GONE);
            }
            title.setText(item.title);
            // Integer division truncates: 5767168 bytes / 1048576 is 5.5, shown as 5; anything
            // under 1048576 bytes shows 0.
            detail.setText("共" + item.size / (1024 * 1024) + "M");
            if (StringUtils.isEmpty(item.cats)) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                // ColorGenerator.MATERIAL derives the colour from the text, so the same category
                // gets the same colour on every card.
                label.setBackgroundColor(ColorGenerator.MATERIAL.getColor(item.cats));
                label.setText(item.cats);
            }
        }
    }

    public MyCachedAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Walking from the end keeps i inside the list as it shrinks.
     */
    public void removeAll() {
        for (int i = dataSet.size() - 1; i >= 0; i--) {
            dataSet.remove(i);
            // Notifying per index keeps the count the adapter reports equal to dataSet.size()
            // after every step.
            notifyItemRemoved(i);
        }
    }

    public void addItems(List<DownloadInfo> items) {
        dataSet.addAll(items);
        // The range starts at the old size, e.g. 3 entries plus 2 added gives 5 - 2 = 3, count 2.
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

/*
 * Shows a list of download records as cards in a RecyclerView, each with a title, sizes, a cover
 * image, a category label and buttons to pause or resume and to cancel. The adapter owns the list
 * and reports each change to the RecyclerView through notify calls. onBindViewHolder hands the
 * record at a position to the holder's update, which fills the views and attaches the button
 * listeners. Button actions go to the download manager and then send the com.zenvarix.update
 * broadcast.
 */
package com.zenvarix.yujia.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.zenvarix.yujia.R;
import com.zenvarix.yujia.utils.StringUtils;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class MyCachingAdapter extends RecyclerView.Adapter<MyCachingAdapter.ViewHolder> {
    /**
     * When the first constructor is used, this is the caller's list itself, so changes made to it
     * from outside are not reported to the RecyclerView.
     */
    private List<DownloadInfo> dataSet;
    private Activity mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title) TextView title;
        @Bind(R.id.detail) TextView detail;
        @Bind(R.id.image) ImageView image;
        @Bind(R.id.label) TextView label;
        @Bind(R.id.pause_button) Button pauseButton;
        @Bind(R.id.cancel_button) Button cancelButton;

        public CardView cardView;
        public DownloadInfo item;
        public Activity context;

        /**
         * ButterKnife binds the annotated fields here, before update can use them; the card's own
         * click listener does nothing.
         */
        public ViewHolder(CardView v, Activity context) {
            super(v);
            cardView = v;
            this.context = context;
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * A field initializer, so each holder takes its own reference from getInstance when it is
         * built.
         */
        DownloadManager downloadManager = DownloadManager.getInstance();

        /**
         * Runs on every bind, and holders are recycled, so each branch resets the visibility or
         * text a previous record may have set, and each button listener is replaced rather than
         * added.
         */
        public void update(final DownloadInfo item) {
            this.item = item;
            if (!StringUtils.isEmpty(item.imgUrl)) {
                image.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.imgUrl).into(image);
            } else {
                image.setVisibility(View.GONE);
            }

            title.setText(item.title);
            // Both sizes are divided by 1024 * 1024 = 1048576 to show them in megabytes.
            detail.setText("共" + item.size / (1024 * 1024) + "M        已下载" + item.downloadedSize / (1024 * 1024) + "M");
            if (StringUtils.isEmpty(item.cats))
                label.setVisibility(View.GONE);
            else {
                label.setVisibility(View.VISIBLE);
                // The color is derived from the category text, so the same category gets the same
                // color on every card.
                label.setBackgroundColor(ColorGenerator.MATERIAL.getColor(item.cats));
                label.setText(item.cats);
            }
            // States 0, 3, and -1, 2 or 5 each set a label; any other state sets no text here.
            if (item.state == 0) {
                pauseButton.setText("正在下载");
            } else if (item.state == 3) {
                pauseButton.setText("暂停中");
            } else if (item.state == -1 || item.state == 2 || item.state == 5) {
                pauseButton.setText("等待中");
            }
            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item.state is read when the button is clicked, not when it was bound: states
                    // 0, 5, -1 and 2 pause, state 3 starts, and any other state only sends the
                    // broadcast.
                    if (item.state == 0 || item.state == 5 || item.state == -1 || item.state == 2) {
                        downloadManager.pauseDownload(item.taskId);
                    } else if (item.state == 3) {
                        downloadManager.startDownload(item.taskId);
                    }
                    Intent intent = new Intent("com.zenvarix.update");
                    context.sendBroadcast(intent);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs off the main thread; the broadcast is sent once it has
                    // finished, so the receiver's reload no longer lists the cancelled download.
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... params) {
                            return downloadManager.deleteDownloading(item.taskId);
                        }

                        @Override
                        protected void onPostExecute(Boolean deleted) {
                            Intent intent = new Intent("com.zenvarix.update");
                            context.sendBroadcast(intent);
                        }
                    }.execute();
                }
            });
        }
    }

    /**
     * Walks from the last index down, so removing an entry never shifts an index still to be
     * visited; each removal is notified on its own.
     */
    public void removeAll() {
        for(int i = dataSet.size()-1; i >= 0; i--) {
            remove(dataSet.get(i));
        }

    }

    /**
     * The inserted range starts at the old size: with 3 existing and 2 new items, positions 3 and
     * 4 are reported.
     */
    public void addItems(List<DownloadInfo> items) {
        dataSet.addAll(items);
        notifyItemRangeInserted(dataSet.size() - items.size(), items.size());
    }

    /**
     * indexOf uses equals, so with duplicates the first match is removed; the item must be in the
     * list, since an absent one gives position -1.
     */
    public void remove(DownloadInfo item) {
        int position = dataSet.indexOf(item);
        dataSet.remove(position);
        notifyItemRemoved(position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyCachingAdapter(List<DownloadInfo> myDataset, Activity context) {
        dataSet = myDataset;
        this.mContext = context;
    }

    /**
     * Starts with its own empty list, filled later through addItems.
     */
    public MyCachingAdapter(Activity context) {
        mContext = context;
        dataSet=new ArrayList<>();
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyCachingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // create a new view
        CardView v = (CardView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_caching, parent, false);

        // Holders get the adapter's activity, not the parent's context, and use it for Glide loads
        // and broadcasts.
        return new ViewHolder(v, mContext);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.update(dataSet.get(position));

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}

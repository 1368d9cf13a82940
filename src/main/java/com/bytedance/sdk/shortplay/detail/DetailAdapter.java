/*
 * RecyclerView adapter for the episode detail pages. It keeps episodes in index order and creates
 * DetailViewHolder pages, which it also records in holders. Each bind resets the page's pause
 * flags, text, cover and player for the bound episode. The first bind at selectedPosition while no
 * holder is selected calls onPageShow and records that holder as selectedHolder. addItems appends
 * or prepends a batch by comparing episode indexes with lastNum, and autoPlay decides whether page
 * texts are shown.
 */
package com.bytedance.sdk.shortplay.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.core.Episode;
import com.tv.dramaflix.R;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.List;

public final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Episode> items = new ArrayList<>();
    /**
     * Every created holder is added here and none is removed in this adapter, so the list grows
     * with the pool of recycled views.
     */
    public final List<DetailViewHolder> holders = new ArrayList<>();
    public int selectedPosition = RecyclerView.NO_POSITION;
    public DetailViewHolder selectedHolder;
    private final PSSDK.DetailPageConfig config;
    public final DetailPageCallback callback;

    boolean autoPlay = true;

    /**
     * Episode indexes of the first and last items, updated by addItems; both are 0 before any
     * batch arrives.
     */
    public int firstNum;
    public int lastNum;

    @Nullable
    public Episode getSelectedItem() {
        return selectedHolder != null ? selectedHolder.episode : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DetailViewHolder holder = new DetailViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.pssdk_play_detail_item, parent, false), this, config, callback);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailHolder = (DetailViewHolder) holder;
        Episode item = items.get(position);
        detailHolder.episode = item;
        detailHolder.wasPaused = false;
        detailHolder.paused = false;
        detailHolder.titleView.setText(item.shortPlay.title);
        // A progressState of 1 selects the "ended" text; any other value selects "not ended".
        detailHolder.descView.setText(detailHolder.descView.getContext().getString(R.string.psssdk_detail_desc, item.shortPlay.progressState == 1 ? detailHolder.descView.getContext().getString(R.string.psssdk_process_state_end) : detailHolder.descView.getContext().getString(R.string.psssdk_process_state_not_end), item.shortPlay.total));
        detailHolder.applyTextStyle(detailHolder.titleView, 2);
        detailHolder.applyTextStyle(detailHolder.descView, 3);

        detailHolder.errorView.setVisibility(View.GONE);
        detailHolder.progressBar.setLoading(false);

        detailHolder.coverView.setVisibility(View.VISIBLE);
        // A cover drawable from the host overrides the episode's cover URL; Glide loads the URL
        // only when the host gives none.
        Drawable coverDrawable = detailHolder.host.getCoverDrawable();
        if (coverDrawable != null) {
            detailHolder.coverView.setImageDrawable(coverDrawable);
        } else if (!TextUtils.isEmpty(item.shortPlay.coverImage)) {
            Context cxt = detailHolder.titleView.getContext();
            RequestManager requestManager = Glide.with(cxt);
            requestManager.asDrawable().load(item.shortPlay.coverImage).into(detailHolder.coverView);
        }

        // A player that still holds an engine releases it, so the next play() builds one for the
        // newly bound episode.
        if (detailHolder.player.engine != null) {
            detailHolder.player.release();
        }
        detailHolder.player.setPlayInfo(item);
        detailHolder.setTextVisible(detailHolder.adapter.autoPlay);

        // Only the first bind at selectedPosition while selectedHolder is null calls onPageShow;
        // later rebinds at that position do not.
        if (selectedHolder == null && position == selectedPosition) {
            detailHolder.onPageShow();
            selectedHolder = detailHolder;
        }
    }

    public DetailAdapter(PSSDK.DetailPageConfig config, DetailPageCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    /**
     * Does nothing when the value is unchanged. Only the selected holder is updated now; other
     * holders pick up the value on their next bind.
     */
    public void setAutoPlay(boolean autoPlay) {
        if (autoPlay == this.autoPlay) {
            return;
        }
        this.autoPlay = autoPlay;
        if (selectedHolder != null) {
            selectedHolder.setTextVisible(autoPlay);
        }
    }

    /**
     * The first index of the batch decides where it goes. For example, with items 5 to 9 (lastNum
     * 9), a batch starting at 10 is appended at position 5, and a batch of 1 to 4 is inserted at
     * 0. Because lastNum starts at 0, a first batch whose first index is 0 or less is inserted at
     * position 0, which has the same effect on an empty list.
     */
    public void addItems(List<Episode> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        int newFirst = data.get(0).index;
        int insPos = items.size();
        int insCount = data.size();
        if (newFirst > lastNum) {
            items.addAll(data);
        } else {
            insPos = 0;
            items.addAll(0, data);
        }
        firstNum = items.get(0).index;
        lastNum = items.get(items.size() - 1).index;
        // insPos is the list size before the append, or 0 for a prepend, so the notified range
        // matches where the batch went.
        notifyItemRangeInserted(insPos, insCount);
    }
}

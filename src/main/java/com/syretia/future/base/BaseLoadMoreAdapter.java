/*
 * Subclasses supply rows through the four abstract methods, and the RecyclerView overrides forward
 * to them. Binding the last row is the trigger for loading the next page. Two flags guard that
 * trigger: mHasMore is set only by setLoadMoreState, and mLoading is set when the listener is
 * called and cleared again by setLoadMoreState. Callers must therefore call setLoadMoreState after
 * each page arrives, or no further page is asked for.
 */
package com.syretia.future.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A list adapter that asks its OnLoadMoreListener for the next page when the last row is bound,
 * once per page, while setLoadMoreState says another page is left.
 */
public abstract class BaseLoadMoreAdapter extends RecyclerView.Adapter {
    protected LayoutInflater mLayoutInflater;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Starts false, so no page is asked for until setLoadMoreState(true) has run once.
     */
    private boolean mHasMore;
    private boolean mLoading;

    public BaseLoadMoreAdapter(Activity activity) {
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    public abstract int getListCount();

    public abstract int getItemType(int position);

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Ends the load under way; hasMore says whether another page may be asked for.
     */
    public void setLoadMoreState(boolean hasMore) {
        mHasMore = hasMore;
        mLoading = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
        // With 20 rows, binding position 19 calls onLoadMore once; scrolling that row out and in
        // again does nothing until setLoadMoreState runs.
        if (position == getListCount() - 1 && mHasMore && !mLoading && mOnLoadMoreListener != null) {
            mLoading = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return getListCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}

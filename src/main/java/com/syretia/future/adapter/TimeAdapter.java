/*
 * Shows a list of strings, one row per string, in a RecyclerView. Each row is inflated from
 * time_item, and its tv_month text is set from the string at that row's position. The list is kept
 * by reference, so callers change rows by changing that list and then notifying the adapter.
 */
package com.syretia.future.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syretia.future.R;

import java.util.List;

/**
 * One row per month name.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.Holder> {
    /**
     * Kept as given, not copied; getItemCount reads its size on every layout pass.
     */
    private List<String> list;
    private LayoutInflater mLayoutInflater;

    public TimeAdapter(Context context, List<String> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(mLayoutInflater.inflate(R.layout.time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_month.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView tv_month;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per created row, so binding only has to set the text.
            tv_month = itemView.findViewById(R.id.tv_month);
        }
    }
}

/*
 * Shows a list of picture entries, each row with an image loaded by Glide and a caption that is
 * hidden when empty, and passes row taps to a listener set after construction. The list passed in
 * is kept by reference and read at bind time, so changes made to it show up once the caller
 * notifies the adapter.
 */
package com.syretia.future.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syretia.future.R;
import com.syretia.future.bean.DetailInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailedAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The constructor replaces this with its argument, so the field can end up null; getItemCount
     * then reports zero rows.
     */
    private List<DetailInfo.ResultBean.PicUrlBean> list = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public DetailedAdapter(Context context, List<DetailInfo.ResultBean.PicUrlBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        mContext=context;
    }

    /**
     * The tap handler reads this field on every tap, so a listener set after rows are bound still
     * receives taps, and null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.detail_item,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
           // Every holder comes from onCreateViewHolder, so the cast to Holder always succeeds.
           Holder holder1=(Holder) holder;
           holder1.tv_title.setText(list.get(position).getPic_title());
            // The title must not be null, since equals is called on it. An empty title collapses
            // the TextView with GONE, and the else branch restores VISIBLE because a recycled
            // holder may still be hidden from an earlier row.
            if(list.get(position).getPic_title().equals("")){
                holder1.tv_title.setVisibility(View.GONE);
            }else {

                holder1.tv_title.setVisibility(View.VISIBLE);
            }
            RequestOptions options = new RequestOptions().centerCrop();
            // centerCrop fills the ImageView and trims the overflow; into() also replaces any load
            // still pending on this recycled ImageView.
            Glide.with(mContext).load(list.get(position).getUrl()).apply(options).into(holder1.iv_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){

                    // The position passed on is the one captured at bind time.
                    mOnItemClickListener.onItemClick(holder,position);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    /**
     * Looks up both views once per inflated row so binding does not repeat findViewById.
     */
    private class Holder extends RecyclerView.ViewHolder{
        private ImageView iv_img;
        private TextView tv_title;
        public Holder(View itemView) {
            super(itemView);
            iv_img=itemView.findViewById(R.id.iv_img);
            tv_title=itemView.findViewById(R.id.tv_title);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}

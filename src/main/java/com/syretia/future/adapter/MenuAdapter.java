/*
 * Binds a list of titled, dated menu entries into rows that alternate between two inner layouts,
 * with a leading view shown only on the first row, and passes row taps to an optional listener.
 * Each bind sets the visibility of every toggled view, because recycled holders keep whatever
 * state the previous row left.
 */
package com.syretia.future.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syretia.future.R;
import com.syretia.future.bean.MenuInfo;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The constructor replaces this with its argument, which may be null; getItemCount then
     * returns zero and no row is bound.
     */
    private List<MenuInfo.ResultBean> list = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public MenuAdapter(Context context, List<MenuInfo.ResultBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        mContext=context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.menu_item,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // v1 appears only on the first row; every other position hides it so that a recycled
        // first-row holder does not carry it further down the list.
        if(position==0){
            ((Holder)holder).v1.setVisibility(View.VISIBLE);
        }else {
            ((Holder)holder).v1.setVisibility(View.GONE);

        }
        // (position+1)%2==0 holds for odd positions: position 0 gives 1%2=1 and uses l1 with
        // tv_title1, position 1 gives 2%2=0 and uses l2 with tv_title2, and so on alternately.
        if((position+1)%2==0){
            ((Holder)holder).l1.setVisibility(View.GONE);
            ((Holder)holder).l2.setVisibility(View.VISIBLE);
            ((Holder)holder).tv_time2.setText(list.get(position).getDate());
            ((Holder)holder).tv_title2.setText(""+list.get(position).getTitle());
            ((Holder)holder).tv_title1.setVisibility(View.GONE);
            ((Holder)holder).tv_title2.setVisibility(View.VISIBLE);
        }else {
            ((Holder)holder).l2.setVisibility(View.GONE);
            ((Holder)holder).l1.setVisibility(View.VISIBLE);
            ((Holder)holder).tv_time1.setText(list.get(position).getDate());
            ((Holder)holder).tv_title1.setText(""+list.get(position).getTitle());
            ((Holder)holder).tv_title1.setVisibility(View.VISIBLE);
            ((Holder)holder).tv_title2.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap, so a listener set after binding still works and null makes
                // taps do nothing.
                if(mOnItemClickListener != null){

                    // The position passed on is the one captured when this row was bound.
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
     * Holds both alternative layouts, l1 and l2, so one holder type can show either form of the
     * row.
     */
    private class Holder extends RecyclerView.ViewHolder{
        private LinearLayout l1,l2;
        private TextView tv_title1,tv_title2,tv_time1,tv_time2;
        private View v1;
        public Holder(View itemView) {
            super(itemView);
            l2=itemView.findViewById(R.id.l2);
            l1=itemView.findViewById(R.id.l1);
            tv_time1=itemView.findViewById(R.id.tv_time1);
            tv_time2=itemView.findViewById(R.id.tv_time2);
            tv_title1=itemView.findViewById(R.id.tv_title1);
            tv_title2=itemView.findViewById(R.id.tv_title2);
            v1=itemView.findViewById(R.id.v1);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}

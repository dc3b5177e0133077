/*
 * Renders a news feed in three row layouts chosen from each item's image count and type: a
 * single-image row with source and time, a multi-image row with up to three pictures, and a
 * single-image row with only a title. It fills the hooks of BaseLoadMoreAdapter for view creation,
 * binding, count and type instead of overriding RecyclerView's methods directly. Images are loaded
 * with Glide, except URLs containing css13, which get the zwt resource instead. Each row's touch
 * listener records press and release coordinates in adapter fields and hands both points to the
 * click listener on release.
 */
package com.syretia.future.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syretia.future.R;
import com.syretia.future.base.BaseLoadMoreAdapter;
import com.syretia.future.bean.NewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻主界面适配器
 */

public class NewsListAdapter extends BaseLoadMoreAdapter {
    /**
     * Read on each release, so null drops taps and a listener set later still receives them.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<String> imglist = new ArrayList<>();

    private List<NewsInfo.ShowapiResBodyBean.PagebeanBean.ContentlistBean> mNewsList;

    private RequestOptions options;
    /**
     * These press and release coordinates are shared by every row rather than kept per holder; the
     * DOWN values are read back on the matching UP, so they rely on a press and its release
     * arriving in that order.
     */
    private int upX = 0;
    private int upY = 0;
    private int downX = 0;
    private int downY = 0;
    double width, height;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 上下文环境
     */
    private Activity mActivity;

    /**
     * newsList is kept by reference, so addData also changes the caller's list.
     */
    public NewsListAdapter(Activity activity, List<NewsInfo.ShowapiResBodyBean.PagebeanBean.ContentlistBean> newsList) {
        super(activity);
        mNewsList = newsList;
        options = new RequestOptions();
        mActivity = activity;
        imglist.add("http://static.ws.126.net/cnews/css13/img/end_sports.png");
        imglist.add("http://static.ws.126.net/cnews/css13/img/end_sports.png");
        imglist.add("http://static.ws.126.net/cnews/css13/img/end_tech.png");
        imglist.add("http://p2.ifengimg.com/a/2016/0810/204c433878d5cf9size1_w16_h16.png");
        imglist.add("http://img1.cache.netease.com/cnews/css13/img/end_news.png");
        imglist.add("http://static.ws.126.net/cnews/css13/img/end_news.png");

    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemHolder = null;
        // viewType is the value from getItemType, so only 0, 1 and 2 occur; any other value would
        // leave itemHolder null.
        if (viewType == 0) {
            View itemView = mLayoutInflater.inflate(R.layout.news_item1, parent, false);
            itemHolder = new Holder(itemView);

        } else if (viewType == 1) {
            View itemView2 = mLayoutInflater.inflate(R.layout.news_item2, parent, false);
            itemHolder = new Holder2(itemView2);
        } else if (viewType == 2) {
            View itemView3 = mLayoutInflater.inflate(R.layout.news_item3, parent, false);
            itemHolder = new Holder3(itemView3);
        }
        return itemHolder;
    }

    @Override
    public void onBindView(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on holder class rather than on the view type; the two agree because each
        // holder class is created for exactly one view type.
        if (holder instanceof Holder) {
            Holder holder1 = (Holder) holder;
            holder1.news_name.setText(mNewsList.get(position).getSource());
            // Dates longer than 16 characters are cut to their first 16, so a 19-character value
            // loses its last 3; shorter values are shown whole. Unlike the Holder2 branch, pubDate
            // must not be null here.
            if (mNewsList.get(position).getPubDate().length() > 16) {
                holder1.news_time.setText(mNewsList.get(position).getPubDate().substring(0, 16));
            } else {
                holder1.news_time.setText(mNewsList.get(position).getPubDate());
            }

            holder1.news_title.setText(mNewsList.get(position).getTitle());
            RequestOptions options = new RequestOptions();
            // error shows zwt when a load fails, on top of the css13 check below, which skips
            // loading altogether.
            options.centerCrop().error(R.mipmap.zwt);
            if (mActivity != null) {
                // Index 0 exists because view type 0 is only assigned to items with exactly one
                // image. Without an Activity nothing is loaded and the image stays as the recycled
                // holder left it.
                if (mNewsList.get(position).getImageurls().get(0).getUrl().indexOf("css13") == -1) {
                    Log.i("aaaaaaa", mNewsList.get(position).getImageurls().get(0).getUrl());
                    Glide.with(mActivity).load(mNewsList.get(position).getImageurls().get(0).getUrl()).apply(options).into(holder1.news_img);
                } else {
                    holder1.news_img.setImageResource(R.mipmap.zwt);
                }
            }
            // A touch listener rather than a click listener lets the callback receive both the
            // press and the release point. Returning true consumes every event, so the row's own
            // click handling never runs; actions other than DOWN and UP are ignored.
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //触摸事件全程为手指按下->手指抬起的事件
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            /**
                             * 获得触摸开始时的x,y坐标
                             */
                            downX = (int) event.getX();
                            downY = (int) event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            /**
                             * 获得触摸抬起时的x,y坐标
                             */
                            upX = (int) event.getX();
                            upY = (int) event.getY();
                            // position is the value captured when this row was bound, and the
                            // coordinates are relative to the row's own view, as MotionEvent.getX
                            // and getY report them.
                            if (mOnItemClickListener != null) {
                                /**
                                 * 回调返回按下和抬起的坐标
                                 */

                                mOnItemClickListener.OnItemClick(holder, position, downX, downY, upX, upY);
                            }
                            break;
                    }


                    /**
                     * 返回true
                     */
                    return true;

                }
            });
        } else if (holder instanceof Holder2) {
            /**
             * 新闻源
             */
            if (mNewsList.get(position).getSource() != null) {
                ((Holder2) holder).news_name.setText(mNewsList.get(position).getSource());
            }
            // Each text field is checked for null first; a null value leaves whatever the recycled
            // holder last showed.
            if (mNewsList.get(position).getPubDate() != null) {
                if (mNewsList.get(position).getPubDate().length() > 16) {
                    ((Holder2) holder).news_time.setText(mNewsList.get(position).getPubDate().substring(0, 16));
                } else {
                    ((Holder2) holder).news_time.setText(mNewsList.get(position).getPubDate());
                }
            }
            /**
             * 标题
             */
            if (mNewsList.get(position).getTitle() != null) {
                ((Holder2) holder).news_title.setText(mNewsList.get(position).getTitle());
            }
            // Only centerCrop is applied; unlike the single-image rows, no error image is
            // configured for the picture strip.
            RequestOptions options = new RequestOptions();
            options.centerCrop();

            /**
             * 没有图片时隐藏图集的LinearLayout
             */
            if (mNewsList.get(position).getImageurls().size() == 0) {
                ((Holder2) holder).img_layout.setVisibility(View.GONE);
            } else {
                // Exactly two images fill news_img1 and news_img2. news_img3 is cleared of a
                // recycled row's picture.
                if (mNewsList.get(position).getImageurls().size() == 2) {
                    ((Holder2) holder).img_layout.setVisibility(View.VISIBLE);
                    if (mActivity != null) {
                        Glide.with(mActivity).clear(((Holder2) holder).news_img3);

                        // URLs containing "css13" are not loaded. zwt is set directly instead.
                        if (mNewsList.get(position).getImageurls().get(0).getUrl().indexOf("css13") == -1) {
                            Glide.with(mActivity).load(mNewsList.get(position).getImageurls().get(0).getUrl()).apply(options).into(((Holder2) holder).news_img1);
                        } else {
                            ((Holder2) holder).news_img1.setImageResource(R.mipmap.zwt);
                        }
                        // get(1) is present because this branch requires exactly two images.
                        if (mNewsList.get(position).getImageurls().get(1).getUrl().indexOf("css13") == -1) {
                            Glide.with(mActivity).load(mNewsList.get(position).getImageurls().get(1).getUrl()).apply(options).into(((Holder2) holder).news_img2);
                        } else {
                            ((Holder2) holder).news_img2.setImageResource(R.mipmap.zwt);
                        }
                    }
                } else {
                    ((Holder2) holder).img_layout.setVisibility(View.VISIBLE);
                    // This branch runs only for three or more images: one image never gives view
                    // type 1, and zero and two are handled above. Images past the third are not
                    // shown.
                    if (mActivity != null) {

                        if (mNewsList.get(position).getImageurls().get(0).getUrl().indexOf("css13") == -1) {
                            Glide.with(mActivity).load(mNewsList.get(position).getImageurls().get(0).getUrl()).apply(options).into(((Holder2) holder).news_img1);
                        } else {
                            ((Holder2) holder).news_img1.setImageResource(R.mipmap.zwt);
                        }
                        if (mNewsList.get(position).getImageurls().get(1).getUrl().indexOf("css13") == -1) {
                            Glide.with(mActivity).load(mNewsList.get(position).getImageurls().get(1).getUrl()).apply(options).into(((Holder2) holder).news_img2);
                        } else {
                            ((Holder2) holder).news_img2.setImageResource(R.mipmap.zwt);
                        }
                        // A third image exists here by the branch condition.
                        if (mNewsList.get(position).getImageurls().get(2).getUrl().indexOf("css13") == -1) {
                            Glide.with(mActivity).load(mNewsList.get(position).getImageurls().get(2).getUrl()).apply(options).into(((Holder2) holder).news_img3);
                        } else {
                            ((Holder2) holder).news_img3.setImageResource(R.mipmap.zwt);
                        }
                    }

                }
            }
            // Same touch handling as the single-image row, writing the same shared coordinate
            // fields.
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //触摸事件全程为手指按下->手指抬起的事件
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            /**
                             * 获得触摸开始时的x,y坐标
                             */
                            downX = (int) event.getX();
                            downY = (int) event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            /**
                             * 获得触摸抬起时的x,y坐标
                             */
                            upX = (int) event.getX();
                            upY = (int) event.getY();
                            if (mOnItemClickListener != null) {
                                /**
                                 * 回调返回按下和抬起的坐标
                                 */

                                mOnItemClickListener.OnItemClick(holder, position, downX, downY, upX, upY);
                            }
                            break;
                    }


                    /**
                     * 返回true
                     */
                    return true;

                }
            });
        } else if (holder instanceof Holder3) {
            // Holder3 shows only the title and one picture; source and time are not bound for this
            // layout.
            Holder3 holder1 = (Holder3) holder;
            holder1.news_title.setText(mNewsList.get(position).getTitle());
            RequestOptions options = new RequestOptions();
            options.centerCrop().error(R.mipmap.zwt);
            if (mActivity != null) {
                // Same rules as the first branch: index 0 exists because type 2 also requires
                // exactly one image, and css13 URLs get zwt directly.
                if (mNewsList.get(position).getImageurls().get(0).getUrl().indexOf("css13") == -1) {
                    Log.i("aaaaaaa", mNewsList.get(position).getImageurls().get(0).getUrl());
                    Glide.with(mActivity).load(mNewsList.get(position).getImageurls().get(0).getUrl()).apply(options).into(holder1.news_img);
                } else {
                    holder1.news_img.setImageResource(R.mipmap.zwt);
                }
            }
            // Identical touch handling, so all three layouts report taps the same way.
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //触摸事件全程为手指按下->手指抬起的事件
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            /**
                             * 获得触摸开始时的x,y坐标
                             */
                            downX = (int) event.getX();
                            downY = (int) event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            /**
                             * 获得触摸抬起时的x,y坐标
                             */
                            upX = (int) event.getX();
                            upY = (int) event.getY();
                            if (mOnItemClickListener != null) {
                                /**
                                 * 回调返回按下和抬起的坐标
                                 */

                                mOnItemClickListener.OnItemClick(holder, position, downX, downY, upX, upY);
                            }
                            break;
                    }


                    /**
                     * 返回true
                     */
                    return true;

                }
            });
        }
    }


    @Override
    public int getListCount() {
        // Counts only news items; a null list reports zero.
        return mNewsList != null ? mNewsList.size() : 0;
    }

    /**
     * 多布局
     */
    @Override
    public int getItemType(int position) {
        // Maps image count and type to a layout: exactly one image with type 0 gives 0 (Holder),
        // one image with any other type gives 2 (Holder3), and every other count, including zero,
        // gives 1 (Holder2). For example, an item with three images is type 1, and one with a
        // single image and type 1 is type 2.
        return mNewsList.get(position).getImageurls().size() == 1?(mNewsList.get(position).getType()==0?0:2):1;
    }


    /**
     * position must lie between 0 and the list size, as List.add requires. notifyDataSetChanged
     * then has every row rebound, so the touch listeners capture the shifted positions.
     */
    public void addData(int position, NewsInfo.ShowapiResBodyBean.PagebeanBean.ContentlistBean news) {
        mNewsList.add(position, news);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * Holder for view type 0: source, time, title and one image.
     */
    private class Holder extends RecyclerView.ViewHolder {

        private TextView news_name, news_time, news_title;
        private ImageView news_img;

        public Holder(View itemView) {
            super(itemView);
            news_name = itemView.findViewById(R.id.news_name);
            news_img = itemView.findViewById(R.id.news_img);
            news_title = itemView.findViewById(R.id.news_title);
            news_time = itemView.findViewById(R.id.news_time);
        }
    }

    /**
     * Holder for view type 1; its source TextView uses the id news_name2, while title and time
     * share their ids with the single-image layout.
     */
    private class Holder2 extends RecyclerView.ViewHolder {

        private TextView news_name, news_time, news_title;
        private ImageView news_img1, news_img2, news_img3;
        private LinearLayout img_layout;

        public Holder2(View itemView) {
            super(itemView);
            news_name = itemView.findViewById(R.id.news_name2);
            news_img1 = itemView.findViewById(R.id.news_img1);
            news_img2 = itemView.findViewById(R.id.news_img2);
            news_img3 = itemView.findViewById(R.id.news_img3);
            news_title = itemView.findViewById(R.id.news_title);
            news_time = itemView.findViewById(R.id.news_time);
            img_layout = itemView.findViewById(R.id.img_layout);
        }
    }

    /**
     * Holder for view type 2: title and one image only.
     */
    private class Holder3 extends RecyclerView.ViewHolder {

        private TextView news_title;
        private ImageView news_img;

        public Holder3(View itemView) {
            super(itemView);
            news_title = itemView.findViewById(R.id.news_title);
            news_img = itemView.findViewById(R.id.news_img);

        }
    }

    /**
     * 每条条目的点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * 每条条目点击事件的回调方法
         *
         * @param downX 按下时的x坐标
         * @param downY 按下时的y坐标
         * @param upX 抬起时的x坐标
         * @param upY 抬起时的y坐标
         */
        void OnItemClick(RecyclerView.ViewHolder holder, int position, int downX, int downY, int upX, int upY);
    }

}

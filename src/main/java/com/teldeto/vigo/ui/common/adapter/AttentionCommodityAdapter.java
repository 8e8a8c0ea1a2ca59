/*
 * Binds a list of followed commodity records to RecyclerView rows, each showing an image, a name,
 * a features line and a formatted price. The constructor configures the shared Universal Image
 * Loader singleton and builds the display options that every row uses. onBindViewHolder sends each
 * row's image URL through that loader and passes taps on the row or its buy icon to the
 * OnItemClickListener. Text fields go through replaceStrNULL first, so missing values show as
 * empty text. The price goes through getTextViewSize, which shrinks the currency sign and the
 * decimals. The backing list can be replaced later through notifyDataSetChanged(List).
 */
package com.teldeto.vigo.ui.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.common.vo.AttentionCommodityVO;

import java.io.File;
import java.util.List;

public class AttentionCommodityAdapter extends RecyclerView.Adapter<AttentionCommodityAdapter.MyViewHolder> {
    protected final Context     mContext;
    protected final LayoutInflater mInflater;
    protected OnItemClickListener onItemClickListener;
    private List<AttentionCommodityVO> commodityList;
    DisplayImageOptions              options;

    public AttentionCommodityAdapter(Context context, List<AttentionCommodityVO> commodityList) {
        mContext = context;
        // The cast means the context must be an Activity; any other Context type throws
        // ClassCastException here.
        mInflater = ((Activity) mContext).getLayoutInflater();
        this.commodityList = commodityList;

        // 缓存文件的目录
        File cacheDir = new File(FileUtils.getCommoditImage());
        // 初始化
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                mContext)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // ImageLoader is a process-wide singleton, and the library keeps the first configuration
        // it receives and ignores later init calls. Whichever adapter is built first therefore
        // decides the pool size and the cache directory for all of them.
        ImageLoader.getInstance().init(config);

        // 显示图片的配置
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        View itemView = mInflater.inflate(
                R.layout.attention_commodity_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AttentionCommodityVO acVO = commodityList.get(position);

        // The home URL is passed on unchanged. If it is missing, replaceStrNULL turns it into an
        // empty string, which the loader treats as an empty URI.
        String headUrl = replaceStrNULL(acVO.getHomeUrl());
        ImageLoader.getInstance().displayImage(headUrl, holder.commodityImg, options);
        holder.commodityName.setText(replaceStrNULL(acVO.getCommodityName()));
        holder.commodityFeatures.setText(replaceStrNULL(acVO.getCommodityFeatures()));

        // The currency sign is always prefixed, so getTextViewSize always finds it. For example,
        // if changePrice yields "12.50", the text becomes "￥12.50" before sizing.
        String price1 = "￥" + DataDictionary.changePrice(replaceStrNULL(acVO.getBelowAgencyPrice()));
        holder.price.setText(getTextViewSize(price1));

        // The row and the buy icon report the same record through detail. setOnItemClickListener
        // must be called before the first tap, because the listener field is read only when the
        // click happens.
        holder.commodityLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.detail(acVO);
            }
        });
        holder.buyClickImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.detail(acVO);
            }
        });
    }

    @Override
    public int getItemCount() {
        return commodityList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView   commodityImg, buyClickImg;
        TextView    commodityName, commodityFeatures, price;
        LinearLayout commodityLL;

        public MyViewHolder(View view) {
            super(view);
            commodityImg = (ImageView) view.findViewById(R.id.commodityImg);
            buyClickImg = (ImageView) view.findViewById(R.id.buyClickImg);
            commodityName = (TextView) view.findViewById(R.id.commodityName);
            commodityFeatures = (TextView) view.findViewById(R.id.commodityFeatures);
            price = (TextView) view.findViewById(R.id.price);
            commodityLL = (LinearLayout) view.findViewById(R.id.commodityLL);
        }
    }

    /**
     * Swaps in the new list reference and redraws every row. The caller's list is held directly,
     * so later edits to it show on the next bind.
     */
    public void notifyDataSetChanged(List<AttentionCommodityVO> commodityList) {
        this.commodityList = commodityList;
        this.notifyDataSetChanged();
    }

    /**
     * Maps null and the literal text "null" to an empty string. Any other value, including an
     * empty one, is returned unchanged.
     */
    protected String replaceStrNULL(String commodityType) {
        String str = "";
        if (commodityType == null || "null".equals(commodityType)) {
            return str;
        } else {
            return commodityType;
        }
    }

    /**
     * Trace for "￥12.50": the sign at [0,1) gets size 0.7 and start becomes 1. The first '.' is at
     * index 3, so end becomes 3. "50" at [4,6) gets size 0.7, and "12" at [1,3) keeps normal size.
     * The dot itself gets no span.
     */
    protected Spannable getTextViewSize(String content) {
        Spannable span = new SpannableString(content);
        if (content == null) {
            return span;
        }
        int start = 0;
        int end = content.length();
        if (content.indexOf("￥") != -1) {
            span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = 1;
        }
        // The integer part ends at the first dot, but the shrunk tail starts after the last dot.
        // With no dot, everything after the sign keeps normal size.
        if (content.indexOf(".") != -1) {
            end = content.indexOf(".");
            span.setSpan(new RelativeSizeSpan(0.7f), content.lastIndexOf(".") + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        span.setSpan(new RelativeSizeSpan(1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id follows the slot rather than the record when the list
        // changes.
        return position;
    }

    /**
     * item项点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the bound record when its row or its buy icon is tapped.
         */
        void detail(AttentionCommodityVO acVO);
    }

}

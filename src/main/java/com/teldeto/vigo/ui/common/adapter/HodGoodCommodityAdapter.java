/*
 * Binds main commodity records to RecyclerView rows showing an image, a name, features, a price, a
 * paid-count line and an out-of-stock overlay. The constructor sets up the shared Universal Image
 * Loader singleton and the display options for every row. onBindViewHolder builds each image URL
 * by appending an ImageConstant suffix, formats the price through getTextViewSize, and shows or
 * hides the overlay from the stock flag. Taps on a row container reach the OnItemClickListener
 * through result. All text passes through replaceStrNULL, so a missing value or the text "null"
 * shows as empty.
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
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.common.vo.MainCommodityVO;

import java.io.File;
import java.util.List;

public class HodGoodCommodityAdapter extends RecyclerView.Adapter<HodGoodCommodityAdapter.MyViewHolder> {
    protected final Context     mContext;
    protected final LayoutInflater mInflater;
    protected OnItemClickListener onItemClickListener;
    private List<MainCommodityVO> commodityList;
    DisplayImageOptions              options;

    public HodGoodCommodityAdapter(Context context, List<MainCommodityVO> commodityList) {
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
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
        // The loader is a singleton. Only the first init call in the process takes effect, so this
        // configuration is ignored if another adapter initialised the loader earlier.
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
                R.layout.hot_good_commodity_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final MainCommodityVO mcVO = commodityList.get(position);

        // The getMainCommodity suffix is appended to every URL, even an empty one. A missing home
        // URL therefore becomes just the suffix rather than an empty URI.
        String headUrl = replaceStrNULL(mcVO.getHomeUrl()) + ImageConstant.getInstance(mContext).getMainCommodity();
        ImageLoader.getInstance().displayImage(headUrl, holder.commodityImg, options);
        holder.commodityName.setText(replaceStrNULL(mcVO.getCommodityName()));
        holder.commodityFeatures.setText(replaceStrNULL(mcVO.getCommodityFeatures()));

        // The price always starts with the sign, so getTextViewSize shrinks it. For example,
        // "￥8.90" renders "8" at normal size and "90" at size 0.7.
        String price1 = "￥" + DataDictionary.changePrice(replaceStrNULL(mcVO.getBelowAgencyPrice()));
        holder.retailPrice.setText(getTextViewSize(price1));
        // Falls back to "0" when the sales value is null, "null" or empty. For example, "35" shows
        // as "35人付款", and null shows as "0人付款".
        String count = !"".equals(replaceStrNULL(mcVO.getTotalSales()))?mcVO.getTotalSales():"0";
        holder.monthCount.setText(count + "人付款");

        // Only the exact value "Y" shows the overlay. An alpha of 90 out of 255 makes its
        // background about 35% opaque, so the image stays visible beneath it. The else branch
        // matters because a recycled row may still show the overlay from an earlier item.
        if ("Y".equals(replaceStrNULL(mcVO.getOutOfStock()))) {
            holder.outOfStockLL.setVisibility(View.VISIBLE);
            holder.outOfStockLL.getBackground().setAlpha(90);
        } else {
            holder.outOfStockLL.setVisibility(View.GONE);
        }
        // Only the row container is clickable. The listener must be set before the first tap,
        // since it is read only at click time.
        holder.commondityLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.result(mcVO);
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView   commodityImg;
        TextView    commodityName, commodityFeatures, retailPrice, monthCount;
        LinearLayout commondityLL,outOfStockLL;

        public MyViewHolder(View view) {
            super(view);
            commodityImg = (ImageView) view.findViewById(R.id.commodityImg);
            commodityName = (TextView) view.findViewById(R.id.commodityName);
            commodityFeatures = (TextView) view.findViewById(R.id.commodityFeatures);
            retailPrice = (TextView) view.findViewById(R.id.retailPrice);
            monthCount = (TextView) view.findViewById(R.id.monthCount);
            commondityLL = (LinearLayout) view.findViewById(R.id.commondityLL);
            outOfStockLL = (LinearLayout) view.findViewById(R.id.outOfStockLL);
        }
    }

    /**
     * Replaces the held list reference and redraws every row; no diffing is done.
     */
    public void notifyDataSetChanged(List<MainCommodityVO> commodityList) {
        this.commodityList = commodityList;
        this.notifyDataSetChanged();
    }

    /**
     * Turns null or the literal string "null" into an empty string and returns every other value
     * unchanged.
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
     * The sign gets size 0.7, and the span from index 1 to the first '.' keeps normal size.
     * Everything after the last '.' gets size 0.7. Without a dot, nothing at the end is shrunk.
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
        if (content.indexOf(".") != -1) {
            end = content.indexOf(".");
            span.setSpan(new RelativeSizeSpan(0.7f), content.lastIndexOf(".") + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        span.setSpan(new RelativeSizeSpan(1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay attached to a record when items move.
        return position;
    }

    /**
     * item项点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the record of the tapped row.
         */
        void result(MainCommodityVO mcVO);
    }

}

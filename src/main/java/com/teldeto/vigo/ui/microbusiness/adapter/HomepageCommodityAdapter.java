/*
 * Fills commodity rows in a RecyclerView from commodityList, and type chooses between two price
 * layouts. "micro" shows the sale price, the sales count and, unless isShow is "N", a buy button;
 * any other type shows the suggested and agent prices and hides buy. The constructor sets up the
 * shared image loader and takes its inflater from the context, so the context must be an Activity.
 * onBindViewHolder fills each reused holder and attaches a fresh buy listener for the item shown
 * now. notifyDataSetChanged(List) swaps the backing list and redraws.
 */
package com.teldeto.vigo.ui.microbusiness.adapter;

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
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageCommodityDetailVO;

import java.io.File;
import java.util.List;

/**
 * 首页商品
 */
public class HomepageCommodityAdapter extends android.support.v7.widget.RecyclerView.Adapter<HomepageCommodityAdapter.MyViewHolder> {

    protected final Context mContext;
    protected final LayoutInflater mInflater;

    private List<HomepageCommodityDetailVO> commodityList;
    /**
     * Any value other than "micro" selects the suggested/agent price layout in onBindViewHolder.
     */
    private String type = "micro"; // 微仓库：micro
    /**
     * "N" hides the buy button in the micro layout; any other value, including empty, shows it.
     */
    private String isShow = "";

    SharedPreferencesUtil sp;
    DisplayImageOptions options;
    protected OnItemClickListener onItemClickListener;

    public HomepageCommodityAdapter(Context context, List<HomepageCommodityDetailVO> commodityList, String type, String isShow) {
        mContext = context;
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // here.
        mInflater = ((Activity) mContext).getLayoutInflater();
        this.commodityList = commodityList;
        this.type = type;
        this.isShow = isShow;

        sp = new SharedPreferencesUtil(mContext);
        // 初始化 ImageLoader
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this.mContext)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // Same singleton rule as elsewhere: only the first configuration given to ImageLoader is
        // kept.
        ImageLoader.getInstance().init(configuration);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.homepage_commodity_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HomepageCommodityDetailVO hcvo = commodityList.get(position);

        // 商品图片
        ImageLoader.getInstance().displayImage(replaceStrNULL(hcvo.getHomeUrl()), holder.commodityImg, options);
        // 商品名称
        String commodityNameS = replaceStrNULL(hcvo.getCommodityName());
        // The name is the commodity name plus the remarks and the note, each with a leading space
        // only when present; e.g. name "A", no remarks, note "C" gives "A C".
        if (!"".equals(replaceStrNULL(hcvo.getStandardRemarks()))) {
            commodityNameS += " " + hcvo.getStandardRemarks();
        }
        if (!"".equals(replaceStrNULL(hcvo.getPromotionNote()))) {
            commodityNameS += " " + hcvo.getPromotionNote();
        }
        holder.commodityName.setText(commodityNameS);
        // 商品特色
        holder.commodityFeatures.setText(replaceStrNULL(hcvo.getCommodityFeatures()));
        // 规格
        String Specification = replaceStrNULL(hcvo.getCommodityRule()) + "/" + replaceStrNULL(hcvo.getCommodityWeight()) + "斤";
        // Reads as rule, slash, weight and the unit: rule "R" with weight "5" gives "R/5斤". A
        // missing part becomes empty, e.g. "/5斤".
        holder.specification.setText(Specification);

        if ("Y".equals(replaceStrNULL(hcvo.getOutOfStock()))) {
            // 缺货
            holder.outOfStockLL.setVisibility(View.VISIBLE);
            // Alpha 90 out of 255 makes the overlay background translucent, so the commodity image
            // still shows through.
            holder.outOfStockLL.getBackground().setAlpha(90);
        } else {
            holder.outOfStockLL.setVisibility(View.GONE);
        }
        if ("micro".equals(type)) {
            // 规格背景
            TextView specificationTV = (TextView) holder.specificationLL.getChildAt(0);
            // The first child of specificationLL is expected to be a TextView; it is recoloured to
            // match the specification value.
            specificationTV.setTextColor(mContext.getResources().getColor(R.color.title_four));
            holder.specification.setTextColor(mContext.getResources().getColor(R.color.title_four));
            holder.retailPrice.setVisibility(View.VISIBLE);
            holder.totalSales.setVisibility(View.VISIBLE);
            if ("N".equals(isShow)) {
                // 不显示 “buyClickImg”
                holder.buyClickImg.setVisibility(View.GONE);
            } else {
                holder.buyClickImg.setVisibility(View.VISIBLE);
            }

            // 售价,改变文字大小
            holder.retailPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(hcvo.getBelowAgencyPrice()))));
            // A missing or empty sales count is shown as "0", giving "0人购买".
            String MyTotalSales = "";
            if (!"".equals(replaceStrNULL(hcvo.getMyTotalSales()))) {
                MyTotalSales = hcvo.getMyTotalSales();
            } else {
                MyTotalSales = "0";
            }
            holder.totalSales.setText(MyTotalSales + "人购买");
        } else {
            // The non-micro layout never offers buy and shows the suggested and agent price rows
            // instead of the sale price.
            holder.buyClickImg.setVisibility(View.GONE);
            TextView specificationTV = (TextView) holder.specificationLL.getChildAt(0);
            specificationTV.setTextColor(mContext.getResources().getColor(R.color.title_three));
            holder.specification.setTextColor(mContext.getResources().getColor(R.color.title_three));
            holder.suggestLL.setVisibility(View.VISIBLE);
            holder.agentLL.setVisibility(View.VISIBLE);
            holder.suggestPrice.setText("￥" + DataDictionary.changePrice(replaceStrNULL(hcvo.getRetailPrice())));
            holder.agentPrice.setText("￥" + DataDictionary.changePrice(replaceStrNULL(hcvo.getAgencyPrice())));
        }

        // A new listener is attached on every bind so the tap reports the commodity this holder
        // shows now.
        holder.buyClickImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.buy(hcvo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return commodityList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the adapter positions.
        return position;
    }

    class MyViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        ImageView commodityImg;
        ImageView buyClickImg;

        TextView commodityName;
        TextView commodityFeatures;
        TextView specification;
        TextView retailPrice;
        TextView totalSales;
        TextView suggestPrice;
        TextView agentPrice;

        LinearLayout specificationLL;
        LinearLayout suggestLL;
        LinearLayout agentLL;
        LinearLayout outOfStockLL;

        public MyViewHolder(View view) {
            super(view);

            commodityImg = (ImageView) view.findViewById(R.id.commodityImg);
            buyClickImg = (ImageView) view.findViewById(R.id.buyClickImg);
            commodityName = (TextView) view.findViewById(R.id.commodityName);
            commodityFeatures = (TextView) view.findViewById(R.id.commodityFeatures);
            specification = (TextView) view.findViewById(R.id.specification);
            retailPrice = (TextView) view.findViewById(R.id.retailPrice);
            totalSales = (TextView) view.findViewById(R.id.totalSales);
            suggestPrice = (TextView) view.findViewById(R.id.suggestPrice);
            agentPrice = (TextView) view.findViewById(R.id.agentPrice);

            specificationLL = (LinearLayout) view.findViewById(R.id.specificationLL);
            suggestLL = (LinearLayout) view.findViewById(R.id.suggestLL);
            agentLL = (LinearLayout) view.findViewById(R.id.agentLL);
            outOfStockLL = (LinearLayout) view.findViewById(R.id.outOfStockLL);
        }
    }

    // 点击事件
    public interface OnItemClickListener {
        void buy(HomepageCommodityDetailVO hcvo);
    }

    // 设置监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the backing list and redraws every row, since no per-item change is reported.
     */
    public void notifyDataSetChanged(List<HomepageCommodityDetailVO> commodityList) {
        this.commodityList = commodityList;
        notifyDataSetChanged();
    }

    /**
     * Turns null and the literal text "null" into an empty string and returns any other value as
     * is.
     */
    protected String replaceStrNULL(String list) {
        if (list == null || "null".equals(list)) {
            list = "";
        }
        return list;
    }

    /**
     * 改变文字大小
     */
    protected Spannable getTextViewSize(String text) {
        // Shrinks the sign and the digits after the last dot to 70% and keeps the whole-number
        // part at full size. Example: "￥8" has no dot, so it gets 0.7 on [0,1) and 1.0 on [1,2);
        // "￥8.5" adds 0.7 on [3,4) and ends the full-size span at the dot.
        Spannable WordtoSpan = new SpannableString(text);
        if (text == null) {
            return WordtoSpan;
        }
        int start = 0;
        int s = text.length();
        if (text.indexOf("￥") != -1) {
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += 1;
        }
        int e = s;
        if (text.indexOf(".") != -1) {
            e = text.indexOf(".");
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), text.lastIndexOf(".") + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        WordtoSpan.setSpan(new RelativeSizeSpan(1.0f), start, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return WordtoSpan;
    }

}

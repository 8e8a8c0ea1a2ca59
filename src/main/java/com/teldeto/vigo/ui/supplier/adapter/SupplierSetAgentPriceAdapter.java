/*
 * Binds a list of SetCommodityDataVO records into RecyclerView rows. In each row a supplier sees a
 * commodity's image, text, suggested retail price and unified agency price, and can set an agent
 * price or change the commodity's status. onBindViewHolder picks one of two row states from the
 * user agency price. An authorized row has a locked price field and a stop or restore button; an
 * unauthorized row has an editable field prefilled from the agency price and a set button. Taps go
 * to the OnItemClickListener's shelf or stop methods with the row's record, and stop and restore
 * first ask for confirmation in a NewMessageDialog.
 */
package com.teldeto.vigo.ui.supplier.adapter;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;

import java.io.File;
import java.util.List;

public class SupplierSetAgentPriceAdapter extends
        RecyclerView.Adapter<SupplierSetAgentPriceAdapter.MyViewHolder> {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    private List<SetCommodityDataVO> commodityList;
    protected OnItemClickListener onItemClickListener;
    /**
     * Shared by every row: no placeholder images, caching in memory and on disk, and RGB_565
     * bitmaps, which use half the memory of ARGB_8888.
     */
    DisplayImageOptions options;// 图片加载属性

    public SupplierSetAgentPriceAdapter(Context context,
                                        List<SetCommodityDataVO> commodityList) {
        mContext = context;
        // The context must be an Activity; the cast fails with ClassCastException for any other
        // Context.
        mInflater = ((Activity) mContext).getLayoutInflater();
        this.commodityList = commodityList;
        // Configures the process-wide ImageLoader singleton whenever an adapter is built: three
        // loader threads, a disk cache in the directory from FileUtils.getCommoditImage, and cache
        // files named by the MD5 of the URL.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
                mContext).threadPoolSize(3).threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();

        ImageLoader.getInstance().init(configuration);
        options = new DisplayImageOptions.Builder().showImageOnLoading(null)
                .showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.supplier_set_agent_price_item, parent,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SetCommodityDataVO scdVO = commodityList.get(position);
        // A null or "null" URL becomes "", so the ImageConstant suffix is appended only to a real
        // URL. An empty URL is still passed to displayImage, which then shows the empty-URI image,
        // set to none in options.
        String url = replaceStrNULL(scdVO.getHomeUrl());
        if (!"".equals(url)) {
            url = url + (ImageConstant.getInstance(mContext)).getCommodity();
        }
        ImageLoader.getInstance().displayImage(url,
                holder.commodityImg, options);
        // Joins name, standard remarks and promotion note with single spaces, skipping any that
        // are null, "null" or empty; name "Apple" with promotion note "Sale" gives "Apple Sale".
        String commodityNameStr = replaceStrNULL(scdVO.getCommodityName());//商品名称
        if (!"".equals(replaceStrNULL(scdVO.getStandardRemarks()))) {
            commodityNameStr += " " + scdVO.getStandardRemarks();//标准备注
        }
        if (!"".equals(replaceStrNULL(scdVO.getPromotionNote()))) {
            commodityNameStr += " " + scdVO.getPromotionNote();//促销备注
        }
        holder.commodityName.setText(commodityNameStr);
        holder.commodityFeatures.setText(replaceStrNULL(scdVO.getCommodityFeatures()));//商品特点
        // Missing rule or weight becomes empty text, so a record with neither shows "/斤".
        holder.commodityRule.setText(replaceStrNULL(scdVO.getCommodityRule()) + "/" + replaceStrNULL(scdVO.getCommodityWeight()) + "斤");//商品规格
        // The price passes through DataDictionary.changePrice before getTextViewSize shrinks the
        // currency sign and decimal part.
        holder.suggestRetailPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scdVO.getRetailPrice()))));//建议零售价
        holder.uniteAgencyPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scdVO.getAgencyPrice()))));//统一代理价

        String userPrice = replaceStrNULL(scdVO.getUserAgencyPrice());//用户设置给门店的代理价
        // A row counts as authorized only when the user agency price is non-empty and parses above
        // zero; "0" or "-1.5" falls into the unauthorized branch. A non-empty value must be
        // numeric here, since Double.parseDouble is applied to it.
        if (!"".equals(userPrice) && !(Double.parseDouble(replaceStrNULL(scdVO.getUserAgencyPrice())) <= 0.0)) {
            // Rows are recycled, so each branch sets the visibility of all three buttons plus the
            // field's enabled state and background. Leaving one out would let a previous row's
            // state show through.
            holder.setBtn.setVisibility(View.GONE);
            holder.giveAgentPrice.setText(DataDictionary.changePrice(replaceStrNULL(scdVO.getUserAgencyPrice())));
            holder.giveAgentPrice.setEnabled(false);
            holder.giveAgentPrice.setBackgroundResource(R.drawable.edittext_bg_enable);
            // This grey only remains for status "2"; any other status overrides it below with the
            // main colour.
            holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.title_three));
            // Only "2" counts as stopped; any other value, including empty, is shown as on sale
            // with a stop button.
            if ("2".equals(replaceStrNULL(scdVO.getStatus()))) {//已停止
                holder.stopBtn.setVisibility(View.GONE);
                holder.restoreBtn.setVisibility(View.VISIBLE);
                holder.commodityStatus.setText("已停售");//状态 1-上架;2-下架
            } else {//1-上架
                holder.restoreBtn.setVisibility(View.GONE);
                holder.stopBtn.setVisibility(View.VISIBLE);
                holder.commodityStatus.setText("已授权");//状态 1-上架;2-下架
                holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.microBusinessMain));
            }
        } else {
            holder.setBtn.setVisibility(View.VISIBLE);
            holder.stopBtn.setVisibility(View.GONE);
            holder.restoreBtn.setVisibility(View.GONE);
            // The editable field is prefilled with the unified agency price as a starting value.
            holder.giveAgentPrice.setText(DataDictionary.changePrice(replaceStrNULL(scdVO.getAgencyPrice())));
            holder.giveAgentPrice.setEnabled(true);
            holder.giveAgentPrice.setBackgroundResource(R.drawable.edit_text_bg);
            holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.commodityStatus.setText("未授权");
        }

        /**
         * 授权门店
         */
        holder.setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent as typed; only emptiness is checked, not whether it is
                // a number. The listener is called without a null check, so setOnItemClickListener
                // must run before any tap.
                String intPrice = holder.giveAgentPrice.getText().toString().trim();
                if (!"".equals(intPrice)) {
                    onItemClickListener.shelf(scdVO, intPrice);
                } else {
                    Toast.makeText(mContext, "请输入代理价格", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * 商品停售
         */
        holder.stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "2" is sent only when the user submits the dialog; cancelling sends
                // nothing.
                new NewMessageDialog(mContext, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
                    @Override
                    public void onSubmitOnClick() {
                        onItemClickListener.stop(scdVO, "2");
                    }
                }, "提示", "您确定停售该商品吗？", "确定", "取消").show();
            }
        });
        holder.restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewMessageDialog(mContext, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
                    @Override
                    public void onSubmitOnClick() {
                        // Restoring sends status "1", the on-sale value.
                        onItemClickListener.stop(scdVO, "1");
                    }
                }, "提示", "您确定重新销售该商品吗？", "确定", "取消").show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return commodityList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it follows the row and not the record.
        return position;
    }

    /**
     * Finds each child view once per inflated layout, so binding does not search the view tree
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView commodityImg;
        TextView commodityName;
        TextView commodityFeatures;
        TextView commodityRule;
        TextView suggestRetailPrice;
        TextView uniteAgencyPrice;
        EditText giveAgentPrice;
        Button setBtn;
        Button stopBtn;
        Button restoreBtn;
        TextView commodityStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            commodityImg = (ImageView) itemView.findViewById(R.id.commodityImg);
            commodityName = (TextView) itemView.findViewById(R.id.commodityName);
            commodityFeatures = (TextView) itemView.findViewById(R.id.commodityFeatures);
            commodityRule = (TextView) itemView.findViewById(R.id.commodityRule);
            suggestRetailPrice = (TextView) itemView.findViewById(R.id.suggestRetailPrice);
            uniteAgencyPrice = (TextView) itemView.findViewById(R.id.uniteAgencyPrice);
            giveAgentPrice = (EditText) itemView.findViewById(R.id.giveAgentPrice);
            setBtn = (Button) itemView.findViewById(R.id.setBtn);
            stopBtn = (Button) itemView.findViewById(R.id.stopBtn);
            restoreBtn = (Button) itemView.findViewById(R.id.restoreBtn);
            commodityStatus = (TextView) itemView.findViewById(R.id.commodityStatus);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback gets the row's record; stop receives the target status "1" or "2", and shelf
     * receives the agent price text as entered.
     */
    public interface OnItemClickListener {
        void update(SetCommodityDataVO cdVO, String retailPrice);//更新

        void stop(SetCommodityDataVO cdVO, String status);//状态 1-上架;2-下架

        void shelf(SetCommodityDataVO cdVO, String agentPrice);//上架并授权
    }

    //初始化更新界面
    public void notifyDataSetChanged(List<SetCommodityDataVO> commodityList) {
        // Keeps the new list by reference and redraws every row; later edits to that list appear
        // only after another notify call.
        this.commodityList = commodityList;
        notifyDataSetChanged();
    }

    /**
     * 替换null或"null"为""
     */
    protected String replaceStrNULL(String str) {
        // Both null and "null" give "", while "0.5" is returned unchanged.
        if (str != null && !"null".equals(str)) {
            return str;
        } else {
            return "";
        }
    }

    /**
     * 缩小价格中的"￥"和小数部分
     */
    protected Spannable getTextViewSize(String str) {
        Spannable WordtoSpan = new SpannableString(str);
        if (str == null) {
            return WordtoSpan;
        }
        // n ends and j starts the full-size part. For "￥12.50", the sign at 0..1 gets 0.7 and j
        // becomes 1. The first dot is at 3, so n is 3; "50" at 4..6 gets 0.7, "12" at 1..3 gets
        // 1f, and the dot keeps the default size. Without a dot, everything after the sign stays
        // full size.
        int n = str.length();
        int j = 0;
        if (str.indexOf("￥") != -1) {
            // Assumes the sign is the first character, as both callers build "￥" plus the price;
            // this span always covers index 0 only.
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            j = 1;
        }
        if (str.indexOf(".") != -1) {
            n = str.indexOf(".");
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), str.lastIndexOf(".") + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        WordtoSpan.setSpan(new RelativeSizeSpan(1f), j, n, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }
}

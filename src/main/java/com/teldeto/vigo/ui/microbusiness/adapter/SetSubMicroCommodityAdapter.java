/*
 * A RecyclerView adapter that turns each SetCommodityDataVO into a row for setting the price
 * offered to a lower level. Each row shows an image, a composed name, features, a rule/weight line
 * and two prices. onBindViewHolder picks one of two layouts from the user agency price: an
 * editable price with a shelf button, or a read-only price with a stop or restore button. Button
 * clicks, some after a NewMessageDialog confirmation, go to the OnItemClickListener, which must be
 * set before any row is clicked. The constructor configures the shared ImageLoader singleton that
 * binding uses, and notifyDataSetChanged(List) swaps in a new list.
 */
package com.teldeto.vigo.ui.microbusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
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
import java.math.BigDecimal;
import java.util.List;

public class SetSubMicroCommodityAdapter extends RecyclerView.Adapter<SetSubMicroCommodityAdapter.MyViewHolder> {

    protected final LayoutInflater mInflater;
    protected final Context mContext;

    private List<SetCommodityDataVO> commodityList;
    DisplayImageOptions options;

    protected OnItemClickListener onItemClickListener;

    public SetSubMicroCommodityAdapter(Context context, List<SetCommodityDataVO> commodityList) {
        this.mContext = context;
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        mInflater = ((Activity) mContext).getLayoutInflater();
        this.commodityList = commodityList;

        // Configures the process-wide ImageLoader with three loader threads and an unlimited disk
        // cache in the FileUtils.getCommoditImage() directory, naming cached files by MD5.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        ImageLoader.getInstance().init(config);
        // Null placeholders leave the ImageView without a placeholder while loading, for an empty
        // URI and on failure. RGB_565 uses two bytes per pixel and drops alpha.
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
    public int getItemCount() {
        // The list must be non-null; it is the one passed in or last given to
        // notifyDataSetChanged(List).
        return commodityList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.set_sub_micro_commodity_item, parent,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every branch below sets both states of each toggled view, because recycled holders would
        // otherwise keep the previous row's visibility, text or enabled state.
        final SetCommodityDataVO scdVO = commodityList.get(position);
        // 加载网络图片
        String url = replaceStrNULL(scdVO.getHomeUrl());
        // The ImageConstant suffix is added only to a non-empty URL, so a missing image stays an
        // empty URI.
        if (!"".equals(url)) {
            url = url + ImageConstant.getInstance(mContext).getCommodity();
        }
        ImageLoader.getInstance().displayImage(url, holder.commodityImg,
                options);
        // 商品型号
        String commodityName = replaceStrNULL(scdVO.getCommodityName());
        // Optional parts are appended with a space only when present; for example name "Apple",
        // remarks "5kg" and an empty note give "Apple 5kg".
        if (!"".equals(replaceStrNULL(scdVO.getStandardRemarks()))) {
            commodityName = commodityName + " " + scdVO.getStandardRemarks();
        }
        if (!"".equals(replaceStrNULL(scdVO.getPromotionNote()))) {
            commodityName = commodityName + " " + scdVO.getPromotionNote();
        }
        // 商品名称
        holder.commodityName.setText(commodityName);
        // 商品特性
        holder.commodityFeatures.setText(replaceStrNULL(scdVO.getCommodityFeatures()));
        // 商品规格
        holder.commodityRule.setText(replaceStrNULL(scdVO.getCommodityRule()) + "/" + replaceStrNULL(scdVO.getCommodityWeight())
                + "斤");
        // 建议零售价
        holder.suggestRetailPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scdVO.getSuperiorRetailPrice()))));

        // 我的代理价
        holder.myAgencyPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scdVO.getSuperiorAgencyPrice()))));

        // 我的零售价  状态
        if (!"".equals(replaceStrNULL(scdVO.getUserAgencyPrice())) && !(Double.parseDouble(replaceStrNULL(scdVO.getUserAgencyPrice())) <= 0)) {
            // 上架  设置给下级的代理价格有值
            // 隐藏上架按钮
            holder.shelfBtn.setVisibility(View.GONE);
            // edittext不可编辑
            holder.myRetailPrice.setEnabled(false);
            // Reached only when the user agency price is non-empty and parses above zero: "12.5"
            // lands here, while "0" or "-3" take the unset branch. A non-numeric value makes
            // parseDouble throw.
            holder.myRetailPrice.setBackgroundResource(R.drawable.edittext_bg_enable);
            holder.myRetailPrice.setText(DataDictionary.changePrice(replaceStrNULL(scdVO.getUserAgencyPrice())));
            // 商品状态的颜色
            holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.title_three));
            // 已设置
            holder.commodityStatus.setText("已设置");

            // Status "2" or lower-level status "3" selects the restore button; anything else shows
            // the stop button.
            if ("2".equals(replaceStrNULL(scdVO.getStatus())) || "3".equals(replaceStrNULL(scdVO.getBelowCommodityStatus()))) {
                // 已停售或下级停售 显示重新授权按钮
                holder.restoreBtn.setVisibility(View.VISIBLE);
                holder.stopBtn.setVisibility(View.GONE);
                // Inside this branch, status "1" means status is not "2", so the lower-level
                // status was "3". That case shows a disabled restore button labelled as stopped by
                // the lower level. Any other status, such as "2", enables the button.
                if ("1".equals(replaceStrNULL(scdVO.getStatus()))) {
                    // 下级停售 不可点击
                    holder.restoreBtn.setEnabled(false);
                    holder.restoreBtn.setBackgroundResource(R.drawable.button_bg_main_enable);
                    holder.commodityStatus.setText("下级停售");
                } else {
                    holder.restoreBtn.setEnabled(true);
                    // Puts back the background captured when the holder was created, undoing a
                    // disabled background left by an earlier bind of this recycled holder.
                    holder.restoreBtn.setBackgroundDrawable(holder.restoreBtnBg);
                    holder.commodityStatus.setText("已停售");
                }
            } else {
                // 显示停售按钮
                holder.stopBtn.setVisibility(View.VISIBLE);
                holder.restoreBtn.setVisibility(View.GONE);
            }

        } else {
            // 没有进行上架操作
            // 上架为可点击状态
            holder.shelfBtn.setVisibility(View.VISIBLE);
            // 停售状态不显示
            holder.stopBtn.setVisibility(View.GONE);
            holder.restoreBtn.setVisibility(View.GONE);
            // 我的零售价 可编辑
            holder.myRetailPrice.setEnabled(true);
            // Cleared so a recycled row does not show a price typed into or bound for another
            // item.
            holder.myRetailPrice.setText("");
            holder.myRetailPrice.setBackgroundResource(R.drawable.edit_text_bg);
            // 商品状态
            holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.commodityStatus.setText("未设置");
        }

        // 上架
        holder.shelfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is read when the button is clicked, not at bind time, so it reflects
                // what the user typed.
                final String belowAgencyPrice = holder.myRetailPrice.getText().toString().trim();
                if ("".equals(belowAgencyPrice)) {
                    Toast.makeText(mContext, "请输入给下级微商的代理价格", Toast.LENGTH_SHORT).show();
                } else {
                    // The typed price must parse as a decimal, or the user is prompted again and
                    // nothing is sent. An empty superior agency price is not compared.
                    BigDecimal bigDecimal1;
                    try {
                        bigDecimal1 = new BigDecimal(belowAgencyPrice);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "请输入给下级微商的代理价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String superiorAgencyPrice = replaceStrNULL(scdVO.getSuperiorAgencyPrice());

                    // compareTo ignores scale, so "10" and "10.00" count as equal and need
                    // confirmation. Any difference, including a lower price, is sent straight
                    // away. A non-numeric superior price makes the BigDecimal constructor throw.
                    if (!"".equals(superiorAgencyPrice) && bigDecimal1.compareTo(new BigDecimal(superiorAgencyPrice)) == 0) {
                        // 代理价格等于我的代理价格
                        new NewMessageDialog(mContext, R.style.dialog,
                                new NewMessageDialog.SubmitOnClick() {
                                    @Override
                                    public void onSubmitOnClick() {
                                        // The listener gets the trimmed text as typed, not the
                                        // parsed BigDecimal.
                                        onItemClickListener.shelf(scdVO, belowAgencyPrice);
                                    }
                                }, "提示",
                                "您设置给下级的代理价格与您的代理价格一致，您确定授权代理吗？", "确定",
                                "取消").show();

                    } else {
                        // 代理价格与我的代理价格不一致
                        onItemClickListener.shelf(scdVO, belowAgencyPrice);
                    }
                }
            }
        });
        // 停售
        holder.stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewMessageDialog(mContext, R.style.dialog,
                        new NewMessageDialog.SubmitOnClick() {
                            @Override
                            public void onSubmitOnClick() {
                                // "2" is the status value that makes the bind logic show the
                                // restore button.
                                onItemClickListener.stop(scdVO, "2");
                            }
                        }, "提示",
                        "您确定取消授权代理该商品吗？", "确定",
                        "取消").show();
            }
        });
        // 恢复授权
        holder.restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewMessageDialog(mContext, R.style.dialog,
                        new NewMessageDialog.SubmitOnClick() {
                            @Override
                            public void onSubmitOnClick() {
                                // "1" is sent to restore; the listener decides what the row looks
                                // like after the next data refresh.
                                onItemClickListener.stop(scdVO, "1");
                            }
                        }, "提示",
                        "您确定重新授权代理该商品吗？", "确定",
                        "取消").show();
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot and not the commodity when the list
        // changes.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row actions are reported here: shelf carries the typed lower-level price, and stop carries
     * the status code "2" to stop or "1" to restore.
     */
    public interface OnItemClickListener {

        void shelf(SetCommodityDataVO commodityData, String belowAgencyPrice);

        void stop(SetCommodityDataVO commodityData, String status);

        void update(SetCommodityDataVO commodityData, String belowAgencyPrice);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView commodityImg;// 商品图片
        TextView commodityName;// 商品名称
        TextView commodityFeatures;// 商品特性
        TextView commodityRule;// 商品规格
        TextView suggestRetailPrice;// 建议零售价
        TextView myAgencyPrice;// 我的代理价
        EditText myRetailPrice;// 我的零售价
        TextView commodityStatus;// 商品状态
        Button shelfBtn;// 上架
        Button restoreBtn;// 恢复授权
        Button stopBtn;// 停售
        LinearLayout suggestRetailLL;
        LinearLayout myRetailPriceLL;
        Drawable restoreBtnBg;

        public MyViewHolder(View view) {
            super(view);

            commodityImg = (ImageView) view.findViewById(R.id.commodityImg);
            commodityName = (TextView) view.findViewById(R.id.commodityName);
            commodityFeatures = (TextView) view.findViewById(R.id.commodityFeatures);
            commodityRule = (TextView) view.findViewById(R.id.commodityRule);
            suggestRetailPrice = (TextView) view.findViewById(R.id.suggestRetailPrice);
            myAgencyPrice = (TextView) view.findViewById(R.id.myAgencyPrice);
            myRetailPrice = (EditText) view.findViewById(R.id.myRetailPrice);
            shelfBtn = (Button) view.findViewById(R.id.shelfBtn);
            stopBtn = (Button) view.findViewById(R.id.stopBtn);
            restoreBtn = (Button) view.findViewById(R.id.restoreBtn);
            // Read right after lookup, before any bind changes it, so the restore button's
            // original background can be restored later.
            restoreBtnBg = restoreBtn.getBackground();
            commodityStatus = (TextView) view.findViewById(R.id.commodityStatus);
            suggestRetailLL = (LinearLayout) view.findViewById(R.id.suggestRetailLL);
            myRetailPriceLL = (LinearLayout) view.findViewById(R.id.myRetailPriceLL);
        }
    }

    public void notifyDataSetChanged(List<SetCommodityDataVO> goodsListVO) {
        // Keeps the given list reference and then rebinds every row.
        this.commodityList = goodsListVO;
        super.notifyDataSetChanged();
    }

    protected String replaceStrNULL(String str) {
        // Maps null and the literal text "null" to "", so callers can test for a missing value
        // with equals("").
        if (str == null || "null".equals(str)) {
            str = "";
        }
        return str;
    }

    /**
     * 改变价格字体的大小
     */
    protected Spannable getTextViewSize(String text) {
        // For "￥12.50": the symbol (0..1) and the digits after the last dot (4..6) are scaled to
        // 0.7, and 1..3 stays at full size. Callers always prefix "￥", so the symbol span is
        // placed at index 0 without using the found index.
        Spannable WordtoSpan = new SpannableString(text);
        //小数点标志
        int pointFlag;
        //人民币符号标志
        int symbolFlag;

        if (null == text) {
            return WordtoSpan;
        }
        symbolFlag = 0;
        // With no dot, for example "￥12", the full-size span runs from after the symbol to the
        // end.
        pointFlag = text.length();

        int flag = text.indexOf("￥");
        if (flag != -1) {
            // 缩小人民币符号
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            symbolFlag = 1;
        }
        if (text.indexOf(".") != -1) {
            // The full-size part ends at the first dot, while the shrunken part starts after the
            // last dot; with a single dot these meet.
            pointFlag = text.indexOf(".");
            // 缩小小数部分
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), text.lastIndexOf(".") + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        WordtoSpan.setSpan(new RelativeSizeSpan(1.0f), symbolFlag, pointFlag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }

}

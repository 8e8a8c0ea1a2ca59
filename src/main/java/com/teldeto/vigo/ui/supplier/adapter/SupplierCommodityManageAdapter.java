/*
 * Renders a supplier's commodities as RecyclerView rows, each with an image, a composed title,
 * features, format, two prices, and action buttons whose visibility depends on the item's status
 * and out-of-stock flag. Every button click ends in OnItemClickListener.operate with an action
 * flag: record, update, updatePrice and delete call it at once, while stop, outOfStock,
 * cancelStock and restore first go through a confirmation dialog. The listener must be set with
 * setOnItemClickListener before any click. The list can be swapped later through the
 * notifyDataSetChanged(List) overload.
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;

import java.io.File;
import java.util.List;

public class SupplierCommodityManageAdapter extends RecyclerView.Adapter<SupplierCommodityManageAdapter.MyViewHolder> {

    /**
     * Callback that receives the row's commodity and an action flag. The flags are "record",
     * "update", "updatePrice", "delete", "stop", "outOfStock", "cancelStock" and "restore".
     */
    public interface OnItemClickListener {

        void operate(SupplierCommodityVO scvo, String flag);

    }

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected OnItemClickListener onItemClickListener;
    /**
     * Holds the caller's list reference as given. getItemCount and onBindViewHolder read it
     * directly, so the owner must call a notify method after changing it.
     */
    private List<SupplierCommodityVO> commodityList;
    DisplayImageOptions options;
    SharedPreferencesUtil sp;

    public SupplierCommodityManageAdapter(Context context, List<SupplierCommodityVO> value) {
        mContext = context;
        // The context must be an Activity; any other Context type makes this cast throw
        // ClassCastException.
        mInflater = ((Activity) mContext).getLayoutInflater();
        commodityList = value;
        sp = new SharedPreferencesUtil(mContext);
        // Three loader threads and an unlimited disk cache in the directory from
        // FileUtils.getCommoditImage, with files named by the MD5 of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                mContext).threadPoolSize(3).threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
        // ImageLoader is a process-wide singleton, so this configuration is shared with every
        // other caller of getInstance(). The library keeps the first configuration it receives and
        // ignores later init calls.
        ImageLoader.getInstance().init(config);
        // Null placeholders leave the ImageView blank while loading, for an empty URI and on
        // failure. RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        options = new DisplayImageOptions.Builder().showImageOnLoading(null)
                .showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getItemCount() {
        return commodityList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = mInflater.inflate(R.layout.supplier_commodity_manage_item, viewGroup, false);

        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        final SupplierCommodityVO scVO = commodityList.get(i);
        // The image suffix from ImageConstant is appended only to a non-empty URL. A missing URL
        // stays "" and takes the empty-URI path in the options, which shows nothing.
        String url = replaceStrNULL(scVO.getHomeUrl());
        if (!"".equals(url)) {
            url += ImageConstant.getInstance(mContext).getCommodity();
        }
        ImageLoader.getInstance().displayImage(url, myViewHolder.commodityImg, options);
        // Title is the name plus the spec remarks and promotion note, each added with a space only
        // when present; name "Apple", remarks "5kg" and a null note give "Apple 5kg".
        String commodityName = replaceStrNULL(scVO.getCommodityName());
        if (!"".equals(replaceStrNULL(scVO.getStandardRemarks()))) {
            commodityName = commodityName + " " + scVO.getStandardRemarks();
        }
        if (!"".equals(replaceStrNULL(scVO.getPromotionNote()))) {
            commodityName = commodityName + " " + scVO.getPromotionNote();
        }

        myViewHolder.commodityName.setText(commodityName);
        myViewHolder.commodityFeatures.setText(replaceStrNULL(scVO.getCommodityFeatures()));
        // Shows rule/weight followed by the unit; with both fields missing the text is just "/斤".
        myViewHolder.commodityFormat.setText(replaceStrNULL(scVO.getCommodityRule()) + "/" + replaceStrNULL(scVO.getCommodityWeight()) + "斤");
        // changePrice formats the price, and getTextViewSize then shrinks the currency sign and
        // the decimal digits.
        myViewHolder.suggestPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scVO.getRetailPrice()))));
        myViewHolder.agengPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scVO.getAgencyPrice()))));
        
        // Status "1" is treated as on sale, showing update, update-price and stop and hiding
        // delete and restore; any other status shows only delete and restore. In the on-sale
        // branch the two stock buttons are left for the next block to set.
        if ("1".equals(replaceStrNULL(scVO.getStatus()))) {
            myViewHolder.updateBtn.setVisibility(View.VISIBLE);
            myViewHolder.dynamicBtn.setVisibility(View.GONE);
            myViewHolder.updatePriceBtn.setVisibility(View.VISIBLE);
            myViewHolder.deleteBtn.setVisibility(View.GONE);
            myViewHolder.restoreBtn.setVisibility(View.GONE);

            myViewHolder.stopBtn.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.updateBtn.setVisibility(View.GONE);
            myViewHolder.dynamicBtn.setVisibility(View.GONE);
            myViewHolder.updatePriceBtn.setVisibility(View.GONE);
            myViewHolder.deleteBtn.setVisibility(View.VISIBLE);
            myViewHolder.restoreBtn.setVisibility(View.VISIBLE);
            myViewHolder.stopBtn.setVisibility(View.GONE);
            myViewHolder.outOfStockBtn.setVisibility(View.GONE);
            myViewHolder.cancelStockBtn.setVisibility(View.GONE);
        }

        // Must run after the status block because it overrides the stock buttons. Each branch sets
        // every view explicitly because holders are recycled and would otherwise keep the previous
        // row's state.
        if ("Y".equals(replaceStrNULL(scVO.getOutOfStock()))) {
            myViewHolder.outOfStockLL.setVisibility(View.VISIBLE);
            myViewHolder.outOfStockBtn.setVisibility(View.GONE);
            // A translucent black color filter dims the image of an out-of-stock item; the else
            // branch clears it so a recycled row is not left dimmed.
            myViewHolder.commodityImg.setColorFilter(Color.parseColor("#57000000"));
            if ("1".equals(replaceStrNULL(scVO.getStatus()))) {
                myViewHolder.cancelStockBtn.setVisibility(View.VISIBLE);
            }
        } else {
            myViewHolder.cancelStockBtn.setVisibility(View.GONE);
            myViewHolder.outOfStockLL.setVisibility(View.GONE);
            myViewHolder.commodityImg.clearColorFilter();
            if ("1".equals(replaceStrNULL(scVO.getStatus()))) {
                myViewHolder.outOfStockBtn.setVisibility(View.VISIBLE);
            }
        }
        // The adjustment tip appears only when isTipsShow is not "1" and the note splits on "#"
        // into at least four parts. Only the first part is shown: "A#B#C#D" shows "A起 开始调价".
        if (!"1".equals(replaceStrNULL(scVO.getIsTipsShow()))) {
            myViewHolder.adjustmentLL.setVisibility(View.VISIBLE);
            if (!"".equals(replaceStrNULL(scVO.getPriceAdjustmentNote())) && replaceStrNULL(scVO.getPriceAdjustmentNote()).contains("#")) {
                // String.split drops trailing empty strings, so a note such as "A###" yields
                // length 1 and the tip is hidden.
                String result[] = scVO.getPriceAdjustmentNote().split("#");
                if (result.length >= 4) {
                    String str = result[0] + "起 开始调价";
                    myViewHolder.adjustmentContent.setText(str);
                } else {
                    myViewHolder.adjustmentLL.setVisibility(View.GONE);
                }

            } else {
                myViewHolder.adjustmentLL.setVisibility(View.GONE);
            }
        } else {
            myViewHolder.adjustmentLL.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind so they capture this row's scVO; a recycled
        // holder would otherwise act on the item it showed before.
        myViewHolder.adjustmentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.operate(scVO, "record");
            }
        });
        myViewHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.operate(scVO, "update");
            }
        });
        myViewHolder.stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmed actions pass their flag to the listener only from the dialog's submit
                // callback.
                showMessageDialog(scVO, "stop", "您确定停售商品“" + scVO.getCommodityName() + "“吗？");
            }
        });
        myViewHolder.dynamicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myViewHolder.updatePriceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.operate(scVO, "updatePrice");
            }
        });
        myViewHolder.outOfStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog(scVO, "outOfStock", "您确定标记“" + scVO.getCommodityName() + "“缺货吗？");

            }
        });
        myViewHolder.cancelStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog(scVO, "cancelStock", "您确定取消标记 “" + scVO.getCommodityName() + "”缺货吗？");
            }
        });
        myViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete reaches the listener directly, with no confirmation in this adapter.
                onItemClickListener.operate(scVO, "delete");
            }
        });
        myViewHolder.restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog(scVO, "restore", "您确定恢复商品“" + scVO.getCommodityName() + "“吗？");
            }
        });

    }

    /**
     * 操作确认提示信息弹出
     *
     * @param scvo    供应商商品详情
     * @param type    操作类型（停售、缺货、取消缺货、恢复）
     * @param message 提示信息
     */
    private void showMessageDialog(final SupplierCommodityVO scvo, final String type, String message) {
        // The arguments after the callback are the title, message, confirm label and cancel label.
        // Only onSubmitOnClick forwards the action type to the listener.
        new NewMessageDialog(mContext, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                onItemClickListener.operate(scvo, type);
            }
        }, "提示", message, "确定", "取消").show();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever items before it are inserted
        // or removed.
        return position;
    }

    /**
     * Swaps in a new list reference and then redraws every row through the framework's no-argument
     * notifyDataSetChanged.
     */
    public void notifyDataSetChanged(List<SupplierCommodityVO> value) {
        commodityList = value;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row so binds reuse the references instead of
     * searching the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView commodityImg;
        TextView commodityName;
        TextView commodityFeatures;
        TextView commodityFormat;
        TextView suggestPrice;
        TextView agengPrice;
        Button deleteBtn;
        Button updateBtn;
        Button restoreBtn;
        Button dynamicBtn;
        Button updatePriceBtn;
        Button outOfStockBtn;
        Button cancelStockBtn;
        Button stopBtn;
        LinearLayout outOfStockLL;
        LinearLayout adjustmentLL;
        TextView adjustmentContent;


        public MyViewHolder(View view) {
            super(view);

            commodityImg = (ImageView) view.findViewById(R.id.commodityImg);
            commodityName = (TextView) view.findViewById(R.id.commodityName);
            commodityFeatures = (TextView) view.findViewById(R.id.commodityFeatures);
            commodityFormat = (TextView) view.findViewById(R.id.commodityFormat);
            suggestPrice = (TextView) view.findViewById(R.id.suggestPrice);
            agengPrice = (TextView) view.findViewById(R.id.agengPrice);
            deleteBtn = (Button) view.findViewById(R.id.deleteBtn);
            updateBtn = (Button) view.findViewById(R.id.updateBtn);
            restoreBtn = (Button) view.findViewById(R.id.restoreBtn);
            dynamicBtn = (Button) view.findViewById(R.id.dynamicBtn);
            updatePriceBtn = (Button) view.findViewById(R.id.updatePriceBtn);
            outOfStockBtn = (Button) view.findViewById(R.id.outOfStockBtn);
            cancelStockBtn = (Button) view.findViewById(R.id.cancelStockBtn);
            stopBtn = (Button) view.findViewById(R.id.stopBtn);
            outOfStockLL = (LinearLayout) view.findViewById(R.id.outOfStockLL);
            adjustmentLL = (LinearLayout) view.findViewById(R.id.adjustmentLL);
            adjustmentContent = (TextView) view.findViewById(R.id.adjustmentContent);
        }
    }

    /**
     * Maps both null and the literal text "null" to ""; any other value is returned unchanged,
     * with no trimming.
     */
    protected String replaceStrNULL(String str) {
        if (str == null || "null".equals(str)) {
            str = "";
        }
        return str;
    }

    /**
     * For "￥12.50": the sign at [0,1) is scaled to 0.7, begin becomes 1, end becomes indexOf(".")
     * = 3, the digits from lastIndexOf(".")+1 = 4 to 6 ("50") are scaled to 0.7, and "12" is kept
     * at 1.0. The dot itself gets no span.
     */
    protected Spannable getTextViewSize(String str) {
        Spannable WordSpan = new SpannableString(str);
        if (str == null) {
            return WordSpan;
        }
        // With neither a sign nor a dot, the 1.0 span covers the whole string.
        int begin = 0;
        int end = str.length();
        if (str.indexOf("￥") != -1) {
            WordSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 0.7f表示默认字体大小的0.7倍
            begin = 1;
        }
        if (str.indexOf(".") != -1) {
            end = str.indexOf(".");
            WordSpan.setSpan(new RelativeSizeSpan(0.7f), str.lastIndexOf(".") + 1, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 0.7f表示默认字体大小的0.7倍
        }
        WordSpan.setSpan(new RelativeSizeSpan(1.0f), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordSpan;
    }
}

/*
 * Shows a two-level list where each group row is a merchant from homeList and its child rows are
 * that merchant's agency commodities. The constructor sets up the shared image loader, then copies
 * the list into the group and child arrays that every count and lookup method reads. getGroupView
 * and getChildView reuse rows through view holders and fill them from the value objects. They
 * attach fresh click handlers on each call, so OnItemClickListener hears about the item the row
 * shows now. Strings go through replaceStrNULL, so null and the text "null" both display as empty.
 */
package com.teldeto.vigo.ui.microbusiness.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.microbusiness.vo.HomeMerchantDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;

import java.io.File;
import java.util.List;

/**
 * 首页管理数据列表
 *
 */
public class HomeManageExtendableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    /**
     * Display settings shared by every commodity image: no placeholder images, caching in memory
     * and on disk, EXIF orientation applied, and RGB_565 bitmaps, which use two bytes per pixel
     * and carry no alpha.
     */
    DisplayImageOptions options;

    List<HomeMerchantDataVO> homeList;
    /**
     * Snapshot of homeList built by initData, with group[i] the merchant at group position i;
     * initData runs only from the constructor, so later changes to homeList are not picked up.
     */
    public HomeMerchantDataVO[] group;
    /**
     * child[i] holds the agency relations of group[i] in list order, so child[i].length is that
     * group's child count.
     */
    public SetCommodityDataVO[][] child;
    /**
     * Set through setOnItemClickListener; the more and buy handlers check it for null before
     * calling it.
     */
    OnItemClickListener onItemClickListener;

    public HomeManageExtendableListViewAdapter(Context mContext, List<HomeMerchantDataVO> homeList) {
        this.mContext = mContext;
        this.homeList = homeList;

        // 初始化 ImageLoader
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this.mContext)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // ImageLoader is a process-wide singleton and keeps the first configuration it is given,
        // so this setup only takes effect if nothing initialized it earlier.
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

        // Runs after homeList is assigned, because it reads that list to build the arrays the
        // count methods depend on.
        initData();
    }

    /**
     * Copies each merchant into group and its agency relations into a matching child array. An
     * empty list gives zero-length arrays, so getGroupCount returns 0. Example: two merchants with
     * 3 and 0 relations give group.length 2, child[0].length 3 and child[1].length 0.
     */
    private void initData() {
        group = new HomeMerchantDataVO[homeList.size()];
        child = new SetCommodityDataVO[homeList.size()][];
        if (homeList != null && homeList.size() > 0) {
            for (int i = 0; i < homeList.size(); i++) {
                group[i] = homeList.get(i);
                SetCommodityDataVO[] vos = new SetCommodityDataVO[homeList.get(i).getAgencyRelations().size()];
                for (int j = 0; j < homeList.get(i).getAgencyRelations().size(); j++) {
                    vos[j] = homeList.get(i).getAgencyRelations().get(j);
                }
                child[i] = vos;
            }
        }
    }

    @Override
    public int getGroupCount() {
        return group.length;
    }

    @Override
    public int getChildrenCount(int i) {
        return child[i].length;
    }

    @Override
    public Object getGroup(int i) {
        return group[i];
    }

    @Override
    public Object getChild(int i, int i1) {
        return child[i][i1];
    }

    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves; child ids start again at 0 inside each group.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final HomeMerchantDataVO hmdVO = (HomeMerchantDataVO) getGroup(groupPosition);

        GroupViewHolder holder = null;
        // A holder is created and stored in the tag only for a newly inflated row; a reused row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.micro_home_commodity, parent, false);
            holder = new GroupViewHolder(convertView);
            // 一个item 设置tag
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // User type "3" selects the merchant_title badge; any other value, including a missing
        // one, selects wx_title. The name text is the same in both branches.
        if ("3".equals(replaceStrNULL(hmdVO.getUserType()))) {
            holder.merchantImg.setBackgroundResource(R.drawable.merchant_title);
            holder.merchantName.setText(replaceStrNULL(hmdVO.getMicroName()));
        } else {
            holder.merchantImg.setBackgroundResource(R.drawable.wx_title);
            holder.merchantName.setText(replaceStrNULL(hmdVO.getMicroName()));
        }

        // The owner suffix is cleared when there is no user name, so a reused row never keeps the
        // previous merchant's owner.
        if (!"".equals(replaceStrNULL(hmdVO.getUserName()))) {
            holder.merchantType.setText("(店主：" + hmdVO.getUserName() + ")");
        } else {
            holder.merchantType.setText("");
        }

        // A new listener is attached on every bind so it refers to the merchant shown now, not the
        // one a reused row held before.
        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.more(hmdVO);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SetCommodityDataVO scdVO = (SetCommodityDataVO) getChild(groupPosition, childPosition);

        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.micro_home_commodity_item, parent, false);
            holder = new ChildViewHolder(convertView);
            // 一个item 设置tag
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // 动态加载商品图片
        String homeUrl = replaceStrNULL(scdVO.getHomeUrl());
        // The size suffix from ImageConstant is added only to a non-empty URL. An empty URL stays
        // empty, and with no empty-URI image set, no picture is shown. The same URL is used later
        // for sharing.
        final String wxShareImageUrl = !"".equals(homeUrl)
                ? homeUrl + ImageConstant.getInstance(mContext).getCommodity()
                : homeUrl;
        ImageLoader.getInstance().displayImage(wxShareImageUrl, holder.commodityImg, options);
        // 商品名称
        String commodityNameS = replaceStrNULL(scdVO.getCommodityName());
        // The display name is the commodity name followed by the remarks and then the promotion
        // note, each added with a leading space only when present; e.g. name "A", remarks "B", no
        // note gives "A B".
        if (!"".equals(replaceStrNULL(scdVO.getStandardRemarks()))) {
            commodityNameS += " " + scdVO.getStandardRemarks();
        }
        if(!"".equals(replaceStrNULL(scdVO.getPromotionNote()))){
            commodityNameS += " " + scdVO.getPromotionNote();
        }
        holder.commodityName.setText(commodityNameS);
        // 商品特色
        holder.commodityFeatures.setText(scdVO.getCommodityFeatures());
        // 零售价
        holder.retailPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(scdVO.getBelowAgencyPrice())));
        // 代理价
        holder.agentPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(scdVO.getUserAgencyPrice())));
        // 规格
        holder.specification.setText(scdVO.getCommodityRule() + "/" + scdVO.getCommodityWeight() + "斤");

        /**
         * 是否显缺货提示
         */
        if ("Y".equals(replaceStrNULL(scdVO.getOutOfStock()))) {
            // Out-of-stock rows show the overlay and darken the image with a translucent black
            // filter. The else branch clears both, because a reused row may still carry them from
            // an earlier item.
            holder.outOfStockLL.setVisibility(View.VISIBLE);
            holder.commodityImg.setColorFilter(Color.parseColor("#57000000"));
        } else {
            holder.outOfStockLL.setVisibility(View.GONE);
            holder.commodityImg.clearColorFilter();
        }

        /**
         * 代购
         */
        holder.buyClickImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is checked again when the button is tapped: an out-of-stock commodity
                // opens a notice dialog instead of calling buy.
                if ("Y".equals(replaceStrNULL(scdVO.getOutOfStock()))) {
                    NewMessageDialog messageDialog = new NewMessageDialog(mContext, R.style.dialog, null, "提示",
                            "商品“" + replaceStrNULL(scdVO.getCommodityName()) + "”缺货,暂无法下单", "确定", "取消", 0);
                    messageDialog.show();
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.buy(scdVO);
                    }
                }
            }
        });
        /**
         * 分享
         */
        final String title = "推荐\"" + replaceStrNULL(scdVO.getCommodityName()) + replaceStrNULL(scdVO.getStandardRemarks())
                + replaceStrNULL(scdVO.getPromotionNote()) + "\"";
        // The title built just above puts name, remarks and note inside quotation marks with no
        // spaces between them, unlike the display name; the share content is the features text.
        final String content = replaceStrNULL(scdVO.getCommodityFeatures());
        holder.shareGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share image is loaded only on tap, from the same URL as the row image, so a
                // cached copy can serve it. share is called with the bitmap on success and with
                // null on failure, so sharing goes ahead either way.
                ImageLoader.getInstance().loadImage(wxShareImageUrl, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                        onItemClickListener.share(title, content, bitmap, replaceStrNULL(scdVO.getCommodityName()), replaceStrNULL(scdVO.getCommodityCode()));
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                        onItemClickListener.share(title, content, null, replaceStrNULL(scdVO.getCommodityName()), replaceStrNULL(scdVO.getCommodityCode()));
                    }
                });
            }
        });

        /**
         * 调价明细
         */
        if (!"1".equals(replaceStrNULL(scdVO.getIsTipsShow()))) {
            // The strip is made visible first and hidden again below if the note is empty, has no
            // "#", or has too few parts; isTipsShow "1" hides it outright.
            holder.adjustmentLL.setVisibility(View.VISIBLE);
            if ("".equals(replaceStrNULL(scdVO.getPriceAdjustmentNote()))
                    || !replaceStrNULL(scdVO.getPriceAdjustmentNote()).contains("#")) {
                holder.adjustmentLL.setVisibility(View.GONE);
            } else {
                // The note is split on "#" and needs at least four parts, though only the first
                // three are shown: "a#b#c#d" gives "a起 " + priceAdjustment("b") + "c元 ". "a#b#c"
                // and "a#b#c#" (a trailing empty part is dropped) both hide the strip.
                String[] strings = scdVO.getPriceAdjustmentNote().split("#");
                if (strings.length >= 4) {
                    String str = strings[0] + "起 " + DataDictionary.priceAdjustment(strings[1]) + strings[2] + "元 ";
                    holder.adjustmentContent.setText(str);
                } else {
                    holder.adjustmentLL.setVisibility(View.GONE);
                }
            }
        } else {
            holder.adjustmentLL.setVisibility(View.GONE);
        }
        // The handler is attached even when the strip is GONE; a view that is not shown gets no
        // taps.
        holder.adjustmentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.adjustRecord(scdVO);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    // Setter
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 点击事件 接口回调
    public interface OnItemClickListener {
        void more(HomeMerchantDataVO hmdVO);
        void buy(SetCommodityDataVO scdVO);
        void adjustRecord(SetCommodityDataVO scdVO);
        void share(String title, String content, Bitmap bitmap, String shareName, String shareCode);
    }

    static class GroupViewHolder {
        ImageView merchantImg;
        ImageView moreImg;
        TextView merchantName;
        TextView merchantType;

        public GroupViewHolder(View layout) {
            merchantImg = (ImageView) layout.findViewById(R.id.merchantImg);
            moreImg = (ImageView) layout.findViewById(R.id.moreImg);
            merchantName = (TextView) layout.findViewById(R.id.merchantName);
            merchantType = (TextView) layout.findViewById(R.id.merchantType);
        }
    }

    static class ChildViewHolder {
        ImageView commodityImg;
        ImageView buyClickImg;
        TextView commodityName;
        TextView commodityFeatures;
        TextView retailPrice;
        TextView specification;
        TextView agentPrice;
        LinearLayout outOfStockLL;
        LinearLayout adjustmentLL;
        TextView adjustmentContent;
        ImageView shareGoods;

        public ChildViewHolder(View layout) {
            commodityImg = (ImageView) layout.findViewById(R.id.commodityImg);
            buyClickImg = (ImageView) layout.findViewById(R.id.buyClickImg);
            commodityName = (TextView) layout.findViewById(R.id.commodityName);
            commodityFeatures = (TextView) layout.findViewById(R.id.commodityFeatures);
            retailPrice = (TextView) layout.findViewById(R.id.retailPrice);
            specification = (TextView) layout.findViewById(R.id.specification);
            agentPrice = (TextView) layout.findViewById(R.id.agentPrice);
            outOfStockLL = (LinearLayout) layout.findViewById(R.id.outOfStockLL);
            adjustmentLL = (LinearLayout) layout.findViewById(R.id.adjustmentLL);
            adjustmentContent = (TextView) layout.findViewById(R.id.adjustmentContent);
            shareGoods = (ImageView) layout.findViewById(R.id.shareGoods);
        }
    }

    /**
     * Turns null and the literal text "null" into an empty string and returns any other value as
     * is, so callers can compare against "" without null checks.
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
        // Builds a price label where the currency sign and the digits after the last dot are 70%
        // size and the whole-number part is full size. Example: "￥12.50" (length 6) gets 0.7 on
        // [0,1) for "￥", 0.7 on [4,6) for "50" and 1.0 on [1,3) for "12"; the dot at index 3 keeps
        // its default size.
        Spannable WordtoSpan = new SpannableString(text);
        if (text == null) {
            return WordtoSpan;
        }
        int start = 0;
        int s = text.length();
        // The sign may appear anywhere for this test, but the small span always covers index 0,
        // which fits callers that put the sign first.
        if (text.indexOf("￥") != -1) {
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += 1;
        }
        int e = s;
        // Without a dot, e stays at the text length, so everything after the sign is full size.
        if (text.indexOf(".") != -1) {
            e = text.indexOf(".");
            WordtoSpan.setSpan(new RelativeSizeSpan(0.7f), text.lastIndexOf(".") + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        WordtoSpan.setSpan(new RelativeSizeSpan(1.0f), start, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return WordtoSpan;
    }

}

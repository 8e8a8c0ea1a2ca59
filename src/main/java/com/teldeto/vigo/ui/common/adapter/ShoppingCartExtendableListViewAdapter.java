/*
 * Drives a two-level shopping-cart list: each shop (`ShoppingCartDataVO`) is a group, and its
 * commodities (`ShoppingCartCommodityVO`) are the children. The constructor configures the shared
 * `ImageLoader`, then `initData` copies the list into the `group` and `child` arrays. Every count,
 * view method and click handler reads those arrays, so the arrays fix the cart's shape at
 * construction. Selection state lives in the VOs as the strings "true" and "false". Ticking a shop
 * ticks or clears all of its commodities, and a commodity tick can tick or clear its shop. Every
 * selection change, and any quantity change on a checked item, calls `chooseChange` so the host
 * can recompute the total. Quantity changes also go to `addShoppintCart`. Prices are styled by
 * `getTextViewSize`, which shrinks the currency sign and the decimals.
 */
package com.teldeto.vigo.ui.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.teldeto.vigo.base.view.AmountView;
import com.teldeto.vigo.ui.common.vo.ShoppingCartCommodityVO;
import com.teldeto.vigo.ui.common.vo.ShoppingCartDataVO;

import java.io.File;
import java.util.List;

/**
 * @ClassName: ShoppingCartExtendableListViewAdapter
 * @Description: 微店购物车列表
 */
public class ShoppingCartExtendableListViewAdapter extends BaseExpandableListAdapter {


    private Context mContext;
    /**
     * The source list is read only by `initData`. Display and clicks work from the `group` and
     * `child` arrays.
     */
    List<ShoppingCartDataVO> shoppingCartList;
    /**
     * `group[i]` is the same object as `shoppingCartList.get(i)`, so check flags written here are
     * visible to the host through its list.
     */
    public ShoppingCartDataVO[] group;
    /**
     * `child[i]` holds shop i's commodities in the order returned by `getCommoditys()`. Toggling a
     * shop walks this row.
     */
    public ShoppingCartCommodityVO[][] child;
    OnItemClickListener onItemClickListener;//声明自定义的接口监听事件
    DisplayImageOptions options;

    public ShoppingCartExtendableListViewAdapter(Context context, List<ShoppingCartDataVO> shoppingCartList) {
        this.mContext = context;
        this.shoppingCartList = shoppingCartList;

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(3)// 设置线程数
                .threadPriority(1000)// 设置当前线程的优先级
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5
                .build();

        ImageLoader.getInstance().init(config);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Must run after `shoppingCartList` is assigned, because it builds the arrays from that
        // list.
        initData();
    }

    //初始化ShoppingCartDataVO[]和child[][]的数据
    private void initData() {

        // An empty list gives zero-length arrays and therefore zero groups.
        group = new ShoppingCartDataVO[shoppingCartList.size()];
        child = new ShoppingCartCommodityVO[shoppingCartList.size()][];

        if (shoppingCartList != null && shoppingCartList.size() > 0) {
            for (int i = 0; i < shoppingCartList.size(); i++) {
                group[i] = shoppingCartList.get(i);
                // Each element of `getCommoditys()` is cast to `ShoppingCartCommodityVO`, so the
                // list must contain only that type.
                ShoppingCartCommodityVO[] shoppingCartCommodityArray = new ShoppingCartCommodityVO[shoppingCartList.get(i).getCommoditys().size()];
                for (int j = 0; j < shoppingCartList.get(i).getCommoditys().size(); j++) {
                    shoppingCartCommodityArray[j] = (ShoppingCartCommodityVO) shoppingCartList.get(i).getCommoditys().get(j);
                }
                child[i] = shoppingCartCommodityArray;
            }
        }
    }

    @Override
    public int getGroupCount() {
        //一级菜单的个数
        return group.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //二级菜单的个数
        return child[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        //一级菜单对象
        return group[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //二级菜单对象
        return child[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: a group's id is its index, and a child's id is its index within
        // its own group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true; //重新设置数据源，假设groupPosition为0.在重新设置数据源的时候，
        //0对应的一级菜单展开与否会与刷新前保持一致。
    }

    //静态类，当做容器来用
    static class GroupViewHolder {
        CheckBox allCheck;
        TextView microName;

        public GroupViewHolder(View view) {
            allCheck = (CheckBox) view.findViewById(R.id.allCheck);
            microName = (TextView) view.findViewById(R.id.microName);
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final ShoppingCartDataVO scdVO = group[groupPosition];//获取当前一级菜单对象

        GroupViewHolder groupViewHolder;
        // A recycled row carries its holder in its tag, so views are looked up only when a row is
        // first inflated.
        if (convertView == null) { //设置缓存，否则无法移动过来移动过去的。
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shopping_cart_group_item, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.microName.setText(replaceStrNULL(scdVO.getMicroName()));

        // Only the exact string "true" ticks the shop box. Anything else, including null, shows it
        // unticked.
        if ("true".equals(scdVO.getIsCheck())) {
            groupViewHolder.allCheck.setChecked(true);
        } else {
            groupViewHolder.allCheck.setChecked(false);
        }


        //一级菜单中checkBox的点击监听
        final GroupViewHolder finalGroupViewHolder = groupViewHolder;
        // The listener is re-set on every bind so it captures the VO and group index of the row it
        // is currently showing.
        groupViewHolder.allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when this runs. Its new state is copied to the shop
                // and to every commodity in the shop, e.g. ticking a shop with 3 items marks all 3
                // "true".
                if (finalGroupViewHolder.allCheck.isChecked()) {
                    scdVO.setIsCheck("true");
                    for (ShoppingCartCommodityVO vo : child[groupPosition]) {
                        vo.setIsCheck("true");
                    }
                } else {
                    scdVO.setIsCheck("false");
                    for (ShoppingCartCommodityVO vo : child[groupPosition]) {
                        vo.setIsCheck("false");
                    }
                }
                onItemClickListener.chooseChange();//一级菜单选择发生变化，更改底部总价格
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //二级列表view,ExpandableListView控件会在展开一级列表的时候调用二级菜单view的方法。
        final ShoppingCartCommodityVO sccdVO = child[groupPosition][childPosition];
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shopping_cart_child_item, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The commodity size suffix is added only to a non-empty URL. An empty URL is passed as
        // is, and these options set no fallback image.
        String homeUrl = replaceStrNULL(sccdVO.getHomeUrl());
        String imageUrl = homeUrl;
        if (!"".equals(homeUrl)) {
            imageUrl = homeUrl + ImageConstant.getInstance(mContext).getCommodity();
        }

        ImageLoader.getInstance().displayImage(imageUrl,
                holder.commodityImg, options);

        holder.commodityName.setText(replaceStrNULL(sccdVO.getCommodityName()) + " " + replaceStrNULL(sccdVO.getStandardRemarks()));
        // For example, a price shown as "12.50" becomes "￥12.50", with the sign and "50" drawn
        // smaller by `getTextViewSize`.
        holder.price.setText(getTextViewSize("\uffe5" + DataDictionary.changePrice(replaceStrNULL(sccdVO.getRetailPrice()))));

        // A missing count is written back as "1", so `setInitAmount` and the `parseInt` in the
        // listener always receive a number.
        if ("".equals(replaceStrNULL(sccdVO.getCount()))) {
            sccdVO.setCount("1");
        }
        // Seeds the control with the stored count. From then on, `sccdVO`'s count is the value
        // this row reads and writes.
        holder.mAmountView.setInitAmount(sccdVO.getCount(), 50);//设置控件初始值
        holder.mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {//设置数字改变监听器
            @Override
            public void onAmountChange(View view, int amount) {
                // The stored count must be integer text. It is compared with the new amount so
                // that an unchanged value triggers no callbacks.
                int oldAmount = Integer.parseInt(sccdVO.getCount());

                // For example, changing 2 to 3 stores "3", calls `chooseChange` only if the item
                // is ticked (the total depends only on ticked items), then calls
                // `addShoppintCart(userCode, commodityCode, 3)`.
                if (amount != oldAmount) {
                    sccdVO.setCount("" + amount);
                    if ("true".equals(sccdVO.getIsCheck())) {
                        onItemClickListener.chooseChange();//二级菜单选择发生变化，更改底部总价格
                    }

                    onItemClickListener.addShoppintCart(sccdVO.getUserCode(), sccdVO.getCommodityCode(), amount);
                }
            }
        });

        if ("true".equals(sccdVO.getIsCheck())) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }

        //二级菜单中checkBox的点击监听
        final ChildViewHolder childViewHolder = holder;
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking a commodity ticks the shop only when no sibling is "false". Siblings
                // whose flag is null or "null" do not block it, e.g. two "true" and one null set
                // the shop to "true". Unticking any commodity always clears the shop.
                if (childViewHolder.check.isChecked()) {
                    sccdVO.setIsCheck("true");

                    boolean allCheck = true;
                    for (ShoppingCartCommodityVO vo : child[groupPosition]) {
                        if ("false".equals(replaceStrNULL(vo.getIsCheck()))) {
                            allCheck = false;
                        }
                    }
                    if (allCheck) {
                        group[groupPosition].setIsCheck("true");
                    }
                } else {
                    sccdVO.setIsCheck("false");
                    group[groupPosition].setIsCheck("false");
                }
                onItemClickListener.chooseChange();//二级菜单选择发生变化，更改底部总价格
            }
        });

        return convertView;
    }

    static class ChildViewHolder {
        ImageView commodityImg;
        TextView commodityName;
        TextView price;
        CheckBox check;
        AmountView mAmountView;


        public ChildViewHolder(View view) {
            commodityImg = (ImageView) view.findViewById(R.id.commodityImg);
            commodityName = (TextView) view.findViewById(R.id.commodityName);
            price = (TextView) view.findViewById(R.id.price);
            check = (CheckBox) view.findViewById(R.id.check);
            mAmountView = (AmountView) view.findViewById(R.id.mAmountView);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //指定位置上的子元素是否可选中
        return true;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 定义的接口
    public interface OnItemClickListener {
        // 改变选中事件
        void chooseChange();
        // 购物车加减的回调方法
        void addShoppintCart(String userCode,String commodityCode, int count);
    }

    /**
     * Maps null and the text "null" to "" for names, URLs, prices and counts.
     */
    protected String replaceStrNULL(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }

    /**
     * 字符大小设置
     * @param info 价格
     * @return 格式化后的价格
     */
    protected Spannable getTextViewSize(String info) {
        Spannable span = new SpannableString(info);

        if (info == null) {
            return span;
        }

        int startPoint = 0;
        int endPoint = info.length();
        if (info.indexOf("\uffe5") != -1) {//判断是否包含￥
            span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小（相对于默认字体大小的倍数）
            startPoint = 1;
        }
        // `endPoint` stops at the first dot, while the small span starts after the last dot. For a
        // price with a single dot these are the same boundary.
        if (info.indexOf(".") != -1) {//判断是否包含.
            endPoint = info.indexOf(".");
            span.setSpan(new RelativeSizeSpan(0.7f), info.lastIndexOf(".") + 1, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小（相对于默认字体大小缩放70%）
        }
        // Without a dot, the normal-size span runs from after the sign to the end, e.g. "￥12"
        // makes only "12" full size.
        span.setSpan(new RelativeSizeSpan(1f), startPoint, endPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小（与默认字体大小相同）

        return span;
    }

}

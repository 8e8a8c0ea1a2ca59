/*
 * Renders a supplier's order list in a RecyclerView: each order row shows its basic info, one
 * inflated sub-row per commodity, computed totals, and buttons whose visibility depends on the
 * list tab, on stored preferences and on the order's own fields. Data enters through the
 * constructor or notifyDataSetChanged(List), and onBindViewHolder reads each OrderVO and wires
 * clicks to the single OnItemClickListener. The tab flag set by setClickOrderType and the filter
 * set by setSelectType are shared by every bind, so they should be set before a refresh. The
 * constructor also configures the shared ImageLoader singleton used for commodity images.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.ui.microbusiness.vo.OrderBuyerVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;

import java.io.File;
import java.util.List;

/**
 * Adapter - 供应商中心订单管理列表适配器
 */
public class SupplierOrderAdapter extends RecyclerView.Adapter<SupplierOrderAdapter.MyViewHolder> {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected OnItemClickListener onItemClickListener;
    /**
     * Display options shared by every commodity image; built once in the constructor.
     */
    DisplayImageOptions options;
    /**
     * Preference store read on every bind for the express agreement method and connection method.
     */
    SharedPreferencesUtil sp;
    /**
     * Only the value "C" changes rendering: it makes each commodity row show the order's refund
     * status.
     */
    String selectType = "";
    int yourChoice;
    /**
     * Tab flag driving most visibility rules in onBindViewHolder; the code branches on "1", "2"
     * and "3", and any other value hides the print and supplement areas.
     */
    private String clickOrderType = "1";// 点击的订单类型
    private List<OrderVO> orderList; // 订单数据集合

    /**
     * 构造方法
     *
     * @param context
     * @param list
     */
    public SupplierOrderAdapter(Context context, List<OrderVO> list) {
        mContext = context;
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        mInflater = ((Activity) mContext).getLayoutInflater();
        orderList = list;

        sp = new SharedPreferencesUtil(mContext);

        //ImageLoader展示网络图片代码    start
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // Configures the process-wide ImageLoader singleton with a pool of 3 threads, an unlimited
        // disk cache under the commodity image directory and MD5-hashed file names, so every
        // displayImage call below uses it.
        ImageLoader.getInstance().init(configuration);
        // No placeholder is shown while loading, on an empty URI or on failure; RGB_565 stores 2
        // bytes per pixel instead of 4 for ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnLoading(null)
                .showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        //ImageLoader展示网络图片代码    end

    }

    /**
     * 创建条目视图
     */
    @Override
    public SupplierOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.supplier_order_list_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 数据展示
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final OrderVO odVO = orderList.get(position);

        OrderInfoVO orderInfo = odVO.getOrderInfo();
        OrderBuyerVO buyerInfo = odVO.getBuyerInfo();

        final String orderNo = orderInfo.getOrderNo();//订单号
        final String companyName = orderInfo.getCompanyName();//公司名称
        final String companyCode = orderInfo.getCompanyCode();//公司编号

        String trackingNumber = orderInfo.getTrackingNumber();

        //订单基本信息
        holder.orderNo.setText("订单号：" + replaceStrNULL(orderNo));
        // Keeps the text up to the last colon, which drops the seconds: "10:20:30" gives "10:20".
        // The time must contain a colon, since lastIndexOf returns -1 without one and substring(0,
        // -1) throws.
        holder.orderTime.setText(replaceStrNULL(orderInfo.getOrderTime()).substring(0, replaceStrNULL(orderInfo.getOrderTime()).lastIndexOf(":")));
        // Row views are recycled, so the commodity sub-rows from a previous bind must be cleared
        // or they would pile up.
        holder.commodityLL.removeAllViews();

        // Running sums over the commodity list; with an empty list both stay 0 and the row shows
        // zero items.
        double totalPrice = 0;
        int totalNum = 0;
        for (OrderCommodityDataVO commodity : odVO.getCommodityList()) {
            // Inflated with no parent and then added to commodityLL below, once per commodity.
            View view = LayoutInflater.from(mContext).inflate(R.layout.supplier_order_list_commodity_item, null);

            ImageView commodityImg = (ImageView) view.findViewById(R.id.commodityImg);//商品图片
            TextView commodityName = (TextView) view.findViewById(R.id.commodityName);//商品名称
            TextView commodityTotalPrice = (TextView) view.findViewById(R.id.commodityTotalPrice);//总价钱
            TextView commodityTotalNum = (TextView) view.findViewById(R.id.commodityTotalNum);//数量
            TextView agentPrice = (TextView) view.findViewById(R.id.agentPrice);//代理价
            TextView refundStatus = (TextView) view.findViewById(R.id.refundStatus);//退款状态

            //加载商品展示图片
            String imageUrl = replaceStrNULL(commodity.getHomeUrl());
            // The size suffix from ImageConstant is appended only to a non-empty URL, so an empty
            // URL stays empty and, with no empty-URI image set, the view shows nothing.
            if (!"".equals(imageUrl)) {
                imageUrl += ImageConstant.getInstance(mContext).getCommodity();
            }
            ImageLoader.getInstance().displayImage(imageUrl, commodityImg, options);

            commodityName.setText(replaceStrNULL(commodity.getCommodityName()));
            commodityTotalPrice.setText("￥" + DataDictionary.changePrice(replaceStrNULL(commodity.getTotalPrice())));
            commodityTotalNum.setText(replaceStrNULL(commodity.getNumber()) + replaceStrNULL(commodity.getCommodityRule()));
            agentPrice.setText("代理价：￥" + DataDictionary.changePrice(replaceStrNULL(commodity.getAmount())));

            holder.commodityLL.addView(view);

            // Each commodity must carry a numeric total price and an integer number; an empty or
            // non-numeric value makes parseDouble or parseInt throw NumberFormatException.
            totalPrice += Double.parseDouble(replaceStrNULL(commodity.getTotalPrice()));
            totalNum += Integer.parseInt(replaceStrNULL(commodity.getNumber()));

            // The refund status comes from the order, not the commodity, so every commodity row of
            // an order shows the same text.
            if (selectType.equals("C")) {
                refundStatus.setText(DataDictionary.refundStatus(replaceStrNULL(orderInfo.getRefundStatus())));
                refundStatus.setVisibility(View.VISIBLE);
            }
        }

        holder.agentName.setText("代理:" + replaceStrNULL(buyerInfo.getBuyerUserName()));
        holder.commodityNum.setText("共" + totalNum + "件商品" + " 实收款：");
        // The summed double is turned into a string first, e.g. 25.0 becomes "25.0", before
        // DataDictionary.changePrice formats it and getTextViewSize sizes the parts.
        holder.totalPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(totalPrice + "")));
        // When there is no tracking number, the prompt text "待补录" is shown in its place.
        holder.supplementRightPrompt.setText("快递单号:" + ("".equals(replaceStrNULL(trackingNumber)) ? "待补录" : trackingNumber));
        holder.shipInfo.setText(replaceStrNULL(orderInfo.getSupplierName()) + " (" + replaceStrNULL(orderInfo.getSupplierTel()) + ")");
        holder.receiptInfo.setText(replaceStrNULL(orderInfo.getProvinceName()) + replaceStrNULL(orderInfo.getCityName()) + replaceStrNULL(orderInfo.getAreaName()) + replaceStrNULL(orderInfo.getReceiverAddress()) + " (" + replaceStrNULL(orderInfo.getReceiverName()) + " " + replaceStrNULL(orderInfo.getReceiverTel()) + ")");
        holder.remark.setText("".equals(replaceStrNULL(orderInfo.getReceiverRemarks())) ? "" : "备注：" + replaceStrNULL(orderInfo.getReceiverRemarks()));

        // The listener is read when the row is tapped, not at bind time, so setOnItemClickListener
        // must have been called before any tap or this call throws NullPointerException.
        holder.orderLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.detail(odVO);
            }
        });

        if ("".equals(replaceStrNULL(orderInfo.getReceiverRemarks()))) {//若无备注信息，则隐藏备注样式
            holder.remarkRL.setVisibility(View.GONE);
        } else {
            holder.remarkRL.setVisibility(View.VISIBLE);
        }

        // On recycled rows the else branch hides the button again, so a row reused from an order
        // with status 3 or 4 does not keep it visible.
        if ("3".equals(orderInfo.getStatus()) || "4".equals(orderInfo.getStatus())) {//订单状态为3或4时显示物流信息按钮
            holder.logisticsBtn.setVisibility(View.VISIBLE);
            holder.logisticsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.logistics(odVO);
                }
            });
        } else {
            holder.logisticsBtn.setVisibility(View.GONE);
        }

        // These three listeners are attached on every bind, whatever the visibility; the
        // visibility rules below decide whether the user can reach them.
        holder.printingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.result(orderNo);
            }
        });

        holder.cancelAppiontment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.cancelAppiontment(orderNo, companyCode, companyName);
            }
        });

        holder.supplementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.supplement(orderNo, companyName);
            }
        });

        // An empty value is handled like "1" in the check below.
        String express_agreement_method = sp.getAttribute("express_agreement_method");

        // The "1" tab takes the method from preferences, so every row in that tab shows or hides
        // this entry button in the same way.
        if ("1".equals(clickOrderType) && ("".equals(express_agreement_method)
                || ("1").equals(express_agreement_method))) {//若是打印标签订单、并且快递方式为 自选快递公司，则显示打印快递单进入按钮
            holder.printingBtnRL.setVisibility(View.VISIBLE);
        } else {
            holder.printingBtnRL.setVisibility(View.GONE);
        }


        String expressAgreementMethod;

        // In the "1" tab the stored preference applies to all rows; in other tabs each order's own
        // method is used.
        if ("1".equals(clickOrderType)) {
            expressAgreementMethod = sp.getAttribute("express_agreement_method");
        } else {
            expressAgreementMethod = orderInfo.getExpressAgreementMethod();
        }


        String expressAgreementMethodCN = "";//快递方式
        // Maps the method code to its display label; any other value, including null, leaves the
        // label empty.
        if ("1".equals(expressAgreementMethod)) {
            expressAgreementMethodCN = "非协议快递方式";
        } else if ("2".equals(expressAgreementMethod)) {
            expressAgreementMethodCN = "协议快递方式";
        } else if ("3".equals(expressAgreementMethod)) {
            expressAgreementMethodCN = "导出打印方式";
        }
        holder.protocolMethod.setText("快递打印方式:" + expressAgreementMethodCN);//快递打印方式

        String connection_method = sp.getAttribute("connection_method");//连接方式

        // The list-size check always passes while a row is being bound; the checkbox appears only
        // in the "1" tab with method "2" and connection method "1".
        if ("2".equals(expressAgreementMethod) && orderList != null && orderList.size() > 0
                && "1".equals(clickOrderType)
                && "1".equals(connection_method)) {//连接方式为1并且快递方式为协议快递方式时，订单列表显示选择框
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // Every branch below sets the visibility of each print and supplement view, because a
        // recycled holder may carry state from another tab.
        if ("1".equals(clickOrderType)) {//打印订单

            if ("2".equals(expressAgreementMethod) || "3".equals(expressAgreementMethod)) {//协议快递或导出打印方式需显示打印按钮
                holder.printLl.setVisibility(View.VISIBLE);
                holder.printBtn.setText("打印快递单");

                holder.printBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.print(1, odVO);
                    }
                });
            } else {
                holder.printLl.setVisibility(View.GONE);
            }

            holder.supplementPromptRL.setVisibility(View.GONE);
            holder.supplementRightPromptRL.setVisibility(View.GONE);
            holder.supplementRL.setVisibility(View.GONE);

            // The checked state is restored from the order's selected flag because recycled
            // checkboxes keep whatever state they last had.
            if ("Y".equals(replaceStrNULL(orderInfo.getSelected()))) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            holder.checkbox.setTag(orderNo);
            // The click reports the position this row was bound at, together with the checkbox's
            // new state after the toggle.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    boolean isChecked = cb.isChecked();
                    onItemClickListener.printCheckBoxClick(isChecked, position);
                }
            });
        } else {
            // Outside the "1" tab the checkbox is always hidden and unchecked, overriding the
            // visibility set above.
            holder.checkbox.setVisibility(View.GONE);
            holder.checkbox.setChecked(false);
            holder.supplementLeftPrompt.setText("2".equals(expressAgreementMethod) ? "快递公司:" + companyName : "预约快递公司:" + companyName);//快递公司名称显示
            // The first branch covers tabs "2" and "3" when the method is empty or "1".
            if (("2".equals(clickOrderType) || "3".equals(clickOrderType)) && ("".equals(expressAgreementMethod)
                    || ("1").equals(expressAgreementMethod))) {//自选快递标识 且 是 打印或已寄出订单
                holder.supplementPromptRL.setVisibility(View.VISIBLE);
                holder.supplementRightPromptRL.setVisibility(View.VISIBLE);
                // The supplement area appears only in the "2" tab, when the tracking number is
                // missing or the company code is "SF"; for "SF" its button stays hidden, so only
                // the area shows.
                if ("".equals(replaceStrNULL(trackingNumber)) || ("SF").equals(companyCode)) {//补录单号区域显示
                    if (("2").equals(clickOrderType)) {//已打印订单状态
                        holder.supplementRL.setVisibility(View.VISIBLE);
                        if (("SF").equals(companyCode)) {//顺丰公司编号
                            holder.supplementBtn.setVisibility(View.GONE);
                        } else {
                            holder.supplementBtn.setVisibility(View.VISIBLE);
                        }
                    } else {//其他订单状态
                        holder.supplementRL.setVisibility(View.GONE);
                    }
                } else {
                    holder.supplementRL.setVisibility(View.GONE);
                }

                holder.printLl.setVisibility(View.GONE);

            } else if (("2".equals(clickOrderType) || "3".equals(clickOrderType)) && ("2".equals(expressAgreementMethod) || "3".equals(expressAgreementMethod))) {//协议快递标识 且 是 打印或已寄出订单
                holder.supplementRL.setVisibility(View.GONE);
                // Example: tab "2" with method "2" shows both prompts and the reprint button; tab
                // "2" with method "3" hides the prompts but still shows the reprint button; tab
                // "3" hides both.
                if ("2".equals(clickOrderType) && !"3".equals(expressAgreementMethod)) {//已打印订单状态且非导出打印方式时显示快递单号提示
                    holder.supplementPromptRL.setVisibility(View.VISIBLE);
                    holder.supplementRightPromptRL.setVisibility(View.VISIBLE);
                } else {
                    holder.supplementPromptRL.setVisibility(View.GONE);
                    holder.supplementRightPromptRL.setVisibility(View.GONE);
                    holder.supplementRL.setVisibility(View.GONE);
                }

                if ("2".equals(clickOrderType)) {//协议快递方式打印按钮显示
                    holder.printLl.setVisibility(View.VISIBLE);
                    holder.printBtn.setText("补打快递单");

                    holder.printBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.print(2, odVO);
                        }
                    });
                } else {
                    holder.printLl.setVisibility(View.GONE);
                }
            } else {
                holder.supplementPromptRL.setVisibility(View.GONE);
                holder.supplementRightPromptRL.setVisibility(View.GONE);
                holder.supplementRL.setVisibility(View.GONE);
                holder.printLl.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 获得当前条目号码
     *
     * @return 条目号码
     */
    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it does not follow an order when the list
        // changes.
        return position;
    }

    /**
     * 获得当前条目数量
     *
     * @return 条目数量
     */
    @Override
    public int getItemCount() {
        // orderList must not be null, since it is read here without a check.
        return orderList.size();
    }

    /**
     * 设置条目点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void notifyDataSetChanged(List<OrderVO> list) {
        // Replaces the list reference rather than copying it, so later changes to the caller's
        // list show up on the next bind.
        orderList = list;
        notifyDataSetChanged();
    }

    /**
     * 条目内部类
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        Button cancelAppiontment;//取消预约按钮
        CheckBox checkbox;//打印快递单选框
        TextView orderNo;//订单编号
        TextView orderTime;//下单时间
        TextView agentName;//代理名称
        TextView totalPrice;//总价格（实际支付金额）
        TextView commodityNum;//商品总件数
        TextView receiptInfo;//收货信息（收货地址、收货人姓名、收货人电话）
        TextView shipInfo;//供货信息（供货人姓名、供货人电话）
        TextView remark;//订单备注
        LinearLayout commodityLL;//商品dom存放布局
        LinearLayout orderLL;//点击跳转至订单详情页布局
        Button printBtn;//打印按钮
        Button logisticsBtn;//物流按钮
        RelativeLayout remarkRL;//备注布局
        Button printingBtn;//打印快递单进入按钮
        RelativeLayout printingBtnRL;//打印快递单进入按钮布局
        RelativeLayout supplementRL;//补录快递单号按钮布局
        Button supplementBtn;//补录快递单号按钮
        RelativeLayout supplementPromptRL;//快递公司及快递单号提示布局
        TextView protocolMethod;//快递打印方式
        TextView supplementLeftPrompt;//补录快递单号 左侧样式提示
        TextView supplementRightPrompt;//补录快递单号 右侧样式提示
        RelativeLayout supplementRightPromptRL;//补录快递单号 右侧样式提示布局
        RelativeLayout printLl;//打印快递单按钮总体布局

        public MyViewHolder(View view) {
            super(view);
            cancelAppiontment = (Button) view.findViewById(R.id.cancelAppiontment);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            orderNo = (TextView) view.findViewById(R.id.orderNo);
            orderTime = (TextView) view.findViewById(R.id.orderTime);
            agentName = (TextView) view.findViewById(R.id.agentName);
            totalPrice = (TextView) view.findViewById(R.id.totalPrice);
            commodityNum = (TextView) view.findViewById(R.id.commodityNum);
            receiptInfo = (TextView) view.findViewById(R.id.receiptInfo);
            shipInfo = (TextView) view.findViewById(R.id.shipInfo);
            remark = (TextView) view.findViewById(R.id.remark);
            commodityLL = (LinearLayout) view.findViewById(R.id.commodityLL);
            orderLL = (LinearLayout) view.findViewById(R.id.orderLL);
            printBtn = (Button) view.findViewById(R.id.printBtn);
            logisticsBtn = (Button) view.findViewById(R.id.logisticsBtn);
            remarkRL = (RelativeLayout) view.findViewById(R.id.remarkRL);
            printingBtn = (Button) view.findViewById(R.id.printingBtn);
            printingBtnRL = (RelativeLayout) view.findViewById(R.id.printingBtnRL);
            supplementRL = (RelativeLayout) view.findViewById(R.id.supplementRL);
            supplementBtn = (Button) view.findViewById(R.id.supplementBtn);
            supplementPromptRL = (RelativeLayout) view.findViewById(R.id.supplementPromptRL);
            supplementLeftPrompt = (TextView) view.findViewById(R.id.supplementLeftPrompt);
            supplementRightPrompt = (TextView) view.findViewById(R.id.supplementRightPrompt);
            supplementRightPromptRL = (RelativeLayout) view.findViewById(R.id.supplementRightPromptRL);
            printLl = (RelativeLayout) view.findViewById(R.id.printLl);
            protocolMethod = (TextView) view.findViewById(R.id.protocolMethod);
        }
    }

    /**
     * 条目点击监听接口
     */
    public interface OnItemClickListener {

        void result(String orderNo);

        void detail(OrderVO odVO);

        void logistics(OrderVO odVO);

        void print(int printType, OrderVO odVO);

        void supplement(final String orderNo, final String companyName);

        void cancelAppiontment(final String orderNo, final String companyCode, final String companyName);

        void printCheckBoxClick(boolean isChecked, int position);
    }

    /**
     * Treats both a null reference and the literal text "null" as empty, so labels never show the
     * word "null".
     */
    protected String replaceStrNULL(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 动态更改文字大小
     *
     * @param s
     * @return
     */
    protected Spannable getTextViewSize(String s) {
        // Example for "￥12.50": the ￥ at index 0 is scaled to 0.7, start becomes 1, end becomes 3
        // at the dot, digits "12" keep size 1, and "50" from index 4 to 6 is scaled to 0.7.
        // Without a ￥ or a dot, the whole string keeps size 1.
        Spannable ss = new SpannableString(s);
        if (s == null) {
            return ss;
        }
        int start = 0, end = s.length();
        if (s.indexOf("￥") != -1) {
            ss.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = 1;
        }

        if (s.indexOf(".") != -1) {
            end = s.indexOf(".");
            ss.setSpan(new RelativeSizeSpan(0.7f), s.lastIndexOf(".") + 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ss.setSpan(new RelativeSizeSpan(1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 当前选中订单类型
     *
     * @param selectType
     */
    public void setSelectType(String selectType) {
        // Takes effect on the next bind; rows already on screen keep their refund status until the
        // list is refreshed.
        this.selectType = selectType;
    }

    /**
     * 设置点击订单类型的标识
     *
     * @param orderType
     */
    public void setClickOrderType(String orderType) {
        // Changes the visibility rules for all rows on the next bind, so callers normally refresh
        // the list after calling this.
        this.clickOrderType = orderType;
    }
}

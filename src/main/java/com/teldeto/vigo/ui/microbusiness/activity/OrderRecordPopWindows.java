/*
 * A full-screen, transparent popup listing recent orders, each row showing seller, receiver,
 * status, tracking number and one line per commodity. The constructor inflates the layout, fills
 * the rows from the given list, and installs a ViewFlipper holding that layout as content.
 * showAtLocation fades ll in. Tapping ll, ll2 or an order row calls myDismiss, which fades ll out
 * and dismisses about 300 ms later through a Handler on the creating thread. A row tap first
 * passes its order number to the OnClickListener given to setOnClickListener, which must be set
 * before any row is tapped.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.ui.microbusiness.vo.OrderCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单记录弹窗
 *
 */
public class OrderRecordPopWindows extends PopupWindow implements View.OnClickListener {

    /**
     * Inflated layout, added as the only child of the flipper.
     */
    private View mMenuView;
    private Activity mContext;
    private ViewFlipper viewfipper;
    private LinearLayout ll;
    private LinearLayout ll2;

    /**
     * animation1 fades ll in when the popup is shown; animation2 fades it out in myDismiss.
     */
    final Animation animation1;
    final Animation animation2;

    /**
     * Receives the order number of a tapped row.
     */
    private OnClickListener onClickListener;

    private LinearLayout queryLL;
    private LinearLayout queryItemLL;
    private TextView promptTV;

    /**
     * Replaced by the constructor argument; a null argument is treated the same as an empty list.
     */
    List<OrderVO> recordList = new ArrayList<>();

    public OrderRecordPopWindows(Activity context, List<OrderVO> recordList) {
        super(context);
        mContext = context;
        this.recordList = recordList;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.order_record_pop_windows, null);
        viewfipper = new ViewFlipper(context);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        animation1 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_in);
        animation2 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);

        ll = (LinearLayout) mMenuView.findViewById(R.id.ll);
        ll2 = (LinearLayout) mMenuView.findViewById(R.id.ll2);

        queryLL = (LinearLayout) mMenuView.findViewById(R.id.queryLL);
        queryItemLL = (LinearLayout) mMenuView.findViewById(R.id.queryItemLL);
        promptTV = (TextView) mMenuView.findViewById(R.id.promptTV);

        // With three orders the prompt reads "您最近3条下单信息，更多记录请在订单管理"; a null or empty list hides
        // the query area and shows the no-record message instead.
        if (null != recordList && recordList.size() > 0) {
            initRecord();
            promptTV.setText("您最近"+recordList.size()+"条下单信息，更多记录请在订单管理");
        } else {
            queryLL.setVisibility(View.GONE);
            promptTV.setText("您最近还没有购买记录");
        }

        ll.setOnClickListener(this);
        ll2.setOnClickListener(this);

        viewfipper.addView(mMenuView);

        // MATCH_PARENT in both directions with a transparent background makes the popup cover the
        // window, and focusable lets it take touches and the back key.
        this.setContentView(viewfipper);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        this.update();
    }

    /**
     * Builds one row per order with a child line per commodity. getSellerInfo and getOrderInfo are
     * used without null checks, so every order needs both. Rows alternate by index: 0 and 2 white,
     * 1 yellow.
     */
    private void initRecord() {
        for (int i = 0; i < recordList.size(); i++) {
            final OrderVO orderVO = recordList.get(i);

            View view = LayoutInflater.from(mContext).inflate(R.layout.query_stats_item1, null);

            TextView microName = (TextView) view.findViewById(R.id.microName);
            LinearLayout commodityLL = (LinearLayout) view.findViewById(R.id.commodityLL);
            TextView receiverName = (TextView) view.findViewById(R.id.receiverName);
            TextView orderStatus = (TextView) view.findViewById(R.id.orderStatus);
            TextView trackingNumber = (TextView) view.findViewById(R.id.trackingNumber);

            microName.setText(replaceStrNULL(orderVO.getSellerInfo().getSellerUserName()));
            receiverName.setText(replaceStrNULL(orderVO.getOrderInfo().getReceiverName()));
            orderStatus.setText(DataDictionary.orderStatus(replaceStrNULL(orderVO.getOrderInfo().getStatus())));
            trackingNumber.setText(replaceStrNULL(orderVO.getOrderInfo().getTrackingNumber()));

            for (OrderCommodityDataVO commodityVo : orderVO.getCommodityList()) {
                View childView = LayoutInflater.from(mContext).inflate(R.layout.query_stats_item2, null);
                TextView commodityName = (TextView) childView.findViewById(R.id.commodityName);
                TextView price = (TextView) childView.findViewById(R.id.price);
                TextView num = (TextView) childView.findViewById(R.id.num);
                TextView totalPrice = (TextView) childView.findViewById(R.id.totalPrice);

                commodityName.setText(replaceStrNULL(commodityVo.getCommodityName()));
                price.setText(replaceStrNULL(commodityVo.getAmount()));
                num.setText(replaceStrNULL(commodityVo.getNumber()));
                totalPrice.setText(replaceStrNULL(commodityVo.getTotalPrice()));

                // A lone commodity line gets 60dp and each line of a longer list gets 30dp,
                // converted to pixels with rounding: at density 3, 60 × 3 + 0.5 = 180.5 gives
                // 180px and 30dp gives 90px. The cast requires commodityName's parent in the item
                // layout to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commodityName.getLayoutParams();
                if (orderVO.getCommodityList().size() == 1) {
                    params.height = (int)(60 * mContext.getResources().getDisplayMetrics().density + 0.5f);
                } else {
                    params.height = (int)(30 * mContext.getResources().getDisplayMetrics().density + 0.5f);
                }
                childView.setMinimumHeight(params.height);

                commodityLL.addView(childView);
            }

            if (i % 2 == 0) {
                view.setBackgroundResource(R.color.white);
            } else {
                view.setBackgroundResource(R.color.yellow);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the order number before starting the close animation.
                    onClickListener.orderInfo(orderVO.getOrderInfo().getOrderNo());
                    myDismiss();
                }
            });

            queryItemLL.addView(view);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The fade-in replays every time the popup is shown.
        super.showAtLocation(parent, gravity, x, y);
        // 动画效果
        viewfipper.startFlipping();
        ll.startAnimation(animation1);
    }

    /**
     * Turns null or the literal text "null" into an empty string and returns anything else
     * unchanged, so "null" becomes "".
     */
    protected String replaceStrNULL(String str) {
        if (str == null || "null".equals(str)) {
            str = "";
        }
        return str;
    }

    /**
     * This popup's own callback type, separate from the View.OnClickListener the popup implements
     * for ll and ll2.
     */
    public interface OnClickListener {
        /**
         *  订单详情
         *
         */
        void orderInfo(String orderNo);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both ll and ll2 close the popup; clicks from any other id do nothing.
        if (id == R.id.ll) {
            myDismiss();
        } else if (id == R.id.ll2) {
            myDismiss();
        }
    }

    /**
     * Created with no Looper argument, so it is bound to the thread that built the popup; every
     * message dismisses, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            dismiss();
        };
    };

    // 先播放退出动画，300毫秒后再关闭弹窗
    private void myDismiss() {
        // The worker thread sleeps so the fade-out can play, then posts to handler because dismiss
        // must run on the popup's thread; the what value of 1 is never read.
        ll.startAnimation(animation2);
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }
}

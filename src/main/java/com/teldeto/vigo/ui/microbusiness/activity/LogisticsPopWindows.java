/*
 * Full-screen popup that shows the shipping details of one order. The constructor inflates the
 * layout and fills in the order number, the translated status, the carrier, the tracking code, an
 * optional delivery time and a timeline of trace rows. It then wraps the layout in a ViewFlipper,
 * which becomes the popup content. showAtLocation fades the content in. The close image fades it
 * out, and a background thread then triggers dismiss through a Handler after 300 ms. The copy
 * button puts the carrier and tracking code on the clipboard.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.ui.common.vo.LogisticsInfoTracesVO;
import com.teldeto.vigo.ui.common.vo.LogisticsInfoVO;

import java.util.ArrayList;
import java.util.List;

public class LogisticsPopWindows extends PopupWindow  implements View.OnClickListener {

    /**
     * Activity used for inflating, resource colours, the clipboard service and the toast.
     */
    private Activity mContext;
    private View mMenuView;
    /**
     * Holds mMenuView as its only child and serves as the popup's content view.
     */
    private ViewFlipper viewfipper;
    /**
     * animation1 plays on show and animation2 plays before dismiss. Both are loaded once in the
     * constructor.
     */
    final Animation animation1;
    final Animation animation2;
    private LinearLayout ll;
    private ImageView closeImg;
    private TextView orderNo;
    private TextView orderStatus;
    private TextView companyName;
    private TextView logisticCode;
    private TextView deliveryTime;
    private Button copyBtn;
    private LinearLayout deliveryTimeLL;
    private LinearLayout tracesLL;
    private LinearLayout noTracesLL;

    /**
     * Must be non-null: initTraces dereferences it without a check.
     */
    LogisticsInfoVO liVO;
    /**
     * Working copy of the traces, refilled by initTraces.
     */
    List<LogisticsInfoTracesVO> tracesList =new ArrayList<LogisticsInfoTracesVO>();

    /**
     * ordernum is shown as given, while orderStatus is a code that DataDictionary.orderStatus
     * turns into display text.
     */
    public LogisticsPopWindows(Activity context, LogisticsInfoVO liVO, String ordernum, String orderStatus) {
        super(context);
        mContext=context;
        this.liVO=liVO;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.logistics_info_pop_window, null);

        viewfipper = new ViewFlipper(context);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        animation1 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_in);
        animation2 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);
        ll=(LinearLayout)mMenuView.findViewById(R.id.ll) ;
        closeImg=(ImageView) mMenuView.findViewById(R.id.closeImg);
        orderNo=(TextView) mMenuView.findViewById(R.id.orderNo);
        // The parameter orderStatus shadows the field, so this. is needed to reach the TextView.
        this.orderStatus=(TextView) mMenuView.findViewById(R.id.orderStatus);
        companyName=(TextView) mMenuView.findViewById(R.id.companyName);
        logisticCode=(TextView) mMenuView.findViewById(R.id.logisticCode);
        deliveryTime=(TextView) mMenuView.findViewById(R.id.deliveryTime);
        copyBtn=(Button) mMenuView.findViewById(R.id.copyBtn);
        deliveryTimeLL=(LinearLayout) mMenuView.findViewById(R.id.deliveryTimeLL);
        tracesLL=(LinearLayout) mMenuView.findViewById(R.id.tracesLL);
        noTracesLL=(LinearLayout) mMenuView.findViewById(R.id.noTracesLL);


        closeImg.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        orderNo.setText(ordernum);
        this.orderStatus.setText(DataDictionary.orderStatus(orderStatus));

        // Has to come after the findViewById calls, because it writes into those views.
        initTraces();

        viewfipper.addView(mMenuView);
        setContentView(viewfipper);// 设置View
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);// 设置弹出窗口的宽
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);// 设置弹出窗口的高
        setFocusable(true);// 设置弹出窗口可获得焦点
        setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置透明背景

        // Applies the size, focus and background settings to the window.
        update();
    }

    private void initTraces() {
        logisticCode.setText(replaceStrNULL(liVO.getLogisticCode()));
        companyName.setText(replaceStrNULL(liVO.getCompanyName()));
        // The row is shown only when the value is neither null nor the literal "null". For
        // example, "null" hides the row, while "2 days" shows it with the raw value.
        if (!"".equals(replaceStrNULL(liVO.getEstimatedDeliveryTime()))){
            deliveryTimeLL.setVisibility(View.VISIBLE);
            deliveryTime.setText(liVO.getEstimatedDeliveryTime());
        }else{
            deliveryTimeLL.setVisibility(View.GONE);
        }

        // Cleared first so the copy holds only this VO's traces.
        tracesList.clear();
        // A null or empty traces list shows the placeholder instead, and the loop below then runs
        // zero times.
        if(liVO.getTraces()!=null&&liVO.getTraces().size()>0){
            List<LogisticsInfoTracesVO> tracesList2=liVO.getTraces();
            tracesList.addAll(tracesList2);
            tracesLL.setVisibility(View.VISIBLE);
            noTracesLL.setVisibility(View.GONE);
        }else{
            tracesLL.setVisibility(View.GONE);
            noTracesLL.setVisibility(View.VISIBLE);
        }
        View logisticsItem;
        // One row is inflated per trace, in list order. The element at index 0 is styled as the
        // current step.
        for(int i=0;i<tracesList.size();i++){
            LogisticsInfoTracesVO tVO=tracesList.get(i);

            logisticsItem= LayoutInflater.from(mContext).inflate(R.layout.logistics_info_item, null);
            View vLine1=(View) logisticsItem.findViewById(R.id.view1);
            View vLine2=(View) logisticsItem.findViewById(R.id.view2);
            ImageView imageView=(ImageView) logisticsItem.findViewById(R.id.imageView);
            TextView acceptStation=(TextView) logisticsItem.findViewById(R.id.acceptStation);
            TextView acceptTime=(TextView) logisticsItem.findViewById(R.id.acceptTime);


            acceptStation.setText(replaceStrNULL(tVO.getAcceptStation()));
            acceptTime.setText(replaceStrNULL(tVO.getAcceptTime()));

            // With three traces: i=0 hides the upper line, uses title_second and logistics_on, and
            // shows the lower line. i=1 shows both lines. i=2 shows the upper line and hides the
            // lower one, so the timeline joins up. A single trace keeps the upper line, hides the
            // lower one and is highlighted.
            if(tracesList.size()>1){
                if(i==0){
                    vLine1.setVisibility(View.INVISIBLE);
                    acceptStation.setTextColor(mContext.getResources().getColor(R.color.title_second));
                    imageView.setBackgroundResource(R.drawable.logistics_on);
                    vLine2.setVisibility(View.VISIBLE);
                }else{
                    if(i==tracesList.size()-1){
                        vLine1.setVisibility(View.VISIBLE);
                        acceptStation.setTextColor(mContext.getResources().getColor(R.color.title_three));
                        imageView.setBackgroundResource(R.drawable.logistics_pre);
                        vLine2.setVisibility(View.GONE);
                    }else{
                        vLine1.setVisibility(View.VISIBLE);
                        acceptStation.setTextColor(mContext.getResources().getColor(R.color.title_three));
                        imageView.setBackgroundResource(R.drawable.logistics_pre);
                        vLine2.setVisibility(View.VISIBLE);
                    }

                }
            }else{
                vLine1.setVisibility(View.VISIBLE);
                acceptStation.setTextColor(mContext.getResources().getColor(R.color.title_second));
                imageView.setBackgroundResource(R.drawable.logistics_on);
                vLine2.setVisibility(View.GONE);
            }
            // tracesLL is never emptied here, so rows accumulate over repeated calls. The
            // constructor calls this method once.
            tracesLL.addView(logisticsItem);
        }
    }

    // 显示时启动动画
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown before the flipper and the fade-in start, so the animation runs on
        // visible views.
        super.showAtLocation(parent, gravity, x, y);
        viewfipper.startFlipping();
        ll.startAnimation(animation1);

    }
    /**
     * Maps null and the literal string "null" to "". Every other string, blank ones included, is
     * returned unchanged.
     */
    protected String replaceStrNULL(String str){
        if(str==null||"null".equals(str)){
            str="";
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        // Only closeImg and copyBtn register this listener, and any other id is ignored.
        int id = v.getId();

        if (id == R.id.closeImg) {
            myDismiss();
        } else if (id == R.id.copyBtn) {
            // Built from the text currently displayed, trimmed, in the form "carrier label: X,
            // tracking label: Y" using the Chinese labels.
            String text="物流公司："+companyName.getText().toString().trim()+"，快递单号："+logisticCode.getText().toString().trim();
            ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", text);
            // 将ClipData内容放到系统剪贴板里。
            clipboard.setPrimaryClip(mClipData);
            // Confirms the copy with a short toast.
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void myDismiss(){
        // Both views fade out together, and the sleep below lets the fade play before the window
        // closes.
        ll.startAnimation(animation2);
        closeImg.startAnimation(animation2);
        // Sleeps on a separate thread so the UI thread is not blocked, then hands the dismiss back
        // through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (Exception e) {
                    // An interrupted sleep is only logged, and the message is still sent, so the
                    // popup closes anyway.
                    e.printStackTrace();
                }
                Message message = new Message();
                // The handler never reads what, so any message it receives dismisses the popup.
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the popup, so
     * construction has to happen on a looper thread, normally the main one, for dismiss to run
     * there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            dismiss();
        };

    };
}

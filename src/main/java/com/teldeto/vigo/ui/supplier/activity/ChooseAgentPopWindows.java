/*
 * Shows a full-screen popup listing agents from a caller-supplied list, where the user can tick
 * agents one by one through the adapter or all at once, and hands the ticked ones back. The
 * constructor inflates the layout, wires the cancel, confirm, select-all and background views to
 * this class's onClick, and builds the list. It then wraps the content in a ViewFlipper that
 * becomes the popup's content. Selection state lives on each AgentInfoVO as an isCheck flag of "Y"
 * or "N", which the adapter and onClick share. Confirming collects the "Y" entries and passes them
 * to the registered OnCheckClickListener before dismissing.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.supplier.adapter.ChooseAgentAdapter;
import com.teldeto.vigo.ui.supplier.vo.AgentInfoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品代理人弹框
 */
public class ChooseAgentPopWindows extends PopupWindow implements OnClickListener {
    private RelativeLayout ll;
    private View mMenuView;
    private ViewFlipper viewfipper;
    /**
     * The fade-in is played on the content when the popup is shown, and the fade-out on cancel or
     * a background tap; both are final, so they are loaded once in the constructor.
     */
    final Animation animation1, animation2;
    private Activity mContext;
    RecyclerView agentRV;
    private TextView checkALL;
    private Button cancelBtn;
    private Button insureBtn;
    private TextView agentNum;
    private View view1;
    private TextView agentPrice;
    /**
     * This empty list is replaced in the constructor by the caller's own list, so flag changes
     * made here are visible to the caller.
     */
    List<AgentInfoVO> agentList = new ArrayList<>();
    ChooseAgentAdapter chooseAgentAdapter;

    OnCheckClickListener onCheckClickListener;
    /**
     * Receives only the agents whose isCheck is "Y" when confirm is pressed; it is never called
     * with an empty list.
     */
    public interface OnCheckClickListener {
        void check(List<AgentInfoVO> list);
    }


    /**
     * 构造函数
     */
    @SuppressWarnings("onCons")
    public ChooseAgentPopWindows(Activity context, List<AgentInfoVO> agentList) {
        super(context);
        this.mContext = context;
        // Keeps a reference, not a copy, so select-all and the adapter change the caller's objects
        // directly.
        this.agentList = agentList;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.choose_agent_pop_window, null);
        viewfipper = new ViewFlipper(context);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 弹出和关闭动画
        animation1 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_in);
        animation2 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);
        ll = (RelativeLayout) mMenuView.findViewById(R.id.ll);
        agentRV = (RecyclerView) mMenuView.findViewById(R.id.agentRV);
        cancelBtn = (Button) mMenuView.findViewById(R.id.cancelBtn);
        insureBtn = (Button) mMenuView.findViewById(R.id.insureBtn);
        checkALL = (TextView) mMenuView.findViewById(R.id.checkALL);
        agentNum = (TextView) mMenuView.findViewById(R.id.agentNum);
        view1 = mMenuView.findViewById(R.id.view1);
        agentPrice = (TextView) mMenuView.findViewById(R.id.agentPrice);
        cancelBtn.setOnClickListener(this);
        insureBtn.setOnClickListener(this);
        checkALL.setOnClickListener(this);
        ll.setOnClickListener(this);
        // The header shows the total count and is not updated afterwards; for example, a list of 5
        // agents gives "(共5人)".
        agentNum.setText("当前商品代理人列表(共" + agentList.size() + "人)");
        // Must run after agentRV is looked up, because the first call builds the RecyclerView's
        // layout manager and adapter.
        initAgentAdapter();
        agentRV.setOnClickListener(null);
        viewfipper.addView(mMenuView);
        // The popup shows the flipper, which holds the inflated layout as its only child.
        this.setContentView(viewfipper);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 刷新状态
        this.update();
    }


    /**
     * On the first call this builds the adapter and a layout manager with 1 as its span argument.
     * Later calls only hand the same list back to the adapter so it redraws the current isCheck
     * flags.
     */
    private void initAgentAdapter(){
        if (chooseAgentAdapter == null){
            chooseAgentAdapter = new ChooseAgentAdapter(mContext,agentList);
            chooseAgentAdapter.setHasStableIds(true);
            agentRV.setHasFixedSize(true);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 1);
            layoutManager.setAutoMeasureEnabled(true);
            agentRV.setLayoutManager(layoutManager);
            agentRV.setAdapter(chooseAgentAdapter);
            agentRV.setDrawingCacheEnabled(true);
            agentRV.setFocusableInTouchMode(false);
            agentRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        } else {
            chooseAgentAdapter.notifyDataSetChanged(agentList);
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The fade-in starts only after the superclass call has attached the window.
        super.showAtLocation(parent, gravity, x, y);
        viewfipper.startFlipping();
        ll.startAnimation(animation1);
    }

    /**
     * Maps null and the literal text "null" to an empty string; any other value is returned
     * unchanged.
     */
    protected String replaceStrNULL(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        } else {
            return str;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                ll.startAnimation(animation2);
                dismiss();
                break;
            case R.id.checkALL:
                // The tag works as a toggle: an empty tag means this press ticks every agent and
                // sets the tag to "Y", and a "Y" tag unticks every agent and resets the tag to "".
                // For example, the first press ticks all agents and the second unticks them.
                if ("".equals(checkALL.getTag().toString().trim())) {
                    for (AgentInfoVO agentInfoVO : agentList) {
                        agentInfoVO.setIsCheck("Y");
                    }
                    checkALL.setTag("Y");
                } else {
                    for (AgentInfoVO agentInfoVO : agentList) {
                        agentInfoVO.setIsCheck("N");
                    }
                    checkALL.setTag("");
                }
                // Refreshes the list so the adapter redraws the flags just changed.
                initAgentAdapter();
                break;
            case R.id.insureBtn:
                List<AgentInfoVO> result = new ArrayList<>();
                for (AgentInfoVO agentInfoVO : agentList) {
                    if ("Y".equals(agentInfoVO.getIsCheck())){
                        result.add(agentInfoVO);
                    }
                }
                // With nothing ticked, the popup stays open and only a toast is shown.
                if (result.size() == 0){
                    Toast.makeText(mContext, "请选择代理人", Toast.LENGTH_SHORT).show();
                } else {
                    // A missing listener is tolerated, and the popup still closes.
                    if (onCheckClickListener != null)
                        onCheckClickListener.check(result);
                    dismiss();
                }
                break;
            // Tapping the background layout behaves like cancel.
            case R.id.ll:
                ll.startAnimation(animation2);
                dismiss();
                break;
        }
    }

}

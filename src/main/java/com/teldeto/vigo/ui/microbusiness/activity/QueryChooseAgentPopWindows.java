/*
 * Full-screen popup that lists agents for picking, lets the user select all or none, and hands the
 * selected ones to a listener. The inflated layout sits in a ViewFlipper that becomes the popup
 * content, and showing it fades the panel in. The list, the check-all toggle and both confirm
 * paths share the agentList passed in, marking entries through their isCheck value "Y" or "N".
 * Confirming from the button or from the adapter's item callback collects the "Y" entries, passes
 * them to OnCheckClickListener and dismisses; cancel or a tap on the backdrop dismisses without
 * calling the listener.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.microbusiness.adapter.QueryChooseAgentAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.QueryAgentVO;

import java.util.ArrayList;
import java.util.List;

public class QueryChooseAgentPopWindows
        extends PopupWindow
        implements View.OnClickListener {
    private View mMenuView;
    private Activity mContext;
    private ViewFlipper viewfipper;
    private RelativeLayout ll;
    private Button insureBtn;
    private Button cancelBtn;
    private TextView checkALL;
    private TextView agentNum;
    RecyclerView agentRV;
    /**
     * Fade-in played on the panel when shown; animation2 is the fade-out started on cancel or
     * backdrop tap.
     */
    final Animation animation1;
    final Animation animation2;
    /**
     * Replaced in the constructor by the caller's list, so the isCheck changes made here are seen
     * by whoever holds that list.
     */
    List<QueryAgentVO> agentList = new ArrayList<>();
    QueryChooseAgentAdapter chooseAgentAdapter;
    OnCheckClickListener onCheckClickListener;

    /**
     * Maps null and the literal text "null" to an empty string; any other value is returned as is.
     */
    protected String replaceStrNULL(String str) {
        return (str == null || "null".equals(str))
                ?
                "" : str;
    }

    public QueryChooseAgentPopWindows(final Activity context, List<QueryAgentVO> agentList) {
        super(context);
        this.mContext = context;
        this.agentList = agentList;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(
                R.layout.query_choose_agent_pop_window, null);

        viewfipper = new ViewFlipper(context);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        animation1 = AnimationUtils.loadAnimation(mContext,
                R.anim.alpha_in);
        animation2 = AnimationUtils.loadAnimation(mContext,
                R.anim.alpha_out);
        ll = (RelativeLayout) mMenuView.findViewById(R.id.ll);
        agentRV = (RecyclerView) mMenuView.findViewById(
                R.id.agentRV);
        cancelBtn = (Button) mMenuView.findViewById(R.id.cancelBtn);
        insureBtn = (Button) mMenuView.findViewById(R.id.insureBtn);
        checkALL = (TextView) mMenuView.findViewById(
                R.id.checkALL);
        agentNum = (TextView) mMenuView.findViewById(
                R.id.agentNum);
        // 取消按钮
        cancelBtn.setOnClickListener(this);
        // 确定
        insureBtn.setOnClickListener(this);
        // checkALL
        checkALL.setOnClickListener(this);
        // ll is the panel's root area; tapping it is handled like cancel in onClick.
        ll.setOnClickListener(this);
        // 设置代理商适配器
        initAgentAdapter();
        // 列表本身不响应点击
        agentRV.setOnClickListener(null);

        viewfipper.addView(mMenuView);
        // 设置弹出窗体的View
        this.setContentView(viewfipper);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Fully transparent background, so only the inflated layout is visible across the
        // full-screen window.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 更新弹出窗口位置
        this.update();
    }

    /**
     * The first call builds and configures the adapter and list; later calls, such as after
     * check-all, only refresh the existing adapter with agentList.
     */
    private void initAgentAdapter() {
        if (chooseAgentAdapter == null) {
            chooseAgentAdapter = new QueryChooseAgentAdapter(mContext, agentList);
            chooseAgentAdapter.setHasStableIds(true);
            // 设置固定大小
            agentRV.setHasFixedSize(true);
            //设置布局管理器，列数为1
            final MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(
                    mContext, 1);

            gridLayoutManager.setAutoMeasureEnabled(true);

            agentRV.setLayoutManager(gridLayoutManager);
            // 设置适配器
            agentRV.setAdapter(chooseAgentAdapter);
            agentRV.setDrawingCacheEnabled(true);
            agentRV.setFocusableInTouchMode(false);
            agentRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            chooseAgentAdapter.setOnItemClickListener(
                    new QueryChooseAgentAdapter.OnItemClickListener() {
                        @Override
                        public void check() {
                            // Same collection as the confirm button: for entries marked "Y", "N",
                            // "Y" the listener receives the first and third, then the popup
                            // closes.
                            List<QueryAgentVO> list = new ArrayList<>();
                            for (QueryAgentVO vo : agentList) {
                                if ("Y".equals(vo.getIsCheck())) {
                                    list.add(vo);
                                }
                            }
                            if (onCheckClickListener != null) {
                                onCheckClickListener.check(list);
                            }
                            dismiss();
                        }
                    });
        } else {
            chooseAgentAdapter.notifyDataSetChanged(agentList);
        }
    }
    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Starts the flipper, which holds a single child, and fades in the panel once the window
        // is on screen.
        viewfipper.startFlipping();
        ll.startAnimation(animation1);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            ll.startAnimation(animation2);
            dismiss();
        } else if (id == R.id.ll) {
            ll.startAnimation(animation2);
            dismiss();
        } else if (id == R.id.insureBtn) {
            // Example: three agents marked "Y", "N", "Y" give a list of two; with none marked the
            // listener still gets an empty list, and the popup closes even if no listener was set.
            List<QueryAgentVO> list = new ArrayList<>();
            for (QueryAgentVO vo : agentList) {
                if ("Y".equals(vo.getIsCheck())) {
                    list.add(vo);
                }
            }
            if (onCheckClickListener != null) {
                onCheckClickListener.check(list);
            }
            dismiss();
        } else if (id == R.id.checkALL) {
            // The tag records the toggle state: empty means the next tap selects all, "Y" means it
            // clears all, and it must be non-null before the first tap. For three agents, a first
            // tap sets all three to "Y" and the tag to "Y"; a second sets all to "N" and the tag
            // back to empty.
            if ("".equals(checkALL.getTag().toString().trim())) {
                for (QueryAgentVO vo : agentList) {
                    vo.setIsCheck("Y");
                }
                checkALL.setTag("Y");
            } else {
                for (QueryAgentVO vo : agentList) {
                    vo.setIsCheck("N");
                }
                checkALL.setTag("");
            }
            // Redraws the list so the new isCheck values show.
            initAgentAdapter();
        }
    }
    /**
     * Receives the selected agents on confirm; it is set through setOnCheckClickListener and may
     * be left unset.
     */
    public interface OnCheckClickListener {
        void check(List<QueryAgentVO> agentList);
    }
}

/*
 * Fragment screen for creating a price adjustment (type "1") or editing or revoking an existing
 * one (type "3") for one commodity and a chosen set of agents. init reads the commodity, the
 * record and the type from the host activity's intent, validates them, creates the presenter and
 * asks it for the commodity's agents and, when editing, the record's details. The presenter
 * reports back through the PriceAdjustmentView callbacks in this class, which fill agentList,
 * checkedList and the form widgets. agentList holds every agent the server returned, while
 * checkedList holds the ones picked for the adjustment; the popup, the agent RecyclerView and the
 * request body built by getSendVO all read checkedList.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.presenter.supplier.PriceAdjustmentPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.activity.ChooseAgentPopWindows;
import com.teldeto.vigo.ui.supplier.activity.PriceAdjustmentActivity;
import com.teldeto.vigo.ui.supplier.activity.UpdateAdjustmentActivity;
import com.teldeto.vigo.ui.supplier.adapter.AdjustmentAgentAdapter;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordVO;
import com.teldeto.vigo.ui.supplier.vo.AgentInfoVO;
import com.teldeto.vigo.ui.supplier.vo.SelectAgentResultVO;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;
import com.teldeto.vigo.view.supplier.PriceAdjustmentView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_add_adjustment)// 新增调价
public class AddAdjustmentFragment extends NewBaseFragment implements PriceAdjustmentView {
    /**
     * These widget fields are filled by AddAdjustmentFragment_.onViewChanged before init runs, and
     * cleared again when the view is destroyed.
     */
    @ViewById
    Button insureBtn, addAgentBtn, cancelBtn;
    @ViewById
    TextView commodityName, suggestPrice, agentPrice, agentNum, adjustmentType, adjustmentAmount, effectiveTimeTV;
    @ViewById
    RadioButton priceRise, priceDecline;
    @ViewById
    EditText priceAmplitude, adjustmentReason;
    @ViewById
    RecyclerView agentRV;

    /**
     * Every agent returned for the commodity; its isCheck flags are rewritten before each popup so
     * the popup shows the current selection.
     */
    List<AgentInfoVO> agentList = new ArrayList<>();
    /**
     * Agents picked for the adjustment; this is the list the adapter displays and the list
     * getSendVO sends.
     */
    List<AgentInfoVO> checkedList = new ArrayList<>();

    SupplierCommodityVO scVO;
    /**
     * Read from the intent; only its adjustmentId is used, and only in edit mode.
     */
    AdjustmentRecordVO arVO;
    PriceAdjustmentPresenter priceAdjustmentPresenter;
    String type = "";// 1：新增，3：修改
    AdjustmentAgentAdapter adjustmentAgentAdapter;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        type = getActivity().getIntent().getStringExtra("type");
        scVO = (SupplierCommodityVO) getActivity().getIntent().getSerializableExtra("SupplierCommodityVO");
        arVO = (AdjustmentRecordVO) getActivity().getIntent().getSerializableExtra("AdjustmentRecordVO");
        // Rejects an empty commodity code or any type other than "1" or "3"; edit mode also needs
        // an adjustment id. On any rejection only a toast is shown, no presenter is created and
        // nothing is loaded.
        if ("".equals(replaceStrNULL(scVO.getCommodityCode())) || !("1".equals(type) || "3".equals(type))) {
            showShortToast("参数有误,请联系管理员");
        } else if ("3".equals(type) && "".equals(replaceStrNULL(arVO.getAdjustmentId()))) {
            showShortToast("参数有误,请联系管理员");
        } else {
            priceAdjustmentPresenter = new PriceAdjustmentPresenter(getActivity(), handler, this);
            initData();
        }
    }

    private void initData() {
        commodityName.setText(replaceStrNULL(scVO.getCommodityName()));
        suggestPrice.setText(replaceStrNULL(scVO.getRetailPrice()) + "元");
        agentPrice.setText(replaceStrNULL(scVO.getAgencyPrice()) + "元");

        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setCommodityCode(scVO.getCommodityCode());
        sendVO.setData(dataVO);
        // The agent list is fetched in both modes, because the popup in addAgentBtn is built from
        // agentList.
        priceAdjustmentPresenter.selectAgent(sendVO);

        if ("3".equals(type)) {
            cancelBtn.setVisibility(View.VISIBLE);
            SendVO sendVO2 = new SendVO();
            DataVO dataVO2 = new DataVO();
            dataVO2.setAdjustmentId(arVO.getAdjustmentId());
            sendVO2.setData(dataVO2);
            // In edit mode the record details are fetched as well; selectRecordDetailSuccess then
            // overwrites the header and form with the record's values.
            priceAdjustmentPresenter.selectRecordDetail(sendVO2);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }

        priceAmplitude.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the amplitude field into the summary label, showing "0" when the field
                // is empty; typing "5" shows "5", and clearing it shows "0".
                String amount = "".equals(getTextStr(priceAmplitude)) ? "0" : getTextStr(priceAmplitude);
                adjustmentAmount.setText(amount);
            }
        });
    }

    @Click
    void priceRise() {
        adjustmentType.setText("涨价");
    }

    @Click
    void priceDecline() {
        adjustmentType.setText("降价");
    }

    @Click
    void cancelBtn() {
        new NewMessageDialog(getActivity(), R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                SendVO sendVO = new SendVO();
                DataVO dataVO = new DataVO();
                dataVO.setAdjustmentId(arVO.getAdjustmentId());
                sendVO.setData(dataVO);
                priceAdjustmentPresenter.cancelRecord(sendVO);
            }
        }, "提示", "您确定要撤销调价吗？", "确定", "取消").show();
    }

    @Click
    void addAgentBtn() {
        // For each agent, the flag is reset to "N" and set to "Y" if any selected agent has the
        // same belowUserCode. For example, with agents A, B and C where only B is selected, only B
        // ends up "Y", so earlier popup ticks that were not confirmed are dropped.
        for (AgentInfoVO vo : agentList) {
            vo.setIsCheck("N");
            for (AgentInfoVO vo1 : checkedList) {
                if (vo1.getBelowUserCode().equals(vo.getBelowUserCode())) {
                    vo.setIsCheck("Y");
                }
            }
        }

        ChooseAgentPopWindows chooseAgentPopWindows = new ChooseAgentPopWindows(getActivity(), agentList);
        chooseAgentPopWindows.showAtLocation((View) getActivity().findViewById(R.id.body), Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置
        chooseAgentPopWindows.setOnCheckClickListener(new ChooseAgentPopWindows.OnCheckClickListener() {
            @Override
            public void check(List<AgentInfoVO> checkList) {
                // The popup's result list replaces the current selection, and initAgentAdapter
                // then redraws the list and the count label.
                checkedList.clear();
                checkedList = checkList;
                initAgentAdapter();
            }
        });
    }

    @Click
    void effectiveTimeTV() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker reports a zero-based month, which is the same convention Calendar.set
                // uses, so no offset is needed. The formatted text becomes the effective time that
                // getSendVO sends.
                c.set(year, monthOfYear, dayOfMonth);
                effectiveTimeTV.setText(DateFormat.format("yyy-MM-dd", c));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Click
    void insureBtn() {
        // Checks run in a fixed order and only the first failure is shown. The confirm dialog
        // appears only when agents, a direction, an amplitude, a reason and a date are all
        // present.
        if (checkedList.size() == 0) {
            showShortToast("请选择需要调价的代理人");
        } else if (!priceRise.isChecked() && !priceDecline.isChecked()) {
            showShortToast("请选择调价类型");
        } else if ("".equals(getTextStr(priceAmplitude))) {
            showShortToast("请输入调价幅度");
        } else if ("".equals(getTextStr(adjustmentReason))) {
            showShortToast("请输入调价原因");
        } else if ("".equals(getTextStr(effectiveTimeTV))) {
            showShortToast("请选择调价生效时间");
        } else {
            // The type decides the request: "1" calls addAdjustment and "3" calls updateRecord,
            // each only after the user confirms in the dialog.
            if ("1".equals(type)) {
                new NewMessageDialog(getActivity(), R.style.dialog, new NewMessageDialog.SubmitOnClick() {
                    @Override
                    public void onSubmitOnClick() {
                        priceAdjustmentPresenter.addAdjustment();
                    }
                }, "确定调整代理价格", "您确定要调整 " + scVO.getCommodityName() + " 商品的代理价格吗?", "确定", "取消").show();
            } else if ("3".equals(type)) {
                new NewMessageDialog(getActivity(), R.style.dialog, new NewMessageDialog.SubmitOnClick() {
                    @Override
                    public void onSubmitOnClick() {
                        priceAdjustmentPresenter.updateRecord();
                    }
                }, "提示", "您确定要修改调价吗？", "确定", "取消").show();
            }
        }
    }

    /**
     * Builds the request body from the current form: "A" for a rise and "B" for a decline. The
     * amplitude, reason and date are taken as the field text, and the selected agents come from
     * checkedList. The adjustment id is added only in edit mode.
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        AdjustmentRecordVO adjustmentRecordVO = new AdjustmentRecordVO();
        adjustmentRecordVO.setCommodityCode(scVO.getCommodityCode());
        adjustmentRecordVO.setCommodityName(scVO.getCommodityName());
        if (priceRise.isChecked()) {
            adjustmentRecordVO.setAdjustmentType("A");
        } else if (priceDecline.isChecked()) {
            adjustmentRecordVO.setAdjustmentType("B");
        }
        adjustmentRecordVO.setAdjustmentPrice(getTextStr(priceAmplitude));
        adjustmentRecordVO.setReason(getTextStr(adjustmentReason));
        adjustmentRecordVO.setAdjustmentEffectiveTime(getTextStr(effectiveTimeTV));
        adjustmentRecordVO.setList(checkedList);
        if ("3".equals(type)) {
            adjustmentRecordVO.setAdjustmentId(arVO.getAdjustmentId());
        }
        sendVO.setData(adjustmentRecordVO);
        return sendVO;
    }

    @Override
    public void selectAgentSuccess(SelectAgentResultVO vo) {
        // A null or empty result leaves agentList unchanged and tells the user the commodity has
        // no agents yet.
        if (vo != null && vo.getList() != null && vo.getList().size() != 0) {
            agentList.clear();
            List<AgentInfoVO> list = vo.getList();
            agentList.addAll(list);
        } else {
            showShortToast("该商品为新商品，还未进行代理，暂时不能进行调价");
        }
    }

    @Override
    public void addAdjustmentSuccess() {
        // After a successful add, the form is reset for another entry: all selections are cleared,
        // the text fields are emptied and the direction defaults to a rise.
        for (AgentInfoVO vo : agentList) {
            if ("Y".equals(vo.getIsCheck())) {
                vo.setIsCheck("N");
            }
        }
        checkedList.clear();
        initAgentAdapter();
        priceAmplitude.setText("");
        adjustmentReason.setText("");
        effectiveTimeTV.setText("");
        priceRise.setChecked(true);
        adjustmentType.setText("涨价");
        showShortToast("新增调价成功");
        ((PriceAdjustmentActivity) getActivity()).initResultCode();
    }

    @Override
    public void selectRecordDetailSuccess(AdjustmentRecordVO vo) {
        // The details are applied only when the record has at least one agent; otherwise a toast
        // is shown and the header keeps the values taken from the intent.
        if (vo != null && vo.getList() != null && vo.getList().size() != 0) {
            commodityName.setText(replaceStrNULL(vo.getCommodityName()));
            suggestPrice.setText(replaceStrNULL(vo.getRetailPrice()) + "元");
            agentPrice.setText(replaceStrNULL(vo.getAgencyPrice()) + "元");

            checkedList.clear();
            List<AgentInfoVO> list = vo.getList();
            checkedList.addAll(list);
            initAgentAdapter();

            // Any adjustment type other than "A", including an empty one, is shown as a decline.
            if ("A".equals(replaceStrNULL(vo.getAdjustmentType()))) {
                priceRise.setChecked(true);
                adjustmentType.setText("涨价");
            } else {
                priceDecline.setChecked(true);
                adjustmentType.setText("降价");
            }
            priceAmplitude.setText(replaceStrNULL(vo.getAdjustmentPrice()));
            adjustmentReason.setText(replaceStrNULL(vo.getReason()));
            effectiveTimeTV.setText(replaceStrNULL(vo.getAdjustmentEffectiveTime()));
        } else {
            showShortToast("获取调价详细信息失败,请稍候重试");
        }
    }

    @Override
    public void updateRecordSuccess() {
        showShortToast("修改成功");
        ((UpdateAdjustmentActivity) getActivity()).updatRecordSuccess();
    }

    @Override
    public void requestFailed(String s) {
        // A failure code of "-100" is silently ignored, and every other message is shown as a
        // toast.
        if (!"-100".equals(s)) {
            showShortToast(s);
        }
    }

    /**
     * The count label is always refreshed from checkedList. The adapter and its single-column,
     * non-scrolling grid are set up only on the first call; later calls hand the current
     * checkedList to the existing adapter.
     */
    private void initAgentAdapter() {
        agentNum.setText(checkedList.size() + "人");
        if (adjustmentAgentAdapter == null) {
            adjustmentAgentAdapter = new AdjustmentAgentAdapter(getActivity(), checkedList);
            adjustmentAgentAdapter.setHasStableIds(true);
            agentRV.setHasFixedSize(true);
            MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
            manager.setScrollEnabled(false);
            agentRV.setLayoutManager(manager);
            agentRV.setAdapter(adjustmentAgentAdapter);
            agentRV.setDrawingCacheEnabled(true);
            agentRV.setFocusableInTouchMode(false);
            agentRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            // When the adapter reports a delete, only the count label is refreshed from
            // checkedList's size.
            adjustmentAgentAdapter.setOnDeleteClickListener(new AdjustmentAgentAdapter.OnDeleteClickListener() {
                @Override
                public void delete() {
                    agentNum.setText(checkedList.size() + "人");
                }
            });
        } else {
            adjustmentAgentAdapter.notifyDataSetChanged(checkedList);
        }
    }

    @Override
    protected void loginout() {

    }
}

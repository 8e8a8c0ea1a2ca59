/*
 * Edits a list of print boxes, each a name and a code. init takes the list passed in under
 * "boxInfoVOList", or starts an empty one. showBoxList draws one row per entry into boxLL,
 * addBoxBtn and each row's delete icon change the list and redraw it, and saveBtn returns the
 * whole list under the same key with RESULT_OK. headLeft finishes without setting a result, so
 * edits made here are dropped.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.ui.common.vo.BoxInfoVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 打印盒子列表: 新增、删除盒子, 保存后把列表交回打印设置
 */
@EActivity(R.layout.activity_print_box_list)
public class PrintBoxListActivity extends NewBaseActivity {

    @ViewById
    ImageButton headLeft;
    @ViewById
    LinearLayout boxLL;
    @ViewById
    EditText printerBoxName, printerBoxCode;
    @ViewById
    Button addBoxBtn, saveBtn;

    List<BoxInfoVO> boxInfoVOList;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        // The caller passes the list as a Serializable extra; a missing extra gives null, which is
        // handled next so the rest of the class can rely on a non-null list.
        boxInfoVOList = (List<BoxInfoVO>) getIntent().getSerializableExtra("boxInfoVOList");
        if (boxInfoVOList == null) {
            boxInfoVOList = new ArrayList<BoxInfoVO>();
        }
        showBoxList();
    }

    private void showBoxList() {
        // Every change redraws from scratch, so old rows are cleared first; otherwise each redraw
        // would append a second copy of every row.
        boxLL.removeAllViews();
        for (final BoxInfoVO boxInfoVO : boxInfoVOList) {
            View view = LayoutInflater.from(this).inflate(R.layout.print_box_item, null);
            ((TextView) view.findViewById(R.id.boxName)).setText(replaceStrNULL(boxInfoVO.getPrinterBoxName()));
            ((TextView) view.findViewById(R.id.boxCode)).setText(replaceStrNULL(boxInfoVO.getPrinterBoxCode()));
            ((ImageView) view.findViewById(R.id.deleteImg)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captured its own entry, so removal does not depend on the row's
                    // position; the list is then redrawn.
                    boxInfoVOList.remove(boxInfoVO);
                    showBoxList();
                }
            });
            boxLL.addView(view);
        }
    }

    @Click
    void addBoxBtn() {
        // The name is checked before the code, so with both empty only the name prompt shows;
        // nothing is added until both are non-empty.
        if ("".equals(getTextStr(printerBoxName))) {
            showShortToast("请输入盒子名称");
            return;
        }
        if ("".equals(getTextStr(printerBoxCode))) {
            showShortToast("请输入盒子编号");
            return;
        }
        BoxInfoVO boxInfoVO = new BoxInfoVO();
        boxInfoVO.setPrinterBoxName(getTextStr(printerBoxName));
        boxInfoVO.setPrinterBoxCode(getTextStr(printerBoxCode));
        boxInfoVOList.add(boxInfoVO);
        printerBoxName.setText("");
        printerBoxCode.setText("");
        showBoxList();
    }

    @Click
    void saveBtn() {
        Intent intent = new Intent();
        // Uses the same key as the incoming extra, so the caller reads back the edited version of
        // what it passed in.
        intent.putExtra("boxInfoVOList", (Serializable) boxInfoVOList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Click
    void headLeft() {
        finish();
    }
}

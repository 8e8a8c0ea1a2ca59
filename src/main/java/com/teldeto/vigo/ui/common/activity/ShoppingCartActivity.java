/*
 * Shows the shopping cart as ShoppingCartDataVO groups, each holding commodities. init asks
 * ShoppingCartPresenter for the cart, and selectSucess replaces shoppingCartList with the result
 * and rebuilds the expandable list. Check changes, from the adapter or from checkAll, recompute
 * the total of the checked items. Check state lives on the data objects as the strings "true" and
 * "false", which getCheckedList, showTotal and settlementBtn read. Settlement hands a single
 * checked item to CommodityDetailActivity_.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.presenter.common.ShoppingCartPresenter;
import com.teldeto.vigo.ui.common.adapter.ShoppingCartExtendableListViewAdapter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.ShoppingCartCommodityVO;
import com.teldeto.vigo.ui.common.vo.ShoppingCartDataVO;
import com.teldeto.vigo.ui.common.vo.ShoppingCartResultVO;
import com.teldeto.vigo.view.common.ShoppingCartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 购物车
 */
@EActivity(R.layout.activity_shopping_cart)
public class ShoppingCartActivity extends NewBaseActivity implements ShoppingCartView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    ExpandableListView shoppingCartELV;
    @ViewById
    LinearLayout noCommodityLL;
    @ViewById
    CheckBox checkAll;// 全选
    @ViewById
    TextView totalPrice;// 合计
    @ViewById
    Button settlementBtn;// 结算

    ShoppingCartPresenter shoppingCartPresenter;
    ShoppingCartExtendableListViewAdapter adapter;
    /**
     * Created once and refilled in place, so the loops below always see the latest result and
     * never a null list.
     */
    List<ShoppingCartDataVO> shoppingCartList = new ArrayList<ShoppingCartDataVO>();

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        shoppingCartPresenter = new ShoppingCartPresenter(this, handler, this);
        shoppingCartPresenter.select();
    }

    @Click
    void headLeft() {
        finish();
    }

    @Override
    public void selectSucess(ShoppingCartResultVO shoppingCartResultVO) {
        // Clearing first makes each result replace the previous cart rather than append to it; a
        // null result or null cart leaves the list empty and shows noCommodityLL.
        shoppingCartList.clear();
        if (shoppingCartResultVO != null && shoppingCartResultVO.getShoppingCart() != null) {
            shoppingCartList.addAll(shoppingCartResultVO.getShoppingCart());
        }
        if (shoppingCartList.size() > 0) {
            noCommodityLL.setVisibility(View.GONE);
            shoppingCartELV.setVisibility(View.VISIBLE);
        } else {
            noCommodityLL.setVisibility(View.VISIBLE);
            shoppingCartELV.setVisibility(View.GONE);
        }
        // The adapter copies the list into its arrays once, so each result gets a new adapter.
        adapter = new ShoppingCartExtendableListViewAdapter(this, shoppingCartList);
        // chooseChange keeps the total in step with per-item check changes. addShoppintCart turns
        // a count change into an updateCount request, with the count sent as a decimal string, so
        // 3 becomes "3".
        adapter.setOnItemClickListener(new ShoppingCartExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void chooseChange() {
                showTotal();
            }

            @Override
            public void addShoppintCart(String userCode, String commodityCode, int count) {
                DataVO dataVO = new DataVO();
                dataVO.setSellerUserCode(replaceStrNULL(userCode));
                dataVO.setCommodityCode(replaceStrNULL(commodityCode));
                dataVO.setCommodityCount("" + count);
                SendVO sendVO = new SendVO();
                sendVO.setData(dataVO);
                shoppingCartPresenter.updateCount(sendVO);
            }
        });
        shoppingCartELV.setAdapter(adapter);
        // Every group is expanded so all commodities are visible without tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            shoppingCartELV.expandGroup(i);
        }
        showTotal();
    }

    @Click
    void checkAll() {
        // The box's new state is copied to each group and each commodity, then the adapter redraws
        // and the total is recomputed; before the first result there is no adapter, and only the
        // total runs.
        String isCheck = checkAll.isChecked() ? "true" : "false";
        for (ShoppingCartDataVO scdVO : shoppingCartList) {
            scdVO.setIsCheck(isCheck);
            for (ShoppingCartCommodityVO vo : scdVO.getCommoditys()) {
                vo.setIsCheck(isCheck);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showTotal();
    }

    /**
     * 合计选中商品的价格
     */
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (ShoppingCartCommodityVO vo : getCheckedList()) {
            // Items with an empty price or count are skipped; the others add price times count
            // exactly. For example, "12.50"×"2" plus "3"×"1" gives 28.00 before changePrice
            // formats it. Text that is not a number makes the BigDecimal constructor throw
            // NumberFormatException.
            String price = replaceStrNULL(vo.getRetailPrice());
            String count = replaceStrNULL(vo.getCount());
            if (!"".equals(price) && !"".equals(count)) {
                total = total.add(new BigDecimal(price).multiply(new BigDecimal(count)));
            }
        }
        // toPlainString avoids exponent notation, so changePrice receives plain digits such as
        // "28.00".
        totalPrice.setText("\uffe5" + DataDictionary.changePrice(total.toPlainString()));
    }

    private List<ShoppingCartCommodityVO> getCheckedList() {
        List<ShoppingCartCommodityVO> checkedList = new ArrayList<ShoppingCartCommodityVO>();
        for (ShoppingCartDataVO scdVO : shoppingCartList) {
            for (ShoppingCartCommodityVO vo : scdVO.getCommoditys()) {
                // Only the exact string "true" counts as checked; all groups are flattened into
                // one list in cart order.
                if ("true".equals(vo.getIsCheck())) {
                    checkedList.add(vo);
                }
            }
        }
        return checkedList;
    }

    /**
     * 结算: 选中的商品在商品详情里下单
     */
    @Click
    void settlementBtn() {
        List<ShoppingCartCommodityVO> checkedList = getCheckedList();
        // Exactly one checked item is allowed: none or several stop here with a toast, so two
        // items in different groups are rejected too.
        if (checkedList.size() <= 0) {
            showShortToast("请选择要结算的商品");
            return;
        }
        if (checkedList.size() > 1) {
            showShortToast("每次只能结算一件商品");
            return;
        }
        Intent intent = new Intent(this, CommodityDetailActivity_.class);
        // The detail screen receives the commodity code and the commodity's own userCode as
        // sellerUserCode; the cart itself is left unchanged.
        intent.putExtra("commodityCode", checkedList.get(0).getCommodityCode());
        intent.putExtra("sellerUserCode", checkedList.get(0).getUserCode());
        startActivity(intent);
    }

    @Override
    public void requestFailed(String msg) {
        // The failure message "-100" is not toasted; other messages are.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }
}

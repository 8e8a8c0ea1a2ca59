/*
 * Screen where a supplier picks a commodity type from a two-level list and returns the choice to
 * the caller. init() creates the presenter and asks it for all categories, and the presenter
 * answers through selectSuccess or requestFailed. On success, the left list shows the categories
 * and the right list starts with the first category's medium types. Tapping a left item rebuilds
 * the right list, and picking an entry on the right finishes with RESULT_OK and the small-type
 * name and code. A banner carousel setup and a banner click logger sit alongside.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageButton;

import com.my.banner.Banner;
import com.my.banner.Transformer;
import com.my.banner.listener.GlideImageLoader;
import com.my.banner.listener.OnBannerListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.presenter.supplier.SupplierChoosingCommodiyTypePresenter;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.adapter.SupplierChoosingCommodityTypeLeftAdapter;
import com.teldeto.vigo.ui.supplier.adapter.SupplierChoosingCommodityTypeRightAdapter;
import com.teldeto.vigo.ui.supplier.vo.CommodityCategoryResultVO;
import com.teldeto.vigo.ui.supplier.vo.CommodityCategoryVO;
import com.teldeto.vigo.ui.supplier.vo.CommodityInferiorTypeVO;
import com.teldeto.vigo.ui.supplier.vo.CommodityMediumTypeVO;
import com.teldeto.vigo.view.supplier.SupplierChoosingCommodiyTypeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 供应商选择商品类型
 */

@EActivity(R.layout.supplier_choosing_commodity_type)
public class SupplierChoosingCommodiyTypeActivity extends NewBaseActivity implements OnBannerListener, SupplierChoosingCommodiyTypeView {

	/**
	 * Filled by view binding on the id of the same name. The two recyclers map to left_recycler
	 * and right_recycler.
	 */
	@ViewById
	Banner banner;
	@ViewById
	ImageButton headLeft;
	@ViewById
	RecyclerView leftRecycler,rightRecycler;

	//用来存放图片地址的list
	private ArrayList<String> list_path ;
	//用来存放标题的list
	private ArrayList<String> list_title;

	private SupplierChoosingCommodityTypeLeftAdapter leftAdapter;
	private SupplierChoosingCommodityTypeRightAdapter rightAdapter;

	private SupplierChoosingCommodiyTypePresenter commodiyTypePresenter;

	/**
	 * The presenter gets this activity and its handler, plus this activity as the view, which is
	 * how results reach selectSuccess and requestFailed.
	 */
	@AfterViews
	@Override
	protected void init() {
		setStatusBarFullTransparent(R.color.backgroundMain);

		commodiyTypePresenter=new SupplierChoosingCommodiyTypePresenter(this,handler,this);

		//加载商品类型信息
		commodiyTypePresenter.selectAll(new SendVO());

	}

	@Click
	void headLeft() {
		finish();
	}

	/**
	 * Each call builds a new adapter and layout manager. The click listener closes over the given
	 * list, so positions index into it.
	 */
	public void initLeft(final List<CommodityCategoryVO> list) {
		//左边
		leftAdapter = new SupplierChoosingCommodityTypeLeftAdapter(this);
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		leftAdapter.setList(list);
		leftRecycler.setLayoutManager(linearLayoutManager);
		leftRecycler.setAdapter(leftAdapter);
		leftAdapter.setOnItemLeftClckListener(new SupplierChoosingCommodityTypeLeftAdapter.OnItemLeftClckListener() {
			@Override
			public void onItemLeftClck(int position) {
				// The selected position is kept in the adapter, and a full refresh redraws the
				// items so the highlight moves.
				leftAdapter.setThisPosition(position);
				leftAdapter.notifyDataSetChanged();

				CommodityCategoryVO categoryVO = list.get(position); //对应右边RecyclerView
				// Replaces the right side with a new adapter for this category's medium types
				// rather than reusing the old one.
				initRight(categoryVO.getList());
			}
		});
	}

	public void initRight( final List<CommodityMediumTypeVO> list ){
		rightAdapter = new SupplierChoosingCommodityTypeRightAdapter(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rightRecycler.setLayoutManager(linearLayoutManager);
		rightRecycler.setAdapter(rightAdapter);
		rightAdapter.setList(list);

		rightAdapter.setOnItemClickListener(new SupplierChoosingCommodityTypeRightAdapter.OnItemClickListener() {
			// Picking an entry ends the screen. The caller reads the two extras from the result
			// intent.
			@Override
			public void result(CommodityInferiorTypeVO vo) {
				Intent intent = new Intent();
				intent.putExtra("commoditySmallName", vo.getCommoditySmallName());
				intent.putExtra("commoditySmallCode", vo.getCommoditySmallCode());
				SupplierChoosingCommodiyTypeActivity.this.setResult(RESULT_OK,intent);
				finish(); //完成返回
			}
		});
	}

	/**
	 * Builds four image paths and four titles whose indexes match, then configures and starts the
	 * carousel.
	 */
	private void initView(){
		list_path = new ArrayList<>();
		list_title = new ArrayList<>();

		list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
		list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
		list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2b16zuj30ci08cwf4.jpg");
		list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");

		list_title.add("测试一下");
		list_title.add("测试两下");
		list_title.add("测试三下");
		list_title.add("测试四下");


		//设置banner样式
		banner.setBannerStyle(5);
		//设置图片加载器
		banner.setImageLoader(new GlideImageLoader());
		//设置图片集合
		banner.setImages(list_path);
		//设置banner动画效果
		banner.setBannerAnimation(Transformer.Default);
		//设置标题集合
		banner.setBannerTitles(list_title);
		//设置轮播时间
		banner.setDelayTime(3000);
		//设置自动轮播
		banner.isAutoPlay(true);
		//设置指示器位置
		banner.setIndicatorGravity(6)
				.setOnBannerListener(this)
				//启动轮播图
				.start();
	}

	@Override
	public void OnBannerClick(int position) {
		Log.i("tag", "你点了第" + position + "张轮播图");
	}



	@Override
	public void selectSuccess(CommodityCategoryResultVO vo) {
		// A null result or empty list leaves both lists unset. Otherwise the right list defaults
		// to the first category's types.
		if(vo!=null){
			List<CommodityCategoryVO> list=vo.getList();
			if(list!=null && list.size()>0){
				initLeft(list);

				//初始化右边数据
				initRight(list.get(0).getList());
			}
		}
	}

	@Override
	public void requestFailed(String result) {
		// "-100" closes the screen without a toast. Any other message is shown, and the screen
		// also closes when the message contains the "failed to get commodity type details" text or
		// is exactly "0".
		if (!"-100".equals(result)) {
			showShortToast(result);

			if (result.contains("获取商品类型详细失败")|| "0".equals(result)) {
				finish();
			}

		} else {
			finish();
		}
	}



}

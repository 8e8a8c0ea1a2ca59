/*
 * Shows a supplier's commodities as a scrollable list in which each row lets the user start
 * agenting a commodity, stop or resume agenting it, or change their own retail price. The
 * constructor sets up the shared image loader and its display options. Each bind fills one row
 * from a SetCommodityDataVO, picks which buttons are shown from the row's status fields, and
 * attaches click handlers that pass the commodity and the entered price or a status code to the
 * OnItemClickListener. setOnItemClickListener must be called before any of these buttons is
 * tapped.
 */
package com.teldeto.vigo.ui.microbusiness.adapter;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;

import java.io.File;
import java.util.List;

public class SetSupplierCommodityAdapter extends
		RecyclerView.Adapter<SetSupplierCommodityAdapter.MyViewHolder> {
	protected final LayoutInflater mInflater;
	/**
	 * Replaced as a whole by notifyDataSetChanged(List); getItemCount and onBindViewHolder read
	 * whichever list is current.
	 */
	private List<SetCommodityDataVO> commodityList;
	protected final Context mContext;
	/**
	 * Built once in the constructor and reused by every displayImage call; null placeholders mean
	 * nothing is drawn while loading, for an empty URI or on failure.
	 */
	DisplayImageOptions options;
	/**
	 * Receives every action a row can trigger; it is null until setOnItemClickListener is called.
	 */
	protected OnItemClickListener onItemClickListener;

	/**
	 * shelf and update receive the trimmed, non-empty text of the retail-price field; stop
	 * receives "2" to stop agenting or "1" to agent the commodity again.
	 */
	public static interface OnItemClickListener {

		public void shelf(SetCommodityDataVO scdVO, String price);

		public void stop(SetCommodityDataVO scdVO, String status);

		public void update(SetCommodityDataVO scdvo, String price);

	}

	/**
	 * The context must be an Activity, because the inflater is taken from it through a cast.
	 */
	public SetSupplierCommodityAdapter(Context context, List<SetCommodityDataVO> items) {
		mContext = context;
		mInflater = ((Activity) mContext).getLayoutInflater();
		commodityList = items;

		// Initialises the global ImageLoader singleton with a disk cache in the commodity image
		// folder and MD5-named cache files, so every image shown in any list shares this
		// configuration.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mContext).threadPoolSize(3).threadPriority(1000)
				.diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.build();
		ImageLoader.getInstance().init(config);
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(null) // 设置图片在下载期间显示的图片
		.showImageForEmptyUri(null)// 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(null) // 设置图片加载/解码过程中错误时候显示的图片
		.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
		.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
		.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
		.build();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		View view = mInflater.inflate(R.layout.set_supplier_commodity_item,
				viewGroup, false);
		MyViewHolder holder = new MyViewHolder(view);

		return holder;
	}

	/**
	 * Every view property that differs between states is set again on each bind, so a recycled row
	 * never keeps the buttons, colours or editability of the commodity it showed before.
	 */
	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		final SetCommodityDataVO scdVO = commodityList.get(position);
		String homeurl = replaceStrNULL(scdVO.getHomeUrl());
		// The suffix from ImageConstant is added only to a real URL; an empty URL is passed
		// through unchanged and is handled by the empty-URI option.
		if (!("").equals(homeurl)) {
			homeurl += ImageConstant.getInstance(mContext).getCommodity();
		}
		ImageLoader.getInstance().displayImage(
				homeurl, holder.commodityImg, options);
		String commodityName = replaceStrNULL(scdVO.getCommodityName());
		// The name line is built as name, then the standard remarks, then the promotion note, each
		// separated by a space and skipped when null, empty or the text "null".
		if (!("").equals(replaceStrNULL(scdVO.getStandardRemarks()))) {
			commodityName += " " + scdVO.getStandardRemarks();
		}
		if (!("").equals(replaceStrNULL(scdVO.getPromotionNote()))) {
			commodityName += " " + scdVO.getPromotionNote();
		}
		holder.commodityName.setText(commodityName);
		holder.commodityFeatures.setText(replaceStrNULL(scdVO
				.getCommodityFeatures()));
		// Shows the rule and the weight as "rule/weight", followed by the jin unit.
		holder.commodityRule.setText(replaceStrNULL(scdVO.getCommodityRule())
				+ "/" + replaceStrNULL(scdVO.getCommodityWeight()) + "斤");

		// All three prices are prefixed with the yuan sign so getTextViewSize can shrink that sign
		// and the decimals.
		holder.suggestRetailPrice.setText(getTextViewSize("￥"
				+ DataDictionary.changePrice(replaceStrNULL(scdVO
						.getRetailPrice()))));
		holder.unitePrice.setText(getTextViewSize("￥"
				+ DataDictionary.changePrice(replaceStrNULL(scdVO
						.getAgencyPrice()))));
		holder.myAgencyPrice.setText(getTextViewSize("￥"
				+ DataDictionary.changePrice(replaceStrNULL(scdVO
						.getUserAgencyPrice()))));
		// Status "1" is the not-agented state: only the shelf button is shown, and the price field
		// is editable and prefilled with the suggested retail price.
		if (("1").equals(replaceStrNULL(scdVO.getBelowCommodityStatus()))) {
			//未代理
			holder.shelfBtn.setVisibility(View.VISIBLE);
			holder.stopBtn.setVisibility(View.GONE);
			holder.restoreBtn.setVisibility(View.GONE);
			holder.myRetailPrice.setEnabled(true);
			holder.myRetailPrice.setBackgroundResource(R.drawable.edit_text_bg);
			holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.red));
			holder.commodityStatus.setText("未代理");
			holder.updatePriceBtn.setVisibility(View.GONE);
			holder.insureUpdateBtn.setVisibility(View.GONE);
			holder.myRetailPrice.setText(DataDictionary.changePrice(replaceStrNULL(
					scdVO.getRetailPrice())));
		} else {
			//已代理-获取/已修改/已停止 状态
			holder.shelfBtn.setVisibility(View.GONE);
			holder.myRetailPrice.setEnabled(false);
			holder.myRetailPrice.setBackgroundResource(R.drawable.edittext_bg_enable);
			holder.myRetailPrice.setText(DataDictionary.changePrice(replaceStrNULL(
					scdVO.getBelowAgencyPrice())));
			holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.title_three));
			holder.commodityStatus.setText("已代理");
			// Agenting counts as stopped when either the status field is "2" or the
			// below-commodity status is "3"; only then is restore shown instead of stop.
			if(("2").equals(replaceStrNULL(scdVO.getStatus())) || ("3").equals(replaceStrNULL(scdVO.getBelowCommodityStatus()))){
				holder.restoreBtn.setVisibility(View.VISIBLE);
				holder.stopBtn.setVisibility(View.GONE);
				holder.commodityStatus.setText("停止代理");
			}else{
				holder.stopBtn.setVisibility(View.VISIBLE);
				holder.restoreBtn.setVisibility(View.GONE);
			}
			holder.updatePriceBtn.setVisibility(View.VISIBLE);
			holder.insureUpdateBtn.setVisibility(View.GONE);
		}
		// Blocks an empty price with a toast; otherwise hands the commodity and the typed price to
		// the listener's shelf.
		holder.shelfBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String price = holder.myRetailPrice.getText().toString()
						.trim();
				if (!("").equals(price)) {
					onItemClickListener.shelf(scdVO, price);
				} else {
					Toast.makeText(mContext, "请设置我的零售价格", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The stop and restore actions run only after the user confirms in a NewMessageDialog.
		holder.stopBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new NewMessageDialog(mContext, R.style.dialog,
						new NewMessageDialog.SubmitOnClick() {
							@Override
							public void onSubmitOnClick() {
								onItemClickListener.stop(scdVO, "2");
							}
						}, "提示", "您确定停止代理该商品吗？", "确定", "取消").show();

			}
		});
		holder.restoreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new NewMessageDialog(mContext, R.style.dialog,
						new NewMessageDialog.SubmitOnClick() {
							@Override
							public void onSubmitOnClick() {
								onItemClickListener.stop(scdVO, "1");
							}
						}, "提示", "您确定重新代理该商品吗？", "确定", "取消").show();

			}
		});
		
		// Switches the row into edit mode: the price field is enabled and the confirm button
		// replaces the update button. A row in stopped status "3" gets a toast instead; a rebind
		// returns the row to the locked state.
		holder.updatePriceBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(("3").equals(replaceStrNULL(scdVO.getBelowCommodityStatus()))){
					Toast.makeText(mContext, "您已停止代理，不能修改零售价", Toast.LENGTH_SHORT).show();
				}else{
					holder.updatePriceBtn.setVisibility(View.GONE);
					holder.insureUpdateBtn.setVisibility(View.VISIBLE);
					holder.myRetailPrice.setEnabled(true);
					holder.myRetailPrice.setBackgroundResource(R.drawable.edit_text_bg);
				}
			}
		});
		
		// Blocks an empty price with a toast; otherwise sends the edited price to the listener's
		// update.
		holder.insureUpdateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String price = holder.myRetailPrice.getText().toString()
						.trim();
				if (!("").equals(price)) {
					onItemClickListener.update(scdVO, price);
				} else {
					Toast.makeText(mContext, "请输入修改的价格", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return commodityList.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/**
	 * Swaps in the new list and redraws every row; the list passed in is kept by reference.
	 */
	public void notifyDataSetChanged(List<SetCommodityDataVO> datas) {
		this.commodityList = datas;
		notifyDataSetChanged();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView commodityImg;
		TextView commodityName;
		TextView commodityFeatures;
		TextView commodityRule;
		TextView suggestRetailPrice;
		TextView unitePrice;
		TextView myAgencyPrice;
		EditText myRetailPrice;
		Button shelfBtn;
		Button stopBtn;
		Button restoreBtn;
		TextView commodityStatus;
		LinearLayout suggestRetailLL;
		LinearLayout myRetailPriceLL;

		Button updatePriceBtn;
		Button insureUpdateBtn;

		public MyViewHolder(View view) {
			super(view);

			commodityImg = (ImageView) view.findViewById(R.id.commodityImg);
			commodityName = (TextView) view.findViewById(R.id.commodityName);
			commodityFeatures = (TextView) view
					.findViewById(R.id.commodityFeatures);
			commodityRule = (TextView) view.findViewById(R.id.commodityRule);
			suggestRetailPrice = (TextView) view
					.findViewById(R.id.suggestRetailPrice);
			unitePrice = (TextView) view.findViewById(R.id.unitePrice);
			myAgencyPrice = (TextView) view.findViewById(R.id.myAgencyPrice);
			myRetailPrice = (EditText) view.findViewById(R.id.myRetailPrice);
			shelfBtn = (Button) view.findViewById(R.id.shelfBtn);
			stopBtn = (Button) view.findViewById(R.id.stopBtn);
			restoreBtn = (Button) view.findViewById(R.id.restoreBtn);
			commodityStatus = (TextView) view.findViewById(R.id.commodityStatus);
			suggestRetailLL = (LinearLayout) view
					.findViewById(R.id.suggestRetailLL);
			myRetailPriceLL = (LinearLayout) view
					.findViewById(R.id.myRetailPriceLL);
			updatePriceBtn = (Button) view
					.findViewById(R.id.updatePriceBtn);
			insureUpdateBtn = (Button) view
					.findViewById(R.id.insureUpdateBtn);
		}
	}

	/**
	 * Uses the position as the item ID, so IDs follow the list order rather than the commodity.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * replaceStrNULL:(替换NULL). <br/>
	 */
	protected String replaceStrNULL(String str) {
		// Treats both a null reference and the literal text "null" as an empty string; any other
		// value is returned unchanged.
		return ((null == str || "null".equals(str)) ? "" : str);
	}

	/**
	 * 功能描述：设置TextView价格部分的字号大小：元符号和小数部分字号0.7，剩余部分字号为1
	 */
	protected Spannable getTextViewSize(String str) {
		// Sizes the price text in three parts. For "￥12.50": the sign at 0..1 gets 0.7, end
		// becomes the dot index 3, the decimals "50" at 4..6 get 0.7, and "12" at 1..3 gets 1.0;
		// the dot itself gets no span.
		int start = 0; // 截取的开始位置，默认为0
		int end = str.length();// 截取的结束位置，默认为字符串的长度
		Spannable sp = new SpannableString(str);
		if (null == str) {
			return sp;
		}
		int index = str.indexOf("￥");
		// 如果有元符号，起始位置为1，否则为0
		if (index != -1) {
			start = 1;
			sp.setSpan(new RelativeSizeSpan((float) 0.7), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// 如果有小数点，截至位置为小数点前面的值
		if (str.indexOf(".") != -1) {
			end = str.indexOf(".");
			sp.setSpan(new RelativeSizeSpan((float) 0.7),
					str.lastIndexOf(".") + 1, str.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		sp.setSpan(new RelativeSizeSpan((float) 1), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

}

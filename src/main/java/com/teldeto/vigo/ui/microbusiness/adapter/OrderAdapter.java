/*
 * Renders a list of orders in a RecyclerView, one card per OrderVO, showing seller, status, order
 * time, up to five commodity thumbnails, the summed item count and paid amount, receiver, buyer
 * and delivery info. The constructor sets up Universal Image Loader and the display options used
 * for thumbnails. onBindViewHolder reads each OrderVO's seller, buyer and order info and fills a
 * recycled MyViewHolder. selectType decides whether refund status outranks order status, and
 * notifyDataSetChanged(list, type) swaps both together. Taps on the card, pay button and logistics
 * button go to an OnItemClickListener, which must be set before a bound row is tapped.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.teldeto.vigo.ui.microbusiness.vo.OrderSellerVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;

import java.io.File;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

	protected final LayoutInflater mInflater;
	protected final Context mContext;
	private List<OrderVO> orderList;
	/**
	 * Also accepts "9"; either value makes onBindViewHolder prefer the refund status.
	 */
	private String selectType;//C表示退款
	DisplayImageOptions options;
	/**
	 * Read on every bind for the stored user_code, which decides whether the pay button shows.
	 */
	SharedPreferencesUtil sp;

	protected OnItemClickListener onItemClickListener;

	public OrderAdapter(Context context, List<OrderVO> orderList, String selectType) {
		mContext = context;
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		mInflater = ((Activity)this.mContext).getLayoutInflater();
		this.orderList = orderList;
		this.selectType=selectType;

		sp = new SharedPreferencesUtil(mContext);

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
				.threadPoolSize(3)
				.threadPriority(1000)
				.diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.build();
		// ImageLoader is a process-wide singleton; a second init call does not replace an existing
		// configuration, so the first adapter to initialize it fixes the pool size and disk cache.
		ImageLoader.getInstance().init(config);
		// Null placeholders show no drawable while loading, for an empty URL or on failure;
		// RGB_565 uses two bytes per pixel instead of four.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(null)
				.showImageForEmptyUri(null)
				.showImageOnFail(null)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.order_list_item, parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		// Seller, buyer and order info are used without null checks, so every OrderVO must carry
		// all three.
		final OrderVO odVO = orderList.get(position);
		OrderSellerVO sellerInfo = odVO.getSellerInfo();
		OrderBuyerVO buyerInfo = odVO.getBuyerInfo();
		final OrderInfoVO orderInfo = odVO.getOrderInfo();

		// Seller user type "3" gets the merchant badge; any other value, including empty, gets the
		// other badge.
		if ("3".equals(replaceStrNULL(sellerInfo.getSellerUserType()))) {
			holder.merchantImg.setBackgroundResource(R.drawable.merchant_title);
		} else {
			holder.merchantImg.setBackgroundResource(R.drawable.wx_title);
		}
		holder.microName.setText(replaceStrNULL(sellerInfo.getSellerShopName()));
		// The owner's name is added in parentheses only when present; the explicit empty text
		// clears what a recycled holder showed.
		if (!"".equals(replaceStrNULL(sellerInfo.getSellerUserName()))) {
			holder.microArea.setText("(店主："+sellerInfo.getSellerUserName()+")");
		} else {
			holder.microArea.setText("");
		}
		
		// For the "C" and "9" list types a non-empty refund status replaces the order status; both
		// labels come from DataDictionary lookups keyed by the raw code.
		if ("C".equals(selectType) || "9".equals(selectType) ) {
			if (!"".equals(replaceStrNULL(orderInfo.getRefundStatus()))) {
				holder.status.setText(DataDictionary.refundStatus(replaceStrNULL(orderInfo.getRefundStatus())));
			} else {
				holder.status.setText(DataDictionary.orderStatus(replaceStrNULL(orderInfo.getStatus())));
			}
		} else {
			holder.status.setText(DataDictionary.orderStatus(replaceStrNULL(orderInfo.getStatus())));
		}
		
		String time=replaceStrNULL(orderInfo.getOrderTime());
		// Drops the first five characters and everything from the last colon, so "yyyy-MM-dd
		// HH:mm:ss" becomes "MM-dd HH:mm"; the time must contain a colon at index 5 or later, or
		// substring throws.
		time = time.substring(5, time.lastIndexOf(":"));
		holder.orderTime.setText(time);

		// Totals restart at zero on each bind, since a holder is reused for other orders.
		double oSum = 0.0;
		int oNum = 0;
		holder.commodityName.setText("");
		// Recycled holders still hold the previous order's thumbnails; clearing them here also
		// makes the child count below count only this order's images.
		holder.imageLL.removeAllViews();
		//商品
		if(odVO.getCommodityList() != null && odVO.getCommodityList().size()>0){
			// With several commodities the name line is hidden; with one, its name, spec remarks
			// and promotion note are joined by spaces, skipping empty parts.
			if (odVO.getCommodityList().size() > 1) {
				holder.commodityName.setVisibility(View.GONE);
			} else {
				holder.commodityName.setVisibility(View.VISIBLE);
				String otherContent = "";
				otherContent = replaceStrNULL(odVO.getCommodityList().get(0).getCommodityName());
				if (!"".equals(replaceStrNULL(odVO.getCommodityList().get(0).getStandardRemarks()))) {
					otherContent = otherContent + " " + odVO.getCommodityList().get(0).getStandardRemarks();
				}
				if (!"".equals(replaceStrNULL(odVO.getCommodityList().get(0).getPromotionNote()))) {
					otherContent = otherContent + " " + odVO.getCommodityList().get(0).getPromotionNote();
				}
				holder.commodityName.setText(otherContent);
			}
			// 最多显示5张图片，但价格和数量统计全部商品
			for (int i = 0; i < odVO.getCommodityList().size(); i++) {
				// Thumbnails stop at five children, but the loop keeps running so the totals still
				// include every commodity.
				if (holder.imageLL.getChildCount() < 5) {
					View view = LayoutInflater.from(mContext).inflate(R.layout.micro_order_image, null);
					ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
					String imageUrl = replaceStrNULL(odVO.getCommodityList().get(i).getHomeUrl());
					// The size suffix is appended only to a non-empty URL, so an empty one stays
					// empty and falls to the empty-URI option.
					if(!("".equals(imageUrl))){
						imageUrl = imageUrl+ImageConstant.getInstance(mContext).getCommodity();
					}
					ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
					holder.imageLL.addView(view);
				}
				// totalPrice and number must parse as numbers. Example: items ("10.5", "1") and
				// ("4", "2") give oSum 14.5 and oNum 3.
				oSum = oSum + Double.parseDouble(replaceStrNULL(odVO.getCommodityList().get(i).getTotalPrice()));
				oNum = oNum + Integer.parseInt(replaceStrNULL(odVO.getCommodityList().get(i).getNumber()));
			}
		}
		
		holder.commodityNum.setText("共" + oNum + "件商品 实付款：");
		// getTextViewSize shrinks the currency sign and the decimals of the formatted sum.
		holder.totalPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(oSum + "")));
		holder.receiverInfo.setText("收货人: " + replaceStrNULL(orderInfo.getReceiverName()));

		// The buyer row appears only for buyer user type "2".
		if ("2".equals(buyerInfo.getBuyerUserType())) {
			holder.buyerLL.setVisibility(View.VISIBLE);
			holder.buyerName.setText(buyerInfo.getBuyerUserName());
		} else {
			holder.buyerLL.setVisibility(View.GONE);
		}

		// 付款，且是自己下的单
		if ("1".equals(replaceStrNULL(orderInfo.getStatus())) && replaceStrNULL(sp.getAttribute("user_code")).equals(replaceStrNULL(orderInfo.getCreateId()))) {
			// Shown only for status "1" orders whose creator matches the stored user_code; the
			// listener is set on each bind so it always holds the current order.
			holder.payImmediatelyBtn.setVisibility(View.VISIBLE);
			holder.payImmediatelyBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onItemClickListener.payOrder(odVO);
				}
			});
		} else {
			holder.payImmediatelyBtn.setVisibility(View.GONE);
		}

		// Statuses "2", "3" and "4" show delivery info; the button stays visible only when a
		// tracking number exists.
		if ("2".equals(replaceStrNULL(orderInfo.getStatus()))
				|| "3".equals(replaceStrNULL(orderInfo.getStatus()))
				|| "4".equals(replaceStrNULL(orderInfo.getStatus()))){
			holder.logisticsBtn.setVisibility(View.VISIBLE);
			holder.logisticsInfo.setVisibility(View.VISIBLE);
			if (!"".equals(replaceStrNULL(orderInfo.getTrackingNumber()))) {
				holder.logisticsInfo.setText(replaceStrNULL(orderInfo.getCompanyName()) + ": "
						+ replaceStrNULL(orderInfo.getTrackingNumber()));
				holder.logisticsBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						onItemClickListener.logistics(odVO);
					}
				});
			} else {
				// Without a tracking number the text depends on whether the express agreement
				// method is "3".
				if("3".equals(replaceStrNULL(orderInfo.getExpressAgreementMethod()))){
					holder.logisticsInfo.setText("快递单号请联系卖家索取");
				}else{
					holder.logisticsInfo.setText("快递单未打印");
				}
				holder.logisticsBtn.setVisibility(View.GONE);
			}
		} else {
			holder.logisticsBtn.setVisibility(View.GONE);
			holder.logisticsInfo.setVisibility(View.GONE);
		}

		// A tap anywhere on the card body opens the order detail through the listener.
		holder.orderLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.detail(odVO);
			}
		});
	}

	@Override
	public int getItemCount() {
		return orderList.size();
	}

	@Override
	public long getItemId(int position) {
		// IDs are positions, so they shift when the list changes.
		return position;
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		this.onItemClickListener = listener;
	}

	public interface OnItemClickListener {
		void detail(OrderVO odVO);
		void logistics(OrderVO odVO);
		void payOrder(OrderVO odVO);
	}

	/**
	 * Sets both the type and the list before refreshing, so every rebind uses the new type with
	 * the new data.
	 */
	public void notifyDataSetChanged(List<OrderVO> orderList, String selectType){
		this.selectType = selectType;
		this.orderList = orderList;
		notifyDataSetChanged();
	}

	/**
	 * Looks up every child view once per inflated row, so binds avoid repeated findViewById calls.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView merchantImg;
		TextView microName;
		TextView microArea;
		TextView status;
		TextView orderTime;
		TextView commodityName;
		TextView totalPrice;
		TextView commodityNum;
		TextView receiverInfo;
		TextView logisticsInfo;
		TextView buyerName;

		Button payImmediatelyBtn;
		Button logisticsBtn;

		LinearLayout imageLL;
		LinearLayout orderLL;
		LinearLayout buyerLL;

		public MyViewHolder(View itemView) {
			super(itemView);
			merchantImg = (ImageView) itemView.findViewById(R.id.merchantImg);
			microName = (TextView) itemView.findViewById(R.id.microName);
			microArea = (TextView) itemView.findViewById(R.id.microArea);
			status = (TextView) itemView.findViewById(R.id.status);
			orderTime = (TextView) itemView.findViewById(R.id.orderTime);
			commodityName = (TextView) itemView.findViewById(R.id.commodityName);
			totalPrice = (TextView) itemView.findViewById(R.id.totalPrice);
			commodityNum = (TextView) itemView.findViewById(R.id.commodityNum);
			receiverInfo = (TextView) itemView.findViewById(R.id.receiverInfo);
			logisticsInfo = (TextView) itemView.findViewById(R.id.logisticsInfo);
			imageLL = (LinearLayout) itemView.findViewById(R.id.imageLL);
			orderLL = (LinearLayout) itemView.findViewById(R.id.orderLL);
			logisticsBtn = (Button) itemView.findViewById(R.id.logisticsBtn);
			payImmediatelyBtn = (Button) itemView.findViewById(R.id.payImmediatelyBtn);
			buyerLL = (LinearLayout) itemView.findViewById(R.id.buyerLL);
			buyerName = (TextView) itemView.findViewById(R.id.buyerName);
		}
	}
	
	/**
	 * Example "￥12.50": "￥" gets 0.7 size, "12" (start 1, end 3) gets normal size, "50" (index 4
	 * to 6) gets 0.7, and the point itself has no span.
	 */
	protected Spannable getTextViewSize(String str) {
		Spannable sp = new SpannableString(str);
		if(str==null){
			return sp;
		}
		int start = 0;
		int end = str.length();
		
		if (str.indexOf("￥") != -1) {
			sp.setSpan(new RelativeSizeSpan(0.7f), 0,1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			start = 1;
		}
		if (str.indexOf(".") != -1) {
			end = str.indexOf(".");

			sp.setSpan(new RelativeSizeSpan(0.7f), str.lastIndexOf(".") + 1, str.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		sp.setSpan(new RelativeSizeSpan(1f), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	/**
	 * Treats both null and the literal text "null" as "", so callers can compare with "" and
	 * concatenate without printing "null".
	 */
	protected String replaceStrNULL(String value){
		if(value == null || "null".equals(value)){
			value = "";
		}
		return value;
	}
}

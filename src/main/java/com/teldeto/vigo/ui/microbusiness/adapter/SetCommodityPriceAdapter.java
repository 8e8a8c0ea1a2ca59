/*
 * Binds a list of commodity records to RecyclerView rows where the user sets a retail price and
 * starts, stops or resumes agency for each item. The constructor sets up the shared ImageLoader
 * with a disk cache and display options. onBindViewHolder then fills each row's text, loads its
 * image, and picks the visible buttons and whether the price field is editable from the record's
 * status fields. Clicks change no data here: they check the price field or confirm through a
 * dialog, then pass the record with a price or status code to the OnItemClickListener. That
 * listener must be set before the first click.
 */
package com.teldeto.vigo.ui.microbusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class SetCommodityPriceAdapter extends	RecyclerView.Adapter<SetCommodityPriceAdapter.MyViewHolder> {

	protected final LayoutInflater mInflater;
	protected final Context mContext;
	/**
	 * Replaced wholesale by the notifyDataSetChanged(List) overload; getItemCount and binding read
	 * whatever list is current.
	 */
	private List<SetCommodityDataVO> commodityList;

	/**
	 * Shared by every displayImage call. It sets no placeholder images, caches in memory and on
	 * disk, and decodes as RGB_565.
	 */
	DisplayImageOptions options;
	
	
	public SetCommodityPriceAdapter(Context mContext,List<SetCommodityDataVO> commodityList){
		this.mContext = mContext;
		// The context must be an Activity; any other Context throws ClassCastException here.
		this.mInflater = ((Activity)mContext).getLayoutInflater();
		this.commodityList= commodityList;
		
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				mContext).threadPoolSize(3).threadPriority(1000)
				.diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();

		// Configures the process-wide ImageLoader singleton that onBindViewHolder uses. Cached
		// files go under the FileUtils commodity-image directory, named by an MD5 of the URL.
		ImageLoader.getInstance().init(configuration);
		
	    options = new DisplayImageOptions.Builder()
				.showImageOnLoading(null)	.showImageForEmptyUri(null)	.showImageOnFail(null)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.set_commodity_price_item, parent, false);
        MyViewHolder vh =new MyViewHolder(view);
        return vh;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {			
		// Holder and record are final so the click listeners below can capture them. Because
		// listeners are replaced on every bind, a recycled row always acts on its current record.
		final SetCommodityDataVO scdVO = commodityList.get(position);
		
		String commodityHomeUrl = replaceStrNULL(scdVO.getHomeUrl());//商品图片首页地址
		String commodityHomePageImageUrl="";
		// The image suffix from ImageConstant is appended only to a non-empty URL. An empty URL is
		// passed through unchanged, so ImageLoader applies its empty-URI option (null here) rather
		// than loading a bare suffix.
		if(!"".equals(commodityHomeUrl)){
			ImageConstant ic = ImageConstant.getInstance(mContext);
			commodityHomePageImageUrl = commodityHomeUrl + ic.getCommodity();
		}else{
			commodityHomePageImageUrl = commodityHomeUrl;
		}
		
		ImageLoader.getInstance().displayImage(commodityHomePageImageUrl, holder.commodityImg, options);
		
		String commodityNameStr = replaceStrNULL(scdVO.getCommodityName());	//商品名称（添加规格备注、商品促销备注）
		String standardRemarksStr = replaceStrNULL(scdVO.getStandardRemarks());	//规格备注
		// The remarks and the promotion note are each appended with a leading space only when
		// non-empty. Name "Apple", remarks "5kg", no note gives "Apple 5kg".
		if(!"".equals(standardRemarksStr)){
			commodityNameStr += " "+scdVO.getStandardRemarks();
		}
		String promotionNote = replaceStrNULL(scdVO.getPromotionNote());	//商品促销备注
		if(!"".equals(promotionNote)){
			commodityNameStr += " "+scdVO.getPromotionNote();
		}
		
		holder.commodityName.setText(commodityNameStr);
		
		String commodityFeaturesStr = replaceStrNULL(scdVO.getCommodityFeatures());//商品特色
		holder.commodityFeatures.setText(commodityFeaturesStr);
		
		String commodityRule = replaceStrNULL(scdVO.getCommodityRule());	//商品型号
		String commodityWeight = replaceStrNULL(scdVO.getCommodityWeight()); //商品重量
		// Parts are joined even when empty: rule "A" with no weight gives "A/斤".
		String commodityRuleStr = commodityRule + "/" + commodityWeight +"斤";
		holder.commodityRule.setText(commodityRuleStr);
		
		String suggestRetailPrice = "￥"+DataDictionary.changePrice(replaceStrNULL(scdVO.getSuperiorRetailPrice()));//建议零售价
		holder.suggestRetailPrice.setText(getTextViewSize(suggestRetailPrice));
		
		holder.myRetailPrice.setHint("请输入零售价格");
		
		String myAgencyPrice = replaceStrNULL(scdVO.getUserAgencyPrice());	//我的代理价		
		String myAgencyPriceStr = "￥"+DataDictionary.changePrice(myAgencyPrice);
		holder.myAgencyPrice.setText(getTextViewSize(myAgencyPriceStr));
		
		// Each branch sets the visibility of all five buttons and the field's enabled state and
		// background. A recycled holder therefore never keeps buttons or edit mode from a row it
		// showed before.
		if("1".equals(replaceStrNULL(scdVO.getBelowCommodityStatus()))){ //1-未代理
			holder.shelfBtn.setVisibility(View.VISIBLE);
			holder.stopBtn.setVisibility(View.GONE);
			holder.restoreBtn.setVisibility(View.GONE);
			
			//切换可编辑状态
			holder.myRetailPrice.setEnabled(true);		
			holder.myRetailPrice.setBackgroundResource(R.drawable.edit_text_bg);
			
			holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.red));
			holder.commodityStatus.setText("未代理");	
			
			// The editable field starts with the suggested retail price so the user can shelve the
			// item without typing.
			holder.myRetailPrice.setText(DataDictionary.changePrice(replaceStrNULL(scdVO.getSuperiorRetailPrice()))); //默认显示建议零售价
			
			//隐藏修改价格按钮
			holder.updatePriceBtn.setVisibility(View.GONE);
			holder.insureUpdateBtn.setVisibility(View.GONE);
		}else{
			holder.shelfBtn.setVisibility(View.GONE);
			
			holder.myRetailPrice.setEnabled(false);
			holder.myRetailPrice.setBackgroundResource(R.drawable.edittext_bg_enable);
			
			// For a row that is not status "1", the field shows the below-agency price and stays
			// read-only until updatePriceBtn is pressed.
			holder.myRetailPrice.setText(DataDictionary.changePrice(replaceStrNULL(scdVO.getBelowAgencyPrice())));
			holder.commodityStatus.setTextColor(mContext.getResources().getColor(R.color.title_three));
			holder.commodityStatus.setText("已代理");	
			
			if("2".equals(replaceStrNULL(scdVO.getStatus())) || "3".equals(replaceStrNULL(scdVO.getBelowCommodityStatus()))){  //商品总的代理状态为2或下级代理状态为3时已停售
				holder.stopBtn.setVisibility(View.GONE);
				holder.restoreBtn.setVisibility(View.VISIBLE);
				// Overrides the status text set just above, so a stopped item reads as stopped
				// rather than as agented.
				holder.commodityStatus.setText("已停售");		
			}else{
				holder.restoreBtn.setVisibility(View.GONE);
				holder.stopBtn.setVisibility(View.VISIBLE);		
			}
			
			//显示修改价格按钮
			holder.updatePriceBtn.setVisibility(View.VISIBLE);
			holder.insureUpdateBtn.setVisibility(View.GONE);
		}
		
		//上架
		holder.shelfBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The price is trimmed, so a field holding only spaces counts as empty and shows a
				// toast instead of calling shelf.
				String myRetailPrice = holder.myRetailPrice.getText().toString().trim();
				if(!"".equals(myRetailPrice)){
					onItemClickListener.shelf(scdVO,myRetailPrice);
				}else{
					Toast.makeText(mContext, "请设置我的零售价格", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		//停止代理
		holder.stopBtn.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				new NewMessageDialog(mContext,R.style.dialog,new NewMessageDialog.SubmitOnClick() {				
					@Override
					public void onSubmitOnClick() {
						// stop() serves both directions. This button passes "2", and restoreBtn
						// passes "1", each only after the user confirms the dialog.
						onItemClickListener.stop(scdVO,"2");
					}
				},"提示","您确定停止代理该商品吗？","确定","取消").show();
				
			}
		});
		
		//重新代理
		holder.restoreBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				new NewMessageDialog(mContext,R.style.dialog,new NewMessageDialog.SubmitOnClick() {				
					@Override
					public void onSubmitOnClick() {
						onItemClickListener.stop(scdVO,"1");
					}
				},"提示","您确定重新代理该商品吗？","确定","取消").show();
				
			}
		});
		
		//修改零售价格
		holder.updatePriceBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//判断是否已停止代理
				if("3".equals(replaceStrNULL(scdVO.getBelowCommodityStatus()))){
					Toast.makeText(mContext, "您已停止代理，不能修改零售价", Toast.LENGTH_SHORT).show();
				}else{					
					// Only the views change here, not the record. The next bind of this position
					// disables the field again and restores updatePriceBtn.
					holder.updatePriceBtn.setVisibility(View.GONE);
					holder.insureUpdateBtn.setVisibility(View.VISIBLE);
					holder.myRetailPrice.setEnabled(true);
					holder.myRetailPrice.setBackgroundResource(R.drawable.edit_text_bg);
				}
			}
		});
		
		//确定修改
		holder.insureUpdateBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				String myRetailPrice = holder.myRetailPrice.getText().toString().trim();//我的零售价
				if(!"".equals(myRetailPrice)){
					// The record is passed as it is, together with the typed price. Refreshing the
					// list to show the result is left to the listener, for example through
					// notifyDataSetChanged(List).
					onItemClickListener.update(scdVO,myRetailPrice);
				}else{
					Toast.makeText(mContext, "请输入修改的价格", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	
	@Override
	public int getItemCount() {		
		return commodityList.size();
	}
	
	/**
	 * Read at click time, not at bind time, so it can be set after binding but must be set before
	 * any button is pressed.
	 */
	protected OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener){	
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		//上架
		void shelf(SetCommodityDataVO commodityData,String myRetailPrice);

		//停止代理,重新代理
		void stop(SetCommodityDataVO commodityData,String status);
		
		//修改零售价格
		void update(SetCommodityDataVO commodityData,String modifyPrice);
	}

	/**
	 * Swaps in a new list reference and then triggers a full rebind through the base
	 * notifyDataSetChanged.
	 */
	public void notifyDataSetChanged(List<SetCommodityDataVO> commodityList) {
		this.commodityList = commodityList;
		notifyDataSetChanged();
	}
	
	/**
	 * Looks up every row view once per inflated layout so binding does no findViewById calls.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView commodityImg;//商品首页图
		TextView commodityName;//商品名称
		TextView commodityFeatures;//商品特色
		TextView commodityRule;//商品规格
		TextView suggestRetailPrice;//建议零售价
		TextView myAgencyPrice;//我的代理价
		EditText myRetailPrice;//我的零售价		
		Button shelfBtn;//上架(未代理)
		Button stopBtn;//停止代理(已代理)
		Button restoreBtn;//重新代理(已停售)
		TextView commodityStatus;//商品状态
		LinearLayout suggestRetailLL;//建议零售价
		LinearLayout myRetailPriceLL;//我的零售价
		Button updatePriceBtn;//修改价格
		Button insureUpdateBtn;//确定修改
		
		
		public MyViewHolder(View itemView) {
			super(itemView);
			commodityImg  = (ImageView)itemView.findViewById(R.id.commodityImg);				
			commodityName  = (TextView)itemView.findViewById(R.id.commodityName);								
			commodityFeatures  = (TextView)itemView.findViewById(R.id.commodityFeatures);		
			commodityRule  = (TextView)itemView.findViewById(R.id.commodityRule);				
			suggestRetailPrice  = (TextView)itemView.findViewById(R.id.suggestRetailPrice);	
			myAgencyPrice = (TextView)itemView.findViewById(R.id.myAgencyPrice);	
			myRetailPrice  = (EditText)itemView.findViewById(R.id.myRetailPrice);	
			shelfBtn  = (Button)itemView.findViewById(R.id.shelfBtn);					
			stopBtn  = (Button)itemView.findViewById(R.id.stopBtn);					
			restoreBtn  = (Button)itemView.findViewById(R.id.restoreBtn);				
			commodityStatus  = (TextView)itemView.findViewById(R.id.commodityStatus);	
			suggestRetailLL = (LinearLayout)itemView.findViewById(R.id.suggestRetailLL);	
			myRetailPriceLL = (LinearLayout)itemView.findViewById(R.id.myRetailPriceLL);	
			updatePriceBtn = (Button)itemView.findViewById(R.id.updatePriceBtn);
			insureUpdateBtn = (Button)itemView.findViewById(R.id.insureUpdateBtn);
		}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids follow list order, not record identity.
		return position;
	}
	
	//若为空返回为空字符串，不做任何处理
	protected String replaceStrNULL(String str){		
		// Treats both Java null and the literal text "null" as missing. Any other value, including
		// whitespace, is returned unchanged.
		if(str==null || "null".equals(str)){//判断空值
			str = "";
		}			
		return str;
	}
	
	//设置字体大小不一样
	protected Spannable getTextViewSize(String str){
		SpannableString  ss=new SpannableString (str);
		if(str == null){
			return ss;
		}
		// Splits the price into three parts: a leading symbol, the whole part, and the fraction.
		// The whole part runs up to the first dot, and the fraction starts after the last dot. For
		// "￥12.50", the symbol at 0 and "50" at 4–6 are shrunk to 0.7, "12" at 1–3 gets 1.0, and
		// the dot at 3 keeps its default size.
		int endViewSize = str.length();
		int initViewSize = 0;
		
		// Any "￥" in the string triggers shrinking of the first character. Callers here always put
		// "￥" at index 0.
		if (str.indexOf("￥") != -1) {// 缩小￥符号
			ss.setSpan(new RelativeSizeSpan(0.7f), 0, 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			initViewSize = 1;
		}
	
		if (str.indexOf(".") != -1) {// 缩小小数部分
			endViewSize = str.indexOf(".");
			ss.setSpan(new RelativeSizeSpan(0.7f),
					str.lastIndexOf(".") + 1, str.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}				
		// With neither symbol nor dot, this covers the whole string at unchanged size.
		ss.setSpan(new RelativeSizeSpan(1.0f),initViewSize,endViewSize,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return ss;
	}
}

/*
 * Lists micro shops (MicroDetailVO) with avatar, name, a monthly sales line, a dotted address and
 * an optional signature, and reports a tapped row to the OnItemClickListener's detail method.
 * Avatars load asynchronously through the shared ImageLoader, which the constructor configures
 * along with display options that show R.drawable.head_url for missing or failed images. Avatar
 * URLs on the shop's own image server get extra parameters from ImageConstant appended before
 * loading. A listener must be registered with setOnItemClickListener before rows are tapped, and
 * the list can be replaced with notifyDataSetChanged(List).
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.supplier.vo.MicroDetailVO;

import java.io.File;
import java.util.List;

/**
 * 选择微店的Adapter
 * @ClassName: SelectMicroAdapter
 *
 */
public class SelectMicroAdapter extends
		RecyclerView.Adapter<SelectMicroAdapter.MyViewHolder> {
	
	protected final Context mContext;
	protected final LayoutInflater mInflater;
	private List<MicroDetailVO> microList;
	protected OnItemClickListener onItemClickListener;
	
	DisplayImageOptions options;
	
	public SelectMicroAdapter(Context context,List<MicroDetailVO> list) {
		mContext = context;
		// The context is cast to Activity to get its inflater, so only an Activity can be passed.
		mInflater = ((Activity) mContext).getLayoutInflater();
		microList = list;
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mContext)
				.threadPoolSize(3)
				.threadPriority(1000)
				.diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.build();
		// ImageLoader.getInstance() is a process-wide singleton, so this configuration is shared
		// with every other user of the loader.
		ImageLoader.getInstance().init(config);

		// No placeholder while loading, head_url for an empty URI or a failed load; images are
		// cached in memory and on disk, rotated by EXIF data and decoded as RGB_565.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(null).showImageForEmptyUri(R.drawable.head_url)
				.showImageOnFail(R.drawable.head_url).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.select_micro_item,
				parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final MicroDetailVO mdVO = microList.get(position);
		
		// Cleaning null to "" lets the empty check below skip it and makes ImageLoader treat it as
		// an empty URI, which shows head_url.
		String microImg = replaceStrNULL(mdVO.getUserImage());
		// 自有图片服务器的地址追加头像图片参数
		if (!"".equals(microImg) && microImg.contains("images.shop.example")) {
			// The suffix is added only to non-empty URLs on the own image server; every other URL
			// is loaded as given.
			microImg = microImg
					+ ImageConstant.getInstance(mContext).getUserImage();
		}
		ImageLoader.getInstance().displayImage(microImg, holder.microImg, options);
		holder.microName.setText(replaceStrNULL(mdVO.getUserName()));
		// For 12 orders and 3400 this reads "月销 12单 月销 3400元"; a missing value leaves a gap such
		// as "月销 单".
		String saleInfo = "月销 " + replaceStrNULL(mdVO.getMonthlySalesOrder()) + "单 "
				+ "月销 " + replaceStrNULL(mdVO.getTotalMonthlySales()) + "元";
		holder.saleInfo.setText(saleInfo);
		// Separators stay even when parts are missing, so province "A" alone shows "A..".
		String address = replaceStrNULL(mdVO.getProvinceName()) + "."
				+ replaceStrNULL(mdVO.getCityName()) + "."
				+ replaceStrNULL(mdVO.getAreaName());
		holder.address.setText(address);
		// Hides the signature row when it is empty so no blank line shows; both branches set
		// visibility because rows are reused.
		if ("".equals(replaceStrNULL(mdVO.getSignature()))) {
			holder.signature.setVisibility(View.GONE);
		} else {
			holder.signature.setVisibility(View.VISIBLE);
			holder.signature.setText(replaceStrNULL(mdVO.getSignature()));
		}
		
		holder.microLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the shop object bound to this row, not its position.
				onItemClickListener.detail(mdVO);
			}
		});
	}

	@Override
	public int getItemCount() {
		return microList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		
		LinearLayout microLL;
		ImageView microImg;
		TextView microName;
		TextView saleInfo;
		TextView address;
		TextView signature;

		public MyViewHolder(View view) {
			super(view);
			microLL = (LinearLayout) view.findViewById(R.id.microLL);
			microImg = (ImageView) view.findViewById(R.id.microImg);
			microName = (TextView) view.findViewById(R.id.microName);
			saleInfo = (TextView) view.findViewById(R.id.saleInfo);
			address = (TextView) view
					.findViewById(R.id.address);
			signature = (TextView) view.findViewById(R.id.signature);
		}
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Replaces the backing list with the given one and redraws all rows.
	 */
	public void notifyDataSetChanged(List<MicroDetailVO> list) {
		this.microList = list;
		notifyDataSetChanged();
	}

	/**
	 * 监听
	 * @ClassName: OnItemClickListener
	 *
	 */
	public interface OnItemClickListener{
		
		/**
		 * 点击查看微店详情
		 * @param mdVO
		 */
		void detail(MicroDetailVO mdVO);
	}
	
	/**
	 * 判断是否返回“”
	 */
	protected String replaceStrNULL(String str) {
		// Maps null and the literal text "null" to "" and returns any other value unchanged; the
		// avatar and signature checks above depend on that empty result.
		String temp = "";
		try {
			if (str != null) {
				if ("null".equals(str)) {
					temp = "";
				} else {
					temp = str;
				}
			} else {
				temp = "";
			}
		} catch (Exception e) {
			 temp = "";
		}
		return temp;
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}
}

/*
 * Shows a grid of inferior commodity types, each bound to its small name and an image loaded from
 * its URL through the process-wide Universal Image Loader singleton. The constructor configures
 * that singleton with three loader threads, an unlimited disk cache in the
 * FileUtils.getCommoditImage() directory and MD5-hashed file names. It also builds one set of
 * display options: images are cached in memory and on disk, decoded as RGB_565, follow EXIF
 * orientation, and show no placeholder image. Tapping an item's image hands that item's VO to the
 * OnItemClickListener. The list passed to the constructor is the only data source, since no setter
 * replaces it.
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.supplier.vo.CommodityInferiorTypeVO;

import java.io.File;
import java.util.List;

public class SupplierChoosingCommodityTypeRightChildAdapter extends
		RecyclerView.Adapter<SupplierChoosingCommodityTypeRightChildAdapter.MyViewHolder>{

	/**
	 * Items shown, one per cell; held by reference exactly as passed in.
	 */
	private List<CommodityInferiorTypeVO> listChild;
	private Context mcontext;

	DisplayImageOptions options;// 创建配置过得DisplayImageOption的对象

	/**
	 * Receives the VO of a tapped image; set through setOnItemClickListener.
	 */
	protected OnItemClickListener onItemClickListener;

	public SupplierChoosingCommodityTypeRightChildAdapter(Context mcontext,
			List<CommodityInferiorTypeVO> listChild) {
		this.mcontext = mcontext;
		this.listChild = listChild;

		/*
		 * 创建ImageLoaderConfiguration,配置ImageLoader(所有的选项都是可选的,只使用那些你真的想定制)，这个最好在application的onCreate中执行
		 */
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mcontext)
				// 线程池内加载的数量
				.threadPoolSize(3)
				// 设置线程的优先级
				.threadPriority(1000)
				// 设置磁盘缓存
				.diskCache(
						new UnlimitedDiskCache(new File(FileUtils
								.getCommoditImage())))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
		// The loader is a single shared instance, so this setup applies app-wide; Universal Image
		// Loader keeps its first configuration and ignores later init calls, so constructing more
		// adapters does not reconfigure it.
		ImageLoader.getInstance().init(config);

		/*
		 * 创建一份默认的DisplayImageOption,当然也可以在每次调用显示方法不配置option
		 */
		options = new DisplayImageOptions.Builder()
				// 在ImageView加载的过程中显示图片,null:显示的图片为空
				.showImageOnLoading(null)
				// 在空的情况下显示的图片,null:显示的图片为空
				.showImageForEmptyUri(null)
				 // 加载失败显示的图片,null:显示的图片为空
				.showImageOnFail(null)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true)
				.considerExifParams(true)
				// 设置图片像素类型
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		ImageView mIamge;
		TextView mtitle;

		public MyViewHolder(View view) {
			super(view);
			mIamge = (ImageView) view.findViewById(R.id.image);
			mtitle = (TextView) view.findViewById(R.id.title);
		}

	}


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(mcontext).inflate(
				R.layout.supplier_commodity_type_right_child_item, viewGroup,
				false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {

			// Captured as final for the click handler below; because a new handler is set on every
			// bind, a recycled holder reports the item it currently shows.
			final CommodityInferiorTypeVO commodityInferiorTypeVO = listChild.get(position);

			holder.mtitle.setText(listChild.get(position).getCommoditySmallName());

			ImageLoader.getInstance().displayImage(
					listChild.get(position).getCommoditySmallImg(), holder.mIamge, options);

		// Only the image reacts to taps, so a tap on the title reports nothing.
		holder.mIamge.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onItemClickListener.result(commodityInferiorTypeVO);
			}
		});
	}

	@Override
	public int getItemCount() {
		// One cell per entry in listChild.
		return listChild.size();
	}

	public interface OnItemClickListener {
		public void result(CommodityInferiorTypeVO vo);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

}

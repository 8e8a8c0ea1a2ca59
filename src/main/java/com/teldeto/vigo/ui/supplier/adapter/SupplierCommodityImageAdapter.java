/*
 * Shows the photo slots of a commodity: each uploaded image URL gets a thumbnail with a delete
 * button. While the list holds fewer than imgNum entries, one trailing "camera" entry shows an
 * upload button instead. That sentinel lives in imgList itself, so the item count includes it;
 * with imgNum 6 and three URLs, four slots show, and with six URLs, six show and no camera. A tap
 * on the camera calls upload(), and a tap on delete passes that slot's URL to delete(). The
 * updated list then comes back through notifyDataSetChanged(List), which strips any old sentinels
 * and re-adds one if there is room. The constructor configures the shared image loader and display
 * options the same way as the commodity child grid.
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

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SupplierCommodityImageAdapter extends
		RecyclerView.Adapter<SupplierCommodityImageAdapter.MyViewHolder> {

	protected final Context mContext;
	protected final LayoutInflater mInflater;
	protected OnItemClickListener onItemClickListener;
	/**
	 * URLs plus at most one trailing "camera" sentinel added by this class.
	 */
	private List<String> imgList;

	DisplayImageOptions options;

	/**
	 * Slot limit; the value here is overwritten by the constructor argument.
	 */
	int imgNum = 6;

	public SupplierCommodityImageAdapter(Context context, List<String> imglist,int imgNum) {
		mContext = context;
		this.imgNum = imgNum;
		// The context is cast to Activity to reach its inflater, so a non-Activity context fails
		// here with a ClassCastException.
		mInflater = ((Activity) mContext).getLayoutInflater();

		// The caller's list object is kept and edited in place, so the caller also sees the
		// appended "camera" entry; a null argument is replaced by a new empty list.
		this.imgList = imglist;
		if (imgList == null) {
			imgList = new ArrayList<String>();
		}
		// Appends one sentinel only when there is room: imgNum 6 with five URLs puts the camera at
		// index 5, and six URLs add none.
		if (imgList.size() < imgNum) {
			imgList.add("camera");
		}

		/*
		 * 创建ImageLoaderConfiguration,配置ImageLoader(所有的选项都是可选的,只使用那些你真的想定制)，这个最好在application的onCreate中执行
		 */
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mContext)
				// 线程池内加载的数量
				.threadPoolSize(3)
				// 设置线程的优先级
				.threadPriority(1000)
				// 设置磁盘缓存
				.diskCache(
						new UnlimitedDiskCache(new File(FileUtils
								.getCommoditImage())))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
		// Shared singleton; a later init call from another adapter does not replace the
		// configuration that is already in place.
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


		ImageView cameraView;
		ImageView imageView;
		ImageView deleteView;

		public MyViewHolder(View convertView) {
			super(convertView);

			cameraView = (ImageView) convertView.findViewById(R.id.cameraView);
			imageView = (ImageView) convertView.findViewById(R.id.imageView);
			deleteView = (ImageView) convertView.findViewById(R.id.deleteView);

		}

	}

	@Override
	public long getItemId(int i) {
		// Ids equal positions, so an item's id shifts when an earlier slot is removed.
		return i;
	}

	/**
	 * 替换NULL
	 */
	protected String replaceStrNULL(String value) {
		// Both null and the literal text "null" become an empty string; any other value is
		// returned unchanged.
		if ((value == null) || ("null".equals(value))) {
			value = "";
		}
		return value;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.supplier_commodity_image_item,
				parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		final String url = imgList.get(position);
		// The sentinel row shows only the camera button; the other branch shows the thumbnail and
		// the delete button, and both set all three visibilities so a recycled holder never keeps
		// the other kind's views.
		if ("camera".equals(url)) {
			holder.cameraView.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.GONE);

		} else {
			StringBuffer sb = new StringBuffer();
			// An empty URL gets no suffix and reaches the loader as an empty string, which falls
			// under showImageForEmptyUri and therefore shows nothing; other URLs get the
			// ImageConstant getDynamic() value appended.
			if(!"".equals(url)){
				sb.append(url).append(ImageConstant.getInstance(mContext).getDynamic());
			}
			ImageLoader.getInstance().displayImage(
					sb.toString(), holder.imageView, options);
			holder.cameraView.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.deleteView.setVisibility(View.VISIBLE);
		}

		// Listeners are set on all three views on every bind, but only the visible ones can be
		// tapped; url is captured per bind, so delete reports this slot's string.
		holder.cameraView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onItemClickListener.upload();
			}
		});

		holder.imageView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

			}
		});

		holder.deleteView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onItemClickListener.delete(url);
			}
		});

	}

	@Override
	public int getItemCount() {
		return imgList.size();
	}

	public interface OnItemClickListener {
		public void upload();
		public void delete(String url);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}


	/**
	 * 动态删除图片后,调用的此Adapter的方法
	 */
	public void notifyDataSetChanged(List<String> syniamges) {
		// The given list becomes the backing list and is edited in place.
		this.imgList = syniamges;
		// Walks backwards so removals don't shift unvisited entries: with [a, camera, camera],
		// removing index 2 then index 1 leaves [a], whereas a forward pass would skip the second
		// camera after the first removal shifted it.
		for (int i = imgList.size() - 1; i >= 0; i--) {
			if ("camera".equals(imgList.get(i))) {
				imgList.remove(i);
			}
		}
		// After the sentinels are stripped, one is re-added only while slots remain, so a full
		// list of imgNum URLs shows no camera.
		if (imgList.size() < imgNum) {
			imgList.add("camera");
		}
		// Rebinds every slot, so the camera and thumbnails are redrawn for the new contents.
		this.notifyDataSetChanged();
	}

}

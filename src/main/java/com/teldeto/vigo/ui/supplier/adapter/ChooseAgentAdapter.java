/*
 * Shows agents as checkable rows for picking and records each choice on the AgentInfoVO itself
 * through its isCheck flag, "Y" or "N". The row's CheckBox is disabled so it only mirrors state; a
 * tap on the row layout flips both the box and the flag together. Because the flag lives in the
 * list's own objects, which are shared with the caller by reference, the caller reads the
 * selection from its list once the user is done. The constructor also initialises the shared
 * ImageLoader with a three-thread pool and an unlimited disk cache under
 * FileUtils.getCommoditImage() with MD5 file names, and builds the display options held in
 * options.
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.supplier.vo.AgentInfoVO;

import java.io.File;
import java.util.List;

/**
 * 选择代理人的Adapter
 * @ClassName: ChooseAgentAdapter
 *
 */
public class ChooseAgentAdapter extends
		RecyclerView.Adapter<ChooseAgentAdapter.MyViewHolder> {
	
	protected final Context mContext;
	protected final LayoutInflater mInflater;
	private List<AgentInfoVO> agentList;
	
	DisplayImageOptions options;
	
	public ChooseAgentAdapter(Context context,List<AgentInfoVO> list) {
		mContext = context;
		// The context is cast to Activity to get its inflater, so only an Activity can be passed.
		mInflater = ((Activity) mContext).getLayoutInflater();
		agentList = list;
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

		// Null placeholders mean nothing is drawn while loading, for an empty URI or on failure;
		// RGB_565 stores two bytes per pixel and drops alpha.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(null).showImageForEmptyUri(null)
				.showImageOnFail(null).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.choose_agent_pw_item,
				parent, false);
		return new MyViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final AgentInfoVO aivo = agentList.get(position);
		
		holder.agentName.setText(replaceStrNULL(aivo.getBelowUserName()));
		holder.agentArea.setText(replaceStrNULL(aivo.getCityName()) + replaceStrNULL(aivo.getAreaName()));
		holder.agentPrice.setText(replaceStrNULL(aivo.getAgencyPrice()));
		
		// Only exactly "Y" checks the box; null, "null", "N" or any other value leaves it
		// unchecked, and both branches set it because rows are reused.
		if ("Y".equals(replaceStrNULL(aivo.getIsCheck()))) {
			holder.check.setChecked(true);
		} else {
			holder.check.setChecked(false);
		}
		// Disabled so a touch on the box itself cannot change it apart from the flag; the row
		// click below is the only path that toggles it.
		holder.check.setEnabled(false);
		
		holder.ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Decides from the box's current state, then updates view and model together so a
				// later rebind shows the same choice.
				if (holder.check.isChecked()) {
					holder.check.setChecked(false);
					agentList.get(position).setIsCheck("N");
				} else {
					holder.check.setChecked(true);
					agentList.get(position).setIsCheck("Y");
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return agentList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		
		TextView agentName;
		TextView agentArea;
		TextView agentPrice;
		CheckBox check;
		
		TextView deleteTV;
		LinearLayout ll;
		View view1;

		public MyViewHolder(View view) {
			super(view);
			ll = (LinearLayout) view.findViewById(R.id.ll);
			agentName = (TextView) view
					.findViewById(R.id.agentName);
			agentArea = (TextView) view
					.findViewById(R.id.agentArea);
			agentPrice = (TextView) view.findViewById(R.id.agentPrice);
			check = (CheckBox) view.findViewById(R.id.check);
			
			view1 = view.findViewById(R.id.view1);
		}
	}

	/**
	 * Replaces the backing list with the given one and redraws all rows, reading each row's check
	 * state from the new items.
	 */
	public void notifyDataSetChanged(List<AgentInfoVO> list) {
		this.agentList = list;
		notifyDataSetChanged();
	}
	
	
	/**
	 * 判断是否返回“”
	 */
	protected String replaceStrNULL(String str) {
		// Maps null and the literal text "null" to "" and returns any other value unchanged; the
		// check test above relies on it to turn null into an unchecked row.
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

/*
 * Shows a checkable list of agents, one row per QueryAgentVO with its user name and a check box.
 * Each VO's isCheck flag holds the check state ("Y" means checked). onBindViewHolder copies it
 * into the CheckBox; a row tap flips both box and flag, then calls OnItemClickListener.check() so
 * the owner can read the updated list. notifyDataSetChanged(list) replaces the backing list and
 * rebinds every row.
 */
package com.teldeto.vigo.ui.microbusiness.adapter;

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
import com.teldeto.vigo.ui.microbusiness.vo.QueryAgentVO;

import java.io.File;
import java.util.List;

public class QueryChooseAgentAdapter extends RecyclerView.Adapter<QueryChooseAgentAdapter.MyViewHolder> {

	protected final LayoutInflater mInflater;
	protected final Context mContext;
	private List<QueryAgentVO> agentList;
	
	DisplayImageOptions options;

	protected OnItemClickListener onItemClickListener;

	public QueryChooseAgentAdapter(Context context, List<QueryAgentVO> agentList) {
		mContext = context;
		mInflater = ((Activity) this.mContext).getLayoutInflater();
		this.agentList = agentList;
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
		.threadPoolSize(3)
		.threadPriority(1000)
		.diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.build();
		ImageLoader.getInstance().init(config);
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
		View view = mInflater.inflate(R.layout.query_choose_agent_pw_item, parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final QueryAgentVO vo = agentList.get(position);
		holder.agentName.setText(replaceStrNULL(vo.getUserName()));
		// Only "Y" counts as checked; "N", empty, null or "null" all show unchecked.
		if ("Y".equals(replaceStrNULL(vo.getIsCheck()))) {
			holder.check.setChecked(true);
		} else {
			holder.check.setChecked(false);
		}
		// The box itself ignores touches, so a row tap is the only way to toggle and the flag and
		// box stay in step.
		holder.check.setEnabled(false);
		
		holder.ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Flips by reading the box's current state, then stores the matching "Y" or "N"
				// back into the VO at the bound position; setOnItemClickListener must be called
				// before any row is tapped.
				if (holder.check.isChecked()) {
					holder.check.setChecked(false);
					agentList.get(position).setIsCheck("N");
				}else{
					holder.check.setChecked(true);
					agentList.get(position).setIsCheck("Y");
				}
				// Called after the flag is written, so the listener sees the new state.
				onItemClickListener.check();
			}
		});
	}

	@Override
	public int getItemCount() {
		return agentList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		this.onItemClickListener = listener;
	}

	public interface OnItemClickListener {
		void check();
	}

	/**
	 * Replaces the list reference and rebinds all rows, which reload each check box from the new
	 * VOs' flags.
	 */
	public void notifyDataSetChanged(List<QueryAgentVO> agentList){
		this.agentList = agentList;
		notifyDataSetChanged();
	}
	
	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView agentName;
		CheckBox check;
		LinearLayout ll;
		
		public MyViewHolder(View itemView) {
			super(itemView);
			
			ll = (LinearLayout) itemView.findViewById(R.id.ll);
			agentName = (TextView) itemView.findViewById(R.id.agentName);
			check = (CheckBox) itemView.findViewById(R.id.check);
		}
	}

	/**
	 * Turns null and the literal "null" into "", so a missing user name shows blank and a missing
	 * flag reads as unchecked.
	 */
	protected String replaceStrNULL(String value){
		if(value == null || "null".equals(value)){
			value = "";
		}
		return value;
	}
}

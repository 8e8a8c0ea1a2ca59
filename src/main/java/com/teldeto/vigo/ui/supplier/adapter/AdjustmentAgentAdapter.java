/*
 * Shows a list of AgentInfoVO agents in a RecyclerView, one row per agent with its name, city plus
 * area, and agency price, and lets the user remove rows. The adapter keeps the list it is given by
 * reference, so a removal through a row's delete button also shortens the caller's list. After
 * each removal it redraws and then calls the registered OnDeleteClickListener, which must be set
 * with setOnDeleteClickListener before any delete is tapped. notifyDataSetChanged(List) swaps in a
 * new list and redraws it.
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.supplier.vo.AgentInfoVO;

import java.util.List;

/**
 * 新建调价的代理人Adpater
 * @ClassName: AdjustmentAgentAdapter
 *
 */
public class AdjustmentAgentAdapter extends
		RecyclerView.Adapter<AdjustmentAgentAdapter.MyViewHolder> {
	
	protected final Context mContext;
	protected final LayoutInflater mInflater;
	private List<AgentInfoVO> agentList;
	protected OnDeleteClickListener onDeleteClickListener;
	
	public AdjustmentAgentAdapter(Context context,List<AgentInfoVO> list) {
		mContext = context;
		// The context is cast to Activity to get its inflater, so this constructor needs an
		// Activity; any other Context throws ClassCastException.
		mInflater = ((Activity) mContext).getLayoutInflater();
		agentList = list;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.price_adjustment_agent_item,
				parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final AgentInfoVO aivo = agentList.get(position);
		
		holder.agentName.setText(replaceStrNULL(aivo.getBelowUserName()));
		// City and area are joined with no separator, and a missing part becomes empty; for
		// example city "X" with a null area shows "X".
		holder.agentArea.setText(replaceStrNULL(aivo.getCityName()) + replaceStrNULL(aivo.getAreaName()));
		holder.agentPrice.setText(replaceStrNULL(aivo.getAgencyPrice()));
		
		holder.deleteTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the item at the position this row was bound with, then redraws every row
				// rather than just the removed one.
				agentList.remove(position);
				AdjustmentAgentAdapter.this.notifyDataSetChanged();
				// Called after the list has changed, so the listener already sees the shortened
				// list.
				onDeleteClickListener.delete();
			}
		});
	}
	
	public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
		this.onDeleteClickListener = onDeleteClickListener;
	}

	@Override
	public int getItemCount() {
		return agentList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		
		TextView agentName;
		TextView agentArea;
		TextView agentPrice;
		
		TextView deleteTV;

		public MyViewHolder(View view) {
			super(view);
			agentName = (TextView) view
					.findViewById(R.id.agentName);
			agentArea = (TextView) view
					.findViewById(R.id.agentArea);
			agentPrice = (TextView) view.findViewById(R.id.agentPrice);
			
			deleteTV = (TextView) view.findViewById(R.id.deleteTV);
		}
	}

	/**
	 * Replaces the backing list with the given one and redraws all rows.
	 */
	public void notifyDataSetChanged(List<AgentInfoVO> list) {
		this.agentList = list;
		notifyDataSetChanged();
	}
	
	/**
	 * 删除代理人
	 *
	 */
	public interface OnDeleteClickListener{

		/**
		 * 删除
		 */
		void delete();
	}
	
	/**
	 * 判断是否返回“”
	 */
	protected String replaceStrNULL(String str) {
		// Maps null and the literal text "null" to the empty string and returns any other value
		// unchanged, so rows never show "null"; for example "null" gives "" and "Lee" gives "Lee".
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
		// Ids are just positions, so an agent's id changes when a row above it is removed.
		return position;
	}
}

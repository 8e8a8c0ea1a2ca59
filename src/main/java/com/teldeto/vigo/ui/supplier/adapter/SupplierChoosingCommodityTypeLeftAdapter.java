/*
 * Shows the top-level commodity categories as a vertical list of names and highlights the row
 * whose index equals thisPosition. The highlighted row gets a white background and bold black 15
 * text; every other row gets a #f2f2f2 background and plain gray 14 text. A tap only reports the
 * row's position to the OnItemLeftClckListener and leaves thisPosition unchanged, so moving the
 * highlight takes setThisPosition followed by a refresh. A list must be supplied through setList
 * or notifyDataSetChanged(List) before the RecyclerView asks for the item count, because
 * getItemCount reads list.size().
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.supplier.vo.CommodityCategoryVO;

import java.util.List;

public class SupplierChoosingCommodityTypeLeftAdapter extends
		RecyclerView.Adapter<SupplierChoosingCommodityTypeLeftAdapter.MyViewHolder>{

	/**
	 * Categories backing the rows, read by position in onBindViewHolder; null until one of the two
	 * list setters runs.
	 */
	private List<CommodityCategoryVO> list;
	private Context mcontext;
	/**
	 * Index of the highlighted row; as an int field it starts at 0, so the first row is
	 * highlighted until another index is set.
	 */
	private int thisPosition;
	private OnItemLeftClckListener onItemLeftClckListener;
	private OnItemClickListener onRecyclerViewItemClickListener;


	public SupplierChoosingCommodityTypeLeftAdapter(Context mcontext) {
		this.mcontext = mcontext;
	}

	/**
	 * Replaces the data and rebinds every row, which also redraws the highlight.
	 */
	public void setList(List<CommodityCategoryVO> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}


	public int getthisPosition() {
		return thisPosition;
	}

	/**
	 * Only stores the index; rows already on screen keep their old styling until they are bound
	 * again, for example after notifyDataSetChanged.
	 */
	public void setThisPosition(int thisPosition) {
		this.thisPosition = thisPosition;
	}

	public void setOnRecyclerViewItemClickListener(
			OnItemClickListener onRecyclerViewItemClickListener) {
		this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
	}


	class MyViewHolder extends RecyclerView.ViewHolder {
		private final RelativeLayout mlayout;
		private final TextView left_name;

		public MyViewHolder(View view) {
			super(view);
			mlayout = (RelativeLayout)view.findViewById(R.id.layout);
			left_name = (TextView)view.findViewById(R.id.left_name);
			// Attached once per holder; getLayoutPosition is read at tap time, so a recycled
			// holder reports the row it currently shows.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					onItemLeftClckListener.onItemLeftClck(getLayoutPosition());
				}
			});
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view=LayoutInflater.from(mcontext).inflate(R.layout.supplier_commodity_type_left_item, viewGroup,false);

		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		if(holder!=null){
			// Both branches set background, color, size and boldness, so a recycled holder that
			// was highlighted is fully reset; with thisPosition 2, row 2 is white and bold and
			// rows 0, 1 and 3 are gray.
			if(position==getthisPosition()){
				holder.mlayout.setBackgroundColor(Color.WHITE);
				holder.left_name.setTextColor(Color.parseColor("#000000"));
				holder.left_name.setTextSize(15);
				holder.left_name.getPaint().setFakeBoldText(true);
			}else{
				holder.mlayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
				holder.left_name.setTextColor(Color.GRAY);
				holder.left_name.setTextSize(14);
				holder.left_name.getPaint().setFakeBoldText(false);
			}
		}
		holder.left_name.setText(list.get(position).getCommodityBigName());
	}


	@Override
	public int getItemCount() {
		return list.size();
	}

	public interface OnItemLeftClckListener {
		void onItemLeftClck(int positon);
	}

	public void setOnItemLeftClckListener(
			OnItemLeftClckListener onItemLeftClckListener) {
		this.onItemLeftClckListener = onItemLeftClckListener;
	}


	/**
	 * Same effect as setList: swaps in the new list, then refreshes every row.
	 */
	public void notifyDataSetChanged(List<CommodityCategoryVO> secondlist) {
		this.list = secondlist;
		notifyDataSetChanged();
	}

	public interface OnItemClickListener {
		public void onClick(int position);
	}

}

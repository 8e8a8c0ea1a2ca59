/*
 * Shows one section per medium commodity type: a heading with its small group name above a nested
 * three-column grid of that type's inferior types. Each grid is drawn by its own
 * SupplierChoosingCommodityTypeRightChildAdapter. A tapped grid image goes from the child adapter
 * to an anonymous listener here, then on to this adapter's OnItemClickListener, so the caller gets
 * the chosen CommodityInferiorTypeVO through one listener. setList must run before the item count
 * is requested, since getItemCount reads list.size().
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.supplier.vo.CommodityInferiorTypeVO;
import com.teldeto.vigo.ui.supplier.vo.CommodityMediumTypeVO;

import java.util.List;

public class SupplierChoosingCommodityTypeRightAdapter extends
		RecyclerView.Adapter<SupplierChoosingCommodityTypeRightAdapter.MyViewHolder>{

	/**
	 * Sections shown, one row each; null until setList is called.
	 */
	private List<CommodityMediumTypeVO> list;
	private Context mcontext;
	protected OnItemClickListener onItemClickListener;

	public SupplierChoosingCommodityTypeRightAdapter(Context mcontext) {
		this.mcontext = mcontext;
	}

	public void setList(List<CommodityMediumTypeVO> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		RecyclerView mRecyclerView;

		public MyViewHolder(View view) {
			super(view);
			name = (TextView) view.findViewById(R.id.name);
			mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view=LayoutInflater.from(mcontext).inflate(R.layout.supplier_commodity_type_right_item, viewGroup,false);

		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {

		holder.name.setText(list.get(position).getCommoditySmallGroupName());

		// The section's children may be null; that case clears the grid below.
		final List<CommodityInferiorTypeVO> listChild = list.get(position).getList();

		if(listChild != null){
			// A fresh child adapter and grid manager are built on every bind, so a recycled holder
			// is rebuilt for its new section; each construction also runs the image-loader setup
			// in the child adapter's constructor.
			final SupplierChoosingCommodityTypeRightChildAdapter adapter = new SupplierChoosingCommodityTypeRightChildAdapter(mcontext, listChild);
			GridLayoutManager manager = new GridLayoutManager(mcontext, 3);
			holder.mRecyclerView.setLayoutManager(manager);
			holder.mRecyclerView.setAdapter(adapter);
			// Relays the child's choice to this adapter's listener, which is read at tap time, so
			// setOnItemClickListener may be called after rows are bound.
			adapter.setOnItemClickListener(new SupplierChoosingCommodityTypeRightChildAdapter.OnItemClickListener() {
				@Override
				public void result(CommodityInferiorTypeVO vo) {
					onItemClickListener.result(vo);
				}
			});
		} else {
			// Without this, a recycled holder would keep showing the previous section's grid under
			// a heading that has no children.
			holder.mRecyclerView.setAdapter(null);
		}

	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public interface OnItemClickListener {
		void result(CommodityInferiorTypeVO vo);
	}
}

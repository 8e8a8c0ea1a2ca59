/*
 * Renders a chat conversation of PrivateChatMessageVO items, where each row layout holds both a
 * left and a right bubble and only one is shown. The message type chooses the side: 0 shows the
 * left bubble, 1 the right. The constructor sets no list, so notifyDataSetChanged(List) must be
 * called with the messages before the RecyclerView asks for a count or binds rows.
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.supplier.vo.PrivateChatMessageVO;

import java.util.List;

public class PrivateChatAdapter extends RecyclerView.Adapter<PrivateChatAdapter.MyViewHolder> {

    private List<PrivateChatMessageVO> list;
    private Context mcontext;

    public PrivateChatAdapter(Context mcontext){
        this.mcontext=mcontext;
    }
    @Override
    public PrivateChatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from works with any Context, so no Activity is needed here.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.private_chat_message_item,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PrivateChatAdapter.MyViewHolder holder, final int position) {
        final PrivateChatMessageVO msg=list.get(position);
        // 0: 对方消息显示在左侧, 1: 自己的消息显示在右侧
        if(msg.getType()==0){
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftMsg.setText(msg.getMessage());
        }else if(msg.getType()==1){
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightMsg.setText(msg.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list set through notifyDataSetChanged(List); before that call the field is
        // null.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView leftMsg;
        TextView rightMsg;
        public MyViewHolder(View itemView) {
            super(itemView);
            leftLayout= (LinearLayout) itemView.findViewById(R.id.left_layout);
            rightLayout= (LinearLayout) itemView.findViewById(R.id.right_layout);
            leftMsg= (TextView) itemView.findViewById(R.id.left_msg);
            rightMsg= (TextView) itemView.findViewById(R.id.right_msg);
        }
    }
    /**
     * Stores the given list by reference and redraws all rows; later changes to that list show
     * after the next notify.
     */
    public void notifyDataSetChanged(List<PrivateChatMessageVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}

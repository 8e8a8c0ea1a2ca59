/*
 * Binds message records to RecyclerView rows showing a type title, the content and a shortened
 * creation time. The constructor initialises the shared Universal Image Loader singleton and
 * display options, as the other adapters do. onBindViewHolder maps the message's small-class code
 * to a title through DataDictionary.messageType and formats the time through
 * DateUtils.simplifyTime. A tap on the details area hands the record's order number to the
 * OnItemClickListener. The list can be replaced through notifyDataSetChanged(List).
 */
package com.teldeto.vigo.ui.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.common.vo.MessageListVO;

import java.io.File;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyViewHolder> {
    protected final LayoutInflater mInflater;
    private Context context;
    private List<MessageListVO> messageList;
    protected OnItemClickListener onItemClickListener;
    DisplayImageOptions              options;

    /**
     * The parameter is a raw List, so its element type is not checked here. A non-MessageListVO
     * element only fails with ClassCastException when onBindViewHolder reads it.
     */
    public MessageListAdapter(Context context, List messageList) {
        this.context = context;
        // The context must be an Activity for this cast to succeed.
        mInflater = ((Activity) this.context).getLayoutInflater();
        this.messageList = messageList;

        // 缓存文件的目录
        File cacheDir = new File(FileUtils.getCommoditImage());
        // 初始化
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.context)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // Only the first init call in the process configures the singleton loader; if another
        // adapter ran first, this one is ignored.
        ImageLoader.getInstance().init(config);

        // 显示图片的配置
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    /**
     * 切换数据刷新
     */
    public void notifyDataSetChanged(List<MessageListVO> messageList) {
        // Holds the caller's list directly and redraws every row.
        this.messageList = messageList;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        View itemView = mInflater.inflate(R.layout.message_details_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MessageListVO vo = messageList.get(position);

        // The small-class code is cleaned by replaceStrNULL before lookup, so a missing code
        // reaches messageType as an empty string.
        holder.messageDetailsTitle.setText(DataDictionary.messageType(replaceStrNULL(vo.getSmallClass())));
        holder.messageDetailsContent.setText(replaceStrNULL(vo.getContent()));
        holder.createTime.setText(DateUtils.simplifyTime(replaceStrNULL(vo.getCreateTime())));
        // The order number is taken raw, without replaceStrNULL, so the listener may receive null
        // or the text "null".
        final String orderNo = vo.getOrderNo();

        // Only the details background is clickable. The listener must be set before a tap, because
        // it is read at click time.
        holder.seeDetailsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.seeDetails(orderNo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Maps null and "null" to an empty string and returns other values unchanged.
     */
    protected String replaceStrNULL(String commodityType) {
        String str = "";
        if (commodityType == null || "null".equals(commodityType)) {
            return str;
        } else {
            return commodityType;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not tied to a specific message.
        return position;
    }

    /**
     * Caches the row's child views once at inflation so rebinding skips the lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView messageDetailsTitle;//  消息类型
        TextView messageDetailsContent;// 消息内容
        ImageView messageDetailsImage;//  消息商品图片
        TextView seeDetails;// 消息查看详情
        RelativeLayout seeDetailsRL;// 消息查看详情背景
        TextView createTime;

        public MyViewHolder(View view) {
            super(view);
            messageDetailsTitle = (TextView) view.findViewById(R.id.messageDetailsTitle);
            messageDetailsContent = (TextView) view.findViewById(R.id.messageDetailsContent);
            messageDetailsImage = (ImageView) view.findViewById(R.id.messageDetailsImage);
            seeDetails = (TextView) view.findViewById(R.id.seeDetails);
            seeDetailsRL = (RelativeLayout) view.findViewById(R.id.seeDetailsRL);
            createTime = (TextView) view.findViewById(R.id.createTime);
        }

    }

    /**
     * Implemented by the host to open the detail screen for the order number of the tapped
     * message.
     */
    public interface OnItemClickListener {
        // 查看详情 -》 进入详情
        void seeDetails(String orderNo);
    }

}

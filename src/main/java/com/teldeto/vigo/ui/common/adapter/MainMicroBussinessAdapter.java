/*
 * Binds merchant entries to RecyclerView rows that show a head image and a name. The constructor
 * initialises the shared Universal Image Loader singleton and builds display options with a
 * fallback drawable. onBindViewHolder adds an ImageConstant suffix only to URLs of a matching host
 * before handing them to the loader. A tap on a row passes its record to the OnItemClickListener
 * through result. Null or "null" text values become empty strings through replaceStrNULL.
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
import com.teldeto.vigo.ui.common.vo.MainMicroBusinessVO;

import java.io.File;
import java.util.List;

public class MainMicroBussinessAdapter extends RecyclerView.Adapter<MainMicroBussinessAdapter.MyViewHolder> {
    protected final Context     mContext;
    protected final LayoutInflater mInflater;
    private List<MainMicroBusinessVO> microList;
    DisplayImageOptions              options;
    protected OnItemClickListener onItemClickListener;

    public MainMicroBussinessAdapter(Context context, List<MainMicroBusinessVO> microList) {
        mContext = context;
        // Requires an Activity context, because the cast throws ClassCastException for any other
        // Context.
        mInflater = ((Activity) mContext).getLayoutInflater();
        this.microList = microList;

        // 缓存文件的目录
        File cacheDir = new File(FileUtils.getCommoditImage());
        // 初始化
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                mContext)
                .threadPoolSize(3)
                .threadPriority(1000).diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // This init has effect only if no other adapter initialised the singleton loader first;
        // later configurations are ignored by the library.
        ImageLoader.getInstance().init(config);

        // 显示图片的配置
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(R.drawable.head_url)
                .showImageOnFail(R.drawable.head_url)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        View itemView = mInflater.inflate(
                R.layout.main_micro_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final MainMicroBusinessVO mmbVO = microList.get(position);

        String headUrl = replaceStrNULL(mmbVO.getMicroHeadUrl());
        // The suffix is appended only to non-empty URLs containing the marker string; URLs from
        // any other host load unchanged. An empty URL skips this step and reaches the loader
        // empty, which makes it show head_url.
        if (!"".equals(headUrl) && headUrl.contains("images.example")) {
            headUrl = headUrl + ImageConstant.getInstance(mContext).getMainMicro();
        }
        ImageLoader.getInstance().displayImage(headUrl, holder.headImg, options);
        holder.userName.setText(replaceStrNULL(mmbVO.getMicroName()));

        // The whole row is the click target. setOnItemClickListener must have been called before
        // the user taps.
        holder.microLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.result(mmbVO);
            }
        });
    }

    @Override
    public int getItemCount() {
        return microList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout microLL;
        ImageView headImg;
        TextView userName;

        public MyViewHolder(View view) {
            super(view);
            microLL = (LinearLayout) view.findViewById(R.id.microLL);
            headImg = (ImageView) view.findViewById(R.id.headImg);
            userName = (TextView) view.findViewById(R.id.userName);
        }
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void notifyDataSetChanged(List<MainMicroBusinessVO> microList) {
        this.microList = microList;
        this.notifyDataSetChanged();
    }

    /**
     * Returns an empty string for null or for the text "null", and otherwise the input unchanged.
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
        // Position doubles as the item id, so ids shift when entries are inserted or removed.
        return position;
    }

    /**
     * item项点击事件
     */
    public interface OnItemClickListener {
        /**
         * Called with the merchant record of the tapped row.
         */
        void result(MainMicroBusinessVO mmbVO);
    }

}

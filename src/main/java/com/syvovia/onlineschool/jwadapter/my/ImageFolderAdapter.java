/*
 * Fills each row of an image-folder list with the folder name, its image count followed by 张, and
 * a cover picture loaded by GlideUtils from the folder's album path into iv_folder, using the
 * context kept at construction.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.content.Context;
import android.widget.ImageView;

import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.ImageFolder;
import com.syvovia.onlineschool.jwwidget.recyclerview.CommonRecycleAdapter;
import com.syvovia.onlineschool.jwwidget.recyclerview.CommonViewHolder;

import java.util.List;

public class ImageFolderAdapter extends CommonRecycleAdapter<ImageFolder> {
    private Context mContext;

    public ImageFolderAdapter(Context context, List<ImageFolder> dataList, int layoutId) {
        super(context, dataList, layoutId);
        mContext = context;

    }

    @Override
    protected void convert(CommonViewHolder holder, ImageFolder item, int position) {
        // The count is the size of getImages(), so each folder must return a non-null list or
        // binding throws.
        holder.setText(R.id.tv_folder_name, item.getName())
                .setText(R.id.tv_size, item.getImages().size() + "张");
        ImageView imageView = holder.getView(R.id.iv_folder);

        GlideUtils.loadLocalIMG1(mContext, imageView, item.getAlbumPath());
    }
}

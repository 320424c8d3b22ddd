/*
 * Binds each ImageFolder to a row of the common recycler adapter: the folder name, the number of
 * images it holds followed by a suffix, and a cover image. The Context kept at construction is the
 * one handed to GlideUtils for that cover load.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.evletor.library.utils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.ImageFolder;
import com.syvovia.onlineschool.widget.recyclerview.CommonRecycleAdapter;
import com.syvovia.onlineschool.widget.recyclerview.CommonViewHolder;

import java.util.List;

public class ImageFolderAdapter extends CommonRecycleAdapter<ImageFolder> {

    private Context mContext;

    public ImageFolderAdapter(Context context, List<ImageFolder> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, ImageFolder folder, int position) {
        //给文件夹的TextView设置文件夹名称
        holder.setText(R.id.tv_folder_name, folder.getName())
                .setText(R.id.tv_size, folder.getImages().size()+"张");
        ImageView imageView = holder.getView(R.id.iv_folder);
        // The cover comes from getAlbumPath, not from the image list, so a folder whose list is
        // empty still loads whatever that path names.
        GlideUtils.loadIMG1(mContext,imageView, folder.getAlbumPath());
    }

}

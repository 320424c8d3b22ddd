/*
 * A full-size overlay whose only child is a white folder list pinned to the bottom.
 * setImageFolders copies folders into the list the adapter already holds, so only
 * notifyDataSetChanged is needed; show and hide just toggle visibility, and isShowing reads it
 * back.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.my.ImageFolderAdapter;
import com.syvovia.onlineschool.jwmodel.my.ImageFolder;
import com.syvovia.onlineschool.jwwidget.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹选择: hidden until show(); a list of folders at the bottom over a dimmed area. Picking a
 * folder hides it and tells the listener; a tap on the dimmed area hides it.
 */
public class ImageFolderView extends FrameLayout {
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<ImageFolder> folders = new ArrayList<>();
    private final ImageFolderAdapter adapter;
    private OnImageFolderChangeListener listener;

    public ImageFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Half-transparent black, the dimmed area around the list.
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ImageFolderAdapter(context, folders, R.layout.item_image_folder);
        recyclerView.setAdapter(adapter);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // A 120 dp top margin keeps a dimmed strip visible above even a long list.
        lp.topMargin = (int) (120 * getResources().getDisplayMetrics().density);
        addView(recyclerView, lp);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                hide();
                // The panel hides before the listener runs, and the folder is read from the list
                // the adapter shows, so the position matches.
                if (listener != null) listener.onImageFolderChange(folders.get(position));
            }
        });
        // Only taps on the overlay itself land here; taps on list items go to the adapter's
        // listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void setImageFolders(List<ImageFolder> list) {
        folders.clear();
        // The given list is copied, so later changes to it do not show until this is called again.
        folders.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnImageFolderChangeListener(OnImageFolderChangeListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface OnImageFolderChangeListener {
        void onImageFolderChange(ImageFolder folder);
    }
}

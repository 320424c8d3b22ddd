/*
 * Fills one row per offline course with its name, cover image, recorded and live validity lines,
 * and a count of downloaded files. The cover uses a locally saved image when one exists. The file
 * count comes from a greenDAO query on the local CatalogListBean2 table, filtered by the logged-in
 * user's mobile number, so UserConfig.getUser() must return a user whenever rows bind.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.my.model.OfflineCourseBean;
import com.syvovia.onlineschool.utils.FileUtils;

import java.util.List;

public class OfflineCourseAdapter extends BaseQuickAdapter<OfflineCourseBean, BaseViewHolder> {

    /**
     * Taken once from the application's DaoSession when the adapter is built, then reused for the
     * count query on every bind.
     */
    CatalogListBean2Dao dao = MyApplication.getDaoSession().getCatalogListBean2Dao();


    public OfflineCourseAdapter(int layoutResId, @Nullable List<OfflineCourseBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseBean item) {
        helper.setText(R.id.tev_livename, item.getClassName());
        ImageView img_icon = helper.getView(R.id.img_icon);
        // A cover saved at fileBasePath/lesson/<classParentId>.jpg wins, so classParentId 12 looks
        // for a path ending in /lesson/12.jpg. Without that file, the remote picture loads with
        // corner radius 5.
        String path = FileUtils.fileBasePath + "/lesson/" + item.getClassParentId() + ".jpg";
        if (!FileUtils.fileIsExists(path)) {
            GlideUtils.loadRoundIMG(mContext, img_icon, item.getAppHomePicUrl(), 5);
        } else {
            GlideUtils.loadLocalIMG(mContext, img_icon, path);
        }
        if (Validate.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tev_validtime, "");
        } else {
            helper.setText(R.id.tev_validtime, "录播有效期：" + item.getEndTime());
        }
        if (Validate.isEmpty(item.getLiveValidTime())) {
            helper.setText(R.id.tev_livevalidtime, "");
        } else {
            helper.setText(R.id.tev_livevalidtime, "直播有效期：" + item.getLiveValidTime());
        }

        // Counts rows for this user and class whose DownState is the string "2"; the query runs
        // again each time the row binds.
        int size = dao.queryBuilder().where(
                CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                CatalogListBean2Dao.Properties.ClassId.eq(item.getClassParentId()),
                CatalogListBean2Dao.Properties.DownState.eq("2")).list().size();
        // A count of zero blanks the label; a count of 3 gives "共3个文件".
        if (size == 0) {
            helper.setText(R.id.file_num, "");

        } else {
            helper.setText(R.id.file_num, "共" + size + "个文件");
        }

    }
}

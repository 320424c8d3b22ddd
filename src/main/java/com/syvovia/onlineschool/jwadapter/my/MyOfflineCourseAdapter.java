/*
 * Binds each downloaded course to a list row, showing its class name, a cover image, its recorded
 * and live validity periods, and a count of finished downloads. The constructor takes the greenDAO
 * catalog DAO from the application's session once. convert then reuses that DAO for every row to
 * count catalog records that match the logged-in user's mobile number, this course's parent class
 * id and download state "2". The cover comes from a local jpg named after the parent class id when
 * that file exists, and from the remote home picture URL otherwise.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;
import com.syvovia.library.baseutils.FileUtils;

import java.util.List;

/*
 * 我的—课程—视频
 */
public class MyOfflineCourseAdapter extends BaseQuickAdapter<OfflineCourseBean, BaseViewHolder> {
    /**
     * Shared by all rows and set once in the constructor, so convert does not look the DAO up on
     * each bind.
     */
    CatalogListBean2Dao dao;

    public MyOfflineCourseAdapter(int layoutResId, @Nullable List<OfflineCourseBean> data) {
        super(layoutResId, data);
        dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseBean item) {
        helper.setText(R.id.tev_livename, item.getClassName());
        ImageView imageView = helper.getView(R.id.img_icon);
        // The local path is built from the parent class id: id 12 gives fileBasePath +
        // "/lesson/12.jpg". The remote fallback is drawn with corner radius 5.
        String fileName = FileUtils.fileBasePath + "/lesson/" + item.getClassParentId() + ".jpg";
        if (FileUtils.fileIsExists(fileName)) {
            GlideUtils.loadLocalIMG(mContext, imageView, fileName);
        } else {
            GlideUtils.loadRoundIMG(mContext, imageView, item.getAppHomePicUrl(), 5);
        }
        //有限期限
        if (Validate.isEmpty(item.getEndTime())) {
            // An empty string is set, rather than leaving the view alone, because rows are
            // recycled and would otherwise keep the previous course's dates.
            helper.setText(R.id.tev_validtime, "");
        } else {
            helper.setText(R.id.tev_validtime, "录播有效期：" + item.getEndTime());
        }
        if (Validate.isEmpty(item.getLiveValidTime())) {
            helper.setText(R.id.tev_livevalidtime, "");
        } else {
            helper.setText(R.id.tev_livevalidtime, "直播有效期：" + item.getLiveValidTime());
        }
        //文件个数

        List<?> list = dao.queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                        CatalogListBean2Dao.Properties.ClassId.eq(item.getClassParentId()),
                        CatalogListBean2Dao.Properties.DownState.eq("2")).list();
        // nu is the number of matching records. Three finished downloads put 3 into the count
        // label, and zero clears the label.
        int nu = list.size();
        if (nu == 0) {
            helper.setText(R.id.file_num, "");
        } else {
            helper.setText(R.id.file_num, "共" + nu + "个文件");
        }
    }
}

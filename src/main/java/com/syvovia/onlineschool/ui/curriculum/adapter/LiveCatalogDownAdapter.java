/*
 * Binds the same three-level catalog as a download picker, combining in-memory selection flags
 * with a local database of download records. Type-1 rows only expand and collapse. Type-2 rows
 * derive their checkbox icon from their children's flags, and a tap on the checkbox area marks
 * every child except those whose video file already exists on disk. Type-3 rows show the name and
 * size and look up their database record. A non-"1" download state greys the row out and leaves it
 * unclickable; otherwise a tap toggles the row's own flag. Each selection change redraws every row
 * and posts UPDATE_LIVEDOWNNUM on the default EventBus, so listeners can recount.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.utils.FileUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveCatalogDownAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Static and therefore shared by all instances; it is readable and settable here but not
     * consulted during binding.
     */
    private static String dictVideoInfoId;
    private String isAllSelect;
    /**
     * DAO for download records, obtained once in the constructor and queried for every bound video
     * row.
     */
    CatalogListBean2Dao beanDao2;

    /**
     * The class id scopes each database lookup, together with the user's mobile and the video's
     * id.
     */
    String classId;

    public String getDictVideoInfoId() {
        if (null == dictVideoInfoId) {
            return "";
        }
        return dictVideoInfoId;
    }

    /**
     * Stores the flag and redraws every visible row.
     */
    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list in place, then redraws so the RecyclerView shows no rows.
     */
    public void onClear() {
        getData().clear();
        notifyDataSetChanged();
    }

    public static void setDictVideoInfoId(String dictVideoInfoId) {
        LiveCatalogDownAdapter.dictVideoInfoId = dictVideoInfoId;
    }

    public LiveCatalogDownAdapter(List<MultiItemEntity> data, String classId) {
        super(data);
        this.classId = classId;
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);
        // Needs the application's DAO session to exist before an adapter is constructed.
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                final ImageView fanhui = helper.getView(R.id.fanhui);
                fanhui.setTag(helper.getLayoutPosition());
                final LiveCatalogBean.TwoLiveCatalogListBean item1 = (LiveCatalogBean.TwoLiveCatalogListBean) item;
                if (item1.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                // The status label is hidden at this level, unlike the browsing catalog.
                helper.setVisible(R.id.tv_sate, false);
                helper.setText(R.id.tv_name_1, item1.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition1 = helper.getAdapterPosition();
                        if (item1.isExpanded()) {
                            collapse(adapterPosition1);
                            fanhui.setRotation(0);
                        } else {
                            expand(adapterPosition1);
                            fanhui.setRotation(90);
                        }

                    }
                });
                break;

            case 2:
                final ImageView fanhui_5 = helper.getView(R.id.fanhui_5);
                final ImageView img_selectstate = helper.getView(R.id.img_selectstate);
                // Stores the row's layout position as a tag on the checkbox view at the time of
                // binding.
                helper.setTag(R.id.img_selectstate, helper.getLayoutPosition());
                final LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean item2 = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean) item;
                if (item2.isExpanded()) {
                    fanhui_5.setRotation(90);
                } else {
                    fanhui_5.setRotation(0);
                }

                // 判断该分类下的视频是否全部已下载
                Boolean isHaveDownload = true;
                // True only when every child reports isHave "1"; an empty child list also leaves
                // it true.
                for (int i = 0; i < item2.getClassVideoInfoVOList().size(); i++) {
                    LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean bean = item2.getClassVideoInfoVOList().get(i);
                    if (!"1".equals(bean.getIsHave())) {
                        isHaveDownload = false;
                        break;
                    }
                }
                String isSelect = "0";
                if (!isHaveDownload) {
                    // Walks the children until the first "0". If none is found, the last child's
                    // flag remains. For example, [1,1,0] gives "0" (unchecked), [1,1] gives "1"
                    // (checked), and a fully downloaded group stays "0".
                    for (int i = 0; i < item2.getClassVideoInfoVOList().size(); i++) {
                        LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean bean = item2.getClassVideoInfoVOList().get(i);
                        isSelect = bean.getIsSelect();
                        if ("0".equals(isSelect)) {
                            break;
                        }
                    }
                }
                // The icon comes from the children, not from the group's own isSelect flag, so
                // toggling one child changes the group icon after the next redraw.
                if ("1".equals(isSelect)) { // 选中
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                helper.setText(R.id.tv_name_5, item2.getDictVideoPackageName());
                // With no children, the arrow and checkbox are made invisible but keep their
                // space, so the row stays aligned with its siblings.
                if (Validate.isNotEmpty(item2.getClassVideoInfoVOList())) {
                    fanhui_5.setVisibility(View.VISIBLE);
                    img_selectstate.setVisibility(View.VISIBLE);
                } else {
                    fanhui_5.setVisibility(View.INVISIBLE);
                    img_selectstate.setVisibility(View.INVISIBLE);
                }

                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtils.isFastDoubleClick(v.getId())) {
                            return;
                        }
                        // The position is read at click time because expansions elsewhere shift
                        // positions after binding.
                        int adapterPosition5 = helper.getAdapterPosition();
                        if (item2.isExpanded()) {
                            collapse(adapterPosition5);
                            fanhui_5.setRotation(0);
                        } else {
                            expand(adapterPosition5);
                            fanhui_5.setRotation(90);
                        }
                    }
                });
                // Checkbox taps are handled separately from the expand area, so selecting a group
                // does not expand or collapse it.
                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 二级分类被选中
                        if (item2.getClassVideoInfoVOList().size() > 0) {
                            // Deselecting the group clears every child, including ones that are
                            // already downloaded.
                            if ("1".equals(item2.getIsSelect())) {  // 已选中
                                item2.setIsSelect("0");
                                for (int i = 0; i < item2.getClassVideoInfoVOList().size(); i++) {
                                    LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean bean3 = item2.getClassVideoInfoVOList().get(i);
                                    bean3.setIsSelect("0");
                                }

                            } else {
                                item2.setIsSelect("1");
                                for (int i = 0; i < item2.getClassVideoInfoVOList().size(); i++) {
                                    LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean bean3 = item2.getClassVideoInfoVOList().get(i);
                                    // A child counts as downloaded when a file named
                                    // <filesDir>/<mobile>_<dictVideoInfoId>.mp4 exists; such
                                    // children stay unselected, so only missing videos are queued.
                                    if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + bean3.getDictVideoInfoId() + ".mp4")) {
                                        bean3.setIsSelect("0");
                                    } else {
                                        bean3.setIsSelect("1");
                                    }


                                }

                            }
                        }
                        // Redraws every row so the group icon and its child rows all reflect the
                        // new flags; an empty group changes nothing but still redraws and posts.
                        notifyDataSetChanged();
// 更新状态
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVEDOWNNUM, null));
                    }
                });

                break;

            case 3:

                // Video rows have no expand area, so it is removed from this layout.
                helper.getView(R.id.lay_zhan).setVisibility(View.GONE);
                LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean item3 = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) item;
                helper.setText(R.id.tv_name_4, item3.getVideoName());

                DecimalFormat df = new DecimalFormat("0.00");
                // videoSize must be a decimal byte count, or parseInt throws; it is divided by
                // 1048576 and shown to two decimals, e.g. "1572864" gives "1.50MB".
                helper.setText(R.id.tv_videosize, df.format(Integer.parseInt(item3.getVideoSize()) / (1024f * 1024f)) + "MB");
                // The item is stored as a tag so the click handler reads the item currently bound
                // to this recycled view, not one captured earlier. The query below expects exactly
                // one record for the mobile, class and video; greenDAO's unique() returns null
                // when none match and throws when several do.
                helper.setTag(R.id.layout_item_4, item3);
                // 查出下载中的数据
                CatalogListBean2 bean = beanDao2.queryBuilder()
                        .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId)
                                , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(item3.getDictVideoInfoId())).unique();
                // Down state "1" leaves the row selectable. Any other state greys it out, shows it
                // unchecked, removes a listener left over from recycling, and returns before a new
                // listener can be attached.
                if ("1".equals(bean.getDownState())) {
                    helper.setTextColor(R.id.tv_name_4, mContext.getResources().getColor(R.color.color_666666));
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                    helper.setTextColor(R.id.tv_name_4, mContext.getResources().getColor(R.color.color_cccccc));
                    helper.getView(R.id.layout_item_4).setOnClickListener(null);
                    return;
                }
                // The icon follows only this video's own flag.
                if ("1".equals(item3.getIsSelect())) { // 是否选中
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }
                helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read from the tag set during binding.
                        LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean liveCatalogListBean4
                                = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) v.getTag();
                        // 是否选中
                        if ("1".equals(liveCatalogListBean4.getIsSelect())) {
                            liveCatalogListBean4.setIsSelect("0");
                        } else {
                            liveCatalogListBean4.setIsSelect("1");
                        }
                        // A full redraw is needed because the parent group's icon is derived from
                        // this child's flag.
                        notifyDataSetChanged();

                        // The event carries no payload; receivers must recount selections
                        // themselves.
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVEDOWNNUM, null));
                    }
                });
                break;
        }
    }
}

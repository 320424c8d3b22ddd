/*
 * Renders a three-level expandable live-course catalog. View type 1 rows are top-level groups,
 * type 2 rows are packages inside them, and type 3 rows are single videos. Level-1 and level-2
 * rows expand or collapse themselves when tapped and turn their arrow to 90 degrees while open.
 * Level-3 rows only register a child click for the host to handle. The static dictVideoInfoId, set
 * from outside, is shared by every instance and decides which video's name is highlighted.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.util.List;

public class KCLiveCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Static, so one value is shared by every instance of this adapter. It is null until set, and
     * the getter maps that null to "".
     */
    private static String dictVideoInfoId;

    public String getDictVideoInfoId() {
        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }

    /**
     * Setting the id does not rebind anything, so rows already on screen keep their colour until
     * the list is refreshed.
     */
    public static void setDictVideoInfoId(String id) {
        dictVideoInfoId = id;
    }

    public KCLiveCatalogAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each view type maps to one layout. convert casts the item according to the view type, so
        // a bean whose item type does not match its class fails with a ClassCastException.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_2);
        addItemType(3, R.layout.item_class_schedule_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView fanhui = (ImageView) helper.getView(R.id.fanhui);
                fanhui.setTag(helper.getLayoutPosition());
                KeChengLiveCatalogBean.TwoLiveCatalogListBean lv1 = (KeChengLiveCatalogBean.TwoLiveCatalogListBean) item;
                // Arrow rotation is restored from the bean's expanded flag on every bind, because
                // a recycled view keeps the previous row's rotation.
                if (lv1.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                // String.valueOf makes the comparison work whatever type the status has. The label
                // is visible only for status 1.
                helper.setVisible(R.id.tv_sate, "1".equals(String.valueOf(lv1.getLiveStatus())));
                if ("1".equals(String.valueOf(lv1.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "正在直播");
                } else if ("3".equals(String.valueOf(lv1.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "即将开播");
                }
                helper.setText(R.id.tv_name_1, lv1.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at click time rather than at bind time, because
                        // expanding or collapsing rows above this one shifts its index after
                        // binding.
                        int pos = helper.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos);
                            fanhui.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui.setRotation(90);
                        }
                    }
                });
                break;
            case 2:

                ImageView fanhui_2 = (ImageView) helper.getView(R.id.fanhui_2);
                TextView tv_name_2 = (TextView) helper.getView(R.id.tv_name_2);
                // Single-line marquee scrolling for long package names. The TextView must be
                // focusable for Android to run the marquee.
                tv_name_2.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                tv_name_2.setFocusable(true);
                tv_name_2.setEllipsize(TextUtils.TruncateAt.MARQUEE);//走马灯
                tv_name_2.setSingleLine();
                tv_name_2.setFocusableInTouchMode(true);
                tv_name_2.setHorizontallyScrolling(true);
                fanhui_2.setTag(helper.getLayoutPosition());
                KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean lv2 = (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean) item;
                if (lv2.isExpanded()) {
                    fanhui_2.setRotation(90);
                } else {
                    fanhui_2.setRotation(0);
                }
                helper.setText(R.id.tv_name_2, lv2.getDictVideoPackageName());
                helper.setVisible(R.id.tv_audition, false);
                helper.setVisible(R.id.tv_sate, true);
                // Status 1 shows the live label and 2 the ended label, each with its own colour
                // resource. Status 3 shows the upcoming label. Any other value shows the start
                // time in the default text colour.
                if ("1".equals(String.valueOf(lv2.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "正在直播");
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_00B19));
                } else if ("2".equals(String.valueOf(lv2.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "直播结束");
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_999999));
                } else if ("3".equals(String.valueOf(lv2.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "即将开播");
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_00B19));
                } else {
                    helper.setText(R.id.tv_sate, lv2.getTimeStart());
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_333333));
                }
                // A non-empty video list overrides the status text with the replay label and shows
                // the arrow. For example, a package with status 2 and two videos reads as replay,
                // not ended. Without videos the arrow is hidden, but tapping the row still toggles
                // it.
                if (Validate.isNotEmpty(lv2.getClassVideoInfoVOList())) {
                    helper.setText(R.id.tv_sate, "直播回放");
                    fanhui_2.setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_00B19));

                } else {
                    fanhui_2.setVisibility(View.GONE);
                }
                helper.getView(R.id.layout_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on the same view id within the utility's interval is
                        // ignored, which prevents a double toggle or a duplicate event.
                        if (ButtonUtils.isFastDoubleClick(v.getId()))
                            return;

                        if ("1".equals(String.valueOf(lv2.getLiveStatus())) || "3".equals(String.valueOf(lv2.getLiveStatus()))) {
                            // For live (1) or upcoming (3) packages, this posts a sticky event
                            // carrying type "2", the package id and an empty video-info bean.
                            // Because the event is sticky, a subscriber that registers later still
                            // receives it. The row then toggles as usual.
                            RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("2", lv2.getVideoPackageId(), new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean()));

                        }
                        int pos = helper.getAdapterPosition();
                        if (lv2.isExpanded()) {
                            collapse(pos);
                            fanhui_2.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui_2.setRotation(90);
                        }


                    }
                });
                break;
            case 3:

                KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean lv3 = (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) item;
                helper.setText(R.id.tv_name_3, lv3.getVideoName());
                // The "userBuyType" preference defaults to 2. When it is 1, the free-trial label
                // is cleared for every video. Otherwise isFree 0 shows the free-trial label and
                // isFree 1 clears it.
                if (((Integer) SharedPreferencesUtil.getData(mContext, "userBuyType", 2)) == 1) {
                    helper.setText(R.id.tv_audition, "");
                } else {
                    if ("1".equals(String.valueOf(lv3.getIsFree()))) {
                        helper.setText(R.id.tv_audition, "");
                    } else if ("0".equals(String.valueOf(lv3.getIsFree()))) {
                        helper.setText(R.id.tv_audition, "免费试听");
                    }
                }
                // Taps on the video row go to the host's child-click listener, which decides what
                // to play.
                helper.addOnClickListener(R.id.layout_item_3);
                // A video is highlighted when its id equals the shared static id. While that id is
                // null, no row matches.
                if (lv3.getDictVideoInfoId().equals(dictVideoInfoId)) {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.mainColor));
                } else {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.color_666666));
                }
                // Learn rate 100 shows the finished badge and 0 hides both badges. Any other value
                // shows the percentage, for example 45 shows "45%".
                if (lv3.getLearnRate() == 100) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else if (lv3.getLearnRate() == 0) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tev_jd, lv3.getLearnRate() + "%");
                }
                break;
            default:
                break;
        }
    }

}

/*
 * Binds a three-level expandable catalog into a RecyclerView using one layout per view type.
 * Type-1 rows expand to reveal type-2 package rows, which in turn expand to reveal type-3 video
 * rows. The first two levels toggle expansion on click and turn an arrow to 90 degrees while open.
 * The second level also shows a status label and, for status 1 or 3, posts a sticky event before
 * toggling. Video rows show their name, a free-trial label, learning progress and a highlight
 * colour; the highlight compares each row against an id held in a static field shared by every
 * instance.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.SharedPreferencesUtil;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.List;

public class LiveCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Static, so one value is shared by every instance of this adapter; video rows whose id equals
     * it are drawn in mainColor.
     */
    private static String dictVideoInfoId;

    /**
     * Returns "" while the shared id is unset, so callers can compare or display it without a null
     * check.
     */
    public String getDictVideoInfoId() {
        if (null == dictVideoInfoId) {
            return "";
        }
        return dictVideoInfoId;
    }

    /**
     * Only stores the id and does not redraw; rows pick up the new highlight the next time they
     * are bound.
     */
    public static void setDictVideoInfoId(String dictVideoInfoId) {
        LiveCatalogAdapter.dictVideoInfoId = dictVideoInfoId;
    }

    /**
     * Each view type maps to its own layout, and the type an item reports selects which branch of
     * convert binds it.
     */
    public LiveCatalogAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_2);
        addItemType(3, R.layout.item_class_schedule_3);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                final ImageView fanhui = helper.getView(R.id.fanhui);
                fanhui.setTag(helper.getLayoutPosition());
                final LiveCatalogBean.TwoLiveCatalogListBean item1 = (LiveCatalogBean.TwoLiveCatalogListBean) item;
                // Views are recycled, so the arrow angle is reset from the item's expansion state
                // on every bind instead of being left over from another row.
                if (item1.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                // The label is visible only for live status 1; status 3 still sets its text below,
                // but that text stays hidden at this level.
                helper.setVisible(R.id.tv_sate, "1".equals(String.valueOf(item1.getLiveStatus())));

                if ("1".equals(String.valueOf(item1.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "正在直播");
                }else if ("3".equals(String.valueOf(item1.getLiveStatus()))){
                    helper.setText(R.id.tv_sate, "即将开播");
                }

                helper.setText(R.id.tv_name_1, item1.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing other rows shifts positions after
                        // binding.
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
                final ImageView fanhui_2 = helper.getView(R.id.fanhui_2);
                final TextView tv_name_2 = helper.getView(R.id.tv_name_2);
                // A marquee only scrolls on a single-line, horizontally scrolling TextView that
                // holds focus, hence these settings together; the repeat limit makes it loop
                // indefinitely.
                tv_name_2.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                tv_name_2.setFocusable(true);
                tv_name_2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_name_2.setSingleLine();
                tv_name_2.setFocusableInTouchMode(true);
                tv_name_2.setHorizontallyScrolling(true);
                fanhui_2.setTag(helper.getLayoutPosition());
                final LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean item2 = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean) item;
                if (item2.isExpanded()) {
                    fanhui_2.setRotation(90);
                } else {
                    fanhui_2.setRotation(0);
                }
                helper.setText(R.id.tv_name_2, item2.getDictVideoPackageName());
                helper.setVisible(R.id.tv_audition, false);
                helper.setVisible(R.id.tv_sate, true);
                // Status 1 and 3 are shown in red, 2 in grey, and any other value falls back to
                // the start time in dark text.
                if ("1".equals(String.valueOf(item2.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "正在直播");
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.red));
                } else if ("2".equals(String.valueOf(item2.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "直播结束");
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_999999));
                } else if ("3".equals(String.valueOf(item2.getLiveStatus()))) {
                    helper.setText(R.id.tv_sate, "即将开播");
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.red));
                } else {
                    helper.setText(R.id.tv_sate, item2.getTimeStart());
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_333333));
                }

                // A non-empty video list replaces whatever status text was set above with the
                // replay label in green, and shows the arrow; with no videos the arrow is removed
                // because there is nothing to expand.
                if (Validate.isNotEmpty(item2.getClassVideoInfoVOList())) {
                    helper.setText(R.id.tv_sate, "直播回放");
                    fanhui_2.setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.tv_sate, mContext.getResources().getColor(R.color.color_00B19));
                } else {
                    fanhui_2.setVisibility(View.GONE);

                }
                helper.getView(R.id.layout_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps within ButtonUtils' interval, keyed by this view id, are
                        // ignored, so one tap cannot both post the event and toggle twice.
                        if (ButtonUtils.isFastDoubleClick(v.getId())) {
                            return;
                        }
                        if ("1".equals(String.valueOf(item2.getLiveStatus())) || "3".equals(String.valueOf(item2.getLiveStatus()))) {
                            // Sticky, so a subscriber that registers after this post still
                            // receives it; the payload carries type "2", the package id and an
                            // empty video-info object.
                            RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("2", item2.getVideoPackageId(), new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean()));
                        }
                        // The sticky post above does not stop the toggle; live and upcoming rows
                        // both post the event and expand or collapse.
                        int adapterPosition = helper.getAdapterPosition();
                        if (item2.isExpanded()) {
                            collapse(adapterPosition);
                            fanhui_2.setRotation(0);
                        } else {
                            expand(adapterPosition);
                            fanhui_2.setRotation(90);
                        }
                    }
                });
                break;

            case 3:
                LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean item3 = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) item;
                helper.setText(R.id.tv_name_3, item3.getVideoName());

                // The purchase type is read from SharedPreferences with 2 as the default; a stored
                // 1 blanks the trial label for every video regardless of its free flag.
                if ((Integer) SharedPreferencesUtil.getData(mContext, "userBuyType", 2) == 1) {
                    helper.setText(R.id.tv_audition, "");
                } else {
                    // An isFree of "0" shows the free-trial label and "1" clears it; any other
                    // value leaves the label's text unchanged.
                    if ("1".equals(String.valueOf(item3.getIsFree()))) {
                        helper.setText(R.id.tv_audition, "");
                    } else if ("0".equals(String.valueOf(item3.getIsFree()))) {
                        helper.setText(R.id.tv_audition, "免费试听");
                    }
                }
                // Registers the row with the adapter's child-click mechanism, so taps on this row
                // are handled by whatever item-child listener the owner set, not here.
                helper.addOnClickListener(R.id.layout_item_3);
                // The item's own id is the receiver of equals, so it must be non-null; a null
                // shared id simply leaves every row in the normal colour.
                if (item3.getDictVideoInfoId().equals(dictVideoInfoId)) {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.mainColor));

                } else {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.color_666666));
                }
                // 100 shows only tev_yxw, 0 hides both indicators, and any other value shows
                // tev_jd with a percent sign, e.g. 45 becomes "45%".
                if (item3.getLearnRate() == 100) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else if (item3.getLearnRate() == 0) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tev_jd, item3.getLearnRate() + "%");
                }
                break;
        }
    }

}

/*
 * Shows a course's video catalog as an expandable three-level tree of groups, packages and videos
 * (item types 1, 2, 3) using BaseMultiItemQuickAdapter's expand and collapse. Group and package
 * rows toggle their children when tapped and turn their arrow to match. Video rows read the
 * preferences "userBuyType" and "currentLearningVideoId" to set the tv_audition label, highlight
 * the row whose id equals dictVideoInfoId, and show learning progress. A playable tap makes that
 * video current, clears "currentLearningVideoId" and posts a sticky RangerEvent.CurriculumDetails
 * event carrying the video.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.util.List;

/**1 级章（四级分类名称）
 * 2 级节（班级视频包名称）
 * 3 级视频（视频名称）
 */
public class KCClassScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private String dictVideoInfoId;//当前选中视频的ID
    /**
     * Never returns null, so convert can call equals on it directly; an unset id matches only a
     * video whose id is itself empty.
     */
    public String getDictVideoInfoId() {
        if (dictVideoInfoId==null){
            return "";
        }
        return dictVideoInfoId;
    }
    /**
     * Refreshes every row so the highlight moves to the new video, then returns this for chaining.
     */
    public KCClassScheduleAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        notifyDataSetChanged();
        return this;
    }

    public KCClassScheduleAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each entity's getItemType must return 1, 2 or 3; convert switches on the same numbers.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_2);
        addItemType(3,R.layout.item_class_schedule_3);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
          switch (helper.getItemViewType()) {
              case 1://标题
                  ImageView fanhui = helper.getView(R.id.fanhui);
                  KeChengClassVideoList.DataBean.FourClassifyVOListBean chapter = (KeChengClassVideoList.DataBean.FourClassifyVOListBean) item;
                  if(chapter.isExpanded()){
                      fanhui.setRotation(90);
                  }else{
                      fanhui.setRotation(0);
                  }
                  helper.setText(R.id.tv_name_1, chapter.getFourClassifyName());
                  helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // The position is read when the tap happens, because expanding or
                          // collapsing rows above shifts this row's index after it was bound.
                          int pos = helper.getAdapterPosition();
                         // collapse and expand insert or remove the children in the flat list, and
                         // the arrow is rotated here so it turns at once without a rebind.
                         if (chapter.isExpanded()) {
                              collapse(pos);
                              fanhui.setRotation(0);
                          } else {
                              expand(pos);
                              fanhui.setRotation(90);
                          }

                      }
                  });
                   break;
              case 2://章
                  ImageView fanhui_2 = helper.getView(R.id.fanhui_2);
                  KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean packageBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                  if(packageBean.isExpanded()){
                      fanhui_2.setRotation(90);
                  }else{
                      fanhui_2.setRotation(0);
                  }
                  helper.setText(R.id.tv_name_2, packageBean.getDictVideoPackageName());

                  helper.getView(R.id.layout_item_2).setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          int pos = helper.getAdapterPosition();
                          if (packageBean.isExpanded()) {
                             collapse(pos);
                              fanhui_2.setRotation(0);
                          } else {
                              expand(pos);
                              fanhui_2.setRotation(90);
                          }
                      }
                  });
                  break;
              case 3://表


                   KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean chapterBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                   helper.setText(R.id.tv_name_3, chapterBean.getVideoName());

                   // The preference is read as an int with -1 when absent. When it is 1, only the
                   // video matching "currentLearningVideoId" shows the label with "继续学习", and an
                   // empty stored id hides the label on every row.
                   if (Integer.valueOf((int) SharedPreferencesUtil.getData(mContext, "userBuyType", -1)).intValue() == 1) {
                      if ("".equals(SharedPreferencesUtil.getData(mContext, "currentLearningVideoId", ""))) {
                          helper.getView(R.id.tv_audition).setVisibility(View.GONE);
                          helper.setText(R.id.tv_audition,"");
                      }else{
                           if ((chapterBean.getDictVideoInfoId()).equals(SharedPreferencesUtil.getData(mContext, "currentLearningVideoId", ""))) {
                                     helper.getView(R.id.tv_audition).setVisibility(View.VISIBLE);
                                     helper.setText(R.id.tv_audition, "继续学习");
                           }else{
                              // The label is hidden and its text cleared here.
                              helper.getView(R.id.tv_audition).setVisibility(View.GONE);
                              helper.setText(R.id.tv_audition,"");
                          }
                      }
                  }else{
                       // For any other userBuyType the label is shown only on videos whose isFree
                       // is "0".
                       if (chapterBean.getIsFree().equals("0")) {
                        helper.getView(R.id.tv_audition).setVisibility(View.VISIBLE);
                      }else{
                        helper.getView(R.id.tv_audition).setVisibility(View.GONE);
                      }
                  }

                   // The current video gets R.color.mainColor and all others R.color.color_666666,
                   // set on every bind so recycled rows lose an old highlight.
                   if(getDictVideoInfoId().equals(chapterBean.getDictVideoInfoId())){
                      helper.setTextColor(R.id.tv_name_3,mContext.getResources().getColor(R.color.mainColor));
                   }else{
                      helper.setTextColor(R.id.tv_name_3,mContext.getResources().getColor(R.color.color_666666));
                   }
                   helper.getView(R.id.layout_item_3).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {

                           // Read at tap time, so a change to the preference after binding takes
                           // effect without a refresh.
                           int userBuyType = (int) SharedPreferencesUtil.getData(mContext, "userBuyType", -1);
                           // A video plays if isFree is "0" or userBuyType is 1; otherwise only a
                           // toast is shown and nothing is posted.
                           if (chapterBean.getIsFree().equals("0")||userBuyType==1){
                               setDictVideoInfoId(chapterBean.getDictVideoInfoId());
                               notifyDataSetChanged();
                               // After this, rows with userBuyType 1 hide their label on the next
                               // bind, since the stored id is now empty.
                               SharedPreferencesUtil.saveData(mContext,"currentLearningVideoId","");
                               // A sticky post keeps the latest event for subscribers that
                               // register after it is sent.
                               RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("1",chapterBean.getDictVideoInfoId(),chapterBean));
                           }else{
                               ToastUtils.Toast(mContext,"收费课程，请先报名");
                           }
                       }
                   });
                   // learnRate 100 shows tev_yxw, 0 hides both views, and any other value shows
                   // tev_jd with the percent, for example 45 shows "45%".
                   if (chapterBean.getLearnRate() == 100) {
                       helper.getView(R.id.tev_yxw).setVisibility(View.VISIBLE);
                       helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                   } else {
                       if (chapterBean.getLearnRate() == 0) {
                           helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                           helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                       } else {
                           helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                           helper.getView(R.id.tev_jd).setVisibility(View.VISIBLE);
                           helper.setText(R.id.tev_jd, chapterBean.getLearnRate() + "%");
                       }

                   }
                   break;
          }
     }
}

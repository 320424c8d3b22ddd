/*
 * Binds a three-level expandable catalog of course videos where the user picks videos to download:
 * type 1 rows are headers, type 2 rows are video packages with a group checkbox, and type 3 rows
 * are single videos with their own checkbox. Clicks write "1" or "0" into the isSelect flags of
 * the item beans, redraw every row, and post UPDATE_LIVEDOWNNUM through EventBus. Each video row
 * looks up its stored CatalogListBean2 record through the greenDAO DAO taken in the constructor,
 * and only rows whose downState is "1" get a click listener. Expanding and collapsing are handled
 * by the base adapter's expand and collapse, called with the adapter position.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.library.baseutils.FileUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KCLiveCatalogDownAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    //课程id

   String classId;
    private String isAllSelect;//是否全部选择
    /**
     * Static, so one value is shared by every instance of this adapter; the getter turns null into
     * "".
     */
    private static  String dictVideoInfoId;

    public String getDictVideoInfoId() {
        return dictVideoInfoId==null?"":dictVideoInfoId;
    }

    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect=isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Clears the backing list in place, then redraws.
     */
    public void onClear() {
        getData().clear();
        notifyDataSetChanged();
    }


    public static void setDictVideoInfoId(String dictVideoInfoId) {
        KCLiveCatalogDownAdapter.dictVideoInfoId = dictVideoInfoId;
    }

    /**
     * The numbers 1, 2 and 3 registered here are the view types that convert switches on: header,
     * package and video. The DAO is fetched here so every bind of a video row can query it.
     */
    public KCLiveCatalogDownAdapter(List<MultiItemEntity> data,String classId) {
        super(data);
        this.classId=classId;
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);
        beanDao2=MyApplication.getDaoSession().getCatalogListBean2Dao();
    }

    /**
     * Gives access to stored download records, which convert queries by user mobile, classId and
     * video id.
     */
    CatalogListBean2Dao beanDao2;

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                final ImageView arrow = ((ImageView) helper.getView(R.id.fanhui));
                arrow.setTag(helper.getLayoutPosition());
                final KeChengLiveCatalogBean.TwoLiveCatalogListBean oneLevelItem = (KeChengLiveCatalogBean.TwoLiveCatalogListBean) item;
                // Rotation is set again on every bind because holders are recycled; 90 degrees
                // marks an expanded group.
                if (oneLevelItem.isExpanded()) {
                    arrow.setRotation(90);
                } else {
                    arrow.setRotation(0);
                }
                helper.setVisible(R.id.tv_sate,false);
                helper.setText(R.id.tv_name_1, oneLevelItem.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing other
                        // groups moves rows after this bind.
                        int pos = helper.getAdapterPosition();
                        if (oneLevelItem.isExpanded()) {
                            collapse(pos);
                            arrow.setRotation(0);
                        } else {
                            expand(pos);
                            arrow.setRotation(90);
                        }

                    }
                });
                break;

            case 2:
                final ImageView arrow2 = ((ImageView) helper.getView(R.id.fanhui_5));
                final ImageView selectStateImage = (ImageView) helper.getView(R.id.img_selectstate);
                selectStateImage.setTag(helper.getLayoutPosition());

                final KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean twoItem = (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean) item;
                if (twoItem.isExpanded()) {
                    arrow2.setRotation(90);
                } else {
                    arrow2.setRotation(0);
                }

                //默认全选或者全不选
                Boolean isdown=true;
                // isdown stays true only if every video in the package has isHave "1"; an empty
                // list also leaves it true.
                for (int i = 0; i <twoItem.getClassVideoInfoVOList().size() ; i++) {
                    if(!"1".equals(twoItem.getClassVideoInfoVOList().get(i).getIsHave())){
                        isdown=false;
                        break;
                    }
                }

                // When isdown is true the icon stays unselected. Otherwise isSelectItem takes each
                // video's isSelect in turn and stops at the first "0", so ["1","0","1"] gives "0"
                // and ["1","1"] gives "1". The icon is selected only when no video reads "0" and
                // the last one reads "1".
                String isSelectItem="0";
                if(!isdown){
                    for (int i = 0; i <twoItem.getClassVideoInfoVOList().size() ; i++) {
                        isSelectItem=   twoItem.getClassVideoInfoVOList().get(i).getIsSelect();
                        if("0".equals(isSelectItem)){
                            break;
                        }
                    }
                }

                if("1".equals(isSelectItem) ){
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                helper.setText(R.id.tv_name_5, twoItem.getDictVideoPackageName());
                // INVISIBLE is used instead of GONE, so a package with no videos keeps its row
                // layout.
                if(Validate.isNotEmpty(twoItem.getClassVideoInfoVOList())){
                    arrow2.setVisibility(View.VISIBLE);
                    selectStateImage.setVisibility(View.VISIBLE);
                }else {
                    arrow2.setVisibility(View.INVISIBLE);
                    selectStateImage.setVisibility(View.INVISIBLE);
                }

                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early when isFastDoubleClick reports a repeated tap on this view
                        // id.
                        if (ButtonUtils.isFastDoubleClick(v.getId())) {
                            return;
                        }
                        int pos = helper.getAdapterPosition();
                        if (twoItem.isExpanded()) {
                            collapse(pos);
                            arrow2.setRotation(0);
                        } else {
                            expand(pos);
                            arrow2.setRotation(90);
                        }

                    }
                });

                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle follows the package's own isSelect flag, not the icon state
                        // worked out above. With no videos nothing changes, but the rows are still
                        // redrawn and the event is still posted.
                        if(twoItem.getClassVideoInfoVOList().size()>0){
                            if("1".equals(twoItem.getIsSelect())){
                                //设置不选中
                                twoItem.setIsSelect("0");
                                for (int i = 0; i <twoItem.getClassVideoInfoVOList().size() ; i++) {
                                    twoItem.getClassVideoInfoVOList().get(i).setIsSelect("0");
                                }

                            }else {
                                //设置选中
                                twoItem.setIsSelect("1");
                                for (int i = 0; i <twoItem.getClassVideoInfoVOList().size() ; i++) {
                                    // When the whole package is selected, a video whose file
                                    // already exists at filesDir/<mobile>_<dictVideoInfoId>.mp4
                                    // stays "0". Only videos that are not on disk get "1".
                                    if(FileUtils.fileIsExists(mContext.getFilesDir()+"/"+ UserConfig.getUser().getMobile()+"_"+twoItem.getClassVideoInfoVOList().get(i).getDictVideoInfoId()+".mp4")){
                                        twoItem.getClassVideoInfoVOList().get(i).setIsSelect("0");
                                    }else {
                                        twoItem.getClassVideoInfoVOList().get(i).setIsSelect("1");
                                    }
                                }
                            }
                        }

                        // Redrawing every row lets the package icon be worked out again. The event
                        // is posted with no payload so a subscriber can recount the selection.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVEDOWNNUM,null));
                    }
                });

                break;

            case 3:
                LinearLayout layMore= ((LinearLayout)helper.getView(R.id.lay_zhan));
                layMore.setVisibility(View.GONE);
                final KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean threeItem = (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) item;

                helper.setText(R.id.tv_name_4, threeItem.getVideoName());

                DecimalFormat myformat= new DecimalFormat("0.00");
                // videoSize is parsed as a whole byte count and divided by 1024*1024. With the
                // two-decimal pattern, "1572864" becomes 1.50MB.
                float number = Integer.parseInt(threeItem.getVideoSize())/(1024*1024.0f);
                String nums=myformat.format(number)+"MB";

                helper.setText(R.id.tv_videosize,nums);
                // The item is stored as the row's tag so the click listener below reads the
                // current item from the recycled view.
                helper.setTag(R.id.layout_item_4, threeItem);

                // Fetches the single stored record that matches the current user's mobile, this
                // adapter's classId and this video's id.
                CatalogListBean2 bean=beanDao2.queryBuilder().where(  CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()) ,
                        CatalogListBean2Dao.Properties.ClassId.eq(classId) ,
                        CatalogListBean2Dao.Properties.DictVideoInfoId.eq(threeItem.getDictVideoInfoId())) .unique();

                //是否下载状态id
                if(!"1".equals(bean.getDownState())) {
                    // A video whose record's downState is not "1" gets color_cccccc text and the
                    // unselected icon. Its listener is set to null, which also drops any listener
                    // left on the recycled view by an earlier bind.
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                    helper.setTextColor(R.id.tv_name_4,mContext.getResources().getColor(R.color.color_cccccc));
                    helper.getView(R.id.layout_item_4).setOnClickListener(null);

                }else {
                    helper.setTextColor(R.id.tv_name_4,mContext.getResources().getColor(R.color.color_666666));

                    if("1".equals(threeItem.getIsSelect())){
                        helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                    }else {
                        helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                    }

                    helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean item2 = (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) v.getTag();

                            // Flips isSelect between "1" and "0"; any other value, including null,
                            // becomes "1".
                            if("1".equals(item2.getIsSelect())){
                                item2.setIsSelect("0");
                            }else {
                                item2.setIsSelect("1");
                            }

                            notifyDataSetChanged();
                            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVEDOWNNUM,null));
                        }
                    });
                }



                break;
            default:
                break;
        }


    }

}

/*
 * Builds a three-level tree of groups, packages and video items from locally stored catalog rows,
 * then flattens it into entries for an expandable list. getSQLData reads the top-level catalog
 * rows for the current user. getCataData takes one of those rows, loads its video rows for
 * download states "3", "4" and "5", and nests them by fourClassifyId and then by videoPackageId.
 * getList then links each level to the next as sub-items and refills the static
 * classVideoInfoVOListBeans with every video item in tree order. Because listData and
 * classVideoInfoVOListBeans are static, each getCataData call replaces what the previous call left
 * there.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GetData {

    /**
     * Both DAOs are fetched once, when the class is loaded, so MyApplication's DAO session must
     * already exist before GetData is first touched.
     */
    static CatalogListBean1Dao beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
    static CatalogListBean2Dao beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
    /**
     * Holds the group list built by the latest getCataData call; it is replaced at the start of
     * every non-empty build.
     */
    static List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData;
    /**
     * Flat list of every video item in the order getList visits them; getCataData resets it and
     * getList appends to it.
     */
    public static List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();

    /**
     * Returns the live static list, not a copy, so callers see later rebuilds and any changes they
     * make affect the shared list.
     */
    public static  List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> getClassVideoInfoVOListBeans(){
        return classVideoInfoVOListBeans;
    }



    //查询SQL数据库
    public static List<CatalogListBean1> getSQLData(String classId, String catalogType) {

        // Matches on three columns at once: the logged-in user's mobile number, the class id and
        // the catalog type.
        List<CatalogListBean1> catalogListBean1s = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                , CatalogListBean1Dao.Properties.ClassId.eq(classId)
                , CatalogListBean1Dao.Properties.CatalogType.eq(catalogType)).list();
        // Swaps an empty query result for a fresh ArrayList, so callers get an empty list to work
        // with.
        if (catalogListBean1s.size() == 0) {
            catalogListBean1s = new ArrayList<>();
        }
        return catalogListBean1s;
    }


    /**
     * Only tag's threeClassifyId is read, and scid filters the ClassId column. Rows are folded one
     * at a time into listData: an unseen fourClassifyId gets a new group via dataProcessing, an
     * unseen videoPackageId under a known group gets a new package, and otherwise the row is
     * appended to its package. Example: rows (F1,P1,V1), (F1,P1,V2), (F1,P2,V3), (F2,P3,V4) give
     * group F1 with P1=[V1,V2] and P2=[V3], plus group F2 with P3=[V4].
     */
    public static ArrayList<MultiItemEntity> getCataData(CatalogListBean1 tag, String scid,String catalogType) {

        // Cleared first so the flat list built later by getList holds only this call's items,
        // including when this call returns early with no rows.
        classVideoInfoVOListBeans=new ArrayList<>();

        List<CatalogListBean2> listBean2s = new ArrayList<>();


        QueryBuilder<CatalogListBean2> beanList = beanDao2.queryBuilder();
        // Three separate queries differ only in DownState, so each state's rows stay together in
        // the result.
        List<CatalogListBean2> query3_Items = beanList.where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(tag.getThreeClassifyId())
                ,CatalogListBean2Dao.Properties.ClassId.eq(scid),CatalogListBean2Dao.Properties.DownState.eq("3")
                ,CatalogListBean2Dao.Properties.CatalogType.eq(catalogType)).list();

        List<CatalogListBean2> query4_Items = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(tag.getThreeClassifyId())
                , CatalogListBean2Dao.Properties.ClassId.eq(scid), CatalogListBean2Dao.Properties.DownState.eq("4")
                ,CatalogListBean2Dao.Properties.CatalogType.eq(catalogType)).list();


        List<CatalogListBean2> query5_Items = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(tag.getThreeClassifyId())
                , CatalogListBean2Dao.Properties.ClassId.eq(scid), CatalogListBean2Dao.Properties.DownState.eq("5")
                ,CatalogListBean2Dao.Properties.CatalogType.eq(catalogType)).list();

        // Appending in the order 3, 4, 5 decides the order of groups, packages and items in the
        // tree: all state-"3" rows come first, whatever their sort value.
        listBean2s.addAll(query3_Items);
        listBean2s.addAll(query4_Items);
        listBean2s.addAll(query5_Items);

        // With no matching rows, the method returns before touching listData, so listData still
        // holds the previous build.
        if (!Validate.isNotEmpty(listBean2s)) {
            return new ArrayList<>();
        }
        listData = new ArrayList<>();
        for (CatalogListBean2 listBeans : listBean2s) {

            // The first row always goes to dataProcessing, because there is no group yet to match
            // against.
            if (listData.size() > 0) {

                Boolean found = false;
                int index = -1;

                // The search does not break, so index ends at the last match. Groups are only
                // created when no match exists, so at most one entry matches.
                for (int i = 0; i < listData.size(); i++) {

                    if (listData.get(i).getFourClassifyId().equals(listBeans.getFourClassifyId())) {
                        found = true;
                        index = i;
                    }
                }

                // The package list is taken from the matched group. The branches below either grow
                // that list or replace it on the group.
                if (found) {
                    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> packageListVOListBeans = listData.get(index).getClassVideoPackageListVOList();
                    if (packageListVOListBeans.size() > 0) {
                        Boolean packageFound = false;
                        int packageIndex = -1;
                        // Same search pattern as the group lookup: a linear scan that keeps the
                        // last package with an equal videoPackageId.
                        for (int i = 0; i < packageListVOListBeans.size(); i++) {
                            if (packageListVOListBeans.get(i).getVideoPackageId().equals(listBeans.getVideoPackageId())) {
                                packageFound = true;
                                packageIndex = i;
                            }
                        }
                        /*已经存在分类 只添加数据*/
                        if (packageFound) {
                            // The package already exists, so only a new video item is built from
                            // the row's fields.
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = new ClassVideoInfoVOListBean();
                            classVideoInfoVOListBean.setDictVideoInfoId(listBeans.getDictVideoInfoId());
                            classVideoInfoVOListBean.setIsFree(String.valueOf(listBeans.getIsFree()));
                            classVideoInfoVOListBean.setSort(String.valueOf(listBeans.getSort()));
                            classVideoInfoVOListBean.setThreeClassifyId(listBeans.getThreeClassifyId());
                            classVideoInfoVOListBean.setVideoLength(listBeans.getVideoLength());
                            classVideoInfoVOListBean.setVideoName(listBeans.getVideoName());
                            classVideoInfoVOListBean.setVideoSize(listBeans.getVideoSize());
                            classVideoInfoVOListBean.setDownState(listBeans.getDownState());


                            // This local list shadows the static field of the same name; the
                            // static list is filled only later, by getList.
                            List<ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
                            classVideoInfoVOListBeans.addAll(packageListVOListBeans.get(packageIndex).getClassVideoInfoVOList());
                            // The item's isSelect comes from the row, as in the other branches.
                            classVideoInfoVOListBean.setIsSelect(listBeans.getIsSelect())  ;

                            classVideoInfoVOListBeans.add(classVideoInfoVOListBean);
                            // The package's item list is replaced by a copy with the new item at
                            // the end, instead of being changed in place.
                            packageListVOListBeans.get(packageIndex).setClassVideoInfoVOList(classVideoInfoVOListBeans);
                            continue;
                        }
                        /*已有一级 不存在该二级*/
                        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                        // The group exists but this package id is new, so a package is created and
                        // appended to a copy of the group's package list.
                        classVideoPackageListVOListBean.setDictVideoPackageName(listBeans.getDictVideoPackageName());
                        classVideoPackageListVOListBean.setVideoPackageId(listBeans.getVideoPackageId());

                        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOListBeans = new ArrayList<>();
                        classVideoPackageListVOListBeans.addAll(listData.get(index).getClassVideoPackageListVOList());


                        classVideoPackageListVOListBeans.add(classVideoPackageListVOListBean);
                        // The package is stored on the group before it has items. Its item list is
                        // set further down on the same object, so the group still ends up with the
                        // filled package.
                        listData.get(index).setClassVideoPackageListVOList(classVideoPackageListVOListBeans);
/*数据*/
                        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = new ClassVideoInfoVOListBean();
                        // The first video item for the new package, copied from the same row
                        // fields as in the other branches.
                        classVideoInfoVOListBean.setDictVideoInfoId(listBeans.getDictVideoInfoId());
                        classVideoInfoVOListBean.setIsFree(String.valueOf(listBeans.getIsFree()));
                        classVideoInfoVOListBean.setSort(String.valueOf(listBeans.getSort()));
                        classVideoInfoVOListBean.setThreeClassifyId(listBeans.getThreeClassifyId());
                        classVideoInfoVOListBean.setVideoLength(listBeans.getVideoLength());
                        classVideoInfoVOListBean.setVideoName(listBeans.getVideoName());
                        classVideoInfoVOListBean.setVideoSize(listBeans.getVideoSize());
                        classVideoInfoVOListBean.setIsSelect(listBeans.getIsSelect());
                        classVideoInfoVOListBean.setDownState(listBeans.getDownState());


                        List<ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
                        classVideoInfoVOListBeans.add(classVideoInfoVOListBean);



                        classVideoPackageListVOListBean.setClassVideoInfoVOList(classVideoInfoVOListBeans);
                        continue;
                    }
                    /*只有一级 没有二级*/
                    KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                    // Handles a matched group whose package list is empty: the group gets a new
                    // one-element package list that holds this package.
                    classVideoPackageListVOListBean.setDictVideoPackageName(listBeans.getDictVideoPackageName());
                    classVideoPackageListVOListBean.setVideoPackageId(listBeans.getVideoPackageId());


                    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOListBeans = new ArrayList<>();
                    classVideoPackageListVOListBeans.add(classVideoPackageListVOListBean);
                    listData.get(index).setClassVideoPackageListVOList(classVideoPackageListVOListBeans);

/*数据*/
                    KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = new ClassVideoInfoVOListBean();
                    classVideoInfoVOListBean.setDictVideoInfoId(listBeans.getDictVideoInfoId());
                    classVideoInfoVOListBean.setIsFree(String.valueOf(listBeans.getIsFree()));
                    classVideoInfoVOListBean.setSort(String.valueOf(listBeans.getSort()));
                    classVideoInfoVOListBean.setThreeClassifyId(listBeans.getThreeClassifyId());
                    classVideoInfoVOListBean.setVideoLength(listBeans.getVideoLength());
                    classVideoInfoVOListBean.setVideoName(listBeans.getVideoName());
                    classVideoInfoVOListBean.setVideoSize(listBeans.getVideoSize());
                    classVideoInfoVOListBean.setIsSelect(listBeans.getIsSelect());
                    classVideoInfoVOListBean.setDownState(listBeans.getDownState());


                    List<ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
                    classVideoInfoVOListBeans.add(classVideoInfoVOListBean);

                    classVideoPackageListVOListBean.setClassVideoInfoVOList(classVideoInfoVOListBeans);
                    packageListVOListBeans.add(classVideoPackageListVOListBean);


                    continue;
                }


                // No group has this fourClassifyId yet, so a new group containing a package with
                // this single item is appended.
                dataProcessing(listBeans, listData);

                continue;
            }
            dataProcessing(listBeans, listData);
        }

        // listData now holds every row. getList turns it into adapter entries and fills the static
        // flat item list.
        return getList(listData);
    }

    /**
     * Appends a new group built from one row. The group holds a single package, which holds a
     * single video item, and every field is copied the same way as in getCataData.
     */
    public static void dataProcessing(CatalogListBean2 listBeans, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData) {
        //一级
        KeChengClassVideoList.DataBean.FourClassifyVOListBean fourClassifyVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean();
        fourClassifyVOListBean.setFourClassifyId(listBeans.getFourClassifyId());
        fourClassifyVOListBean.setFourClassifyName(listBeans.getFourClassifyName());
        //二级
        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        classVideoPackageListVOListBean.setDictVideoPackageName(listBeans.getDictVideoPackageName());
        classVideoPackageListVOListBean.setVideoPackageId(listBeans.getVideoPackageId());
        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOListBeans = new ArrayList<>();
        classVideoPackageListVOListBeans.add(classVideoPackageListVOListBean);


        fourClassifyVOListBean.setClassVideoPackageListVOList(classVideoPackageListVOListBeans);
        //数据
        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();

        // isFree and sort are stored as their String.valueOf form, matching the other two places
        // that build items.
        classVideoInfoVOListBean.setDownState(listBeans.getDownState());
        classVideoInfoVOListBean.setDictVideoInfoId(listBeans.getDictVideoInfoId());
        classVideoInfoVOListBean.setIsFree(String.valueOf(listBeans.getIsFree()));
        classVideoInfoVOListBean.setSort(String.valueOf(listBeans.getSort()));
        classVideoInfoVOListBean.setThreeClassifyId(listBeans.getThreeClassifyId());
        classVideoInfoVOListBean.setVideoLength(listBeans.getVideoLength());
        classVideoInfoVOListBean.setVideoName(listBeans.getVideoName());
        classVideoInfoVOListBean.setVideoSize(listBeans.getVideoSize());


        classVideoInfoVOListBean.setIsSelect(listBeans.getIsSelect());
        List<ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
        classVideoInfoVOListBeans.add(classVideoInfoVOListBean);
        classVideoPackageListVOListBean.setClassVideoInfoVOList(classVideoInfoVOListBeans);
        // The group is appended last, after its package and item are fully linked, so listData
        // never holds a half-built entry.
        listData.add(fourClassifyVOListBean);

    }


    /**
     * Only top-level groups go into the returned list; packages and items are reached through the
     * sub-items added here. The static flat list is not cleared here, so calling this without
     * getCataData first appends to what is already there.
     */
    public static ArrayList<MultiItemEntity> getList(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> items) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean fourClassifyVOListBean : items) {
            // Sub-items are cleared before being re-added, so a repeated call on the same group
            // objects rebuilds their sub-item lists instead of growing them.
            if (fourClassifyVOListBean.hasSubItem()) {
                fourClassifyVOListBean.getSubItems().clear();
            }
            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOListBeans = fourClassifyVOListBean.getClassVideoPackageListVOList();
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean : classVideoPackageListVOListBeans) {
                if (classVideoPackageListVOListBean.hasSubItem()) {
                    classVideoPackageListVOListBean.getSubItems().clear(); //=> 不知道为什么，需要主动清除下SubItems

                }
                List<ClassVideoInfoVOListBean> infoVOListBeans = classVideoPackageListVOListBean.getClassVideoInfoVOList();
                for (ClassVideoInfoVOListBean classVideoInfoVOListBean : infoVOListBeans) {
                    classVideoPackageListVOListBean.addSubItem(classVideoInfoVOListBean);
                    // Every item is also appended to the static flat list, in group, package, item
                    // order, which getClassVideoInfoVOListBeans then exposes.
                    classVideoInfoVOListBeans.add(classVideoInfoVOListBean);
                }

                fourClassifyVOListBean.addSubItem(classVideoPackageListVOListBean);
            }
            res.add(fourClassifyVOListBean);
        }

        return res;
    }
}

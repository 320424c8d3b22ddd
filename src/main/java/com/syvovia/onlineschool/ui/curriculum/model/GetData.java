/*
 * Rebuilds a class catalogue from rows cached in the local GreenDao database and shapes it for an
 * expandable list. getSQLData reads the first-level catalogue rows for the current user, class and
 * catalogue type. getCataData takes one such row, queries the cached rows in download states 3, 4
 * and 5 for that row's threeClassifyId, and groups them by fourClassifyId and then by
 * videoPackageId into FourClassifyVOListBean, ClassVideoPackageListVOListBean and
 * ClassVideoInfoVOListBean objects. getList then links those levels as sub-items and fills the
 * static classVideoInfoVOListBeans with every video. State lives in static fields, so each
 * getCataData call replaces the previous result.
 */
package com.syvovia.onlineschool.ui.curriculum.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class GetData {

    /**
     * Working tree built by getCataData; it is reassigned at the start of each build and then
     * handed to getList.
     */
    static List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData;

    //目录的数据集合
    static CatalogListBean1Dao beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
    //目录缓存下载数据集合
    static CatalogListBean2Dao beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();

    /**
     * Flat list of every video in the last tree passed to getList, in the order the tree is
     * walked; getCataData resets it, but a direct call to getList appends to whatever it already
     * holds.
     */
    public static List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();

    public static List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> getClassVideoInfoVOListBeans() {
        return classVideoInfoVOListBeans;
    }

    /**
     * 根据班级id获取SQL的数据
     *
     * @param classId 班级id
     * @return bean
     */
    public static List<CatalogListBean1> getSQLData(String classId, String CatalogType) {
        // Matches on the logged-in user's mobile as well as classId and CatalogType, so rows
        // cached under another account are not returned.
        List<CatalogListBean1> bean = beanDao.queryBuilder()
                .where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                        CatalogListBean1Dao.Properties.ClassId.eq(classId),
                        CatalogListBean1Dao.Properties.CatalogType.eq(CatalogType)
                )
                .list();
        // Returns an empty list when no row matches.
        return bean.size() == 0 ? new ArrayList<>() : bean;
    }

    /**
     * 目录的数据集合
     * 目录缓存下载数据集合
     *
     * @param classId 班级id
     * @return bean
     */
    public static ArrayList<MultiItemEntity> getCataData(CatalogListBean1 catalogListBean, String classId, String CatalogType) {
        // Reset before the queries so that an early empty return leaves no videos from a previous
        // call behind.
        classVideoInfoVOListBeans = new ArrayList<>();
        List<CatalogListBean2> catalogsListBean2s = new ArrayList<>();
        /**
         * 查询下载状态为3的目录集合
         */
        List<CatalogListBean2> catalogListBeans = beanDao2.queryBuilder()
                .where(
                        CatalogListBean2Dao.Properties.ThreeClassifyId.eq(catalogListBean.getThreeClassifyId()),
                        CatalogListBean2Dao.Properties.ClassId.eq(classId),
                        CatalogListBean2Dao.Properties.DownState.eq("3"),
                        CatalogListBean2Dao.Properties.CatalogType.eq(CatalogType)
                )
                .list();
        /**
         * 查询下载状态为4的目录集合
         */
        List<CatalogListBean2> CatalogPdf = beanDao2.queryBuilder()
                .where(
                        CatalogListBean2Dao.Properties.ThreeClassifyId.eq(catalogListBean.getThreeClassifyId()),
                        CatalogListBean2Dao.Properties.ClassId.eq(classId),
                        CatalogListBean2Dao.Properties.DownState.eq("4"),
                        CatalogListBean2Dao.Properties.CatalogType.eq(CatalogType)
                )
                .list();
        /**
         * 查询下载状态为5的目录集合
         */
        List<CatalogListBean2> CatalogWord = beanDao2.queryBuilder()
                .where(
                        CatalogListBean2Dao.Properties.ThreeClassifyId.eq(catalogListBean.getThreeClassifyId()),
                        CatalogListBean2Dao.Properties.ClassId.eq(classId),
                        CatalogListBean2Dao.Properties.DownState.eq("5"),
                        CatalogListBean2Dao.Properties.CatalogType.eq(CatalogType)
                )
                .list();
        // Rows are merged state 3 first, then 4, then 5, so videos inside one package appear in
        // that order and not by their sort value.
        catalogsListBean2s.addAll(catalogListBeans);
        catalogsListBean2s.addAll(CatalogPdf);
        catalogsListBean2s.addAll(CatalogWord);

        // With no cached rows in any of the three states, an empty list is returned and listData
        // keeps its previous contents.
        if (!Validate.isNotEmpty(catalogsListBean2s)) {
            return new ArrayList<>();
        }


        // Example with rows A(F1,P1), B(F1,P1), C(F1,P2), D(F2,P3): A creates F1 with package P1
        // holding [A]; B finds F1 and P1 and is appended; C finds F1 but not P2, so P2 [C] is
        // added to F1; D finds no F2 and creates it. The result is F1{P1[A,B], P2[C]}, F2{P3[D]},
        // and classVideoInfoVOListBeans becomes [A,B,C,D].
        listData = new ArrayList<>();
        for (CatalogListBean2 listBean : catalogsListBean2s) {
            Boolean isfour = false;
            int fourFlag = -1;
            if (listData.size() > 0) {
                // There is no break, so the last match wins; a new classification entry is created
                // only when none matches, so each fourClassifyId appears at most once.
                for (int j = 0; j < listData.size(); j++) {
                    if (listData.get(j).getFourClassifyId().equals(listBean.getFourClassifyId())) {
                        fourFlag = j;
                        isfour = true;
                    }
                }
                if (isfour) {//如果四级分类列表id有相同的
                    //获取四级分类列表
                    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> data = listData.get(fourFlag).getClassVideoPackageListVOList();
                    // This branch appends to an existing classification; the else branch further
                    // down covers an entry whose package list is empty.
                    if (data.size() > 0) {
                        Boolean isthree = false;
                        int threeFlag = -1;
                        // Same last-match search, on videoPackageId within the matched
                        // classification.
                        for (int k = 0; k < data.size(); k++) {
                            if (data.get(k).getVideoPackageId().equals(listBean.getVideoPackageId())) {

                                threeFlag = k;
                                isthree = true;
                            }
                        }
                        if (isthree) {//如果三级分类列表id有相同的

                            // Video fields are copied from the cached row, with isFree and sort
                            // turned into strings through String.valueOf.
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoVOList = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            videoInfoVOList.setDictVideoInfoId(listBean.getDictVideoInfoId());
                            videoInfoVOList.setIsFree(String.valueOf(listBean.getIsFree()));
                            videoInfoVOList.setSort(String.valueOf(listBean.getSort()));
                            videoInfoVOList.setThreeClassifyId(listBean.getThreeClassifyId());
                            videoInfoVOList.setVideoLength(listBean.getVideoLength());
                            videoInfoVOList.setVideoName(listBean.getVideoName());
                            videoInfoVOList.setVideoSize(listBean.getVideoSize());
                            videoInfoVOList.setDownState(listBean.getDownState());
                            // The package's video list is replaced by a new list that holds the
                            // old videos plus the new one, and is not changed in place.
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list = new ArrayList<>();
                            list.addAll(data.get(threeFlag).getClassVideoInfoVOList());
                            // As in the other branches, a video joining an existing package takes
                            // isSelect from the row.
                            videoInfoVOList.setIsSelect(listBean.getIsSelect());
                            list.add(videoInfoVOList);
                            data.get(threeFlag).setClassVideoInfoVOList(list);
                        } else {
                            // The package is new to this classification: it is appended to a copy
                            // of the package list, that copy is set back on the entry, and the new
                            // package then gets a one-video list.
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVO = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            classVideoPackageListVO.setDictVideoPackageName(listBean.getDictVideoPackageName());
                            classVideoPackageListVO.setVideoPackageId(listBean.getVideoPackageId());
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> list1 = new ArrayList<>();
                            list1.addAll(listData.get(fourFlag).getClassVideoPackageListVOList());
                            list1.add(classVideoPackageListVO);
                            listData.get(fourFlag).setClassVideoPackageListVOList(list1);

                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoVOList = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            videoInfoVOList.setDictVideoInfoId(listBean.getDictVideoInfoId());
                            videoInfoVOList.setIsFree(String.valueOf(listBean.getIsFree()));
                            videoInfoVOList.setSort(String.valueOf(listBean.getSort()));
                            videoInfoVOList.setThreeClassifyId(listBean.getThreeClassifyId());
                            videoInfoVOList.setVideoLength(listBean.getVideoLength());
                            videoInfoVOList.setVideoName(listBean.getVideoName());
                            videoInfoVOList.setVideoSize(listBean.getVideoSize());
                            videoInfoVOList.setIsSelect(listBean.getIsSelect());
                            videoInfoVOList.setDownState(listBean.getDownState());
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list = new ArrayList<>();
                            list.add(videoInfoVOList);
                            classVideoPackageListVO.setClassVideoInfoVOList(list);
                        }
                    } else {
                        // The classification had no packages: its list is replaced by a new list
                        // that holds only this package.
                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVO = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                        classVideoPackageListVO.setDictVideoPackageName(listBean.getDictVideoPackageName());
                        classVideoPackageListVO.setVideoPackageId(listBean.getVideoPackageId());
                        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> list1 = new ArrayList<>();
                        list1.add(classVideoPackageListVO);
                        listData.get(fourFlag).setClassVideoPackageListVOList(list1);

                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoVOList = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                        videoInfoVOList.setDictVideoInfoId(listBean.getDictVideoInfoId());
                        videoInfoVOList.setIsFree(String.valueOf(listBean.getIsFree()));
                        videoInfoVOList.setSort(String.valueOf(listBean.getSort()));
                        videoInfoVOList.setThreeClassifyId(listBean.getThreeClassifyId());
                        videoInfoVOList.setVideoLength(listBean.getVideoLength());
                        videoInfoVOList.setVideoName(listBean.getVideoName());
                        videoInfoVOList.setVideoSize(listBean.getVideoSize());
                        videoInfoVOList.setIsSelect(listBean.getIsSelect());
                        videoInfoVOList.setDownState(listBean.getDownState());
                        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list = new ArrayList<>();
                        list.add(videoInfoVOList);
                        classVideoPackageListVO.setClassVideoInfoVOList(list);
                        data.add(classVideoPackageListVO);

                    }
                } else {
                    // A fourClassifyId not seen yet in this build starts a new classification
                    // entry.
                    dataProcessing(listBean, listData);
                }
            } else {
                // The first row always starts the tree.
                dataProcessing(listBean, listData);
            }
        }
        return getList(listData);
    }

    /**
     * 处理SQL查询的数据
     */
    public static void dataProcessing(CatalogListBean2 listBean, List<FindClassVideoList.DataBean.FourClassifyVOListBean> catalogBeanList) {
        // Builds a full three-level chain from one row (classification, then a package, then a
        // single video) and appends it to catalogBeanList, without checking for an existing entry
        // with the same id.
        FindClassVideoList.DataBean.FourClassifyVOListBean fourClassifyVOListBean = new FindClassVideoList.DataBean.FourClassifyVOListBean();
        fourClassifyVOListBean.setFourClassifyId(listBean.getFourClassifyId());
        fourClassifyVOListBean.setFourClassifyName(listBean.getFourClassifyName());

        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVO = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        classVideoPackageListVO.setDictVideoPackageName(listBean.getDictVideoPackageName());
        classVideoPackageListVO.setVideoPackageId(listBean.getVideoPackageId());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> list = new ArrayList<>();
        list.add(classVideoPackageListVO);
        fourClassifyVOListBean.setClassVideoPackageListVOList(list);

        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoVOList = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        videoInfoVOList.setDownState(listBean.getDownState());
        videoInfoVOList.setDictVideoInfoId(listBean.getDictVideoInfoId());
        videoInfoVOList.setIsFree(String.valueOf(listBean.getIsFree()));
        videoInfoVOList.setSort(String.valueOf(listBean.getSort()));
        videoInfoVOList.setThreeClassifyId(listBean.getThreeClassifyId());
        videoInfoVOList.setVideoLength(listBean.getVideoLength());
        videoInfoVOList.setVideoName(listBean.getVideoName());
        videoInfoVOList.setVideoSize(listBean.getVideoSize());
        videoInfoVOList.setIsSelect(listBean.getIsSelect());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videoInfoVOList1 = new ArrayList<>();
        videoInfoVOList1.add(videoInfoVOList);
        classVideoPackageListVO.setClassVideoInfoVOList(videoInfoVOList1);

        catalogBeanList.add(fourClassifyVOListBean);
    }

    /**
     * Turns the built tree into the top-level list an expandable adapter reads: each package gets
     * its videos as sub-items and each classification gets its packages, so only classification
     * entries are placed in the returned list directly.
     */
    public static ArrayList<MultiItemEntity> getList(List<FindClassVideoList.DataBean.FourClassifyVOListBean> fourClassifyVOList) {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean fourClassify : fourClassifyVOList) {
            // Clearing first keeps a repeated call on the same objects from adding each child
            // twice.
            if (fourClassify.hasSubItem()) {//已有子项则先清空
                fourClassify.getSubItems().clear();
            }
            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = fourClassify.getClassVideoPackageListVOList();
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageList : classVideoPackageListVOList) {
                if (classVideoPackageList.hasSubItem()) {//已有子项则先清空
                    classVideoPackageList.getSubItems().clear();
                }
                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videoInfoVOLis = classVideoPackageList.getClassVideoInfoVOList();
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean one : videoInfoVOLis) {
                    classVideoPackageList.addSubItem(one);
                    // Also records the video in the shared flat list, which is not cleared here.
                    classVideoInfoVOListBeans.add(one);
                }
                fourClassify.addSubItem(classVideoPackageList);
            }
            data.add(fourClassify);
        }
        return data;
    }

}

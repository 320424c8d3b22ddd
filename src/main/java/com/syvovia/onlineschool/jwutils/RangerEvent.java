/*
 * Holds a single app-wide EventBus and defines the event objects passed through it. init must be
 * called once before getInstance, or getInstance returns null. Each nested event class is a plain
 * holder of public fields built through static obtain factories. Which fields are filled depends
 * on the factory used, and the others stay null or zero, so subscribers should check the type
 * string before reading them.
 */
package com.syvovia.onlineschool.jwutils;

import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RangerEvent {
    /**
     * Created lazily by init; getInstance does not create it.
     */
    private static RangerEvent mRangerEvent;
    /**
     * EventBus.getDefault() returns the library's process-wide bus, so this wrapper shares
     * subscribers with any other code that uses the default bus.
     */
    private EventBus mEventBus = EventBus.getDefault();

    public static RangerEvent getInstance() {
        return mRangerEvent;
    }

    /**
     * Creates the instance only if none exists, so repeat calls keep the first one.
     */
    public static void init() {
        if (mRangerEvent == null) {
            mRangerEvent = new RangerEvent();
        }
    }

    public EventBus getEventBus() {
        return mEventBus;
    }






    /**
     * 刷新视频详情数据
     */
    public static class RefreshData {

        /**
         * Lets subscribers tell refresh requests apart; the other fields carry its arguments.
         */
        public String type;

        public String userStatus;

        public String oneClassifyId;

        public String twoClassifyId;

        /**
         * Private, so a RefreshData with only a type can be built only through obtain(type).
         */
        private RefreshData(String type) {

            this.type = type;
        }

        public RefreshData(String type, String userStatus) {

            this.type = type;

            this.userStatus = userStatus;
        }


        /**
         * Carries the two classification IDs; userStatus stays null in this form.
         */
        public RefreshData(String type, String oneClassifyId, String twoClassifyId) {

            this.type = type;

            this.oneClassifyId = oneClassifyId;

            this.twoClassifyId = twoClassifyId;
        }


        public static RefreshData obtain(String type, String oneClassifyId, String twoClassifyId) {

            return new RefreshData(type, oneClassifyId, twoClassifyId);
        }

        public static RefreshData obtain(String type, String userStatus) {

            return new RefreshData(type, userStatus);
        }

        public static RefreshData obtain(String type) {

            return new RefreshData(type);
        }

    }

    /**
     * 刷新课程数据
     */
    public static class RefreshCulumData {

        /**
         * Same layout as RefreshData but a separate class, so EventBus delivers it only to
         * subscribers of this type.
         */
        public String type;


        public String oneClassifyId;

        public String twoClassifyId;

        public String userStatus;

        /**
         * Private like RefreshData's single-argument constructor, so obtain(type) is the only way
         * in.
         */
        private RefreshCulumData(String type) {

            this.type = type;
        }


        public RefreshCulumData(String type,  String userStatus) {

            this.type = type;
            this.userStatus = userStatus;

        }
        public RefreshCulumData(String type, String oneClassifyId, String twoClassifyId) {

            this.type = type;

            this.oneClassifyId = oneClassifyId;

            this.twoClassifyId = twoClassifyId;
        }


        public static RefreshCulumData obtain(String type, String oneClassifyId, String twoClassifyId) {

            return new RefreshCulumData(type, oneClassifyId, twoClassifyId);
        }


        public static RefreshCulumData obtain(String type,  String userStatus) {

            return new RefreshCulumData(type,  userStatus);
        }

        public static RefreshCulumData obtain(String type) {

            return new RefreshCulumData(type);
        }

    }
    /**
     * 解锁课程数据
     */
    public static class CurriculumDetails {

        public String type;

        /**4/5分类需要传    分类Id*/
        public String dictVideoInfoId;
        /** item Position*/

        public int index;
        /**单个课程*/
        public KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean;

        /**集合*/
        public List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> fourClassifyVOList;


        /**
         * Single-item form: bean is set, while index stays 0 and fourClassifyVOList stays null.
         */
        public  CurriculumDetails(String type, String dictVideoInfoId, KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean) {
            this.type=type;
            this.dictVideoInfoId=dictVideoInfoId;
            this.bean=bean;

        }

        /**
         * List form: index and the whole list are set, while bean stays null.
         */
        public  CurriculumDetails(String type, String dictVideoInfoId, int index, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> fourClassifyVOList) {
            this.type=type;
            this.dictVideoInfoId=dictVideoInfoId;
            this.index=index;
            this.fourClassifyVOList=fourClassifyVOList;

        }
        public static CurriculumDetails obtain(String type, String dictVideoInfoId, KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean) {

            return new CurriculumDetails(type, dictVideoInfoId, bean);
        }
        public static CurriculumDetails obtain(String type, String dictVideoInfoId, int index, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> fourClassifyVOList) {

            return new CurriculumDetails(type, dictVideoInfoId, index, fourClassifyVOList);
        }
    }

    /**
     * 支付返回
     */
    public static class WXPayReturn {
        /**
         * Only the type string is sent, and the private constructor forces use of obtain.
         */
        public String type;

        private WXPayReturn(String type) {

            this.type = type;
        }

        public static WXPayReturn obtain(String type) {
            return new WXPayReturn(type);
        }
    }

}

/*
 * Holds a learning report for one class: counters and rates for videos, live sessions and
 * questions, plus two tree-shaped lists, zhiboRateList and luboRateList. Each list is made of
 * three-level classify groups with four-level classify children. The group and child types
 * implement MultiItemEntity from the BaseRecyclerViewAdapterHelper library, and the groups extend
 * AbstractExpandableItem, so an expandable multi-type list adapter can tell rows apart by
 * getItemType: 1 for a group and 2 for a child. The scalar fields are plain values returned
 * unchanged.
 */
package com.syvovia.onlineschool.jwmodel.my;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MyUsnRortInfo {


    /**
     * className : 班级名称
     * learnDaysNum : 已学习天数
     * learnTotalLength : 已学习时长
     * videoLiveLearnRate : 直播学习率
     * videoTotalNumber : 视频总数量
     * videoLearnRate : 视频学习率
     * validTime : 有效时长
     * questionTitleTestNum : 考试总量试题数量
     * zhiboRateList : 直播学习率list
     * luboRateList : 录播学习率list
     */

    private String className;
    private int learnDaysNum;
    /**
     * learnTotalLength and validTime are strings kept as received; the other counters are ints and
     * read 0 when unset.
     */
    private String learnTotalLength;
    private int videoLiveLearnRate;
    private int videoTotalNumber;
    private int videoLearnRate;
    private String validTime;
    private int questionTitleTestNum;
    /**
     * No rate is derived from counts in this class: videoLiveLearnRate and videoLearnRate are
     * stored separately. For example, with videoLiveNumber 3 and videoLiveTotalNumber 10,
     * videoLiveLearnRate still returns whatever was set, not 30.
     */
    private int videoLiveNumber;

    public int getVideoLiveTotalNumber() {
        return videoLiveTotalNumber;
    }

    public void setVideoLiveTotalNumber(int videoLiveTotalNumber) {
        this.videoLiveTotalNumber = videoLiveTotalNumber;
    }

    private int videoLiveTotalNumber;

    public int getQuestionTitleNum() {
        return questionTitleNum;
    }

    public void setQuestionTitleNum(int questionTitleNum) {
        this.questionTitleNum = questionTitleNum;
    }

    private int videoNumber;
    /**
     * questionTitleNum and questionTitleTestNum are two independent ints; neither is computed from
     * the other.
     */
    private int questionTitleNum;//试题总数

    public int getVideoNumber() {
        return videoNumber;
    }

    public void setVideoNumber(int videoNumber) {
        this.videoNumber = videoNumber;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getLearnDaysNum() {
        return learnDaysNum;
    }

    public void setLearnDaysNum(int learnDaysNum) {
        this.learnDaysNum = learnDaysNum;
    }

    public int getVideoLiveLearnRate() {
        return videoLiveLearnRate;
    }

    public void setVideoLiveLearnRate(int videoLiveLearnRate) {
        this.videoLiveLearnRate = videoLiveLearnRate;
    }

    public int getVideoLiveNumber() {
        return videoLiveNumber;
    }

    public void setVideoLiveNumber(int videoLiveNumber) {
        this.videoLiveNumber = videoLiveNumber;
    }

    public int getVideoLearnRate() {
        return videoLearnRate;
    }

    public void setVideoLearnRate(int videoLearnRate) {
        this.videoLearnRate = videoLearnRate;
    }

    public int getVideoTotalNumber() {
        return videoTotalNumber;
    }

    public void setVideoTotalNumber(int videoTotalNumber) {
        this.videoTotalNumber = videoTotalNumber;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getLearnTotalLength() {
        return learnTotalLength;
    }

    public void setLearnTotalLength(String learnTotalLength) {
        this.learnTotalLength = learnTotalLength;
    }

    public int getQuestionTitleTestNum() {
        return questionTitleTestNum;
    }

    public void setQuestionTitleTestNum(int questionTitleTestNum) {
        this.questionTitleTestNum = questionTitleTestNum;
    }

    private List<ZhiboRateListBean> zhiboRateList;//直播学习率
    private List<LuboRateListBean> luboRateList;//录播学习率

    /**
     * Creates both lists up front, so getZhiboRateList and getLuboRateList return an empty list
     * rather than null on a fresh instance. This lasts only until a setter stores another value,
     * including null.
     */
    public MyUsnRortInfo() {
        zhiboRateList = new ArrayList<>();
        luboRateList = new ArrayList<>();
    }

    public List<ZhiboRateListBean> getZhiboRateList() {
        return zhiboRateList;
    }

    public void setZhiboRateList(List<ZhiboRateListBean> zhiboRateList) {
        this.zhiboRateList = zhiboRateList;
    }

    public List<LuboRateListBean> getLuboRateList() {
        return luboRateList;
    }

    public void setLuboRateList(List<LuboRateListBean> luboRateList) {
        this.luboRateList = luboRateList;
    }

    /**
     * Group row for lubo data. getItemType returns 1 and getLevel returns 0, the same values as
     * ZhiboRateListBean, so an adapter given both kinds of group in one list cannot separate them
     * by these values alone.
     */
    public static class LuboRateListBean extends AbstractExpandableItem<LuboRateListBean.FourClassifyVOListBeanX> implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }        /**
         * threeClassifyId : 三级分类ID
         * threeClassifyName : 三级分类名称
         * fourClassifyId : 四级分类ID
         * threeClassifyLearnRate : 三级分类学习率
         * fourClassifyName : 四级分类名称
         * classVideoPackageListVOList : 课程包list
         * liveStatus : 直播状态1,回看2,预播
         * fourClassifyLearnRate : 四级分类学习率
         */

        private String threeClassifyId;
        private String threeClassifyName;
        private int threeClassifyLearnRate;
        /**
         * Only stored in this field: nothing in this class hands these children to the expandable
         * base type, so any children the base type exposes must be added by calling code.
         */
        private List<FourClassifyVOListBeanX> fourClassifyVOList;

        public String getThreeClassifyId() {
            return threeClassifyId;
        }

        public void setThreeClassifyId(String threeClassifyId) {
            this.threeClassifyId = threeClassifyId;
        }

        public String getThreeClassifyName() {
            return threeClassifyName;
        }

        public void setThreeClassifyName(String threeClassifyName) {
            this.threeClassifyName = threeClassifyName;
        }

        public int getThreeClassifyLearnRate() {
            return threeClassifyLearnRate;
        }

        public void setThreeClassifyLearnRate(int threeClassifyLearnRate) {
            this.threeClassifyLearnRate = threeClassifyLearnRate;
        }

        public List<FourClassifyVOListBeanX> getFourClassifyVOList() {
            return fourClassifyVOList;
        }

        public void setFourClassifyVOList(List<FourClassifyVOListBeanX> fourClassifyVOList) {
            this.fourClassifyVOList = fourClassifyVOList;
        }

        /**
         * Child row of a lubo group. It implements MultiItemEntity only, not an expandable type,
         * and reports item type 2.
         */
        public static class FourClassifyVOListBeanX implements MultiItemEntity {
            /**
             * fourClassifyId : 4级分类ID
             * fourClassifyName : 4级分类名称
             * classVideoPackageListVOList : 课程包列表
             * liveStatus : 直播状态,（1,回看 2,预告）
             * fourClassifyLearnRate : 学习率
             */

            private String fourClassifyId;
            private String fourClassifyName;
            /**
             * classVideoPackageListVOList and liveStatus are typed Object, so whatever structure
             * was set is kept unconverted, and readers must check the runtime type before casting.
             */
            private Object classVideoPackageListVOList;
            private Object liveStatus;
            private int fourClassifyLearnRate;

            public String getFourClassifyId() {
                return fourClassifyId;
            }

            public void setFourClassifyId(String fourClassifyId) {
                this.fourClassifyId = fourClassifyId;
            }

            public String getFourClassifyName() {
                return fourClassifyName;
            }

            public void setFourClassifyName(String fourClassifyName) {
                this.fourClassifyName = fourClassifyName;
            }

            public Object getClassVideoPackageListVOList() {
                return classVideoPackageListVOList;
            }

            public void setClassVideoPackageListVOList(Object classVideoPackageListVOList) {
                this.classVideoPackageListVOList = classVideoPackageListVOList;
            }

            public Object getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(Object liveStatus) {
                this.liveStatus = liveStatus;
            }

            public int getFourClassifyLearnRate() {
                return fourClassifyLearnRate;
            }

            public void setFourClassifyLearnRate(int fourClassifyLearnRate) {
                this.fourClassifyLearnRate = fourClassifyLearnRate;
            }

            @Override
            public int getItemType() {
                return 2;
            }
        }
    }

    /**
     * Group row for zhibo data, with the same item type and level as LuboRateListBean. Its child
     * type has no classVideoPackageListVOList field, which lubo children do carry.
     */
    public static class ZhiboRateListBean extends AbstractExpandableItem<ZhiboRateListBean.FourClassifyVOListBean> implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }
        /**
         * threeClassifyId : 三级分类ID
         * threeClassifyName : 三级分类名称
         * fourClassifyId : 四级分类ID
         * threeClassifyLearnRate : 三级分类学习率
         * fourClassifyName : 四级分类名称
         * liveStatus : 直播状态1,回看2,预播
         * fourClassifyLearnRate : 四级分类学习率
         */

        private String threeClassifyId;
        private String threeClassifyName;
        private int threeClassifyLearnRate;
        /**
         * As in LuboRateListBean, this list is only stored here and is not passed to the
         * expandable base type.
         */
        private List<FourClassifyVOListBean> fourClassifyVOList;

        public String getThreeClassifyId() {
            return threeClassifyId;
        }

        public void setThreeClassifyId(String threeClassifyId) {
            this.threeClassifyId = threeClassifyId;
        }

        public String getThreeClassifyName() {
            return threeClassifyName;
        }

        public void setThreeClassifyName(String threeClassifyName) {
            this.threeClassifyName = threeClassifyName;
        }

        public int getThreeClassifyLearnRate() {
            return threeClassifyLearnRate;
        }

        public void setThreeClassifyLearnRate(int threeClassifyLearnRate) {
            this.threeClassifyLearnRate = threeClassifyLearnRate;
        }

        public List<FourClassifyVOListBean> getFourClassifyVOList() {
            return fourClassifyVOList;
        }

        public void setFourClassifyVOList(List<FourClassifyVOListBean> fourClassifyVOList) {
            this.fourClassifyVOList = fourClassifyVOList;
        }

        /**
         * Child row of a zhibo group with item type 2. liveStatus is an Object here too, so cast
         * it only after checking its type.
         */
        public static class FourClassifyVOListBean implements MultiItemEntity {
            /**
             * fourClassifyId : 4级分类ID
             * fourClassifyName : 4级分类名称
             * liveStatus : 直播状态,（1,回看 2,预告）
             * fourClassifyLearnRate : 学习率
             */

            private String fourClassifyId;
            private String fourClassifyName;
            private Object liveStatus;
            private int fourClassifyLearnRate;

            public String getFourClassifyId() {
                return fourClassifyId;
            }

            public void setFourClassifyId(String fourClassifyId) {
                this.fourClassifyId = fourClassifyId;
            }

            public String getFourClassifyName() {
                return fourClassifyName;
            }

            public void setFourClassifyName(String fourClassifyName) {
                this.fourClassifyName = fourClassifyName;
            }

            public Object getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(Object liveStatus) {
                this.liveStatus = liveStatus;
            }

            public int getFourClassifyLearnRate() {
                return fourClassifyLearnRate;
            }

            public void setFourClassifyLearnRate(int fourClassifyLearnRate) {
                this.fourClassifyLearnRate = fourClassifyLearnRate;
            }

            @Override
            public int getItemType() {
                return 2;
            }
        }
    }
}

/*
 * Models one category of a live-course catalog: a top node with a category id, a name and a
 * whole-selection flag holds second-level groups, each group holds sessions with a live status and
 * start and end times, and each session holds catalog entries. Field names match
 * KeChengClassVideoList.DataBean and its nested lists, so the same JSON shape can fill either
 * model. The nested levels report item types 1, 2 and 3 for a multi-type adapter, and the first
 * two extend AbstractExpandableItem. No getter here replaces null, and every nested class is a
 * non-static inner class.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top node; it does not implement MultiItemEntity, so only its nested levels become adapter rows.
 */
public class KeChengLiveCatalogBean {

    private String isAllselect;
    private String threeClassifyId;
    private String threeClassifyName;
    /**
     * Named after the JSON key while typed as the second-level group; getFourClassifyVOList
     * returns null when the key is absent.
     */
    private List<TwoLiveCatalogListBean> fourClassifyVOList;

    public String getIsAllselect() {
        return isAllselect;
    }

    public void setIsAllselect(String isAllselect) {
        this.isAllselect = isAllselect;
    }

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

    public List<TwoLiveCatalogListBean> getFourClassifyVOList() {
        return fourClassifyVOList;
    }

    public void setFourClassifyVOList(List<TwoLiveCatalogListBean> fourClassifyVOList) {
        this.fourClassifyVOList = fourClassifyVOList;
    }

    /**
     * Declared without static, so each instance holds a reference to an enclosing
     * KeChengLiveCatalogBean, and code outside must create it as outer.new
     * TwoLiveCatalogListBean(). The adapter takes children from the base class's sub-item list,
     * not from classVideoPackageListVOList, so sessions must be added with addSubItem.
     */
    public class TwoLiveCatalogListBean extends AbstractExpandableItem<TwoLiveCatalogListBean.ThreeLiveCatalogListBean> implements MultiItemEntity{

        private String fourClassifyId;
        private String fourClassifyName;
        /**
         * An int, so a missing status reads as 0; each session also carries its own liveStatus.
         */
        private int liveStatus;
        /**
         * A string at this level, while the entry level stores isFree as an int and the session
         * level uses the int liveIsFree, so each level has to be compared in its own way.
         */
        private String isFree;
        private List<ThreeLiveCatalogListBean> classVideoPackageListVOList;

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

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

        /**
         * Returns null when absent, so check it before iterating.
         */
        public List<ThreeLiveCatalogListBean> getClassVideoPackageListVOList() {
            return classVideoPackageListVOList;
        }

        public void setClassVideoPackageListVOList(List<ThreeLiveCatalogListBean> classVideoPackageListVOList) {
            this.classVideoPackageListVOList = classVideoPackageListVOList;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        /**
         * Type 1 marks group rows; sessions use 2 and entries use 3.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Returns 0, the same level that the sessions report.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * A session inside a group, shown as item type 2 and expandable into its entries; it is
         * also an inner class, so it needs an enclosing TwoLiveCatalogListBean instance.
         */
        public class ThreeLiveCatalogListBean extends AbstractExpandableItem<ThreeLiveCatalogListBean.FourLiveCatalogListBean> implements MultiItemEntity{

            private String videoPackageId;
            private String dictVideoPackageName;
            /**
             * An int here, whereas the video model keeps sort as text, so numeric order can be
             * used directly.
             */
            private int sort;
            private int liveStatus;
            /**
             * Start and end are stored as received strings; nothing here parses them or checks
             * that the start comes before the end.
             */
            private String timeStart;
            private String timeEnd;
            private String isSelect;
            /**
             * An int flag that reads as 0 when the response leaves it out.
             */
            private int liveIsFree;
            private List<FourLiveCatalogListBean> classVideoInfoVOList;

            public String getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(String isSelect) {
                this.isSelect = isSelect;
            }

            public int getLiveIsFree() {
                return liveIsFree;
            }

            public void setLiveIsFree(int liveIsFree) {
                this.liveIsFree = liveIsFree;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getDictVideoPackageName() {
                return dictVideoPackageName;
            }

            public void setDictVideoPackageName(String dictVideoPackageName) {
                this.dictVideoPackageName = dictVideoPackageName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public String getTimeEnd() {
                return timeEnd;
            }

            public void setTimeEnd(String timeEnd) {
                this.timeEnd = timeEnd;
            }

            public String getTimeStart() {
                return timeStart;
            }

            public void setTimeStart(String timeStart) {
                this.timeStart = timeStart;
            }


            public String getVideoPackageId() {
                return videoPackageId;
            }

            public void setVideoPackageId(String videoPackageId) {
                this.videoPackageId = videoPackageId;
            }

            /**
             * Returns null when absent; the adapter shows entries only after they are added as
             * sub-items.
             */
            public List<FourLiveCatalogListBean> getClassVideoInfoVOList() {
                return classVideoInfoVOList;
            }

            public void setClassVideoInfoVOList(List<FourLiveCatalogListBean> classVideoInfoVOList) {
                this.classVideoInfoVOList = classVideoInfoVOList;
            }

            /**
             * Type 2 marks session rows, between group rows (1) and entry rows (3).
             */
            @Override
            public int getItemType() {
                return 2;
            }

            /**
             * Returns 0, the same level that the enclosing group reports.
             */
            @Override
            public int getLevel() {
                return 0;
            }

            /**
             * A catalog entry, item type 3 and the leaf of the tree. It carries its own package,
             * group and category ids and names, so one entry can be handled without walking up the
             * tree. It is an inner class, so it needs an enclosing ThreeLiveCatalogListBean
             * instance.
             */
            public class FourLiveCatalogListBean implements MultiItemEntity {

                private String isSelect;
                private String dictVideoInfoId;
                private String videoPackageId;
                private String videoName;
                private String videoSize;
                private String videoLength;
                private int sort;
                private String videoCatalog;
                private int isFree;
                private String isHave;
                private String catalogType;
                /**
                 * A boxed Long, so it stays null when absent; assigning getId() to a long then
                 * throws NullPointerException.
                 */
                private Long id;
                private String dictVideoPackageName;
                private String fourClassifyId;
                private String fourClassifyName;
                /**
                 * An int, so a missing learning rate reads as 0.
                 */
                private int learnRate;
                private String threeClassifyId;
                private String threeClassifyName;

                public String getIsHave() {
                    return isHave;
                }

                public void setIsHave(String isHave) {
                    this.isHave = isHave;
                }

                public int getLearnRate() {
                    return learnRate;
                }

                public void setLearnRate(int learnRate) {
                    this.learnRate = learnRate;
                }

                public String getVideoCatalog() {
                    return videoCatalog;
                }

                public void setVideoCatalog(String videoCatalog) {
                    this.videoCatalog = videoCatalog;
                }

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public String getThreeClassifyName() {
                    return threeClassifyName;
                }

                public void setThreeClassifyName(String threeClassifyName) {
                    this.threeClassifyName = threeClassifyName;
                }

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

                public String getDictVideoPackageName() {
                    return dictVideoPackageName;
                }

                public void setDictVideoPackageName(String dictVideoPackageName) {
                    this.dictVideoPackageName = dictVideoPackageName;
                }

                public String getVideoPackageId() {
                    return videoPackageId;
                }

                public void setVideoPackageId(String videoPackageId) {
                    this.videoPackageId = videoPackageId;
                }

                public String getCatalogType() {
                    return catalogType;
                }

                public void setCatalogType(String catalogType) {
                    this.catalogType = catalogType;
                }

                public String getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(String isSelect) {
                    this.isSelect = isSelect;
                }

                public String getDictVideoInfoId() {
                    return dictVideoInfoId;
                }

                public void setDictVideoInfoId(String dictVideoInfoId) {
                    this.dictVideoInfoId = dictVideoInfoId;
                }


                public int getIsFree() {
                    return isFree;
                }

                public void setIsFree(int isFree) {
                    this.isFree = isFree;
                }


                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getThreeClassifyId() {
                    return threeClassifyId;
                }

                public void setThreeClassifyId(String threeClassifyId) {
                    this.threeClassifyId = threeClassifyId;
                }

                public String getVideoLength() {
                    return videoLength;
                }

                public void setVideoLength(String videoLength) {
                    this.videoLength = videoLength;
                }

                public String getVideoName() {
                    return videoName;
                }

                public void setVideoName(String videoName) {
                    this.videoName = videoName;
                }

                public String getVideoSize() {
                    return videoSize;
                }

                public void setVideoSize(String videoSize) {
                    this.videoSize = videoSize;
                }

                /**
                 * Type 3 marks entry rows, which implement only MultiItemEntity and cannot expand.
                 */
                @Override
                public int getItemType() {
                    return 3;
                }
            }
        }
    }
}

/*
 * Models a JSON course-video response as a tree: an envelope with a code and a message holds
 * third-level categories, which hold fourth-level categories, which hold video packages, which
 * hold single videos. The three lower levels implement the adapter library's MultiItemEntity with
 * item types 1, 2 and 3, and the two middle levels extend AbstractExpandableItem so a list can
 * fold and unfold them. Most getters turn a missing field into an empty string, "0" or a new empty
 * list, so display code can read values without null checks. Setters that return the bean allow
 * chained building; the void ones do not.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope holding a numeric code, a message and the category list; nothing in this
 * class reads or checks the code.
 */
public class KeChengClassVideoList {

    private int code;
    private String msg;
    /**
     * Stays null when the response omits it; getData hides that from callers.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns this so that calls can be chained, for example new
     * KeChengClassVideoList().setCode(1).setData(list).
     */
    public KeChengClassVideoList setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Gives an empty string when the message is absent, so it can be shown or compared without a
     * null check.
     */
    public String getMsg() {
        if (null == msg) {
            return "";
        }
        return msg;
    }

    public KeChengClassVideoList setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * A missing list comes back as a fresh empty ArrayList that is not stored, so adding to that
     * result changes nothing in this object; call setData to attach a list. A list that was set is
     * returned itself, so changes to it are seen by the bean.
     */
    public List<DataBean> getData() {
        if (null == data) {
            return new ArrayList<>();
        }
        return data;
    }

    public KeChengClassVideoList setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * One third-level category: its id, its name, a flag for whether the whole category is
     * selected, and the fourth-level categories under it.
     */
    public static class DataBean {

        private String threeClassifyId;
        private String threeClassifyName;
        private String isAllselect;
        private List<FourClassifyVOListBean> fourClassifyVOList;

        /**
         * A missing flag reads as "0"; the flag is kept as text, so callers compare strings, not
         * numbers.
         */
        public String getIsAllselect() {
            if (null == isAllselect) {
                return "0";
            } else {
                return isAllselect;
            }
        }

        /**
         * Returns void, unlike most setters in this model, so it cannot take part in a chained
         * call.
         */
        public void setIsAllselect(String isAllselect) {
            this.isAllselect = isAllselect;
        }

        public String getThreeClassifyId() {
            if (null == threeClassifyId) {
                return "";
            }
            return threeClassifyId;
        }

        public DataBean setThreeClassifyId(String threeClassifyId) {
            this.threeClassifyId = threeClassifyId;
            return this;
        }

        public String getThreeClassifyName() {
            if (null == threeClassifyName) {
                return "";
            }
            return threeClassifyName;
        }

        public DataBean setThreeClassifyName(String threeClassifyName) {
            this.threeClassifyName = threeClassifyName;
            return this;
        }

        /**
         * Same rule as getData: a missing list yields a new empty list that is not kept, so items
         * added to it are lost.
         */
        public List<FourClassifyVOListBean> getFourClassifyVOList() {
            if (null == fourClassifyVOList) {
                return new ArrayList<>();
            }
            return fourClassifyVOList;
        }

        public DataBean setFourClassifyVOList(List<FourClassifyVOListBean> fourClassifyVOList) {
            this.fourClassifyVOList = fourClassifyVOList;
            return this;
        }

        /**
         * A fourth-level category shown as item type 1. getSubItems is not overridden, so the
         * adapter expands this item from the base class's own sub-item list, not from
         * classVideoPackageListVOList; the packages must be added with addSubItem before they
         * appear as children.
         */
        public static class FourClassifyVOListBean extends AbstractExpandableItem<FourClassifyVOListBean.ClassVideoPackageListVOListBean> implements MultiItemEntity {

            private String fourClassifyId;
            private String fourClassifyName;
            private List<ClassVideoPackageListVOListBean> classVideoPackageListVOList;


            public String getFourClassifyId() {
                if (null == fourClassifyId) {
                    return "";
                }
                return fourClassifyId;
            }

            public FourClassifyVOListBean setFourClassifyId(String fourClassifyId) {
                this.fourClassifyId = fourClassifyId;
                return this;
            }

            public String getFourClassifyName() {
                if (null == fourClassifyName) {
                    return "";
                }
                return fourClassifyName;
            }

            public FourClassifyVOListBean setFourClassifyName(String fourClassifyName) {
                this.fourClassifyName = fourClassifyName;
                return this;
            }

            public List<ClassVideoPackageListVOListBean> getClassVideoPackageListVOList() {
                if (null == classVideoPackageListVOList) {
                    return new ArrayList<>();
                }
                return classVideoPackageListVOList;
            }

            public FourClassifyVOListBean setClassVideoPackageListVOList(List<ClassVideoPackageListVOListBean> classVideoPackageListVOList) {
                this.classVideoPackageListVOList = classVideoPackageListVOList;
                return this;
            }

            /**
             * Type 1 chooses this level's layout in a multi-type adapter; the levels below use 2
             * and 3, so the three values must stay distinct.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Returns 0, the same level that the package items below report.
             */
            @Override
            public int getLevel() {
                return 0;
            }


            /**
             * A video package under a fourth-level category, shown as item type 2 and expandable
             * into its videos; as with its parent, the videos reach the adapter only through the
             * base class's sub-item list.
             */
            public static class ClassVideoPackageListVOListBean extends AbstractExpandableItem<ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> implements MultiItemEntity {

                private String videoPackageId;
                private String dictVideoPackageName;
                /**
                 * Sort key kept as a string, so a text comparison puts "10" before "9"; parse it
                 * first if numeric order is needed.
                 */
                private String sort;
                /**
                 * Selection flag kept as text; getIsSelect reads a missing value as "0".
                 */
                private String isSelect;
                private List<ClassVideoInfoVOListBean> classVideoInfoVOList;


                public String getIsSelect() {
                    if (null == isSelect) {
                        return "0";
                    }
                    return isSelect;
                }

                public void setIsSelect(String isSelect) {
                    this.isSelect = isSelect;
                }

                public String getDictVideoPackageName() {
                    if (null == dictVideoPackageName) {
                        return "";
                    }
                    return dictVideoPackageName;
                }

                public ClassVideoPackageListVOListBean setDictVideoPackageName(String dictVideoPackageName) {
                    this.dictVideoPackageName = dictVideoPackageName;
                    return this;
                }

                public String getSort() {
                    if (null == sort) {
                        return "";
                    }
                    return sort;
                }

                public ClassVideoPackageListVOListBean setSort(String sort) {
                    this.sort = sort;
                    return this;
                }

                public String getVideoPackageId() {
                    if (null == videoPackageId) {
                        return "";
                    }
                    return videoPackageId;
                }

                public ClassVideoPackageListVOListBean setVideoPackageId(String videoPackageId) {
                    this.videoPackageId = videoPackageId;
                    return this;
                }

                /**
                 * A missing video list returns a new empty list that is not stored, so use
                 * setClassVideoInfoVOList to attach videos.
                 */
                public List<ClassVideoInfoVOListBean> getClassVideoInfoVOList() {
                    if (null == classVideoInfoVOList) {
                        return new ArrayList<>();
                    }
                    return classVideoInfoVOList;
                }

                public ClassVideoPackageListVOListBean setClassVideoInfoVOList(List<ClassVideoInfoVOListBean> classVideoInfoVOList) {
                    this.classVideoInfoVOList = classVideoInfoVOList;
                    return this;
                }

                /**
                 * Type 2 marks the package rows, between the category rows (1) and the video rows
                 * (3).
                 */
                @Override
                public int getItemType() {
                    return 2;
                }

                /**
                 * Returns 0, the same level that its parent category reports.
                 */
                @Override
                public int getLevel() {
                    return 0;
                }


                /**
                 * A single video, item type 3 and the leaf of the tree; it implements only
                 * MultiItemEntity, so the adapter cannot expand it.
                 */
                public static class ClassVideoInfoVOListBean implements MultiItemEntity {

                    private String dictVideoInfoId;
                    private String videoName;
                    private String videoSize;
                    private String videoLength;
                    private String isFree;
                    private String threeClassifyId;
                    private String videoCatalog;
                    /**
                     * An int, so it reads as 0 when the response leaves it out.
                     */
                    private int learnRate;
                    private String viewingtime;
                    private String isHave;
                    private String sort;
                    private String isSelect;
                    private String learnLength;
                    /**
                     * Every new instance starts with "5" until setDownState changes it; unlike the
                     * other fields it is not null by default.
                     */
                    private String downState="5";

                    /**
                     * This getter and the three after it return the raw field, so they can yield
                     * null, unlike the guarded getters further down.
                     */
                    public String getIsHave() {
                        return isHave;
                    }

                    public void setIsHave(String isHave) {
                        this.isHave = isHave;
                    }

                    public String getViewingtime() {
                        return viewingtime;
                    }

                    public void setViewingtime(String viewingtime) {
                        this.viewingtime = viewingtime;
                    }

                    public String getVideoCatalog() {
                        return videoCatalog;
                    }

                    public void setVideoCatalog(String videoCatalog) {
                        this.videoCatalog = videoCatalog;
                    }

                    public String getThreeClassifyId() {
                        return threeClassifyId;
                    }

                    /**
                     * A missing selection reads as "0", matching the package and category flags.
                     */
                    public String getIsSelect() {
                        if (null == isSelect) {
                            return "0";
                        }
                        return isSelect;
                    }

                    public void setIsSelect(String isSelect) {
                        this.isSelect = isSelect;
                    }

                    public void setThreeClassifyId(String threeClassifyId) {
                        this.threeClassifyId = threeClassifyId;
                    }

                    public String getDictVideoInfoId() {
                        if (null == dictVideoInfoId) {
                            return "";
                        }
                        return dictVideoInfoId;
                    }

                    public ClassVideoInfoVOListBean setDictVideoInfoId(String dictVideoInfoId) {
                        this.dictVideoInfoId = dictVideoInfoId;
                        return this;
                    }

                    /**
                     * A missing value reads as an empty string, not "0", so a check against any
                     * specific flag value fails for missing data.
                     */
                    public String getIsFree() {
                        if (null == isFree) {
                            return "";
                        }
                        return isFree;
                    }

                    public ClassVideoInfoVOListBean setIsFree(String isFree) {
                        this.isFree = isFree;
                        return this;
                    }

                    /**
                     * A missing length reads as "0" rather than an empty string, so
                     * Integer.parseInt on the result gives 0 instead of throwing
                     * NumberFormatException.
                     */
                    public String getLearnLength() {
                        if (null == learnLength) {
                            return "0";
                        }
                        return learnLength;
                    }

                    public ClassVideoInfoVOListBean setLearnLength(String learnLength) {
                        this.learnLength = learnLength;
                        return this;
                    }

                    public int getLearnRate() {
                        return learnRate;
                    }

                    public ClassVideoInfoVOListBean setLearnRate(int learnRate) {
                        this.learnRate = learnRate;
                        return this;
                    }

                    public String getSort() {
                        if (null == sort) {
                            return "";
                        }
                        return sort;
                    }

                    public ClassVideoInfoVOListBean setSort(String sort) {
                        this.sort = sort;
                        return this;
                    }

                    public String getVideoLength() {
                        if (null == videoLength) {
                            return "";
                        }
                        return videoLength;
                    }

                    public ClassVideoInfoVOListBean setVideoLength(String videoLength) {
                        this.videoLength = videoLength;
                        return this;
                    }

                    public String getVideoName() {
                        if (null == videoName) {
                            return "";
                        }
                        return videoName;
                    }

                    public ClassVideoInfoVOListBean setVideoName(String videoName) {
                        this.videoName = videoName;
                        return this;
                    }

                    public String getVideoSize() {
                        if (null == videoSize) {
                            return "";
                        }
                        return videoSize;
                    }

                    public ClassVideoInfoVOListBean setVideoSize(String videoSize) {
                        this.videoSize = videoSize;
                        return this;
                    }

                    /**
                     * Returns the field as it is, so it gives "5" on a new instance and null only
                     * if null was set.
                     */
                    public String getDownState() {
                        return downState;
                    }

                    public void setDownState(String downState) {
                        this.downState = downState;
                    }

                    /**
                     * Type 3 marks video rows, the only level that is not expandable.
                     */
                    @Override
                    public int getItemType() {
                        return 3;
                    }
                }
            }
        }
    }
}

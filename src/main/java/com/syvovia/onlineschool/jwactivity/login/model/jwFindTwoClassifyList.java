/*
 * Holds one server response as a tree of plain beans: an envelope with code, msg and data, where
 * data carries class types, question types and a list of entries whose children nest to any depth.
 * The entry beans never return null from getters, giving "" for strings and a new empty list for
 * child lists, and most of their setters return the bean so calls can be chained. The class-type
 * and question-type beans return fields exactly as stored. Every class is Serializable, so a whole
 * response can be put in an Intent or Bundle extra.
 */
package com.syvovia.onlineschool.jwactivity.login.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 试卷分类列表数据
 * **/
public class jwFindTwoClassifyList implements Serializable {

    /**
     * Status value stored as received; like any unset int field it reads 0 if nothing assigned it.
     */
    private int code;
    /**
     * May be null when nothing has set it; getData adds no default, so callers check it before
     * reading the lists inside.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the three lists of the response; only getList guards against null, while
     * getClassTypes and getQuestionTypes return null if those fields were never set.
     */
    public static class DataBean implements Serializable {
        private List<ListClassTypesBean> classTypes;
        private List<ListQuestionTypeBean> questionTypes;
        private List<ListBean> list;

        public List<ListClassTypesBean> getClassTypes() {
            return classTypes;
        }

        public void setClassTypes(List<ListClassTypesBean> classTypes) {
            this.classTypes = classTypes;
        }

        public List<ListQuestionTypeBean> getQuestionTypes() {
            return questionTypes;
        }

        public void setQuestionTypes(List<ListQuestionTypeBean> questionTypes) {
            this.questionTypes = questionTypes;
        }

        /**
         * A null list yields a fresh empty ArrayList that is not stored, so adding to this result
         * while the field is null changes nothing in the bean; call setList first to keep
         * additions.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Stores the given reference without copying and returns this DataBean so calls can be
         * chained.
         */
        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        /**
         * One top-level entry; every field is a String, including isDel, unlike the int isDel of
         * the two type beans further down.
         */
        public static class ListBean implements Serializable {

            private String intime;
            private String classifyType;
            private String parentId;
            private String name;
            private String uptime;
            private String id;
            private String isDel;
            private String testTime;
            /**
             * Child entries, each a ChildrenBeanX that can carry its own children, so the list
             * forms a tree.
             */
            private List<ChildrenBeanX> children;

            /**
             * Each string getter here turns null into "", so a field absent from the response
             * reads as empty and string methods need no null check; callers cannot tell an empty
             * value from a missing one.
             */
            public String getClassifyType() {
                return classifyType == null ? "" : classifyType;
            }

            /**
             * Each setter stores the value and returns this entry, so several fields can be set in
             * one expression such as new ListBean().setId(a).setName(b).
             */
            public ListBean setClassifyType(String classifyType) {
                this.classifyType = classifyType;
                return this;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public ListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime == null ? "" : intime;
            }

            public ListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel == null ? "" : isDel;
            }

            public ListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public ListBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getParentId() {
                return parentId == null ? "" : parentId;
            }

            public ListBean setParentId(String parentId) {
                this.parentId = parentId;
                return this;
            }

            public String getTestTime() {
                return testTime == null ? "" : testTime;
            }

            public ListBean setTestTime(String testTime) {
                this.testTime = testTime;
                return this;
            }

            public String getUptime() {
                return uptime == null ? "" : uptime;
            }

            public ListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }

            /**
             * Like getList, returns an unstored empty list when the field is null, so iteration
             * always works but additions to it are lost.
             */
            public List<ChildrenBeanX> getChildren() {
                return children == null ? new ArrayList<>() : children;
            }

            public ListBean setChildren(List<ChildrenBeanX> children) {
                this.children = children;
                return this;
            }

            /**
             * Has the same fields and null-to-empty getters as ListBean, and its children use this
             * same type, so the tree nests to any depth; a recursive walk stops at a node whose
             * getChildren returns an empty list.
             */
            public static class ChildrenBeanX implements Serializable {

                private String intime;
                private String classifyType;
                private String parentId;
                private String name;
                private String uptime;
                private String id;
                private String isDel;
                private String testTime;
                private List<ChildrenBeanX> children;

                public String getClassifyType() {
                    return classifyType == null ? "" : classifyType;
                }

                public ChildrenBeanX setClassifyType(String classifyType) {
                    this.classifyType = classifyType;
                    return this;
                }

                public String getId() {
                    return id == null ? "" : id;
                }

                public ChildrenBeanX setId(String id) {
                    this.id = id;
                    return this;
                }

                public String getIntime() {
                    return intime == null ? "" : intime;
                }

                public ChildrenBeanX setIntime(String intime) {
                    this.intime = intime;
                    return this;
                }

                public String getIsDel() {
                    return isDel == null ? "" : isDel;
                }

                public ChildrenBeanX setIsDel(String isDel) {
                    this.isDel = isDel;
                    return this;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public ChildrenBeanX setName(String name) {
                    this.name = name;
                    return this;
                }

                public String getParentId() {
                    return parentId == null ? "" : parentId;
                }

                public ChildrenBeanX setParentId(String parentId) {
                    this.parentId = parentId;
                    return this;
                }

                public String getTestTime() {
                    return testTime == null ? "" : testTime;
                }

                public List<ChildrenBeanX> getChildren() {
                    return children == null ? new ArrayList<>() : children;
                }

                /**
                 * Unlike the other setters in this class it returns nothing, so it cannot sit in
                 * the middle of a chained call.
                 */
                public void setChildren(List<ChildrenBeanX> children) {
                    this.children = children;
                }

                public ChildrenBeanX setTestTime(String testTime) {
                    this.testTime = testTime;
                    return this;
                }

                public String getUptime() {
                    return uptime == null ? "" : uptime;
                }

                public ChildrenBeanX setUptime(String uptime) {
                    this.uptime = uptime;
                    return this;
                }
            }
        }

        /**
         * A class-type entry whose getters return fields as stored, so unset strings come back
         * null and an unset isDel comes back 0.
         */
        public static class ListClassTypesBean implements Serializable {

            private String classTypeName;
            private String id;
            private String intime;
            private int isDel;
            private String uptime;

            public String getClassTypeName() {
                return classTypeName;
            }

            public void setClassTypeName(String classTypeName) {
                this.classTypeName = classTypeName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }
        }

        /**
         * A question-type entry with the same plain getters as ListClassTypesBean; whetherHasMark
         * and isDel are ints that read 0 when unset, and each string may be null.
         */
        public static class ListQuestionTypeBean implements Serializable {

            private String questionTypeIcon;
            private String id;
            private String intime;
            private int isDel;
            private String questionTypeName;
            private String uptime;
            private int whetherHasMark;
            private String questionTypeTitle;

            public String getQuestionTypeIcon() {
                return questionTypeIcon;
            }

            public void setQuestionTypeIcon(String questionTypeIcon) {
                this.questionTypeIcon = questionTypeIcon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public int getWhetherHasMark() {
                return whetherHasMark;
            }

            public void setWhetherHasMark(int whetherHasMark) {
                this.whetherHasMark = whetherHasMark;
            }

            public String getQuestionTypeTitle() {
                return questionTypeTitle;
            }

            public void setQuestionTypeTitle(String questionTypeTitle) {
                this.questionTypeTitle = questionTypeTitle;
            }
        }
    }
}

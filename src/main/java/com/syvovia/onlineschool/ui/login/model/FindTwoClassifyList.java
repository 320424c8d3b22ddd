/*
 * Data types for a server reply that carries a status code, a message and a data block holding
 * class types, question types and a category tree. Every type implements Serializable, so a whole
 * reply or a single node can be put into a Bundle or an Intent. Tree-node getters return "" or a
 * fresh empty list in place of null. The envelope getters, DataBean's type-list getters and the
 * class and question type beans return fields as stored, null included. Every tree-node setter
 * except ChildrenBeanX.setChildren returns this, so calls can be chained.
 */
package com.syvovia.onlineschool.ui.login.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindTwoClassifyList implements Serializable {
    /**
     * Status of the reply, stored as received; this class does not interpret it.
     */
    private int code;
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
     * Holds three separate lists. Only list has a null-safe getter, so getClassTypes and
     * getQuestionTypes return null when the reply leaves them out.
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
         * When list is null, a new empty ArrayList is returned but not stored, so elements added
         * to it are lost and each call gives a different object. Once a list has been set, that
         * same object is returned.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Returns this so it can be chained, unlike setClassTypes and setQuestionTypes, which
         * return void.
         */
        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        /**
         * Flat record of a class type; every getter returns its field unchanged, so a missing
         * string field comes back as null.
         */
        public static class ListClassTypesBean implements Serializable {
            private String classTypeName;
            private String id;
            private String intime;
            /**
             * isDel is an int here and in ListQuestionTypeBean but a String in ListBean and
             * ChildrenBeanX, so comparing the two needs a conversion.
             */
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
         * Flat record of a question type, with the same null-passing getters as
         * ListClassTypesBean.
         */
        public static class ListQuestionTypeBean implements Serializable {
            private String id;
            private String intime;
            private int isDel;
            private String questionTypeIcon;
            private String questionTypeName;
            private String uptime;
            /**
             * Returned unchanged; a value absent from the reply stays 0, the default for an int
             * field.
             */
            private int whetherHasMark;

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
        }

        /**
         * Top-level category node whose name and children ChoiceTypeAdapter displays. Every String
         * getter maps null to "", so callers can call equals on the results without null checks.
         */
        public static class ListBean implements Serializable {

            private String intime;
            private String id;
            private String uptime;
            private String parentId;
            private String classifyType;
            private String isDel;
            private String name;
            private String testTime;
            /**
             * May hold null; read it through getChildren, which substitutes an empty list.
             */
            private List<ChildrenBeanX> children;

            public String getClassifyType() {
                return classifyType == null ? "" : classifyType;
            }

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
             * Follows the same rule as DataBean.getList: on null, a new unstored empty list is
             * returned, which lets ChoiceTypeAdapter pass it to setNewData without a null check.
             */
            public List<ChildrenBeanX> getChildren() {
                return children == null ? new ArrayList<>() : children;
            }

            public ListBean setChildren(List<ChildrenBeanX> children) {
                this.children = children;
                return this;
            }

            /**
             * Child category node with the same fields and null-to-"" getters as ListBean. Its
             * children list holds the same type, so the tree can nest deeper, though
             * ChoiceTypeAdapter and ChoiceListAdapter read only ListBean and its direct children.
             */
            public static class ChildrenBeanX implements Serializable {

                private String intime;
                private String id;
                private String uptime;
                private String parentId;
                private String classifyType;
                private String isDel;
                private String name;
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
                    // ChoiceListAdapter compares its selected id with this value, so a child whose
                    // id is missing returns "" and matches when no selection has been made.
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

                /**
                 * Returns a fresh empty list on null, just as ListBean.getChildren does.
                 */
                public List<ChildrenBeanX> getChildren() {
                    return children == null ? new ArrayList<>() : children;
                }

                /**
                 * Returns void, unlike the other setters in this class, so it cannot be part of a
                 * chained call.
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
    }
}

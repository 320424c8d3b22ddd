/*
 * Holds one three-level classify entry with its id, name, questionParentId and a list of
 * MyQonTNameBean entries. It is Serializable, and every getter returns its field unchanged, so
 * unset values come back as null.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.io.Serializable;
import java.util.List;

public class ThreeClassifyListBean implements Serializable {
    /**
     * questionParentId : 三级分类题号归属
     * questionTypeVOList :  题型list
     * threeClassifyId : 三级分类ID
     * threeClassifyName : 三级分类名称
     */

    private String questionParentId;
    private String threeClassifyId;
    private String threeClassifyName;

    public String getQuestionParentId() {
        return questionParentId;
    }

    public void setQuestionParentId(String questionParentId) {
        this.questionParentId = questionParentId;
    }

    public List<MyQonTNameBean> getQuestionTypeVOList() {
        return questionTypeVOList;
    }

    public void setQuestionTypeVOList(List<MyQonTNameBean> questionTypeVOList) {
        this.questionTypeVOList = questionTypeVOList;
    }

    /**
     * When the object is serialized this list is written too, so the List and every MyQonTNameBean
     * in it must be serializable, or writeObject throws NotSerializableException.
     */
    private List<MyQonTNameBean> questionTypeVOList;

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
}

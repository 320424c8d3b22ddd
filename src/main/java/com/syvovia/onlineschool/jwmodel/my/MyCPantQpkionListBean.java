/*
 * Holds a class name, a second-level name and a list of ThreeClassifyListBean entries. The getters
 * map null strings to "" and a null list to a new empty list.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.util.ArrayList;
import java.util.List;

/**
 * A class of the user with its subjects and their question types.
 */
public class MyCPantQpkionListBean {
    private String className;
    private String twoClassifyName;
    private List<ThreeClassifyListBean> threeClassifyList;

    public String getClassName() {
        return className == null ? "" : className;
    }

    public String getTwoClassifyName() {
        return twoClassifyName == null ? "" : twoClassifyName;
    }

    public List<ThreeClassifyListBean> getThreeClassifyList() {
        // The empty list is not stored, so additions to it are lost.
        return threeClassifyList == null ? new ArrayList<>() : threeClassifyList;
    }
}

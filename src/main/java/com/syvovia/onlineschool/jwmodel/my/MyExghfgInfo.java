/*
 * A serializable two-level structure: a named entry holding child entries, each with a name and a
 * time string. Every getter avoids null, returning "" for strings and a new empty list for
 * children.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A second-level classify with the exam times of its subjects.
 */
public class MyExghfgInfo implements Serializable {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name == null ? "" : name;
    }

    public List<ChildrenBean> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    /**
     * This class is also Serializable, because serializing the outer object would fail on
     * non-serializable list elements.
     */
    public static class ChildrenBean implements Serializable {
        private String name;
        private String testTimeStr;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getTestTimeStr() {
            return testTimeStr == null ? "" : testTimeStr;
        }
    }
}

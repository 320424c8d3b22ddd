/*
 * A serializable category with a name and a list of question entries, each having a name and a
 * detail text. Getters never return null: strings become "", and the question list becomes a new
 * empty list that is not stored.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A feedback category with its common questions.
 */
public class MyKFekTreeInfo implements Serializable {
    private String name;
    private List<FeedbackQuestionsBean> feedbackQuestions;

    public String getName() {
        return name == null ? "" : name;
    }

    public List<FeedbackQuestionsBean> getFeedbackQuestions() {
        return feedbackQuestions == null ? new ArrayList<>() : feedbackQuestions;
    }

    /**
     * This class must be Serializable too, because the outer class is serialized together with its
     * list of these entries.
     */
    public static class FeedbackQuestionsBean implements Serializable {
        private String name;
        private String detail;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getDetail() {
            return detail == null ? "" : detail;
        }
    }
}

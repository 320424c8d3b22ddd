/*
 * Hosts a QuestionListFragment and a WrongQuestionFragment in two containers and shows only one of
 * them, chosen by the "type" intent extra. onCreate sets the layout, binds the views and calls
 * initData. initData reads the intent extras, commits both fragments, and hides the unused
 * container. After one second it asks the visible fragment to load data on the UI thread. The
 * title bar shows the questionTypeName extra.
 */
package com.syvovia.onlineschool.ui.newquestionbank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.fragment.QuestionListFragment;
import com.syvovia.onlineschool.ui.newquestionbank.fragment.WrongQuestionFragment;

import java.util.Timer;
import java.util.TimerTask;

public class QuestionListActivity extends BaseActivity1 {

    /**
     * Holds the QuestionListFragment; it is visible only when type is "4" or "5".
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Holds the WrongQuestionFragment; it is visible for any other type, null included.
     */
    @BindView(R.id.fragment_wrongcontainer)
    FrameLayout fragmentWrongcontainer;
    /**
     * 一级分类id
     */
    String oneClassifyId;
    /**
     * 二级分类id
     */
    String twoClassifyId;
    /**
     * 三级分类id
     */
    String threeClassifyId;
    /**
     * Comes from the intent: "4" or "5" selects the list container, and any other value, passed on
     * unchanged, goes to WrongQuestionFragment.getData.
     */
    String type;
    QuestionListFragment questionListFragment;
    WrongQuestionFragment wrongQuestionFragment;
    String questionTypeId;
    String questionTypeName;
    String questionParentId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_framelayout);
        ButterKnife.bind(this);
        initData();
    }
    /**
     * Cleared in onDestroy; getInstance returns it and constructs a new object with the
     * constructor when it is null.
     */
    static QuestionListActivity instance;

    public static QuestionListActivity getInstance(){
        if(instance == null){
            instance = new QuestionListActivity();
        }
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public void initData() {
        oneClassifyId = getIntent().getStringExtra("oneClassifyId");
        twoClassifyId = getIntent().getStringExtra("twoClassifyId");
        //加载题库
        questionListFragment=QuestionListFragment.getInstance("0", oneClassifyId, twoClassifyId);
        // commit() schedules the transaction rather than running it at once; the getData calls
        // below run a second later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, questionListFragment).commit();
        //加载错题重练
        wrongQuestionFragment=WrongQuestionFragment.getInstance(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_wrongcontainer, wrongQuestionFragment).commit();
        // These extras are read after the fragments are created and reach them only through the
        // delayed getData calls.
        type = getIntent().getStringExtra("type");
        questionParentId = getIntent().getStringExtra("questionParentId");
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        questionTypeName=getIntent().getStringExtra("questionTypeName");
        threeClassifyId = getIntent().getStringExtra("threeClassifyId");
        // Example: type "4" later calls getData(threeClassifyId, questionTypeId, "1"), and type
        // "5" passes "2" as the last argument.
        if("4".equals(type)||"5".equals(type)){
            fragmentWrongcontainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            // A one-shot Timer: the task runs once after 1000 ms on the timer's own thread, moves
            // the load onto the UI thread with runOnUiThread, and then cancels the timer so its
            // thread ends.
            final Timer listTimer = new Timer();
            listTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if("4".equals(type)){
                                questionListFragment.getData(threeClassifyId,questionTypeId,"1");
                            }else{
                                questionListFragment.getData(threeClassifyId,questionTypeId,"2");
                            }
                        }
                    });
                    listTimer.cancel();
                }
            }, 1000);
        }else{
            fragmentWrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            final Timer wrongTimer = new Timer();
            wrongTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes type unchanged, together with the parent and three-level ids.
                            wrongQuestionFragment.getData(questionParentId,threeClassifyId,type);
                        }
                    });
                    wrongTimer.cancel();
                }
            }, 1000);
        }
    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the left title text from the intent extra; returning true keeps the title bar
        // shown.
        questionTypeName=getIntent().getStringExtra("questionTypeName");
        commonTitleView.setLeftString(questionTypeName);
        return true;
    }

}

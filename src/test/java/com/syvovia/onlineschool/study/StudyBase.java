package com.syvovia.onlineschool.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.xuexi.XueXiFragment;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;

import java.util.ArrayList;
import java.util.List;

/** The study tab as the user reaches it, and the lives that lists show. */
abstract class StudyBase extends SchoolTest {
    RecyclerView lives, classes;

    /** Logs in and opens the main screen's third tab; returns its page once both lists came. */
    View openStudy(String mobile, String pwd) throws Exception {
        login(mobile, pwd);
        View page = tab(main(), R.id.main_tab_three, XueXiFragment.class);
        lives = page.findViewById(R.id.recy_nearlive);
        classes = page.findViewById(R.id.my_recyclerView);
        waitFor(() -> lives.getAdapter().getItemCount() > 0 && classes.getAdapter().getItemCount() > 0);
        settle();
        while (started() != null) ;
        return page;
    }

    static List<String> liveNames(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) l.add(((HomeLiveBean) o).getLiveName());
        return l;
    }
}

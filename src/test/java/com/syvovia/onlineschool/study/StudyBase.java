package com.syvovia.onlineschool.study;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.xuexi.XueXiFragment;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The study tab as the user reaches it, and looks at lists' rows. */
abstract class StudyBase extends SchoolTest {
    RecyclerView lives, classes;

    /** Logs in and opens the main screen's third tab; returns its page once both lists came. */
    View openStudy(String mobile, String pwd) throws Exception {
        login(mobile, pwd);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.main_tab_three).hasOnClickListeners());
        main.findViewById(R.id.main_tab_three).performClick();
        Fragment study = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof XueXiFragment) study = f;
        View page = study.getView();
        lives = page.findViewById(R.id.recy_nearlive);
        classes = page.findViewById(R.id.my_recyclerView);
        waitFor(() -> lives.getAdapter().getItemCount() > 0 && classes.getAdapter().getItemCount() > 0);
        settle();
        while (started() != null) ;
        return page;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row's view with the id (0: the row itself). */
    static View row(RecyclerView list, int i, int id) {
        View item = list.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static List<String> liveNames(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) l.add(((HomeLiveBean) o).getLiveName());
        return l;
    }
}

package com.syvovia.onlineschool.my2;

import static com.syvovia.onlineschool.my2.OfflineCoursesTest.*;
import static com.syvovia.onlineschool.my2.OrdersTest.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZzMy2ScratchTest extends SchoolTest {
    static void png(Activity a, String name) throws Exception {
        idle();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/work/tmp/my2png/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void explore() throws Exception {
        login(MOBILE, "<password>");
        downloaded("101", "初级会计实务精讲班", 0, "501", "502");
        downloaded("105", "中级财务管理精讲班", 0, "503");
        Activity courses = fromMyTab(R.id.tev_offlinecourse);
        png(courses, "off_list");
        tapCourse(courses, 0);
        Activity cat = next();
        videos(cat);
        png(cat, "off_catalog");
        row(videos(cat), R.id.tv_name_4, "视频502").findViewById(R.id.layout_item_4).performClick();
        Activity player = next();
        png(player, "off_player");
        RecyclerView handouts = HandoutsTest.downloaded();
        png((Activity) handouts.getContext(), "handouts");
        RecyclerView names = HandoutsTest.look(handouts);
        png((Activity) names.getContext(), "handout_files");
        row(names, R.id.tev_name, "第二节 账户.pdf").performClick();
        png(next(), "reader");
    }
}

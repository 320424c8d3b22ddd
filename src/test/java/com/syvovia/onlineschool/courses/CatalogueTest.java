/*
 * Drives the courses tab through Robolectric as a logged-in user and checks what it shows against
 * the server's data: the subject name, the class-type row and the course rows with their texts.
 * Each test logs in and opens the tab through coursesTab(). It then clicks type rows, the subject
 * name or course rows, and reads the list again through names(), which lets pending work finish
 * first. The test that changes the data calls data() before login and before the tab opens.
 */
package com.syvovia.onlineschool.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengOCDetActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses tab: the user's subject with its class types, the courses of the chosen type, the
 * subject search and where a course opens.
 */
public class CatalogueTest extends CoursesTest {

    /** The names that the list's rows show once the replies under way have come (a reply replaces the rows). */
    static List<String> names(RecyclerView list) throws Exception {
        // Settling first matters because a type click or a search choice only starts a request;
        // reading the rows before its reply would return the previous course list.
        settle();
        List<String> l = new ArrayList<>();
        // The count comes from the adapter's data list, not its item count, so an empty view such
        // as the 暂无课程 one adds no name. n is read once, before any row is fetched.
        for (int i = 0, n = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i < n; i++) l.add(text(row(list, i), R.id.tv_name));
        return l;
    }

    @Test
    public void showsTheSubjectsCoursesByClassType() throws Exception {
        login("13800000000", "<password>");
        View page = coursesTab();
        RecyclerView list = page.findViewById(R.id.recyclerView), types = page.findViewById(R.id.recyclerView_threecategory);
        assertEquals("初级会计职称", text(page, R.id.tv_name));
        // These are the class types of the user's subject, in the order the tab shows them; index
        // 1 is the type that the later click selects.
        assertEquals(List.of("精品录播", "直播特训"), texts(types));
        assertEquals(List.of("初级会计实务精讲班", "经济法基础免费体验课"), names(list));
        // Every text of the first row, in view order: name, lessons and hours, price, original
        // price, sign-ups, then its button.
        assertEquals(List.of("初级会计实务精讲班", "4课时 | 共0.97小时", "298", "￥498", "128人已报名", "立即观看"), texts(row(list, 0)));
        // Only the button text is checked on the second row; it differs from the first row's 立即观看.
        assertEquals("立即报名", text(row(list, 1), R.id.tv_ntered));

        // Clicking the second type replaces the list's rows with that type's courses once its
        // reply comes, and names() waits for that.
        row(types, 1).performClick();
        assertEquals(1, names(list).size());
        // This row carries one more text than the first type's rows, 直播+录播, between the name and
        // the lessons.
        assertEquals(List.of("初级会计直播特训班", "直播+录播", "2课时 | 共0.47小时", "980", "￥1280", "56人已报名", "立即观看"), texts(row(list, 0)));
    }

    @Test
    public void aTypeWithoutCoursesSaysSo() throws Exception {
        login("13900000001", "abc123");
        View page = coursesTab();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals("一级建造师", text(page, R.id.tv_name));
        // There are no names, yet the list's texts include 暂无课程, because the empty view sits in
        // the list but not in the adapter's data.
        assertTrue(names(list).isEmpty());
        assertTrue(texts(list).contains("暂无课程"));
        row(page.findViewById(R.id.recyclerView_threecategory), 1).performClick();
        assertEquals(List.of("一级建造师经济精讲班"), names(list));
    }

    @Test
    public void theListLoadsTenCoursesAPageAndTheNextPageAtItsEnd() throws Exception {
        StringBuilder more = new StringBuilder();
        // Builds ten extra course objects, each ending in a comma so they can sit ahead of the
        // server's own entries. For i = 1 the id and sort are "201" and the name is 加练班1; for i =
        // 10 they are "210" and 加练班10.
        for (int i = 1; i <= 10; i++) more.append(String.format("{\"id\": \"2%02d\", \"className\": \"加练班%d\", \"classParentType\": 0, \"classTypeId\": \"1\", \"oneClassifyId\": \"1\", "
                + "\"twoClassifyId\": \"1294200862464331778\", \"salePresentPrice\": \"1\", \"saleOriginalPrice\": \"2\", \"saleNumber\": 0, \"sort\": \"2%02d\"},", i, i, i));
        // Inserting them right after the opening bracket of classes gives this type twelve
        // courses: these ten plus its own two.
        data(s -> s.replace("\"classes\": [", "\"classes\": [" + more));
        login("13800000000", "<password>");
        RecyclerView list = coursesTab().findViewById(R.id.recyclerView);
        List<String> first = names(list);
        assertEquals(10, first.size());
        // Though the extra courses are written ahead of the existing ones, they are expected after
        // them, so the first page is the two existing courses and 加练班1 to 加练班8.
        assertEquals(List.of("初级会计实务精讲班", "经济法基础免费体验课", "加练班1"), first.subList(0, 3));
        // Asking for row 10, one past the first page of ten, is what the test relies on to reach
        // the list's end and fetch the next page.
        row(list, 10);
        assertEquals(12, names(list).size());
        // The second page holds the last two of the twelve courses, at indexes 10 and 11.
        assertEquals(List.of("加练班9", "加练班10"), names(list).subList(10, 12));
    }

    @Test
    public void theSubjectSearchReloadsTheCourses() throws Exception {
        login("13800000000", "<password>");
        View page = coursesTab();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        page.findViewById(R.id.tv_name).performClick();
        // Clicking the subject name starts the search screen with type "2". The test then builds
        // that screen itself from the captured intent.
        Intent i = started(TKSearchActivity.class);
        assertEquals("2", i.getStringExtra("type"));
        TKSearchActivity search = (TKSearchActivity) open(i);
        RecyclerView twos = search.findViewById(R.id.recy_two);
        assertEquals(List.of("初级会计职称", "中级会计职称"), texts(twos));
        row(twos, 1).performClick();
        // Choosing a subject closes the search at once; the tab's reloaded courses only show after
        // settle().
        assertTrue(search.isFinishing());
        settle();
        assertEquals("中级会计职称", text(page, R.id.tv_name));
        assertEquals(List.of("中级财务管理精讲班"), names(list));
        row(page.findViewById(R.id.recyclerView_threecategory), 1).performClick();
        // The new subject's second type has its own course, so the type row follows the chosen
        // subject.
        assertEquals(List.of("中级会计实务全程班"), names(list));
    }

    @Test
    public void aCourseOpensByItsKindAndWhetherItIsBought() throws Exception {
        login("13800000000", "<password>");
        View page = coursesTab();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Row 0 (button 立即观看) opens MainMCseDilsActivity1 and row 1 (button 立即报名) opens
        // KeChengOCDetActivity. Each intent carries the course's id as classId.
        tap(row(list, 0));
        Intent i = started(MainMCseDilsActivity1.class);
        assertEquals("101", i.getStringExtra("classId"));
        tap(row(list, 1));
        i = started(KeChengOCDetActivity.class);
        assertEquals("103", i.getStringExtra("classId"));
        row(page.findViewById(R.id.recyclerView_threecategory), 1).performClick();
        assertEquals(1, names(list).size());
        tap(row(list, 0));
        i = started(KeChengCDetaActivity.class);
        assertEquals("102", i.getStringExtra("classId"));
        // getIntExtra falls back to 0 when the extra is absent, so the value 2 shows that the live
        // course's liveAndRecord was set.
        assertEquals(2, i.getIntExtra("liveAndRecord", 0));
    }
}

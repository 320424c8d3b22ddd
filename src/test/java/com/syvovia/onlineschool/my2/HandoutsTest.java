/*
 * Tests local handouts: a handout zip is downloaded from a course's handout screen, unpacked into
 * a list of its files, and one file is opened in the reader. downloaded confirms the mobile-data
 * prompt and waits until the zip on disk matches the stub server's file in size. It then rebinds
 * the list so the row shows the finished download. look taps that row's look button and waits
 * until the unpacking dialog closes.
 */
package com.syvovia.onlineschool.my2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengHtActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyLoutFileActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyReWleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Local handouts: a zip of handouts downloaded on the course's handout screen, its files listed
 * and one opened in the reader.
 */
public class HandoutsTest extends SchoolTest {
    /**
     * Title of the handout row; rows are found by this text.
     */
    static final String ZIP = "第三章 会计科目讲义合集";

    /** The course's handout list once the zip has been downloaded over mobile data. */
    static RecyclerView downloaded() throws Exception {
        // Starts the handout screen for class 101 directly, passing the class id under the extra
        // key classId.
        Activity handouts = Robolectric.buildActivity(KeChengHtActivity.class, new Intent(RuntimeEnvironment.getApplication(), KeChengHtActivity.class)
                .putExtra("classId", "101")).setup().get();
        RecyclerView list = handouts.findViewById(R.id.my_recyclerView);
        // The course has three handouts, and waiting for all three avoids tapping before the list
        // loads.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(row(list, ZIP).findViewById(R.id.tev_download));
        // The sure button of the mobile-data prompt starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
        File zip = new File(FileUtils.fileBasePath + "/self/第三章讲义.zip");
        // Equal lengths mark the download as done, since a partial file would be shorter.
        waitFor(() -> zip.length() == new File("stubs/server/files/handout3.zip").length());
        // Rebinding the rows lets the row's look button reflect the finished download.
        list.getAdapter().notifyDataSetChanged();
        return list;
    }

    static RecyclerView look(RecyclerView handouts) throws Exception {
        tap(row(handouts, ZIP).findViewById(R.id.tev_tolook));
        Activity files = next();
        assertTrue(files instanceof MyLoutFileActivity);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // unpacked and listed
        return files.findViewById(R.id.my_recyclerView);
    }

    @Test
    public void aDownloadedZipListsItsFilesAndOpensOneInTheReader() throws Exception {
        login("13800000000", "<password>");
        RecyclerView names = look(downloaded());
        assertEquals(2, names.getAdapter().getItemCount());
        tap(row(names, "第二节 账户.pdf"));
        Activity reader = next();
        assertTrue(reader instanceof MyReWleActivity);
        ViewGroup shown = (ViewGroup) ((ViewGroup) reader.findViewById(R.id.tbsView)).getChildAt(0);
        // The reader shows the opened path as its first child's text. That path is the unpacked
        // folder, named after the zip without .zip, followed by the file name.
        assertEquals(FileUtils.fileBasePath + "/self/第三章讲义/第二节 账户.pdf", ((TextView) shown.getChildAt(0)).getText().toString());
    }

    @Test
    public void anUnpackedZipIsListedAgainFromItsFolder() throws Exception {
        login("13800000000", "<password>");
        RecyclerView handouts = downloaded();
        look(handouts);
        // The first look unpacks into this folder, and the second look lists the same two files
        // from it.
        assertTrue(new File(FileUtils.fileBasePath + "/self/第三章讲义").isDirectory());
        assertEquals(2, look(handouts).getAdapter().getItemCount());
    }
}

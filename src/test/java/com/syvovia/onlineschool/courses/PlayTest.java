package com.syvovia.onlineschool.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.syvovia.onlineschool.R;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/**
 * Playing a lesson of a bought course: the recorded catalogue's lesson plays in the player, and
 * leaving the page saves how far it got, from where it plays on next time.
 */
public class PlayTest extends CoursesTest {

    /** The recorded catalogue of the bought course's page, opened down to its lessons. */
    static RecyclerView lessons(Activity a) throws Exception {
        RecyclerView list = page(a, 1).findViewById(R.id.recyclerView);
        tap(row(list, 1).findViewById(R.id.layout_item_1));
        tap(row(list, 2).findViewById(R.id.layout_item_2));
        return list;
    }

    @Test
    public void aLessonPlaysAndGoesOnFromWhereItWasLeft() throws Exception {
        login("13800000000", "<password>");
        Activity a = DetailsTest.liveCourse("102", 2);
        RecyclerView list = lessons(a);
        assertEquals(List.of("法律基础"), texts(row(list, 3).findViewById(R.id.tv_name_3)));
        tap(row(list, 3).findViewById(R.id.layout_item_3));
        VideoView player = a.findViewById(R.id.video_view);
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals(server.url() + "files/video1.mp4\n播放中", texts(player).get(0));
        assertEquals(List.of("法律基础", "0%"), texts(a.findViewById(R.id.lay_jindu)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        tap(a.findViewById(R.id.img_back));
        waitFor(a::isFinishing);
        destroy(a);

        Activity b = DetailsTest.liveCourse("102", 2);
        list = lessons(b);
        assertEquals(List.of("17%"), texts(row(list, 3).findViewById(R.id.tev_jd)));
        tap(row(list, 3).findViewById(R.id.layout_item_3));
        VideoView again = b.findViewById(R.id.video_view);
        waitFor(() -> again.getCurrentPlayState() == VideoView.STATE_PLAYING && again.getCurrentPosition() >= 125000);
        assertTrue(again.getCurrentPosition() < 126000);
    }
}

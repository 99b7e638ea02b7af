/*
 * Checks the follow and footprint lists against the test server's account maps: rows load from
 * those maps, a row click starts HouseDetailActivity with the house id, and unfollow or delete-all
 * change both the shown rows and the maps. The helpers read the adapter's list, lay out one row
 * and check the detail intent.
 */
package com.jallenor.fyq;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenor.fyq.model.Houses;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.jallenor.fyq.view.mine.BrowseListActivity;
import com.jallenor.fyq.view.mine.FollowListActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserListsTest extends AppTestBase {

    /** The list a BaseQuickAdapter shows. */
    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        // The cast is unchecked; tests keep the returned list once and poll it while pages load.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The row at position, laid out on a 480x800 screen. */
    static View row(RecyclerView list, int position) {
        // Scrolling, then measuring and laying out at a fixed size, binds the holder at position,
        // so findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void assertOpensDetail(View row, int id) {
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("id", 0));
    }

    @Test
    public void followListPagesOpensDetailAndUnfollows() {
        login("13900190001");
        Map<Integer, Long> follows = server.account("13900190001").follows;
        // Ids 1 to 11 with values equal to the id: the first page holds ten rows, house 11 first,
        // and house 1 comes as the eleventh row.
        for (int id = 1; id <= 11; id++) follows.put(id, (long) id);
        RecyclerView list = open(FollowListActivity.class).findViewById(R.id.rc_list);
        List<Houses> rows = data(list);
        waitFor("the first page", () -> rows.size() == 10);
        // Laying out the first page gives scrollBy rows to move, so the scroll reaches the end and
        // loads the second page.
        row(list, 0);
        list.scrollBy(0, 10000);
        waitFor("the second page", () -> rows.size() == 11 && rows.get(10).getId() == 1);
        assertOpensDetail(row(list, 0), 11);
        row(list, 0).findViewById(R.id.view_follow).performClick();
        // After unfollowing house 11, house 10 moves up to row 0.
        waitFor("the unfollow", () -> rows.size() == 10 && !follows.containsKey(11));
        assertEquals(10, rows.get(0).getId());
    }

    @Test
    public void footprintsListOpensDetailAndDeletesAll() {
        login("13900190002");
        Map<Integer, Long> footprints = server.account("13900190002").footprints;
        // The larger value puts house 6 first, so row 1 is house 4.
        footprints.put(4, 1L);
        footprints.put(6, 2L);
        BrowseListActivity a = open(BrowseListActivity.class);
        RecyclerView list = a.findViewById(R.id.rc_list);
        List<Houses> rows = data(list);
        waitFor("the footprints", () -> rows.size() == 2);
        assertOpensDetail(row(list, 1), 4);
        click(a, R.id.iv_right);
        // Waits for both the emptied list and the success toast.
        waitFor("the deletion", () -> rows.isEmpty() && "删除成功".equals(latestToast()));
        assertTrue(footprints.isEmpty());
    }
}

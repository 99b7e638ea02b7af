/*
 * Tests the screens reached from an estate detail: info, news, room types, advisers, albums and
 * the nearby-places map. sub() clicks a button, checks that the expected activity was started,
 * opens it and asserts its texts. markers() counts the markers on a screen's map view. The detail
 * helpers come from DetailTest.
 */
package com.jallenor.fyq;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jallenor.fyq.view.album.AlbumDetailActivity;
import com.jallenor.fyq.view.album.AlbumListActivity;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.house_detail.EstateInfoActivity;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.jallenor.fyq.view.house_detail.HouseMessageActivity;
import com.jallenor.fyq.view.house_detail.MapRimActivity;
import com.jallenor.fyq.view.house_detail.RoomTypeListActivity;
import com.jallenor.fyq.view.house_detail.SalesListActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.jallenor.fyq.DetailTest.detail;
import static com.jallenor.fyq.DetailTest.lastCustomer;
import static com.jallenor.fyq.DetailTest.list;
import static com.jallenor.fyq.DetailTest.shown;
import static com.jallenor.fyq.DetailTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EstateScreensTest extends AppTestBase {

    private static Activity sub(Activity from, int button, Class<? extends Activity> type, String texts) {
        click(from, button);
        return shows(open(type, started(type.getName())), texts);
    }

    private static Activity shows(Activity a, String texts) {
        String page = shown(a.findViewById(android.R.id.content));
        // Texts are split on ",", so no expected text may itself contain a comma.
        for (String t : texts.split(",")) assertTrue(t + " in " + page, page.contains(t));
        return a;
    }

    private static int markers(Activity a) {
        // The bounds run from (-80, -170) to (80, 170) and cover almost the whole globe, so this
        // counts every marker placed.
        return ((MapView) a.findViewById(R.id.map_view)).getMap().getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(-80, -170)).include(new LatLng(80, 170)).build()).size();
    }

    @Test
    public void detailOpensInfoNewsRoomTypesAdvisersAndAlbums() {
        login("13900110003");
        HouseDetailActivity a = detail(1);
        Activity info = sub(a, R.id.tv_info_detail, EstateInfoActivity.class, "蓉城置业有限公司,蓉城物业,蓉预售字第2023001号,锦江春熙府位于东大街,20000㎡,60000㎡,2.5元/㎡,70年");
        // (?s) lets "." match newlines. The check fails if a unit appears doubled, as "㎡㎡", or as
        // "㎡·月".
        assertFalse("units once", shown(info.findViewById(android.R.id.content)).matches("(?s).*(㎡㎡|㎡·月).*"));
        sub(a, R.id.tv_house_trends, HouseMessageActivity.class, "锦江春熙府认筹启动,锦江春熙府开盘");
        sub(a, R.id.tv_house_des, RoomTypeListActivity.class, "2室2厅1卫,3室2厅2卫,4室2厅2卫");
        Activity sales = sub(a, R.id.tv_sales_more, SalesListActivity.class, "王晓雨,李明轩,杨静");
        list(sales, R.id.rc_sales).getChildAt(0).findViewById(R.id.view_chat).performClick();
        Intent chat = started(ChatActivity.class.getName());
        // The first adviser is 9001, which maps to "13800001001". A chat opened from the adviser
        // list carries no "sayHi" extra.
        assertEquals("13800001001", chat.getStringExtra("targetId"));
        assertFalse(chat.hasExtra("sayHi"));
        waitFor("the IM customer", () -> "13900110003".equals(lastCustomer().get("mobile")));
        assertEquals(Arrays.asList(1, 9001), Arrays.asList(lastCustomer().get("projectId"), lastCustomer().get("saleUserId")));

        ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0).performClick();
        Activity album = shows(open(AlbumDetailActivity.class, started(AlbumDetailActivity.class.getName())), "1/4,效果图,交通图");
        ((ViewPager) album.findViewById(R.id.vp_album_main)).setCurrentItem(2);
        assertEquals("3/4", text(album, R.id.tv_title));
        ImageView photo = (ImageView) ((ViewGroup) album.findViewById(R.id.vp_photo)).getChildAt(0);
        waitFor("the photo", () -> photo.getDrawable() != null);
        // Cross-multiplying compares the aspect ratio without integer division. An 800×600
        // drawable gives 4·600 = 3·800 = 2400.
        assertEquals("whole 4:3 photo", 4 * photo.getDrawable().getIntrinsicHeight(), 3 * photo.getDrawable().getIntrinsicWidth());
        click(album, R.id.view_call);
        assertEquals("tel:4008001001,801", started(Intent.ACTION_DIAL).getDataString());
        sub(album, R.id.tv_right, AlbumListActivity.class, "效果图,实景图,样板间,交通图");
    }

    @Test
    public void nearbyPlacesAreListedAndMarkedAroundTheEstate() {
        HouseDetailActivity a = detail(1);
        waitFor("subway stations", () -> shown(list(a, R.id.results)).contains("南湖路地铁站（地铁"));
        assertEquals(3, list(a, R.id.results).getAdapter().getItemCount());
        list(a, R.id.tabs).getChildAt(1).performClick();
        waitFor("bus stops", () -> shown(list(a, R.id.results)).contains("南湖路西公交站"));
        // After the bus tab loads, the detail's map holds four markers.
        assertEquals(4, markers(a));
        Activity rim = sub(a, R.id.tv_surround, MapRimActivity.class, "周边配套");
        waitFor("all stations", () -> list(rim, R.id.results).getAdapter().getItemCount() == 4);
        assertTrue(shown(list(rim, R.id.results)).contains("南湖路地铁站（地铁"));
        // The surroundings screen lists four stations and shows five markers.
        assertEquals(5, markers(rim));
        list(rim, R.id.tabs).getChildAt(1).performClick();
        close(rim);
        // Closing the screen must clear its map markers.
        waitFor("the closed map", () -> markers(rim) == 0);
    }
}

/*
 * Tests the estate list's paging, area, sort and filter popups, and its region switch, which home
 * must also follow. They also check that a recreated list keeps a single fragment, that buttons do
 * nothing before the filters are answered, and the featured list. Rows are read through
 * HomeTest.rows and popups are driven through HomeTest.tap.
 */
package com.jallenor.fyq;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.view.project_list.ChoicenessActivity;
import com.jallenor.fyq.view.project_list.EstateListActivity;
import com.jallenor.fyq.view.project_list.EstateListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EstateListTest extends AppTestBase {

    private static String firstTwo(EstateListActivity e) {
        // Gives the names of the first two rows as "[a, b]", enough to tell one sort order from
        // another.
        return HomeTest.rows(e, R.id.rc_project).subList(0, 2).toString();
    }

    @Test
    public void estateListPagesFiltersByAreaAndChangesTheRegionForHome() {
        MainActivity home = HomeTest.home();
        click(home, R.id.view_estate_list);
        EstateListActivity e = open(EstateListActivity.class, nextStarted());
        // The first page holds 10 estates. A short idle lets the list settle before the long
        // scroll asks for the next page, which brings the total to 12.
        waitFor("first page", () -> HomeTest.rows(e, R.id.rc_project).size() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ((RecyclerView) e.findViewById(R.id.rc_project)).scrollBy(0, 100000);
        waitFor("second page", () -> HomeTest.rows(e, R.id.rc_project).size() == 12);
        HomeTest.tap(e, R.id.view_area, "锦江区");
        waitFor("area", () -> HomeTest.rows(e, R.id.rc_project).toString().equals("[锦江春熙府, 锦江合江亭, 锦江东大街壹号]"));
        click(e, R.id.view_find_by_map);
        Intent map = nextStarted();
        // The map URL carries the current region's id, coordinates and name.
        assertEquals(server.baseUrl() + "/web/map?from=app&RegionId=1&Longitude=104.0657&Latitude=30.6595&Name=成都", map.getStringExtra("url"));
        HomeTest.tap(e, R.id.view_site, "高新区");
        // Picking a site on the list changes the app-wide region id to 3, which is why home's site
        // label and featured row change too.
        assertEquals(3, AppConfig.getInstance().getRegionId());
        waitFor("region 3 list", () -> HomeTest.rows(e, R.id.rc_project).toString().equals("[桂溪金融城, 桂溪天府三街, 石羊软件园]"));
        assertEquals("高新区", text(home, R.id.tv_site));
        waitFor("home follows", () -> HomeTest.rows(home, R.id.rc_choicenes).toString().equals("[桂溪天府三街]"));
    }

    @Test
    public void sortPositionsAndPriceTypeAndMoreFiltersNarrowTheList() {
        HomeTest.home();
        EstateListActivity e = open(EstateListActivity.class);
        waitFor("first page", () -> HomeTest.rows(e, R.id.rc_project).size() == 10);
        String[] sorts = {"价格从高到低", "价格从低到高", "开盘时间由远到近", "开盘时间由近到远", "默认排序"};
        String[] expect = {"[青羊浣花溪, 锦江合江亭]", "[武侯望江台, 成华建设路]", "[锦江春熙府, 锦江东大街壹号]", "[成华猛追湾, 成华建设路]", "[锦江春熙府, 青羊宽窄里]"};
        // Sort labels and expected first rows are paired by index, and each sort is waited on
        // before the next is applied.
        for (int i = 0; i < sorts.length; i++) {
            HomeTest.tap(e, R.id.iv_sort, sorts[i]);
            String want = expect[i];
            waitFor(sorts[i], () -> firstTwo(e).equals(want));
        }
        // Each filter popup only applies after tv_confirm. The filters add up, narrowing the list
        // from three estates to two to one.
        HomeTest.tap(e, R.id.view_type, "一室");
        click(e, R.id.tv_confirm);
        waitFor("house type", () -> HomeTest.rows(e, R.id.rc_project).toString().equals("[成华东郊记忆, 成华猛追湾, 武侯望江台]"));
        HomeTest.tap(e, R.id.view_filter, "朝南");
        click(e, R.id.tv_confirm);
        waitFor("more filters", () -> HomeTest.rows(e, R.id.rc_project).toString().equals("[成华猛追湾, 武侯望江台]"));
        HomeTest.tap(e, R.id.view_price, "1万以下");
        click(e, R.id.tv_confirm);
        waitFor("price", () -> HomeTest.rows(e, R.id.rc_project).toString().equals("[武侯望江台]"));
    }

    @Test
    public void aRecreatedListKeepsOneFragmentAndFiltersWaitForTheirAnswer() throws Exception {
        // setup() followed by recreate() stands in for a rotation. Exactly one EstateListFragment
        // must exist afterwards.
        ActivityController<EstateListActivity> rotated = Robolectric.buildActivity(EstateListActivity.class).setup().recreate();
        assertEquals(1, rotated.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EstateListFragment).count());
        rotated.pause().stop().destroy();
        // No region chosen yet, the filters not answered yet, and the screen left before its requests fail.
        try (ServerSocket silent = silentHost()) {
            // Every button needs the region or the filter answers, so none may start a screen
            // while requests hang. The screen is closed before its requests fail.
            EstateListActivity e = open(EstateListActivity.class);
            for (int id : new int[]{R.id.view_area, R.id.view_price, R.id.view_filter, R.id.view_type, R.id.view_estate_list, R.id.view_find_by_map})
                click(e, id);
            assertNull(nextStarted());
            close(e);
        }
        String failed = RuntimeEnvironment.getApplication().getString(R.string.net_err);
        // The failures still surface as the network-error toast after the screen has closed.
        waitFor("the failures", () -> failed.equals(latestToast()));
    }

    @Test
    public void featuredListShowsItsBannerAndRefinedEstates() {
        click(HomeTest.home(), R.id.tv_choicenes_more);
        ChoicenessActivity c = open(ChoicenessActivity.class, nextStarted());
        // The rows and the banner load separately, so the wait checks both before the banner's
        // page count is read.
        waitFor("featured", () -> HomeTest.rows(c, R.id.rc_estate).toString().equals("[锦江春熙府, 武侯玉林苑, 锦江合江亭, 武侯桐梓林, 锦江东大街壹号, 武侯望江台]")
                && ((ViewPager) c.findViewById(R.id.vp_banner)).getAdapter() != null);
        assertEquals(2, ((ViewPager) c.findViewById(R.id.vp_banner)).getAdapter().getCount());
    }
}

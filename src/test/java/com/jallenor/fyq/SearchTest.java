/*
 * Robolectric tests of the search screen. search() types a term and sends what a keyboard would
 * send, then returns the intent that was started. One test runs a search from the home screen,
 * checks the filtered results and the saved history, taps a history tag, sends the term to the
 * server once logged in, and clears the history. The other checks the order and size of the
 * history. tags() opens a fresh search screen each time, so it reads the history as saved.
 */
package com.jallenor.fyq;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.view.home.SearchActivity;
import com.jallenor.fyq.view.home.SearchResultActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTestBase {

    /** Types a term and presses the keyboard's action key; returns the screen the search started. */
    private static Intent search(SearchActivity s, String term) {
        EditText et = s.findViewById(R.id.et_search);
        et.setText(term);
        EditorInfo info = new EditorInfo();
        // Creating an input connection fills info with the field's IME options, which decide what
        // the keyboard's action key sends.
        et.onCreateInputConnection(info);
        // A keyboard sends Enter when the field asks for no action, else the field's action.
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        else et.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        // Null if the action started nothing.
        return nextStarted();
    }

    /** The history tags a newly opened search screen shows. */
    private static List<String> tags() {
        ViewGroup view = open(SearchActivity.class).findViewById(R.id.tag_view);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) list.add(((TextView) view.getChildAt(i)).getText().toString());
        return list;
    }

    @Test
    public void searchShowsFilteredEstatesKeepsHistoryAndLogsTheTerm() {
        MainActivity home = HomeTest.home();
        click(home, R.id.tv_search);
        Intent result = search(open(SearchActivity.class, nextStarted()), "锦江");
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        SearchResultActivity r = open(SearchResultActivity.class, result);
        // Only the three estates whose names contain the term are listed, in this order.
        waitFor("results", () -> HomeTest.rows(r, R.id.rc_project).equals(Arrays.asList("锦江春熙府", "锦江合江亭", "锦江东大街壹号")));
        assertEquals("锦江", text(r, R.id.tv_search));
        // The newest saved term is at index 0 of the local search log.
        assertEquals("锦江", AppConfig.getInstance().getSearchLog().get(0).getContent());
        SearchActivity s = open(SearchActivity.class);
        ((ViewGroup) s.findViewById(R.id.tag_view)).getChildAt(0).performClick();
        // Tapping a history tag starts a search with that tag's text in the searchText extra.
        assertEquals("锦江", nextStarted().getStringExtra("searchText"));
        // After login, a search is also sent to the server and stored in that account's search
        // logs.
        login("13900030001");
        search(s, "青羊");
        waitFor("the search log", () -> server.account("13900030001").searchLogs.toString().contains("青羊"));
        click(s, R.id.view_clear);
        // Clearing empties the tags on screen, and a newly opened screen shows none either.
        assertEquals(0, ((ViewGroup) s.findViewById(R.id.tag_view)).getChildCount());
        assertEquals("[]", tags().toString());
    }

    @Test
    public void historyIsNewestFirstAtMostTenAndClearForgetsIt() {
        SearchActivity s = open(SearchActivity.class);
        for (int i = 0; i < 12; i++) search(s, "t" + i);
        search(s, "t3");
        assertEquals("[t3, t11, t10, t9, t8, t7, t6, t5, t4, t2]", tags().toString());
        click(s, R.id.view_clear);
        search(s, "x");
        // After clearing, only the term searched afterwards is left.
        assertEquals("[x]", tags().toString());
    }
}

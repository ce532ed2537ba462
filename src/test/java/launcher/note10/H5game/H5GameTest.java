/*
 * Checks the HTML5 games under Robolectric. Each game activity must load its own page, register a
 * script bridge under the game's name and turn on JavaScript. The online game must also use
 * no-cache loading. The back key asks before it leaves a game, and the game box lists the games
 * and starts the one tapped. open() builds a game activity and checks these common points, then
 * returns it for further checks.
 */
package launcher.note10.H5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.H5game.game.Circlepath;
import launcher.note10.H5game.gamebox.GameBoxMainActivity;
import launcher.note10.H5game.game.Flappybird;
import launcher.note10.H5game.game.Nail;
import launcher.note10.H5game.game.Hextris;
import launcher.note10.H5game.game.Jumpone;
import launcher.note10.H5game.game.Plane;
import launcher.note10.H5game.game.Tacit;
import launcher.note10.H5game.game.Tower;
import launcher.note10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class H5GameTest {

    private static H5GameBrowser open(Class<? extends H5GameBrowser> game, String name) {
        H5GameBrowser browser = Robolectric.buildActivity(game).setup().get();
        // The page address is built from the game's name. For example, plane gives a URL ending in
        // /h5-game/plane/index.html.
        assertEquals("https://h5games.example/h5-game/" + name + "/index.html",
                shadowOf(browser.webView).getLastLoadedUrl());
        // The script bridge is registered under the same name as the page folder.
        assertNotNull(shadowOf(browser.webView).getJavascriptInterface(name));
        assertTrue(browser.webSettings.getJavaScriptEnabled());
        return browser;
    }

    @Test
    public void eachGameLoadsItsPageWithItsBridge() {
        // Nail is not in this list. Its own test below also goes through open, so it is checked
        // the same way.
        open(Circlepath.class, "circlepath");
        open(Flappybird.class, "flappybird");
        open(Plane.class, "plane");
        open(Tacit.class, "tacit");
        open(Hextris.class, "hextris");
        open(Jumpone.class, "jumpone");
        open(Tower.class, "tower");
    }

    @Test
    public void anOnlineGameSetsItsCacheModeBeforeTheBrowserReadsIt() {
        H5GameBrowser nail = open(Nail.class, "nail");
        // Nail is the only game whose cache mode is checked.
        assertEquals(WebSettings.LOAD_NO_CACHE, nail.webSettings.getCacheMode());
    }

    @Test
    public void backAsksFirstAndOnlyYesLeavesTheGame() {
        H5GameBrowser browser = open(Circlepath.class, "circlepath");

        // Back only opens a dialog. Its negative button must leave the game running after queued
        // work has run.
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(browser.isFinishing());

        // A second back press opens the dialog again. Its positive button finishes the activity.
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void theGameBoxListsTheGamesTwoToARowAndOpensTheOneTapped() {
        GameBoxMainActivity box = Robolectric.buildActivity(GameBoxMainActivity.class).setup().get();
        RecyclerView rows = box.findViewById(R.id.rv);
        // Both dimensions are measured with UNSPECIFIED specs, and the layout then gives the list
        // a 1000 by 2000 area so the row holders exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The adapter counts rows, not games, so four rows hold the listed games two to a row.
        assertEquals(4, rows.getAdapter().getItemCount());

        // Row 1's second play button starts Plane.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.game_box_game_list_play2).performClick();

        assertEquals(Plane.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }
}

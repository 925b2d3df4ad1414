/*
 * Drives MainActivity under Robolectric against the local server replacement YerelSunucu, then
 * reads the server's tables and the screen's views to check the result. Each test signs a member
 * up with uyeOl, opens the screen, and polls with bekle until an asynchronous reply has landed
 * before it asserts. The tests cover the device record written at first launch, the feed and its
 * pull-to-refresh, the side menu, bottom bar and options menu navigation, and the online flag that
 * follows the activity's lifecycle.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The member's main screen: device registration, the feed, its menus, and presence. */
public class AnaAkisTest extends UygulamaTesti {

    @Test
    public void ilkAcilistaCihazKaydedilirBildirimJetonuGelmeyinceGitmez() throws Exception {
        String id = uyeOl("Cihazlı Okur").getString("kisi_id_telriza");

        ac(new Intent(uygulama(), MainActivity.class));
        // The device id lands in the "code" preference. The next assertion expects the same value
        // as the member's androidid row on the server.
        bekle(() -> "5e1f0a9c3d7b2468".equals(tercih("code", "code")));

        assertEquals("[{\"androidid\":\"5e1f0a9c3d7b2468\"}]",
                YerelSunucu.sorgu("SELECT androidid FROM cihazlar WHERE kisi_id = ?", id));
        // No push token arrives here, so the member's fcm column stays empty and the firecheck
        // preference still reads its default "0".
        assertEquals("[{\"fcm\":\"\"}]", YerelSunucu.sorgu("SELECT fcm FROM uyeler WHERE id = ?", id));
        assertEquals("0", uygulama().getSharedPreferences("firecheck", Context.MODE_PRIVATE).getString("firecheck", "0"));
    }

    @Test
    public void akisSiirleriGosterirCekinceYenilenir() throws Exception {
        JSONObject sair = uyeOl("Akışın Şairi");
        siirPaylas(sair, "Sabah Dizeleri");
        uyeOl("Akış Okuru");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView liste = ana.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Sabah Dizeleri"));

        // Posted straight to the server while the screen is open, so only a refresh can bring this
        // poem into the list.
        siirPaylas(sair, "Akşam Dizeleri");
        SwipeRefreshLayout yenile = ana.findViewById(R.id.mSwipeRefreshLayout);
        asagiCek(yenile);
        bekle(() -> ekrandaYaziVar(liste, "Akşam Dizeleri"));
        // Header views are left out of the count. Had the refresh appended instead of replacing,
        // Sabah Dizeleri would show twice and the count would be 3.
        assertEquals("the old rows are replaced, not repeated", 2, liste.getAdapter().getCount() - liste.getHeaderViewsCount());
    }

    @Test
    public void menuVeAltCubukEkranlariniAcar() {
        uyeOl("Menü Gezgini");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));

        ListView menu = ana.findViewById(R.id.lw_Menu);
        // the header is row 0; "Şair Sıralaması" is the second entry
        menu.performItemClick(menu.getChildAt(2), 2, 0);
        // sonrakiEkran gives the intent the click started, and its component names the screen that
        // would open.
        assertEquals(Rank.class.getName(), sonrakiEkran().getComponent().getClassName());

        // Each navigation is checked on a freshly opened MainActivity.
        Activity ikinci = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ikinci.findViewById(R.id.navigation_dashboard));
        assertEquals(DiscoverNew.class.getName(), sonrakiEkran().getComponent().getClassName());

        Activity ucuncu = ac(new Intent(uygulama(), MainActivity.class));
        // Robolectric's shadow clicks the options menu item directly, without the menu being
        // shown.
        shadowOf(ucuncu).clickMenuItem(R.id.telrizaBooks);
        assertEquals(TelrizaBooks.class.getName(), sonrakiEkran().getComponent().getClassName());
    }

    @Test
    public void ondeykenCevrimiciArkadaykenSonGorulmeKaydedilir() throws Exception {
        String id = uyeOl("Gelip Giden").getString("kisi_id_telriza");

        ActivityController<? extends Activity> ekran = baslat(new Intent(uygulama(), MainActivity.class));
        // The started screen reports the member as present, and bekle polls the row until
        // cevrimici reads "1".
        bekle(() -> YerelSunucu.sorgu("SELECT cevrimici FROM uyeler WHERE id = ?", id).contains("\"1\""));

        // Pausing the activity is what sends the offline update, turning cevrimici to "0" and
        // writing son_gorulme.
        ekran.pause();
        bekle(() -> YerelSunucu.sorgu("SELECT cevrimici FROM uyeler WHERE id = ?", id).contains("\"0\""));
        String son = YerelSunucu.sorgu("SELECT son_gorulme FROM uyeler WHERE id = ?", id);
        // son_gorulme is month-day then hour:minute text, for example "03-14 09:05".
        assertTrue(son, son.matches("\\[\\{\"son_gorulme\":\"\\d\\d-\\d\\d \\d\\d:\\d\\d\"}]"));
    }

    /**
     * A finger pulls the list down from its top, past the refresh distance. SwipeRefreshLayout
     * tells its listener when its spinner's settle animation ends in View.onAnimationEnd, which
     * Robolectric (it draws nothing) never calls: once the pull has the spinner going, the listener
     * is told as that end would tell it.
     */
    private static void asagiCek(SwipeRefreshLayout yenile) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = yenile.getWidth() / 2f;
        // The finger lands 10 px below the top edge, so the gesture starts while the list is at
        // its top.
        yenile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The finger moves in 40 px steps from 20 to 980, which is 25 moves, far past the refresh
        // distance, so the release leaves the spinner running.
        for (int y = 20; y <= 1000; y += 40) {
            yenile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        yenile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue("the pull set the spinner going", yenile.isRefreshing());
        // mListener is private, so it is read by reflection and onRefresh is called on it, as the
        // end of the settle animation would call it.
        Field dinleyici = SwipeRefreshLayout.class.getDeclaredField("mListener");
        dinleyici.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) dinleyici.get(yenile)).onRefresh();
    }
}

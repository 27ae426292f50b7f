/*
 * Robolectric tests that drive each screen through its lifecycle, run the main looper's delayed or
 * posted work, and inspect started intents, toasts, views and held ads. Helpers start a screen,
 * cut the network, click views by text or tag, and read a screen's private interstitialAd field by
 * reflection. Ad loads answer no fill unless a test turns fill on with setTestFill, and adsBackOff
 * turns both networks off after every test. Ad answers arrive as main-looper posts, so the tests
 * check what a tap opens both before and after an idle.
 */
package in.evrivex.faug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Both fill flags are static fields, so resetting them here keeps the next test starting from
     * no fill.
     */
    @After
    public void adsBackOff() {
        AudienceNetworkAds.setTestFill(false);
        MobileAds.setTestFill(false);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the layout and any ad loads
     * begun in onCreate exist on return.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The application context builds the intent because no activity exists yet; NAME is the key
     * detailViewGun reads.
     */
    private static detailViewGun detail(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), detailViewGun.class).putExtra("NAME", name);
        return Robolectric.buildActivity(detailViewGun.class, intent).setup().get();
    }

    /**
     * Tests call this after start but before the delayed check or the Retry tap runs, so that
     * check sees no network.
     */
    private static void offline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then;
        // idle(0) runs only what is already due, such as ad answers posted with no delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view that shows the given text. */
    private static void click(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match, so the text must be on screen; no match makes get(0) throw
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    private static void clickRow(Activity screen, String tag) {
        // findViewWithTag compares with equals, so the String tag must match, such as "AK"; a
        // missing tag gives null and a NullPointerException.
        screen.getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    /** Asserts the next screen that {@code from} started, and its NAME when one is given. */
    private static void assertOpened(Activity from, Class<?> screen, String name) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order, and a later call for the same start sees null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null name asserts that the intent carries no NAME extra.
        assertEquals(name, next.getStringExtra("NAME"));
    }

    private static int imageOf(Activity screen) {
        // Compares by the drawable resource the image was built from, not by pixels.
        return shadowOf(((ImageView) screen.findViewById(R.id.gunimage)).getDrawable()).getCreatedFromResId();
    }

    private static int anchorOfContent(Activity screen) {
        View content = screen.findViewById(R.id.web_contain);
        // The ABOVE rule holds the id of the view the content sits above, or 0 when no such rule
        // is set.
        return ((RelativeLayout.LayoutParams) content.getLayoutParams()).getRules()[RelativeLayout.ABOVE];
    }

    /** The Audience Network interstitial that a list screen holds for its next tap. */
    private static Ad interstitialOf(Activity screen) throws ReflectiveOperationException {
        // getDeclaredField looks only at the screen's own class, so an inherited field would not
        // be found.
        Field field = screen.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (Ad) field.get(screen);
    }

    @Test
    public void launchOpensHomeAfterDelayOnlineAndRetryScreenOffline() {
        SplashScreen splash = start(SplashScreen.class);
        // With 2000 ms, idle(1000) starts nothing; the next idle(1000) reaches the full delay and
        // the redirect runs.
        idle(SplashScreen.SPLASH_DELAY / 2);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(SplashScreen.SPLASH_DELAY / 2);
        assertOpened(splash, MainActivity.class, null);
        assertTrue(splash.isFinishing());

        splash = start(SplashScreen.class);
        offline(splash);
        idle(SplashScreen.SPLASH_DELAY);
        assertOpened(splash, NoInternetActivity.class, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void retryToastsOfflineAndRestartsOnline() {
        NoInternetActivity screen = start(NoInternetActivity.class);
        // Online by default, so Retry restarts the splash and finishes the retry screen.
        click(screen, R.string.retry);
        assertOpened(screen, SplashScreen.class, null);
        assertTrue(screen.isFinishing());

        screen = start(NoInternetActivity.class);
        offline(screen);
        // Offline, Retry shows the toast, starts nothing and leaves the screen open.
        click(screen, R.string.retry);
        assertEquals("Oops! No Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void homeMenuButtonsOpenTheirScreens() {
        MainActivity home = start(MainActivity.class);
        // Each assertOpened pops one intent, so every click is checked before the next one.
        click(home, R.string.maps);
        assertOpened(home, mapsActivity.class, null);
        click(home, R.string.equipment);
        assertOpened(home, equipmentActivity.class, null);
        click(home, R.string.guns);
        assertOpened(home, gunActivity.class, null);
        click(home, R.string.health);
        assertOpened(home, HealthActivity.class, null);
    }

    @Test
    public void mapsShowsTheMap() {
        mapsActivity maps = start(mapsActivity.class);
        // The map image must be the first child of the content frame, that is, the layout's root.
        ImageView map = (ImageView) maps.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals(R.drawable.map, shadowOf(map.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gunRowOpensItsDetail() {
        gunActivity guns = start(gunActivity.class);
        clickRow(guns, "AK");
        assertOpened(guns, detailViewGun.class, "AK");
    }

    @Test
    public void equipmentRowOpensItsDetailWhenNoAdIsReady() {
        equipmentActivity equipment = start(equipmentActivity.class);
        // With no fill on either network, the tap opens the detail at once with the row's tag as
        // NAME.
        clickRow(equipment, "VEST");
        assertOpened(equipment, detailViewGun.class, "VEST");
    }

    @Test
    public void healthRowOpensItsDetailWhenNoAdIsReady() {
        HealthActivity health = start(HealthActivity.class);
        clickRow(health, "MEDKIT");
        assertOpened(health, detailViewGun.class, "MEDKIT");
    }

    @Test
    public void detailShowsTheTextAndImageOfItsKey() {
        detailViewGun vest = detail("VEST");
        assertEquals(vest.getString(R.string.VEST), ((TextView) vest.findViewById(R.id.guntxt)).getText().toString());
        // VEST maps to armor and BAG to halmatman, so image names need not follow the key.
        assertEquals(R.drawable.armor, imageOf(vest));

        detailViewGun bag = detail("BAG");
        assertEquals(bag.getString(R.string.BAG), ((TextView) bag.findViewById(R.id.guntxt)).getText().toString());
        assertEquals(R.drawable.halmatman, imageOf(bag));

        detail("HACKLER");
        // HACKLER is checked only through its toast, which shows the key itself.
        assertEquals("HACKLER", ShadowToast.getTextOfLatestToast());

        detailViewGun unknown = detail("UNKNOWN");
        // An unknown key falls back to the no_details text and the platform gallery icon.
        assertEquals(unknown.getString(R.string.no_details), ((TextView) unknown.findViewById(R.id.guntxt)).getText().toString());
        assertEquals(android.R.drawable.ic_menu_gallery, imageOf(unknown));
    }

    @Test
    public void bannersAnchorTheContentAboveTheBannerThatShows() {
        for (Activity screen : new Activity[] {start(equipmentActivity.class), start(HealthActivity.class), detail("AK")}) {
            // With no fill, BannerAd stays visible and the content is anchored above it.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.BannerAd).getVisibility());
            assertEquals(R.id.BannerAd, anchorOfContent(screen));
        }

        AudienceNetworkAds.setTestFill(true);
        for (Activity screen : new Activity[] {start(MainActivity.class), start(equipmentActivity.class), start(HealthActivity.class), detail("AK")}) {
            // Once Audience Network fills, content is anchored above banner_container instead;
            // MainActivity is checked only in this filled case.
            assertEquals(R.id.banner_container, anchorOfContent(screen));
        }
    }

    @Test
    public void storedStringsReadBackAndMissingKeysReadEmpty() {
        new SessionManager(RuntimeEnvironment.getApplication()).put("key", "value");
        // A fresh instance reads the stored value back, and a key never stored reads as an empty
        // string, not null.
        SessionManager again = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals("value", again.get("key"));
        assertEquals("", again.get("missing"));
    }

    @Test
    public void audienceNetworkInterstitialShowsBeforeTheDetailOpens() throws Exception {
        AudienceNetworkAds.setTestFill(true);
        for (Activity list : new Activity[] {start(equipmentActivity.class), start(HealthActivity.class)}) {
            // Captured before the tap, so the final check is on this same object.
            Ad shown = interstitialOf(list);
            String row = list instanceof HealthActivity ? "PAIN" : "HELMAT";
            clickRow(list, row);
            // The show callbacks are posted, so nothing has started right after the tap; idle(0)
            // runs displayed then dismissed, and the detail opens.
            assertNull(shadowOf(list).getNextStartedActivity());
            idle(0);
            assertOpened(list, detailViewGun.class, row);
            assertTrue(shown.isAdInvalidated());
        }
    }

    @Test
    public void googleInterstitialIsTheFallbackAndTheDetailOpensWhenItCloses() throws Exception {
        // Only Google fill is on, so the Audience Network load fails and the Google interstitial
        // is the one shown.
        MobileAds.setTestFill(true);
        for (Activity list : new Activity[] {start(equipmentActivity.class), start(HealthActivity.class)}) {
            Ad failed = interstitialOf(list);
            String row = list instanceof HealthActivity ? "PAIN" : "HELMAT";
            clickRow(list, row);
            // The failed Audience Network ad is already destroyed at the tap, before the looper
            // runs anything.
            assertTrue(failed.isAdInvalidated());
            assertNull(shadowOf(list).getNextStartedActivity());
            // onAdClosed is posted, so the detail opens only after this idle.
            idle(0);
            assertOpened(list, detailViewGun.class, row);
        }
    }

    @Test
    public void closingAScreenReleasesItsAds() throws Exception {
        Intent ak = new Intent(RuntimeEnvironment.getApplication(), detailViewGun.class).putExtra("NAME", "AK");
        for (ActivityController<? extends Activity> screen : Arrays.asList(Robolectric.buildActivity(MainActivity.class),
                Robolectric.buildActivity(detailViewGun.class, ak), Robolectric.buildActivity(equipmentActivity.class),
                Robolectric.buildActivity(HealthActivity.class))) {
            Activity shown = screen.setup().get();
            // The banner is the first child of banner_container, cast to the Audience Network Ad
            // type.
            Ad banner = (Ad) shown.<ViewGroup>findViewById(R.id.banner_container).getChildAt(0);
            // For MainActivity and detailViewGun only the banner is checked, so it stands in both
            // places.
            Ad interstitial = shown instanceof MainActivity || shown instanceof detailViewGun ? banner : interstitialOf(shown);
            // destroy() drives the controller through pause, stop and destroy, after which both
            // ads must report invalidated.
            screen.destroy();
            assertTrue(banner.isAdInvalidated());
            assertTrue(interstitial.isAdInvalidated());
        }
    }
}

/*
 * Runs the app under Robolectric as a user would: each test starts at SplashActivity, follows its
 * intent into MainActivity, then drives views, spinners, dialogs and the drawer and checks what is
 * shown and what is saved. State passes through the "settings" preferences, which a test writes
 * before starting to set the licence flags and the restored choices. It also passes through the
 * static fields of SplashActivity, where freeVer picks the free or full version and estrazione
 * holds the loaded draw. Generation runs in MainActivity.generaTask, so genera waits for it and
 * then idles the main looper before any result is read.
 */
package it.meltator.app.mylottofree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The jobs of the app, each run from its start (SplashActivity) as a user runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Stroke colours read back by bordo: orange on a plain generated number, green on one that the
     * Singole or Ordine check finds repeated.
     */
    private static final int ARANCIONE = Color.rgb(244, 130, 50);
    private static final int VERDE = Color.rgb(99, 221, 51);

    /**
     * freeVer is static, so a value set by one test stays in the process for the next; resetting
     * it after every test makes each one start in the free version.
     */
    @After
    public void versioneGratuita() {
        SplashActivity.freeVer = true;
    }

    /**
     * Preferences that the app reads at start and writes to: tests fill them before avvia to set
     * the starting state and read them afterwards to check what was stored.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * With both flags true, neither the licence dialog nor the news dialog opens at start;
     * licenzaAlPrimoAvvio and novitaDopoLAggiornamento set fewer of them to see each dialog.
     */
    private static void licenzaAccettata() {
        settings().edit().putBoolean("flag_read", true).putBoolean("flag_read_111", true).commit();
    }

    /**
     * Runs the work already posted to the main looper, such as spinner selection callbacks and a
     * finished task's result, so it takes effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity and follows it to the MainActivity it opens. */
    private static MainActivity avvia() {
        // setup() drives SplashActivity through create, start and resume; Robolectric records the
        // started intent instead of launching it, so the next line takes it back and checks that
        // it targets MainActivity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from that same intent, then idled so that work posted during its
        // start has run when the test looks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Selection callbacks are delivered through the looper, not inside setSelection, so idle is
     * what lets MainActivity react, for example by showing the purchase dialog.
     */
    private static void scegli(Activity activity, int spinner, int posizione) {
        ((Spinner) activity.findViewById(spinner)).setSelection(posizione);
        idle();
    }

    /**
     * Types the words, presses Genera and waits for the task's own wait to end; returns the
     * milliseconds that the main thread then takes to show the result.
     */
    private static long genera(MainActivity activity, String parole) throws Exception {
        ((TextView) activity.findViewById(R.id.MainTvParole)).setText(parole);
        // The click stores the started task in generaTask; an empty word field starts none and
        // leaves it null.
        activity.findViewById(R.id.MainBtGenera).performClick();
        AsyncTask<?, ?, ?> task = activity.generaTask;
        // get blocks the test thread until the background part returns and throws TimeoutException
        // after 60 seconds; the result handling is still posted to the main looper.
        task.get(60, TimeUnit.SECONDS);
        // Only the main-thread share is timed: idle runs the posted result handling, and toMillis
        // truncates, so 999.9 ms reads as 999.
        long inizio = System.nanoTime();
        idle();
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - inizio);
    }

    private static String testo(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the border colour through Robolectric's shadow of the view's background; a background
     * that is not a GradientDrawable fails with ClassCastException.
     */
    private static int bordo(Activity activity, int id) {
        return shadowOf((GradientDrawable) activity.findViewById(id).getBackground()).getStrokeColor();
    }

    /**
     * getDeclaredField sees only fields declared in MainActivity itself and throws
     * NoSuchFieldException for a wrong name; setAccessible lets a private field be read.
     */
    private static Object campo(MainActivity activity, String nome) throws Exception {
        Field field = MainActivity.class.getDeclaredField(nome);
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void avvioCaricaEstrazioneERipristinaLeScelte() {
        licenzaAccettata();
        // Saved choices are set before the start so that MainActivity restores them: position 1 of
        // MainSpNumeri and position 7 of MainSpRuota, which shows "Roma".
        settings().edit().putString("words_list", "CASA MARE").putInt("gen_number", 1)
                .putInt("gen_ruota", 7).commit();
        MainActivity activity = avvia();

        // Two wheels of the draw that SplashActivity loaded from res/raw/estrazione.txt.
        assertArrayEquals(new int[]{17, 42, 63, 5, 88}, SplashActivity.estrazione.bari);
        assertArrayEquals(new int[]{44, 26, 59, 7, 70}, SplashActivity.estrazione.nazionale);
        assertEquals("CASA MARE", testo(activity, R.id.MainTvParole));
        assertEquals(1, ((Spinner) activity.findViewById(R.id.MainSpNumeri)).getSelectedItemPosition());
        assertEquals("Roma", ((Spinner) activity.findViewById(R.id.MainSpRuota)).getSelectedItem());
        assertTrue(activity.getSupportActionBar() != null);
        // Position n of MainSpNumeri stands for n + 1 numbers: with two, the boxes MainTvNum2 and
        // MainTvNum4 are used and MainTvNum3 stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.MainTvNum2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.MainTvNum3).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuApreEstrazioneEInfoEIndietroChiudeIlMenu() {
        licenzaAccettata();
        MainActivity activity = avvia();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);

        // Opened without animation, so the drawer is open at once and its menu can be used.
        drawer.openDrawer(GravityCompat.START, false);
        // performIdentifierAction runs the navigation listener as a tap on the item would; the
        // intent it starts is then used to build EstrazioneActivity directly.
        nav.getMenu().performIdentifierAction(R.id.nav_estrazione, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity estrazione = Robolectric.buildActivity(EstrazioneActivity.class, intent).setup().get();
        String numeri = testo(estrazione, R.id.EstrazioneTvNumeri);
        // The number 5 prints as " 5" after its separating space, hence the double space before
        // it.
        assertTrue(numeri, numeri.startsWith("Bari       17 42 63  5 88\nCagliari   29 71  3 56 14\n"));
        assertTrue(numeri, numeri.endsWith("Nazionale  44 26 59  7 70\n"));

        nav.getMenu().performIdentifierAction(R.id.nav_info, 0);
        assertEquals(InfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The drawer is reopened so that the next back press has an open drawer to close.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // Robolectric draws no frames: the closing slide is advanced as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closed the drawer; with the drawer closed, the second press
        // finishes the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void licenzaAlPrimoAvvio() {
        MainActivity activity = avvia();
        Dialog eula = ShadowDialog.getLatestDialog();
        assertTrue(eula.isShowing());
        CheckBox letto = eula.findViewById(R.id.EulaCbLetto);
        View prosegui = eula.findViewById(R.id.EulaBtProsegui);
        // Prosegui follows the checkbox: disabled, enabled, then disabled again; the third click
        // leaves the box ticked before Prosegui is pressed.
        assertFalse(prosegui.isEnabled());
        letto.performClick();
        assertTrue(prosegui.isEnabled());
        letto.performClick();
        assertFalse(prosegui.isEnabled());
        letto.performClick();
        prosegui.performClick();
        assertFalse(eula.isShowing());
        // Accepting stores both flags, so the news dialog does not follow the licence.
        assertTrue(settings().getBoolean("flag_read", false));
        assertTrue(settings().getBoolean("flag_read_111", false));

        // A second start opens no new dialog, since the latest dialog is still the licence.
        avvia();
        assertSame(eula, ShadowDialog.getLatestDialog());

        // With the flags cleared the licence returns; Esci finishes MainActivity and stores
        // nothing.
        settings().edit().clear().commit();
        activity = avvia();
        ShadowDialog.getLatestDialog().findViewById(R.id.EulaBtEsci).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(settings().contains("flag_read"));
    }

    @Test
    public void novitaDopoLAggiornamento() {
        // Only flag_read is set, so the licence is skipped but the news dialog opens; its OK
        // button sets flag_read_111, so the next start shows nothing new.
        settings().edit().putBoolean("flag_read", true).commit();
        avvia();
        Dialog news = ShadowDialog.getLatestDialog();
        assertTrue(news.isShowing());
        news.findViewById(R.id.NewsBtOk).performClick();
        assertFalse(news.isShowing());
        assertTrue(settings().getBoolean("flag_read_111", false));
        avvia();
        assertSame(news, ShadowDialog.getLatestDialog());
    }

    @Test
    public void quantiNumeriNellaVersioneGratuitaENellaCompleta() {
        licenzaAccettata();
        MainActivity activity = avvia();
        ((TextView) activity.findViewById(R.id.MainTvNum3)).setText("12");
        // Position 5 means six numbers, above the free limit of three: the purchase dialog opens,
        // the spinner falls back to position 2 (three numbers), and the text put in MainTvNum3
        // just before is cleared.
        scegli(activity, R.id.MainSpNumeri, 5);
        Dialog acquista = ShadowDialog.getLatestDialog();
        assertTrue(acquista.isShowing());
        assertEquals("Nella versione gratuita \u00e8 consentita la generazione di un massimo di 3 numeri",
                ((TextView) acquista.findViewById(R.id.AcquistaTvTesto)).getText().toString());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.MainSpNumeri)).getSelectedItemPosition());
        assertEquals("", testo(activity, R.id.MainTvNum3));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.MainTvNum1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.MainTvNum4).getVisibility());
        // The purchase button opens a VIEW intent for the store page, found by the app's package
        // id, and closes the dialog.
        acquista.findViewById(R.id.AcquistaBtAcquista).performClick();
        Intent negozio = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, negozio.getAction());
        assertTrue(negozio.getDataString().endsWith("id=it.meltator.app.mylottofree"));
        assertFalse(acquista.isShowing());

        // Position 3 (four numbers) is also above the limit; Chiudi only closes the dialog.
        scegli(activity, R.id.MainSpNumeri, 3);
        acquista = ShadowDialog.getLatestDialog();
        acquista.findViewById(R.id.AcquistaBtChiudi).performClick();
        assertFalse(acquista.isShowing());

        // In the full version position 9 (ten numbers) is allowed: no new dialog opens,
        // MainTvNum10 is shown, and the boxes take the number_height_high height.
        SplashActivity.freeVer = false;
        activity = avvia();
        scegli(activity, R.id.MainSpNumeri, 9);
        assertSame(acquista, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.MainTvNum10).getVisibility());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.number_height_high),
                activity.findViewById(R.id.MainTvNum9).getLayoutParams().height);
    }

    @Test
    public void generaConIlTestoInteroSecondoParoleERuota() throws Exception {
        licenzaAccettata();
        MainActivity activity = avvia();
        activity.findViewById(R.id.MainBtGenera).performClick();
        assertEquals("Inserire almeno un parola", ShadowToast.getTextOfLatestToast());
        assertNull(activity.generaTask);

        // Two numbers on the wheel selected at start, Bari; lowercase input gives the numbers of
        // "LUNA" and is saved in upper case, along with the count position.
        scegli(activity, R.id.MainSpNumeri, 1);
        genera(activity, "luna");
        assertEquals("80", testo(activity, R.id.MainTvNum2));
        assertEquals("85", testo(activity, R.id.MainTvNum4));
        assertEquals(ARANCIONE, bordo(activity, R.id.MainTvNum2));
        assertEquals("LUNA", settings().getString("words_list", null));
        assertEquals(1, settings().getInt("gen_number", -1));

        // Position 7 is Roma, as the first test shows; the same word on another wheel gives other
        // numbers, and the wheel is saved too.
        scegli(activity, R.id.MainSpRuota, 7);
        genera(activity, "LUNA");
        assertEquals("54", testo(activity, R.id.MainTvNum2));
        assertEquals("27", testo(activity, R.id.MainTvNum4));
        assertEquals(7, settings().getInt("gen_ruota", -1));
    }

    @Test
    public void singoleMostraIRipetutiInVerde() throws Exception {
        licenzaAccettata();
        MainActivity activity = avvia();
        ((CheckBox) activity.findViewById(R.id.MainCbSingole)).setChecked(true);
        // With Singole ticked, numbers found for more than one word get the green border.
        scegli(activity, R.id.MainSpNumeri, 1);
        // Each word gives the numbers of "LUNA" on Bari (80, 85), so both repeat.
        genera(activity, "LUNA LUNA");
        assertEquals("80", testo(activity, R.id.MainTvNum2));
        assertEquals("85", testo(activity, R.id.MainTvNum4));
        assertEquals(VERDE, bordo(activity, R.id.MainTvNum4));

        // One word for one number leaves nothing to repeat, so an alert says there are no
        // repetitions.
        scegli(activity, R.id.MainSpNumeri, 0);
        genera(activity, "LUNA");
        AlertDialog nessuna = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(nessuna.isShowing());
        assertTrue(shadowOf(nessuna).getMessage().toString().contains("non sono presenti ripetizioni"));
    }

    @Test
    public void ordineSoloNellaVersioneCompletaEAlternativoASingole() throws Exception {
        licenzaAccettata();
        assertFalse(avvia().findViewById(R.id.MainCbOrdine).isEnabled());

        SplashActivity.freeVer = false;
        MainActivity activity = avvia();
        CheckBox singole = activity.findViewById(R.id.MainCbSingole);
        CheckBox ordine = activity.findViewById(R.id.MainCbOrdine);
        // The two checks exclude each other: ticking one unticks the other, and the last click
        // leaves Ordine on.
        singole.performClick();
        ordine.performClick();
        assertFalse(singole.isChecked());
        singole.performClick();
        assertFalse(ordine.isChecked());
        ordine.performClick();

        // "MARE VINO" and "VINO MARE" share only 23 among their two numbers each.
        scegli(activity, R.id.MainSpNumeri, 1);
        genera(activity, "MARE VINO");
        // Only the shared number is shown, in green, in MainTvNum3, the box used for a single
        // number, while MainTvNum2 is hidden.
        assertEquals("23", testo(activity, R.id.MainTvNum3));
        assertEquals(VERDE, bordo(activity, R.id.MainTvNum3));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.MainTvNum2).getVisibility());

        // Ten distinct words give 3,628,800 orderings: they are counted behind the progress
        // dialog, so the main thread stays free (it took seconds, holding every ordering).
        scegli(activity, R.id.MainSpNumeri, 0);
        // The count 3,628,800 is 10!, since all ten words differ.
        long principale = genera(activity, "CASA MARE SOLE LUNA VINO PANE GATTO CANE FIORE ALBERO");
        assertTrue(principale + " ms", principale < 1000);
        assertEquals("45", testo(activity, R.id.MainTvNum3));
    }

    @Test
    public void ordineContaUnaVoltaLeDisposizioniConParoleRipetute() throws Exception {
        licenzaAccettata();
        SplashActivity.freeVer = false;
        MainActivity activity = avvia();
        ((CheckBox) activity.findViewById(R.id.MainCbOrdine)).setChecked(true);
        scegli(activity, R.id.MainSpNumeri, 0);
        // The three distinct orderings give three different numbers: counted twice each, they
        // would all repeat.
        genera(activity, "SOLE SOLE MARE");
        // The three orderings are 3! = 6 divided by 2, because swapping the two SOLE gives the
        // same ordering; none of them repeats, so the alert shows and MainTvNum3 stays empty.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("", testo(activity, R.id.MainTvNum3));
    }

    @Test
    public void finestreInformativeSingoleEOrdine() {
        licenzaAccettata();
        MainActivity activity = avvia();
        // Each info icon opens its own dialog, and its OK button closes it; the Ordine text ends
        // with a note that the option belongs to the full version.
        activity.findViewById(R.id.MainIvSingole).performClick();
        Dialog singole = ShadowDialog.getLatestDialog();
        assertTrue(singole.isShowing());
        singole.findViewById(R.id.SingoleBtOk).performClick();
        assertFalse(singole.isShowing());

        activity.findViewById(R.id.MainIvOrdine).performClick();
        Dialog ordine = ShadowDialog.getLatestDialog();
        String testo = ((TextView) ordine.findViewById(R.id.OrdineTvTesto1)).getText().toString();
        assertTrue(testo, testo.endsWith("\n(SOLO VERSIONE COMPLETA)"));
        ordine.findViewById(R.id.OrdineBtOk).performClick();
        assertFalse(ordine.isShowing());
    }

    @Test
    public void pubblicitaSoloNellaVersioneGratuita() throws Exception {
        licenzaAccettata();
        MainActivity activity = avvia();
        LinearLayout ads = activity.findViewById(R.id.MainAdsLayout);
        // In the free version mAdView is the banner view inside MainAdsLayout, and a generation
        // replaces the interstitial object with a new one.
        assertSame(activity.findViewById(R.id.MainAdBanner), campo(activity, "mAdView"));
        assertSame(ads, activity.findViewById(R.id.MainAdBanner).getParent());
        Object interstitial = campo(activity, "mInterstitialAd");
        scegli(activity, R.id.MainSpNumeri, 0);
        genera(activity, "LUNA");
        assertNotSame(interstitial, campo(activity, "mInterstitialAd"));

        SplashActivity.freeVer = false;
        activity = avvia();
        // In the full version the banner is removed from the layout and no interstitial is
        // created.
        assertNull(activity.findViewById(R.id.MainAdBanner));
        assertNull(campo(activity, "mInterstitialAd"));
    }
}

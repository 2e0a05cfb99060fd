/*
 * Turns a line of words plus a chosen wheel name into numbers from 1 to 90, seeded by the values
 * held in SplashActivity.estrazione, and shows them in up to ten slots. onCreate restores the last
 * inputs from the "settings" preferences, shows the EULA or news dialog once, and wires the
 * spinners, check boxes and Genera button. In the free version (SplashActivity.freeVer) it also
 * loads banner and interstitial ads and narrows the choices. Each Genera tap starts a new
 * GeneraTask: onPreExecute reads the count, doInBackground counts word orderings when Ordine is
 * ticked and then waits, and onPostExecute saves the inputs, hashes the words through
 * generaNumeri, tallies hits in a 91-entry array and picks what to show. visualizzaNumeri decides
 * which slots are visible and their heights, and numColor gives each slot an orange outline for
 * plain results or a green one for repeated numbers.
 */
package it.meltator.app.mylottofree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set to this in onCreate; the anonymous listeners and GeneraTask use it wherever a Context is
     * needed for dialogs, toasts and intents.
     */
    Context activityContext;
    /**
     * Holds the most recently started task; each Genera tap replaces it with a new instance,
     * because an AsyncTask can be executed only once.
     */
    GeneraTask generaTask;
    /**
     * Created only in the free version; onPostExecute shows it when loaded and swaps in a fresh
     * instance when it is neither loading nor loaded. In the full version it stays null, and the
     * shown code only touches it inside freeVer checks.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Banner used only in the free version; in the full version the banner view is removed from
     * its layout instead, and this field stays null.
     */
    private AdView mAdView;
    /**
     * Reset to 0 before each Ordine run and raised by nrip for every ordering findPermutations
     * hashes, so 6 orderings with 3 numbers each leave it at 18.
     */
    private int totRipetizioni;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any listener is created, since the EULA, news and limit dialogs below are
        // all built with it.
        activityContext = this;
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Caricamento pubblicità
        if(SplashActivity.freeVer) {
            // The SDK is initialised and the interstitial's first request is sent here, at screen
            // creation, so that an ad may already be loaded by the first Genera tap.
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Every callback is empty, so load failures and closes go unnoticed here;
            // onPostExecute relies on isLoaded and isLoading instead of these events.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home icon to the drawer; syncState makes the icon match
        // whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps go to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // Captured as final locals so the anonymous listeners can reach them; GeneraTask and
        // visualizzaNumeri look the same views up again with findViewById.
        final Spinner MainSpNumeri = findViewById(R.id.MainSpNumeri);
        final Spinner spinnerRuota = findViewById(R.id.MainSpRuota);
        final TextView MainTvNum1 = findViewById(R.id.MainTvNum1);
        final TextView MainTvNum2 = findViewById(R.id.MainTvNum2);
        final TextView MainTvNum3 = findViewById(R.id.MainTvNum3);
        final TextView MainTvNum4 = findViewById(R.id.MainTvNum4);
        final TextView MainTvNum5 = findViewById(R.id.MainTvNum5);
        final TextView MainTvNum6 = findViewById(R.id.MainTvNum6);
        final TextView MainTvNum7 = findViewById(R.id.MainTvNum7);
        final TextView MainTvNum8 = findViewById(R.id.MainTvNum8);
        final TextView MainTvNum9 = findViewById(R.id.MainTvNum9);
        final TextView MainTvNum10 = findViewById(R.id.MainTvNum10);
        final TextView MainTvParole = findViewById(R.id.MainTvParole);
        // The same private "settings" store holds the EULA and news flags and the last words,
        // count position and wheel position, which onPostExecute writes after each run.
        final SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);

        // Restores what the last finished run saved; with nothing saved the words are empty and
        // both spinners start at position 0.
        MainTvParole.setText(settings.getString("words_list", ""));
        MainSpNumeri.setSelection(settings.getInt("gen_number", 0));
        spinnerRuota.setSelection(settings.getInt("gen_ruota", 0));

        //Controllo flag consenso legale (EULA)
        if(!settings.contains("flag_read")) {
            // Shown while the flag_read key is absent; only the key's presence is tested, never
            // its value. The dialog can't be cancelled, so the user must pick Esci, which closes
            // the activity, or Prosegui.
            final Dialog d=new Dialog(activityContext);
            d.setTitle("Benvenuto");
            d.setCancelable(false);
            d.setContentView(R.layout.eula);
            Button EulaBtEsci = d.findViewById(R.id.EulaBtEsci);
            final Button EulaBtProsegui = d.findViewById(R.id.EulaBtProsegui);
            CheckBox EulaCbLetto = d.findViewById(R.id.EulaCbLetto);
            EulaBtEsci.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MainActivity.this.finish();
                }
            });
            EulaBtProsegui.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SharedPreferences settings=getSharedPreferences("settings", MODE_PRIVATE);
                    try {
                        // Both flags are written on acceptance, so a fresh install that accepts
                        // the EULA never gets the news dialog below. commit writes synchronously;
                        // only a thrown exception, not a false return value, leads to the error
                        // dialog.
                        SharedPreferences.Editor editor=settings.edit();
                        editor.putBoolean("flag_read", true);
                        editor.putBoolean("flag_read_111", true);
                        editor.commit();
                    }catch (Exception e) {
                        // On failure the activity can't go on without the flag, so OK on this
                        // dialog finishes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                        builder.setCancelable(false);
                        builder.setMessage("Errore sconosciuto. Provare a reinstallare l'applicazione.");
                        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.this.finish();
                            }
                        }).show();
                    }
                    // Runs on success and failure alike; after a failure the error dialog remains
                    // and its OK finishes the activity.
                    d.dismiss();
                }
            });
            EulaCbLetto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Prosegui is enabled only while the checkbox is ticked.
                    EulaBtProsegui.setEnabled(isChecked);
                }
            });
            d.show();
        }else if(SplashActivity.freeVer && !settings.contains("flag_read_111")) {
            //Dialog novità dopo l'aggiornamento
            final Dialog d=new Dialog(activityContext);
            // Reached only in the free version when flag_read exists but flag_read_111 does not;
            // OK stores flag_read_111 so the dialog shows once, unless the write throws.
            d.setTitle("Novit\u00e0");
            d.setCancelable(false);
            d.setContentView(R.layout.news);
            Button NewsBtOk=d.findViewById(R.id.NewsBtOk);
            NewsBtOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SharedPreferences settings=getSharedPreferences("settings", MODE_PRIVATE);
                    try {
                        SharedPreferences.Editor editor=settings.edit();
                        // Only this flag is written here; flag_read is already present on this
                        // path.
                        editor.putBoolean("flag_read_111", true);
                        editor.commit();
                    }catch (Exception e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                        builder.setCancelable(false);
                        builder.setMessage("Errore sconosciuto. Provare a reinstallare l'applicazione.");
                        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.this.finish();
                            }
                        }).show();
                    }
                    d.dismiss();
                }
            });
            d.show();
        }

        // Each count chosen clears all ten slots, resets their outlines to orange and lays out
        // position+1 slots, so numbers from an earlier run never stay next to a new count.
        MainSpNumeri.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                MainTvNum1.setText("");
                MainTvNum2.setText("");
                MainTvNum3.setText("");
                MainTvNum4.setText("");
                MainTvNum5.setText("");
                MainTvNum6.setText("");
                MainTvNum7.setText("");
                MainTvNum8.setText("");
                MainTvNum9.setText("");
                MainTvNum10.setText("");
                //Avviso versione completa
                if(SplashActivity.freeVer && position>2) {
                    // In the free version any position above 2, that is the fourth item or later,
                    // is refused with a dialog explaining the three-number limit.
                    final Dialog dialog = new Dialog(activityContext);
                    dialog.setTitle("Versione gratuita");
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.acquista);
                    TextView AcquistaTvTesto = dialog.findViewById(R.id.AcquistaTvTesto);
                    AcquistaTvTesto.setText("Nella versione gratuita \u00e8 consentita la generazione di un massimo di 3 numeri");
                    // Moving the selection back to 2 keeps the count that GeneraTask later reads
                    // within the free version's limit.
                    MainSpNumeri.setSelection(2);
                    Button AcquistaBtChiudi= dialog.findViewById(R.id.AcquistaBtChiudi);
                    Button AcquistaBtAcquista= dialog.findViewById(R.id.AcquistaBtAcquista);
                    AcquistaBtChiudi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    AcquistaBtAcquista.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the app's store page with an ACTION_VIEW intent, then closes
                            // the limit dialog.
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=it.meltator.app.mylottofree"));
                            startActivity(viewIntent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                // A level of 1 is not above numColor's threshold, so every slot gets the orange
                // outline again.
                numColor(MainTvNum1,1);
                numColor(MainTvNum2,1);
                numColor(MainTvNum3,1);
                numColor(MainTvNum4,1);
                numColor(MainTvNum5,1);
                numColor(MainTvNum6,1);
                numColor(MainTvNum7,1);
                numColor(MainTvNum8,1);
                numColor(MainTvNum9,1);
                numColor(MainTvNum10,1);
                // Spinner positions start at 0, so the first item lays out one slot and the tenth
                // lays out ten.
                visualizzaNumeri(position+1);
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        Button MainBtGenera = findViewById(R.id.MainBtGenera);
        MainBtGenera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length counts characters, so a single space passes this check and is then split
                // and hashed like any word.
                if(MainTvParole.length()>0) {
                    // A fresh task per tap is required because an AsyncTask throws if executed
                    // twice.
                    generaTask = new GeneraTask();
                    generaTask.execute();
                }else{
                    Toast toast = Toast.makeText(activityContext, "Inserire almeno un parola", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        // Typed letters are upper-cased, so a word typed in any case gives the same character
        // codes in generaNumeri.
        MainTvParole.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        if(SplashActivity.freeVer) {
            //Caricamento del banner
            mAdView = findViewById(R.id.MainAdBanner);
            // All callbacks are empty; the banner's load result is not acted on.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {

                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            // Requests the first banner ad right after the listener is set.
            mAdView.loadAd(adRequest);
        }else{
            LinearLayout MainAdsLayout = findViewById(R.id.MainAdsLayout);
            // In the full version the banner is taken out of its parent instead of hidden, so it
            // takes no space in the layout.
            MainAdsLayout.removeView(findViewById(R.id.MainAdBanner));
        }
        
        //Avvisi operazioni aggiuntive
        ImageView MainIvSingole=findViewById(R.id.MainIvSingole);
        // Tapping the info icon only shows an explanation dialog; it has no effect on the check
        // boxes or the generation.
        MainIvSingole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(activityContext);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.singole);
                Button SingoleBtOk=dialog.findViewById(R.id.SingoleBtOk);
                SingoleBtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        if(SplashActivity.freeVer) {
            CheckBox MainCbOrdine = findViewById(R.id.MainCbOrdine);
            // Disabled in the free version, so the user can't tick Ordine and the permutation path
            // in doInBackground runs only in the full version.
            MainCbOrdine.setEnabled(false);
        }
        ImageView MainIvOrdine=findViewById(R.id.MainIvOrdine);
        MainIvOrdine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(activityContext);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.ordine);
                TextView OrdineTvTesto1=dialog.findViewById(R.id.OrdineTvTesto1);
                if(SplashActivity.freeVer) {
                    // The free version appends a note to the layout's own text.
                    OrdineTvTesto1.setText(OrdineTvTesto1.getText() + "\n(SOLO VERSIONE COMPLETA)");
                }
                Button OrdineBtOk=dialog.findViewById(R.id.OrdineBtOk);
                OrdineBtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        //CheckBox
        final CheckBox MainCbSingole = findViewById(R.id.MainCbSingole);
        // Found again because the earlier MainCbOrdine was scoped to the free-version block.
        final CheckBox MainCbOrdine = findViewById(R.id.MainCbOrdine);
        // These two listeners keep Singole and Ordine mutually exclusive: ticking one unticks the
        // other, and with both unticked the plain mode of onPostExecute applies.
        MainCbSingole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    MainCbOrdine.setChecked(false);
                }
            }
        });
        MainCbOrdine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    MainCbSingole.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press, so back closes it before it can leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Only two item ids start another screen; any other id just closes the drawer.
        if (id == R.id.nav_estrazione) {
            Intent intent = new Intent(activityContext, EstrazioneActivity.class);
            startActivity(intent);
        }
        if (id == R.id.nav_info) {
            Intent intent = new Intent(activityContext, InfoActivity.class);
            startActivity(intent);
        }
        // Every tap closes the drawer, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Runs one generation in three steps: onPreExecute on the UI thread reads the count and shows
     * a blocking progress dialog, doInBackground counts orderings for Ordine and waits, and
     * onPostExecute handles the other modes, picks the numbers and fills the slots. The fields
     * below carry state between those steps.
     */
    private class GeneraTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Shared loop counter used by both doInBackground and onPostExecute; the wait loop
         * declares its own local i and does not touch it.
         */
        int i;
        ProgressDialog progressDialog;
        /**
         * Spinner position plus one, read on the UI thread before the background step;
         * doInBackground sleeps 1.5 s per unit, so five numbers keep the progress dialog up for
         * about 7.5 s.
         */
        int attesa;
        int nparole;
        /**
         * Hit count per number, indexed by the number itself; 91 entries let the values 1 to 90
         * index directly, and index 0 is never counted since accepted numbers are never 0.
         */
        int[] ripetizioni=new int[91];

        @Override
        protected void onPreExecute() {
            Spinner MainSpNumeri = findViewById(R.id.MainSpNumeri);
            // Read here, on the UI thread, so the wait length is fixed before the background step
            // begins.
            attesa = MainSpNumeri.getSelectedItemPosition() + 1;
            // Not cancellable, so the screen can't be used until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Calcolo in corso...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            TextView MainTvParole = findViewById(R.id.MainTvParole);
            // The words are taken from the same text that onPostExecute later reads again for the
            // Singole and plain modes.
            String strParole=MainTvParole.getText().toString();
            // Splitting on one space means two spaces in a row, or a leading space, produce an
            // empty word that is permuted and hashed like any other.
            String[] arrayParole = strParole.split(" ");
            nparole=arrayParole.length;
            // Indices 1 to 90 are zeroed; each task starts with a new array, so these counts begin
            // at 0 anyway.
            for(i=1;i<91;i++){
                ripetizioni[i]=0;
            }
            CheckBox MainCbOrdine=findViewById(R.id.MainCbOrdine);
            // Only the Ordine mode works here; Singole and plain results are computed later in
            // onPostExecute.
            if(MainCbOrdine.isChecked()){
                Spinner MainSpRuota = findViewById(R.id.MainSpRuota);
                Spinner MainSpNumeri = findViewById(R.id.MainSpNumeri);
                // A mutable list is needed because findPermutations reorders it in place with
                // swap.
                List<String> inputArray = new ArrayList<String>();
                for(i=0;i<arrayParole.length;i++) {
                    inputArray.add(arrayParole[i]);
                }
                // Cleared so that after the call it holds only this run's total, orderings times
                // the count.
                totRipetizioni=0;
                // All distinct orderings of the words are counted here, off the main thread. n
                // distinct words give n! strings (10 words: 3,628,800), each hashed as soon as it
                // is built and not kept.
                findPermutations(inputArray, 0, inputArray.size(), MainSpRuota.getSelectedItem().toString(),
                        Integer.parseInt(MainSpNumeri.getSelectedItem().toString()), ripetizioni);
            }
            // Ordine's orderings are counted above; the other modes are generated in
            // onPostExecute.
            for (int i = 0; i < attesa; i++) {
                // Each step waits 1.5 s; any exception, such as an interrupt, just cuts that step
                // short and the loop continues.
                try {
                    Thread.sleep(1500);
                }catch (Exception e){

                }
            }
            // The value is not used by onPostExecute.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            // Ten entries match the ten result slots. A level of 0 gives an orange outline; only
            // the repeat selection below sets 2, which gives green.
            int numeri[]={0,0,0,0,0,0,0,0,0,0};
            int livelli[]={0,0,0,0,0,0,0,0,0,0};
            if(SplashActivity.freeVer) {
                // The interstitial is shown only if it finished loading; a run never waits for an
                // ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // When the ad is neither loading nor loaded, a new instance is built and asked to
                // load so a later run may show one.
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    mInterstitialAd = new InterstitialAd(activityContext);
                    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
            TextView MainTvParole = findViewById(R.id.MainTvParole);
            TextView MainTvNum1 = findViewById(R.id.MainTvNum1);
            TextView MainTvNum2 = findViewById(R.id.MainTvNum2);
            TextView MainTvNum3 = findViewById(R.id.MainTvNum3);
            TextView MainTvNum4 = findViewById(R.id.MainTvNum4);
            TextView MainTvNum5 = findViewById(R.id.MainTvNum5);
            TextView MainTvNum6 = findViewById(R.id.MainTvNum6);
            TextView MainTvNum7 = findViewById(R.id.MainTvNum7);
            TextView MainTvNum8 = findViewById(R.id.MainTvNum8);
            TextView MainTvNum9 = findViewById(R.id.MainTvNum9);
            TextView MainTvNum10 = findViewById(R.id.MainTvNum10);
            Spinner MainSpRuota = findViewById(R.id.MainSpRuota);
            Spinner MainSpNumeri = findViewById(R.id.MainSpNumeri);
            // Inputs are saved after every run, even with empty words, so onCreate can restore
            // them; a failing write is ignored.
            SharedPreferences settings=getSharedPreferences("settings", MODE_PRIVATE);
            try {
                SharedPreferences.Editor editor=settings.edit();
                editor.putString("words_list", MainTvParole.getText().toString());
                editor.putInt("gen_number", MainSpNumeri.getSelectedItemPosition());
                editor.putInt("gen_ruota", MainSpRuota.getSelectedItemPosition());
                editor.commit();
            }catch (Exception e){

            }
            // Empty text skips generation and display entirely; the progress dialog is still
            // dismissed at the end.
            if(MainTvParole.length()>0) {
                CheckBox MainCbSingole=findViewById(R.id.MainCbSingole);
                CheckBox MainCbOrdine=findViewById(R.id.MainCbOrdine);
                // nrip comes from the selected item's text, so every count item must be a whole
                // number, and it must not exceed 10, the size of numeri, of livelli and of the
                // arrays generaNumeri returns.
                int nrip=Integer.parseInt(MainSpNumeri.getSelectedItem().toString());
                String strParole = MainTvParole.getText().toString();
                // Singole: each word is hashed alone with the wheel name after a space, and its
                // nrip numbers are tallied. numeri ends up holding the last word's numbers until
                // the selection below overwrites its front entries.
                if(MainCbSingole.isChecked()) {
                    String[] arrayParole = strParole.split(" ");
                    for(i=0;i<arrayParole.length;i++){
                        numeri=generaNumeri(arrayParole[i]+" "+MainSpRuota.getSelectedItem().toString(),nrip);
                        for(int x=0;x<nrip;x++){
                            ripetizioni[numeri[x]]++;
                        }
                    }
                }else if(MainCbOrdine.isChecked()){
                    // The orderings were already counted in ripetizioni by doInBackground.
                }else {
                    // Plain mode: the whole text plus the wheel name is hashed once and numeri is
                    // shown as it stands, all with level 0; the tally here is not read afterwards,
                    // since the repeat selection below is skipped.
                    numeri = generaNumeri(strParole + " " + MainSpRuota.getSelectedItem().toString(), nrip);
                    for (i=0;i<nrip;i++){
                        ripetizioni[numeri[i]]++;
                    }
                }
                //Solo per singole e ordine
                if(MainCbOrdine.isChecked() || MainCbSingole.isChecked()) {
                    // Picks numbers that occurred more than once, highest count first and lowest
                    // number first within a count, until nrip are found. Example: counts 17→3,
                    // 5→2, 42→2 with nrip 2 pick 17, then 5, both with level 2.
                    int cpos = 0;
                    int maxRip = 0;
                    // Scanning from index 0 is harmless since that entry always stays 0.
                    for (i = 0; i < 91; i++) {
                        if (maxRip < ripetizioni[i]) {
                            maxRip = ripetizioni[i];
                        }
                    }
                    // r stops above 1, so numbers counted only once are never picked.
                    for (int r = maxRip; r > 1 && cpos < nrip; r--) {
                        for (int x = 1; x < 91; x++) {
                            if (ripetizioni[x] == r) {
                                numeri[cpos]=x;
                                livelli[cpos]=2;
                                cpos++;
                                if(cpos>=nrip){
                                    // Setting x to 91 ends the inner loop; the outer condition
                                    // cpos < nrip then ends the outer loop too.
                                    x=91;
                                }
                            }
                        }
                    }
                    // nrip now tells how many repeated numbers were found, which can be fewer than
                    // asked or 0; only numeri[0..nrip-1] are shown, so older values beyond that
                    // are ignored.
                    nrip=cpos;
                }
                // Only the repeat selection can bring nrip to 0 here: no number came up twice
                // across the words or orderings.
                if(nrip==0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                    builder.setMessage("Tra i numeri generati non sono presenti ripetizioni.\nRiprova aggiungendo ulteriori parole o aumentando i numeri da generare.");
                    builder.setNeutralButton("Ok", null).show();
                }else{
                    // visualizzaNumeri first shows the right slots; the switch then writes into
                    // those same slots, centred: one number uses slot 3, two use slots 2 and 4,
                    // three use 2 to 4, four use 1, 2, 4 and 5, and five to ten fill slots 1 to n.
                    visualizzaNumeri(nrip);
                    switch (nrip){
                        case 1:
                            MainTvNum3.setText(String.valueOf(numeri[0]));
                            numColor(MainTvNum3,livelli[0]);
                            break;
                        case 2:
                            MainTvNum2.setText(String.valueOf(numeri[0]));
                            MainTvNum4.setText(String.valueOf(numeri[1]));
                            numColor(MainTvNum2,livelli[0]);
                            numColor(MainTvNum4,livelli[1]);
                            break;
                        case 3:
                            MainTvNum2.setText(String.valueOf(numeri[0]));
                            MainTvNum3.setText(String.valueOf(numeri[1]));
                            MainTvNum4.setText(String.valueOf(numeri[2]));
                            numColor(MainTvNum2,livelli[0]);
                            numColor(MainTvNum3,livelli[1]);
                            numColor(MainTvNum4,livelli[2]);
                            break;
                        case 4:
                            MainTvNum1.setText(String.valueOf(numeri[0]));
                            MainTvNum2.setText(String.valueOf(numeri[1]));
                            MainTvNum4.setText(String.valueOf(numeri[2]));
                            MainTvNum5.setText(String.valueOf(numeri[3]));
                            numColor(MainTvNum1,livelli[0]);
                            numColor(MainTvNum2,livelli[1]);
                            numColor(MainTvNum4,livelli[2]);
                            numColor(MainTvNum5,livelli[3]);
                            break;
                        case 5:
                            MainTvNum1.setText(String.valueOf(numeri[0]));
                            MainTvNum2.setText(String.valueOf(numeri[1]));
                            MainTvNum3.setText(String.valueOf(numeri[2]));
                            MainTvNum4.setText(String.valueOf(numeri[3]));
                            MainTvNum5.setText(String.valueOf(numeri[4]));
                            numColor(MainTvNum1,livelli[0]);
                            numColor(MainTvNum2,livelli[1]);
                            numColor(MainTvNum3,livelli[2]);
                            numColor(MainTvNum4,livelli[3]);
                            numColor(MainTvNum5,livelli[4]);
                            break;
                        case 6:
                            MainTvNum1.setText(String.valueOf(numeri[0]));
                            MainTvNum2.setText(String.valueOf(numeri[1]));
                            MainTvNum3.setText(String.valueOf(numeri[2]));
                            MainTvNum4.setText(String.valueOf(numeri[3]));
                            MainTvNum5.setText(String.valueOf(numeri[4]));
                            MainTvNum6.setText(String.valueOf(numeri[5]));
                            numColor(MainTvNum1,livelli[0]);
                            numColor(MainTvNum2,livelli[1]);
                            numColor(MainTvNum3,livelli[2]);
                            numColor(MainTvNum4,livelli[3]);
                            numColor(MainTvNum5,livelli[4]);
                            numColor(MainTvNum6,livelli[5]);
                            break;
                        case 7:
                            MainTvNum1.setText(String.valueOf(numeri[0]));
                            MainTvNum2.setText(String.valueOf(numeri[1]));
                            MainTvNum3.setText(String.valueOf(numeri[2]));
                            MainTvNum4.setText(String.valueOf(numeri[3]));
                            MainTvNum5.setText(String.valueOf(numeri[4]));
                            MainTvNum6.setText(String.valueOf(numeri[5]));
                            MainTvNum7.setText(String.valueOf(numeri[6]));
                            numColor(MainTvNum1,livelli[0]);
                            numColor(MainTvNum2,livelli[1]);
                            numColor(MainTvNum3,livelli[2]);
                            numColor(MainTvNum4,livelli[3]);
                            numColor(MainTvNum5,livelli[4]);
                            numColor(MainTvNum6,livelli[5]);
                            numColor(MainTvNum7,livelli[6]);
                            break;
                        case 8:
                            MainTvNum1.setText(String.valueOf(numeri[0]));
                            MainTvNum2.setText(String.valueOf(numeri[1]));
                            MainTvNum3.setText(String.valueOf(numeri[2]));
                            MainTvNum4.setText(String.valueOf(numeri[3]));
                            MainTvNum5.setText(String.valueOf(numeri[4]));
                            MainTvNum6.setText(String.valueOf(numeri[5]));
                            MainTvNum7.setText(String.valueOf(numeri[6]));
                            MainTvNum8.setText(String.valueOf(numeri[7]));
                            numColor(MainTvNum1,livelli[0]);
                            numColor(MainTvNum2,livelli[1]);
                            numColor(MainTvNum3,livelli[2]);
                            numColor(MainTvNum4,livelli[3]);
                            numColor(MainTvNum5,livelli[4]);
                            numColor(MainTvNum6,livelli[5]);
                            numColor(MainTvNum7,livelli[6]);
                            numColor(MainTvNum8,livelli[7]);
                            break;
                        case 9:
                            MainTvNum1.setText(String.valueOf(numeri[0]));
                            MainTvNum2.setText(String.valueOf(numeri[1]));
                            MainTvNum3.setText(String.valueOf(numeri[2]));
                            MainTvNum4.setText(String.valueOf(numeri[3]));
                            MainTvNum5.setText(String.valueOf(numeri[4]));
                            MainTvNum6.setText(String.valueOf(numeri[5]));
                            MainTvNum7.setText(String.valueOf(numeri[6]));
                            MainTvNum8.setText(String.valueOf(numeri[7]));
                            MainTvNum9.setText(String.valueOf(numeri[8]));
                            numColor(MainTvNum1,livelli[0]);
                            numColor(MainTvNum2,livelli[1]);
                            numColor(MainTvNum3,livelli[2]);
                            numColor(MainTvNum4,livelli[3]);
                            numColor(MainTvNum5,livelli[4]);
                            numColor(MainTvNum6,livelli[5]);
                            numColor(MainTvNum7,livelli[6]);
                            numColor(MainTvNum8,livelli[7]);
                            numColor(MainTvNum9,livelli[8]);
                            break;
                        case 10:
                            MainTvNum1.setText(String.valueOf(numeri[0]));
                            MainTvNum2.setText(String.valueOf(numeri[1]));
                            MainTvNum3.setText(String.valueOf(numeri[2]));
                            MainTvNum4.setText(String.valueOf(numeri[3]));
                            MainTvNum5.setText(String.valueOf(numeri[4]));
                            MainTvNum6.setText(String.valueOf(numeri[5]));
                            MainTvNum7.setText(String.valueOf(numeri[6]));
                            MainTvNum8.setText(String.valueOf(numeri[7]));
                            MainTvNum9.setText(String.valueOf(numeri[8]));
                            MainTvNum10.setText(String.valueOf(numeri[9]));
                            numColor(MainTvNum1,livelli[0]);
                            numColor(MainTvNum2,livelli[1]);
                            numColor(MainTvNum3,livelli[2]);
                            numColor(MainTvNum4,livelli[3]);
                            numColor(MainTvNum5,livelli[4]);
                            numColor(MainTvNum6,livelli[5]);
                            numColor(MainTvNum7,livelli[6]);
                            numColor(MainTvNum8,livelli[7]);
                            numColor(MainTvNum9,livelli[8]);
                            numColor(MainTvNum10,livelli[9]);
                            break;
                    }
                }
            }
            // Runs on every path through this method, including empty words and no repeats.
            progressDialog.dismiss();
        }

        /**
         * Nothing in the shown code calls publishProgress, so this receives no values.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {

        }
    }

    /**
     * Returns ten entries whose first quanti hold distinct numbers from 1 to 90 derived from
     * parole; the rest stay 0. The seed is the sum of five values from each of the eleven wheels
     * in SplashActivity.estrazione plus each character code times its index, so the same text with
     * the same estrazione data always gives the same numbers.
     */
    private int[] generaNumeri(String parole, int quanti) {
        int n[];
        long somma=0;
        int i,k;
        // Ten entries, so quanti must be 10 or less; entries at quanti and above are never written
        // and stay 0.
        n =new int[]{0,0,0,0,0,0,0,0,0,0};
        //Crea somma numerica estrazioni
        for (i=0;i<5;i++){
            // Five entries from each of eleven arrays are summed, so each array must hold at least
            // five values; the total is the same for every text and only the characters make
            // results differ.
            somma=somma+SplashActivity.estrazione.bari[i]+SplashActivity.estrazione.nazionale[i]+SplashActivity.estrazione.venezia[i]+SplashActivity.estrazione.torino[i]+SplashActivity.estrazione.palermo[i]+SplashActivity.estrazione.napoli[i]+SplashActivity.estrazione.milano[i]+SplashActivity.estrazione.genova[i]+SplashActivity.estrazione.firenze[i]+SplashActivity.estrazione.cagliari[i]+SplashActivity.estrazione.roma[i];
        }
        //Aggiunge i caratteri delle parole
        for (i=0;i<parole.length();i++){
            // Each char widens to its code, weighted by position: "AB X" adds 0*65 + 1*66 + 2*32 +
            // 3*88 = 394. The first character adds nothing, and changing word order changes the
            // sum, which is what makes Ordine's orderings differ.
            somma=somma+(Integer.valueOf(parole.charAt(i))*i);
        }
        //Crea i numeri da mostrare
        k=0;
        // Candidates are somma divided by 1, 2, 3 and so on, each reduced mod 91.
        i=1;
        do {
            // The cast applies to the quotient before the %, so a quotient past the int range can
            // wrap and give a negative remainder, which the next check rejects. Example: somma
            // 1000 gives 1000 % 91 = 90 at i=1, then 500 % 91 = 45 at i=2.
            n[k]=(int)(somma/i)%91;
            // Zero and negative values are skipped by leaving k as it is, so the next candidate
            // overwrites this entry.
            if(n[k]<=0){
                //Non inserire lo 0
            }else {
                //Controlla che il numero generato non sia già stato estratto
                boolean flag_inserito=false;
                // Only entries already accepted, 0 to k-1, are compared; setting n2 to k ends the
                // scan at the first match.
                for (int n2 = 0; n2 < k; n2++) {
                    if (n[n2] == n[k]) {
                        n2 = k;
                        flag_inserito=true;
                    }
                }
                if(flag_inserito==false) {
                    // k advances only for a new value, and the loop runs until quanti values are
                    // accepted.
                    k++;
                }
            }
            i++;
        } while (k<quanti);
        return n;
    }

    /**
     * Sets a 7 dp outline converted to pixels by screen density, 14 px at density 2.0: green when
     * l is above 1, orange otherwise. The view's background must be a GradientDrawable or the cast
     * throws; that drawable is changed in place.
     */
    private void numColor(View v, int l){
        GradientDrawable ROBack = (GradientDrawable) v.getBackground();
        if(l>1){
            ROBack.setStroke((int) (7 * getResources().getDisplayMetrics().density), Color.rgb(99, 221, 51));
        }else {
            ROBack.setStroke((int) (7 * getResources().getDisplayMetrics().density), Color.rgb(244, 130, 50));
        }
    }

    /**
     * Exchanges two list positions in place; findPermutations calls it twice around each recursion
     * so the list order is restored.
     */
    private void swap(List<String> a, int i, int j) {
        String temp;
        temp = a.get(i);
        a.set(i, a.get(j));
        a.set(j, temp);
    }

    /**
     * Returns false when the word at curr already appears in start to curr-1, so an equal word is
     * not placed at start a second time. With "A A B" this yields 3 orderings instead of 6, and
     * each string is hashed once.
     */
    private boolean shouldSwap(List<String> str, int start, int curr) {

        for (int i = start; i < curr; i++) {
            if (str.get(i).equals(str.get(curr))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes every distinct ordering of a from index k up to n, each joined with single spaces and
     * followed by the wheel name, and counts its nrip numbers in ripetizioni. The list is permuted
     * in place, and every swap is undone, so a is back in its original order on return.
     */
    void findPermutations(List<String> a, int k, int n, String ruota, int nrip, int[] ripetizioni) {
        int i;
        // Built fresh in every call but only filled at full depth.
        String combinazione="";
        // At full depth the current order is joined: [A, B] with wheel X gives "A B X", and after
        // the swaps [B, A] gives "B A X".
        if (k == n) {
            for(i=0;i<a.size();i++) {
                if (combinazione.length() > 0) {
                    combinazione = combinazione + " ";
                }
                combinazione = combinazione + a.get(i);
            }
            // nrip must be 10 or less, since only that many entries of numeri can be read.
            int[] numeri=generaNumeri(combinazione+" "+ruota,nrip);
            for(int x=0;x<nrip;x++){
                ripetizioni[numeri[x]]++;
                totRipetizioni++;
            }
        }
        else {
            // Each distinct word is moved to position k in turn, the rest is permuted recursively,
            // and the swap is undone so the next i starts from the same order.
            for (i = k; i < n; i++) {
                boolean check = shouldSwap(a, k, i);
                if (check) {
                    swap(a, k, i);
                    findPermutations(a, k + 1, n, ruota, nrip, ripetizioni);
                    swap(a, k, i);
                }
            }
        }
    }

    /**
     * Makes n of the ten slots visible, matching the positions onPostExecute fills, and sets the
     * others INVISIBLE so they keep their space. Slots 5 to n-1 get number_height_high when n is 6
     * or more, and the other slots among 5 to 9 get number_height_low; slot 10's height is never
     * set. Any n outside 1 to 10 leaves all views unchanged.
     */
    private void visualizzaNumeri(int n){
        final TextView MainTvNum1 = findViewById(R.id.MainTvNum1);
        final TextView MainTvNum2 = findViewById(R.id.MainTvNum2);
        final TextView MainTvNum3 = findViewById(R.id.MainTvNum3);
        final TextView MainTvNum4 = findViewById(R.id.MainTvNum4);
        final TextView MainTvNum5 = findViewById(R.id.MainTvNum5);
        final TextView MainTvNum6 = findViewById(R.id.MainTvNum6);
        final TextView MainTvNum7 = findViewById(R.id.MainTvNum7);
        final TextView MainTvNum8 = findViewById(R.id.MainTvNum8);
        final TextView MainTvNum9 = findViewById(R.id.MainTvNum9);
        final TextView MainTvNum10 = findViewById(R.id.MainTvNum10);
        switch (n){
            case 1:
                // One number: only slot 3, the middle of the first row, is visible.
                MainTvNum1.setVisibility(View.INVISIBLE);
                MainTvNum2.setVisibility(View.INVISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.INVISIBLE);
                MainTvNum5.setVisibility(View.INVISIBLE);
                MainTvNum6.setVisibility(View.INVISIBLE);
                MainTvNum7.setVisibility(View.INVISIBLE);
                MainTvNum8.setVisibility(View.INVISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                // Every case sets the heights of slots 5 to 9, so heights left by an earlier
                // larger count are always reset.
                ViewGroup.LayoutParams lparam5 = MainTvNum5
                        .getLayoutParams();
                lparam5.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum5.setLayoutParams(lparam5);
                ViewGroup.LayoutParams lparam6 = MainTvNum6
                        .getLayoutParams();
                lparam6.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum6.setLayoutParams(lparam6);
                ViewGroup.LayoutParams lparam7 = MainTvNum7
                        .getLayoutParams();
                lparam7.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum7.setLayoutParams(lparam7);
                ViewGroup.LayoutParams lparam8 = MainTvNum8
                        .getLayoutParams();
                lparam8.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8);
                ViewGroup.LayoutParams lparam9 = MainTvNum9
                        .getLayoutParams();
                lparam9.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9);
                break;
            case 2:
                // Two numbers: slots 2 and 4, leaving slot 3 empty between them.
                MainTvNum1.setVisibility(View.INVISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.INVISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.INVISIBLE);
                MainTvNum6.setVisibility(View.INVISIBLE);
                MainTvNum7.setVisibility(View.INVISIBLE);
                MainTvNum8.setVisibility(View.INVISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5b = MainTvNum5
                        .getLayoutParams();
                lparam5b.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum5.setLayoutParams(lparam5b);
                ViewGroup.LayoutParams lparam6b = MainTvNum6
                        .getLayoutParams();
                lparam6b.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum6.setLayoutParams(lparam6b);
                ViewGroup.LayoutParams lparam7b = MainTvNum7
                        .getLayoutParams();
                lparam7b.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum7.setLayoutParams(lparam7b);
                ViewGroup.LayoutParams lparam8b = MainTvNum8
                        .getLayoutParams();
                lparam8b.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8b);
                ViewGroup.LayoutParams lparam9b = MainTvNum9
                        .getLayoutParams();
                lparam9b.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9b);
                break;
            case 3:
                // Three numbers: slots 2, 3 and 4.
                MainTvNum1.setVisibility(View.INVISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.INVISIBLE);
                MainTvNum6.setVisibility(View.INVISIBLE);
                MainTvNum7.setVisibility(View.INVISIBLE);
                MainTvNum8.setVisibility(View.INVISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5c = MainTvNum5
                        .getLayoutParams();
                lparam5c.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum5.setLayoutParams(lparam5c);
                ViewGroup.LayoutParams lparam6c = MainTvNum6
                        .getLayoutParams();
                lparam6c.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum6.setLayoutParams(lparam6c);
                ViewGroup.LayoutParams lparam7c = MainTvNum7
                        .getLayoutParams();
                lparam7c.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum7.setLayoutParams(lparam7c);
                ViewGroup.LayoutParams lparam8c = MainTvNum8
                        .getLayoutParams();
                lparam8c.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8c);
                ViewGroup.LayoutParams lparam9c = MainTvNum9
                        .getLayoutParams();
                lparam9c.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9c);
                break;
            case 4:
                // Four numbers: slots 1, 2, 4 and 5, with slot 3 left empty in the middle.
                MainTvNum1.setVisibility(View.VISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.INVISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.VISIBLE);
                MainTvNum6.setVisibility(View.INVISIBLE);
                MainTvNum7.setVisibility(View.INVISIBLE);
                MainTvNum8.setVisibility(View.INVISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5d = MainTvNum5
                        .getLayoutParams();
                lparam5d.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum5.setLayoutParams(lparam5d);
                ViewGroup.LayoutParams lparam6d = MainTvNum6
                        .getLayoutParams();
                lparam6d.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum6.setLayoutParams(lparam6d);
                ViewGroup.LayoutParams lparam7d = MainTvNum7
                        .getLayoutParams();
                lparam7d.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum7.setLayoutParams(lparam7d);
                ViewGroup.LayoutParams lparam8d = MainTvNum8
                        .getLayoutParams();
                lparam8d.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8d);
                ViewGroup.LayoutParams lparam9d = MainTvNum9
                        .getLayoutParams();
                lparam9d.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9d);
                break;
            case 5:
                // Five numbers: slots 1 to 5, still with all of slots 5 to 9 at the low height.
                MainTvNum1.setVisibility(View.VISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.VISIBLE);
                MainTvNum6.setVisibility(View.INVISIBLE);
                MainTvNum7.setVisibility(View.INVISIBLE);
                MainTvNum8.setVisibility(View.INVISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5e = MainTvNum5
                        .getLayoutParams();
                lparam5e.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum5.setLayoutParams(lparam5e);
                ViewGroup.LayoutParams lparam6e = MainTvNum6
                        .getLayoutParams();
                lparam6e.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum6.setLayoutParams(lparam6e);
                ViewGroup.LayoutParams lparam7e = MainTvNum7
                        .getLayoutParams();
                lparam7e.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum7.setLayoutParams(lparam7e);
                ViewGroup.LayoutParams lparam8e = MainTvNum8
                        .getLayoutParams();
                lparam8e.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8e);
                ViewGroup.LayoutParams lparam9e = MainTvNum9
                        .getLayoutParams();
                lparam9e.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9e);
                break;
            case 6:
                MainTvNum1.setVisibility(View.VISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.VISIBLE);
                MainTvNum6.setVisibility(View.VISIBLE);
                MainTvNum7.setVisibility(View.INVISIBLE);
                MainTvNum8.setVisibility(View.INVISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5f = MainTvNum5
                        .getLayoutParams();
                // From six numbers up, slot 5 becomes tall, and each further number makes the next
                // slot tall as well, up to slot 9 at ten numbers.
                lparam5f.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum5.setLayoutParams(lparam5f);
                ViewGroup.LayoutParams lparam6f = MainTvNum6
                        .getLayoutParams();
                lparam6f.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum6.setLayoutParams(lparam6f);
                ViewGroup.LayoutParams lparam7f = MainTvNum7
                        .getLayoutParams();
                lparam7f.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum7.setLayoutParams(lparam7f);
                ViewGroup.LayoutParams lparam8f = MainTvNum8
                        .getLayoutParams();
                lparam8f.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8f);
                ViewGroup.LayoutParams lparam9f = MainTvNum9
                        .getLayoutParams();
                lparam9f.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9f);
                break;
            case 7:
                MainTvNum1.setVisibility(View.VISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.VISIBLE);
                MainTvNum6.setVisibility(View.VISIBLE);
                MainTvNum7.setVisibility(View.VISIBLE);
                MainTvNum8.setVisibility(View.INVISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5g = MainTvNum5
                        .getLayoutParams();
                lparam5g.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum5.setLayoutParams(lparam5g);
                ViewGroup.LayoutParams lparam6g = MainTvNum6
                        .getLayoutParams();
                lparam6g.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum6.setLayoutParams(lparam6g);
                ViewGroup.LayoutParams lparam7g = MainTvNum7
                        .getLayoutParams();
                lparam7g.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum7.setLayoutParams(lparam7g);
                ViewGroup.LayoutParams lparam8g = MainTvNum8
                        .getLayoutParams();
                lparam8g.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8g);
                ViewGroup.LayoutParams lparam9g = MainTvNum9
                        .getLayoutParams();
                lparam9g.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9g);
                break;
            case 8:
                MainTvNum1.setVisibility(View.VISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.VISIBLE);
                MainTvNum6.setVisibility(View.VISIBLE);
                MainTvNum7.setVisibility(View.VISIBLE);
                MainTvNum8.setVisibility(View.VISIBLE);
                MainTvNum9.setVisibility(View.INVISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5h = MainTvNum5
                        .getLayoutParams();
                lparam5h.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum5.setLayoutParams(lparam5h);
                ViewGroup.LayoutParams lparam6h = MainTvNum6
                        .getLayoutParams();
                lparam6h.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum6.setLayoutParams(lparam6h);
                ViewGroup.LayoutParams lparam7h = MainTvNum7
                        .getLayoutParams();
                lparam7h.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum7.setLayoutParams(lparam7h);
                ViewGroup.LayoutParams lparam8h = MainTvNum8
                        .getLayoutParams();
                lparam8h.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum8.setLayoutParams(lparam8h);
                ViewGroup.LayoutParams lparam9h = MainTvNum9
                        .getLayoutParams();
                lparam9h.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9h);
                break;
            case 9:
                MainTvNum1.setVisibility(View.VISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.VISIBLE);
                MainTvNum6.setVisibility(View.VISIBLE);
                MainTvNum7.setVisibility(View.VISIBLE);
                MainTvNum8.setVisibility(View.VISIBLE);
                MainTvNum9.setVisibility(View.VISIBLE);
                MainTvNum10.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams lparam5i = MainTvNum5
                        .getLayoutParams();
                lparam5i.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum5.setLayoutParams(lparam5i);
                ViewGroup.LayoutParams lparam6i = MainTvNum6
                        .getLayoutParams();
                lparam6i.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum6.setLayoutParams(lparam6i);
                ViewGroup.LayoutParams lparam7i = MainTvNum7
                        .getLayoutParams();
                lparam7i.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum7.setLayoutParams(lparam7i);
                ViewGroup.LayoutParams lparam8i = MainTvNum8
                        .getLayoutParams();
                lparam8i.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum8.setLayoutParams(lparam8i);
                ViewGroup.LayoutParams lparam9i = MainTvNum9
                        .getLayoutParams();
                lparam9i.height = getResources().getDimensionPixelSize(R.dimen.number_height_low);
                MainTvNum9.setLayoutParams(lparam9i);
                break;
            case 10:
                // Ten numbers: every slot is visible and slots 5 to 9 are all tall.
                MainTvNum1.setVisibility(View.VISIBLE);
                MainTvNum2.setVisibility(View.VISIBLE);
                MainTvNum3.setVisibility(View.VISIBLE);
                MainTvNum4.setVisibility(View.VISIBLE);
                MainTvNum5.setVisibility(View.VISIBLE);
                MainTvNum6.setVisibility(View.VISIBLE);
                MainTvNum7.setVisibility(View.VISIBLE);
                MainTvNum8.setVisibility(View.VISIBLE);
                MainTvNum9.setVisibility(View.VISIBLE);
                MainTvNum10.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lparam5l = MainTvNum5
                        .getLayoutParams();
                lparam5l.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum5.setLayoutParams(lparam5l);
                ViewGroup.LayoutParams lparam6l = MainTvNum6
                        .getLayoutParams();
                lparam6l.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum6.setLayoutParams(lparam6l);
                ViewGroup.LayoutParams lparam7l = MainTvNum7
                        .getLayoutParams();
                lparam7l.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum7.setLayoutParams(lparam7l);
                ViewGroup.LayoutParams lparam8l = MainTvNum8
                        .getLayoutParams();
                lparam8l.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum8.setLayoutParams(lparam8l);
                ViewGroup.LayoutParams lparam9l = MainTvNum9
                        .getLayoutParams();
                lparam9l.height = getResources().getDimensionPixelSize(R.dimen.number_height_high);
                MainTvNum9.setLayoutParams(lparam9l);
                break;
        }
    }
}

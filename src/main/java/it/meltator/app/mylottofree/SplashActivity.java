package it.meltator.app.mylottofree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;
import java.util.Scanner;

/**
 * Launcher activity: loads the latest draw shipped with the app, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * This is the free version of the app.
     */
    public static boolean freeVer = true;
    public static Estrazione estrazione;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estrazione = caricaEstrazione();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Reads res/raw/estrazione.txt: one line a wheel, its name followed by its five numbers. The
     * name picks the field of Estrazione, so an unknown wheel fails the start.
     */
    private Estrazione caricaEstrazione() {
        Estrazione e = new Estrazione();
        Scanner scanner = new Scanner(getResources().openRawResource(R.raw.estrazione), "UTF-8");
        try {
            while (scanner.hasNext()) {
                String ruota = scanner.next().toLowerCase(Locale.ROOT);
                int[] numeri = new int[5];
                for (int i = 0; i < 5; i++) {
                    numeri[i] = scanner.nextInt();
                }
                Estrazione.class.getField(ruota).set(e, numeri);
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Ruota sconosciuta in estrazione.txt", ex);
        } finally {
            scanner.close();
        }
        return e;
    }
}

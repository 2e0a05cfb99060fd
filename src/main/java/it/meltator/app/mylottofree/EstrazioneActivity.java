/*
 * Lists the draw loaded by SplashActivity as text, one row for each wheel in the order of the
 * ruote array. Each name, lowercased, selects the matching public field of Estrazione by
 * reflection, and a name with no such field throws IllegalStateException.
 */
package it.meltator.app.mylottofree;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the loaded draw: each wheel with its five numbers.
 */
public class EstrazioneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estrazione);
        StringBuilder testo = new StringBuilder();
        try {
            for (String ruota : getResources().getStringArray(R.array.ruote)) {
                int[] numeri = (int[]) Estrazione.class.getField(ruota.toLowerCase(Locale.ROOT))
                        .get(SplashActivity.estrazione);
                // A name is padded to ten columns and each number is right-aligned in two, so
                // Bari's row reads "Bari       17 42 63  5 88".
                testo.append(String.format(Locale.ITALY, "%-10s", ruota));
                for (int numero : numeri) {
                    testo.append(String.format(Locale.ITALY, " %2d", numero));
                }
                testo.append('\n');
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        TextView EstrazioneTvNumeri = findViewById(R.id.EstrazioneTvNumeri);
        EstrazioneTvNumeri.setText(testo);
    }
}

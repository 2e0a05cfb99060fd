package it.meltator.app.mylottofree;

/**
 * The latest draw: the five numbers drawn on each of the eleven wheels. SplashActivity fills the
 * fields by wheel name from res/raw/estrazione.txt.
 */
public class Estrazione {
    public int[] bari;
    public int[] cagliari;
    public int[] firenze;
    public int[] genova;
    public int[] milano;
    public int[] napoli;
    public int[] palermo;
    public int[] roma;
    public int[] torino;
    public int[] venezia;
    public int[] nazionale;
}

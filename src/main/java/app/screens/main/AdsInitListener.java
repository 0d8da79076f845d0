/*
 * Wraps a MainActivity in an object of interface type c, so the activity can be handed on wherever
 * a c is expected.
 */
package app.screens.main;

import b.e.b.a.a.u.c;

import com.braritia.easystatussaver.main.MainActivity;

/**
 * Holds only the activity reference; nothing beyond the constructor is defined here.
 */
public class AdsInitListener implements c {
    public final MainActivity activity;

    public AdsInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

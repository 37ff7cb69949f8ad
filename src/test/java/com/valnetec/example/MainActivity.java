package com.valnetec.example;

import android.app.Activity;

/**
 * The host game's main activity, which the splash page opens.
 */
public class MainActivity extends Activity {
}

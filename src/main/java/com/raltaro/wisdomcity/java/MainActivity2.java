package com.raltaro.wisdomcity.java;

import com.raltaro.wisdomcity.MainActivity;

/** Where the SMS-code sign-in leads: the same tab host as the other sign-ins. */
public class MainActivity2 extends MainActivity {
}

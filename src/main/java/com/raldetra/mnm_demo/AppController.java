package com.raldetra.mnm_demo;

/**
 * Values the whole app shares. Every entry's target is app_string followed by its type, so a
 * target is also a name that an intent action can carry.
 */
public class AppController {

    public static String app_string = "com.raldetra.mnm_demo.";

    /** 1 once a screen has been opened from a search result. */
    public static int normal_search;
}

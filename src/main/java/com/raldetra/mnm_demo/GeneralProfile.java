package com.raldetra.mnm_demo;

/** The screen of a general profile entry; it shows the entry's title. */
public class GeneralProfile extends BaseScreen {
}

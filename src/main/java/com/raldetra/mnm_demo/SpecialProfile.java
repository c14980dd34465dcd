package com.raldetra.mnm_demo;

/** The screen of a special profile entry; it shows the entry's title. */
public class SpecialProfile extends BaseScreen {
}

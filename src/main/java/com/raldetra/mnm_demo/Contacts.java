package com.raldetra.mnm_demo;

/** The screen of a contacts entry; it shows the entry's title. */
public class Contacts extends BaseScreen {
}

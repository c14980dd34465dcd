package com.raldetra.mnm_demo;

/** The screen of a magazine entry; it shows the entry's title. */
public class Magazine extends BaseScreen {
}

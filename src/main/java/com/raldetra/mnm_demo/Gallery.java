package com.raldetra.mnm_demo;

/** The screen of a gallery entry; it shows the entry's title. */
public class Gallery extends BaseScreen {
}

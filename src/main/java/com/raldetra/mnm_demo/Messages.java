package com.raldetra.mnm_demo;

/** The screen of a message entry; it shows the entry's title. */
public class Messages extends BaseScreen {
}

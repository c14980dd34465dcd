package com.raldetra.mnm_demo;

/** The screen of a form entry; it shows the entry's title. */
public class FormPage extends BaseScreen {
}

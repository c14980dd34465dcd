package com.raldetra.mnm_demo;

/** The screen of the chat; it shows its title. */
public class Chat_Activity extends BaseScreen {
}

package com.raldetra.mnm_demo;

import java.util.ArrayList;

/** The entries under the one chosen last from a search. */
public class ActiveModels {

    public static ArrayList<MenuModel> menu_items;
}

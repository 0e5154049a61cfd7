package com.example.confide;

/** The BR ids the data-binding compiler would generate for the variables of the app's DataBinding layouts. */
public class BR {
  public static final int _all = 0;
  public static final int content = 1;
  public static final int inputLayout = 2;
}

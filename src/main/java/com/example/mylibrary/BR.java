package com.example.mylibrary;

/** Hand-written: the ids of data binding variables. The layouts declare none, so only _all. */
public class BR {
  public static final int _all = 0;
}

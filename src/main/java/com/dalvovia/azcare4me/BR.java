package com.dalvovia.azcare4me;

/**
 * Binding-variable ids, as the data-binding compiler would generate them. The bindings compare
 * the handler's id as the literal 1, and DataBinderMapperImpl.InnerBrLookup names the same ids.
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;
}

package sidesheet;

/** Abstract base for side sheet callbacks. */
public abstract class SideSheetCallbackBase implements r5.c_2 {}

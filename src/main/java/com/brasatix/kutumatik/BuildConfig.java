package com.brasatix.kutumatik;

/**
 * Build settings, written by hand since Maven generates no BuildConfig. siniflar lists the class
 * numbers whose question sets this build shows; GeneratorViewFactory keeps only those. All four
 * classes are shown, so every test and question type is reachable.
 */
public final class BuildConfig {
  public static final int[] siniflar = {1, 2, 3, 4};
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): the roots of the host's registry.
package com.belnevo.sfxnet.internal;

public final class ru {

  /** The current user's root, kept in java.util.prefs' user root. */
  public static final SettingsKey wY = new SettingsKey(java.util.prefs.Preferences.userRoot());
}

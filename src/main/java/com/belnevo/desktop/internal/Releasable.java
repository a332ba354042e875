package com.belnevo.desktop.internal;

/**
 * Settings of an installed product, which name the product's owner.
 */
public interface Releasable {

  /** The owner's names, as loadOwner fills them. */
  public static class UserIdentity {

    public String name = null;
    public String companyName = null;
  }
}

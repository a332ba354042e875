// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's ListChangedEventArgs, the data of
// a list change: its kind (0 reset, 1 added, 2 removed, 4 changed) and the item's index.
package com.belnevo.sfxnet.internal;

public class bl extends com.belnevo.sfxnet.System.EventArgs {

  private final int kind;
  private final int index;

  public bl(int kind, int index) {
    this.kind = kind;
    this.index = index;
  }

  public int getKind() {
    return kind;
  }

  public int getIndex() {
    return index;
  }
}

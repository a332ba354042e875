package com.belnevo.desktop.internal;

/**
 * A collection whose items are addressed by several indices, named by getIndexInfo.
 */
public interface ArrayBuffer {

  /** Fills info with the names of the indices and returns how many there are. */
  public int getIndexInfo(ArrayBuffer.IndexInfo info);

  /** The item at the given indices. */
  public com.belnevo.sfxnet.System.Object getItem(int[] indices);

  /** Sets the snapshot's indices and value for its item; null indices when the item has none. */
  public void resolve(ArrayBuffer.ArraySnapshot snapshot);

  public static class IndexInfo {

    public String[] names = null;

    public IndexInfo(String[] names) {
      this.names = names;
    }
  }

  public static class ArraySnapshot {

    public com.belnevo.sfxnet.System.Object item = null;
    public int[] indices = null;
    public com.belnevo.sfxnet.System.Object value = null;

    public ArraySnapshot(com.belnevo.sfxnet.System.Object item, int[] indices, com.belnevo.sfxnet.System.Object value) {
      this.item = item;
      this.indices = indices;
      this.value = value;
    }
  }
}

// Stand-in for the maker's runtime (com.belnevo.sfxnet): what fills shapes and text; a subclass
// gives the java.awt.Paint it fills with.
package com.belnevo.sfxnet.internal;

public abstract class Brush extends com.belnevo.sfxnet.System.Object implements Disposable {
  /** The paint to fill with; a disposed brush has none. */
  public abstract java.awt.Paint toAwtPaint();
}

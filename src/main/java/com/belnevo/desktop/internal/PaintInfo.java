package com.belnevo.desktop.internal;

/**
 * What a background paint draws on (owner) and the effects it carries; assign copies both.
 */
public class PaintInfo extends com.belnevo.sfxnet.System.Object {
  public GraphicsContext owner = null;
  public Effects effects = new Effects();

  public void assign(PaintInfo value) {
    owner = value.owner;
    effects.assign(value.effects);
  }

  public static class Effects extends com.belnevo.sfxnet.System.Object {
    public com.belnevo.sfxnet.System.Object host = null;

    public void assign(Effects value) {
      host = value.host;
    }
  }
}

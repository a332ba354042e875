// One short caller of the library: loads a card from card.xml, draws it onto a bitmap, measures the
// same drawing, saves the bitmap as PNG to the path given on the command line, and prints the values.
import com.belnevo.desktop.internal.BoundsCanvas;
import com.belnevo.desktop.internal.DrawingSurface;
import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.desktop.internal.Loadable;
import com.belnevo.desktop.internal.PaintHelper;
import com.belnevo.desktop.internal.StyledElement;
import com.belnevo.desktop.internal.XmlNodeNavigator;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.TextFormat;
import com.belnevo.sfxnet.internal.XmlReader;
import java.io.FileReader;
import java.nio.file.Path;

public class Example {

  /** The caller's own object: each field is read through the element in load. */
  public static class Card extends com.belnevo.sfxnet.System.Object implements Loadable {
    int width = 100;
    int height = 40;
    Color backColor = new Color();
    Color foreColor = new Color();
    String title;
    Font font;

    /**
     * Each scalar property is built from the field, offered to the element, and its value copied
     * back into the field, so the same calls serve reading and writing.
     */
    public void load(boolean save, StyledElement e) {
      StyledElement.IntProperty w = new StyledElement.IntProperty("Width", width, 100);
      e.tryApplyIntProperty(w);
      width = w.value;
      StyledElement.IntProperty h = new StyledElement.IntProperty("Height", height, 40);
      e.tryApplyIntProperty(h);
      height = h.value;
      // The color properties take the Color objects themselves; unlike the other four properties,
      // nothing is copied back from them.
      e.tryApplyColorProperty(new StyledElement.ColorProperty("BackColor", backColor));
      e.tryApplyColorProperty(new StyledElement.ColorProperty("ForeColor", foreColor));
      StyledElement.StringProperty t = new StyledElement.StringProperty("Title", title);
      e.tryApplyStringProperty(t);
      title = t.value;
      StyledElement.FontProperty f = new StyledElement.FontProperty("Font", font);
      e.tryApplyFontProperty(f);
      font = f.font;
    }

    /** The background, then the title centred in it. */
    void draw(GraphicsContext g) {
      // The background request spans the whole card, from (0, 0) to (width, height).
      PaintHelper.render(new PaintHelper.RenderRequest(g, new IntRect(0, 0, width, height), null, backColor));
      // With both alignments set to 1, the text is centred on the point it is given, so width / 2
      // and height / 2 put it in the middle; for the 100 by 40 defaults that point is (50, 20).
      TextFormat centred = new TextFormat();
      centred.setAlignment(1);
      centred.setLineAlignment(1);
      g.drawString(title, font, new SolidBrush(foreColor), width / 2, height / 2, centred);
    }
  }

  public static void main(String[] args) throws Exception {
    Path xml = Path.of("example", "card.xml");
    Card card = new Card();
    // The navigator reads card.xml and is then handed to load as the StyledElement the card reads
    // from.
    XmlNodeNavigator navigator = new XmlNodeNavigator(XmlReader.create(new FileReader(xml.toFile())), Type.typeOf(Card.class), null);
    // The calls run in this order: isPropertySet with the card and the name Card, then load with
    // save false so the card reads, then flushAll.
    navigator.isPropertySet(card, "Card", 0);
    card.load(false, navigator);
    navigator.flushAll();
    System.out.printf("loaded: %dx%d, back %s, fore %s, title \"%s\", font %s %.0f%s%n", card.width, card.height,
        card.backColor.toStringValue(), card.foreColor.toStringValue(), card.title, card.font.getName(),
        card.font.getSize(), card.font.isBold() ? " bold" : "");

    Bitmap bitmap = new Bitmap(card.width, card.height);
    // With false the surface does not take the bitmap over, so disposing it below leaves the
    // bitmap whole for save; a surface made without the flag empties the bitmap's image on
    // dispose.
    DrawingSurface surface = DrawingSurface.forImage(bitmap, false);
    // The same draw serves the bitmap and the measuring canvas, since it uses only GraphicsContext
    // calls.
    card.draw(surface);
    surface.dispose();
    bitmap.save(args[0]);
    System.out.println("saved: " + args[0]);

    // The canvas collects the bounds of everything drawn on it, so after draw they cover the
    // card's drawing.
    BoundsCanvas canvas = new BoundsCanvas();
    card.draw(canvas);
    System.out.println("measured bounds: " + canvas.getBounds().toStringValue());
    canvas.dispose();
  }
}
